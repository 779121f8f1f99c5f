/*
 * A one-argument Kotlin function that ignores its argument, dismisses the widget's gift dialog
 * when a controller is set, and returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.widgets.giftwidget.GiftWidgetKotlin;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GiftWidgetDismissAction extends LambdaBase implements Function1 {
    public final GiftWidgetKotlin widget;

    public GiftWidgetDismissAction(GiftWidgetKotlin widget) {
        // Arity 1 matches Function1.
        super(1);
        this.widget = widget;
    }

    @Override
    public Object invoke(Object o) {
        if (widget.giftDialogController != null) {
            widget.giftDialogController.dismiss("", false);
        }
        return Unit.INSTANCE;
    }
}
