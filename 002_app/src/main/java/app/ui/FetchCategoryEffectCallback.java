/*
 * Connects the category-effect listener to a suspended caller. Success resumes the stored
 * continuation with the page model. Failure resumes it with null, so the caller sees a missing
 * result rather than an exception.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.task.ExceptionResult;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchCategoryEffectListener;
import com.ss.android.ugc.effectmanager.effect.model.CategoryPageModel;

public final class FetchCategoryEffectCallback implements IFetchCategoryEffectListener {
    public final ContinuationHandle<CategoryPageModel> continuation;

    public FetchCategoryEffectCallback(CancellableContinuation4 continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onFail(ExceptionResult exception) {
        ContinuationHandle<CategoryPageModel> continuation = this.continuation;
        // The wrapped value is discarded, and the exception's details are not passed on.
        Result2.constructor_impl(null);
        continuation.resumeWith(null);
    }

    @Override
    public final void onSuccess(Object effectCategoryPageModel) {
        Object effectCategoryPageModel2 = effectCategoryPageModel;
        ContinuationHandle<CategoryPageModel> continuation = this.continuation;
        Result2.constructor_impl(effectCategoryPageModel2);
        continuation.resumeWith(effectCategoryPageModel2);
    }
}
