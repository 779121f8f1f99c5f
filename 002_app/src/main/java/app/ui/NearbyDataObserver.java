/*
 * LiveData observer that receives a Pair of a numeric code and a list response. It expands the
 * SkylightContainer when the code is 3 and the response carries either feed data or a non-empty
 * banner list. Null pairs, other codes and responses with neither are ignored.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.bytedance.android.live.base.model.feed.FeedExtra;
import com.bytedance.android.live.network.response.BaseListResponse;
import com.bytedance.android.livesdk.model.FeedBanner;
import com.bytedance.android.livesdk.model.FeedBannerContainer;

import java.util.List;

import kotlin.Pair;

public final class NearbyDataObserver<T> implements Observer {
    public final SkylightContainer controller;

    public NearbyDataObserver(SkylightContainer controller) {

        this.controller = controller;

    }

    @Override
    public final void onChanged(Object obj) {
        Pair pair = (Pair) obj;
        if (pair == null) {
            return;
        }
        // The first element must be a Number, and only the value 3 leads further.
        int it = ((Number) pair.getFirst()).intValue();

        if (it == 3) {

            BaseListResponse nearby = (BaseListResponse) pair.getSecond();
            // Without feed data, only a non-empty banner list triggers the listener
            if (nearby == null || nearby.data == null || nearby.data.isEmpty()) {

                // A missing response, extra, banner container or banner list ends the handler
                // without expanding.
                nearby = (BaseListResponse) pair.getSecond();
                if (nearby == null) return;

                FeedExtra feedExtra = (FeedExtra) nearby.extra;
                if (feedExtra == null) return;

                FeedBannerContainer bannerContainer = feedExtra.bannerContainer;
                if (bannerContainer == null) return;

                List<FeedBanner> bannerList = bannerContainer.bannerList;
                if (bannerList == null || !ViewUtils4.isNotEmpty(bannerList)) return;
            }


            SkylightContainer skylight = this.controller;

            Logger13.logInfo("SkylightContainer", "registerNearbyListener on data change");


            // expandContainer(true) runs after the log line, whether the feed data or the banners
            // qualified.
            skylight.expandContainer(true);
        }
    }
}
