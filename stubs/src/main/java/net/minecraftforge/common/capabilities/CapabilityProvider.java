// Stand-in for the host (see README): holds an object's capability provider and saves it under Parent.
package net.minecraftforge.common.capabilities;

import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.util.Direction;
import net.minecraftforge.common.util.LazyOptional;

/**
 * gatherCapabilities here just stores the parent and posts no AttachCapabilitiesEvent, so only
 * that parent's capabilities exist; Forge also gathers attached ones.
 */
public abstract class CapabilityProvider<B> implements ICapabilityProvider {
    private ICapabilityProvider caps;

    protected final void gatherCapabilities(@Nullable ICapabilityProvider parent) {
        caps = parent;
    }

    protected final CompoundNBT serializeCaps() {
        CompoundNBT nbt = new CompoundNBT();
        if (caps instanceof ICapabilitySerializable) {
            nbt.func_218657_a("Parent", ((ICapabilitySerializable<?>) caps).serializeNBT());
        }
        return nbt;
    }

    @SuppressWarnings("unchecked")
    protected final void deserializeCaps(CompoundNBT nbt) {
        if (caps instanceof ICapabilitySerializable && nbt.func_74764_b("Parent")) {
            ((ICapabilitySerializable<INBT>) caps).deserializeNBT(nbt.get("Parent"));
        }
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        return caps == null ? LazyOptional.empty() : caps.getCapability(cap, side);
    }
}
