/*
 * Logs a show event through the mob ability when its view attaches to a window. It skips the log
 * when the card state's flag is set or the ability is not marked attached. Detach does nothing.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.search.arch.v2.services.SearchCardMobAbilityImpl;

public final class MobAttachListener implements View.OnAttachStateChangeListener {
    public final SearchCardMobAbilityImpl impl;

    public MobAttachListener(SearchCardMobAbilityImpl impl) {
        this.impl = impl;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        // Card state is read from the view's app context at attach time; a set flag suppresses the
        // show log.
        if (((CommentCardInfo) AppContext2.of(view).getCardState().getValue()).FLAG_BITS) {
            return;
        }
        if (impl.isAttached) {
            impl.logShow(MapUtils2.emptyMap());
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
    }
}
