/*
 * Shows the interactive top bar when invoked, after first setting the widget's aiLivePhotoApi flag
 * to true.
 */
package app.ui;

import com.bytedance.android.livesdk.programmedlive.ui.InteractiveTopBarWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TopBarShowHandler extends LambdaBase implements Function1 {
    public final InteractiveTopBarWidget widget;

    public TopBarShowHandler(InteractiveTopBarWidget widget) {
        super(1);
        this.widget = widget;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        // The Boolean argument is unboxed and then discarded, so true and false lead to the same
        // steps.
        InteractiveTopBarWidget widget = this.widget;
        widget.aiLivePhotoApi = true;
        widget.show();
        return Unit.INSTANCE;
    }
}
