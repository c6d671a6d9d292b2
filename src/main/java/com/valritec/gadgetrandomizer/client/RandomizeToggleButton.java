/*
 * Draws a translucent square toggle with a five-pip die glyph and a hover label, flipping its own
 * selected state on click and then running the supplied callback. The selected flag sets the plate
 * tint, the glyph and label colour, and the click pitch, while setSelected changes it without
 * firing the callback.
 */
package com.valritec.gadgetrandomizer.client;

import com.direwolf20.buildinggadgets2.setup.Registration;
import com.mojang.blaze3d.systems.RenderSystem;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;

/**
 * A square toggle button for the gadget's radial menu. It draws a die-face glyph,
 * tinted by its selected state, and shows its label next to the cursor on hover.
 */
public class RandomizeToggleButton extends Button {
    private static final int SIZE = 24;
    /**
     * Alpha 50 of 255 leaves the plate translucent, which is why renderWidget enables blending
     * before filling it.
     */
    private static final Color SELECTED = new Color(0, 255, 0, 50);
    private static final Color DESELECTED = new Color(255, 255, 255, 50);

    private final Runnable onToggle;
    private boolean selected;

    public RandomizeToggleButton(int x, int y, Component message, boolean selected, Runnable onToggle) {
        // The press action handed to Button is empty, so the toggling and the callback are done in
        // onClick instead.
        super(x, y, SIZE, SIZE, message, button -> {
        }, DEFAULT_NARRATION);
        this.selected = selected;
        this.onToggle = onToggle;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public void onClick(double mouseX, double mouseY) {
        // super.onClick runs the empty press action first; only then does the state flip and
        // onToggle run.
        super.onClick(mouseX, mouseY);
        selected = !selected;
        onToggle.run();
    }

    @Override
    public void playDownSound(SoundManager soundManager) {
        // Pitch is 0.6 while selected and 1 otherwise, so the beep is lower whenever the button is
        // on at the moment the sound plays.
        soundManager.play(SimpleSoundInstance.forUI(Registration.BEEP.get(), selected ? 0.6F : 1F));
    }

    @Override
    public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        if (!this.visible) {
            return;
        }

        RenderSystem.enableBlend();
        final Color plate = selected ? SELECTED : DESELECTED;
        final int ink = selected ? 0xFF66FF66 : 0xFFD8D8D8;

        final int x = this.getX();
        final int y = this.getY();
        guiGraphics.fill(x, y, x + this.width, y + this.height, plate.getRGB());

        // The glyph is inset 4 pixels per side: at SIZE 24 the frame spans x+4 to x+20, a 16-pixel
        // square outlined by the four 1-pixel fills below.
        final int left = x + 4;
        final int top = y + 4;
        final int right = x + this.width - 4;
        final int bottom = y + this.height - 4;

        guiGraphics.fill(left, top, right, top + 1, ink);
        guiGraphics.fill(left, bottom - 1, right, bottom, ink);
        guiGraphics.fill(left, top, left + 1, bottom, ink);
        guiGraphics.fill(right - 1, top, right, bottom, ink);

        final int centerX = (left + right) / 2;
        final int centerY = (top + bottom) / 2;
        // Pip spacing is a quarter of the inner width, at least 2; with width 16 it is 4, so the
        // corner pips sit 4 pixels diagonally from the centre pip at x+12, y+12.
        final int offset = Math.max(2, (right - left) / 4);

        pip(guiGraphics, centerX, centerY, ink);
        pip(guiGraphics, centerX - offset, centerY - offset, ink);
        pip(guiGraphics, centerX + offset, centerY - offset, ink);
        pip(guiGraphics, centerX - offset, centerY + offset, ink);
        pip(guiGraphics, centerX + offset, centerY + offset, ink);
        // Blending is switched off again before the label text is drawn.
        RenderSystem.disableBlend();

        if (isHoveredOrFocused()) {
            final Minecraft mc = Minecraft.getInstance();
            final String label = getMessage().getString();
            // Near the right half of the scaled screen the label ends 2 pixels left of the cursor
            // so it doesn't run off the edge; otherwise it starts 2 pixels right of it, and in
            // both cases 10 pixels above.
            boolean rightHalf = mouseX > mc.getWindow().getGuiScaledWidth() / 2;
            final int labelX = rightHalf ? mouseX - mc.font.width(label) - 2 : mouseX + 2;
            // OR-ing in 0xFF000000 makes the label opaque while keeping the plate's hue.
            guiGraphics.drawString(mc.font, label, labelX, mouseY - 10, plate.getRGB() | 0xFF000000);
        }
    }

    private static void pip(GuiGraphics guiGraphics, int centerX, int centerY, int color) {
        // Each pip is a 2x2 square covering one pixel on either side of the given centre.
        guiGraphics.fill(centerX - 1, centerY - 1, centerX + 1, centerY + 1, color);
    }
}
