package asylum.item;

import asylum.SimpleNull;
import asylum.capability.capabilitynull.CapabilityNull;
import asylum.capability.capabilitynull.CapabilityProviderNull;
import asylum.container.simplenull.ContainerSimpleNull;
import asylum.fake.SafeFakePlayer;
import asylum.fake.SafeFakePlayerFactory;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.inventory.container.PlayerContainer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.fml.network.NetworkHooks;

/**
 * Item carrying a CapabilityNull. Sneak-use opens its GUI, use on a block places the selected item
 * through a fake player, and each inventory tick runs the magnet and stocking.
 */
public class ItemSimpleNull extends Item {
	private static final String BASE_NBT_TAG = "base";
	private static final String CAPABILITY_NBT_TAG = "cap";

	public ItemSimpleNull() {
		super(new Properties().func_200917_a(1).func_200916_a(ItemGroup.field_78026_f));
	}

	// Always reports the stack NBT as updated
	public boolean func_179215_a(CompoundNBT oldCapNbt) {
		return true;
	}

	// Called when the player RIGHT CLICKS WITH AN ITEM FROM THEIR HAND
	public ActionResult<ItemStack> func_77659_a(World worldIn, PlayerEntity playerIn, Hand handIn) {
		ItemStack stack = playerIn.func_184586_b(handIn);
		if (!worldIn.field_72995_K) // Only execute on the server
		{
			// Opens up the inventory when the item is held out and sneak+clicked with it
			if (playerIn.func_225608_bj_()) {
				INamedContainerProvider containerProviderSimpleNull = new ContainerProviderSimpleNull(this, stack);
				// Sent as extra open data, so the client-side container must read exactly one int
				// back in the same order.
				int NUMBER_OF_NULL_SLOTS = 1;

				NetworkHooks.openGui((ServerPlayerEntity) playerIn, containerProviderSimpleNull, (packetBuffer) -> {
					packetBuffer.writeInt(NUMBER_OF_NULL_SLOTS);
				});
			}
			return ActionResult.func_226248_a_(stack);
		}
		return ActionResult.func_226248_a_(stack);
	}

	// Called when you RIGHT CLICK A BLOCK WITH THE ITEM IN YOUR HAND
	@Override
	public ActionResultType func_195939_a(ItemUseContext context) {
		if (context.func_195999_j().func_225608_bj_()) {
			return ActionResultType.PASS;
		}

		if (context.func_195991_k().func_201670_d()) {
			return ActionResultType.PASS;
		}

		ItemStack simpleNull = context.func_195996_i();

		// An absent capability yields an empty stack, so it ends in FAIL below.
		ItemStack toPlace = getCapabilityNull(simpleNull).map(nullCap -> nullCap.getSelectedItem()).orElse(ItemStack.field_190927_a);
		if (toPlace.func_190926_b()) {
			return ActionResultType.FAIL;
		}

		// Place target is next to the block you clicked, not on the block you clicked
		World world = context.func_195991_k();
		BlockPos placePos = context.func_195995_a().func_177972_a(context.func_196000_l());

		if (world.func_175623_d(placePos) || !world.func_204610_c(placePos).func_206888_e()) {
			// We can place there - continue to place
		} else {
			return ActionResultType.FAIL;
		}

		// The capability is present here, since an absent one left toPlace empty and returned
		// FAIL. getPlacements dereferences it without a null check.
		List<BlockPos> blocks = getPlacements(context.func_195999_j(), getCapabilityNull(simpleNull).orElse(null), placePos);
		blocks.forEach(pos -> {
			placeBlock(context, toPlace, pos);
		});
		return ActionResultType.PASS;
	}

	private static LazyOptional<CapabilityNull> getCapabilityNull(ItemStack itemStack) {
		return itemStack.getCapability(CapabilityNull.CAPABILITY_NULL);
	}

	/**
	 * Called on the client side to read the data sent from the server. This is to
	 * correct NBT tags that diverge between client and server for clientside
	 * animations and GUI processing.
	 */
	@Override
	public void readShareTag(ItemStack stack, @Nullable CompoundNBT nbt) {
		// A null tag clears the stack tag and leaves the capability data as it was.
		if (nbt == null) {
			stack.func_77982_d(null);
			return;
		}

		CompoundNBT baseTag = nbt.func_74775_l(ItemSimpleNull.BASE_NBT_TAG); // Read our custom tag. If it's null, it
		// defaults to an empty tag.
		CompoundNBT capabilityTag = nbt.func_74775_l(ItemSimpleNull.CAPABILITY_NBT_TAG);

		stack.func_77982_d(baseTag);
		LazyOptional<CapabilityNull> cap = getCapabilityNull(stack);
		// Capability data is restored from the "cap" entry; an absent entry gives an empty tag.
		cap.ifPresent(capNull -> CapabilityNull.CAPABILITY_NULL.getStorage().readNBT(CapabilityNull.CAPABILITY_NULL, capNull, null, capabilityTag)); // And we also
		// read the capability data.
	}

