/*
 * A function that passes the inverse of each boolean it receives to the binder's onCaptionToggle.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InvertedBooleanConsumer extends BaseLambda implements Function1<Boolean, Unit> {
    public final CaptionWidgetBinder binder;

    public InvertedBooleanConsumer(CaptionWidgetBinder captionWidgetBinder) {
        super(1);
        this.binder = captionWidgetBinder;
    }

    @Override
    public Unit invoke(Boolean value) {
        // Unboxing a null Boolean here throws NullPointerException.
        boolean booleanValue = value;
        binder.onCaptionToggle.invoke(!booleanValue);
        return Unit.INSTANCE;
    }
}
