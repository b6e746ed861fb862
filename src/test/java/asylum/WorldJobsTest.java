/*
 * Each test sets up blocks, dropped items or stocker targets in the host's world, lets the item's
 * use or a server tick act, and then checks the blocks, entities and counts in the null and the
 * main inventory. Placement comes from using the held stack on a block. Pickup, the magnet and the
 * stocker run on server ticks, or as an item joins the world. The last test writes the null's
 * stack to NBT and reads a new stack back from it.
 */
package asylum;

import static asylum.TestHost.cap;
import static asylum.TestHost.stack;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import asylum.capability.capabilitynull.CapabilityNull;
import asylum.capability.capabilitystocker.CapabilityStocker;

import org.junit.jupiter.api.Test;

import net.minecraft.block.Blocks;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.inventory.container.PlayerContainer;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

/** Placing, pickup, the magnet, the stocker's top-up and keeping a null's contents, each from where the host starts it. */
class WorldJobsTest {
    private final TestHost host = new TestHost();
    private final World world = host.server.world;

    WorldJobsTest() throws Exception {
    }

    /**
     * Puts stone at pos and uses the held stack on its top face. The hit vector is fixed at (0.5,
     * 64, 3.5), which fits the (0, 63, 3) that every caller passes.
     */
    private ActionResultType useOnTopOf(BlockPos pos) {
        world.setBlock(pos, Blocks.STONE.func_176223_P());
        return host.player.func_184614_ca().func_196084_a(new ItemUseContext(host.player, Hand.MAIN_HAND, new BlockRayTraceResult(new Vector3d(0.5, 64, 3.5), Direction.UP, pos, false)));
    }

    /**
     * Spawns an item entity at (x, 64, z) and adds it to the world, which is also when the magnet
     * may take it on joining.
     */
    private ItemEntity drop(ItemStack stack, double x, double z) {
        ItemEntity item = new ItemEntity(world, x, 64, z, stack);
        world.addEntity(item);
        return item;
    }

    /**
     * Makes a stocker whose target slot 0 holds the given stack.
     */
    private static ItemStack stocker(ItemStack target) {
        ItemStack stocker = new ItemStack(StartupCommon.itemUpgradeStocker);
        stocker.getCapability(CapabilityStocker.CAPABILITY_STOCKER).orElse(null).setStackInSlot(0, target);
        return stocker;
    }

    @Test
    void placesTheSelectedItemBesideTheClickedFaceAndTakesOne() {
        ItemStack simpleNull = host.holdNull(stack(Items.COBBLESTONE, 10));
        // The block goes on the clicked top face at (0, 64, 3), and one of the selected 10 is
        // used.
        useOnTopOf(new BlockPos(0, 63, 3));
        assertEquals(Blocks.COBBLESTONE, world.getBlockState(new BlockPos(0, 64, 3)).block);
        assertEquals(9, cap(simpleNull).getSelectedItem().func_190916_E());
    }

    @Test
    void buildersPlaceARowAcrossThePlayersFacing() {
        ItemStack simpleNull = host.holdNull(stack(Items.COBBLESTONE, 10));
        cap(simpleNull).getInventory().setStackInSlot(0, new ItemStack(StartupCommon.itemUpgradeBuilder));
        // One builder and one increment give a count of 3. The row runs x -1 to 1 and uses 3 of
        // the 10, leaving 7.
        cap(simpleNull).incNumToPlace();
        useOnTopOf(new BlockPos(0, 63, 3));
        for (int x = -1; x <= 1; x++) {
            assertEquals(Blocks.COBBLESTONE, world.getBlockState(new BlockPos(x, 64, 3)).block);
        }
        assertEquals(7, cap(simpleNull).getSelectedItem().func_190916_E());
    }

    @Test
    void emptySelectionOrBlockedTargetFails() {
        host.holdNull();
        // Use fails with nothing selected, and also when the spot above is taken. In that case the
        // dirt stays and nothing is placed.
        assertEquals(ActionResultType.FAIL, useOnTopOf(new BlockPos(0, 63, 3)));
        host.holdNull(stack(Items.COBBLESTONE, 10));
        world.setBlock(new BlockPos(0, 64, 3), Blocks.DIRT.func_176223_P());
        assertEquals(ActionResultType.FAIL, useOnTopOf(new BlockPos(0, 63, 3)));
        assertEquals(Blocks.DIRT, world.getBlockState(new BlockPos(0, 64, 3)).block);
    }

