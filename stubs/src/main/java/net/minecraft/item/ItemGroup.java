// Stand-in for the host (see README): a creative tab, never shown.
package net.minecraft.item;

public class ItemGroup {
    public static final ItemGroup field_78026_f = new ItemGroup();
}
