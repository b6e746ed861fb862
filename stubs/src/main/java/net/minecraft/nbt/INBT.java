// Stand-in for the host (see README): a tag, with the value tags the mod writes and a binary form.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public abstract class INBT {
    public abstract byte getId();

    public abstract void write(DataOutput out) throws IOException;

    public abstract INBT func_74737_b();

    public static INBT read(byte id, DataInput in) throws IOException {
        switch (id) {
            case 1: return new Value(id, in.readByte());
            case 3: return new Value(id, in.readInt());
            case 8: return new Value(id, in.readUTF());
            case 9: return ListNBT.readList(in);
            case 10: return CompoundNBT.readCompound(in);
            // The game also reads short, long, float, double and array tags; those ids fail here.
            default: throw new IOException("unknown tag type " + id);
        }
    }

    @Override
    public boolean equals(Object o) {
        // The game compares tag type and contents; here two tags are equal when their text forms
        // match.
        return o instanceof INBT && o.toString().equals(toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    /** A byte (1), int (3) or string (8) tag. */
    static class Value extends INBT {
        private final byte id;
        final Object value;

        Value(byte id, Object value) {
            this.id = id;
            this.value = value;
        }

        @Override
        public byte getId() {
            return id;
        }

        @Override
        public void write(DataOutput out) throws IOException {
            if (id == 1) {
                out.writeByte((Byte) value);
            } else if (id == 3) {
                out.writeInt((Integer) value);
            } else {
                out.writeUTF((String) value);
            }
        }

        @Override
        public INBT func_74737_b() {
            return this;
        }

        @Override
        public String toString() {
            return id == 8 ? "\"" + value + "\"" : value + (id == 1 ? "b" : "");
        }
    }
}
