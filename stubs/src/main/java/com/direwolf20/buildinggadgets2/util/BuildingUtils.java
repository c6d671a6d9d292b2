// Stand-in for Building Gadgets 2's BuildingUtils: places the list's states at pos + target.
package com.direwolf20.buildinggadgets2.util;

import com.direwolf20.buildinggadgets2.util.datatypes.StatePos;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public final class BuildingUtils {
    public static UUID build(Level level, Player player, ArrayList<StatePos> blockPosList, BlockPos lookingAt, ItemStack gadget, boolean needItems) {
        return place(level, blockPosList, lookingAt, true);
    }

    public static UUID exchange(Level level, Player player, ArrayList<StatePos> blockPosList, BlockPos lookingAt, ItemStack gadget, boolean needItems, boolean returnItems) {
        return place(level, blockPosList, lookingAt, false);
    }

    private static UUID place(Level level, ArrayList<StatePos> blockPosList, BlockPos lookingAt, boolean intoAir) {
        for (StatePos entry : blockPosList) {
            final BlockPos pos = entry.pos.offset(lookingAt);
            if (level.getBlockState(pos).isAir() == intoAir) {
                level.setBlockAndUpdate(pos, entry.state);
            }
        }
        return UUID.randomUUID();
    }
}
