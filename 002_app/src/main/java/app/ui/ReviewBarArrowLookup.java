/*
 * Deferred view lookup: each invoke searches the held assem's bs() result for
 * R.id.video_review_bar_arrow and returns what it finds.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.tns.banner.VideoReviewStatusBarAssem;

import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

public final class ReviewBarArrowLookup extends LambdaBase implements Function0 {
    public final VideoReviewStatusBarAssem assem;

    public ReviewBarArrowLookup(VideoReviewStatusBarAssem videoReviewStatusBarAssem) {
        super(0);
        this.assem = videoReviewStatusBarAssem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The view is looked up on every call with no caching and returned as Object, so callers
        // cast it.
        Object findViewById = this.assem.bs().findViewById(R.id.video_review_bar_arrow);
        return findViewById;
    }
}
