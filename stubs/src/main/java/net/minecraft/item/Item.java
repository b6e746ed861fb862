// Stand-in for the host (see README): an item kind, with the hooks the host calls.
package net.minecraft.item;

import javax.annotation.Nullable;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.IItemProvider;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Item extends ForgeRegistryEntry<Item> implements IItemProvider {
    final int maxStackSize;

    public Item(Properties properties) {
        maxStackSize = properties.maxStackSize;
    }

    @Override
    public Item func_199767_j() {
        return this;
    }

    public String func_77658_a() {
        return "item." + getRegistryName().func_110624_b() + "." + getRegistryName().func_110623_a();
    }

    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        return ActionResult.func_226248_a_(player.func_184586_b(hand));
    }

    public ActionResultType func_195939_a(ItemUseContext context) {
        return ActionResultType.PASS;
    }

    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected) {
    }

    public boolean func_77651_p() {
        return false;
    }

    @Nullable
    public CompoundNBT getShareTag(ItemStack stack) {
        return stack.func_77978_p();
    }

    public void readShareTag(ItemStack stack, @Nullable CompoundNBT nbt) {
        stack.func_77982_d(nbt);
    }

    @Nullable
    public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable CompoundNBT nbt) {
        return null;
    }

    public boolean showDurabilityBar(ItemStack stack) {
        // Forge's default shows the bar for a damaged stack; here it is always hidden.
        return false;
    }

    public double getDurabilityForDisplay(ItemStack stack) {
        return 0;
    }

    public int getRGBDurabilityForDisplay(ItemStack stack) {
        return 0;
    }

    public static class Properties {
        int maxStackSize = 64;

        public Properties func_200917_a(int maxStackSize) {
            this.maxStackSize = maxStackSize;
            return this;
        }

        public Properties func_200916_a(ItemGroup group) {
            // The group is ignored here; the game stores it as the item's creative tab.
            return this;
        }
    }
}
