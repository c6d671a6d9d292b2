// Stand-in for Minecraft's Registries.
package net.minecraft.core.registries;

import java.util.*;

import net.minecraft.resources.ResourceLocation;

public interface Registries {
    /**
     * Minecraft uses a ResourceKey here.
     */
    ResourceLocation DATA_COMPONENT_TYPE = ResourceLocation.fromNamespaceAndPath("minecraft", "data_component_type");
    Map<Object, ResourceLocation> NAMES = new HashMap<>();
}