	/**
	 * Called to get the NBT that is transmitted between client and server. This is to
	 * correct NBT tags that diverge between client and server for clientside
	 * animations and GUI processing.
	 */
	@Nullable
	@Override
	public CompoundNBT getShareTag(ItemStack stack) {
		CompoundNBT baseTag = stack.func_77978_p();
		LazyOptional<CapabilityNull> cap = getCapabilityNull(stack);
		CompoundNBT capabilityTag = null;
		CapabilityNull cNull = cap.orElse(null);
		if (cNull != null) {
			// Assumes the storage writes a CompoundNBT; any other tag type would fail this cast.
			capabilityTag = (CompoundNBT) CapabilityNull.CAPABILITY_NULL.getStorage().writeNBT(CapabilityNull.CAPABILITY_NULL, cNull, null);
		}

		// Layout is {"base": stack tag, "cap": capability data}, either key left out when there is
		// nothing. readShareTag depends on these two keys.
		CompoundNBT tag = new CompoundNBT();
		if (baseTag != null) {
			tag.func_218657_a(BASE_NBT_TAG, baseTag); // Shove them inside another tag. If baseTag is null it will not add.
		}

		if (capabilityTag != null) {
			tag.func_218657_a(CAPABILITY_NBT_TAG, capabilityTag);
		}

		return tag;
	}

