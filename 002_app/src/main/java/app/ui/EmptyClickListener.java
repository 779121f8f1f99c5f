/*
 * Forwards any click to the host card as a click_empty tracking event; the clicked view is not
 * used.
 */
package app.ui;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
    public final FeedCardView host;

    @Override
    public final void onClick(View view) {
        host.trackEvent("click_empty");
    }

    public EmptyClickListener(FeedCardView host) {
        this.host = host;
    }
}
