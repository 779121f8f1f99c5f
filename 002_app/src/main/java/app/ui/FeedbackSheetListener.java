/*
 * Mirrors sheet progress into the fragment's root view padding. Each progress value is passed as a
 * padding amount to RtlUtils.updatePadding, and dismissal resets it to 0. Shown events are
 * ignored, and nothing happens while the fragment has no root view.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.tako.botpage.components.feedback.TakoFeedbackSheetFragment;

public final class FeedbackSheetListener implements FeedbackCallback2 {
    public final TakoFeedbackSheetFragment fragment;

    @Override  // X.FeedbackCallback2
    public final void onShown() {
    }

    @Override  // X.FeedbackCallback2
    public final void onDismiss() {
        View view = this.fragment.rootView;
        if (view != null) {
            RtlUtils.updatePadding(view, null, null, null, 0, 23);
        }
    }

    @Override  // X.FeedbackCallback2
    public final void onProgress(int i) {
        View view = this.fragment.rootView;
        if (view != null) {
            RtlUtils.updatePadding(view, null, null, null, i, 23);
        }
    }

    public FeedbackSheetListener(TakoFeedbackSheetFragment takoFeedbackSheetFragment) {
        this.fragment = takoFeedbackSheetFragment;
    }
}
