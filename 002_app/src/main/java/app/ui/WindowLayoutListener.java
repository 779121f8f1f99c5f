/*
 * One-shot global layout listener: on the first layout pass it logs the host window's width and
 * height as a Pair under "onGlobalLayout". It then removes itself from that window's
 * ViewTreeObserver, so later passes log nothing.
 */
package app.ui;

import android.view.ViewTreeObserver;

import kotlin.Pair;

public final class WindowLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ActiveGuestItem host;

    public WindowLayoutListener(ActiveGuestItem activeGuestItem) {
        this.host = activeGuestItem;
    }

    @Override
    public final void onGlobalLayout() {
        ActiveGuestItem host2 = this.host;
        Integer valueOf = Integer.valueOf(host2.getWindow().getWidth());
        Integer valueOf2 = Integer.valueOf(host2.getWindow().getHeight());
        host2.logEvent("onGlobalLayout", new Pair<>(valueOf, valueOf2));
        ViewUtils.removeGlobalLayoutListener(host2.getWindow().getViewTreeObserver(), this);
    }
}
