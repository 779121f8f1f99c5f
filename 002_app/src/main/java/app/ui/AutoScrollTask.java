/*
 * Drives a timed, stepwise scroll of a list view. start records a distance budget and a direction
 * and runs the first step at once. Each step scrolls 30 px, lowers the budget by 3 and reposts the
 * task 100 ms later. The view is held weakly, so a collected view ends the chain, and stop removes
 * any step already posted.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.bpea.transmit.hook.HandlerHook;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AutoScrollTask implements Runnable {
    /**
     * Invoked after every step, not only when the scroll ends.
     */
    public Function0<Unit> onComplete;
    public boolean running;
    public final WeakReference<RecyclerView> viewRef;
    public boolean scrollUp;
    public boolean active;
    public int remainingDistance;

    public AutoScrollTask(StatefulListView listView) {
        this.viewRef = new WeakReference<>(listView);
    }

    public final void scrollStep() {
        RecyclerView recyclerView = this.viewRef.get();
        // Steps continue only while the budget is at least 30. For example, start(90, ...) steps
        // at 90, 87, ... 30, which is 21 steps or 630 px; the run posted after the step at 30
        // finds 27 and posts nothing more.
        if (recyclerView != null && this.running && this.active && this.remainingDistance >= 30) {
            this.remainingDistance -= 3;
            if (this.scrollUp) {
                recyclerView.scrollBy(0, 30);
            } else {
                recyclerView.scrollBy(0, -30);
            }
            Function0<Unit> function0 = this.onComplete;
            if (function0 != null) {
                function0.invoke();
            }
            HandlerHook.viewPostDelay(recyclerView, this, 100L);
            if (this.remainingDistance <= 0) {
                stop();
            }
        }
    }

    public final void start(int i, boolean z, Function0 function0) {
        if (this.running) {
            stop();
        }
        // Any earlier run is stopped first, so a zero distance leaves nothing scheduled.
        this.remainingDistance = Math.abs(i);
        if (this.remainingDistance == 0) {
            return;
        }
        this.onComplete = function0;
        this.active = true;
        this.running = true;
        this.scrollUp = z;
        run();
    }

    public final void stop() {
        this.running = false;
        View view = this.viewRef.get();
        if (view != null) {
            HandlerHook.viewRemoveCallbacks(view, this);
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("TakoChatAutoScrollTask@6fe5.run");
        try {
            scrollStep();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("TakoChatAutoScrollTask@6fe5.run");
    }
}
