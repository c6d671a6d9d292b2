package com.valritec.gadgetrandomizer.setup;

import com.mojang.serialization.Codec;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * The randomize data components this mod adds to BuildingGadgets2 gadgets (Gadget Building and
 * Gadget Exchanger).
 */
public class RandomizerComponents {

    /** Default randomize chance (percent). */
    public static final int DEFAULT_CHANCE = 50;
    /** Bounds the chance is clamped to. */
    public static final int MIN_CHANCE = 1;
    /**
     * 0 and 100 are excluded. DEFAULT_CHANCE must stay within these bounds because it is stored
     * without clamping.
     */
    public static final int MAX_CHANCE = 99;

    /**
     * The holders below resolve only after this register is attached to the mod event bus.
     */
    public static final DeferredRegister<DataComponentType<?>> COMPONENTS =
            DeferredRegister.createDataComponents(Registries.DATA_COMPONENT_TYPE, "gadgetrandomizer");

    /** Whether "Randomize Blocks" is on for the gadget. */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Boolean>> RANDOMIZE_ENABLED =
            COMPONENTS.register("randomize_enabled",
                    () -> DataComponentType.<Boolean>builder()
                            .persistent(Codec.BOOL.orElse(false))
                            .networkSynchronized(ByteBufCodecs.BOOL)
                            .build());

    /** Randomize chance (percent, 1-99). */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Integer>> RANDOMIZE_CHANCE =
            COMPONENTS.register("randomize_chance",
                    () -> DataComponentType.<Integer>builder()
                            .persistent(Codec.INT.orElse(DEFAULT_CHANCE))
                            .networkSynchronized(ByteBufCodecs.VAR_INT)
                            .build());

    public static boolean isEnabled(ItemStack gadget) {
        return gadget.getOrDefault(RANDOMIZE_ENABLED, false);
    }

    /** The stored chance clamped to the valid 1-99 range. */
    public static int getChance(ItemStack gadget) {
        // Reads clamp too, since the persistent codec accepts any int; a stored 0 reads as 1 and
        // 500 reads as 99.
        return Mth.clamp(gadget.getOrDefault(RANDOMIZE_CHANCE, DEFAULT_CHANCE), MIN_CHANCE, MAX_CHANCE);
    }

    /** Turns the toggle on/off, seeding a default chance on first enable. Returns the new state. */
    public static boolean toggle(ItemStack gadget) {
        final boolean enabled = !isEnabled(gadget);
        gadget.set(RANDOMIZE_ENABLED, enabled);
        // The default is seeded only when no chance is stored, so turning the toggle off and on
        // again keeps the player's earlier chance.
        if (enabled && !gadget.has(RANDOMIZE_CHANCE)) {
            gadget.set(RANDOMIZE_CHANCE, DEFAULT_CHANCE);
        }
        return enabled;
    }

    /** Stores the chance clamped to 1-99, so any caller stays in range. */
    public static void setChance(ItemStack gadget, int chance) {
        // Clamping examples: -5 is stored as 1 and 150 as 99.
        gadget.set(RANDOMIZE_CHANCE, Mth.clamp(chance, MIN_CHANCE, MAX_CHANCE));
    }
}
