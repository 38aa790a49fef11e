/*
 * Loads the species each egg type can hatch from a catalogue compound, where "Eggs" maps an egg id
 * to a key in "Pools" and each pool holds Id/Weight entries. It sorts them into an immutable list
 * and narrows it to a filtered list by the search text. The filtered list drives a scrollable
 * list, a scrollbar and a detail panel with a model preview and the hatch chance. The constructor
 * loads the first egg type, so the lists exist before layout. `init` must run before `render` or
 * any input, because every position comes from the values it sets. The owning screen forwards
 * mouse and key events here, and each handler does nothing while the catalogue is hidden.
 */
package net.dorvator.client;

import com.cobblemon.mod.common.api.pokemon.PokemonSpecies;
import com.cobblemon.mod.common.client.gui.PokemonGuiUtilsKt;
import com.cobblemon.mod.common.client.gui.ProfileTransformType;
import com.cobblemon.mod.common.client.render.models.blockbench.FloatingState;
import com.cobblemon.mod.common.entity.PoseType;
import com.cobblemon.mod.common.pokemon.Species;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.function.Consumer;

import net.dorvator.DorvaTor;
import net.dorvator.EggMessages;
import net.dorvator.item.EggType;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_308;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_4185;

import org.joml.Quaternionf;
import org.lwjgl.glfw.GLFW;

/** Searchable Journal catalogue of the species each egg type can hatch. */
final class HatchCatalog {
    /**
     * Pixel height of one list row and of the header buttons; `capacity` divides the list height
     * by it.
     */
    private static final int ROW = 18;
    /**
     * `number` is 0 when the species is unknown, and `weight` is the raw pool weight used for the
     * chance.
     */
    private record Entry(class_2960 id, String name, int number, long weight) {}

    private final class_2487 catalog;
    private final class_327 font = class_310.method_1551().field_1772;
    private final List<class_339> controls = new ArrayList<>();
    /**
     * `all` holds the sorted pool of the current egg type, and `filtered` is the subset that is
     * listed; both are replaced whole, never edited.
     */
    private List<Entry> all = List.of(), filtered = List.of();
    /**
     * `offset` is the index in `filtered` of the first visible row.
     */
    private int eggIndex, x, y, w, h, listWidth, listY, listHeight, offset;
    private long totalWeight;
    private Entry selected;
    private class_342 search;
    private String query = "";
    private boolean dragging, previewFailed, visible;
    private double dragOffset;
    /**
     * Recreated in `select`, so each species starts with a fresh preview state.
     */
    private FloatingState state = new FloatingState();

    HatchCatalog(class_2487 catalog) {
        this.catalog = catalog;
        loadEgg();
    }

    /**
     * Can run again when the screen is rebuilt, so it clears `controls` and puts `query` back into
     * the new search field. With w = 384 and h = 230, listWidth is (384 - 10) / 2 = 187 and
     * listHeight is 230 - 63 = 167.
     */
    void init(int x, int y, int w, int h, Consumer<class_339> add) {
        this.x = x; this.y = y; this.w = w; this.h = h;
        listWidth = (w - 10) / 2;
        listY = y + 48;
        listHeight = Math.max(ROW, h - 63);
        controls.clear();
        controls.add(class_4185.method_46430(class_2561.method_43470("<"), b -> changeEgg(-1)).method_46434(x, y, 20, ROW).method_46431());
        controls.add(class_4185.method_46430(class_2561.method_43470(">"), b -> changeEgg(1)).method_46434(x + w - 20, y, 20, ROW).method_46431());
        search = new class_342(font, x, y + 26, listWidth, ROW, EggMessages.text("catalog_search"));
        search.method_1880(80);
        search.method_47404(EggMessages.text("catalog_search")); // placeholder hint when the field is empty
        search.method_1852(query);
        // Each edit filters at once, which also resets the scroll to the top.
        search.method_1863(text -> { query = text; filter(); });
        controls.add(search);
        for (class_339 control : controls) add.accept(control);
        setVisible(visible); // re-hides searchable controls when the Journal opened on another page
        clampOffset();
    }

    /**
     * Ending any drag here stops a scrollbar drag from carrying on into a hidden page. Unfocusing
     * hidden controls keeps them from taking key input.
     */
    void setVisible(boolean value) {
        visible = value; dragging = false;
        for (class_339 control : controls) {
            control.field_22764 = value;
            control.field_22763 = value;
            if (!value) control.method_25365(false);
        }
    }

