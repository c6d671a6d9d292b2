// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.Supplier;

import net.minecraft.core.component.DataComponentType;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null);
    private final Item item;
    private final Map<DataComponentType<?>, Object> components = new LinkedHashMap<>();

    public ItemStack(Item item) {
        this.item = item;
    }

    /**
     * No count here, while Minecraft also treats air or a count of zero as empty.
     */
    public boolean isEmpty() {
        return item == null;
    }

    public Item getItem() {
        return item;
    }

    @SuppressWarnings("unchecked")
    public <T> T getOrDefault(Supplier<? extends DataComponentType<T>> type, T fallback) {
        return (T) components.getOrDefault(type.get(), fallback);
    }

    public <T> void set(Supplier<? extends DataComponentType<T>> type, T value) {
        components.put(type.get(), value);
    }

    public boolean has(Supplier<? extends DataComponentType<?>> type) {
        return components.containsKey(type.get());
    }

    public String toString() {
        return item.getClass().getSimpleName() + " " + components;
    }
}
