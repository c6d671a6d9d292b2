/*
 * Intercepts the building gadget's call to BuildingUtils.build inside onAction, so the block list
 * is randomized from the player's hotbar just before it is built.
 */
package com.valritec.gadgetrandomizer.mixin;

import com.direwolf20.buildinggadgets2.common.items.GadgetBuilding;
import com.direwolf20.buildinggadgets2.util.BuildingUtils;
import com.direwolf20.buildinggadgets2.util.datatypes.StatePos;
import com.valritec.gadgetrandomizer.common.HotbarRandomizer;

import java.util.ArrayList;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(GadgetBuilding.class)
public abstract class GadgetBuildingMixin {
    /**
     * With require = 1, mixin application fails if the targeted build call isn't found; remap =
     * false because the target names belong to the gadget mod, not the game.
     */
    @Redirect(
            method = "onAction(Lcom/direwolf20/buildinggadgets2/util/context/ItemActionContext;)Lnet/minecraft/world/InteractionResultHolder;",
            at = @At(value = "INVOKE", target = "Lcom/direwolf20/buildinggadgets2/util/BuildingUtils;build(Lnet/minecraft/world/level/Level;Lnet/minecraft/world/entity/player/Player;Ljava/util/ArrayList;Lnet/minecraft/core/BlockPos;Lnet/minecraft/world/item/ItemStack;Z)Ljava/util/UUID;"),
            remap = false,
            require = 1
    )
    private UUID gadgetrandomizer$randomizeBuild(Level level, Player player, ArrayList<StatePos> blockPosList, BlockPos lookingAt, ItemStack gadget, boolean needItems) {
        // randomize rewrites block states inside the list in place, so the same list reference
        // passed on below carries the substitutions.
        HotbarRandomizer.randomize(blockPosList, level, player, gadget, lookingAt);
        return BuildingUtils.build(level, player, blockPosList, lookingAt, gadget, needItems);
    }
}
