// Stand-in for the host (see README): a capability provider whose state is saved.
package net.minecraftforge.common.capabilities;

import net.minecraft.nbt.INBT;

public interface ICapabilitySerializable<T extends INBT> extends ICapabilityProvider {
    T serializeNBT();

    void deserializeNBT(T nbt);
}
