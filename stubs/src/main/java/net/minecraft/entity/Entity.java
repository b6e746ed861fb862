// Stand-in for the host (see README): something in a world, with position, motion and a box.
package net.minecraft.entity;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.Direction;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;

public abstract class Entity {
    private static int nextId;
    private int id = ++nextId;
    public World field_70170_p;
    private double x, y, z, motionX, motionY, motionZ;
    public float field_70177_z, field_70125_A;
    public boolean sneaking;
    private final float width, height;
    private final CompoundNBT persistentData = new CompoundNBT();

    protected Entity(World world, float width, float height) {
        field_70170_p = world;
        this.width = width;
        this.height = height;
    }

    public int func_145782_y() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double func_226277_ct_() {
        return x;
    }

    public double func_226278_cu_() {
        return y;
    }

    public double func_226281_cx_() {
        return z;
    }

    public void setPosition(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void func_213293_j(double x, double y, double z) {
        motionX = x;
        motionY = y;
        motionZ = z;
    }

    /** One tick of movement. */
    public void move() {
        // Adds the motion with no collision check; real movement stops at blocks.
        setPosition(x + motionX, y + motionY, z + motionZ);
    }

    public boolean func_225608_bj_() {
        return sneaking;
    }

    public float func_70032_d(Entity other) {
        return (float) Math.sqrt((x - other.x) * (x - other.x) + (y - other.y) * (y - other.y) + (z - other.z) * (z - other.z));
    }

    public Direction func_174811_aO() {
        return Direction.fromYaw(field_70177_z);
    }

    public World func_130014_f_() {
        return field_70170_p;
    }

    public float func_213302_cg() {
        return height;
    }

    public AxisAlignedBB box() {
        return new AxisAlignedBB(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2);
    }

    public CompoundNBT getPersistentData() {
        return persistentData;
    }
}
