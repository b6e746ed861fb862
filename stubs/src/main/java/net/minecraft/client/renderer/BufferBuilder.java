// Stand-in for the host (see README): a vertex buffer that keeps nothing.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.IVertexBuilder;
import net.minecraft.util.math.vector.Matrix3f;
import net.minecraft.util.math.vector.Matrix4f;

public class BufferBuilder implements IVertexBuilder {
    /**
     * Every call drops its data and returns this; the real buffer stores each vertex element.
     */
    @Override public IVertexBuilder func_225582_a_(double x, double y, double z) { return this; }
    @Override public IVertexBuilder func_227888_a_(Matrix4f matrix, float x, float y, float z) { return this; }
    @Override public IVertexBuilder func_225586_a_(int red, int green, int blue, int alpha) { return this; }
    @Override public IVertexBuilder func_225583_a_(float u, float v) { return this; }
    @Override public IVertexBuilder func_225585_a_(int u, int v) { return this; }
    @Override public IVertexBuilder func_225587_b_(int u, int v) { return this; }
    @Override public IVertexBuilder func_225584_a_(float x, float y, float z) { return this; }
    @Override public IVertexBuilder func_227887_a_(Matrix3f matrix, float x, float y, float z) { return this; }
    @Override public void func_181675_d() {}
}
