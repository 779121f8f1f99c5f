/*
 * Shared BPEAHandler bound to the main looper, created when the class loads.
 */
package app.ui;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

/**
 * 主线程 Handler 容器
 */
public final class MainThreadBpeaHandler {
    public static final BPEAHandler handler = new BPEAHandler(Looper.getMainLooper());
}
