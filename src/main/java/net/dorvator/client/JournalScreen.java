/*
 * Shows the journal as a centred panel with five tabs over one data compound: an egg collection
 * grid, numeric records, a guide, a hatch catalogue and a recipe page. Init sizes the panel and
 * the tab buttons and hands sub-areas to the catalogue and crafting components. Render picks the
 * page to draw by its index. The crafting page gets mouse and key events only on page 4. The
 * catalogue is always offered them, because its handlers decline while it is hidden. The catalogue
 * and crafting objects are created once and keep their state when the screen is re-initialised.
 */
package net.dorvator.client;

import net.dorvator.DorvaTor;
import net.dorvator.EggMessages;
import net.dorvator.item.EggType;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public final class JournalScreen extends class_437 {
    private final class_2487 data;
    private final HatchCatalog catalog;
    private final CraftingPage crafting = new CraftingPage();
    /**
     * `page` indexes the five tabs (0 to 4), and `selected` indexes EggType.values() on the
     * collection page.
     */
    private int page, selected, left, top, panelWidth, panelHeight, cardWidth, cardHeight;

    public JournalScreen(class_2487 data) {
        super(class_2561.method_43471("item.dorvator.egg_journal"));
        this.data = data;
        catalog = new HatchCatalog(data.method_10562("Catalog"));
    }

    @Override
    protected void method_25426() {
        // The panel is capped at 404 × 290 with at least 8 px of margin and is centred. A 300 px
        // wide window gives 284.
        panelWidth = Math.min(404, field_22789 - 16);
        panelHeight = Math.min(290, field_22790 - 16);
        left = (field_22789 - panelWidth) / 2;
        top = (field_22790 - panelHeight) / 2;
        cardWidth = (panelWidth - 28) / 3;
        // At full size the cards are (404 - 28) / 3 = 125 wide and max(22, 156 / 3) = 52 tall.
        cardHeight = Math.max(22, (panelHeight - 134) / 3);
        String[] names = {"journal_collection", "journal_records", "journal_guide", "journal_hatchable", "journal_recipes"};
        for (int buttonIndex = 0; buttonIndex < names.length; buttonIndex++) {
            final int target = buttonIndex;
            method_37063(class_4185.method_46430(EggMessages.text(names[buttonIndex]), b -> {
                // Clearing focus lets key presses reach the page handlers, which `method_25404`
                // skips while a widget is focused.
                page = target; catalog.setVisible(page == 3); crafting.resetDrag(); method_25395(null);
            }).method_46434(left + 10 + buttonIndex * (panelWidth - 20) / names.length, top + 27, (panelWidth - 28) / names.length, 18).method_46431());
        }
        // The catalogue's widgets are registered again on each init.
        catalog.init(left + 10, top + 52, panelWidth - 20, panelHeight - 60, control -> method_37063(control));
        // Visibility is applied again because `init` recreated the catalogue's controls.
        catalog.setVisible(page == 3);
        crafting.init(left + 10, top + 53, panelWidth - 20, panelHeight - 61);
    }

    @Override public boolean method_25421() { return false; }
    @Override public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {} // the background is drawn once in method_25394

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25420(context, mouseX, mouseY, delta); // default screen background
        context.method_25294(0, 0, field_22789, field_22790, 0xb0080c14);
        context.method_25294(left - 1, top - 1, left + panelWidth + 1, top + panelHeight + 1, 0xff827251); // outer 1-px border
        context.method_25294(left, top, left + panelWidth, top + panelHeight, 0xff151d29);
        context.method_51439(field_22793, field_22785, left + 12, top + 10, 0xffe9c477, false);
        context.method_51439(field_22793, EggMessages.text("journal_close"), left + panelWidth - 56, top + 10, 0xffa6b3bf, false);
        // Uses the same x formula as the tab buttons, so the underline sits under the active tab.
        int tabX = left + 10 + page * (panelWidth - 20) / 5;
        context.method_25294(tabX, top + 46, tabX + (panelWidth - 28) / 5, top + 48, 0xffe9c477);
        if (page == 0) collection(context);
        else if (page == 1) records(context);
        else if (page == 2) guide(context);
        else if (page == 3) catalog.render(context, mouseX, mouseY, delta);
        else crafting.render(context, mouseX, mouseY);
        // Runs last so the widgets draw on top of the page contents.
        super.method_25394(context, mouseX, mouseY, delta);
    }

    private void collection(class_332 context) {
        EggType[] eggs = EggType.values();
        for (int index = 0; index < eggs.length; index++) {
            EggType egg = eggs[index];
            // Three columns: index 4 sits in column 1 of row 1, at x = left + 10 + 128 when
            // cardWidth is 125.
            int x = left + 10 + index % 3 * (cardWidth + 3), y = top + 51 + index / 3 * (cardHeight + 3);
            boolean seen = data.method_10562("Seen").method_10577(egg.id);
            context.method_25294(x, y, x + cardWidth, y + cardHeight, index == selected ? 0xff34485c : 0xff202d3d);
            if (seen) context.method_51427(new class_1799(DorvaTor.EGGS.get(egg)), x + 4, y + (cardHeight - 16) / 2);
            else {
                int itemY = y + (cardHeight - 16) / 2;
                context.method_25294(x + 9, itemY, x + 15, itemY + 3, 0xff5d6978);
                context.method_25294(x + 6, itemY + 3, x + 18, itemY + 13, 0xff5d6978);
                context.method_25294(x + 9, itemY + 13, x + 15, itemY + 16, 0xff5d6978);
                context.method_51433(field_22793, "?", x + 9, itemY + 4, 0xffb2bece, false);
            }
            String name = seen ? class_2561.method_43471("journal.dorvator." + egg.id).getString() : "???";
            context.method_51433(field_22793, field_22793.method_27523(name, cardWidth - 28), x + 25, y + 4, seen ? 0xff000000 | egg.color : 0xff99a6b8, false);
            // The hatch count is a second text line, shown only when the card is at least 26 px
            // tall.
            if (cardHeight >= 26) context.method_51433(field_22793, "× " + data.method_10562("Hatches").method_10550(egg.id), x + 25, y + 16, 0xffafc1d0, false);
        }
        // Starts below three rows of cards. With cardHeight 52 that is top + 219.
        int descriptionTop = top + 54 + 3 * (cardHeight + 3); EggType egg = eggs[selected]; boolean seen = data.method_10562("Seen").method_10577(egg.id);
        context.method_51439(field_22793, seen ? EggMessages.eggName(egg) : EggMessages.text("journal_undiscovered"), left + 12, descriptionTop, 0xffe9c477, false);
        context.method_51440(field_22793, EggMessages.text("source_" + egg.id), left + 12, descriptionTop + 14, panelWidth - 24, 0xffb8c7d5);
        context.method_51440(field_22793, EggMessages.text("care_" + egg.id), left + 12, descriptionTop + 40, panelWidth - 24, 0xff8ad1ae);
    }

    private void records(class_332 context) {
        int line = top + 56; String[] stats = {"Eggs", "Total", "Shinies", "SpeciesCount", "FragmentsEarned"};
        // Each stat key selects both its message key and the integer read from the data.
        for (String stat : stats) { context.method_51439(field_22793, EggMessages.text("journal_stat_" + stat, data.method_10550(stat)), left + 14, line, 0xffccd8e3, false); line += 15; }
        line += 5; context.method_51439(field_22793, EggMessages.text("journal_best", data.method_10550("BestIV")), left + 14, line, 0xffe9c477, false);
        context.method_51433(field_22793, data.method_10545("BestSpecies") ? data.method_10558("BestSpecies") : "—", left + 14, line + 15, 0xffccd8e3, false);
        context.method_51433(field_22793, data.method_10558("BestSpread"), left + 14, line + 30, 0xff9bd8b7, false);
        context.method_51433(field_22793, "HP / Atk / Def / Sp.Atk / Sp.Def / Speed", left + 14, line + 44, 0xff899caa, false);
    }

    private void guide(class_332 context) {
        int line = top + 54; String[] entries = {"journal_guide_find", "journal_guide_fragments", "journal_guide_upgrades", "journal_guide_finders", "journal_guide_events"};
        // Entries are spaced by a fifth of the usable height, but never less than 29 px: at 290 px
        // that is 228 / 5 = 45.
        for (String entry : entries) { context.method_51440(field_22793, EggMessages.text(entry), left + 14, line, panelWidth - 28, 0xffbbcddd); line += Math.max(29, (panelHeight - 62) / 5); }
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // This hit test repeats the card layout of `collection`, so the two must change together.
        if (page == 0 && button == 0) for (int index = 0; index < EggType.values().length; index++) {
            int x = left + 10 + index % 3 * (cardWidth + 3), y = top + 51 + index / 3 * (cardHeight + 3);
            if (mouseX >= x && mouseX < x + cardWidth && mouseY >= y && mouseY < y + cardHeight) { selected = index; return true; }
        }
        // Focus is cleared after the catalogue or crafting page uses a click, so the search field
        // stops taking keys.
        if ((page == 4 && crafting.mouseClicked(mouseX, mouseY, button)) || catalog.mouseClicked(mouseX, mouseY, button)) {
            method_25395(null); return true;
        }
        return super.method_25402(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        return page == 4 && crafting.mouseScrolled(mouseX, mouseY, verticalAmount)
                || catalog.mouseScrolled(mouseX, mouseY, verticalAmount) || super.method_25401(mouseX, mouseY, horizontalAmount, verticalAmount);
    }

    @Override
    public boolean method_25403(double mouseX, double mouseY, int button, double dragX, double dragY) {
        return page == 4 && crafting.mouseDragged(mouseY, button) || catalog.mouseDragged(mouseY, button)
                || super.method_25403(mouseX, mouseY, button, dragX, dragY);
    }

    @Override public boolean method_25406(double mouseX, double mouseY, int button) { return page == 4 && crafting.mouseReleased(button) || catalog.mouseReleased(button) || super.method_25406(mouseX, mouseY, button); }
    @Override public boolean method_25404(int key, int scanCode, int modifiers) {
        if (method_25399() != null) return super.method_25404(key, scanCode, modifiers); // a focused widget gets the keys first
        // List navigation runs only when no widget has focus.
        return page == 4 && crafting.keyPressed(key) || catalog.keyPressed(key) || super.method_25404(key, scanCode, modifiers);
    }
}
