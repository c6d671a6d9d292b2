// Stand-in for Minecraft's Block; it is its own state definition.
package net.minecraft.world.level.block;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class Block {
    private final String name;
    private final BlockState defaultState;

    public Block(String name, Property<?>... properties) {
        this.name = name;
        final Map<Property<?>, Comparable<?>> defaults = new LinkedHashMap<>();
        for (Property<?> property : properties) {
            defaults.put(property, property.getPossibleValues().get(0));
        }
        defaultState = new BlockState(this, defaults);
    }

    public BlockState defaultBlockState() {
        return defaultState;
    }

    public Block getStateDefinition() {
        return this;
    }

    public Property<?> getProperty(String name) {
        return defaultState.getProperties().stream().filter(property -> property.getName().equals(name)).findFirst().orElse(null);
    }

    public boolean canSurvive(Level level, BlockPos pos) {
        // Only a block named torch needs support here, from the block below, while Minecraft
        // decides this per block class.
        return !name.equals("torch") || !level.getBlockState(pos.offset(new BlockPos(0, -1, 0))).isAir();
    }

    public boolean holdsFluid() {
        return name.equals("water");
    }

    public float getDestroySpeed() {
        return name.equals("bedrock") ? -1F : 1.5F;
    }

    public String toString() {
        return name;
    }
}
