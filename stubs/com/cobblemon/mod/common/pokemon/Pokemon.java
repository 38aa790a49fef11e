// Stand-in for Cobblemon's Pokemon: UUID, species, level, shininess, scale and IVs, saved to and loaded from NBT.
package com.cobblemon.mod.common.pokemon;

import com.cobblemon.mod.common.api.pokemon.PokemonSpecies;
import com.cobblemon.mod.common.api.pokemon.stats.Stats;

import java.util.UUID;

import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_5455;

public final class Pokemon {
    private UUID uuid = UUID.randomUUID();
    private Species species;
    private int level = 1;
    private boolean shiny;
    private float scaleModifier = 1.0F;
    private IVs ivs = new IVs();

    public UUID getUuid() { return uuid; }
    public Species getSpecies() { return species; }
    public boolean getShiny() { return shiny; }
    public float getScaleModifier() { return scaleModifier; }
    public IVs getIvs() { return ivs; }
    public void setSpecies(Species species) { this.species = species; }
    /**
     * Stores the level exactly as given, with no clamping, unlike Cobblemon, whose level setter
     * keeps the value between 1 and the configured maximum level.
     */
    public void setLevel(int level) { this.level = level; }
    public void setShiny(boolean shiny) { this.shiny = shiny; }
    public void setScaleModifier(float scale) { this.scaleModifier = scale; }
    public void setIvs(IVs ivs) { this.ivs = ivs; }

    public class_2487 saveToNBT(class_5455 registries, class_2487 nbt) {
        nbt.method_25927("UUID", uuid);
        nbt.method_10582("Species", species.getResourceIdentifier().toString());
        nbt.method_10569("Level", level);
        nbt.method_10556("Shiny", shiny);
        nbt.method_10548("ScaleModifier", scaleModifier);
        class_2487 values = new class_2487();
        for (Stats stat : Stats.values()) values.method_10569(stat.name(), ivs.getOrDefault(stat));
        nbt.method_10566("IVs", values);
        return nbt;
    }

    public Pokemon loadFromNBT(class_5455 registries, class_2487 nbt) {
        uuid = nbt.method_25926("UUID");
        species = PokemonSpecies.getByIdentifier(class_2960.method_12829(nbt.method_10558("Species")));
        if (species == null) throw new IllegalArgumentException("Unknown species " + nbt.method_10558("Species"));
        level = nbt.method_10550("Level");
        shiny = nbt.method_10577("Shiny");
        scaleModifier = nbt.method_10583("ScaleModifier");
        ivs = new IVs();
        for (Stats stat : Stats.values()) ivs.set(stat, nbt.method_10562("IVs").method_10550(stat.name()));
        return this;
    }
}
