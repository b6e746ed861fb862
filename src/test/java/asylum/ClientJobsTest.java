/*
 * Drives the client-side handlers by posting Forge input and highlight events on the event bus.
 * Results are read from the server's null, from the client player's held null, or from the text
 * printed while drawing. Sneak scrolls move the selection and control scrolls change the place
 * count, and server-side changes reach the client over ticks of the host's server. The last test
 * checks that each packet's decoder reads back exactly what its encoder wrote.
 */
package asylum;

import static asylum.TestHost.cap;
import static asylum.TestHost.stack;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import asylum.capability.capabilitynull.CapabilityNull;
import asylum.container.simplenull.ContainerSimpleNull;
import asylum.network.CapabilityNullUpdatePacket;
import asylum.network.ChangeStockerQuantityPacket;
import asylum.network.MouseScrollPacket;

import java.time.Duration;
import java.util.function.BiConsumer;
import java.util.function.Function;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.matrix.MatrixStack;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;

import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.client.util.InputMappings;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraftforge.client.event.DrawHighlightEvent;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;

/** Scrolling, the placement preview and the inventory sync, from the events the client posts and the server's tick. */
class ClientJobsTest {
    /**
     * Key codes the tests set through InputMappings. MAC_CTRL acts as control only while
     * Minecraft.field_142025_a is true, as macControlKeysCountOnlyOnAMac shows.
     */
    private static final int CTRL = 341, MAC_CTRL = 343;
    private final TestHost host = new TestHost();
    private final Minecraft minecraft = Minecraft.func_71410_x();

    ClientJobsTest() throws Exception {
    }

    /**
     * Key state and the static flag are global, so they are reset after every test to stop one
     * test's keys from affecting the next.
     */
    @AfterEach
    void releaseKeys() {
        InputMappings.setKeyDown(CTRL, false);
        InputMappings.setKeyDown(MAC_CTRL, false);
        Minecraft.field_142025_a = false;
    }

    /**
     * Sets the client player's sneak flag and the control key, posts a scroll of the given delta,
     * and returns whether a handler cancelled the event. The tests expect cancellation exactly
     * when the scroll did something.
     */
    private boolean scroll(double delta, boolean sneak, boolean ctrl) {
        minecraft.field_71439_g.sneaking = sneak;
        InputMappings.setKeyDown(CTRL, ctrl);
        InputEvent.MouseScrollEvent event = new InputEvent.MouseScrollEvent(delta);
        MinecraftForge.EVENT_BUS.post(event);
        return event.isCanceled();
    }

    /**
     * The capability of the client player's held stack. Tests compare it with the server-side null
     * to see that changes were synced.
     */
    private CapabilityNull clientNull() {
        return cap(minecraft.field_71439_g.func_184614_ca());
    }

    @Test
    void sneakScrollMovesTheSelectionPastEmptySlots() {
        // Storage slot 1 is empty, so scrolling forward from 0 skips to 2, and scrolling back
        // returns to 0. A delta of 0.5 still counts as a full step forward.
        CapabilityNull simpleNull = cap(host.holdNull(stack(Items.COBBLESTONE, 5), ItemStack.field_190927_a, stack(Items.DIRT, 5), stack(Items.STONE, 5)));
        assertTrue(scroll(1, true, false));
        assertEquals(2, simpleNull.getSelectedSlot());
        scroll(-1, true, false);
        assertEquals(0, simpleNull.getSelectedSlot());
        scroll(0.5, true, false);
        assertEquals(2, simpleNull.getSelectedSlot());
    }

    @Test
    void ctrlScrollRaisesThePlaceCountOnTheServerAndTheClientsHeldNull() {
        ItemStack held = host.holdNull(stack(Items.COBBLESTONE, 5));
        cap(held).getInventory().setStackInSlot(0, new ItemStack(StartupCommon.itemUpgradeBuilder));
        // Sync first so the client sees the builder-equipped null before the scrolls are sent.
        host.player.syncInventory();
        assertTrue(scroll(1, false, true));
        scroll(0.5, false, true);
        // Two scrolls raise the count by 2 each, from 1 to 3 to 5. Both the server's null and the
        // client's held null must read 5.
        assertEquals(5, cap(held).getNumToPlace());
        assertEquals(5, clientNull().getNumToPlace());
    }

