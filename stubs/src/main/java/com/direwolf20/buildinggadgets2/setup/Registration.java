// Stand-in for Building Gadgets 2's Registration.
package com.direwolf20.buildinggadgets2.setup;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public final class Registration {
    public static final Supplier<SoundEvent> BEEP = () -> new SoundEvent(ResourceLocation.fromNamespaceAndPath("buildinggadgets2", "beep"));

    private Registration() {
    }
}
