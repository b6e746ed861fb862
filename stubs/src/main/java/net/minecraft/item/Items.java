// Stand-in for the host (see README): the few vanilla items the host knows.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.util.registry.Registry;

public class Items {
    public static final Item AIR = register("air", new Item(new Item.Properties()));
    public static final Item COBBLESTONE = block(Blocks.COBBLESTONE);
    public static final Item DIRT = block(Blocks.DIRT);
    public static final Item STONE = block(Blocks.STONE);
    /**
     * A plain item of stack size one here; the game's sword has durability and attack damage.
     */
    public static final Item DIAMOND_SWORD = register("diamond_sword", new Item(new Item.Properties().func_200917_a(1)));

    private static Item block(Block block) {
        return register(block.name, new BlockItem(block, new Item.Properties()));
    }

    private static Item register(String name, Item item) {
        item.setRegistryName("minecraft:" + name);
        Registry.field_212630_s.register(item);
        return item;
    }
}
