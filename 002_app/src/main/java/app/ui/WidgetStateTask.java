/*
 * Deferred call that sets one widget's cast state to a fixed flag; StopAllWidgetsTask schedules it
 * with false for each registered widget through the global executor.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.gameanchor.mirror.widget.GameCastWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WidgetStateTask extends LambdaBase implements Function0 {
    public final GameCastWidget widget;

    public final boolean flag;

    public WidgetStateTask(GameCastWidget widget, boolean flag) {
        super(0);
        this.widget = widget;
        this.flag = flag;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.widget.updateCastState(this.flag);
        return Unit.INSTANCE;
    }
}