    @Test
    void bothKeysOrNeitherSendNothing() {
        ItemStack held = host.holdNull(stack(Items.COBBLESTONE, 5), stack(Items.DIRT, 5));
        cap(held).getInventory().setStackInSlot(0, new ItemStack(StartupCommon.itemUpgradeBuilder));
        // Sneak and control together, or neither, leave the event uncancelled and change neither
        // the selection nor the place count.
        assertFalse(scroll(1, true, true));
        assertFalse(scroll(1, false, false));
        assertEquals(0, cap(held).getSelectedSlot());
        assertEquals(1, cap(held).getNumToPlace());
    }

    @Test
    void sneakScrollOnAnEmptyNullLeavesTheSelection() {
        CapabilityNull simpleNull = cap(host.holdNull());
        simpleNull.setSelectedSlot(3);
        // On an empty null there is no filled slot to move to. The preemptive timeout stops the
        // test if the search for one never ends, and the selection must stay at 3.
        assertTimeoutPreemptively(Duration.ofSeconds(5), () -> scroll(1, true, false));
        assertTimeoutPreemptively(Duration.ofSeconds(5), () -> scroll(-1, true, false));
        assertEquals(3, simpleNull.getSelectedSlot());
    }

    @Test
    void macControlKeysCountOnlyOnAMac() {
        ItemStack held = host.holdNull(stack(Items.COBBLESTONE, 5));
        cap(held).getInventory().setStackInSlot(0, new ItemStack(StartupCommon.itemUpgradeBuilder));
        InputMappings.setKeyDown(MAC_CTRL, true);
        // MAC_CTRL alone leaves the count at 1 while the flag is false. Once the flag is set, the
        // same key acts as control and raises the count to 3.
        scroll(1, false, false);
        assertEquals(1, cap(held).getNumToPlace());
        Minecraft.field_142025_a = true;
        scroll(1, false, false);
        assertEquals(3, cap(held).getNumToPlace());
    }

    /**
     * Posts a highlight event for the target and returns what the preview printed, one line per
     * block drawn.
     */
    private String highlight(RayTraceResult target) {
        return TestHost.printed(() -> MinecraftForge.EVENT_BUS.post(new DrawHighlightEvent(target, new MatrixStack())));
    }

    @Test
    void previewDrawsABlockAtEachPlacement() {
        ItemStack held = host.holdNull(stack(Items.COBBLESTONE, 5));
        cap(held).getInventory().setStackInSlot(0, new ItemStack(StartupCommon.itemUpgradeBuilder));
        cap(held).incNumToPlace();
        host.server.world.setBlock(new BlockPos(0, 63, 3), Blocks.STONE.func_176223_P());
        // One builder and one increment give a count of 3. The tick lets the server's state reach
        // the client before the preview reads it.
        host.server.tick();
        BlockRayTraceResult onTop = new BlockRayTraceResult(new Vector3d(0.5, 64, 3.5), Direction.UP, new BlockPos(0, 63, 3), false);
        String drawn = highlight(onTop);
        // Blocks at x 0, -1 and 1 on y 64, z 3 are drawn in that order. Each printed position is
        // the block's coordinate less 0.505 on x and z and less 64.005 on y, so x 1 prints 0.495.
        assertEquals("block cobblestone at -0.505, -0.005, 2.495\nblock cobblestone at -1.505, -0.005, 2.495\nblock cobblestone at 0.495, -0.005, 2.495\n", drawn);
        // Dirt at (1, 64, 3) blocks that placement, so only the other two blocks are previewed.
        host.server.world.setBlock(new BlockPos(1, 64, 3), Blocks.DIRT.func_176223_P());
        drawn = highlight(onTop);
        assertEquals("block cobblestone at -0.505, -0.005, 2.495\nblock cobblestone at -1.505, -0.005, 2.495\n", drawn);
    }

