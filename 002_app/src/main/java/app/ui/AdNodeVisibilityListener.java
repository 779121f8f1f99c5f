/*
 * Connects fragment node visibility to the ad holder's multi-content player. Hiding the node
 * dispatches a MultiContentVideoState with play state 0, and showing it dispatches state 1. Each
 * callback reads the player holder and its event dispatcher again on every call, and does nothing
 * when either is null. The node tag it reports is always the empty string.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.aweme.feed.adapter.AdMultiContentViewHolder;

public final class AdNodeVisibilityListener implements FragmentFeature {
    public final AdMultiContentViewHolder holder;

    @Override
    public final String getHoxNodeTag() {
        return "";
    }

    public AdNodeVisibilityListener(AdMultiContentViewHolder adMultiContentViewHolder) {
        this.holder = adMultiContentViewHolder;
    }

    @Override
    public final void onNodeHide(Bundle bundle) {
        MultiContentPlayerHolder multiContentPlayerHolder = this.holder.multiContentPlayerHolder;
        if (multiContentPlayerHolder != null) {
            EventDispatcher6 eventDispatcher6 = multiContentPlayerHolder.eventDispatcher;
            if (eventDispatcher6 != null) {
                eventDispatcher6.dispatch(new MultiContentVideoState(0));
            }
        }
    }

    @Override
    public final void onNodeShow(Bundle bundle) {
        MultiContentPlayerHolder multiContentPlayerHolder = this.holder.multiContentPlayerHolder;
        if (multiContentPlayerHolder != null) {
            EventDispatcher6 eventDispatcher6 = multiContentPlayerHolder.eventDispatcher;
            if (eventDispatcher6 != null) {
                eventDispatcher6.dispatch(new MultiContentVideoState(1));
            }
        }
    }
}
