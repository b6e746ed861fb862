// Stand-in for the host (see README): a fluid at a position, or EMPTY where there is none.
package net.minecraft.fluid;

public class FluidState {
    public static final FluidState EMPTY = new FluidState();

    public boolean func_206888_e() {
        return this == EMPTY;
    }
}
