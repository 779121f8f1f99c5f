/*
 * Copies an ad video's ad id into either a plain string map or an event builder under the "ad_id"
 * key.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;

import java.util.Map;

public final class AdIdMobHelper {
    public static final void putAdIdToMap(Aweme aweme, Map<String, String> map) {
        AwemeRawAd rawAd;
        Long adId;
        String adIdText;
        // The value is written only for an ad item whose raw ad and id are both present; a missing
        // link in that chain falls back to an empty string.
        if (aweme == null || !AwemeAdUtils.isAdAweme(aweme)
                || (rawAd = AwemeAdUtils.getRawAd(aweme)) == null || (adId = rawAd.getAdId()) == null
                || (adIdText = adId.toString()) == null) {
            adIdText = "";
        }
        // An empty id writes nothing, so the map or builder is touched only when an id exists; id
        // 123 becomes "ad_id" = "123".
        if (adIdText.length() > 0) {
            map.put("ad_id", adIdText);
        }
    }

    public static final void putAdIdToEvent(Aweme aweme, BaseEventBuilder<?> baseEventBuilder) {
        AwemeRawAd rawAd;
        Long adId;
        String adIdText;
        if (aweme == null || !AwemeAdUtils.isAdAweme(aweme)
                || (rawAd = AwemeAdUtils.getRawAd(aweme)) == null || (adId = rawAd.getAdId()) == null
                || (adIdText = adId.toString()) == null) {
            adIdText = "";
        }
        if (adIdText.length() > 0) {
            baseEventBuilder.putParam("ad_id", adIdText);
        }
    }
}
