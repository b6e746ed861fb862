// Stand-in for the host (see README): a normal matrix, never read.
package net.minecraft.util.math.vector;

public class Matrix3f {
}