    @Test
    void pickupOfAHeldKindGoesIntoTheNullAndOthersIntoTheInventory() {
        ItemStack simpleNull = host.holdNull(stack(Items.COBBLESTONE, 10));
        ItemEntity cobble = drop(stack(Items.COBBLESTONE, 5), 0.5, 0.5);
        ItemEntity dirt = drop(stack(Items.DIRT, 3), 0.5, 0.5);
        // One tick picks up both drops. Cobblestone, a kind the null holds, raises it to 15; dirt
        // goes to main slot 1 because slot 0 holds the null.
        host.server.tick();
        assertEquals(15, cap(simpleNull).getSelectedItem().func_190916_E());
        assertFalse(world.entities.contains(cobble) || world.entities.contains(dirt));
        assertEquals(3, host.player.field_71071_by.field_70462_a.get(1).func_190916_E());
        assertEquals(Items.DIRT, host.player.field_71071_by.field_70462_a.get(1).func_77973_b());
    }

    @Test
    void pickupPastTheLimitIsVoided() {
        // With 630 of a 640 limit, only 10 of the 64 fit. The entity still goes away, and the
        // other 54 reach neither the null nor the inventory.
        ItemStack simpleNull = host.holdNull(stack(Items.COBBLESTONE, 630));
        ItemEntity cobble = drop(stack(Items.COBBLESTONE, 64), 0.5, 0.5);
        host.server.tick();
        assertEquals(640, cap(simpleNull).getSelectedItem().func_190916_E());
        assertFalse(world.entities.contains(cobble));
        assertTrue(host.player.field_71071_by.field_70462_a.get(1).func_190926_b());
    }

    @Test
    void magnetPullsAWantedItemInOverTicksButNotWhileSneaking() {
        ItemStack simpleNull = host.holdNull(stack(Items.COBBLESTONE, 10));
        ItemEntity cobble = drop(stack(Items.COBBLESTONE, 4), 3.5, 0.5);
        cap(simpleNull).getInventory().setStackInSlot(0, new ItemStack(StartupCommon.itemUpgradeMagnet));
        host.player.sneaking = true;
        // While sneaking, a tick leaves the drop at x 3.5. Without sneaking, each tick moves it
        // closer, and within 20 more ticks it is collected: 10 + 4 = 14.
        host.server.tick();
        assertEquals(3.5, cobble.func_226277_ct_());
        host.player.sneaking = false;
        host.server.tick();
        assertTrue(cobble.func_226277_ct_() < 3.5);
        for (int i = 0; i < 20; i++) {
            host.server.tick();
        }
        assertFalse(world.entities.contains(cobble));
        assertEquals(14, cap(simpleNull).getSelectedItem().func_190916_E());
    }

    @Test
    void magnetTakesAnItemAsItJoinsOnlyWhereTheChunksAreLoaded() {
        ItemStack simpleNull = host.holdNull(stack(Items.COBBLESTONE, 10));
        cap(simpleNull).getInventory().setStackInSlot(0, new ItemStack(StartupCommon.itemUpgradeMagnet));
        // The drop at x 1.5 is taken as it is added, so it never enters the entity list: 10 + 2 =
        // 12.
        assertFalse(world.entities.contains(drop(stack(Items.COBBLESTONE, 2), 1.5, 0.5)));
        assertEquals(12, cap(simpleNull).getSelectedItem().func_190916_E());
        // After the player moves to x 1000.5, a drop beside them stays in the world and the count
        // stays at 12.
        host.player.setPosition(1000.5, 64, 0.5);
        assertTrue(world.entities.contains(drop(stack(Items.COBBLESTONE, 2), 1001.5, 0.5)));
        assertEquals(12, cap(simpleNull).getSelectedItem().func_190916_E());
    }

