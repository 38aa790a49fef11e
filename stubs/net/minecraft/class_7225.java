// Stand-in for Minecraft's RegistryWrapper: only the lookup type that NBT calls pass along.
package net.minecraft;

public interface class_7225 {
    interface class_7874 {}
}
