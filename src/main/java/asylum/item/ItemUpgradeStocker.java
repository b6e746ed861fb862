/*
 * Upgrade item that opens its own stocker menu when used, and gets a stocker capability attached
 * when each stack is created. Use builds a ContainerProviderUpgradeStocker around the held stack.
 * The server then calls createMenu, which passes that stack's CAPABILITY_STOCKER optional to
 * ContainerUpgradeStocker. The share-tag overrides write and read nothing, so the capability
 * contents are not carried to clients this way.
 */
package asylum.item;

import asylum.capability.capabilitystocker.CapabilityProviderStocker;
import asylum.capability.capabilitystocker.CapabilityStocker;
import asylum.container.upgradestocker.ContainerUpgradeStocker;

import javax.annotation.Nullable;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.fml.network.NetworkHooks;

public class ItemUpgradeStocker extends ItemUpgrade {
	public ItemUpgradeStocker() {
		super(new Item.Properties().func_200917_a(1).func_200916_a(ItemGroup.field_78026_f));
	}

	@Override
	public boolean func_77651_p() {
		return super.func_77651_p();
	}

	/**
	 * Called to get the NBT that is transmitted between client and server. No
	 * data is shared for this item.
	 */
	@Nullable
	@Override
	public CompoundNBT getShareTag(ItemStack stack) {
		// Returning null sends the stack with no NBT, so neither its own tag nor the stocker data
		// is shared.
		return null;
	}

	/**
	 * Called on the client side to read the data sent from the server. No data
	 * is read for this item.
	 */
	@Override
	public void readShareTag(ItemStack stack, @Nullable CompoundNBT nbt) {
	}

	/**
	 * Unlike ItemSimpleNull, no sneak is needed: any use on the server opens the menu, while the
	 * client side only returns the stack. The cast to ServerPlayerEntity depends on the world not
	 * being remote.
	 */
	@Override
	public ActionResult<ItemStack> func_77659_a(World worldIn, PlayerEntity playerIn, Hand handIn) {
		ItemStack stack = playerIn.func_184586_b(handIn);
		if (!worldIn.field_72995_K) // Only execute on the server
		{
			// The provider keeps the stack it was given, and createMenu later reads the capability
			// from that same stack.
			INamedContainerProvider containerProviderUpgradeStocker = new ContainerProviderUpgradeStocker(this, stack);

			// No extra data is written for the client, unlike ItemSimpleNull, which sends a slot
			// count.
			NetworkHooks.openGui((ServerPlayerEntity) playerIn, containerProviderUpgradeStocker);
			return ActionResult.func_226248_a_(stack);
		}
		return ActionResult.func_226248_a_(stack);
	}

	/** Initialize the stocker capability. */
	@Nullable
	@Override
	public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable CompoundNBT nbt) {
		// The nbt argument is ignored, so each stack gets a fresh provider built without any data
		// from here.
		return new CapabilityProviderStocker();
	}

	public static class ContainerProviderUpgradeStocker implements INamedContainerProvider {
		private Item upgradeStocker;
		private ItemStack upgradeStockerStack;

		public ContainerProviderUpgradeStocker(Item upgradeStocker, ItemStack upgradeStockerStack) {
			this.upgradeStocker = upgradeStocker;
			this.upgradeStockerStack = upgradeStockerStack;

		}

		@Override
		public ITextComponent func_145748_c_() {
			return upgradeStockerStack.func_200301_q();
		}

		@Nullable
		@Override
		public Container createMenu(int windowId, PlayerInventory playerInventory, PlayerEntity playerEntity) {
			// The capability is passed as a LazyOptional without resolving it, so the container
			// decides what to do when it is absent.
			return ContainerUpgradeStocker.createContainerServerSide(windowId, playerInventory, upgradeStockerStack.getCapability(CapabilityStocker.CAPABILITY_STOCKER), upgradeStockerStack);
		}
	}
}
