// Stand-in for Minecraft's CommandRegistryAccess: only the type the registration callback passes.
package net.minecraft;

public interface class_7157 {}
