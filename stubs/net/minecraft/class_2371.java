// Stand-in for Minecraft's DefaultedList.
package net.minecraft;

import java.util.ArrayList;

public final class class_2371<E> extends ArrayList<E> {}
