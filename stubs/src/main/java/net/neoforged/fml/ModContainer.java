// Stand-in for FML's ModContainer (NeoForge's loader).
package net.neoforged.fml;

public record ModContainer(String modId) {
}
