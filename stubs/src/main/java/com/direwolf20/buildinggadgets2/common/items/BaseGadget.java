// Stand-in for Building Gadgets 2's BaseGadget.
package com.direwolf20.buildinggadgets2.common.items;

import com.direwolf20.buildinggadgets2.util.context.ItemActionContext;
import com.direwolf20.buildinggadgets2.util.datatypes.StatePos;

import java.util.ArrayList;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BaseGadget extends Item {
    /** Kept on the stack in the game. */
    public BlockState blockState = Blocks.STONE.defaultBlockState();

    public static ItemStack getGadget(Player player) {
        final ItemStack held = player.getMainHandItem();
        return held.getItem() instanceof BaseGadget ? held : ItemStack.EMPTY;
    }

    public InteractionResultHolder<ItemStack> onAction(ItemActionContext context) {
        return new InteractionResultHolder<>(false, context.gadget());
    }

    protected ArrayList<StatePos> area(int dy) {
        final ArrayList<StatePos> list = new ArrayList<>();
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                list.add(new StatePos(blockState, new BlockPos(dx, dy, dz)));
            }
        }
        return list;
    }
}
