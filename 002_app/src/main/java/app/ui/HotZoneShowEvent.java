/*
 * Two-argument callback that, for the current Aweme, logs a series_information_hot_zone_show JSON
 * event and then logs the caller's event with the mini-drama log extras. The JSON event carries
 * source, collection, category, tab and feed-type fields, plus extras built from the Aweme's log
 * extra map. When the mob params name a source video, it also carries entrance_-prefixed copies of
 * the keys in the mob params' log_extra JSON. With a null Aweme neither event is logged.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.PaidContentMiniDramaInfo;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

public final class HotZoneShowEvent extends LambdaBase implements Function2 {
    public final VideoItemParams params;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The outer try lets sneakyThrow rethrow checked exceptions such as JSONException from put
        // without declaring them.
        try {
            EventParams3 eventParams3 = (EventParams3) obj2;
            Aweme aweme = this.params.getAweme();
            if (aweme != null) {
                String aid = aweme.getAid();
                Long valueOf;
                Long l = null;
                if (aweme.mPaidContentInfo != null) {
                    valueOf = Long.valueOf(aweme.mPaidContentInfo.getPaidCollectionId());
                } else {
                    // With no paid info both the collection id and the category stay null.
                    valueOf = null;
                }
                if (aweme.mPaidContentInfo != null) {
                    l = Long.valueOf(aweme.mPaidContentInfo.getCategory());
                }
                PaidContentMiniDramaInfo paidContentMiniDramaInfo = null;
                if (aweme.mPaidContentInfo != null) {
                    paidContentMiniDramaInfo = PaidContentMiniDramaHelper.getMiniDramaInfo(aweme.mPaidContentInfo);
                }
                Map<String, String> logExtra = paidContentMiniDramaInfo != null ? paidContentMiniDramaInfo.getLogExtra() : null;
                HashMap<String, String> mobParams = aweme.getMobParams();
                // Kept as an Object so it is copied into the event only when present.
                Object obj3 = mobParams != null ? mobParams.get("is_from_series_dnu_insertion") : null;
                Map baseExtra = logExtra == null ? MapUtils2.emptyMap() : logExtra;
                // A LinkedHashMap copy keeps insertion order and leaves the log extra map itself
                // unmodified by the entrance keys added below.
                LinkedHashMap linkedHashMap = new LinkedHashMap(baseExtra);
                HashMap<String, String> mobParams2 = aweme.getMobParams();
                // Entrance keys are added only when the mob params contain source_video_id and a
                // non-empty log_extra string.
                if (mobParams2 != null && mobParams2.containsKey("source_video_id")) {
                    HashMap<String, String> mobParams3 = aweme.getMobParams();
                    if (mobParams3 != null) {
                        String str = mobParams3.get("log_extra");
                        if (str != null && str.length() != 0) {
                            Object result;
                            try {
                                JSONObject jSONObject = new JSONObject(str);
                                Iterator<String> iterator = jSONObject.keys();
                                while (iterator.hasNext()) {
                                    String str2 = iterator.next();
                                    StringBuilder builder = StringBuilderUtils.obtain();
                                    builder.append("entrance_");
                                    builder.append(str2);
                                    // Each JSON key is prefixed, and optString turns its value
                                    // into a string; for example {"a":1} adds entrance_a = "1".
                                    linkedHashMap.put(StringBuilderUtils.release(builder), jSONObject.optString(str2));
                                }
                                // The subscribing flag is forced to "1" only when the key is
                                // present and DramaPrefs is enabled for the current user.
                                if (jSONObject.has("is_drama_subscribing") && DramaPrefs.isEnabledForUser(((UserInfoProvider) AccountServiceHolder.getUserService()).getCurUserId())) {
                                    linkedHashMap.put("entrance_is_drama_subscribing", "1");
                                }
                                result = Unit.INSTANCE;
                                ResultWrapper.constructor_impl(result);
                            } catch (Throwable th) {
                                // A failure is stored in a ResultFailure instead of propagating,
                                // so malformed JSON stops adding entrance keys, keeps the keys
                                // added so far, and both events are still logged.
                                result = new ResultFailure(th);
                                ResultWrapper.constructor_impl(result);
                            }
                            ResultWrapper.box_impl(result);
                        }
                    }
                }
                // String.valueOf on a null Long yields the string "null", not an empty value.
                String collectionId = String.valueOf(valueOf);
                String mEventType = this.params.mEventType;
                String seriesVideoType = PaidContentMiniDramaHelper.getSeriesVideoType(aweme);
                String seriesFeedType = PaidContentMiniDramaHelper.getSeriesFeedType(aweme, this.params.mEventType);
                int isAd = AwemeExtKt.isAdTraffic(aweme) ? 1 : 0;
                JSONObject event = new JSONObject();
                // enter_from falls back to "homepage_series" when the params have no event type.
                event.put("enter_from", mEventType == null ? "homepage_series" : mEventType);
                event.put("previous_page", SeriesProfileReporter.previousPage);
                event.put("collection_id", collectionId);
                event.put("group_id", aid);
                event.put("series_category", l);
                event.put("series_tab_location", SeriesProfileReporter.getTabLocation());
                event.put("series_feed_type", seriesFeedType);
                event.put("series_video_type", seriesVideoType);
                // is_ad is sent as 1 or 0.
                event.put("is_ad", isAd);
                if (obj3 != null) {
                    event.put("is_from_series_dnu_insertion", obj3);
                }
                // The extras go in last, and JSONObject.put replaces an existing key, so an extra
                // named group_id would override the aid set above.
                for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                    event.put((String) entry.getKey(), entry.getValue());
                }
                EventLogger2.logJsonEvent("series_information_hot_zone_show", event);
                // The second event gets only the paid log extras, not the entrance_ keys.
                if (logExtra != null) {
                    eventParams3.putAll2(logExtra);
                }
                EventLogger2.logEvent((String) obj, eventParams3.values);
            }
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public HotZoneShowEvent(VideoItemParams videoItemParams) {
        this.params = videoItemParams;
        super(2);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure turns the cast to T into a no-op, so the original throwable propagates
        // unchanged; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
