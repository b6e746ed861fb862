// Stand-in for the host (see README): a stack of transforms, kept as translation and scale.
package com.mojang.blaze3d.matrix;

import java.util.ArrayDeque;
import java.util.Deque;
import net.minecraft.util.math.vector.Matrix4f;

public class MatrixStack {
    private final Deque<Entry> stack = new ArrayDeque<>();

    public MatrixStack() {
        stack.push(new Entry(new Matrix4f()));
    }

    public void func_227861_a_(double x, double y, double z) {
        stack.peek().matrix.translate(x, y, z);
    }

    /**
     * Only x scales here, and y and z are ignored; the real stack scales each axis by its own
     * factor.
     */
    public void func_227862_a_(float x, float y, float z) {
        stack.peek().matrix.scale *= x;
    }

    public void func_227860_a_() {
        stack.push(new Entry(stack.peek().matrix.copy()));
    }

    public void func_227865_b_() {
        stack.pop();
    }

    public Entry func_227866_c_() {
        return stack.peek();
    }

    public static class Entry {
        private final Matrix4f matrix;

        Entry(Matrix4f matrix) {
            this.matrix = matrix;
        }

        public Matrix4f func_227870_a_() {
            return matrix;
        }
    }
}
