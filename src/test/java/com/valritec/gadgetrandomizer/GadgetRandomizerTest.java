package com.valritec.gadgetrandomizer;

import static com.valritec.gadgetrandomizer.setup.RandomizerComponents.*;
import static net.minecraft.world.level.block.Blocks.*;
import static net.neoforged.fml.loading.Launcher.*;
import static org.junit.jupiter.api.Assertions.*;

import com.direwolf20.buildinggadgets2.client.screen.ModeRadialMenu;
import com.direwolf20.buildinggadgets2.client.screen.widgets.IncrementalSliderWidget;
import com.direwolf20.buildinggadgets2.common.blocks.RenderBlock;
import com.direwolf20.buildinggadgets2.common.items.*;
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
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.network.PacketDistributor;

import org.junit.jupiter.api.*;

class GadgetRandomizerTest {
    private static final BlockState STAIRS = OAK_STAIRS.defaultBlockState().setValue(HALF, "top").setValue(HORIZONTAL_FACING, "east");

    @BeforeAll
    static void start() throws Exception {
        assertThrows(IllegalStateException.class, RANDOMIZE_CHANCE::get);
        loadMods();
    }

    /** Randomizing on, at chance 99. */
    private static ItemStack enabled(ItemStack gadget) {
        toggle(gadget);
        setChance(gadget, 99);
        return gadget;
    }

    private static List<AbstractWidget> widgets() {
        return openMenu().children();
    }

    private static Set<BlockState> randomize(ItemStack gadget, BlockState source) {
        final ArrayList<StatePos> list = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            list.add(new StatePos(source, new BlockPos(i, 0, 0)));
        }
        HotbarRandomizer.randomize(list, new Level(1), Minecraft.getInstance().player, gadget, new BlockPos(0, 0, 0));
        return list.stream().map(entry -> entry.state).collect(HashSet::new, Set::add, Set::addAll);
    }

    /** With a furnace in the hotbar, what the gadget builds or exchanges is its own state or a furnace facing its way. */
    private static void assertRandomizedUse(BaseGadget gadget) {
        gadget.blockState = STAIRS;
        enabled(hold(gadget, FURNACE));
        final Set<BlockState> states = new HashSet<>(use(gadget).values());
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
            final ItemStack stack = hold(gadget);
            final ModeRadialMenu menu = openMenu();
            menu.init(Minecraft.getInstance(), 400, 300);
            final List<AbstractWidget> widgets = menu.children();
            assertTrue(widgets.size() == 2 && widgets.get(0) instanceof RandomizeToggleButton && !widgets.get(1).visible);
            click((IncrementalSliderWidget) widgets.get(1), 30);
            assertFalse(stack.has(RANDOMIZE_CHANCE));
            widgets.get(0).mouseClicked(widgets.get(0).getX(), widgets.get(0).getY(), 0);
            assertTrue(widgets.get(1).visible && widgets.get(1).active);
        }
        hold(new BaseGadget() {
        });
        assertTrue(widgets().isEmpty());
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
        final ItemStack gadget = hold(new GadgetBuilding());
        final AbstractWidget toggle = widgets().get(0);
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
        final ItemStack gadget = enabled(hold(new GadgetExchanger()));
        final IncrementalSliderWidget slider = (IncrementalSliderWidget) widgets().get(1);
        click(slider, 40);
        assertEquals(40, getChance(gadget));
        setChance(gadget, 70);
        click(slider, 40);
        assertEquals(70, getChance(gadget));
    }

    @Test
    void buildTakesRandomHotbarBlocks() {
        assertRandomizedUse(new GadgetBuilding());
    }

    @Test
    void exchangeTakesRandomHotbarBlocks() {
        assertRandomizedUse(new GadgetExchanger());
    }

    @Test
    void chanceIsClampedOnSetAndOnRead() {
        final ItemStack gadget = hold(new GadgetBuilding());
        PacketDistributor.sendToServer(new SetChancePayload(-5));
        assertEquals(1, gadget.getOrDefault(RANDOMIZE_CHANCE, 0));
        gadget.set(RANDOMIZE_CHANCE, 500);
        assertEquals(99, getChance(gadget));
    }

    @Test
    void payloadsLeaveAnyOtherHeldItemAlone() {
        final ItemStack other = hold(new BaseGadget() {
        });
        PacketDistributor.sendToServer(new ToggleRandomizePayload());
        PacketDistributor.sendToServer(new SetChancePayload(40));
        assertFalse(other.has(RANDOMIZE_ENABLED) || other.has(RANDOMIZE_CHANCE));
    }

    @Test
    void paletteLeavesOutAirFluidsRenderBlocksOtherItemsAndSlotsPastTheHotbar() {
        final ItemStack gadget = enabled(hold(new GadgetBuilding(), AIR, WATER, new RenderBlock()));
        Minecraft.getInstance().player.getInventory().setItem(3, new ItemStack(new Item()));
        Minecraft.getInstance().player.getInventory().setItem(9, new ItemStack(new BlockItem(STONE)));
        assertEquals(Set.of(STAIRS), randomize(gadget, STAIRS));
    }

    @Test
    void substitutesTakeTheOriginalsFacingAndHalfOnlyWhereAllowed() {
        final BlockState stoneStairs = STONE_STAIRS.defaultBlockState().setValue(HALF, "top").setValue(HORIZONTAL_FACING, "east");
        assertTrue(randomize(enabled(hold(new GadgetBuilding(), STONE_STAIRS)), STAIRS).contains(stoneStairs));
        final BlockState facingUp = DISPENSER.defaultBlockState().setValue(FACING, "up");
        assertTrue(randomize(enabled(hold(new GadgetBuilding(), FURNACE)), facingUp).contains(FURNACE.defaultBlockState()));
    }

    @Test
    void substituteThatCantSurviveOrIsInvalidKeepsTheOriginal() {
        assertEquals(Set.of(STAIRS), randomize(enabled(hold(new GadgetBuilding(), TORCH, BEDROCK)), STAIRS));
    }

    @Test
    void disabledGadgetAndAirEntriesAreUntouched() {
        assertEquals(Set.of(STAIRS), randomize(hold(new GadgetBuilding(), STONE), STAIRS));
        assertEquals(Set.of(AIR.defaultBlockState()), randomize(enabled(hold(new GadgetBuilding(), STONE)), AIR.defaultBlockState()));
    }
}
