/*
 * Mod entry point: the constructor registers the randomizer's data components on the mod event bus
 * and adds the network registration method as a listener there.
 */
package com.valritec.gadgetrandomizer;

import com.valritec.gadgetrandomizer.network.RandomizerNetwork;
import com.valritec.gadgetrandomizer.setup.RandomizerComponents;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;

@Mod(GadgetRandomizer.MODID)
public class GadgetRandomizer {
    public static final String MODID = "gadgetrandomizer";

    public GadgetRandomizer(IEventBus modBus, ModContainer container) {
        RandomizerComponents.COMPONENTS.register(modBus);

        modBus.addListener(RandomizerNetwork::register);
    }
}
