// Stand-in for Minecraft's GuiGraphics: draws into an image, blending only while RenderSystem's blend is on.
package net.minecraft.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.awt.*;
import java.awt.image.BufferedImage;
import java.io.*;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;

public class GuiGraphics {
    public final BufferedImage image;
    private final Graphics2D graphics;

    public GuiGraphics(int width, int height) {
        image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        graphics = image.createGraphics();
        graphics.setBackground(new Color(0xFF202020));
        graphics.clearRect(0, 0, width, height);
    }

    /** Unblended, the alpha is ignored. */
    public void fill(int minX, int minY, int maxX, int maxY, int color) {
        final boolean blend = RenderSystem.isBlendEnabled();
        graphics.setComposite(blend ? AlphaComposite.SrcOver : AlphaComposite.Src);
        graphics.setColor(new Color(blend ? color : color | 0xFF000000, true));
        graphics.fillRect(minX, minY, maxX - minX, maxY - minY);
    }

    public void drawString(Minecraft.Font font, String text, int x, int y, int color) {
        graphics.setComposite(AlphaComposite.SrcOver);
        graphics.setColor(new Color(color, true));
        // The font argument is ignored: text is drawn in a 10-point AWT monospaced font, not in
        // Minecraft's glyphs.
        graphics.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 10));
        graphics.drawString(text, x, y + 8);
    }

    public void save(File file) throws IOException {
        ImageIO.write(image, "png", file);
    }
}
