/*
 * A FluencyOptManager task that runs its action and then starts the next queued task, so queued
 * actions run one after another. After the action it takes the head of the manager's lazily held
 * LinkedList, sets running to true and passes that task to TaskExecutor. When the queue is empty,
 * or continueQueue is false, it sets running to false. The running flag and the queue are static
 * state shared with FluencyOptManager.
 */
package app.ui;

import java.util.LinkedList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FluencyOptTask implements Runnable {
    @Override
    public final void run() {
        TraceLogger.begin("FluencyOptManager$TaskOnCommit@8099.run");
        try {
            // If the action throws and the filter handles the throwable, the queue is not advanced
            // and running keeps its current value.
            this.action.invoke();

            if (this.continueQueue) {
                FluencyOptManager.INSTANCE.getClass();
                LazyValue queueLazy = FluencyOptManager.queueLazy;
                if (((LinkedList) queueLazy.getValue()).isEmpty()) {
                    FluencyOptManager.running = false;
                } else {
                    // Hand the next queued task to the executor
                    FluencyOptTask nextTask = (FluencyOptTask) ((LinkedList) queueLazy.getValue()).removeFirst();

                    // removeFirst would throw on an empty list, which the isEmpty check rules out.
                    // A null entry ends the chain without touching running.
                    if (nextTask != null) {
                        FluencyOptManager.running = true;
                        TaskExecutor.execute(nextTask);
                    }
                }
            } else {
                FluencyOptManager.running = false;
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.end("FluencyOptManager$TaskOnCommit@8099.run");
    }

    public final boolean continueQueue;
    public final Function0<Unit> action;

    public FluencyOptTask() {
        // This constructor always throws a NullPointerException, so usable instances come only
        // from the action constructor.
        throw null;
    }

    public FluencyOptTask(Function0 action2) {
        this.action = action2;
        // Through this constructor continueQueue is always true.
        this.continueQueue = true;
    }
}
