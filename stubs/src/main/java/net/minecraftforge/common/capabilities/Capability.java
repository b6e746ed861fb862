// Stand-in for the host (see README): a capability and the storage that saves it.
package net.minecraftforge.common.capabilities;

import javax.annotation.Nullable;
import net.minecraft.nbt.INBT;
import net.minecraft.util.Direction;

/**
 * A capability here only forwards NBT reads and writes to its storage; it has no name or default
 * instance, unlike Forge's.
 */
public class Capability<T> {
    public interface IStorage<T> {
        @Nullable
        INBT writeNBT(Capability<T> capability, T instance, Direction side);

        void readNBT(Capability<T> capability, T instance, Direction side, INBT nbt);
    }

    private final IStorage<T> storage;

    public Capability(IStorage<T> storage) {
        this.storage = storage;
    }

    public IStorage<T> getStorage() {
        return storage;
    }

    @Nullable
    public INBT writeNBT(T instance, Direction side) {
        return storage.writeNBT(this, instance, side);
    }

    public void readNBT(T instance, Direction side, INBT nbt) {
        storage.readNBT(this, instance, side, nbt);
    }
}
