/*
 * Suspendable block that runs a stored action only when a given text is non-empty. The action is
 * read from an _008L holder through getValue when the body runs, so whatever the holder contains
 * at that moment is what gets invoked. create copies the text and holder onto a fresh
 * continuation, invoke runs that copy's invokeSuspend at once, and the body returns Unit within a
 * trace section.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import X._008L;
import X._03X3;
import X._03X7;
import X._03Y4;
import X._03aS;
import X._0ACI;
import muq.a;

@_0ACI(c = "com.ss.android.ugc.aweme.social.thought.ui.aggregated.SocialThoughtAggregatedCellKt$SocialThoughtAggregatedCell$2$1", f = "SocialThoughtAggregatedCell.kt", l = {}, m = "invokeSuspend")
public final class SocialThoughtAggregatedCellLambda extends _03X7 implements Function2 {
    public final _008L<Function0<Unit>> action;
    public final String text;

    public SocialThoughtAggregatedCellLambda(String str, _008L<? extends Function0<Unit>> state, _03X3<? super SocialThoughtAggregatedCellLambda> continuation) {
        super(2, (_03X3) continuation);
        this.text = str;
        this.action = (_008L<Function0<Unit>>) (_008L) state;
    }

    @Override
    public final _03X3<Unit> create(Object obj, _03X3<?> continuation) {
        return (_03X3<Unit>) (_03X3) new SocialThoughtAggregatedCellLambda(this.text, this.action, (_03X3) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((a) (Object) create(obj, (_03X3) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SocialThoughtAggregatedCellKt@4745.SocialThoughtAggregatedCell$2$1");
        _03Y4.LJFF();
        _03aS.LIZIZ(obj);
        // Empty text skips the action entirely; a single character such as "a" is enough to run
        // it, and a null text would throw here.
        if (this.text.length() > 0) {
            _008L<Function0<Unit>> state = this.action;
            float bubbleOffsetYDp = ThoughtFloatCardKt.BubbleOffsetYDp;
            state.getValue().invoke();
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SocialThoughtAggregatedCellKt@4745.SocialThoughtAggregatedCell$2$1");
        return unit;
    }
}
