/*
 * Forwards view attach and detach events to every listener in the SearchCardCommonAbilityImpl's
 * attach-listener collection, in that collection's iteration order.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.search.arch.v2.services.SearchCardCommonAbilityImpl;

public final class CardCommonAttachListener implements View.OnAttachStateChangeListener {
    public final SearchCardCommonAbilityImpl impl;

    public CardCommonAttachListener(SearchCardCommonAbilityImpl impl) {
        this.impl = impl;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        // The collection is read again on each event, so listeners added later still receive later
        // events.
        for (View.OnAttachStateChangeListener listener : impl.getAttachListeners()) {
            listener.onViewAttachedToWindow(view);
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        for (View.OnAttachStateChangeListener listener : impl.getAttachListeners()) {
            listener.onViewDetachedFromWindow(view);
        }
    }
}
