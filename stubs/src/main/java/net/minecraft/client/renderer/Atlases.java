// Stand-in for the host (see README): the atlas render types.
package net.minecraft.client.renderer;

public class Atlases {
    private static final RenderType TRANSLUCENT_CULL = new RenderType();

    public static RenderType func_228785_j_() {
        return TRANSLUCENT_CULL;
    }
}
