/*
 * Lazy lookup: each invoke finds R.id.l_b within the held assem's bs() result and returns it.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.tns.banner.VideoReviewStatusBarAssem;

import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

public final class ReviewBarLbLookup extends LambdaBase implements Function0 {
    public final VideoReviewStatusBarAssem assem;

    public ReviewBarLbLookup(VideoReviewStatusBarAssem videoReviewStatusBarAssem) {
        super(0);
        this.assem = videoReviewStatusBarAssem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The search runs anew on each call rather than being stored, and callers must cast the
        // Object result.
        Object findViewById = this.assem.bs().findViewById(R.id.l_b);
        return findViewById;
    }
}
