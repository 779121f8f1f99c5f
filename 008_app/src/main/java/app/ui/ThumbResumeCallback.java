/*
 * Turns an integer callback into a coroutine resumption. Invoking it with a number resumes the
 * captured continuation with that value; for example, a callback with 0 hands 0 back to the
 * waiting code.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ThumbResumeCallback extends LambdaBase implements Function1<Integer, Unit> {
    public final CancellableContinuation2<Integer> continuation;

    @Override
    public final Object invoke(Object value) {
        Integer it = ((Number) value).intValue();
        Continuation cont = continuation;
        Result2.constructor_impl(it);
        cont.resumeWith(it);
        return Unit.INSTANCE;
    }

    public ThumbResumeCallback(CancellableContinuation2<? super Integer> continuation) {
        super(1);
        this.continuation = (CancellableContinuation2<Integer>) continuation;
    }
}
