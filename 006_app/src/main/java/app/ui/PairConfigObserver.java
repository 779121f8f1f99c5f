/*
 * Observer for Pair values: onChanged casts the pair, unboxes its second element as a Number, then
 * reads the host's refer panel config.
 */
package app.ui;

import androidx.lifecycle.Observer;

import kotlin.Pair;

public final class PairConfigObserver<T> implements Observer {
    public final PanelScene panelHost;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object o) {
        Pair pair = (Pair) o;
        pair.getFirst();
        ((Number) pair.getSecond()).intValue();
        // getClass throws NullPointerException when the refer panel config is null.
        this.panelHost.searchPanelConfig.getReferPanelConfig().getClass();
    }

    public PairConfigObserver(PanelScene panelScene) {
        this.panelHost = panelScene;
    }
}
