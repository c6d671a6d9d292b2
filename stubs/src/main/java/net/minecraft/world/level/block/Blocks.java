// Stand-in for Minecraft's Blocks.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.Property;

public interface Blocks {
    /**
     * Minecraft keeps these in BlockStateProperties with Direction or enum values; here they are
     * plain string properties on Blocks.
     */
    Property<String> FACING = Property.create("facing", "north", "east", "south", "west", "up", "down");
    Property<String> HORIZONTAL_FACING = Property.create("facing", "north", "east", "south", "west");
    Property<String> AXIS = Property.create("axis", "y", "x", "z");
    Property<String> HALF = Property.create("half", "bottom", "top");
    Property<String> SLAB_TYPE = Property.create("type", "bottom", "top", "double");

    Block AIR = new Block("air");
    Block STONE = new Block("stone");
    Block OAK_LOG = new Block("oak_log", AXIS);
    Block FURNACE = new Block("furnace", HORIZONTAL_FACING);
    Block DISPENSER = new Block("dispenser", FACING);
    Block OAK_STAIRS = new Block("oak_stairs", HORIZONTAL_FACING, HALF);
    Block STONE_STAIRS = new Block("stone_stairs", HORIZONTAL_FACING, HALF);
    Block OAK_SLAB = new Block("oak_slab", SLAB_TYPE);
    Block WATER = new Block("water");
    Block BEDROCK = new Block("bedrock");
    Block TORCH = new Block("torch");
}
