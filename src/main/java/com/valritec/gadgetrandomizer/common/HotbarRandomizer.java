package com.valritec.gadgetrandomizer.common;

import com.direwolf20.buildinggadgets2.common.blocks.RenderBlock;
import com.direwolf20.buildinggadgets2.util.GadgetUtils;
import com.direwolf20.buildinggadgets2.util.datatypes.StatePos;
import com.valritec.gadgetrandomizer.setup.RandomizerComponents;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

/**
 * Stateless helper that rewrites the block states in a gadget's build list before it is placed.
 */
public final class HotbarRandomizer {
    private static final int HOTBAR_SIZE = 9;

    // Orientation and shape properties copied from the original state onto the
    // substitute when the substitute block has a matching property.
    private static final Set<String> CARRIED_PROPERTIES = Set.of("facing", "axis", "half", "type");

    private HotbarRandomizer() {
    }

    /**
     * Replaces the state of each non-air block in the build list, with the gadget's
     * configured percent chance, by the default state of a random placeable block from
     * the player's hotbar. No-op when randomizing is disabled on the gadget, or when the
     * player has nothing placeable in their hotbar.
     */
    public static void randomize(List<StatePos> buildList, Level level, Player player, ItemStack gadget, BlockPos lookingAt) {
        if (!RandomizerComponents.isEnabled(gadget)) {
            return;
        }
        List<BlockState> palette = collectHotbarPalette(player);
        if (palette.isEmpty()) {
            return;
        }
        int chance = RandomizerComponents.getChance(gadget);
        RandomSource random = level.getRandom();
        for (StatePos block : buildList) {
            if (block.state.isAir()) {
                continue;
            }
            // nextInt(100) yields 0..99, so a chance of 30 replaces on rolls 0..29, which is 30%.
            // A chance of 0 never replaces, and 100 or more always does.
            if (random.nextInt(100) >= chance) {
                continue;
            }
            // Two hotbar slots holding the same block add it to the palette twice, doubling its
            // weight.
            BlockState base = palette.get(random.nextInt(palette.size()));
            BlockState candidate = carryProperties(block.state, base);
            // Build-list positions are relative to lookingAt; offsetting gives the world position
            // to validate against.
            BlockPos testPos = block.pos.offset(lookingAt);
            // Keeps the original state if the substitute can't be placed or can't survive here.
            if (GadgetUtils.isValidBlockState(candidate, level, testPos) && candidate.canSurvive(level, testPos)) {
                // The entry is mutated in place, so the caller's list carries the substitute into
                // the following build or exchange call.
                block.state = candidate;
            }
        }
    }

    private static List<BlockState> collectHotbarPalette(Player player) {
        List<BlockState> palette = new ArrayList<>(HOTBAR_SIZE);
        // Only slots 0..8, the hotbar, are read.
        for (int i = 0; i < HOTBAR_SIZE; i++) {
            ItemStack stack = player.getInventory().getItem(i);
            if (stack.isEmpty() || !(stack.getItem() instanceof BlockItem blockItem)) {
                continue;
            }
            // Only the block's default state is used; nothing else on the stack affects the
            // substitute.
            BlockState state = blockItem.getBlock().defaultBlockState();
            if (isPlaceable(state)) {
                palette.add(state);
            }
        }
        return palette;
    }

    private static boolean isPlaceable(BlockState state) {
        if (state.isAir()) {
            return false;
        }
        // The gadget's own render block is never used as a substitute.
        if (state.getBlock() instanceof RenderBlock) {
            return false;
        }
        // Blocks whose default state holds a fluid are excluded.
        return state.getFluidState().isEmpty();
    }

    private static BlockState carryProperties(BlockState source, BlockState base) {
        BlockState result = base;
        // Only properties on the original are carried. Any other property of the substitute keeps
        // its default value.
        for (Property<?> sourceProp : source.getProperties()) {
            if (!CARRIED_PROPERTIES.contains(sourceProp.getName())) {
                continue;
            }
            Property<?> targetProp = result.getBlock().getStateDefinition().getProperty(sourceProp.getName());
            // A matching name alone is not enough: a property with a different value class is
            // skipped.
            if (targetProp == null || targetProp.getValueClass() != sourceProp.getValueClass()) {
                continue;
            }
            result = applyProperty(result, source, sourceProp, targetProp);
        }
        return result;
    }

    private static <T extends Comparable<T>> BlockState applyProperty(BlockState target, BlockState source, Property<?> sourcePropRaw, Property<?> targetPropRaw) {
        @SuppressWarnings("unchecked")
        Property<T> sourceProp = (Property<T>) sourcePropRaw;
        @SuppressWarnings("unchecked")
        Property<T> targetProp = (Property<T>) targetPropRaw;
        T value = source.getValue(sourceProp);
        // The value class can match while the allowed values differ, for example a facing limited
        // to horizontal directions. The substitute then keeps its default for that property.
        if (!targetProp.getPossibleValues().contains(value)) {
            return target;
        }
        return target.setValue(targetProp, value);
    }
}
