/*
 * Base for two-step work: CommandRunnable calls compute, then posts the result with the command to
 * the shared main-looper handler for delivery.
 */
package app.ui;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import java.util.concurrent.ExecutorService;

/**
 * 抽象命令基类
 * 在后台计算结果，并在主线程回调
 */
public abstract class Command<T> {

    public static final ExecutorService executor = ViewUtils.createExecutor();

    public static final BPEAHandler mainHandler = new BPEAHandler(Looper.getMainLooper());

    public abstract T compute();

    public abstract void deliver(T result);
}
