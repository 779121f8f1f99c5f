/*
 * A BizGroupDispatcher that does nothing. Every callback body is empty, and shouldHandle returns
 * false for any key, so no list, navigation, pair, int or type event has any effect through this
 * object.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

public final class EmptyAwemeListListener implements BizGroupDispatcher {
    @Override
    public final void onListUpdated(BizGroupKey key, List<? extends Aweme> list) {
    }

    @Override
    public final void onListAppended(BizGroupKey key, List<? extends Aweme> list) {
    }

    @Override
    public final void onNavigation(BizGroupKey key, NavigationEvent2 navigationEvent2) {
    }

    @Override
    public final void onPairChanged(BizGroupKey key, String str, String str2) {
    }

    @Override
    public final void onIntChanged(BizGroupKey key, int i) {
    }

    @Override
    public final void onTypeEvent(TypeCode code, BizGroupKey key, String str, String str2) {
    }

    /**
     * Returns false for every key, including null, because the key is never read.
     */
    @Override
    public final boolean shouldHandle(BizGroupKey contextKey) {
        return false;
    }
}
