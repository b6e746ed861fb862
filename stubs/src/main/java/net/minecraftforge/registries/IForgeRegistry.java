// Stand-in for the host (see README): a registry the mod adds to.
package net.minecraftforge.registries;

public interface IForgeRegistry<V> {
    void register(V value);
}
