package app.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function1;

/**
 * Returns a copy of the state whose flag map additionally maps the key to the
 * given value.
 */
public final class FeatureFlagUpdate extends LambdaBase implements Function1<AssemState2, AssemState2> {
    public final int key;
    public final boolean enabled;

    public FeatureFlagUpdate(final int key, final boolean enabled) {
        super(1);
        this.key = key;
        this.enabled = enabled;
    }

    public AssemState2 invoke(AssemState2 prev) {
        // A fresh map, so prev's map is never mutated. LinkedHashMap keeps insertion order, and
        // re-putting an existing key keeps its position.
        HashMap flags = new LinkedHashMap<>();
        flags.putAll(prev.flagMap);
        flags.put(this.key, this.enabled);
        // Each set bit in the mask keeps that field from prev; 1021 clears only the second bit, so
        // only the flag map changes.
        return AssemState2.copy$default(prev, null, flags, null, null, 0L, null, null, null, null, null, 1021);
    }
}
