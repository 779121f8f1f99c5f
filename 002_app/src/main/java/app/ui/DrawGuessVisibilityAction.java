/*
 * Applies a hidden flag to the status widget: the flag is inverted into the widget's visible
 * field, and a visible widget updates its status before it is shown.
 */
package app.ui;

import com.bytedance.android.livesdk.interaction.drawguess.ui.DrawGuessStatusWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DrawGuessVisibilityAction extends LambdaBase implements Function1 {
    public final DrawGuessStatusWidget widget;

    public DrawGuessVisibilityAction(DrawGuessStatusWidget widget) { super(1); this.widget = widget; }

    @Override
    public final Object invoke(Object hidden) {
        boolean isHidden = ((Boolean) hidden).booleanValue();
        boolean isVisible = !isHidden;
        widget.visible = isVisible;
        if (isVisible) {
            DrawGuessStatusWidget.updateStatus(widget);
            widget.show();
        } else {
            // A hidden widget is hidden with no status update.
            widget.hide();
        }
        return Unit.INSTANCE;
    }
}
