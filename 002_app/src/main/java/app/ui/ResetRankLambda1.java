/*
 * Kotlin one-argument callback that ignores its argument, opens the widget's rank panel with no
 * sub rank type and returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.rank.impl.widget.OnlineAudienceRankWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResetRankLambda1 extends LambdaBase implements Function1 {
    public final OnlineAudienceRankWidget widget;

    public ResetRankLambda1(OnlineAudienceRankWidget onlineAudienceRankWidget) {
        super(1);
        this.widget = onlineAudienceRankWidget;
    }

    /**
     * Has the same effect as ResetRankLambda2 and ResetRankLambda3. None of them debounce, unlike
     * AudienceNumberClickListener.
     */
    @Override
    public final Object invoke(Object obj) {
        OnlineAudienceRankWidget onlineAudienceRankWidget = this.widget;
        int entryFlag = OnlineAudienceRankWidget.ENTRY_FLAG;
        onlineAudienceRankWidget.showRankPanel(null);
        return Unit.INSTANCE;
    }
}
