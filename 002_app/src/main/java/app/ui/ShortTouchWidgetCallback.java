/*
 * One-argument callback that ignores its value, runs the widget's overlap adjustment when
 * adjustEnabled is set, and always returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.shorttouch.ui.ShortTouchViewWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShortTouchWidgetCallback extends LambdaBase implements Function1<Object, Unit> {
    public final ShortTouchViewWidget widget;

    public ShortTouchWidgetCallback(ShortTouchViewWidget widget) {
        super(1);
        this.widget = widget;
    }

    @Override
    public final Unit invoke(Object value) {
        if (widget.adjustEnabled) {
            widget.adjustOverlappingViews();
        }
        return Unit.INSTANCE;
    }
}
