// Stand-in for Cobblemon's FloatingState: the aspects a model is drawn with.
package com.cobblemon.mod.common.client.render.models.blockbench;

import java.util.Set;

public final class FloatingState {
    private Set<String> currentAspects = Set.of();

    public void setCurrentAspects(Set<String> aspects) { currentAspects = aspects; }
}
