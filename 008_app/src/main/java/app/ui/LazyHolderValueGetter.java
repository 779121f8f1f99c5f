/*
 * Returns the adjust panel state for a holder, either from the holder's shared lazy value or from
 * a per-holder cache filled on first use.
 */
package app.ui;

import X._03Fz;

import kotlin.jvm.functions.Function0;

public final class LazyHolderValueGetter extends LambdaBase implements Function0<_03Fz<AdjustUiState>> {
    public final AdjustPanelHolder holder;

    @Override
    public final _03Fz<AdjustUiState> invoke() {
        AdjustPanelHolder holder = this.holder;
        // A negative index uses the shared lazy state; otherwise the state is created once and cached.
        if (holder.cacheIndex < 0) {
            return holder.lazyState.getValue();
        }
        _03Fz<AdjustUiState> seedHolder = holder.cachedState;
        // Example: with cacheIndex 0, the first call creates a state and stores it in cachedState,
        // and later calls return that same object.
        if (seedHolder == null) {
            _03Fz<AdjustUiState> created = holder.createState();
            holder.cachedState = created;
            return created;
        }
        return seedHolder;
    }

    public LazyHolderValueGetter(AdjustPanelHolder holder) {
        super(0);
        this.holder = holder;
    }
}
