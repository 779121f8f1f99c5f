/*
 * Keeps a static ThreadConfigMap with entries for three thread kinds, and builds handler and GL
 * threads from it. A thread gets its kind's configured priority when that entry exists, has a kind
 * and is enabled, and the platform default priority otherwise.
 */
package app.ui;

import android.os.Process;

import com.ss.ttlivestreamer.core.opengl.GLThread;
import com.ss.ttlivestreamer.core.utils.SafeHandlerThread;

/**
 * 线程配置类
 */
public final class ThreadConfigs {
    public static final ThreadConfigMap configs = new ThreadConfigMap();

    static {
        // Every entry is built by the ThreadConfig constructor, so all three share the same
        // priority and enabled flag.
        configs.configByKind.put(ThreadKind.WORK_THREAD, new ThreadConfig(ThreadKind.WORK_THREAD));
        configs.configByKind.put(ThreadKind.GRK_THREAD, new ThreadConfig(ThreadKind.GRK_THREAD));
        configs.configByKind.put(ThreadKind.VIDEO_CAPTURE, new ThreadConfig(ThreadKind.VIDEO_CAPTURE));
    }

    public static SafeHandlerThread createWorkThread() {
        ThreadConfigMap configMap = configs;
        ThreadConfig config = configMap == null ? null : configMap.configByKind.get(ThreadKind.WORK_THREAD);
        int priority = Process.THREAD_PRIORITY_DEFAULT;
        // Both return paths use the same thread name; only the priority differs.
        if (config != null && config.threadType != null && config.enabled) {
            priority = config.priority;
            return ThreadFactory2.newHandlerThread(priority, "LiveCoreWorkThread");
        }

        return ThreadFactory2.newHandlerThread(priority, "LiveCoreWorkThread");
    }


    public static GLThread createGlThread(ThreadKind threadKind, String name) {
        ThreadConfigMap configMap = configs;
        ThreadConfig config = configMap == null ? null : configMap.configByKind.get(threadKind);
        // The lookup uses the requested kind, so kinds without an entry get the default priority.
        GLThread glThread = config != null && config.threadType != null && config.enabled
                ? ThreadFactory2.newGlThread(config.priority, name)
                : ThreadFactory2.newGlThread(Process.THREAD_PRIORITY_DEFAULT, name);
        // The GPU hint is switched on only when GpuHints reports it enabled, after the thread is
        // created with its priority.
        boolean enableHint = GpuHints.isEnabled();
        if (enableHint) {
            glThread.enableGpuHint();
        }
        return glThread;
    }

}
