/*
 * Collects the timing of one detail-page transition in static fields and reports it as a single
 * event. Each cost is stored as milliseconds since startTime and is written only while its field
 * is null, both by the mark methods and by ImmersionTransitionListener. report sends nothing until
 * the first-image and transition times are both set; it then builds the event parameters and
 * clears the fields so the next transition starts empty. The event itself goes out later, through
 * an idle handler on the main looper's queue.
 */
package app.ui;

import android.os.Looper;
import android.os.MessageQueue;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

public final class PerfTransitionMonitor implements EventNameProvider {

    public static final PerfTransitionMonitor INSTANCE = new PerfTransitionMonitor();

    /**
     * Returned by getEventName, so it is both the tracked event name and the prefix of the debug
     * string.
     */
    public static final String EVENT_NAME = "perf_transition_monitor_event";

    /**
     * Base timestamp in System.currentTimeMillis units; every cost is measured from it, e.g.
     * startTime 1000 and a mark at 1250 stores 250.
     */
    public static long startTime;

    public static String enterFrom;

    public static String enterMethod;

    public static Long firstImageCostTime;

    public static Long routerCostTime;

    public static Long routerStartTime;

    public static Long transitionCostTime;

    /**
     * Only the first call after a reset counts; later calls see a non-null routerCostTime and
     * change nothing.
     */
    public static final void markRouterCost() {
        Long startTime = PerfTransitionMonitor.routerCostTime;
        if (startTime == null) {
            PerfTransitionMonitor.routerCostTime = Long.valueOf(System.currentTimeMillis() - PerfTransitionMonitor.startTime);
        }
    }

    /**
     * The same once-only rule applies to the router start offset, which stays fixed until report
     * clears it.
     */
    public static final void markRouterStart() {
        Long startTime = PerfTransitionMonitor.routerStartTime;
        if (startTime == null) {
            PerfTransitionMonitor.routerStartTime = Long.valueOf(System.currentTimeMillis() - PerfTransitionMonitor.startTime);
        }
    }

    @Override
    public final String getEventName() {
        return EVENT_NAME;
    }

    // Reports once both the first-image and transition timings are known, then clears all values.
    public final void report() {
        try {
            Long firstImage = firstImageCostTime;
            if (firstImage != null) {
                Long transition = transitionCostTime;
                if (transition != null) {
                    // putOpt skips null values, so a missing router cost or enter source simply
                    // leaves that key out of the event.
                    JSONObject params =
                            new JSONObject()
                                    .putOpt("enter_method", enterMethod)
                                    .putOpt("enter_from", enterFrom)
                                    .putOpt("router_cost_time", routerCostTime)
                                    .putOpt("transition_cost_time", transitionCostTime)
                                    .putOpt("first_image_cost_time", firstImageCostTime);

                    try {
                        // The debug text is the event name, an arrow and the JSON parameters; it
                        // goes to IdleTaskScheduler together with this monitor.
                        String debugMsg = StringBuilderUtils.release(
                                StringBuilderUtils.obtain()
                                        .append(EVENT_NAME)
                                        .append(" ---> ")
                                        .append(params)
                        );

                        // The action holds the finished params object, so clearing the static
                        // fields below does not change what is sent later.
                        EventReportAction action = new EventReportAction(this, params);
                        MessageQueue queue = Looper.getMainLooper().getQueue();
                        // The event itself is sent once the main thread is idle
                        ViewUtils.addIdleHandler(new FunctionIdleHandler(action), queue);
                        IdleTaskScheduler.scheduleOnIdle(this, debugMsg);
                        Result2.constructor_impl(Unit.INSTANCE);
                    } catch (Throwable error) {
                        Result2.constructor_impl(new ResultFailure(error));
                    }

                    // The reset runs even when scheduling failed, because the catch above absorbs
                    // the error. Enter fields become empty strings, and time fields return to null
                    // so the mark methods record again.
                    enterMethod = "";
                    enterFrom = "";
                    routerStartTime = null;
                    routerCostTime = null;
                    firstImageCostTime = null;
                    transitionCostTime = null;
                }
            }
        } catch (JSONException e) {
            // putOpt declares JSONException; it is passed on unchanged
            throw sneakyThrow(e);
        }
    }

    /**
     * Rethrows a checked exception without declaring it by casting to the inferred unchecked type;
     * the RuntimeException return type lets callers write throw sneakyThrow(e).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
