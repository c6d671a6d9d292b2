// Stand-in for Building Gadgets 2's IncrementalSliderWidget.
package com.direwolf20.buildinggadgets2.client.screen.widgets;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;

public class IncrementalSliderWidget extends AbstractWidget {
    public final int min;
    public final int max;
    private int value;
    private final Consumer<IncrementalSliderWidget> onChange;

    public IncrementalSliderWidget(int x, int y, int width, int height, int min, int max, Component prefix, int value,
            Consumer<IncrementalSliderWidget> onChange) {
        super(x, y, width, height, prefix);
        this.min = min;
        this.max = max;
        this.value = value;
        this.onChange = onChange;
    }

    public List<AbstractWidget> getComponents() {
        return List.of(this);
    }

    public int getValueInt() {
        return value;
    }

    public void onClick(double mouseX, double mouseY) {
        value = Mth.clamp((int) Math.round(min + (mouseX - getX()) * (max - min) / (width - 1)), min, max);
        onChange.accept(this);
    }

    /**
     * Draws nothing in this stub, where the real slider draws its track and label.
     */
    protected void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
    }
}
