// Stand-in for NeoForge's RegisterEvent: binds every DeferredRegister's holders.
package net.neoforged.neoforge.registries;

import net.neoforged.bus.api.Event;

public class RegisterEvent extends Event {
}
