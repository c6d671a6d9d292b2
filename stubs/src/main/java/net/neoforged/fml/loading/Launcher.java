// Stand-in for the game with FML: Launcher building|exchanging|<other> <chance> [hotbar block ids]
package net.neoforged.fml.loading;

import com.direwolf20.buildinggadgets2.client.screen.ModeRadialMenu;
import com.direwolf20.buildinggadgets2.client.screen.widgets.IncrementalSliderWidget;
import com.direwolf20.buildinggadgets2.common.items.*;
import com.direwolf20.buildinggadgets2.util.context.ItemActionContext;
import com.direwolf20.buildinggadgets2.util.datatypes.StatePos;

import java.io.File;
import java.net.URL;
import java.nio.file.*;
import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.*;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class Launcher {
    public static final BlockState GADGET_STATE = Blocks.OAK_STAIRS.defaultBlockState().setValue(Blocks.HORIZONTAL_FACING, "east").setValue(Blocks.HALF, "top");

    public static void loadMods() throws Exception {
        // One bus is shared by all mods here, where NeoForge gives each mod container its own bus.
        final IEventBus modBus = BusBuilder.builder().build();
        for (URL url : Collections.list(ClassLoader.getSystemResources("META-INF/neoforge.mods.toml"))) {
            final Path root = Path.of(url.toURI()).getParent().getParent();
            for (Path file : Files.walk(root).filter(path -> path.toString().endsWith(".class")).toList()) {
                // Its bytes are searched, not loaded: a mixin class must never be loaded as a class.
                if (new String(Files.readAllBytes(file), "ISO-8859-1").contains("Lnet/neoforged/fml/common/Mod;")) {
                    final Class<?> mod = Class.forName(root.relativize(file).toString().replace(".class", "").replace('/', '.'));
                    // Only a public constructor taking exactly an IEventBus and a ModContainer
                    // works here, while NeoForge also accepts other argument sets, such as one
                    // with Dist or none at all.
                    mod.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, new ModContainer(mod.getAnnotation(Mod.class).value()));
                }
            }
        }
        modBus.post(new DeferredRegister.RegisterEvent());
        modBus.post(new RegisterPayloadHandlersEvent());
    }

    /** The gadget is held in hotbar slot 8, after the blocks. */
    public static ItemStack hold(BaseGadget gadget, Block... hotbar) {
        final Player player = Minecraft.getInstance().player = new Player();
        for (int slot = 0; slot < hotbar.length; slot++) {
            player.getInventory().setItem(slot, new ItemStack(new BlockItem(hotbar[slot])));
        }
        player.getInventory().selected = 8;
        player.getInventory().setItem(8, new ItemStack(gadget));
        return player.getMainHandItem();
    }

    public static ModeRadialMenu openMenu() {
        final ModeRadialMenu menu = new ModeRadialMenu();
        menu.init(Minecraft.getInstance(), Minecraft.getInstance().getWindow().getGuiScaledWidth(), 240);
        return menu;
    }

    public static void click(IncrementalSliderWidget slider, int value) {
        final int clamped = Mth.clamp(value, slider.min, slider.max);
        slider.mouseClicked(slider.getX() + (clamped - slider.min) * (slider.getWidth() - 1.0) / (slider.max - slider.min), slider.getY(), 0);
    }

    public static Map<BlockPos, BlockState> use(BaseGadget gadget) {
        final Player player = Minecraft.getInstance().player;
        final Level level = new Level(42);
        final Map<BlockPos, BlockState> area = new LinkedHashMap<>();
        for (StatePos entry : gadget.area(0)) {
            level.setBlockAndUpdate(entry.pos, Blocks.STONE.defaultBlockState());
        }
        gadget.onAction(new ItemActionContext(new BlockPos(0, 0, 0), level, player, BaseGadget.getGadget(player)));
        for (StatePos entry : gadget.area(gadget instanceof GadgetExchanger ? 0 : 1)) {
            area.put(entry.pos, level.getBlockState(entry.pos));
        }
        return area;
    }

    public static void main(String[] args) throws Exception {
        loadMods();
        final BaseGadget gadget = args[0].equals("building") ? new GadgetBuilding() : args[0].equals("exchanging") ? new GadgetExchanger() : new BaseGadget() {
        };
        gadget.blockState = GADGET_STATE;
        final Block[] hotbar = new Block[args.length - 2];
        for (int slot = 0; slot < hotbar.length; slot++) {
            hotbar[slot] = (Block) Blocks.class.getField(args[slot + 2].toUpperCase()).get(null);
        }
        final ItemStack held = hold(gadget, hotbar);
        final ModeRadialMenu menu = openMenu();
        final List<AbstractWidget> widgets = menu.children();
        System.out.println("menu holds " + widgets);
        final int mouseX = widgets.isEmpty() ? 0 : widgets.get(0).getX() + 12;
        final int mouseY = widgets.isEmpty() ? 0 : widgets.get(0).getY() + 12;
        if (!widgets.isEmpty()) {
            menu.mouseClicked(mouseX, mouseY, 0);
            System.out.println("toggled: " + held + ", menu holds " + widgets);
            click((IncrementalSliderWidget) widgets.get(1), Integer.parseInt(args[1]));
            System.out.println("slid: " + held);
        }
        final GuiGraphics graphics = new GuiGraphics(menu.width, menu.height);
        menu.render(graphics, mouseX, mouseY, 0);
        graphics.save(new File("target/radial-menu.png"));
        System.out.println("menu drawn to target/radial-menu.png");
        use(gadget).forEach((pos, state) -> System.out.println(pos + ": " + state));
    }
}
