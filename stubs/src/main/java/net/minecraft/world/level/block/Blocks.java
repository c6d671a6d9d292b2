// Stand-in for Minecraft's Blocks: the few a session needs.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.properties.Property;

public final class Blocks {
    public static final Property<String> FACING = Property.create("facing", "north", "east", "south", "west", "up", "down");
    public static final Property<String> HORIZONTAL_FACING = Property.create("facing", "north", "east", "south", "west");
    public static final Property<String> AXIS = Property.create("axis", "y", "x", "z");
    public static final Property<String> HALF = Property.create("half", "bottom", "top");

    public static final Block AIR = new Block("air");
    public static final Block STONE = new Block("stone");
    public static final Block OAK_LOG = new Block("oak_log", AXIS);
    public static final Block FURNACE = new Block("furnace", HORIZONTAL_FACING);
    public static final Block DISPENSER = new Block("dispenser", FACING);
    public static final Block OAK_STAIRS = new Block("oak_stairs", HORIZONTAL_FACING, HALF);
    public static final Block STONE_STAIRS = new Block("stone_stairs", HORIZONTAL_FACING, HALF);
    public static final Block WATER = new Block("water") {
        @Override
        public boolean holdsFluid() {
            return true;
        }
    };
    public static final Block BEDROCK = new Block("bedrock") {
        @Override
        public float getDestroySpeed() {
            return -1F;
        }
    };
    /** Needs a block below it. */
    public static final Block TORCH = new Block("torch") {
        @Override
        public boolean canSurvive(Level level, BlockPos pos) {
            return !level.getBlockState(pos.offset(new BlockPos(0, -1, 0))).isAir();
        }
    };

    private Blocks() {
    }
}
