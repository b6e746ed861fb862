/*
 * Gives an item stack one lazily created CapabilityNull, offered both as CAPABILITY_NULL and,
 * through its items handler, as the Forge item-handler capability. Any other capability gets an
 * empty optional. Saving and loading go through the capability's registered storage, with no side.
 */
package asylum.capability.capabilitynull;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.util.Direction;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.CapabilityItemHandler;

public class CapabilityProviderNull implements ICapabilitySerializable<INBT> {

    private CompoundNBT nbt;
    public CapabilityProviderNull(CompoundNBT nbt) {
        this.nbt = nbt;
        if (nbt!=null) {
            // A non-null tag has its Parent compound loaded at once into a fresh instance.
            this.deserializeNBT(nbt.func_74775_l("Parent"));
        }

    }

    /**
     * Field initializers run before the constructor body, so oCapability exists when the
     * constructor loads. capabilityNull starts null until getCachedCap fills it.
     */
    private CapabilityNull capabilityNull;
    private LazyOptional<CapabilityNull> oCapability = LazyOptional.of(this::getCachedCap);

    private CapabilityNull getCachedCap() {
        if (capabilityNull == null) {
            capabilityNull = new CapabilityNull();
        }
        return capabilityNull;
    }

    @Nonnull
    @Override
    public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap, @Nullable Direction side)
    {
        if (CapabilityNull.CAPABILITY_NULL == cap) {
            return (LazyOptional<T>) oCapability;
        }
        if (CapabilityItemHandler.ITEM_HANDLER_CAPABILITY == cap) {
            // A new optional on each call, but each one wraps the same handler.
            return LazyOptional.of(() -> getCachedCap().items).cast();
        }

        return LazyOptional.empty();
    }

    @Override
    public INBT serializeNBT() {
        return CapabilityNull.CAPABILITY_NULL.writeNBT(this.getCachedCap(), null);
    }

    @Override
    public void deserializeNBT(INBT nbt) {
        CapabilityNull.CAPABILITY_NULL.readNBT(this.getCachedCap(), null, nbt);
    }
}
