// Stand-in for Building Gadgets 2's Building Gadget: builds on the target.
package com.direwolf20.buildinggadgets2.common.items;

import com.direwolf20.buildinggadgets2.util.BuildingUtils;
import com.direwolf20.buildinggadgets2.util.context.ItemActionContext;

import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.item.ItemStack;

public class GadgetBuilding extends BaseGadget {
    public InteractionResultHolder<ItemStack> onAction(ItemActionContext context) {
        BuildingUtils.build(context.level(), context.player(), area(1), context.pos(), context.gadget(), true);
        return new InteractionResultHolder<>(context.gadget());
    }
}
