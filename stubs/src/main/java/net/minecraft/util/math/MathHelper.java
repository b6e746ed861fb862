// Stand-in for the host (see README): clamp, floor and ceiling.
package net.minecraft.util.math;

public class MathHelper {
    public static int func_76125_a(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    public static int func_76141_d(float value) {
        return (int) Math.floor(value);
    }

    public static int func_76123_f(float value) {
        return (int) Math.ceil(value);
    }
}
