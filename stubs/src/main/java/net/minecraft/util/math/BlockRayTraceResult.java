// Stand-in for the host (see README): a hit on a block face.
package net.minecraft.util.math;

import net.minecraft.util.Direction;
import net.minecraft.util.math.vector.Vector3d;

public class BlockRayTraceResult extends RayTraceResult {
    public final Vector3d hitVec;
    private final Direction face;
    private final BlockPos pos;
    public final boolean inside;

    public BlockRayTraceResult(Vector3d hitVec, Direction face, BlockPos pos, boolean inside) {
        this.hitVec = hitVec;
        this.face = face;
        this.pos = pos;
        this.inside = inside;
    }

    /**
     * Always BLOCK; the real one gives MISS for a result made as a miss.
     */
    @Override
    public Type func_216346_c() {
        return Type.BLOCK;
    }

    public BlockPos func_216350_a() {
        return pos;
    }

    public Direction func_216354_b() {
        return face;
    }
}
