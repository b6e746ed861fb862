// Stand-in for the host (see README): a use that places a block.
package net.minecraft.item;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockRayTraceResult;

public class BlockItemUseContext extends ItemUseContext {
    public BlockItemUseContext(PlayerEntity player, Hand hand, ItemStack item, BlockRayTraceResult hit) {
        super(player, item, hit);
    }

    BlockItemUseContext(ItemUseContext context) {
        super(context.func_195999_j(), context.func_195996_i(), null);
    }
}
