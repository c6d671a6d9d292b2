// Stand-in for NeoForge's PacketDistributor: client and integrated server share this JVM.
package net.neoforged.neoforge.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class PacketDistributor {
    private PacketDistributor() {
    }

    public static void sendToServer(CustomPacketPayload payload) {
        final PayloadRegistrar.Channel<?> channel = PayloadRegistrar.SERVER_BOUND.get(payload.type().id());
        if (channel == null) {
            throw new IllegalStateException("Unregistered payload " + payload.type().id());
        }
        deliver(channel, payload);
    }

    @SuppressWarnings("unchecked")
    private static <T extends CustomPacketPayload> void deliver(PayloadRegistrar.Channel<T> channel, CustomPacketPayload payload) {
        final ByteBuf wire = Unpooled.buffer();
        channel.codec().encode(wire, (T) payload);
        System.out.println("sent " + payload + " as " + wire.readableBytes() + " byte(s)");
        channel.handler().accept(channel.codec().decode(wire), () -> Minecraft.getInstance().player);
    }
}
