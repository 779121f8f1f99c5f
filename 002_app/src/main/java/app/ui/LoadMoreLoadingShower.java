/*
 * On any input, asks the fragment's load-more view to show its loading state; nothing happens when
 * the fragment has no such view.
 */
package app.ui;

import com.ss.android.ugc.profile.business.effect.EffectProfileListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LoadMoreLoadingShower extends Lambda implements Function1 {
    public final EffectProfileListFragment fragment;

    public LoadMoreLoadingShower(final EffectProfileListFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(final Object o) {
        // The view is read at call time, so the fragment's current view is used.
        final LoadMoreView loadMoreView = this.fragment.loadMoreView;
        if (loadMoreView != null) {
            loadMoreView.showLoadMoreLoading();
        }
        return Unit.INSTANCE;
    }
}
