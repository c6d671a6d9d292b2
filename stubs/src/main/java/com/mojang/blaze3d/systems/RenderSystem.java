// Stand-in for Blaze3D's RenderSystem.
package com.mojang.blaze3d.systems;

public final class RenderSystem {
    private static boolean blend;

    /**
     * Only records a flag, while the real call turns on OpenGL blending.
     */
    public static void enableBlend() {
        blend = true;
    }

    public static void disableBlend() {
        blend = false;
    }

    public static boolean isBlendEnabled() {
        return blend;
    }
}
