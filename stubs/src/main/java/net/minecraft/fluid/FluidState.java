// Stand-in for the host (see README): a fluid at a position.
package net.minecraft.fluid;

public class FluidState {
}
