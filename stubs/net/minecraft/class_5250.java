// Stand-in for Minecraft's MutableText: a literal or translated part, its style and the texts appended to it.
package net.minecraft;

import java.util.ArrayList;
import java.util.IllegalFormatException;
import java.util.List;
import java.util.Locale;
import java.util.function.UnaryOperator;

public final class class_5250 implements class_2561 {
    private final String literal, key;
    private final Object[] args;
    public class_2583 style = class_2583.EMPTY;
    public final List<class_2561> siblings = new ArrayList<>();

    class_5250(String literal, String key, Object... args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    public class_5250 method_10852(class_2561 text) { siblings.add(text); return this; }
    public class_5250 method_27692(class_124 formatting) { style = style.with(formatting); return this; }

    public class_5250 method_27695(class_124... formattings) {
        for (class_124 formatting : formattings) method_27692(formatting);
        return this;
    }

    public class_5250 method_27694(UnaryOperator<class_2583> styler) { style = styler.apply(style); return this; }

    public class_5250 method_27661() {
        class_5250 copy = new class_5250(literal, key, args);
        copy.style = style;
        copy.siblings.addAll(siblings);
        return copy;
    }

    /** This part alone: the literal, or the translation with its arguments filled in (the key when missing). */
    public String content() {
        if (literal != null) return literal;
        String format = class_2477.translate(key);
        if (format == null) return key;
        Object[] strings = new Object[args.length];
        for (int i = 0; i < args.length; i++) strings[i] = args[i] instanceof class_2561 t ? t.getString() : String.valueOf(args[i]);
        try {
            // String.format is used here, while Minecraft parses only %s and %n$s specifiers
            // itself, so other specifiers behave differently.
            return String.format(Locale.ROOT, format, strings);
        } catch (IllegalFormatException e) {
            return format;
        }
    }

    @Override
    public String getString() {
        StringBuilder out = new StringBuilder(content());
        for (class_2561 sibling : siblings) out.append(sibling.getString());
        return out.toString();
    }

    @Override public String toString() { return getString(); }
}
