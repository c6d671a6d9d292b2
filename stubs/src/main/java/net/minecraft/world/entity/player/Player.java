// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import net.minecraft.world.item.ItemStack;

public class Player {
    private final Inventory inventory = new Inventory();

    public Inventory getInventory() {
        return inventory;
    }

    public ItemStack getMainHandItem() {
        return inventory.getItem(inventory.selected);
    }

    public static class Inventory {
        public int selected;
        /**
         * Only the 36 main slots, while Minecraft's inventory also has armour and offhand slots.
         */
        private final ItemStack[] items = new ItemStack[36];

        public ItemStack getItem(int slot) {
            return items[slot] == null ? ItemStack.EMPTY : items[slot];
        }

        public void setItem(int slot, ItemStack stack) {
            items[slot] = stack;
        }
    }
}
