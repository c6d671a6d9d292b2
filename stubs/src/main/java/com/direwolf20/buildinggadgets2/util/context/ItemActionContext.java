// Stand-in for Building Gadgets 2's ItemActionContext.
package com.direwolf20.buildinggadgets2.util.context;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public record ItemActionContext(BlockPos pos, Level level, Player player, ItemStack gadget) {
}
