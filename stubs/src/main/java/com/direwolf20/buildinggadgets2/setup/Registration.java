// Stand-in for Building Gadgets 2's Registration.
package com.direwolf20.buildinggadgets2.setup;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public interface Registration {
    Supplier<SoundEvent> BEEP = () -> new SoundEvent(ResourceLocation.fromNamespaceAndPath("buildinggadgets2", "beep"));
}
