package com.valritec.gadgetrandomizer.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

/**
 * Client → server: set the sending player's held gadget's randomize chance. The receiving handler
 * re-checks that the held gadget is a Gadget Building/Exchanger, so a stray payload is harmless.
 */
public record SetChancePayload(int chance) implements CustomPacketPayload {

    /**
     * This id must be identical on client and server or the payload is not recognised.
     */
    public static final CustomPacketPayload.Type<SetChancePayload> TYPE = new CustomPacketPayload.Type<>(
            ResourceLocation.fromNamespaceAndPath("gadgetrandomizer", "set_chance"));

    /**
     * Any int decodes, including negatives; the range is enforced only when setChance stores it.
     */
    public static final StreamCodec<ByteBuf, SetChancePayload> STREAM_CODEC =
            StreamCodec.composite(ByteBufCodecs.VAR_INT, SetChancePayload::chance, SetChancePayload::new);

    @Override
    public CustomPacketPayload.Type<SetChancePayload> type() {
        return TYPE;
    }
}
