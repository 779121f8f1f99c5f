/*
 * Defers access to a VideoReviewStatusBarAssem's content view. Each invoke calls getContentView on
 * the held assem at that moment, so nothing is cached and the current view is returned.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.tns.banner.VideoReviewStatusBarAssem;

import kotlin.jvm.functions.Function0;

public final class ContentViewLookup extends LambdaBase implements Function0 {
    public final VideoReviewStatusBarAssem assem;

    public ContentViewLookup(VideoReviewStatusBarAssem videoReviewStatusBarAssem) {
        super(0);
        this.assem = videoReviewStatusBarAssem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.assem.getContentView();
    }
}
