/*
 * Builds a one-line summary of a mix-rank response, with its item count and whether it is demoted
 * for the inbox tab, and passes the built string to StringBuilderUtils.release; both values print
 * as null when the response is null.
 */
package app.ui;

import com.ss.android.ugc.aweme.bean.MixRankSkylightItem;
import com.ss.android.ugc.aweme.bean.MixRankSkylightResponse;

import java.util.List;

public final class SkylightResponseLogger<T> implements Consumer2 {
    /**
     * Stateless, so one shared instance serves every subscription.
     */
    public static final SkylightResponseLogger INSTANCE = new SkylightResponseLogger();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("InboxSkylightWidgetV2@8936.requestMixRankSkylight$2");
        MixRankSkylightResponse response = (MixRankSkylightResponse) obj;
        StringBuilder builder = StringBuilderUtils.acquire();
        builder.append("InboxSkylightWidgetV2.requestMixRankSkylight: doOnNext items=");
        // A null response or item list leaves the count null, so the text reads items=null.
        Integer skylightItems = null;
        if (response != null) {
            List<MixRankSkylightItem> skylightItems2 = response.getSkylightItems();
            if (skylightItems2 != null) {
                skylightItems = Integer.valueOf(skylightItems2.size());
            }
        }

        builder.append(skylightItems);
        builder.append(" isDemotion=");
        // Demotion is checked only for a non-null response; otherwise it prints as null.
        Boolean isDemotion = null;
        if (response != null) {
            isDemotion = Boolean.valueOf(ResponseUtils.isDemotion(response, SkylightTab.INBOX_TAB.getValue()));
        }
        builder.append(isDemotion);
        StringBuilderUtils.release(builder);
        TraceLogger.end("InboxSkylightWidgetV2@8936.requestMixRankSkylight$2");
    }
}
