// Stand-in for Minecraft's NbtElement: a tag with its type id and a deep copy.
package net.minecraft;

public interface class_2520 {
    /** Type ids as in Minecraft: 1 byte, 3 int, 4 long, 5 float, 8 string, 9 list, 10 compound, 11 int array. */
    byte method_10711();

    class_2520 method_10707();
}
