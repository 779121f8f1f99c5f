/*
 * A function callback that treats any value it receives as a timeout: it calls the status widget's
 * countdown-finished handler and returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.interaction.drawguess.ui.DrawGuessStatusWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StatusWidgetTimeoutAction extends LambdaBase implements Function1 {
    public final DrawGuessStatusWidget widget;

    public StatusWidgetTimeoutAction(DrawGuessStatusWidget widget) { super(1); this.widget = widget; }

    @Override
    public final Object invoke(Object timeout) {
        widget.onCountdownFinished();
        return Unit.INSTANCE;
    }
}
