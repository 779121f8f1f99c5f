/*
 * Observer that, on any change, reads the host's refer panel config; getClass throws
 * NullPointerException if that config is null.
 */
package app.ui;

import androidx.lifecycle.Observer;

public final class ReferPanelConfigObserver<T> implements Observer {
    public final PanelScene panelHost;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object o) {
        this.panelHost.searchPanelConfig.getReferPanelConfig().getClass();
    }

    public ReferPanelConfigObserver(PanelScene panelScene) {
        this.panelHost = panelScene;
    }
}
