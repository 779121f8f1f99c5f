/*
 * Coroutine step run for each value received while sampling a flow. A successful value overwrites
 * the shared latest-value reference; a failed result either rethrows its cause or, when it has
 * none, cancels the tick channel and stores the done marker. invoke unwraps the incoming wrapper,
 * rewraps the value as the new instance's result through create, and runs the body at once.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "kotlinx.coroutines.flow.FlowKt__DelayKt$sample$2$1$1", f = "Delay.kt", l = {}, m = "invokeSuspend")
public final class SampleCollector extends SuspendLambda implements Function2 {
    // Set by create before invokeSuspend reads it; a freshly constructed instance has it null.
    public Object result;
    public final ObjectRef<Object> $lastValue;
    public final TickChannel<Unit> $signal;

    public SampleCollector(ObjectRef<Object> objectRef, TickChannel<Unit> tickChannel, Continuation<? super SampleCollector> continuation) {
        super(2, (Continuation) continuation);
        this.$lastValue = objectRef;
        this.$signal = tickChannel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineIntrinsics.coroutineSuspended();
            ResultUtils.throwOnFailure(obj);
            // Reads the wrapper stored by create; the obj argument is only checked for failure.
            Object value = ((ResultWrapper) this.result).value;
            ObjectRef<Object> lastValue = this.$lastValue;
            boolean failed = value instanceof ResultWrapperFailed;
            if (!failed) {
                // Only the latest success is kept; e.g. values 1 then 2 arriving between ticks
                // leave 2.
                lastValue.element = value;
            }
            TickChannel<Unit> signal = this.$signal;
            // A failed result ends sampling: rethrow its cause, or cancel the signal channel and mark the value done
            if (failed) {
                Throwable th = ResultWrapper.exceptionOf(value);
                if (th != null) {
                    throw th;
                }
                signal.cancel(new TickerCancelledException());
                // Overwrites any pending value, so a value received before the failure is no
                // longer held.
                lastValue.element = UninitializedValue.DONE;
            }
            return Unit.INSTANCE;
        } catch (Throwable th) {
            // Rethrows the original throwable unchanged, checked types included, without wrapping
            // it.
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        SampleCollector sampleCollector = new SampleCollector(this.$lastValue, this.$signal, (Continuation) continuation);
        sampleCollector.result = obj;
        return (Continuation<Unit>) (Continuation) sampleCollector;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Unwraps and rewraps the value so the new instance holds its own wrapper.
        Object value = ((ResultWrapper) obj).value;
        Continuation cont = (Continuation) continuation;
        return ((SampleCollector) (Object) create(new ResultWrapper(value), cont)).invokeSuspend(Unit.INSTANCE);
    }
}