    /**
     * `eggIndex` is kept in range by `changeEgg`, so this lookup cannot go out of bounds.
     */
    private EggType egg() { return EggType.values()[eggIndex]; }

    private void changeEgg(int direction) {
        // `floorMod` wraps in both directions: going -1 from index 0 gives the last egg type.
        eggIndex = Math.floorMod(eggIndex + direction, EggType.values().length);
        loadEgg();
    }

    private void loadEgg() {
        class_2487 pools = catalog.method_10562("Pools"), eggs = catalog.method_10562("Eggs");
        // The list is read with element type 10, the compound tag type, so each pool entry is a
        // compound.
        class_2499 pool = pools.method_10554(eggs.method_10558(egg().id), 10);
        List<Entry> parsed = new ArrayList<>();
        totalWeight = 0;
        for (int index = 0; index < pool.size(); index++) {
            class_2487 entry = pool.method_10602(index);
            class_2960 id = class_2960.method_12829(entry.method_10558("Id"));
            long weight = entry.method_10537("Weight");
            // Skipped entries are neither listed nor added to `totalWeight`, so the chances of the
            // other species still add up to 100%.
            if (id == null || weight <= 0L) continue;
            Species species = PokemonSpecies.INSTANCE.getByIdentifier(id);
            // An unknown species falls back to the path part of its id and gets number 0.
            String name = species == null ? id.method_12832() : species.getTranslatedName().getString();
            parsed.add(new Entry(id, name, species == null ? 0 : species.getNationalPokedexNumber(), weight));
            totalWeight += weight;
        }
        // Known Pokédex numbers sort in ascending order, and number 0 sorts last through
        // MAX_VALUE. Ties are broken by name and then by the full id, so the order is stable.
        parsed.sort(Comparator.<Entry>comparingInt(entry -> entry.number() > 0 ? entry.number() : Integer.MAX_VALUE)
                .thenComparing(Entry::name).thenComparing(entry -> entry.id().toString()));
        all = List.copyOf(parsed);
        // Clearing the selection makes `filter` pick the first entry of the new egg type.
        selected = null;
        filter();
    }

    private void filter() {
        String needle = query.strip().toLowerCase(Locale.ROOT);
        // Strips leading zeros so that "#025" becomes "#25" and "007" becomes "7". The lookahead
        // keeps one digit, so "000" becomes "0".
        String number = needle.replaceFirst("^(#?)0+(?=\\d)", "$1"); // the list shows numbers as 025
        // An empty needle matches every name through `contains`. The number checks need a
        // non-empty needle, so they never match on their own.
        filtered = all.stream().filter(entry -> entry.name().toLowerCase(Locale.ROOT).contains(needle)
                || entry.id().toString().toLowerCase(Locale.ROOT).contains(needle)
                || !needle.isEmpty() && ("#" + entry.number()).equals(number)
                || !needle.isEmpty() && Integer.toString(entry.number()).equals(number)).toList();
        offset = 0;
        // Records compare by value, so a selection that is still in the results is kept. Otherwise
        // the first match is selected, or nothing when there are no matches.
        if (selected == null || !filtered.contains(selected)) select(filtered.isEmpty() ? null : filtered.getFirst());
    }

    /**
     * Clearing `previewFailed` gives the new species another chance to render. An egg of type
     * SHINY previews the shiny form.
     */
    private void select(Entry entry) {
        selected = entry;
        state = new FloatingState();
        previewFailed = false;
        state.setCurrentAspects(egg() == EggType.SHINY ? Set.of("shiny") : Set.of());
    }

    /**
     * At least one row. With listHeight 167 this gives 167 / 18 = 9 rows.
     */
    private int capacity() { return Math.max(1, listHeight / ROW); }
    private int maxOffset() { return Math.max(0, filtered.size() - capacity()); }
    private void clampOffset() { offset = Math.max(0, Math.min(offset, maxOffset())); }
    /**
     * The thumb is sized by the visible fraction of the list, with a minimum of 12 and a maximum
     * of the track height. Example: 30 entries and 9 rows give 167 * 9 / 30 = 50. An empty list
     * fills the whole track.
     */
    private int thumbHeight() { return Math.min(listHeight, Math.max(12, filtered.isEmpty() ? listHeight : listHeight * capacity() / filtered.size())); }
    /**
     * When maxOffset is 0 the thumb sits at the top, which also avoids a division by zero.
     * Example: thumb 50 and offset 21 of 21 put it 117 px down.
     */
    private int thumbY() { return listY + (maxOffset() == 0 ? 0 : (listHeight - thumbHeight()) * offset / maxOffset()); }

