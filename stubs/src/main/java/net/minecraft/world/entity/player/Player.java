// Stand-in for Minecraft's Player: the selected hotbar slot is the main hand.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

public class Player {
    private final Inventory inventory = new Inventory();

    public Inventory getInventory() {
        return inventory;
    }

    public ItemStack getMainHandItem() {
        return inventory.getItem(inventory.selected);
    }

    /** Slots 0..8 are the hotbar. */
    public static class Inventory {
        public int selected;
        private final ItemStack[] items = new ItemStack[36];

        Inventory() {
            Arrays.fill(items, ItemStack.EMPTY);
        }

        public ItemStack getItem(int slot) {
            return items[slot];
        }

        public void setItem(int slot, ItemStack stack) {
            items[slot] = stack;
        }
    }
}
