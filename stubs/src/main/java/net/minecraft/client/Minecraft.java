// Stand-in for Minecraft's client.
package net.minecraft.client;

import net.minecraft.client.sounds.SoundManager;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public Player player;
    public final Font font = new Font();
    private final Window window = new Window();
    private final SoundManager soundManager = new SoundManager();

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public Window getWindow() {
        return window;
    }

    public SoundManager getSoundManager() {
        return soundManager;
    }

    public static class Window {
        public int getGuiScaledWidth() {
            // Fixed at 320, where the real width follows the window size and the GUI scale.
            return 320;
        }
    }

    public static class Font {
        public int width(String text) {
            return text.length() * 6;
        }
    }
}
