/*
 * Adapts an ad view holder to the ActionListener2 callback: each non-null action event triggers
 * the holder's handleAction, and a null event is ignored.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.adapter.AdMultiContentViewHolder;

public final class AdHolderActionListener implements ActionListener2 {
    public final AdMultiContentViewHolder holder;

    public AdHolderActionListener(AdMultiContentViewHolder adMultiContentViewHolder) {
        this.holder = adMultiContentViewHolder;
    }

    @Override
    public final void onAction(ActionEvent3 actionEvent3) {
        if (actionEvent3 != null) {
            this.holder.handleAction();
        }
    }
}
