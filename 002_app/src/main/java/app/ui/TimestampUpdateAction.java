/*
 * Function1 that passes a Long time to the widget's item animator, both as setTimestamp and
 * updateTimestamp.
 */
package app.ui;

import com.bytedance.android.live.publicscreen.impl.widget.PublicScreenWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TimestampUpdateAction implements Function1 {
    public final PublicScreenWidget widget;

    public TimestampUpdateAction(PublicScreenWidget widget) {
        this.widget = widget;
    }

    @Override
    public final Object invoke(Object p0) {
        PublicScreenWidget screenWidget = this.widget;
        Long time = (Long) p0;
        RecyclerItemAnimator animator = screenWidget.itemAnimator;
        // Without an item animator the time is discarded.
        if (animator != null) {
            animator.setTimestamp(time);
            screenWidget.itemAnimator.updateTimestamp(time);
        }

        return Unit.INSTANCE;
    }
}
