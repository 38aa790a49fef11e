// Stand-in for the Fabric loader and the game itself: loads fabric.mod.json's entrypoints, builds the overworld and one
// player, and plays the game's part for the console words listed in the README, printing what the player gets.
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectionContext;
import net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry;
import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableSource;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1747;
import net.minecraft.class_1750;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_4587;
import net.minecraft.class_52;
import net.minecraft.class_5250;
import net.minecraft.class_5321;
import net.minecraft.class_5455;
import net.minecraft.class_5614;
import net.minecraft.class_5819;
import net.minecraft.class_638;
import net.minecraft.class_6796;
import net.minecraft.class_6862;
import net.minecraft.class_6908;
import net.minecraft.class_7157;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_827;
import net.minecraft.class_918;
import net.minecraft.server.MinecraftServer;

public final class Host {
    private static final Map<String, BiomeSelectionContext> BIOMES = new LinkedHashMap<>();

    static {
        for (var biome : List.of(Map.entry("forest", Set.of(class_6908.field_36517)), Map.entry("taiga", Set.of(class_6908.field_36515)),
                Map.entry("jungle", Set.of(class_6908.field_36516)), Map.entry("plains", Set.<class_6862<net.minecraft.class_1959>>of()),
                Map.entry("jagged_peaks", Set.of(class_6908.field_36512))))
            BIOMES.put(biome.getKey(), new BiomeSelectionContext(class_2960.method_60655("minecraft", biome.getKey()), biome.getValue(), true));
    }

    public final MinecraftServer server = new MinecraftServer();
    public final class_3218 world = server.method_30002();
    public final class_310 client = new class_310();
    public final class_3222 player;
    private final class_2170 commands;
    private final class_918 itemRenderer = new class_918();
    private double mouseX, mouseY;

