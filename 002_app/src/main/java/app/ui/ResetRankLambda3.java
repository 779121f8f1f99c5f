/*
 * Kotlin one-argument callback that opens the widget's rank panel without a sub rank type and
 * returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.rank.impl.widget.OnlineAudienceRankWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResetRankLambda3 extends LambdaBase implements Function1 {
    public final OnlineAudienceRankWidget widget;

    public ResetRankLambda3(OnlineAudienceRankWidget onlineAudienceRankWidget) {
        super(1);
        this.widget = onlineAudienceRankWidget;
    }

    /**
     * Ignores its argument, exactly like ResetRankLambda1 and ResetRankLambda2, so these three are
     * interchangeable.
     */
    @Override
    public final Object invoke(Object obj) {
        OnlineAudienceRankWidget onlineAudienceRankWidget = this.widget;
        int entryFlag = OnlineAudienceRankWidget.ENTRY_FLAG;
        onlineAudienceRankWidget.showRankPanel(null);
        return Unit.INSTANCE;
    }
}
