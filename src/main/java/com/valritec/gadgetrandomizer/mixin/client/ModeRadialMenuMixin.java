/*
 * Adds a randomize toggle button and a chance slider to the gadget's radial menu when the held
 * gadget is a building or exchanger gadget. Initial values come from the gadget's stored
 * components. After that, the screen keeps its own copy of the enabled flag and the last chance it
 * sent, and reports changes to the server through payloads rather than editing the stack. The
 * slider's widgets are visible and active only while randomizing is on.
 */
package com.valritec.gadgetrandomizer.mixin.client;

import com.direwolf20.buildinggadgets2.client.screen.ModeRadialMenu;
import com.direwolf20.buildinggadgets2.client.screen.widgets.IncrementalSliderWidget;
import com.direwolf20.buildinggadgets2.common.items.BaseGadget;
import com.direwolf20.buildinggadgets2.common.items.GadgetBuilding;
import com.direwolf20.buildinggadgets2.common.items.GadgetExchanger;
import com.valritec.gadgetrandomizer.client.RandomizeToggleButton;
import com.valritec.gadgetrandomizer.network.SetChancePayload;
import com.valritec.gadgetrandomizer.network.ToggleRandomizePayload;
import com.valritec.gadgetrandomizer.setup.RandomizerComponents;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.PacketDistributor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ModeRadialMenu.class)
public abstract class ModeRadialMenuMixin extends Screen {
    @Unique
    private RandomizeToggleButton gadgetrandomizer$toggle;
    @Unique
    private List<AbstractWidget> gadgetrandomizer$chanceWidgets;
    @Unique
    private boolean gadgetrandomizer$enabled;
    @Unique
    private int gadgetrandomizer$lastSentChance;

    protected ModeRadialMenuMixin(Component title) {
        super(title);
    }

    @Inject(method = "init()V", at = @At("TAIL"), remap = false)
    private void gadgetrandomizer$addRandomizerControls(CallbackInfo ci) {
        // Fields are reset on every init, which runs again whenever the screen is rebuilt, such as
        // on resize, so no button or widget list from an earlier layout lingers.
        gadgetrandomizer$toggle = null;
        gadgetrandomizer$chanceWidgets = new ArrayList<>();
        if (this.minecraft == null || this.minecraft.player == null) {
            return;
        }
        ItemStack tool = BaseGadget.getGadget(this.minecraft.player);
        // Other gadget types get no controls, leaving the toggle null and the widget list empty.
        if (!(tool.getItem() instanceof GadgetBuilding) && !(tool.getItem() instanceof GadgetExchanger)) {
            return;
        }
        gadgetrandomizer$enabled = RandomizerComponents.isEnabled(tool);
        gadgetrandomizer$lastSentChance = RandomizerComponents.getChance(tool);
        gadgetrandomizer$toggle =
                new RandomizeToggleButton(width / 2 + 70, height / 4,
                        Component.translatable("gadgetrandomizer.button.randomize"),
                        gadgetrandomizer$enabled, this::gadgetrandomizer$onToggled);
        addRenderableWidget(gadgetrandomizer$toggle);

        int sliderWidth = 82;
        // The slider is 82 pixels wide, centred horizontally and placed 90 pixels below the screen
        // centre. It spans MIN_CHANCE to MAX_CHANCE and starts at the stored chance.
        IncrementalSliderWidget chanceSlider = new IncrementalSliderWidget(
                width / 2 - sliderWidth / 2, height / 2 + 90, sliderWidth, 14,
                RandomizerComponents.MIN_CHANCE, RandomizerComponents.MAX_CHANCE,
                Component.translatable("gadgetrandomizer.gui.chance").append(": "), gadgetrandomizer$lastSentChance,
                slider -> gadgetrandomizer$sendChance(slider.getValueInt()));
        // The slider is built from several widgets; each is registered separately and also kept in
        // the list so their visibility can be switched together.
        for (AbstractWidget widget : chanceSlider.getComponents()) {
            gadgetrandomizer$chanceWidgets.add(widget);
            addRenderableWidget(widget);
        }
        // Hides the slider straight away when the gadget starts with randomizing off.
        gadgetrandomizer$updateChanceVisibility();
    }

    @Unique
    private void gadgetrandomizer$onToggled() {
        // The button has already flipped its own selected state; this copy started from the same
        // stored value, so the two stay in step.
        gadgetrandomizer$enabled = !gadgetrandomizer$enabled;
        gadgetrandomizer$updateChanceVisibility();
        // The payload carries no value, so the new state itself isn't sent.
        PacketDistributor.sendToServer(new ToggleRandomizePayload());
    }

    @Unique
    private void gadgetrandomizer$updateChanceVisibility() {
        // Returns when called before init has created the list.
        if (gadgetrandomizer$chanceWidgets == null) {
            return;
        }
        for (AbstractWidget widget : gadgetrandomizer$chanceWidgets) {
            widget.visible = gadgetrandomizer$enabled;
            widget.active = gadgetrandomizer$enabled;
        }
    }

    @Unique
    private void gadgetrandomizer$sendChance(int chance) {
        // Slider callbacks with an unchanged value send nothing; for example, with a stored chance
        // of 50, dragging back to 50 sends no packet, while 55 sends one and becomes the new
        // reference.
        if (chance == gadgetrandomizer$lastSentChance) {
            return;
        }
        gadgetrandomizer$lastSentChance = chance;
        PacketDistributor.sendToServer(new SetChancePayload(chance));
    }
}
