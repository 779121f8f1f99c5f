/*
 * Asks the analytics service for an object tied to the fragment of the delegate's current item,
 * passing null instead when the item holder has no item.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

import kotlin.jvm.functions.Function0;

public final class VideoItemFragmentProvider extends LambdaBase implements Function0 {
    public final NewVideoDescDelegate delegate;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AnalyticsService analyticsService = AnalyticsService.INSTANCE;
        // The item is cast to VideoItemParams, so a holder with another item type throws
        // ClassCastException.
        VideoItemParams item = (VideoItemParams) this.delegate.itemHolder.getItem();
        return analyticsService.forFragment(item != null ? item.fragment : null);
    }

    public VideoItemFragmentProvider(NewVideoDescDelegate newVideoDescDelegate) {
        super(0);
        this.delegate = newVideoDescDelegate;
    }
}
