/*
 * Checks whether a view may show. The check is gated by a search-refresh view model that is
 * created lazily and cached in an ObjectRef shared with the caller.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.viewmodel.SearchRefreshPredictMobCanShowVM;

import kotlin.jvm.functions.Function1;

public final class PredictMobCanShowChecker extends LambdaBase implements Function1 {
    public final ObjectRef<SearchRefreshPredictMobCanShowVM> cachedVm;
    public final Function1<View, Boolean> predicate;
    public final View view;

    public PredictMobCanShowChecker(ObjectRef<SearchRefreshPredictMobCanShowVM> objectRef, View view, Function1<? super View, Boolean> function1) {
        super(1);
        this.cachedVm = objectRef;
        this.view = view;
        this.predicate = (Function1<View, Boolean>) function1;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ObjectRef<SearchRefreshPredictMobCanShowVM> objectRef = this.cachedVm;
        // The model is created only once the view is attached, since the fragment is resolved from
        // the view. Until then the result is false, and creation is retried on the next call.
        if (objectRef.element == null && this.view.isAttachedToWindow()) {
            objectRef.element = TacoFactory.create(FragmentResolver.resolve(this.view));
        }
        SearchRefreshPredictMobCanShowVM searchRefreshPredictMobCanShowVM = objectRef.element;
        // Every condition must hold; the caller's predicate runs last, and only when the model
        // allows showing and the view is still attached.
        return Boolean.valueOf(searchRefreshPredictMobCanShowVM != null && searchRefreshPredictMobCanShowVM.canShow() && this.view.isAttachedToWindow() && this.predicate.invoke(this.view).booleanValue());
    }
}
