/*
 * A function callback that refreshes the status widget's status for any value passed and returns
 * Unit; the value itself is ignored.
 */
package app.ui;

import com.bytedance.android.livesdk.interaction.drawguess.ui.DrawGuessStatusWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StatusWidgetRefreshAction extends LambdaBase implements Function1 {
    public final DrawGuessStatusWidget widget;

    public StatusWidgetRefreshAction(DrawGuessStatusWidget widget) { super(1); this.widget = widget; }

    @Override
    public final Object invoke(Object status) {
        widget.refreshStatus();
        return Unit.INSTANCE;
    }
}
