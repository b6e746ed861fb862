// Stand-in for the host (see README): a compound tag; a missing key reads as 0, "", false or empty.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundNBT extends INBT {
    private final Map<String, INBT> tags = new LinkedHashMap<>();

    public void func_218657_a(String key, INBT tag) {
        tags.put(key, tag);
    }

    public INBT get(String key) {
        return tags.get(key);
    }

    public void func_74768_a(String key, int value) {
        tags.put(key, new Value((byte) 3, value));
    }

    public void func_74774_a(String key, byte value) {
        tags.put(key, new Value((byte) 1, value));
    }

    public void func_74757_a(String key, boolean value) {
        func_74774_a(key, (byte) (value ? 1 : 0));
    }

    public void func_74778_a(String key, String value) {
        tags.put(key, new Value((byte) 8, value));
    }

    public boolean func_74764_b(String key) {
        return tags.containsKey(key);
    }

    private Object value(String key, Object otherwise) {
        INBT tag = tags.get(key);
        return tag instanceof Value ? ((Value) tag).value : otherwise;
    }

    public int func_74762_e(String key) {
        // A string value here throws ClassCastException; the game returns 0.
        return ((Number) value(key, 0)).intValue();
    }

    public byte func_74771_c(String key) {
        return ((Number) value(key, 0)).byteValue();
    }

    public boolean func_74767_n(String key) {
        return func_74771_c(key) != 0;
    }

    public String func_74779_i(String key) {
        // A number tag gives its digits here; the game returns an empty string for any non-string
        // tag.
        return value(key, "").toString();
    }

    public CompoundNBT func_74775_l(String key) {
        return tags.get(key) instanceof CompoundNBT ? (CompoundNBT) tags.get(key) : new CompoundNBT();
    }

    public ListNBT func_150295_c(String key, int type) {
        INBT tag = tags.get(key);
        return tag instanceof ListNBT && (((ListNBT) tag).size() == 0 || ((ListNBT) tag).elementType() == type) ? (ListNBT) tag : new ListNBT();
    }

    public boolean isEmpty() {
        return tags.isEmpty();
    }

    @Override
    public byte getId() {
        return 10;
    }

    @Override
    public void write(DataOutput out) throws IOException {
        for (Map.Entry<String, INBT> e : tags.entrySet()) {
            out.writeByte(e.getValue().getId());
            out.writeUTF(e.getKey());
            e.getValue().write(out);
        }
        out.writeByte(0);
    }

    static CompoundNBT readCompound(DataInput in) throws IOException {
        CompoundNBT tag = new CompoundNBT();
        for (byte id = in.readByte(); id != 0; id = in.readByte()) {
            String key = in.readUTF();
            tag.tags.put(key, read(id, in));
        }
        return tag;
    }

    @Override
    public CompoundNBT func_74737_b() {
        CompoundNBT copy = new CompoundNBT();
        tags.forEach((k, v) -> copy.tags.put(k, v.func_74737_b()));
        return copy;
    }

    @Override
    public String toString() {
        // The game writes {key:value} text; this gives Java's map form, which INBT.equals
        // compares.
        return tags.toString();
    }
}
