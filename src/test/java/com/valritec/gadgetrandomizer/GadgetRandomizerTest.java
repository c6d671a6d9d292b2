package com.valritec.gadgetrandomizer;

import static com.valritec.gadgetrandomizer.setup.RandomizerComponents.*;
import static net.minecraft.world.level.block.Blocks.*;
import static org.junit.jupiter.api.Assertions.*;

import com.direwolf20.buildinggadgets2.client.screen.ModeRadialMenu;
import com.direwolf20.buildinggadgets2.common.blocks.RenderBlock;
import com.direwolf20.buildinggadgets2.common.items.*;
import com.direwolf20.buildinggadgets2.util.context.ItemActionContext;
import com.direwolf20.buildinggadgets2.util.datatypes.StatePos;
import com.valritec.gadgetrandomizer.client.RandomizeToggleButton;
import com.valritec.gadgetrandomizer.common.HotbarRandomizer;
import com.valritec.gadgetrandomizer.network.*;

import java.io.*;
import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.fml.loading.Launcher;
import net.neoforged.neoforge.network.PacketDistributor;

import org.junit.jupiter.api.*;

class GadgetRandomizerTest {
    private static final BlockState STAIRS = OAK_STAIRS.defaultBlockState().setValue(HALF, "top").setValue(HORIZONTAL_FACING, "east");

    @BeforeAll
    static void start() throws Exception {
        assertThrows(IllegalStateException.class, RANDOMIZE_CHANCE::get);
        Launcher.loadMods();
    }

    /** Holds the gadget in hotbar slot 8, after the blocks; enabled means at chance 99. */
    private static ItemStack hold(BaseGadget gadget, boolean enabled, Block... hotbar) {
        final Player player = Minecraft.getInstance().player = new Player();
        for (int slot = 0; slot < hotbar.length; slot++) {
            player.getInventory().setItem(slot, new ItemStack(new BlockItem(hotbar[slot])));
        }
        final ItemStack stack = new ItemStack(gadget);
        player.getInventory().selected = 8;
        player.getInventory().setItem(8, stack);
        if (enabled) {
            toggle(stack);
            setChance(stack, 99);
        }
        return stack;
    }

    private static List<AbstractWidget> openMenu() {
        final ModeRadialMenu menu = new ModeRadialMenu();
        menu.init(Minecraft.getInstance(), 320, 240);
        return menu.children();
    }

    private static void click(AbstractWidget slider, int chance) {
        slider.mouseClicked(slider.getX() + (chance - 1) * (slider.getWidth() - 1.0) / 98, slider.getY(), 0);
    }

