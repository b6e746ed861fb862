// Stand-in for the host (see README): buffers by render type.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.IVertexBuilder;

public interface IRenderTypeBuffer {
    IVertexBuilder getBuffer(RenderType renderType);

    static Impl func_228455_a_(BufferBuilder buffer) {
        return new Impl(buffer);
    }

    class Impl implements IRenderTypeBuffer {
        private final BufferBuilder buffer;

        Impl(BufferBuilder buffer) {
            this.buffer = buffer;
        }

        @Override
        public IVertexBuilder getBuffer(RenderType renderType) {
            // Every render type shares one buffer here, unlike the real one.
            return buffer;
        }

        public void func_228461_a_() {
        }
    }
}
