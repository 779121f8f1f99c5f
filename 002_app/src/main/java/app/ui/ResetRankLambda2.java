/*
 * Kotlin one-argument callback that opens the widget's rank panel with a null sub rank type and
 * returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.rank.impl.widget.OnlineAudienceRankWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResetRankLambda2 extends LambdaBase implements Function1 {
    public final OnlineAudienceRankWidget widget;

    public ResetRankLambda2(OnlineAudienceRankWidget onlineAudienceRankWidget) {
        super(1);
        this.widget = onlineAudienceRankWidget;
    }

    /**
     * The callback argument is never read, so any value, null included, leads to the same call.
     */
    @Override
    public final Object invoke(Object obj) {
        OnlineAudienceRankWidget onlineAudienceRankWidget = this.widget;
        int entryFlag = OnlineAudienceRankWidget.ENTRY_FLAG;
        onlineAudienceRankWidget.showRankPanel(null);
        return Unit.INSTANCE;
    }
}