    void render(class_332 context, int mouseX, int mouseY, float delta) {
        class_2561 eggName = EggMessages.eggName(egg());
        // The cap of w - 66 leaves room for the two 20 px arrow buttons and the egg icon. The text
        // is trimmed to the same width, so the centring stays correct.
        int nameWidth = Math.min(font.method_27525(eggName), w - 66);
        context.method_51427(new class_1799(DorvaTor.EGGS.get(egg())), x + (w - nameWidth) / 2 - 19, y + 1);
        context.method_51433(font, font.method_27523(eggName.getString(), w - 66), x + (w - nameWidth) / 2, y + 5, 0xff000000 | egg().color, false);

        context.method_25294(x, listY, x + listWidth, listY + listHeight, 0xff101925);
        // The clip leaves out the 7 px scrollbar strip at the right. The paired call in the
        // finally block ends it even if drawing throws.
        context.method_44379(x, listY, x + listWidth - 7, listY + listHeight);
        try {
            if (filtered.isEmpty()) context.method_51440(font, EggMessages.text(all.isEmpty() ? "catalog_empty" : "catalog_no_matches"), x + 5, listY + 7, listWidth - 16, 0xffaabcca);
            // Draws only the rows from `offset` up to `offset + capacity - 1`.
            for (int index = offset; index < Math.min(filtered.size(), offset + capacity()); index++) {
                Entry entry = filtered.get(index);
                int rowY = listY + (index - offset) * ROW;
                boolean hovered = mouseX >= x && mouseX < x + listWidth - 7 && mouseY >= rowY && mouseY < rowY + ROW;
                if (entry.equals(selected) || hovered) context.method_25294(x + 1, rowY + 1, x + listWidth - 8, rowY + ROW - 1, entry.equals(selected) ? 0xff35516a : 0xff26374a);
                // Numbers are zero-padded to three digits, which is why `filter` strips leading
                // zeros. Unknown species show a dash.
                String number = entry.number() > 0 ? String.format(Locale.ROOT, "%03d", entry.number()) : "—";
                context.method_51433(font, number, x + 5, rowY + 5, 0xff829bab, false);
                context.method_51433(font, font.method_27523(entry.name(), listWidth - 43), x + 31, rowY + 5, entry.equals(selected) ? 0xffffdb91 : 0xffd1dfea, false);
            }
        } finally { context.method_44380(); }
        context.method_25294(x + listWidth - 5, listY, x + listWidth - 1, listY + listHeight, 0xff26374a);
        context.method_25294(x + listWidth - 5, thumbY(), x + listWidth - 1, thumbY() + thumbHeight(), 0xffac9770);
        context.method_51439(font, EggMessages.text("catalog_count", filtered.size(), all.size()), x, y + h - 10, 0xff8ca9ba, false);

        int detailX = x + listWidth + 10, detailWidth = w - listWidth - 10;
        // The detail column is left empty when nothing is selected.
        if (selected == null) return;
        context.method_51433(font, font.method_27523(selected.name(), detailWidth), detailX, y + 30, 0xffe9c477, false);
        int panelTop = y + 46, panelBottom = y + h - 44;
        context.method_25294(detailX, panelTop, detailX + detailWidth, panelBottom, 0xff1b2b3a);
        context.method_25294(detailX + 8, panelBottom - 9, detailX + detailWidth - 8, panelBottom - 7, 0xff365364);
        renderPokemon(context, detailX, panelTop, detailWidth, panelBottom - panelTop, delta);
        // Chance is weight / totalWeight as a percentage: weight 3 of a total of 40 gives "7.50".
        String chance = totalWeight > 0 ? String.format(Locale.ROOT, "%.2f", 100D * selected.weight() / totalWeight) : "0";
        context.method_51439(font, EggMessages.text("catalog_chance", chance), detailX, y + h - 38, 0xff9dd5bb, false);
        context.method_51440(font, EggMessages.text(egg() == EggType.DOUBLE_YOLK ? "catalog_two_rolls" : "catalog_preview"), detailX, y + h - 24, detailWidth, 0xff829bab);
    }

