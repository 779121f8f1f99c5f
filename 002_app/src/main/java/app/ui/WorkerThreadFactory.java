/*
 * Thread factory that names each thread "WorkerScheduler-" plus the scheduler tag, so a tag
 * printing as X gives WorkerScheduler-X. Threads are created as daemon BPEAThread instances, so
 * they never hold the JVM open at exit.
 */
package app.ui;

import com.bytedance.bpea.transmit.delegate.BPEAThread;

import java.util.concurrent.ThreadFactory;

/**
 * 自定义线程工厂类 用于控制线程名称
 */
public final class WorkerThreadFactory implements ThreadFactory {
    public final SchedulerName schedulerTag;

    public WorkerThreadFactory(SchedulerName schedulerTag) {
        this.schedulerTag = schedulerTag;
    }

    @Override
    public Thread newThread(Runnable r) {
        SchedulerName schedulerTag = this.schedulerTag;
        String s = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("WorkerScheduler-").append(schedulerTag));
        Thread thread = new BPEAThread(r, s);
        thread.setDaemon(true);
        return thread;
    }
}
