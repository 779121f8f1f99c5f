/*
 * Suspend lambda that takes a slot list and, if any entry survives AnimatingSlotFilter, writes the
 * whole list into the manager's state flow. create builds a fresh copy and binds the list to
 * slots, and invoke creates it and runs it at once. The update is a compare-and-set loop: a
 * PdpLoadSuccess state gets the list through PageDataUtils.withSlots wrapped in Content2, while
 * any other state is written back unchanged.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendInvoker;

@DebugMetadata(c = "com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.pdp.PdpPreloadManager$preloadRecommendations$6$2$finalSlots$2", f = "PdpPreloadManager.kt", l = {}, m = "invokeSuspend")
public final class PreloadFinalSlotsLambda extends SuspendLambda implements Function2 {
    public Object slots;
    public final PdpPreloadManager manager;

    public PreloadFinalSlotsLambda(PdpPreloadManager pdpPreloadManager, Continuation<? super PreloadFinalSlotsLambda> continuation) {
        super(2, (Continuation) continuation);
        this.manager = pdpPreloadManager;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        PreloadFinalSlotsLambda lambda = new PreloadFinalSlotsLambda(this.manager, (Continuation) continuation);
        lambda.slots = obj;
        return (Continuation<Unit>) (Continuation) lambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendInvoker) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.enter("PdpPreloadManager@1b72.preloadRecommendations$6$2$finalSlots$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failed resume value is rethrown here before any work is done.
        ResultUtils.throwOnFailure(obj);
        List list = (List) this.slots;
        // The filtered copy only decides whether to go on; the unfiltered list is what gets
        // stored. Example: two AnimatableSlots, neither animating, filter to empty and leave the
        // state alone; an unknown slot type throws from the filter.
        if (((ArrayList) AnimatingSlotFilter.filterAnimating(list)).isEmpty()) {
            Unit unit = Unit.INSTANCE;
            TraceLogger.exit("PdpPreloadManager@1b72.preloadRecommendations$6$2$finalSlots$2");
            return unit;
        }
        MutableStateFlow stateFlow = this.manager.stateFlow;
        // Retry until the slots are written over an unchanged state.
        while (true) {
            Object value = stateFlow.getValue();
            PageEvent2 state = (PageEvent2) value;
            if (state instanceof PdpLoadSuccess) {
                state = PageDataUtils.withSlots((PdpLoadSuccess) state, new Content2(list));
            }
            // If another writer changed the value after getValue, compareAndSet fails and the loop
            // re-reads and rebuilds from the newer state.
            if (stateFlow.compareAndSet(value, state)) {
                break;
            }
        }
        Unit unit2 = Unit.INSTANCE;
        TraceLogger.exit("PdpPreloadManager@1b72.preloadRecommendations$6$2$finalSlots$2");
        return unit2;
    }
}
