// Stand-in for the host (see README): the few vanilla blocks the host knows.
package net.minecraft.block;

public class Blocks {
    public static final Block AIR = new Block("air");
    public static final Block COBBLESTONE = new Block("cobblestone");
    public static final Block DIRT = new Block("dirt");
    public static final Block STONE = new Block("stone");
}
