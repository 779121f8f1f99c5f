/*
 * Handles the result of an upload action in one of two state machines. The index chooses the
 * network-router context (0) or the speed-probe context (1). A succeeded result moves the context
 * straight to a completion state built from that result. A failed result builds a fallback state
 * and appends it to the context's stateQueue while holding the context's monitor.
 */
package Y;

import app.ui.CompleteState3;
import app.ui.CompleteStateAlt;
import common.Consumer2;
import common.NetworkRouterContext;
import common.NetworkRouterFallbackState;
import common.SpeedProbeContext;
import common.SpeedProbeFallbackState;
import common.TraceLogger;
import common.UploadActionResult;

public class StateMachineConsumer implements Consumer2 {
    public final int dispatchIndex;
    /**
     * Must be a NetworkRouterContext for index 0 and a SpeedProbeContext for index 1.
     */
    public Object target;

    public StateMachineConsumer(Object o, int i) {
        this.dispatchIndex = i;
        this.target = o;
    }

    /**
     * Index 0. On success it moves straight to CompleteState3; on failure it queues a
     * NetworkRouterFallbackState rather than transitioning immediately.
     */
    public static final void startActionA(StateMachineConsumer consumer, Object input) {
        TraceLogger.begin("BDUploadNetworkRouter$StateMachine@4327.startAction$1$3");
        UploadActionResult result = (UploadActionResult) input;
        if (result.succeeded) {
            NetworkRouterContext context = (NetworkRouterContext) consumer.target;
            context.transitionTo(new CompleteState3(context, result));
        } else {
            NetworkRouterContext context = (NetworkRouterContext) consumer.target;
            NetworkRouterFallbackState fallback = new NetworkRouterFallbackState(context, result);
            // The enqueue holds the context's lock so it is ordered against other code that
            // synchronizes on the same context; the success transition above takes no lock.
            synchronized (context) {
                context.stateQueue.enqueue(fallback);
            }
        }
        TraceLogger.end("BDUploadNetworkRouter$StateMachine@4327.startAction$1$3");
    }

    /**
     * Index 1, the speed-probe copy of startActionA, with CompleteStateAlt and
     * SpeedProbeFallbackState.
     */
    public static final void startActionB(StateMachineConsumer consumer, Object input) {
        TraceLogger.begin("BDUploadSpeedProbe$StateMachine@6f08.startAction$1$3");
        UploadActionResult result = (UploadActionResult) input;
        if (result.succeeded) {
            SpeedProbeContext context = (SpeedProbeContext) consumer.target;
            context.transitionTo(new CompleteStateAlt(context, result));
        } else {
            SpeedProbeContext context = (SpeedProbeContext) consumer.target;
            SpeedProbeFallbackState fallback = new SpeedProbeFallbackState(context, result);
            synchronized (context) {
                context.stateQueue.enqueue(fallback);
            }
        }
        TraceLogger.end("BDUploadSpeedProbe$StateMachine@6f08.startAction$1$3");
    }

    @Override
    public final void accept(Object input) {
        switch (dispatchIndex) {
            case 0:
                startActionA(this, input);
                break;
            case 1:
                startActionB(this, input);
                break;
        }
    }
}
