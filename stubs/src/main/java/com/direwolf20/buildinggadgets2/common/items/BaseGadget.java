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
    public BlockState blockState = Blocks.STONE.defaultBlockState();

    public static ItemStack getGadget(Player player) {
        final ItemStack held = player.getMainHandItem();
        return held.getItem() instanceof BaseGadget ? held : ItemStack.EMPTY;
    }

    public InteractionResultHolder<ItemStack> onAction(ItemActionContext context) {
        return new InteractionResultHolder<>(context.gadget());
    }

    public ArrayList<StatePos> area(int dy) {
        final ArrayList<StatePos> list = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            list.add(new StatePos(blockState, new BlockPos(i % 3 - 1, dy, i / 3 - 1)));
        }
        return list;
    }
}
