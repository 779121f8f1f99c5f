/*
 * Gives the visibility check used when binding card tracking. It returns true only when a view
 * model is present, its canShow() is true, and the view is attached to a window and shown. A null
 * view model yields false, and the argument is ignored.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.viewmodel.SearchRefreshPredictMobCanShowVM;

import kotlin.jvm.functions.Function1;

public final class ViewVisibleChecker extends Lambda implements Function1 {
    public final ObjectRef<SearchRefreshPredictMobCanShowVM> $viewModelHolder;
    public final View $view;

    public ViewVisibleChecker(View view, ObjectRef objectRef) {
        this.$viewModelHolder = objectRef;
        this.$view = view;
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        SearchRefreshPredictMobCanShowVM searchRefreshPredictMobCanShowVM = this.$viewModelHolder.element;
        return Boolean.valueOf((searchRefreshPredictMobCanShowVM == null || !searchRefreshPredictMobCanShowVM.canShow() || !this.$view.isAttachedToWindow() || !this.$view.isShown()) ? false : true);
    }
}
