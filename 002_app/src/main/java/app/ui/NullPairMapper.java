package app.ui;

import kotlin.Pair;

public final class NullPairMapper<T, R> implements Mapper {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final NullPairMapper INSTANCE = new NullPairMapper<>();

    // Wraps the value as the second element of a pair whose first element is null.
    @Override
    public final Object apply(Object obj) {
        return AssetObservable.wrapPair(new Pair<>(null, obj));
    }
}
