// Stand-in for Minecraft's Blocks: the few a session needs.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.properties.Property;

public interface Blocks {
    Property<String> FACING = Property.create("facing", "north", "east", "south", "west", "up", "down");
    Property<String> HORIZONTAL_FACING = Property.create("facing", "north", "east", "south", "west");
    Property<String> AXIS = Property.create("axis", "y", "x", "z");
    Property<String> HALF = Property.create("half", "bottom", "top");

    Block AIR = new Block("air");
    Block STONE = new Block("stone");
    Block OAK_LOG = new Block("oak_log", AXIS);
    Block FURNACE = new Block("furnace", HORIZONTAL_FACING);
    Block DISPENSER = new Block("dispenser", FACING);
    Block OAK_STAIRS = new Block("oak_stairs", HORIZONTAL_FACING, HALF);
    Block STONE_STAIRS = new Block("stone_stairs", HORIZONTAL_FACING, HALF);
    Block WATER = new Block("water") {
        @Override
        public boolean holdsFluid() {
            return true;
        }
    };
    Block BEDROCK = new Block("bedrock") {
        @Override
        public float getDestroySpeed() {
            return -1F;
        }
    };
    /** Needs a block below it. */
    Block TORCH = new Block("torch") {
        @Override
        public boolean canSurvive(Level level, BlockPos pos) {
            return !level.getBlockState(pos.offset(new BlockPos(0, -1, 0))).isAir();
        }
    };
}