    private static List<BlockState> randomize(ItemStack gadget, BlockState source) {
        final ArrayList<StatePos> list = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            list.add(new StatePos(source, new BlockPos(i, 0, 0)));
        }
        HotbarRandomizer.randomize(list, new Level(1), Minecraft.getInstance().player, gadget, new BlockPos(0, 0, 0));
        return list.stream().map(entry -> entry.state).toList();
    }

    /** On a stone layer, with a furnace in the hotbar, the 3x3 built or exchanged holds the gadget's state or furnaces facing its way. */
    private static void assertRandomizedUse(BaseGadget gadget, int layer) {
        gadget.blockState = STAIRS;
        final ItemStack stack = hold(gadget, true, FURNACE);
        final Level level = new Level(1);
        final Set<BlockState> states = new HashSet<>();
        for (int i = 0; i < 9; i++) {
            level.setBlockAndUpdate(new BlockPos(i % 3 - 1, 0, i / 3 - 1), STONE.defaultBlockState());
        }
        gadget.onAction(new ItemActionContext(new BlockPos(0, 0, 0), level, Minecraft.getInstance().player, stack));
        for (int i = 0; i < 9; i++) {
            states.add(level.getBlockState(new BlockPos(i % 3 - 1, layer, i / 3 - 1)));
        }
        final BlockState furnace = FURNACE.defaultBlockState().setValue(HORIZONTAL_FACING, "east");
        assertTrue(states.contains(furnace) && Set.of(STAIRS, furnace).containsAll(states));
    }

    @Test
    void startRegistersComponentsAndPayloadHandlers() {
        RANDOMIZE_ENABLED.get();
        PacketDistributor.sendToServer(new ToggleRandomizePayload());
        PacketDistributor.sendToServer(new SetChancePayload(40));
    }

    @Test
    void radialMenuControlsForBuildingAndExchangingGadgetsOnly() {
        for (BaseGadget gadget : new BaseGadget[] {new GadgetBuilding(), new GadgetExchanger()}) {
            final ItemStack stack = hold(gadget, false);
            openMenu();
            final List<AbstractWidget> widgets = openMenu();
            assertTrue(widgets.size() == 2 && widgets.get(0) instanceof RandomizeToggleButton && !widgets.get(1).visible);
            click(widgets.get(1), 30);
            assertFalse(stack.has(RANDOMIZE_CHANCE));
            widgets.get(0).mouseClicked(widgets.get(0).getX(), widgets.get(0).getY(), 0);
            assertTrue(widgets.get(1).visible && widgets.get(1).active);
        }
        hold(new BaseGadget() {
        }, false);
        assertTrue(openMenu().isEmpty());
    }

    @Test
    void toggleButtonBeepsFlipsBeforeItsCallbackAndTintsItsDieFace() {
        final GuiGraphics[] drawn = {new GuiGraphics(24, 24), new GuiGraphics(24, 24)};
        final RandomizeToggleButton[] button = new RandomizeToggleButton[1];
        button[0] = new RandomizeToggleButton(0, 0, null, false, () -> button[0].playDownSound(Minecraft.getInstance().getSoundManager()));
        button[0].render(drawn[0], 30, 30, 0);
        final PrintStream out = System.out;
        final ByteArrayOutputStream sounds = new ByteArrayOutputStream();
        System.setOut(new PrintStream(sounds));
        button[0].mouseClicked(1, 1, 0);
        System.setOut(out);
        button[0].render(drawn[1], 30, 30, 0);
        assertEquals("sound buildinggadgets2:beep pitch 1.0\nsound buildinggadgets2:beep pitch 0.6\n", sounds.toString());
        assertEquals(0xFFD8D8D8, drawn[0].image.getRGB(4, 4));
        assertEquals(0xFF66FF66, drawn[1].image.getRGB(4, 4));
    }

    @Test
    void toggleClicksFlipRandomizingOnTheServerSeedingTheDefaultChanceOnlyOnce() {
        final ItemStack gadget = hold(new GadgetBuilding(), false);
        final AbstractWidget toggle = openMenu().get(0);
        toggle.mouseClicked(toggle.getX(), toggle.getY(), 0);
        assertTrue(isEnabled(gadget));
        assertEquals(50, getChance(gadget));
        setChance(gadget, 30);
        toggle.mouseClicked(toggle.getX(), toggle.getY(), 0);
        assertFalse(isEnabled(gadget));
        toggle.mouseClicked(toggle.getX(), toggle.getY(), 0);
        assertEquals(30, getChance(gadget));
    }

    @Test
    void sliderSetsTheChanceOnTheServerOnlyWhenItsWholeValueChanges() {
        final ItemStack gadget = hold(new GadgetExchanger(), true);
        final AbstractWidget slider = openMenu().get(1);
        click(slider, 40);
        assertEquals(40, getChance(gadget));
        setChance(gadget, 70);
        click(slider, 40);
        assertEquals(70, getChance(gadget));
    }

    @Test
    void buildTakesRandomHotbarBlocks() {
        assertRandomizedUse(new GadgetBuilding(), 1);
    }

    @Test
    void exchangeTakesRandomHotbarBlocks() {
        assertRandomizedUse(new GadgetExchanger(), 0);
    }

    @Test
    void chanceIsClampedOnSetAndOnRead() {
        final ItemStack gadget = hold(new GadgetBuilding(), false);
        PacketDistributor.sendToServer(new SetChancePayload(-5));
        assertEquals(1, gadget.getOrDefault(RANDOMIZE_CHANCE, 0));
        gadget.set(RANDOMIZE_CHANCE, 500);
        assertEquals(99, getChance(gadget));
    }

    @Test
    void payloadsLeaveAnyOtherHeldItemAlone() {
        final ItemStack other = hold(new BaseGadget() {
        }, false);
        PacketDistributor.sendToServer(new ToggleRandomizePayload());
        PacketDistributor.sendToServer(new SetChancePayload(40));
        assertFalse(other.has(RANDOMIZE_ENABLED) || other.has(RANDOMIZE_CHANCE));
    }

    @Test
    void paletteLeavesOutAirFluidsRenderBlocksOtherItemsAndSlotsPastTheHotbar() {
        final ItemStack gadget = hold(new GadgetBuilding(), true, AIR, WATER, new RenderBlock());
        Minecraft.getInstance().player.getInventory().setItem(3, new ItemStack(new Item()));
        Minecraft.getInstance().player.getInventory().setItem(9, new ItemStack(new BlockItem(STONE)));
        assertEquals(Set.of(STAIRS), Set.copyOf(randomize(gadget, STAIRS)));
    }

    @Test
    void substitutesTakeTheOriginalsFacingAndHalfOnlyWhereAllowed() {
        final BlockState stoneStairs = STONE_STAIRS.defaultBlockState().setValue(HALF, "top").setValue(HORIZONTAL_FACING, "east");
        assertTrue(randomize(hold(new GadgetBuilding(), true, STONE_STAIRS), STAIRS).contains(stoneStairs));
        final BlockState facingUp = DISPENSER.defaultBlockState().setValue(FACING, "up");
        assertTrue(randomize(hold(new GadgetBuilding(), true, FURNACE), facingUp).contains(FURNACE.defaultBlockState()));
    }

    @Test
    void substituteThatCantSurviveOrIsInvalidKeepsTheOriginal() {
        assertEquals(Set.of(STAIRS), Set.copyOf(randomize(hold(new GadgetBuilding(), true, TORCH, BEDROCK), STAIRS)));
    }

    @Test
    void disabledGadgetAndAirEntriesAreUntouched() {
        assertEquals(Set.of(STAIRS), Set.copyOf(randomize(hold(new GadgetBuilding(), false, STONE), STAIRS)));
        final BlockState air = AIR.defaultBlockState();
        assertEquals(Set.of(air), Set.copyOf(randomize(hold(new GadgetBuilding(), true, STONE), air)));
    }
}
