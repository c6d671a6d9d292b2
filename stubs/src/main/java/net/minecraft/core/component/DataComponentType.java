// Stand-in for Minecraft's DataComponentType, its own builder; no stack is saved, so no codec is kept.
package net.minecraft.core.component;

import com.mojang.serialization.Codec;

import io.netty.buffer.ByteBuf;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.codec.StreamCodec;

public final class DataComponentType<T> {
    public static <T> DataComponentType<T> builder() {
        return new DataComponentType<>();
    }

    public DataComponentType<T> persistent(Codec<T> codec) {
        return this;
    }

    public DataComponentType<T> networkSynchronized(StreamCodec<? super ByteBuf, T> codec) {
        return this;
    }

    public DataComponentType<T> build() {
        return this;
    }

    public String toString() {
        return String.valueOf(Registries.NAMES.get(this));
    }
}
