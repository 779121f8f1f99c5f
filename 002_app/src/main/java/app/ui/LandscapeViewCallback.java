/*
 * Cleans up child views of the landscape public screen when they detach. The widget first resets
 * the view, then the static clearChildState clears it. Attach does nothing.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.publicscreen.impl.widget.LandscapePublicScreenWidget;

public final class LandscapeViewCallback implements AttachListenerHolder {
    public final LandscapePublicScreenWidget landscapeWidget;

    public LandscapeViewCallback(LandscapePublicScreenWidget landscapeWidget) {
        this.landscapeWidget = landscapeWidget;
    }

    @Override
    public final void onChildViewAttached(View view) {
    }

    @Override
    public final void onChildViewDetached(View view) {
        this.landscapeWidget.resetChildView(view);
        LandscapePublicScreenWidget screenWidget = this.landscapeWidget;
        // Throws NullPointerException if the widget is null, even though the next call is static
        // and does not use the instance.
        screenWidget.getClass();
        LandscapePublicScreenWidget.clearChildState(view);
    }
}
