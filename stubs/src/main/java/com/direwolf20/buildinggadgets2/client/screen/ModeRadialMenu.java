// Stand-in for Building Gadgets 2's ModeRadialMenu.
package com.direwolf20.buildinggadgets2.client.screen;

import net.minecraft.client.gui.screens.Screen;

public class ModeRadialMenu extends Screen {
    public ModeRadialMenu() {
        super(null);
    }

    protected void init() {
        super.init();
    }
}
