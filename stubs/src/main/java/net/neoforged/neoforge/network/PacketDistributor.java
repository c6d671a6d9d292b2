// Stand-in for NeoForge's PacketDistributor.
package net.neoforged.neoforge.network;

import java.util.Objects;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class PacketDistributor {
    public static void sendToServer(CustomPacketPayload payload) {
        // Runs the handler at once, not sending over a connection as NeoForge does.
        Objects.requireNonNull(PayloadRegistrar.SERVER_BOUND.get(payload.type().id()), "Unregistered payload").accept(payload);
    }
}