    public Host() {
        class_2246.field_10124.method_9564(); // the game's own blocks and items register first
        JsonObject mod = JsonParser.parseReader(new InputStreamReader(
                Host.class.getClassLoader().getResourceAsStream("fabric.mod.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (Object main : entrypoints(mod, "main")) ((ModInitializer) main).onInitialize();
        player = new class_3222(server);
        server.method_3760().players.add(player);
        player.x = 0.5;
        player.y = 64;
        player.z = 0.5;
        commands = new class_2170(class_2170.class_5364.INTEGRATED, new class_7157() {});
        client.field_1687 = new class_638(world);
        for (Object entry : entrypoints(mod, "client")) ((ClientModInitializer) entry).onInitializeClient();
    }

    private static List<Object> entrypoints(JsonObject mod, String kind) {
        List<Object> created = new ArrayList<>();
        JsonElement list = mod.getAsJsonObject("entrypoints").get(kind);
        if (list != null) for (JsonElement entry : list.getAsJsonArray()) {
            // Reads only the value of an object-form entry and ignores any adapter, and builds
            // each class through its public no-argument constructor, whereas Fabric's default
            // language adapter also accepts references to a static field or method written with
            // "::".
            String name = entry.isJsonObject() ? entry.getAsJsonObject().get("value").getAsString() : entry.getAsString();
            try {
                created.add(Class.forName(name).getConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create entrypoint " + name, e);
            }
        }
        return created;
    }

    public static void main(String[] args) throws IOException {
        Host host = new Host();
        System.out.println("Ready: type a word from the README (for example /losteggs); end the input to quit.");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isBlank()) continue;
            System.out.print("> " + line + "\n" + host.run(line));
            System.out.flush();
        }
    }

    /** Runs one console line and returns what it printed, then what the player was sent, what dropped and the world's events. */
    public String run(String line) {
        StringBuilder out = new StringBuilder();
        String[] w = line.trim().split("\\s+");
        try {
            word(w, line.trim(), out);
        } catch (RuntimeException e) {
            out.append("error: ").append(e).append('\n');
        }
        for (List<class_2561> texts : List.of(player.chat, player.actionBar)) {
            for (class_2561 text : texts) {
                out.append(texts == player.chat ? "[chat] " : "[action bar] ").append(text.getString()).append('\n');
                class_2561 hover = hover(text);
                if (hover != null) out.append("    [hover] ").append(hover.getString().replace("\n", "\n            ")).append('\n');
            }
        }
        List<class_1799> drops = new ArrayList<>(player.dropped);
        drops.addAll(world.drops);
        for (class_1799 stack : drops) out.append("[dropped] ").append(describe(stack)).append('\n');
        Map<String, Integer> events = new LinkedHashMap<>();
        for (String event : world.events) events.merge(event, 1, Integer::sum);
        if (!events.isEmpty()) {
            List<String> parts = new ArrayList<>();
            events.forEach((event, n) -> parts.add(n > 1 ? event + " (" + n + " times)" : event));
            out.append("[world] ").append(String.join(", ", parts)).append('\n');
        }
        player.chat.clear();
        player.actionBar.clear();
        player.dropped.clear();
        world.drops.clear();
        world.events.clear();
        return out.toString();
    }

    private static class_2561 hover(class_2561 text) {
        class_5250 mutable = (class_5250) text;
        if (mutable.style.hover != null) return (class_2561) mutable.style.hover.value;
        for (class_2561 sibling : mutable.siblings) if (hover(sibling) != null) return hover(sibling);
        return null;
    }

    private static String describe(class_1799 stack) { return stack.method_7964().getString() + " x" + stack.method_7947(); }
    private static class_2338 pos(String[] w, int at) { return new class_2338(Integer.parseInt(w[at]), Integer.parseInt(w[at + 1]), Integer.parseInt(w[at + 2])); }

    private static class_2960 id(String id, String namespace) { return class_2960.method_12829(id.contains(":") ? id : namespace + ":" + id); }

    private void word(String[] w, String line, StringBuilder out) {
        class_437 screen = client.field_1755;
        switch (w[0]) {
            case "op" -> player.permissionLevel = Integer.parseInt(w[1]);
            case "inv" -> {
                for (int slot = 0; slot < player.method_31548().method_5439(); slot++) {
                    class_1799 stack = player.method_31548().method_5438(slot);
                    if (!stack.method_7960()) out.append("slot ").append(slot).append(": ").append(describe(stack)).append('\n');
                }
            }
            case "hold" -> {
                class_1792 item = w.length > 1 ? class_7923.field_41178.method_10223(id(w[1], "dorvator")) : null;
                var inventory = player.method_31548();
                for (int slot = 0; slot < 36; slot++) {
                    class_1799 stack = inventory.method_5438(slot);
                    if (w.length > 1 ? item != null && stack.method_31574(item) : stack.method_7960()) {
                        inventory.method_5447(slot, player.method_5998(class_1268.MAIN_HAND));
                        inventory.method_5447(inventory.field_7545, stack);
                        out.append("holding ").append(describe(stack)).append('\n');
                        return;
                    }
                }
                out.append("no ").append(w.length > 1 ? w[1] + " in the inventory" : "free slot").append('\n');
            }
            case "place" -> {
                class_1799 held = player.method_5998(class_1268.MAIN_HAND);
                if (!(held.method_7909() instanceof class_1747 blockItem)) out.append("the held item is not a block\n");
                else if (blockItem.method_7712(new class_1750(player, class_1268.MAIN_HAND, pos(w, 1))) == class_1269.FAIL) out.append("cannot place there\n");
                else out.append("placed ").append(world.method_8320(pos(w, 1))).append(" at ").append(pos(w, 1).method_23854()).append('\n');
            }
            case "use" -> {
                class_1799 held = player.method_5998(class_1268.MAIN_HAND);
                class_1269 result = w.length >= 4 ? player.field_13974.method_14262(player, world, held, class_1268.MAIN_HAND,
                        new net.minecraft.class_3965(pos(w, 1))) : class_1269.PASS;
                if (result == class_1269.PASS) player.field_13974.method_14256(player, world, held, class_1268.MAIN_HAND);
            }
            case "sneak" -> player.sneaking = w[1].equals("on");
            case "goto" -> {
                player.x = Integer.parseInt(w[1]) + 0.5;
                player.y = Integer.parseInt(w[2]);
                player.z = Integer.parseInt(w[3]) + 0.5;
            }
            // Always subtracts the standing eye height of 1.62, even while sneaking, where the
            // game lowers a sneaking player's eyes to 1.27.
            case "look" -> player.look.set(Integer.parseInt(w[1]) + 0.5 - player.x, Integer.parseInt(w[2]) + 0.5 - player.y - 1.62,
                    Integer.parseInt(w[3]) + 0.5 - player.z).normalize();
            case "tick" -> {
                for (int i = 0; i < Integer.parseInt(w[1]); i++) server.method_3748(() -> true);
                out.append("time ").append(world.method_8510()).append('\n');
            }
            case "fill" -> {
                class_2248 block = class_7923.field_41175.method_10223(id(w[7], "minecraft"));
                if (block == null) throw new IllegalArgumentException("unknown block " + w[7]);
                int count = 0;
                for (class_2338 p : class_2338.method_10097(pos(w, 1), pos(w, 4))) if (world.method_8652(p, block.method_9564(), 3)) count++;
                out.append("filled ").append(count).append(" blocks\n");
            }
            case "gen" -> gen(Integer.parseInt(w[1]), Integer.parseInt(w[2]), w[3], w.length > 4 ? Long.parseLong(w[4]) : 0, out);
            case "loot" -> {
                class_5321<class_52> key = class_5321.method_29179(class_7924.field_50079, class_2960.method_60655("minecraft", w[1]));
                // The builder starts empty, so only pools that the modify event's listeners add
                // are rolled, whereas the game hands that event a builder already holding the
                // vanilla table's own pools.
                class_52.class_53 builder = new class_52.class_53();
                LootTableEvents.MODIFY.invoker().modifyLootTable(key, builder, LootTableSource.VANILLA, class_5455.INSTANCE);
                List<class_1799> stacks = builder.method_338().roll(new class_5819(w.length > 2 ? Long.parseLong(w[2]) : 0));
                out.append(key.method_29177()).append(": ").append(stacks.isEmpty() ? "nothing" : String.join(", ", stacks.stream().map(Host::describe).toList())).append('\n');
            }
            case "tooltip" -> {
                class_1799 held = player.method_5998(class_1268.MAIN_HAND);
                if (held.method_7960()) { out.append("the hand is empty\n"); return; }
                out.append(held.method_7964().getString()).append(held.method_7909().method_7886(held) ? " (enchantment glint)" : "").append('\n');
                List<class_2561> lines = new ArrayList<>();
                held.method_7909().method_7851(held, class_1792.class_9635.DEFAULT, lines, class_1836.BASIC);
                for (class_2561 text : lines) out.append("  ").append(text.getString()).append('\n');
            }
            case "screen" -> {
                if (w.length > 2) {
                    client.width = Integer.parseInt(w[1]);
                    client.height = Integer.parseInt(w[2]);
                    if (screen != null) screen.method_25423(client, client.width, client.height);
                }
                if (screen == null) { out.append("no screen is open\n"); return; }
                BufferedImage image = new BufferedImage(client.width, client.height, BufferedImage.TYPE_INT_ARGB);
                class_332 context = new class_332(image);
                screen.method_25394(context, (int) mouseX, (int) mouseY, 0);
                Path file = FabricLoader.getInstance().getGameDir().resolve("screen.png");
                try {
                    Files.createDirectories(file.getParent());
                    ImageIO.write(image, "png", file.toFile());
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
                out.append("drew ").append(file).append(" (").append(client.width).append('x').append(client.height).append("): ")
                        .append(String.join(" | ", context.texts)).append('\n');
            }
            case "click", "drag", "release", "scroll", "key", "type" -> {
                if (screen == null) { out.append("no screen is open\n"); return; }
                if (w[0].equals("key")) out.append(screen.method_25404(Integer.parseInt(w[1]), 0, 0) ? "" : "not handled\n");
                else if (w[0].equals("type")) line.substring(5).chars().forEach(c -> screen.method_25400((char) c, 0));
                else {
                    double x = Double.parseDouble(w[1]), y = Double.parseDouble(w[2]), dx = x - mouseX, dy = y - mouseY;
                    mouseX = x;
                    mouseY = y;
                    boolean handled = switch (w[0]) {
                        case "click" -> screen.method_25402(x, y, 0);
                        case "drag" -> screen.method_25403(x, y, 0, dx, dy);
                        case "release" -> screen.method_25406(x, y, 0);
                        default -> screen.method_25401(x, y, 0, Double.parseDouble(w[3]));
                    };
                    if (!handled) out.append("not handled\n");
                }
            }
            case "render" -> render(pos(w, 1), out);
            case "reload" -> {
                world.reload();
                out.append("saved the world and loaded it back\n");
            }
            default -> {
                if (!line.startsWith("/")) { out.append("unknown word: ").append(w[0]).append('\n'); return; }
                commands.method_44252(new class_2168(player), line);
            }
        }
    }

    private void gen(int x, int z, String biomeName, long seed, StringBuilder out) {
        BiomeSelectionContext biome = BIOMES.get(biomeName);
        if (biome == null) throw new IllegalArgumentException("biomes: " + BIOMES.keySet());
        int chunkX = x >> 4, chunkZ = z >> 4;
        class_2338 origin = new class_2338(chunkX << 4, world.method_31607(), chunkZ << 4);
        for (class_5321<class_6796> key : BiomeModifications.featuresFor(biome)) {
            class_6796 placed = class_6796.get(key);
            if (placed == null) { out.append(key.method_29177()).append(": no such placed feature\n"); continue; }
            var chunk = world.method_14178().method_21730(chunkX, chunkZ);
            Set<class_2586> before = chunk == null ? Set.of() : new HashSet<>(chunk.method_12214().values());
            // Feature randomness here depends only on the given seed, the chunk coordinates and
            // the feature id's hash, whereas Minecraft seeds decoration from the world seed, the
            // chunk's block position and the feature's index and generation step, so the same seed
            // gives different placements than the game.
            long featureSeed = seed * 341873128712L + chunkX * 132897987541L + chunkZ ^ key.method_29177().toString().hashCode();
            if (!placed.generate(world, new class_5819(featureSeed), origin)) { out.append(key.method_29177()).append(": nothing\n"); continue; }
            for (class_2586 entity : world.method_14178().method_21730(chunkX, chunkZ).method_12214().values()) {
                if (before.contains(entity)) continue;
                class_2487 data = entity.method_16887(class_5455.INSTANCE);
                out.append(key.method_29177()).append(": ").append(world.method_8320(entity.method_11016())).append(" at ")
                        .append(entity.method_11016().method_23854())
                        .append(data.method_10545("Egg") ? " holding " + data.method_10562("Egg").method_10558("id") : " empty")
                        .append(data.method_10577("Discovery") ? " (discovery)" : "").append('\n');
            }
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void render(class_2338 pos, StringBuilder out) {
        class_2586 entity = world.method_8321(pos);
        class_5614 factory = entity == null ? null : BlockEntityRendererRegistry.get(entity.method_11017());
        if (factory == null) { out.append("no block entity renderer there\n"); return; }
        class_827 renderer = factory.create(new class_5614.class_5615(itemRenderer));
        itemRenderer.drawn.clear();
        renderer.method_3569(entity, 0, new class_4587(), client.method_22940().method_23000(), world.method_22339(pos.method_10084()) << 20, 0xA0000);
        out.append(itemRenderer.drawn.isEmpty() ? "nothing drawn\n" : "drew " + String.join("\n     ", itemRenderer.drawn) + '\n');
    }
}
