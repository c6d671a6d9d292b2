// Stand-in for Minecraft's Button.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;

public abstract class Button extends AbstractWidget {
    public static final CreateNarration DEFAULT_NARRATION = new CreateNarration() {
    };
    private final Consumer<Button> onPress;

    /**
     * Takes a Consumer, where Minecraft takes a Button.OnPress.
     */
    protected Button(int x, int y, int width, int height, Component message, Consumer<Button> onPress, CreateNarration narration) {
        super(x, y, width, height, message);
        this.onPress = onPress;
    }

    public void onClick(double mouseX, double mouseY) {
        onPress.accept(this);
    }

    public interface CreateNarration {
    }
}
