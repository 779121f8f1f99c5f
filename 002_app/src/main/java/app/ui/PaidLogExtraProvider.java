/*
 * Zero-argument callback that builds a fresh HashMap of log parameters for the current Aweme. The
 * map holds its series feed type, its paid collection id as a string, and any mini-drama log
 * extras.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.PaidContentMiniDramaInfo;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class PaidLogExtraProvider extends LambdaBase implements Function0 {
    public final VideoItemParams params;

    @Override
    public final Object invoke() {
        Aweme aweme = this.params.getAweme();
        // Both the Aweme and its paid content info are dereferenced without checks, so both must
        // be non-null when this runs.
        PaidContentMiniDramaInfo info = aweme.mPaidContentInfo != null ? PaidContentMiniDramaHelper.getMiniDramaInfo(aweme.mPaidContentInfo) : null;
        Map<String, String> logExtra = info != null ? info.getLogExtra() : null;
        HashMap hashMap = new HashMap();
        hashMap.put("series_feed_type", PaidContentMiniDramaHelper.getSeriesFeedType(aweme, this.params.mEventType));
        hashMap.put("series_collection_id", String.valueOf(aweme.mPaidContentInfo.getPaidCollectionId()));
        // The extras are added last, so an extra with the key series_feed_type or
        // series_collection_id replaces the value set above.
        if (logExtra != null) {
            hashMap.putAll(logExtra);
        }
        return hashMap;
    }

    public PaidLogExtraProvider(VideoItemParams videoItemParams) {
        this.params = videoItemParams;
        super(0);
    }
}
