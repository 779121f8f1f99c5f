/*
 * Handles one value emitted from a flow for a lifecycle-aware collector. create copies the
 * collector into a new instance and stores the emitted value, and invoke runs that instance.
 * invokeSuspend records the value under the collector's lock, then calls onValue outside the lock,
 * but only if the dispatch gate was open at that moment.
 */
package app.ui;

import com.bytedance.assem.arch.viewModel.internal.FlowLifecycleAwareCollector;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine of the FlowViewModelDispatcher collectWithLifecycle job.
 * Stores the emitted value on the collector and, if the collector's gate is open,
 * delivers it right away; errors go to the error callback and cancel the job.
 */
@DebugMetadata(c = "com.bytedance.assem.arch.viewModel.internal.FlowViewModelDispatcher$collectWithLifecycle$job$2$1", f = "FlowViewModelDispatcher.kt", l = {}, m = "invokeSuspend")
public final class FlowCollectCoroutine extends SuspendLambda implements Function2 {
    // Holds the emitted value, which create sets; it is null until create runs.
    public Object value;
    public final FlowLifecycleAwareCollector<Object> collector;

    public FlowCollectCoroutine(FlowLifecycleAwareCollector<Object> flowLifecycleAwareCollector, Continuation<? super FlowCollectCoroutine> continuation) {
        super(2, continuation);
        this.collector = flowLifecycleAwareCollector;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        FlowCollectCoroutine flowCollectCoroutine = new FlowCollectCoroutine(this.collector, (Continuation) continuation);
        flowCollectCoroutine.value = obj;
        return (Continuation<Unit>) (Continuation) flowCollectCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FlowCollectCoroutine flowCollectCoroutine = (FlowCollectCoroutine) (Object) create(obj, (Continuation) obj2);
        return flowCollectCoroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("FlowViewModelDispatcher@90a7.collectWithLifecycle$job$2$1");
        IntrinsicsMarker.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        Object obj2 = this.value;
        boolean z = false;
        // Both fields are written under collector.lock, so any code that reads them under the same
        // lock sees pendingValue and lastValue change together.
        synchronized (this.collector.lock) {
            this.collector.pendingValue = obj2;
            this.collector.lastValue = obj2;
            // If the gate is open, the value is delivered now and pendingValue is cleared. If the
            // gate is closed, the value stays in pendingValue and lastValue, and nothing is
            // delivered here.
            if (this.collector.dispatchGate.isOpen()) {
                this.collector.pendingValue = null;
                z = true;
            }
        }
        // onValue runs after the synchronized block ends, so the callback never executes while
        // holding collector.lock.
        if (z) {
            try {
                this.collector.onValue.invoke(obj2);
            } catch (CancellationException e) {
                throw e;
            } catch (Throwable th) {
                this.collector.onError.invoke(th);
                AutoCutJob autoCutJob = this.collector.job;
                if (autoCutJob != null) {
                    autoCutJob.cancel(null);
                }
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceSection.end("FlowViewModelDispatcher@90a7.collectWithLifecycle$job$2$1");
        return unit;
    }
}
