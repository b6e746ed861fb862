/*
 * Exposes one lazily created CapabilityStocker through the Forge capability system and saves it as
 * NBT. getCapability answers only for CAPABILITY_STOCKER. The LazyOptional it returns,
 * serializeNBT and deserializeNBT all go through getCachedCap, so lookups, reads and writes share
 * the same handler whichever runs first.
 */
package asylum.capability.capabilitystocker;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.nbt.INBT;
import net.minecraft.util.Direction;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

public class CapabilityProviderStocker implements ICapabilitySerializable<INBT>
{
  @Nonnull
  @Override
  public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side)
  {
    // Any other capability, including a null one, gets an empty optional.
    if (CapabilityStocker.CAPABILITY_STOCKER == cap) {
      return (LazyOptional<T>) oCapability;
    }
    return LazyOptional.empty();
  }

  @Override
  public INBT serializeNBT()
  {
    return CapabilityStocker.CAPABILITY_STOCKER.writeNBT(getCachedCap(), null);
  }

  @Override
  public void deserializeNBT(INBT nbt)
  {
    CapabilityStocker.CAPABILITY_STOCKER.readNBT(getCachedCap(), null, nbt);
  }

  private CapabilityStocker getCachedCap()
  {
    if (capabilityStocker == null) {
      capabilityStocker = new CapabilityStocker();
    }
    return capabilityStocker;
  }

  private CapabilityStocker capabilityStocker;
  private LazyOptional<CapabilityStocker> oCapability = LazyOptional.of(this::getCachedCap);
}
