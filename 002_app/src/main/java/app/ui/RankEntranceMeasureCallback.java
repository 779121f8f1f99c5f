/*
 * Two-argument Kotlin function taking width and height measure specs. It stores the width size as
 * the root widget's available width and returns Unit.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.rank.impl.entrance.widget.RankEntranceRootWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RankEntranceMeasureCallback extends LambdaBase implements Function2 {
    public final RankEntranceRootWidget rootWidget;

    public RankEntranceMeasureCallback(RankEntranceRootWidget rankEntranceRootWidget) {
        super(2);
        this.rootWidget = rankEntranceRootWidget;
    }

    @Override
    public final Object invoke(Object widthSpec, Object heightSpec) {
        int spec = ((Number)widthSpec).intValue();
        ((Number)heightSpec).intValue();
        RankEntranceRootWidget widget = this.rootWidget;
        // An unspecified width mode means no width limit
        widget.availableWidth = View.MeasureSpec.getMode(spec) == 0
                ? 0 : View.MeasureSpec.getSize(spec);
        return Unit.INSTANCE;
    }
}
