/*
 * Builds and logs a click event for a series bottom banner. It fills an EventParams3 with the
 * entry source, paid collection id, button type, video type, category, group id and a free-drama
 * flag, adds the shared series-feed parameters, and logs the result under the caller's event name
 * str. A null Aweme is accepted, and its fields then become empty strings or null.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.PaidContentInfo;
import com.ss.android.ugc.aweme.series.commonfeed.component.bottombanner.SeriesBottomBannerButtonType;

import java.util.Locale;

public final class BottomBannerReporter {
    public static final BottomBannerReporter INSTANCE = new BottomBannerReporter();

    public static void reportBottomBannerClick(String str, Aweme aweme, SeriesBottomBannerButtonType seriesBottomBannerButtonType, String str2) {
        String str3;
        EventParams3 eventParams3 = new EventParams3();
        // With no Aweme or no paid content info, collection_id is the empty string rather than
        // null.
        if (aweme == null || aweme.mPaidContentInfo == null) {
            str3 = "";
        } else {
            str3 = Long.valueOf(aweme.mPaidContentInfo.getPaidCollectionId()).toString();
        }
        eventParams3.putEncoded("enter_from", str2);
        eventParams3.putEncoded("collection_id", str3);
        // Locale.ROOT makes an enum name such as A_B always become a_b, whatever the device
        // locale; the button type must be non-null because name() is called on it.
        String lowerCase = seriesBottomBannerButtonType.name().toLowerCase(Locale.ROOT);
        eventParams3.putEncoded("button_content", lowerCase);
        String str4 = "";
        if (aweme != null) {
            // The lowercase variable is reused here to hold the series video type, which is null
            // when there is no Aweme.
            lowerCase = PaidContentMiniDramaHelper.getSeriesVideoType(aweme);
        } else {
            lowerCase = null;
        }
        eventParams3.putEncoded("series_video_type", lowerCase);
        PaidContentInfo paidContentInfo = aweme != null ? aweme.mPaidContentInfo : null;
        // The category is boxed only when paid info exists; otherwise null is passed for
        // series_category.
        eventParams3.putObject(paidContentInfo != null ? Long.valueOf(paidContentInfo.getCategory()) : null, "series_category");
        if (aweme != null) {
            String aid = aweme.getAid();
            // group_id stays the empty string when the Aweme or its aid is null.
            if (aid != null) {
                str4 = aid;
            }
        }
        eventParams3.putEncoded("group_id", str4);
        // The flag is true only for a non-null Aweme whose paid info is limited-free, or that
        // FreeDramaChecker reports as a free drama.
        ParamsHelper2.appendFreeDramaFlag(eventParams3, aweme != null && ((aweme.mPaidContentInfo != null && aweme.mPaidContentInfo.isLimitedFreeShortDrama()) || FreeDramaChecker.isFreeDrama(aweme)));
        SeriesFeedServiceProvider.appendCommonParams(eventParams3);
        EventLogger2.logEvent(str, eventParams3.values);
    }
}
