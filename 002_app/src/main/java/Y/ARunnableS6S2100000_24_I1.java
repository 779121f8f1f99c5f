/*
 * Reports one of three analytics events, chosen by $t. Cases 0 and 1 log explore-topic events
 * whose parameters are assembled with ParamBuilder; case 2 posts a share count for an Aweme. l2
 * holds a Long topic id for cases 0 and 1 and an Aweme for case 2, while s0 and s1 carry per-case
 * strings, so the constructor's int must match what was stored. run() calls the matching run$N,
 * which wraps LIZ$N in a trace section and lets ExceptionFilter decide whether a throwable is
 * dropped.
 */
package Y;

import X.TraceLogger;
import X.EventTracker2;
import X.ParamBuilder;
import X.StringResolver2;
import X.ExploreTopicUtils;
import X.ShareParams;
import X.ExceptionFilter;
import X.AdLogger2;

import android.content.Context;

import com.bytedance.ies.ugc.aweme.rich.model.CommonAdData;
import com.ss.android.ugc.aweme.feed.api.AwemeStatsApi;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;

public class ARunnableS6S2100000_24_I1 implements Runnable{
    public final int $t;
    /**
     * Typed only as Object: LIZ$0 and LIZ$1 cast it to Long and LIZ$2 casts it to Aweme, so a
     * mismatched case throws ClassCastException inside the wrapper.
     */
    public Object l2;
    /**
     * Holds the topic name for the topic events and the share source (from) for case 2.
     */
    public String s0;
    /**
     * Holds action_type for case 0, post_num for case 1, and an optional extra for case 2.
     */
    public String s1;

    /**
     * Builds parameters for the pin-notice show event: a fixed enter_from, the numeric topic id, a
     * combined topic string from formatTopic on the id text and s0, and post_num from s1.
     */
    public final void LIZ$1() {
        ParamBuilder param = new ParamBuilder();
        param.appendParam("enter_from", "homepage_explore");
        // appendLong takes the value first and the key second, the reverse of appendParam.
        param.appendLong((Long)this.l2, "explore_topic_id");
        ExploreTopicUtils exploreTopicUtils = ExploreTopicUtils.INSTANCE;
        String valueOf = String.valueOf((Long)this.l2);
        String str = this.s0;
        exploreTopicUtils.getClass();
        param.appendParam("explore_topic", ExploreTopicUtils.formatTopic(valueOf, str));
        param.appendParam("post_num", this.s1);
        EventTracker2.logEvent("ttexp_topic_pin_notice_show", param.params);
    }

    public static final void run$1(ARunnableS6S2100000_24_I1 runnable) {
        TraceLogger.beginSection("ExploreMobUtils@18af.logNoticeShow$1");
        try {
            runnable.LIZ$1();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("ExploreMobUtils@18af.logNoticeShow$1");
    }

    public static final void run$0(ARunnableS6S2100000_24_I1 runnable) {
        TraceLogger.beginSection("ExploreMobUtils@18af.logUnpinDialogButton$1");
        try {
            runnable.LIZ$0();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("ExploreMobUtils@18af.logUnpinDialogButton$1");
    }

    /**
     * Builds the same parameter shape as LIZ$1, except that s1 goes under action_type, and logs
     * the unpin-confirm dialog click event.
     */
    public final void LIZ$0() {
        ParamBuilder param = new ParamBuilder();
        param.appendParam("enter_from", "homepage_explore");
        param.appendLong((Long)this.l2, "explore_topic_id");
        ExploreTopicUtils exploreTopicUtils = ExploreTopicUtils.INSTANCE;
        String valueOf = String.valueOf((Long)this.l2);
        String str = this.s0;
        exploreTopicUtils.getClass();
        param.appendParam("explore_topic", ExploreTopicUtils.formatTopic(valueOf, str));
        param.appendParam("action_type", this.s1);
        EventTracker2.logEvent("ttexp_topic_unpin_confirm_dialog_click", param.params);
    }

    /**
     * Fills a ShareParams with the aweme id and type, a count of 1, action type 1 and s0 as the
     * source.
     */
    public final void LIZ$2() {
        ShareParams shareParams = new ShareParams();
        shareParams.aid = ((Aweme)this.l2).getAid();
        shareParams.count = 1;
        shareParams.awemeType = ((Aweme)this.l2).getAwemeType();
        shareParams.actionType = 1;
        shareParams.from = this.s0;
        // Monetized items also report the share through AdLogger2 with the log extra, ad id and
        // creative id, and s1 is not attached. Other items get s1 as extra only when it is
        // non-null.
        if (AwemeExtKt.isMonetizationTraffic((Aweme)this.l2)) {
            Context context = StringResolver2.getContext();
            CommonAdData monetizationData = AwemeExtKt.getMonetizationData((Aweme)this.l2);
            String logExtra = monetizationData != null ? monetizationData.getLogExtra() : null;
            AwemeRawAd rawAd = AwemeExtKt.getMonetizationData((Aweme)this.l2);
            // Missing ad data makes String.valueOf receive a null object, so the ad id passed on
            // is the text "null"; the creative id below behaves the same way.
            String adId = String.valueOf(rawAd != null ? rawAd.getAdId() : null);
            CommonAdData creativeData = AwemeExtKt.getMonetizationData((Aweme)this.l2);
            AdLogger2.reportShare(context, logExtra, adId,
                    String.valueOf(creativeData != null ? creativeData.getCreativeId() : null), shareParams);
        } else {
            String extra = this.s1;
            if (extra != null) {
                shareParams.extra = extra;
            }
        }
        // Stats are posted on both branches; a failure here is discarded, so the traced wrapper
        // finishes normally.
        try {
            AwemeStatsApi.postStats(shareParams.build());
        } catch (Throwable th) {
        }
    }

    public static final void run$2(ARunnableS6S2100000_24_I1 runnable) {
        TraceLogger.beginSection("ExternalGroupMobHelper@537.mobShareCount$1");
        try {
            runnable.LIZ$2();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("ExternalGroupMobHelper@537.mobShareCount$1");
    }

    @Override
    public String toString() {
        return this.$t + "_" + super.toString();
    }

    @Override
    public final void run() {
        // Values other than 0 to 2 do nothing.
        switch(this.$t) {
            case 0:
                run$0(this);
                break;
            case 1:
                run$1(this);
                break;
            case 2:
                run$2(this);
                break;
            default:
                break;
        }
    }

    /**
     * obj must be a Long for cases 0 and 1 and an Aweme for case 2, matching the casts in LIZ$N.
     */
    public ARunnableS6S2100000_24_I1(Object obj, String str, String str2, int i) {
        this.$t = i;
        this.l2 = obj;
        this.s0 = str;
        this.s1 = str2;
    }
}
