/*
 * Opens the widget's rank panel with the sub rank type named in the incoming map.
 */
package app.ui;

import com.bytedance.android.livesdk.rank.impl.widget.OnlineAudienceRankWidget;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubRankTypeLambda extends LambdaBase implements Function1 {
    public final OnlineAudienceRankWidget widget;

    public SubRankTypeLambda(OnlineAudienceRankWidget onlineAudienceRankWidget) {
        super(1);
        this.widget = onlineAudienceRankWidget;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Map whose entrance_sub_rank_type value is a String or absent. An
        // absent key yields null, the same as the callbacks that pass null; any other type fails
        // the casts.
        this.widget.showRankPanel((String) ((Map) obj).get("entrance_sub_rank_type"));
        return Unit.INSTANCE;
    }
}
