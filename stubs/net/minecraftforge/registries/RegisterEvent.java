// Stand-in for Forge's registration event: the host posts one per registry to fill it.
package net.minecraftforge.registries;

public record RegisterEvent(ForgeRegistry<?> registry) {
}
