/*
 * Creates the executor for report tasks, whose threads are BPEAThreads named
 * PumbaaApiCalling-Report.
 */
package app.ui;

import com.bytedance.bpea.transmit.delegate.BPEAThread;

import kotlin.jvm.functions.Function0;

public final class ReportExecutorProvider extends LambdaBase implements Function0 {
    @Override
    public Object invoke() {
        return ViewUtils.createExecutor(r -> {
            Thread t = new BPEAThread(r, "PumbaaApiCalling-Report");
            // Daemon threads do not keep the JVM alive once only they remain.
            t.setDaemon(true);
            return t;
        });
    }

    public ReportExecutorProvider() {
        super(0);
    }
}