    @Test
    void stockerTopsThePlayerUpOnEveryTenthTickWithTheirInventoryOpen() {
        ItemStack simpleNull = host.holdNull(stack(Items.COBBLESTONE, 100));
        cap(simpleNull).getInventory().setStackInSlot(0, stocker(stack(Items.COBBLESTONE, 32)));
        host.player.field_71071_by.field_70462_a.set(1, stack(Items.COBBLESTONE, 20));
        // After setting time 9, the first tick leaves slot 1 at 20 and the next tops it up to the
        // 32 target, taking 12 from the null's 100 to leave 88.
        world.setGameTime(9);
        host.server.tick();
        assertEquals(20, host.player.field_71071_by.field_70462_a.get(1).func_190916_E());
        host.server.tick();
        assertEquals(32, host.player.field_71071_by.field_70462_a.get(1).func_190916_E());
        assertEquals(88, cap(simpleNull).getSelectedItem().func_190916_E());
        host.player.field_71071_by.field_70462_a.get(1).func_190920_e(20);
        for (int i = 2; i < 36; i++) {
            host.player.field_71071_by.field_70462_a.set(i, stack(Items.STONE, 64));
        }
        // Target 70 is more than the 64 slot 1 can hold, and the rest of the inventory is full of
        // stone. The slot is only filled to 64, taking 44 from 88 to leave 44.
        cap(simpleNull).getInventory().setStackInSlot(0, stocker(stack(Items.COBBLESTONE, 70)));
        world.setGameTime(10);
        host.server.tick();
        assertEquals(64, host.player.field_71071_by.field_70462_a.get(1).func_190916_E());
        assertEquals(44, cap(simpleNull).getSelectedItem().func_190916_E());
        host.player.field_71071_by.field_70462_a.get(1).func_190920_e(20);
        host.player.sneaking = true;
        // Opening the null's container replaces the player's own container. At time 20 the tick
        // then tops up nothing.
        simpleNull.func_77973_b().func_77659_a(world, host.player, Hand.MAIN_HAND);
        host.player.sneaking = false;
        assertFalse(host.player.field_71070_bA instanceof PlayerContainer);
        world.setGameTime(20);
        host.server.tick();
        assertEquals(20, host.player.field_71071_by.field_70462_a.get(1).func_190916_E());
    }

    @Test
    void nullContentsUpgradesAndStockerTargetsSurviveSavingAndLoading() {
        // Stores 640 cobblestone, 300 tagged dirt, a slots upgrade and a stocker with a 32
        // cobblestone target, then writes the stack to NBT and builds a new one from it. The
        // loaded capability must keep counts above 64, the tag, the second row, the selection and
        // the stocker's own target.
        ItemStack simpleNull = host.holdNull(stack(Items.COBBLESTONE, 640), stack(Items.DIRT, 300));
        CompoundNBT name = new CompoundNBT();
        // The tag on the dirt checks that tags on stored stacks are kept too.
        name.func_74778_a("Name", "Soil");
        cap(simpleNull).getInventory().getStackInSlot(5).func_77982_d(name);
        cap(simpleNull).getInventory().setStackInSlot(0, new ItemStack(StartupCommon.itemUpgradeSlots));
        cap(simpleNull).getInventory().setStackInSlot(1, stocker(stack(Items.COBBLESTONE, 32)));
        cap(simpleNull).setSelectedSlot(1);
        CapabilityNull loaded = cap(ItemStack.func_199557_a(simpleNull.func_77955_b(new CompoundNBT())));
        assertEquals("640 minecraft:cobblestone", loaded.getInventory().getStackInSlot(4).toString());
        assertEquals("300 minecraft:dirt", loaded.getSelectedItem().toString());
        assertEquals(name, loaded.getSelectedItem().func_77978_p());
        assertEquals(2, loaded.getRows());
        assertEquals(StartupCommon.itemUpgradeSlots, loaded.getInventory().getStackInSlot(0).func_77973_b());
        CapabilityStocker targets = loaded.getInventory().getStackInSlot(1).getCapability(CapabilityStocker.CAPABILITY_STOCKER).orElse(null);
        assertEquals("32 minecraft:cobblestone", targets.getStackInSlot(0).toString());
    }
}