    @Test
    void previewDrawsNothingWithoutABlockTargetOrTheNullInHand() {
        host.holdNull(stack(Items.COBBLESTONE, 5));
        BlockRayTraceResult onBlock = new BlockRayTraceResult(new Vector3d(0.5, 64, 3.5), Direction.UP, new BlockPos(0, 63, 3), false);
        // A result whose type is MISS, meaning no block is targeted, must draw nothing.
        assertEquals("", highlight(new RayTraceResult() {
            @Override
            public Type func_216346_c() {
                return Type.MISS;
            }
        }));
        // With plain cobblestone in hand instead of the null, a real block target also draws
        // nothing.
        minecraft.field_71439_g.func_184611_a(Hand.MAIN_HAND, stack(Items.COBBLESTONE, 5));
        assertEquals("", highlight(onBlock));
    }

    @Test
    void serverChangesReachTheClientsHeldNullOnTheNextTick() {
        ItemStack held = host.holdNull(stack(Items.COBBLESTONE, 5), stack(Items.DIRT, 5));
        // tryTake adds the 7 dirt to the 5 already held, and selecting slot 1 makes the dirt the
        // selected item. After one tick the client's copy must read 12 dirt.
        cap(held).tryTake(stack(Items.DIRT, 7));
        cap(held).setSelectedSlot(1);
        host.server.tick();
        assertEquals("12 minecraft:dirt", clientNull().getSelectedItem().toString());
    }

    @Test
    void withTheGuiOpenTheUpdatePacketReachesTheClientsContainer() {
        ItemStack held = host.holdNull(stack(Items.COBBLESTONE, 5));
        host.player.sneaking = true;
        // A sneak use opens the null's container. The first tick opens it on the client; the
        // second carries the new selection into the client container's own capability.
        held.func_77973_b().func_77659_a(host.server.world, host.player, Hand.MAIN_HAND);
        host.server.tick();
        cap(held).setSelectedSlot(6);
        host.server.tick();
        assertEquals(6, ((ContainerSimpleNull) minecraft.field_71439_g.field_71070_bA).oCapabilityNull.orElse(null).getSelectedSlot());
    }

    /**
     * Encodes the packet, decodes a new one from the same buffer, and encodes that into a second
     * buffer. ByteBufUtil.getBytes copies without moving the reader index, so the decoder reads
     * from the start. Equal bytes show the decoder reads every field the encoder writes, in the
     * same order.
     */
    private static <M> void assertRoundTrip(M packet, Function<PacketBuffer, M> decoder, BiConsumer<M, PacketBuffer> encoder) {
        ByteBuf first = Unpooled.buffer(), second = Unpooled.buffer();
        encoder.accept(packet, new PacketBuffer(first));
        byte[] bytes = ByteBufUtil.getBytes(first);
        encoder.accept(decoder.apply(new PacketBuffer(first)), new PacketBuffer(second));
        assertArrayEquals(bytes, ByteBufUtil.getBytes(second));
    }

    @Test
    void packetsReadTheirFieldsInTheOrderTheyWereWritten() {
        CapabilityNull simpleNull = cap(host.holdNull(stack(Items.COBBLESTONE, 5)));
        // A negative value and both boolean values are included, so sign and flag encoding are
        // covered too.
        assertRoundTrip(new MouseScrollPacket(-3, true, false, host.player), MouseScrollPacket::new, MouseScrollPacket::encode);
        assertRoundTrip(new ChangeStockerQuantityPacket(-1, 7, host.player), ChangeStockerQuantityPacket::new, ChangeStockerQuantityPacket::encode);
        assertRoundTrip(new CapabilityNullUpdatePacket(simpleNull, host.player), CapabilityNullUpdatePacket::new, CapabilityNullUpdatePacket::encode);
    }
}
