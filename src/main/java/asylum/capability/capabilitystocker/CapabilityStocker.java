/*
 * A nine-slot item handler that is registered as its own capability and lets each slot hold up to
 * 128 items. The injected CAPABILITY_STOCKER field stays null until register has run. Storage goes
 * through CapabilityStockerStorage, and the default instance comes from the no-argument
 * constructor.
 */
package asylum.capability.capabilitystocker;

import javax.annotation.Nonnull;

import net.minecraft.item.ItemStack;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.items.ItemStackHandler;

public class CapabilityStocker extends ItemStackHandler
{
  @CapabilityInject(CapabilityStocker.class)
  public static Capability<CapabilityStocker> CAPABILITY_STOCKER = null;

  public static void register()
  {
    CapabilityManager.INSTANCE.register(CapabilityStocker.class, new CapabilityStockerStorage(), CapabilityStocker::new);
  }

  public CapabilityStocker()
  {
    super(9);
  }

  @Override
  public int getSlotLimit(int slot)
  {
    return 128;
  }

  @Override
  public boolean isItemValid(int slot, @Nonnull ItemStack stack)
  {
    // Stacks that fail this check are refused before the base class's own check runs.
    if (!stack.func_77985_e()) {
      return false;
    }
    return super.isItemValid(slot, stack);
  }

  @Override
  protected int getStackLimit(int slot, @Nonnull ItemStack stack)
  {
    return 128;
  }
}
