/*
 * Forwards each RecyclerView scroll state change to the text selector of the host's current click
 * listener, and does nothing when there is no listener or selector.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class FeelgoodScrollListener
        extends ScrollListenerBase {
    public final FeelgoodHost host;

    /**
     * The state is passed through unchanged; for example, SCROLL_STATE_DRAGGING arrives and is
     * forwarded as 1.
     */
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        if (((FeelgoodHost) this.host).clickListener != null) {
            TextSelectorHost textSelectorHost;
            if ((textSelectorHost = ((FeelgoodHost) this.host).clickListener) != null) {
                TextSelector textSelector;
                if ((textSelector = textSelectorHost.getTextSelector()) != null) {
                    textSelector.updateScroll(i);
                }
            }
        }
    }

    public FeelgoodScrollListener(final FeelgoodHost host) {
        super();
        this.host = host;
    }
}
