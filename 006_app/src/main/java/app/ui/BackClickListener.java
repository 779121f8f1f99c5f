/*
 * Handles a debounced click by casting the stored provider to StatefulComponent, reading its
 * PanelCallbacks and invoking their onBack function.
 */
package app.ui;

import android.view.View;

public final class BackClickListener extends DebouncedClickListener2 {
    public final TitleBarComponentProvider provider;

    public BackClickListener(TitleBarComponentProvider provider) {
        this.provider = provider;
    }

    public final void debouncedClick(View view) {
        ((PanelCallbacks) ((StatefulComponent) this.provider).getPanelCallbacks()).onBack.invoke();
    }
}
