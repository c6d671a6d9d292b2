/*
 * Checks, with JUnit 5, an option that lets building and exchanging gadgets swap some placed
 * blocks for blocks from the player's hotbar. The tests work through the radial menu's toggle and
 * chance slider, through the toggle and set-chance packets, and through a gadget use whose placed
 * states are compared. Mods are loaded once before any test. The statically imported helpers hold
 * the gadget, open the menu and use the gadget against the stubbed game classes.
 */
package com.valritec.gadgetrandomizer;

import static com.valritec.gadgetrandomizer.setup.RandomizerComponents.*;
import static net.minecraft.world.level.block.Blocks.*;
import static net.neoforged.fml.loading.Launcher.*;
import static org.junit.jupiter.api.Assertions.*;

import com.direwolf20.buildinggadgets2.client.screen.ModeRadialMenu;
import com.direwolf20.buildinggadgets2.client.screen.widgets.IncrementalSliderWidget;
import com.direwolf20.buildinggadgets2.common.blocks.RenderBlock;
import com.direwolf20.buildinggadgets2.common.items.*;
import com.valritec.gadgetrandomizer.client.RandomizeToggleButton;
import com.valritec.gadgetrandomizer.network.*;

import java.io.*;
import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.network.PacketDistributor;

import org.junit.jupiter.api.*;

class GadgetRandomizerTest {
    @BeforeAll
    static void start() throws Exception {
        // Before loadMods the chance component must not be readable, so get has to throw
        // IllegalStateException.
        assertThrows(IllegalStateException.class, RANDOMIZE_CHANCE::get);
        loadMods();
    }

    /**
     * Sets the state the gadget places and puts the gadget in hand with the given hotbar blocks.
     * When randomizing, it turns the option on at chance 99 before one use. It returns the
     * distinct states from the map that use returns, so how many of each were placed is lost.
     */
    private static Set<BlockState> place(BaseGadget gadget, BlockState state, boolean randomizing, Block... hotbar) {
        gadget.blockState = state;
        final ItemStack stack = hold(gadget, hotbar);
        if (randomizing) {
            toggle(stack);
            setChance(stack, 99);
        }
        return new HashSet<>(use(gadget).values());
    }

    /**
     * Passes when at least one east-facing furnace is placed and every placed state is either the
     * original or that furnace. The original need not survive, because containsAll only checks
     * that the set is a subset.
     */
    private static void assertRandomized(BaseGadget gadget) {
        final Set<BlockState> states = place(gadget, GADGET_STATE, true, FURNACE);
        final BlockState furnace = FURNACE.defaultBlockState().setValue(HORIZONTAL_FACING, "east");
        assertTrue(states.contains(furnace) && Set.of(GADGET_STATE, furnace).containsAll(states));
    }

    @Test
    void startRegistersComponentsAndPayloads() {
        // Only checks that reading the enabled component and sending a toggle packet throw nothing
        // once mods are loaded.
        RANDOMIZE_ENABLED.get();
        PacketDistributor.sendToServer(new ToggleRandomizePayload());
    }

    @Test
    void radialMenuControls() {
        final ItemStack stack = hold(new GadgetBuilding());
        final ModeRadialMenu menu = openMenu();
        menu.init(Minecraft.getInstance(), 400, 300);
        final List<AbstractWidget> widgets = menu.children();
        assertEquals("Randomize Blocks|Randomize Chance: ", widgets.get(0).getMessage().getString() + "|" + widgets.get(1).getMessage().getString());
        // The slider starts hidden while randomizing is off.
        assertTrue(widgets.size() == 2 && !widgets.get(1).visible);
        // A click on the hidden slider must not store a chance.
        click((IncrementalSliderWidget) widgets.get(1), 30);
        assertFalse(stack.has(RANDOMIZE_CHANCE));
        // Clicking the toggle at its own corner turns randomizing on, which shows the slider and
        // makes it active.
        widgets.get(0).mouseClicked(widgets.get(0).getX(), widgets.get(0).getY(), 0);
        assertTrue(widgets.get(1).visible && widgets.get(1).active);
        // A gadget that is neither building nor exchanging gets no controls in the menu.
        hold(new BaseGadget() {
        });
        assertTrue(openMenu().children().isEmpty());
    }

    @Test
    void toggleButton() {
        final GuiGraphics drawn = new GuiGraphics(24, 24);
        // A one-element array lets the callback refer to the button that is built on the same
        // line.
        final RandomizeToggleButton[] button = new RandomizeToggleButton[1];
        button[0] = new RandomizeToggleButton(0, 0, null, false, () -> button[0].playDownSound(Minecraft.getInstance().getSoundManager()));
        button[0].render(drawn, 30, 30, 0);
        // Pixel (4, 4) must show the colour for randomizing off.
        assertEquals(0xFFD8D8D8, drawn.image.getRGB(4, 4));
        final ByteArrayOutputStream sounds = new ByteArrayOutputStream();
        final PrintStream out = System.out;
        // SoundManager prints each sound it plays, so standard output is captured to read the
        // beeps.
        System.setOut(new PrintStream(sounds));
        // AbstractWidget.mouseClicked plays the down sound before onClick, so the first beep comes
        // before the flip and the second comes from the callback after it.
        button[0].mouseClicked(1, 1, 0);
        // Restored right after the click so that later output reaches the console again.
        System.setOut(out);
        // The callback's beep shows the state already flipped.
        assertEquals("sound buildinggadgets2:beep pitch 1.0\nsound buildinggadgets2:beep pitch 0.6\n", sounds.toString());
        button[0].render(drawn, 30, 30, 0);
        // After one click the same pixel shows the colour for on.
        assertEquals(0xFF66FF66, drawn.image.getRGB(4, 4));
    }

