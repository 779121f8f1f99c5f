/*
 * Bridges typing recommendation callbacks to the banner's analytics, which may be absent. Results
 * are reported as they arrive, and when built with dismissOnFinal, a result flagged final also
 * calls LIZ with null on the banner's job. Failures are reported through onShow rather than
 * onResult.
 */
package app.ui;

import com.ss.android.ugc.aweme.analytics.ITypingRecommendStickerAnalytics;

import kotlinx.coroutines.JobSupport;

public final class TypingRecommendAnalyticsCallback implements TypingRecommendCallback {
    public final RecommendedStickerBanner this$0;
    public final boolean dismissOnFinal;

    public TypingRecommendAnalyticsCallback(RecommendedStickerBanner recommendedStickerBanner, boolean z) {
        this.this$0 = recommendedStickerBanner;
        this.dismissOnFinal = z;
    }

    @Override
    public final void onResult(int i, String str, boolean z) {
        ITypingRecommendStickerAnalytics iTypingRecommendStickerAnalytics = this.this$0.getTypingRecommendStickerAnalytics();
        if (iTypingRecommendStickerAnalytics != null) {
            iTypingRecommendStickerAnalytics.onResult(str, z);
        }
        // Non-final results, or a callback built with dismissOnFinal false, leave the job
        // untouched.
        if (this.dismissOnFinal && z) {
            JobSupport job = this.this$0.job;
            if (job != null) {
                job.LIZ(null);
            }
        }
    }

    @Override
    public final void onFailure(int i, String str) {
        ITypingRecommendStickerAnalytics iTypingRecommendStickerAnalytics = this.this$0.getTypingRecommendStickerAnalytics();
        if (iTypingRecommendStickerAnalytics != null) {
            // The second argument is the inverse of the banner's sticky flag, read at failure
            // time. The failure code is not used.
            iTypingRecommendStickerAnalytics.onShow(str, !this.this$0.sticky);
        }
    }
}
