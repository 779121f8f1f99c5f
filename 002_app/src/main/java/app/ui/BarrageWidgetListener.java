/*
 * Kotlin one-argument callback that casts each incoming object to MessageEvent3, passes it to the
 * widget's P and returns Unit.
 */
package app.ui;

import com.bytedance.android.live.slot.SlotBarrageWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BarrageWidgetListener implements Function1 {
    public final SlotBarrageWidget widget;

    public BarrageWidgetListener(SlotBarrageWidget widget) {
        this.widget = widget;
    }

    @Override
    public final Object invoke(Object obj) {
        this.widget.P((MessageEvent3) obj);
        return Unit.INSTANCE;
    }
}
