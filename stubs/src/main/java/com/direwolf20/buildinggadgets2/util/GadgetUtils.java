// Stand-in for Building Gadgets 2's GadgetUtils.
package com.direwolf20.buildinggadgets2.util;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public final class GadgetUtils {
    /** A gadget places nothing that could not be broken again. */
    public static boolean isValidBlockState(BlockState state, Level level, BlockPos pos) {
        return state.getBlock().getDestroySpeed() >= 0;
    }
}
