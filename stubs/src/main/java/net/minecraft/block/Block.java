// Stand-in for the host (see README): a block kind with a single state.
package net.minecraft.block;

import net.minecraft.item.BlockItem;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.Item;

public class Block {
    public final String name;
    private final BlockState state = new BlockState(this);

    public Block(String name) {
        this.name = name;
    }

    public static Block func_149634_a(Item item) {
        return item instanceof BlockItem ? ((BlockItem) item).func_179223_d() : Blocks.AIR;
    }

    public BlockState func_196258_a(BlockItemUseContext context) {
        return state;
    }

    public BlockState func_176223_P() {
        return state;
    }
}
