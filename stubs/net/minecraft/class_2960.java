// Stand-in for Minecraft's Identifier (net.minecraft.util.Identifier): a namespace and a path.
package net.minecraft;

public record class_2960(String namespace, String path) implements Comparable<class_2960> {
    public static class_2960 method_60655(String namespace, String path) {
        if (!valid(namespace, false) || !valid(path, true)) throw new IllegalArgumentException("Bad identifier " + namespace + ":" + path);
        return new class_2960(namespace, path);
    }

    /** Parses {@code namespace:path} ({@code minecraft} when no namespace is given); null when it is not valid. */
    public static class_2960 method_12829(String id) {
        int colon = id.indexOf(':');
        String namespace = colon < 0 ? "minecraft" : id.substring(0, colon), path = id.substring(colon + 1);
        return valid(namespace, false) && valid(path, true) ? new class_2960(namespace, path) : null;
    }

    private static boolean valid(String part, boolean slash) {
        return !part.isEmpty() && part.chars().allMatch(c -> c >= 'a' && c <= 'z' || c >= '0' && c <= '9'
                || c == '_' || c == '-' || c == '.' || slash && c == '/');
    }

    public String method_12832() { return path; }
    public String method_12836() { return namespace; }
    @Override public String toString() { return namespace + ":" + path; }
    @Override public int compareTo(class_2960 other) { return toString().compareTo(other.toString()); }
}
