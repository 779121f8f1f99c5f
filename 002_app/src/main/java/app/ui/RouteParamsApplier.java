/*
 * One-argument callback that adds series parameters to a SmartRoute. It sets the entry point, the
 * drama-style ad flag, the click position and the incentive anchor state, then reports through the
 * service's event tracker and copies each non-null map value as a string route parameter. It
 * returns Unit.
 */
package app.ui;

import com.bytedance.router.SmartRoute;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.series.commonfeed.holder.PaidContentImmersiveViewHolder;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RouteParamsApplier extends LambdaBase implements Function1 {
    public final String entrance;
    public final boolean isDramaStyleAd;
    public final Aweme aweme;
    public final String clickPosition;
    public final PaidContentImmersiveViewHolder holder;

    @Override
    public final Object invoke(Object obj) {
        HashMap hashMap;
        SmartRoute smartRoute = (SmartRoute) obj;
        String str = this.entrance;
        // series_enter_entrance is added only when an entrance was given.
        if (str != null) {
            smartRoute.withParam("series_enter_entrance", str);
        }
        smartRoute.withParam("is_drama_style_ad", this.isDramaStyleAd);
        smartRoute.withParam("click_position", this.clickPosition);
        // The holder's pending-anchor flag is read at invoke time and sent as "1" or "0".
        smartRoute.withParam("is_with_series_incentive_task_anchor", this.holder.isIncentiveAnchorPending ? "1" : "0");
        hashMap = new HashMap();
        Aweme aweme = this.aweme;
        DramaEventTracker eventTracker = AppDiffHolder.getService().getEventTracker();
        aweme.getAid();
        eventTracker.report();
        // Values are passed through toString, and entries with a null value are skipped.
        for (Map.Entry next : (Set<Map.Entry>) hashMap.entrySet()) {
            String str2 = (String) next.getKey();
            Object value = next.getValue();
            if (value != null) {
                String obj2 = value.toString();
                if (obj2 != null) {
                    smartRoute.withParam(str2, obj2);
                }
            }
        }
        return Unit.INSTANCE;
    }

    public RouteParamsApplier(String str, boolean z, Aweme aweme, String str2, PaidContentImmersiveViewHolder paidContentImmersiveViewHolder, String str3) {
        this.entrance = str;
        this.isDramaStyleAd = z;
        this.aweme = aweme;
        this.clickPosition = str2;
        this.holder = paidContentImmersiveViewHolder;
        super(1);
    }
}
