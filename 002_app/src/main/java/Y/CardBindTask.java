/*
 * Runs one of two small jobs keyed by an int, each inside a named trace section that lets
 * ignorable throwables pass through ExceptionFilter. Index 0 acquires a perf lock for the key with
 * a null second argument. Index 1 removes the key from the shared CardBindMonitor.current state.
 * When that empties a finished state, it reports the card-bind timings as a
 * search_user_card_monitor event and clears the state.
 */
package Y;

import X.CardBindMonitor;
import X.CardBindState;
import X.EventTracker2;
import X.ExceptionFilter;
import X.PerfLockManager;
import X.TraceLogger;

import org.json.JSONObject;

public class CardBindTask implements Runnable {
    public final int taskIndex;

    /**
     * The perf-lock id for index 0, and the pending-card map key for index 1.
     */
    public int key;

    public CardBindTask(int key, int taskIndex) {
		this.taskIndex = taskIndex;
		this.key = key;
	}

    // Dispatches to the task selected at construction.
	@Override
    public final void run() {
        switch (taskIndex) {
        case 0:
            runPerfLockAcquire(this);
            break;
        case 1:
            runBindMonitor(this);
            break;
        default:
            break;
        }
    }

    /**
     * Rethrows non-ignorable throwables before endSection, like runBindMonitor.
     */
    public static final void runPerfLockAcquire(CardBindTask task) {
        TraceLogger.beginSection("EcEnterInnerFlowKt@7ea2.perfLockAcquire$1");
        try {
            PerfLockManager.instance.acquire(task.key, null);
        } catch (Throwable t) {
            if (!ExceptionFilter.isIgnorable(t)) {
                throw t;
            }
        }
        TraceLogger.endSection("EcEnterInnerFlowKt@7ea2.perfLockAcquire$1");
    }

    public static final void runBindMonitor(CardBindTask task) {
        TraceLogger.beginSection("AwemeCardListAdapter@750e.onBindViewHolder$1");
        try {
            task.finishCardBindMonitor();
        } catch (Throwable t) {
            if (!ExceptionFilter.isIgnorable(t)) {
                throw t;
            }
        }
        TraceLogger.endSection("AwemeCardListAdapter@750e.onBindViewHolder$1");
    }

    public final void finishCardBindMonitor() {
        try {
            CardBindMonitor monitor = CardBindMonitor.instance;
            int key = this.key;
            monitor.getClass();
            CardBindState state= CardBindMonitor.current;
			// Returns without effect when no state is active or the key is absent. A second task
			// for an already removed key is therefore a no-op.
			if (state != null && state.pendingKeys.containsKey(key)) {
                long currentTimeMillis = System.currentTimeMillis();
                // The key is boxed to match the map's Integer keys; the removed start time is read
                // but not used.
                Long l = state.pendingKeys.remove(Integer.valueOf(key));
                if (l != null) {
                    l.longValue();
                }
                // Report once the last pending card has been bound.
                if (state.finished && state.pendingKeys.isEmpty()) {
                    // Example: startTime 1000 and a current time of 1350 give cost 350. sub_cost
                    // is taken the same way from subStartTime.
                    state.totalCost = currentTimeMillis - state.startTime;
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put("is_lynx", state.isLynx);
                    jSONObject.put("bind_cost", state.bindCost);
                    jSONObject.put("sub_bind_cost", state.subBindCost);
                    jSONObject.put("sub_card_type", state.subCardType);
                    jSONObject.put("sub_cost", currentTimeMillis - state.subStartTime);
                    jSONObject.put("cost", state.totalCost);
                    EventTracker2.trackEvent("search_user_card_monitor", jSONObject);
                    monitor.getClass();
                    // Clearing the shared state makes later tasks return at the first check until
                    // a new state is installed.
                    CardBindMonitor.current = null;
                }
            }
        } catch (Throwable th) {
            // Any failure propagates unchecked to runBindMonitor, where ExceptionFilter decides
            // whether it is dropped.
            throw sneakyThrow(th);
        }
    }

	@Override
	public String toString() {
		return taskIndex + "_" + super.toString();
	}

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
