// Stand-in for the host (see README): a list tag.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ListNBT extends INBT {
    private final List<INBT> list = new ArrayList<>();

    /**
     * Accepts a tag of any type; the real ListNBT throws when an added tag's type differs from the
     * list's element type.
     */
    public boolean add(INBT tag) {
        return list.add(tag);
    }

    public int size() {
        return list.size();
    }

    public CompoundNBT func_150305_b(int i) {
        return list.get(i) instanceof CompoundNBT ? (CompoundNBT) list.get(i) : new CompoundNBT();
    }

    @Override
    public byte getId() {
        return 9;
    }

    byte elementType() {
        return list.isEmpty() ? 0 : list.get(0).getId();
    }

    @Override
    public void write(DataOutput out) throws IOException {
        out.writeByte(elementType());
        out.writeInt(list.size());
        for (INBT tag : list) {
            tag.write(out);
        }
    }

    static ListNBT readList(DataInput in) throws IOException {
        byte type = in.readByte();
        ListNBT list = new ListNBT();
        for (int n = in.readInt(); n > 0; n--) {
            list.add(read(type, in));
        }
        return list;
    }

    @Override
    public ListNBT func_74737_b() {
        ListNBT copy = new ListNBT();
        list.forEach(tag -> copy.add(tag.func_74737_b()));
        return copy;
    }

    @Override
    public String toString() {
        return list.toString();
    }
}