	/**
	 * Initialize our capability for this item, if we're allowed to share it is
	 * handled in the provider itself
	 */
	@Nullable
	@Override
	public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable CompoundNBT nbt) {
		// The stack NBT is handed straight to the provider.
		return new CapabilityProviderNull(nbt);
	}

	/**
	 * Places a block using a fake player and the provided itemstack
	 * 
	 * @param context The original context (target position and such)
	 * @param toUse   The itemstack to use to place the block
	 */
	private void placeBlock(ItemUseContext context, ItemStack toUse, BlockPos at) {
		// The fake player is given the item for a single use, then its main hand is restored.
		SafeFakePlayer player = SafeFakePlayerFactory.get((ServerWorld) context.func_195991_k(), SimpleNull.FakePlayerProfile);
		player.func_200619_a((ServerWorld) context.func_195991_k(), context.func_195999_j().func_226277_ct_(), context.func_195999_j().func_226278_cu_(), context.func_195999_j().func_226281_cx_(),
				context.func_195999_j().field_71109_bG, context.func_195999_j().field_70125_A); // Set fake player to correct position, needed for flowing liquids for example
		// Stashed so the fake player's own item survives the swap.
		ItemStack old = player.func_184586_b(Hand.MAIN_HAND); // Stash the held item
		player.func_184611_a(Hand.MAIN_HAND, toUse); // Change the inventory slot to our item
		// Hit vector and the last flag come from the real click; only the block position changes
		// to `at`.
		BlockRayTraceResult result = new BlockRayTraceResult(context.func_221532_j(), context.func_196000_l(), at, context.func_221533_k());
		ItemUseContext fakeContext = new ItemUseContext(player, Hand.MAIN_HAND, result); // Create our fake context, with the fake player

		player.func_184614_ca().func_196084_a(fakeContext); // Use the item as the fake player
		player.func_184611_a(Hand.MAIN_HAND, old); // Got to give the inventory back somehow
	}

	/**
	 * Find all simple nulls in a player's main inventory.
	 * 
	 * @param entity The player to get all simple nulls from
	 * @return All simple nulls in the player's main inventory
	 */
	public static List<CapabilityNull> findSimpleNull(PlayerEntity entity) {
		List<CapabilityNull> found = new ArrayList<>();
		for (ItemStack itemStack : entity.field_71071_by.field_70462_a) {
			CapabilityNull handler = itemStack.getCapability(CapabilityNull.CAPABILITY_NULL).orElse(null); // Check if it
			// has our cap
			if (handler != null) {
				if (handler instanceof CapabilityNull) {
					found.add(handler);
				}
			}
		}
		return found;
	}

	@Override
	public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
		super.func_77663_a(stack, worldIn, entityIn, itemSlot, isSelected);
		// Server only. Sneaking pauses both the magnet and the stocking.
		if (worldIn.field_72995_K) {
			return;
		}
		if (entityIn.func_225608_bj_()) {
			return;
		}

		CapabilityNull capabilityNull = getCapabilityNull(stack).orElse(null);
		if (capabilityNull == null) {
			return;
		}

		if (capabilityNull.isMagnetic()) {
			// Cube reaching 5 blocks each way from the holder, 10 blocks across.
			List<ItemEntity> entities = worldIn.func_217357_a(ItemEntity.class, new AxisAlignedBB(entityIn.func_226277_ct_() - 5, entityIn.func_226278_cu_() - 5, entityIn.func_226281_cx_() - 5,
					entityIn.func_226277_ct_() + 5, entityIn.func_226278_cu_() + 5, entityIn.func_226281_cx_() + 5));
			for (ItemEntity target : entities) {
				if (ItemUpgradeMagnet.shouldMagnetEffect(target)) {
					if (capabilityNull.wants(target.func_92059_d())) {
						if (!target.func_174874_s()) {
							target.func_174868_q();
							double distX = entityIn.func_226277_ct_() - target.func_226277_ct_();
							// Measured target minus holder, unlike X and Z. It goes negative only
							// when the target is more than 1.5 below the holder, and only then is
							// a vertical push applied.
							double distY = target.func_226278_cu_() + 1.5 - entityIn.func_226278_cu_();
							double distZ = entityIn.func_226281_cx_() - target.func_226281_cx_();
							// Heading in the X-Z plane; cos and sin below split speed into X and Z
							// parts.
							double dir = Math.atan2(distZ, distX);
							// Speed falls with distance: 2 blocks away gives 1/2*0.5 = 0.25, and
							// 0.5 blocks gives 1.0.
							double speed = 1 / target.func_70032_d(entityIn) * 0.5; // Increase this to increase cone
																					// distance
							target.func_213293_j(Math.cos(dir) * speed, distY < 0 ? speed : 0, Math.sin(dir) * speed);
						}
					}
				}
			}
		}

		if (entityIn instanceof PlayerEntity) {
			if (((PlayerEntity) entityIn).field_71070_bA instanceof PlayerContainer) { // InventoryContainer
				// Runs on ticks where game time is a multiple of 10, and only while the player's
				// open container is their own inventory.
				if (worldIn.func_82737_E() % 10 == 0) { // Throttle it for less amount of lag
					capabilityNull.stock(((PlayerEntity) entityIn).field_71071_by);
				}
			}
		}
	}

	// Retrieves a list of BlockPos that is where the block placements are to be
	public static List<BlockPos> getPlacements(PlayerEntity entity, CapabilityNull capNull, BlockPos target) {
		// Example: getNumToPlace 5 gives 4, halved to 2, so target plus 1 and 2 steps each side. 4
		// gives 3, halved to 1, so only 3 blocks; an odd remainder is dropped. 0 gives -1, and
		// -1/2 is 0, so no loop.
		ArrayList<BlockPos> blocksToPlace = new ArrayList<BlockPos>();
		Direction playerFacing = entity.func_174811_aO().func_176746_e();
		blocksToPlace.add(target); // First always comes first

		int numToPlace = capNull.getNumToPlace() - 1;
		if (numToPlace == 0) {
			return blocksToPlace; // None more to place
		}

		World world = entity.func_130014_f_();
		numToPlace = numToPlace / 2; // i * 2 either way, so halve it
		for (int i = 0; i < numToPlace; i++) {
			BlockPos newPos = target.func_177967_a(playerFacing, i + 1);
			// A failing position is skipped, not replaced, so fewer positions than requested can
			// come back. The target itself is checked by the caller.
			if (world.func_175623_d(newPos) || !world.func_204610_c(newPos).func_206888_e()) {
				blocksToPlace.add(newPos);
			}
			newPos = target.func_177967_a(playerFacing.func_176734_d(), i + 1); // Opposite side
			if (world.func_175623_d(newPos) || !world.func_204610_c(newPos).func_206888_e()) {
				blocksToPlace.add(newPos);
			}
		}

		return blocksToPlace;
	}

	/**
	 * Opens the GUI for the stack that was held when it was used.
	 */
	private static class ContainerProviderSimpleNull implements INamedContainerProvider {
		private final ItemSimpleNull itemSimpleNull;
		private final ItemStack itemStackSimpleNull;

		public ContainerProviderSimpleNull(ItemSimpleNull itemSimpleNull, ItemStack itemStackSimpleNull) {
			this.itemSimpleNull = itemSimpleNull;
			this.itemStackSimpleNull = itemStackSimpleNull;
		}

		@Override
		public ITextComponent func_145748_c_() {
			return itemStackSimpleNull.func_200301_q();
		}

		@Nullable
		@Override
		public Container createMenu(int windowId, PlayerInventory playerInv, PlayerEntity playerEntity) {
			// The container gets the capability as a lazy optional along with the stack.
			return ContainerSimpleNull.createContainerServerSide(windowId, playerInv, ItemSimpleNull.getCapabilityNull(itemStackSimpleNull), itemStackSimpleNull);
		}
	}
}
