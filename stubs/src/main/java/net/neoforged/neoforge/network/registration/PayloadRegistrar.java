// Stand-in for NeoForge's PayloadRegistrar: a payload crosses to its handler as the bytes of its codec.
package net.neoforged.neoforge.network.registration;

import io.netty.buffer.*;

import java.util.*;
import java.util.function.*;

import net.minecraft.client.Minecraft;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class PayloadRegistrar {
    public static final Map<ResourceLocation, Consumer<CustomPacketPayload>> SERVER_BOUND = new HashMap<>();

    public PayloadRegistrar optional() {
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T extends CustomPacketPayload> PayloadRegistrar playToServer(CustomPacketPayload.Type<T> type,
            StreamCodec<? super ByteBuf, T> codec, IPayloadHandler<T> handler) {
        SERVER_BOUND.put(type.id(), payload -> {
            final ByteBuf wire = Unpooled.buffer();
            codec.encode(wire, (T) payload);
            System.out.println("sent " + payload);
            // The handler runs at once and sees the client player as the context player, where
            // NeoForge gives the sending server player.
            handler.handle(codec.decode(wire), () -> Minecraft.getInstance().player);
        });
        return this;
    }
}
