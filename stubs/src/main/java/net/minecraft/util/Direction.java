// Stand-in for the host (see README): the six faces, with their offsets and turns.
package net.minecraft.util;

public enum Direction {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    public final int x, y, z;

    Direction(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** Clockwise seen from above; the vertical faces stay. */
    public Direction func_176746_e() {
        switch (this) {
            case NORTH: return EAST;
            case EAST: return SOUTH;
            case SOUTH: return WEST;
            case WEST: return NORTH;
            default: return this;
        }
    }

    public Direction func_176734_d() {
        return values()[ordinal() ^ 1];
    }

    /** Yaw 0 faces south, 90 west, 180 north, 270 east. */
    public static Direction fromYaw(double yaw) {
        return new Direction[] {SOUTH, WEST, NORTH, EAST}[(int) Math.floor(yaw / 90 + 0.5) & 3];
    }
}
