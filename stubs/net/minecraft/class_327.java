// Stand-in for Minecraft's TextRenderer: a fixed font, 6 pixels a character and 9 a line.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class class_327 {
    public int method_27525(class_5348 text) { return text.getString().length() * 6; }
    public String method_27523(String text, int width) { return text.substring(0, Math.clamp(width / 6, 0, text.length())); }

    /** Splits text into lines of at most the width, at spaces where it can. */
    public List<String> wrap(String text, int width) {
        List<String> lines = new ArrayList<>();
        int max = Math.max(1, width / 6);
        for (String paragraph : text.split("\n", -1)) {
            String rest = paragraph;
            while (rest.length() > max) {
                int cut = rest.lastIndexOf(' ', max);
                if (cut <= 0) cut = max;
                lines.add(rest.substring(0, cut));
                rest = rest.substring(cut).stripLeading();
            }
            lines.add(rest);
        }
        return lines;
    }
}