    /**
     * Does nothing on panels under 16 px tall. After one failure it stops trying until `select`
     * resets the flag, and shows a fallback text.
     */
    private void renderPokemon(class_332 context, int left, int top, int width, int height, float delta) {
        if (height < 16) return;
        if (!previewFailed) {
            context.method_51452();
            context.method_44379(left, top, left + width, top + height);
            context.method_51448().method_22903();
            try {
                // Fits the smaller of the two limits: width 187 gives 66.8 and height 140 gives
                // 66.7, so 66.7 is used.
                float scale = Math.min(width / 2.8F, height / 2.1F);
                context.method_51448().method_22904(left + width / 2D, top - 8, 100);
                PokemonGuiUtilsKt.drawProfilePokemon(selected.id(), context.method_51448(), new Quaternionf().rotationXYZ((float) Math.toRadians(13), (float) Math.toRadians(35), 0),
                        PoseType.PROFILE, state, delta, scale, ProfileTransformType.POKEDEX, false, false, 1, 1, 1, 1, 0, 0, 0xF);
            } catch (RuntimeException error) {
                previewFailed = true;
                DorvaTor.LOGGER.warn("Could not render journal preview for {}", selected.id(), error);
            } finally {
                // The buffered entity geometry is flushed here, before the pose and the clip are
                // popped, so the model is drawn under them.
                class_310.method_1551().method_22940().method_23000().method_22993();
                context.method_51448().method_22909();
                context.method_44380();
                class_308.method_24211();
            }
        }
        if (previewFailed) context.method_51440(font, EggMessages.text("catalog_no_preview"), left + 6, top + height / 2 - 9, width - 12, 0xffaabcca);
    }

    boolean mouseClicked(double mouseX, double mouseY, int button) {
        // Only left clicks inside the list area are handled.
        if (!visible || button != 0 || mouseX < x || mouseX >= x + listWidth || mouseY < listY || mouseY >= listY + listHeight) return false;
        if (mouseX >= x + listWidth - 7 && maxOffset() > 0) {
            dragging = true;
            // Clicking on the thumb keeps the grab point. Clicking elsewhere on the track centres
            // the thumb on the cursor.
            dragOffset = mouseY >= thumbY() && mouseY < thumbY() + thumbHeight() ? mouseY - thumbY() : thumbHeight() / 2D;
            drag(mouseY);
            return true;
        }
        // Example: a click 40 px below listY lands on row 2, which is index offset + 2. A click on
        // an empty row is still consumed.
        int index = offset + (int) ((mouseY - listY) / ROW);
        if (index < filtered.size() && index < offset + capacity()) select(filtered.get(index));
        return true;
    }

    private void drag(double mouseY) {
        int travel = listHeight - thumbHeight();
        // This reverses `thumbY`. Example: travel 117, maxOffset 21 and the thumb top 58.5 px down
        // give round(10.5) = 11.
        if (travel > 0) offset = (int) Math.round((mouseY - listY - dragOffset) * maxOffset() / travel);
        clampOffset();
    }

    boolean mouseDragged(double mouseY, int button) {
        if (!visible || !dragging || button != 0) return false;
        drag(mouseY);
        return true;
    }

    boolean mouseReleased(int button) {
        // Visibility is not checked, so a release always ends a drag that is in progress.
        if (button != 0 || !dragging) return false;
        dragging = false;
        return true;
    }

    boolean mouseScrolled(double mouseX, double mouseY, double amount) {
        if (!visible || mouseX < x || mouseX >= x + listWidth || mouseY < listY || mouseY >= listY + listHeight) return false;
        // Three rows per wheel step. A positive amount scrolls up by lowering `offset`.
        offset -= Math.round((float) amount * 3);
        clampOffset();
        return true;
    }

    boolean keyPressed(int key) {
        if (!visible || filtered.isEmpty()) return false;
        // A selection that is missing from the list gives an `indexOf` of -1, which is treated as
        // the first row.
        int currentIndex = Math.max(0, filtered.indexOf(selected));
        int newIndex;
        switch (key) {
            case GLFW.GLFW_KEY_DOWN -> newIndex = currentIndex + 1;
            case GLFW.GLFW_KEY_UP -> newIndex = currentIndex - 1;
            case GLFW.GLFW_KEY_PAGE_UP -> newIndex = currentIndex - capacity();
            case GLFW.GLFW_KEY_PAGE_DOWN -> newIndex = currentIndex + capacity();
            case GLFW.GLFW_KEY_HOME -> newIndex = 0;
            case GLFW.GLFW_KEY_END -> newIndex = filtered.size() - 1;
            default -> { return false; }
        }
        newIndex = Math.max(0, Math.min(filtered.size() - 1, newIndex));
        select(filtered.get(newIndex));
        // Scrolls just far enough to keep the new selection visible, at the top or the bottom
        // edge.
        if (newIndex < offset) offset = newIndex;
        else if (newIndex >= offset + capacity()) offset = newIndex - capacity() + 1;
        return true;
    }
}
