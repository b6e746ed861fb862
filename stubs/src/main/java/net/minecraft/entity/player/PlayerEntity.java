// Stand-in for the host (see README): a player, with inventory, hands and open container.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.entity.Entity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.PlayerContainer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

public abstract class PlayerEntity extends Entity {
    public final PlayerInventory field_71071_by = new PlayerInventory();
    public final PlayerContainer field_71069_bz = new PlayerContainer();
    public Container field_71070_bA = field_71069_bz;
    public float field_71109_bG;
    public final GameProfile profile;

    protected PlayerEntity(World world, GameProfile profile) {
        super(world, 0.6F, 1.8F);
        this.profile = profile;
    }

    public ItemStack func_184586_b(Hand hand) {
        return hand == Hand.MAIN_HAND ? field_71071_by.func_70448_g() : field_71071_by.offHand.get(0);
    }

    public void func_184611_a(Hand hand, ItemStack stack) {
        if (hand == Hand.MAIN_HAND) {
            field_71071_by.field_70462_a.set(field_71071_by.field_70461_c, stack);
        } else {
            field_71071_by.offHand.set(0, stack);
        }
    }

    public ItemStack func_184614_ca() {
        return func_184586_b(Hand.MAIN_HAND);
    }

    public ItemStack func_184592_cb() {
        return func_184586_b(Hand.OFF_HAND);
    }

    public CooldownTracker func_184811_cZ() {
        // A fresh tracker on each call here; the real player keeps one tracker.
        return new CooldownTracker();
    }

    /** No item cools down here. */
    public static class CooldownTracker {
        public float func_185143_a(Item item, float partialTicks) {
            return 0;
        }
    }
}
