/*
 * Attaches one CapabilityNull to an item and exposes it only under CAPABILITY_NULL, saving and
 * loading it through the registered storage. getCachedCap creates the instance on first use, and
 * lookups, saving and loading all share it.
 */
package asylum.capability;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.util.Direction;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

public class CapabilityProviderNull implements ICapabilitySerializable<INBT> {

	private CompoundNBT nbt;
	private CapabilityNull capabilityNull;

	/**
	 * A non-null tag has its "Parent" compound read into the instance at once. oCapability already
	 * exists here because field initializers run before the constructor body, whatever their
	 * position.
	 */
	public CapabilityProviderNull(CompoundNBT nbt) {
		this.nbt = nbt;
		if(nbt != null) {
			deserializeNBT(nbt.func_74775_l("Parent"));
		}
	}

	@Override
	@Nonnull
	public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side) {
		if (CapabilityNull.CAPABILITY_NULL == cap) {
			return (LazyOptional<T>) oCapability;
		}
		return LazyOptional.empty();
	}

	

	@Override
	public INBT serializeNBT() {
		// The storage is called with no side.
		return CapabilityNull.CAPABILITY_NULL.writeNBT(getCachedCap(), null);
	}

	@Override
	public void deserializeNBT(INBT nbt) {
		CapabilityNull.CAPABILITY_NULL.readNBT(getCachedCap(), null, nbt);
	}
	
	private CapabilityNull getCachedCap() {
		if(capabilityNull == null) {
			capabilityNull = new CapabilityNull();
		}
		return capabilityNull;
	}
	
	private LazyOptional<CapabilityNull> oCapability = LazyOptional.of(this::getCachedCap);
}
