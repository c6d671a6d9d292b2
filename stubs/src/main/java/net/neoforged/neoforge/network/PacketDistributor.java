// Stand-in for NeoForge's PacketDistributor.
package net.neoforged.neoforge.network;

import java.util.function.Consumer;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class PacketDistributor {
    public static void sendToServer(CustomPacketPayload payload) {
        final Consumer<CustomPacketPayload> server = PayloadRegistrar.SERVER_BOUND.get(payload.type().id());
        if (server == null) {
            throw new IllegalStateException("Unregistered payload " + payload.type().id());
        }
        server.accept(payload);
    }
}
