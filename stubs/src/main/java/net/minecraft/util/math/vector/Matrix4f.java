// Stand-in for the host (see README): a transform reduced to a translation and a uniform scale.
package net.minecraft.util.math.vector;

public class Matrix4f {
    public double x, y, z;
    public float scale = 1;

    public void translate(double dx, double dy, double dz) {
        x += dx * scale;
        y += dy * scale;
        z += dz * scale;
    }

    public Matrix4f copy() {
        Matrix4f m = new Matrix4f();
        m.translate(x, y, z);
        m.scale = scale;
        return m;
    }

    @Override
    public String toString() {
        return String.format("%.3f, %.3f, %.3f", x, y, z);
    }
}
