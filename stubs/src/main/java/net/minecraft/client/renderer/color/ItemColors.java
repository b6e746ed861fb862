// Stand-in for the host (see README): item tints, never used.
package net.minecraft.client.renderer.color;

public class ItemColors {
}
