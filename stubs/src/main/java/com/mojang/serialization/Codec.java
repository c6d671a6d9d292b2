// Stand-in for DataFixerUpper's Codec.
package com.mojang.serialization;

public interface Codec<A> {
    Codec<Boolean> BOOL = new Codec<>() {
    };
    Codec<Integer> INT = new Codec<>() {
    };

    /**
     * Returns itself and drops the fallback, unlike DataFixerUpper, where a failed decode yields
     * the fallback.
     */
    default Codec<A> orElse(A fallback) {
        return this;
    }
}
