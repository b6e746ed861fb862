// Stand-in for the host (see README): the overlay texture's "none" value.
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
    public static final int field_229196_a_ = 0;
}
