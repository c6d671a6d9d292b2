/*
 * Defines the field-less client-to-server toggle packet, which is registered and handled in
 * RandomizerNetwork; because the record has no data, its codec sends no bytes and decoding always
 * yields the same instance.
 */
package com.valritec.gadgetrandomizer.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

/** Client → server: flip the randomize-blocks toggle on the sending player's held gadget. */
public record ToggleRandomizePayload() implements CustomPacketPayload {

    /**
     * The id must stay distinct from set_chance, since the registrar binds each handler to its
     * payload type.
     */
    public static final CustomPacketPayload.Type<ToggleRandomizePayload> TYPE = new CustomPacketPayload.Type<>(
            ResourceLocation.fromNamespaceAndPath("gadgetrandomizer", "toggle_randomize"));

    /**
     * The unit codec works because every empty record equals this instance.
     */
    public static final StreamCodec<ByteBuf, ToggleRandomizePayload> STREAM_CODEC =
            StreamCodec.unit(new ToggleRandomizePayload());

    @Override
    public CustomPacketPayload.Type<ToggleRandomizePayload> type() {
        return TYPE;
    }
}
