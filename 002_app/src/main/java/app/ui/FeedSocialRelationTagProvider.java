/*
 * Zero-argument function that returns the tag provided by the stored feed social relation tag
 * assem on each invoke, so the tag is produced on demand.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.interact.info.horiontag.tag.FeedSocialRelationTagAssem;

import kotlin.jvm.functions.Function0;

public final class FeedSocialRelationTagProvider extends LambdaBase implements Function0 {
    public final FeedSocialRelationTagAssem assem;

    public FeedSocialRelationTagProvider(FeedSocialRelationTagAssem serviceProvider) {
        super(0);
        this.assem = serviceProvider;
    }

    @Override
    public final Object invoke() {
        return this.assem.provideTag();
    }
}
