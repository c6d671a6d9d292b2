// Stand-in for Minecraft's block state Property; values go by their names here.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

public class Property<T extends Comparable<T>> {
    private final String name;
    private final List<T> values;

    private Property(String name, List<T> values) {
        this.name = name;
        this.values = values;
    }

    /** The first value is the default. */
    public static Property<String> create(String name, String... values) {
        return new Property<>(name, List.of(values));
    }

    public String getName() {
        return name;
    }

    @SuppressWarnings("unchecked")
    public Class<T> getValueClass() {
        return (Class<T>) values.get(0).getClass();
    }

    public List<T> getPossibleValues() {
        return values;
    }
}
