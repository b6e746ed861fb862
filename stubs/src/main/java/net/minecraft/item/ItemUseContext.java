// Stand-in for the host (see README): a use of an item on a block.
package net.minecraft.item;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class ItemUseContext {
    private final PlayerEntity player;
    private final ItemStack item;
    private final BlockRayTraceResult hit;

    public ItemUseContext(PlayerEntity player, Hand hand, BlockRayTraceResult hit) {
        this(player, player.func_184586_b(hand), hit);
    }

    protected ItemUseContext(PlayerEntity player, ItemStack item, BlockRayTraceResult hit) {
        this.player = player;
        this.item = item;
        this.hit = hit;
    }

    public PlayerEntity func_195999_j() {
        return player;
    }

    /**
     * Reads the world through the player, so a null player throws here in this stub, unlike the
     * real context, which keeps its own world.
     */
    public World func_195991_k() {
        return player.field_70170_p;
    }

    public ItemStack func_195996_i() {
        return item;
    }

    public BlockPos func_195995_a() {
        return hit.func_216350_a();
    }

    public Direction func_196000_l() {
        return hit.func_216354_b();
    }

    public Vector3d func_221532_j() {
        return hit.hitVec;
    }

    public boolean func_221533_k() {
        return hit.inside;
    }
}
