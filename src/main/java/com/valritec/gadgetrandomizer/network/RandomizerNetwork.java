package com.valritec.gadgetrandomizer.network;

import com.direwolf20.buildinggadgets2.common.items.BaseGadget;
import com.direwolf20.buildinggadgets2.common.items.GadgetBuilding;
import com.direwolf20.buildinggadgets2.common.items.GadgetExchanger;
import com.valritec.gadgetrandomizer.setup.RandomizerComponents;

import java.util.function.Consumer;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/**
 * Registers and handles the gadget-randomizer network packets. Both handlers run on the server:
 * they resolve the sending player's currently held gadget and mutate its components there.
 */
public final class RandomizerNetwork {

    private RandomizerNetwork() {}

    public static void register(RegisterPayloadHandlersEvent event) {
        // optional() lets a client or server without this mod still connect; version "1" must
        // change whenever a payload's wire format changes.
        final PayloadRegistrar registrar = event.registrar("1").optional();
        registrar.playToServer(ToggleRandomizePayload.TYPE, ToggleRandomizePayload.STREAM_CODEC,
                RandomizerNetwork::handleToggle);
        registrar.playToServer(SetChancePayload.TYPE, SetChancePayload.STREAM_CODEC,
                RandomizerNetwork::handleSetChance);
    }

    private static void handleToggle(ToggleRandomizePayload payload, IPayloadContext context) {
        // enqueueWork runs the mutation on the main server thread, so the held stack is never
        // changed concurrently with game logic.
        context.enqueueWork(() -> withHeldGadget(context, RandomizerComponents::toggle));
    }

    private static void handleSetChance(SetChancePayload payload, IPayloadContext context) {
        // The client's chance is passed through unchecked here; setChance clamps it, so an
        // out-of-range value cannot reach the stack.
        context.enqueueWork(() -> withHeldGadget(context, gadget -> RandomizerComponents.setChance(gadget, payload.chance())));
    }

    /** Runs {@code action} on the sending player's held gadget, if it is a non-empty Gadget Building/Exchanger. */
    private static void withHeldGadget(IPayloadContext context, Consumer<ItemStack> action) {
        final Player player = context.player();
        if (player == null) return;
        final ItemStack gadget = BaseGadget.getGadget(player);
        // The payload names no slot, so the server resolves the gadget itself and ignores any
        // other item.
        if (gadget.isEmpty() || !(gadget.getItem() instanceof GadgetBuilding || gadget.getItem() instanceof GadgetExchanger)) return;
        action.accept(gadget);
    }
}
