/*
 * Factory that builds FailedReviewViewModel from the FailedReviewPageInitData captured at
 * construction.
 */
package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ss.android.ugc.aweme.model.effect.FailedReviewPageInitData;
import com.ss.android.ugc.aweme.prop.failreview.FailedReviewViewModel;

public final class FailedReviewViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final FailedReviewPageInitData initData;

    public FailedReviewViewModelFactory(FailedReviewPageInitData failedReviewPageInitData) {
        this.initData = failedReviewPageInitData;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> cls) {
        // Ignores cls and returns a new FailedReviewViewModel for any request; the cast to T is
        // unchecked here.
        return (T) new FailedReviewViewModel(this.initData);
    }
}
