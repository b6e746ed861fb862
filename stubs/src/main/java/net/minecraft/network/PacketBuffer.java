// Stand-in for the host (see README): packet data over a netty ByteBuf, with tags and stacks in binary form.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import javax.annotation.Nullable;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;

public class PacketBuffer {
    private final ByteBuf buf;

    public PacketBuffer(ByteBuf buf) {
        this.buf = buf;
    }

    public void writeInt(int value) {
        buf.writeInt(value);
    }

    public int readInt() {
        return buf.readInt();
    }

    public void writeByte(int value) {
        buf.writeByte(value);
    }

    public byte readByte() {
        return buf.readByte();
    }

    public void writeBoolean(boolean value) {
        buf.writeBoolean(value);
    }

    public boolean readBoolean() {
        return buf.readBoolean();
    }

    /** A tag, or a lone 0 for none. */
    public PacketBuffer func_150786_a(@Nullable CompoundNBT tag) {
        try {
            if (tag == null) {
                buf.writeByte(0);
            } else {
                buf.writeByte(10);
                tag.write(new ByteBufOutputStream(buf));
            }
            return this;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Nullable
    public CompoundNBT func_150793_b() {
        try {
            byte type = buf.readByte();
            // No size limit applies here; the real reader caps how many bytes a tag may take.
            return type == 0 ? null : (CompoundNBT) INBT.read(type, new ByteBufInputStream(buf));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Item, count and the item's share tag. */
    public PacketBuffer func_150788_a(ItemStack stack) {
        // The layout here (int count, item name as a string, then the tag) differs from the real
        // PacketBuffer's, which writes a presence boolean, a varint item id and a byte count, so
        // both ends must use this class.
        writeInt(stack.func_190916_E());
        if (!stack.func_190926_b()) {
            writeString(Registry.field_212630_s.func_177774_c(stack.func_77973_b()).toString());
            func_150786_a(stack.func_77973_b().getShareTag(stack));
        }
        return this;
    }

    /** A new stack, given the share tag through readShareTag. */
    public ItemStack func_150791_c() {
        int count = readInt();
        if (count <= 0) {
            return ItemStack.field_190927_a;
        }
        Item item = Registry.field_212630_s.func_82594_a(new ResourceLocation(readString()));
        ItemStack stack = new ItemStack(item, count);
        item.readShareTag(stack, func_150793_b());
        return stack;
    }

    private void writeString(String s) {
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        writeInt(bytes.length);
        buf.writeBytes(bytes);
    }

    private String readString() {
        byte[] bytes = new byte[readInt()];
        buf.readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
