// Stand-in for Building Gadgets 2's RenderBlock.
package com.direwolf20.buildinggadgets2.common.blocks;

import net.minecraft.world.level.block.Block;

public class RenderBlock extends Block {
    public RenderBlock() {
        super("render_block");
    }
}
