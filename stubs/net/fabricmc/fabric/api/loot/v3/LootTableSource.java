// Stand-in for Fabric API's LootTableSource.
package net.fabricmc.fabric.api.loot.v3;

public enum LootTableSource {
    /**
     * Fabric API also has DATA_PACK and REPLACED; this stub does not.
     */
    VANILLA, MOD;

    public boolean isBuiltin() { return this == VANILLA || this == MOD; }
}
