package asylum;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import asylum.capability.capabilitynull.CapabilityNull;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.StandInStart;

/**
 * Starts a game through the stand-in's start and makes the stacks the tests use.
 */
public class TestHost {
    public final MinecraftServer server;
    public final ServerPlayerEntity player;

    public TestHost() throws Exception {
        server = StandInStart.start();
        player = server.player;
    }

    public static ItemStack stack(Item item, int count) {
        return new ItemStack(item, count);
    }

    public static CapabilityNull cap(ItemStack simpleNull) {
        return simpleNull.getCapability(CapabilityNull.CAPABILITY_NULL).orElse(null);
    }

    /** A new null, held in hotbar slot 0 on both sides, with the given stacks in its storage slots from 0 on. */
    public ItemStack holdNull(ItemStack... contents) {
        ItemStack simpleNull = new ItemStack(StartupCommon.itemSimpleNull);
        for (int i = 0; i < contents.length; i++) {
            cap(simpleNull).getInventory().setStackInSlot(i + 4, contents[i]);
        }
        player.field_71071_by.field_70462_a.set(0, simpleNull);
        player.field_71071_by.field_70461_c = 0;
        player.syncInventory();
        return simpleNull;
    }

    /** What the host printed while the action ran. */
    public static String printed(Runnable action) {
        PrintStream out = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setOut(new PrintStream(bytes, true));
        try {
            action.run();
        } finally {
            System.setOut(out);
        }
        return bytes.toString();
    }
}