    @Test
    void toggleFlipsRandomizingOnTheServerAndSeedsTheChanceOnce() {
        final ItemStack gadget = hold(new GadgetBuilding());
        final AbstractWidget toggle = openMenu().children().get(0);
        // The first toggle turns randomizing on and seeds the chance at 50.
        toggle.mouseClicked(toggle.getX(), toggle.getY(), 0);
        assertTrue(isEnabled(gadget));
        // Read straight from the stack, so the 50 must really be stored.
        assertEquals(50, gadget.getOrDefault(RANDOMIZE_CHANCE, 0));
        setChance(gadget, 30);
        toggle.mouseClicked(toggle.getX(), toggle.getY(), 0);
        assertFalse(isEnabled(gadget));
        // Turning it back on keeps the 30 that was set while it was on, so the seed of 50 is not
        // written again.
        toggle.mouseClicked(toggle.getX(), toggle.getY(), 0);
        assertEquals(30, getChance(gadget));
    }

    @Test
    void sliderSetsTheChanceWhenItsWholeValueChanges() {
        final ItemStack gadget = hold(new GadgetExchanger());
        toggle(gadget);
        final IncrementalSliderWidget slider = (IncrementalSliderWidget) openMenu().children().get(1);
        click(slider, 40);
        assertEquals(40, getChance(gadget));
        setChance(gadget, 70);
        // The slider still holds 40, so this click leaves its whole value unchanged and the stored
        // 70 must stay.
        click(slider, 40);
        assertEquals(70, getChance(gadget));
    }

    @Test
    void buildIsRandomized() {
        assertRandomized(new GadgetBuilding());
    }

    @Test
    void exchangeIsRandomized() {
        assertRandomized(new GadgetExchanger());
    }

    @Test
    void serverClampsTheChanceOnSetAndReadAndLeavesOtherHeldItemsAlone() {
        final ItemStack gadget = hold(new GadgetBuilding());
        // -5 is stored as 1, the low end of the range.
        PacketDistributor.sendToServer(new SetChancePayload(-5));
        assertEquals(1, gadget.getOrDefault(RANDOMIZE_CHANCE, 0));
        gadget.set(RANDOMIZE_CHANCE, 500);
        // A stored 500 reads back as 99 through getChance, so the clamp also applies on read.
        assertEquals(99, getChance(gadget));
        // With a gadget of neither kind in hand, both packets must leave its stack without either
        // component.
        final ItemStack other = hold(new BaseGadget() {
        });
        PacketDistributor.sendToServer(new ToggleRandomizePayload());
        PacketDistributor.sendToServer(new SetChancePayload(40));
        assertFalse(other.has(RANDOMIZE_ENABLED) || other.has(RANDOMIZE_CHANCE));
    }

    /**
     * Air, water, the render block and stone past the hotbar all yield no substitute, so even at
     * chance 99 only the original is placed.
     */
    @Test
    void paletteLeavesOutAirFluidsRenderBlocksOtherItemsAndSlotsPastTheHotbar() {
        // Slot 8 holds the gadget, an item that places no block; slot 9 is past the hotbar.
        assertEquals(Set.of(GADGET_STATE), place(new GadgetBuilding(), GADGET_STATE, true, AIR, WATER, new RenderBlock(), AIR, AIR, AIR, AIR, AIR, AIR, STONE));
    }

    @Test
    void substitutesTakeFacingAndHalfWhereAllowed() {
        // A stair substitute must come out east-facing with the top half.
        final BlockState stoneStairs = STONE_STAIRS.defaultBlockState().setValue(HORIZONTAL_FACING, "east").setValue(HALF, "top");
        assertTrue(place(new GadgetBuilding(), GADGET_STATE, true, STONE_STAIRS).contains(stoneStairs));
        // FACING up has no horizontal match on the furnace, so the furnace keeps its default
        // state.
        final BlockState facingUp = DISPENSER.defaultBlockState().setValue(FACING, "up");
        assertTrue(place(new GadgetBuilding(), facingUp, true, FURNACE).contains(FURNACE.defaultBlockState()));
    }

    /**
     * Bedrock's stub destroy speed is -1, so the stubbed GadgetUtils.isValidBlockState rejects it.
     */
    @Test
    void originalsStayWhereNoSubstituteMayGo() {
        // The exchanged slab has nothing below it to hold a torch.
        assertEquals(Set.of(GADGET_STATE), place(new GadgetExchanger(), GADGET_STATE, true, TORCH, BEDROCK));
        // With randomizing off, the original stays even with stone on the hotbar.
        assertEquals(Set.of(GADGET_STATE), place(new GadgetBuilding(), GADGET_STATE, false, STONE));
        // An air original stays air at chance 99.
        assertEquals(Set.of(AIR.defaultBlockState()), place(new GadgetBuilding(), AIR.defaultBlockState(), true, STONE));
    }
}
