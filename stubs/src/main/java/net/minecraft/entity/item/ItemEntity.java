// Stand-in for the host (see README): an item stack lying in the world.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ItemEntity extends Entity {
    private final ItemStack item;
    public int pickupDelay;

    public ItemEntity(World world, double x, double y, double z, ItemStack item) {
        super(world, 0.25F, 0.25F);
        setPosition(x, y, z);
        this.item = item;
    }

    public ItemStack func_92059_d() {
        return item;
    }

    public boolean func_174874_s() {
        return pickupDelay > 0;
    }

    public void func_174868_q() {
        pickupDelay = 0;
    }
}
