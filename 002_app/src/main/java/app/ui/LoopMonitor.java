/*
 * Holds the shared static state of a main-loop message monitor: the scene being recorded, the
 * current message and its start time, the sampler, the config, and the recorded messages and
 * listeners. Looper printers add to messages while currentScene is set. flushTrace then hands
 * copies of the batch and the listeners to a background report task and resets the state for the
 * next scene.
 */
package app.ui;

import android.util.Printer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LoopMonitor {
    public static Printer printer;
    public static LoopSampler sampler;
    public static long dispatchStartNanos;
    public static String currentMessage = "";
    public static String currentScene;
    public static String mode = "normal";
    public static boolean enabled = false;
    public static MonitorConfig config = new MonitorConfig(0);
    public static boolean flushOnFinish = false;
    public static final List<MessageRecord> messages = new ArrayList<>();
    public static final CopyOnWriteArrayList<TraceListener> listeners = new CopyOnWriteArrayList<>();
    public static final WorkerLooperPrinter workerPrinter = new WorkerLooperPrinter();

    public static final void flushTrace() {
        String str = currentScene;
        if (str == null) {
            return;
        }
        List recorded = ListUtils3.toList(messages);
        String str2 = mode;
        List listeners2 = ListUtils3.toList(listeners);
        // The state is reset before the task runs, so later messages start a new batch; the task
        // works only on the copies taken above.
        currentScene = null;
        flushOnFinish = false;
        mode = "normal";
        messages.clear();
        BackgroundExecutor.getExecutor().execute(new MainLoopReportTask(str, str2, recorded, listeners2));
    }
}
