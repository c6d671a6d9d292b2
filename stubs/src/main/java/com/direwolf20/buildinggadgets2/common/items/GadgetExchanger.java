// Stand-in for Building Gadgets 2's Exchanging Gadget.
package com.direwolf20.buildinggadgets2.common.items;

import com.direwolf20.buildinggadgets2.util.BuildingUtils;
import com.direwolf20.buildinggadgets2.util.context.ItemActionContext;

import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.item.ItemStack;

public class GadgetExchanger extends BaseGadget {
    public InteractionResultHolder<ItemStack> onAction(ItemActionContext context) {
        BuildingUtils.exchange(context.level(), context.player(), area(0), context.pos(), context.gadget(), true, true);
        return new InteractionResultHolder<>(context.gadget());
    }
}
