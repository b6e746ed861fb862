/*
 * Saves and loads a CapabilityStocker by passing it to the standard item-handler capability's
 * storage, which works because the stocker is an ItemStackHandler. The side argument is ignored
 * and null is passed on instead.
 */
package asylum.capability.capabilitystocker;

import javax.annotation.Nullable;

import net.minecraft.nbt.INBT;
import net.minecraft.util.Direction;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.items.CapabilityItemHandler;

public class CapabilityStockerStorage implements Capability.IStorage<CapabilityStocker>
{
  @Nullable
  @Override
  public INBT writeNBT(Capability<CapabilityStocker> capability, CapabilityStocker instance, Direction side)
  {
    return CapabilityItemHandler.ITEM_HANDLER_CAPABILITY.writeNBT(instance, null);
  }

  @Override
  public void readNBT(Capability<CapabilityStocker> capability, CapabilityStocker instance, Direction side, INBT nbt)
  {
    CapabilityItemHandler.ITEM_HANDLER_CAPABILITY.readNBT(instance, null, nbt);
  }
}
