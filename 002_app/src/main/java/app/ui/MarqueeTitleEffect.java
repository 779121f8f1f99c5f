/*
 * Suspend effect that, once a title has a positive measured width, reports a one-line diagnostic
 * string through the onMeasured callback; otherwise it does nothing. It never suspends and returns
 * Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@CoroutineDebugMetadata(c = "com.tiktok.kmp.autopick.sheet.ui.AutoPickSheetPanelKt$MarqueeTitle$1$1", f = "AutoPickSheetPanel.kt", l = {}, m = "invokeSuspend")
public final class MarqueeTitleEffect extends SuspendLambda implements Function2 {
    public final int width;
    public final Function1<String, Unit> onMeasured;
    public final String text;

    // Argument order differs from field order (width, text, continuation, then callback); create
    // keeps this order when it copies the captured values.
    public MarqueeTitleEffect(int i, String string, Continuation continuation, Function1 function1) {
        super(2, continuation);
        this.width = i;
        this.onMeasured = function1;
        this.text = string;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        int n = this.width;
        Function1<String, Unit> function1 = this.onMeasured;
        String string = this.text;
        return (Continuation<Unit>) (Continuation) new MarqueeTitleEffect(n, string, (Continuation)continuation, function1);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((BaseContinuation)(Object)this.create(object, (Continuation<?>)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        TraceLogger.begin("AutoPickSheetPanelKt@65aa.MarqueeTitle$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(object);
        // A width of zero or less counts as not yet measured, so no message is sent.
        if (this.width > 0) {
            StringBuilder stringBuilder = StringBuilderUtils.newBuilder();
            // The text appears only as its String.hashCode; e.g. width 120 produces
            // "title_measure_ready textHash=" followed by the hash, then " width=120".
            stringBuilder = stringBuilder.append("title_measure_ready textHash=").append(this.text.hashCode())
                    .append(" width=").append(this.width);
            // The builder is obtained from and given back to StringBuilderUtils; onMeasured
            // receives the value that release returns.
            this.onMeasured.invoke(StringBuilderUtils.release(stringBuilder));
        }
        final Unit unit = Unit.INSTANCE;
        TraceLogger.end("AutoPickSheetPanelKt@65aa.MarqueeTitle$1$1");
        return unit;
    }
}
