// Stand-in for the host (see README): render state switches, all no-ops.
package com.mojang.blaze3d.systems;

public class RenderSystem {
    public static void color4f(float r, float g, float b, float a) {}
    public static void disableDepthTest() {}
    public static void enableDepthTest() {}
    public static void disableTexture() {}
    public static void enableTexture() {}
    public static void disableAlphaTest() {}
    public static void enableAlphaTest() {}
    public static void disableBlend() {}
    public static void enableBlend() {}
    public static void defaultBlendFunc() {}
}
