// Stand-in for the host (see README): an item that places its block at the used position.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.util.ActionResultType;
import net.minecraft.world.World;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
    }

    public Block func_179223_d() {
        return block;
    }

    @Override
    public ActionResultType func_195939_a(ItemUseContext context) {
        World world = context.func_195991_k();
        // The game places beside a clicked block it cannot replace; here anything but air fails.
        if (!world.func_175623_d(context.func_195995_a()) || context.func_195996_i().func_190926_b()) {
            return ActionResultType.FAIL;
        }
        world.setBlock(context.func_195995_a(), block.func_196258_a(new BlockItemUseContext(context)));
        context.func_195996_i().func_190918_g(1);
        return ActionResultType.SUCCESS;
    }
}
