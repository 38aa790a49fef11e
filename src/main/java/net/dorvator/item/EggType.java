/*
 * Lists the nine egg kinds, each with a string id and a color value; isHabitat marks forest, cave
 * and mountain.
 */
package net.dorvator.item;

public enum EggType {
    FOREST("forest", 0x88B75B), CAVE("cave", 0xA68DD4), MOUNTAIN("mountain", 0x80BCCD), RANDOM("random", 0xFF94DE), SHINY("shiny", 0xFFD75E), GIANT("giant", 0xF08B67), PYGMY("pygmy", 0x7FE5DB), HIGH_IV("high_iv", 0xBE94FF), DOUBLE_YOLK("double_yolk", 0xFFD19A);

    public final String id;
    public final int color;

    EggType(String id, int color) { this.id = id; this.color = color; }

    public boolean isHabitat() { return this == FOREST || this == CAVE || this == MOUNTAIN; }
}
