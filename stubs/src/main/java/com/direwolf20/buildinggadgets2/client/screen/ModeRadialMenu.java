// Stand-in for Building Gadgets 2's ModeRadialMenu.
package com.direwolf20.buildinggadgets2.client.screen;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ModeRadialMenu extends Screen {
    public ModeRadialMenu() {
        super(Component.translatable("buildinggadgets2.screen.modemenu"));
    }

    @Override
    protected void init() {
        super.init();
    }
}
