// Stand-in for Minecraft's Block.
package net.minecraft.world.level.block;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class Block {
    private final String name;
    private final StateDefinition stateDefinition = new StateDefinition(new LinkedHashMap<>());
    private final BlockState defaultState;

    public Block(String name, Property<?>... properties) {
        this.name = name;
        final Map<Property<?>, Comparable<?>> defaults = new LinkedHashMap<>();
        for (Property<?> property : properties) {
            stateDefinition.properties.put(property.getName(), property);
            defaults.put(property, property.getPossibleValues().get(0));
        }
        defaultState = new BlockState(this, defaults);
    }

    public BlockState defaultBlockState() {
        return defaultState;
    }

    public StateDefinition getStateDefinition() {
        return stateDefinition;
    }

    public boolean canSurvive(Level level, BlockPos pos) {
        return true;
    }

    public boolean holdsFluid() {
        return false;
    }

    public float getDestroySpeed() {
        return 1.5F;
    }

    @Override
    public String toString() {
        return name;
    }

    public record StateDefinition(Map<String, Property<?>> properties) {
        public Property<?> getProperty(String name) {
            return properties.get(name);
        }
    }
}
