/*
 * Keeps the host's bubble and text selector in step with a popup: showing resets the selector from
 * the host's click listener, and hiding dismisses any bubble whether or not the popup was
 * dismissed.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class FeelgoodPopupListener
        implements PopupListener2 {
    public final FeelgoodHost host;

    @Override
    public final void onPopupHidden(boolean dismissed) {
        if (((FeelgoodHost) this.host).bubbleState != null) {
            ((FeelgoodHost) this.host).bubbleState.dismiss();
        }
        // Only a dismissal also removes the host's lazily held scroll tracker from the recycler
        // view and clears the selector's selection listener, so neither keeps calling back once
        // the popup is gone.
        if (dismissed) {
            RecyclerView recyclerView = ((FeelgoodHost) this.host).recyclerView;
            if (recyclerView != null) {
                recyclerView.removeOnScrollListener((ScrollListenerBase) ((FeelgoodHost) this.host).scrollTracker.getValue());
            }
            if (((FeelgoodHost) this.host).clickListener != null) {
                TextSelectorHost textSelectorHost;
                if ((textSelectorHost = ((FeelgoodHost) this.host).clickListener) != null) {
                    TextSelector textSelector;
                    if ((textSelector = textSelectorHost.getTextSelector()) != null) {
                        textSelector.selectionListener = null;
                    }
                }
            }
        }
    }

    @Override
    public final void onShow() {
        ((FeelgoodHost) this.host).resetSelector((TextSelectorHost) ((FeelgoodHost) this.host).clickListener);
    }

    public FeelgoodPopupListener(final FeelgoodHost host) {
        super();
        this.host = host;
    }
}
