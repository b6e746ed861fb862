// Stand-in for the host (see README): blocks by position (air unless set), fluids (none unless set), entities, game time and loaded chunks.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import javax.annotation.Nullable;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.fluid.FluidState;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.chunk.AbstractChunkProvider;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

/**
 * Holds blocks, fluids and entities in plain maps and a list, and nothing ticks, so game time
 * moves only through setGameTime, unlike the game. A world built over a server world shares that
 * world's block, fluid and chunk storage, so both sides always see the same state. In the game,
 * the client world keeps its own copy, kept in step by packets.
 */
public class World {
    public final boolean field_72995_K;
    private final Map<BlockPos, BlockState> blocks;
    public final Map<BlockPos, FluidState> fluids;
    public final List<Entity> entities = new ArrayList<>();
    private final AbstractChunkProvider chunkProvider;
    private long gameTime;

    /** A client world sees the blocks and chunks of the server world it is given. */
    public World(@Nullable World server) {
        field_72995_K = server != null;
        blocks = server == null ? new HashMap<>() : server.blocks;
        fluids = server == null ? new HashMap<>() : server.fluids;
        chunkProvider = server == null ? new AbstractChunkProvider() : server.chunkProvider;
    }

    public boolean func_201670_d() {
        return field_72995_K;
    }

    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.func_176223_P());
    }

    public void setBlock(BlockPos pos, BlockState state) {
        blocks.put(pos, state);
    }

    public boolean func_175623_d(BlockPos pos) {
        return getBlockState(pos).block == Blocks.AIR;
    }

    public FluidState func_204610_c(BlockPos pos) {
        return fluids.getOrDefault(pos, FluidState.EMPTY);
    }

    public <T extends Entity> List<T> func_217357_a(Class<? extends T> type, AxisAlignedBB box) {
        return entities.stream().filter(e -> type.isInstance(e) && e.box().intersects(box)).map(type::cast).collect(Collectors.toList());
    }

    @Nullable
    public Entity func_73045_a(int id) {
        return entities.stream().filter(e -> e.func_145782_y() == id).findFirst().orElse(null);
    }

    /** Posts EntityJoinWorldEvent; a cancelled join adds nothing. */
    public boolean addEntity(Entity entity) {
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entity, this))) {
            return false;
        }
        entity.field_70170_p = this;
        return entities.add(entity);
    }

    public long func_82737_E() {
        return gameTime;
    }

    public void setGameTime(long gameTime) {
        this.gameTime = gameTime;
    }

    public AbstractChunkProvider func_72863_F() {
        return chunkProvider;
    }
}
