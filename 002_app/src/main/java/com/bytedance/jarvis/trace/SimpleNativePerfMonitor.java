/*
 * Wraps one native collector per monitor instance, held as an opaque handle in nativeCollectorPtr,
 * and forwards creation, marking, range collection and flushing to static native methods. start
 * builds the collector from the subclass's type, buffer capacity and configs. stop destroys it and
 * resets the handle to 0. Each collector-bound operation checks for 0 first and then does nothing,
 * reports null or returns a zero mark. onAsyncStart installs a process-wide native hook once, then
 * starts the collector asynchronously. Marks from onMark are wrapped in IntervalPartType, and
 * their values are later passed back to select time or token ranges.
 */
package com.bytedance.jarvis.trace;

import app.ui.CollectResult;
import app.ui.IntervalCallback;
import app.ui.IntervalPartInfo;
import app.ui.IntervalPartType;
import app.ui.NativeHookInit;

import android.content.Context;
import android.os.SystemClock;

import com.bytedance.jarvis.base.monitor.BaseDelegate;
import com.bytedance.jarvis.base.monitor.MonitorConfig;
import com.bytedance.jarvis.trace.util.JNIHook;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SimpleNativePerfMonitor<T extends MonitorConfig, E extends CollectResult> extends BaseDelegate<T, E> {

    /**
     * Shared by all subclasses, so the global native hook is installed at most once per process.
     * It also serves as the lock in onAsyncStart.
     */
    public static final AtomicBoolean GLOBAL_HOOK_INITED = new AtomicBoolean(false);

    /**
     * Native handle, where 0 means no collector exists. start sets it and stop resets it to 0.
     */
    public long nativeCollectorPtr;

    public SimpleNativePerfMonitor(Context context, boolean finalCheckResult) {
        super(context, finalCheckResult);
    }

    @Override
    public void onFlush(String path, String fileName) {
        if (nativeCollectorPtr == 0) return;
        nativeFlushCollectorBufferToFile(nativeCollectorPtr, path, fileName);
    }

    @Override
    public void onCollectTimeRange(IntervalPartInfo part, long currTimeStamp, IntervalCallback<E> callback) {
        if (nativeCollectorPtr != 0 && part != null) {
            // The part is cast to IntervalPartType, as produced by onMark, so any other
            // IntervalPartInfo throws ClassCastException. The subclass converts the raw native
            // result.
            final Object nativeRes = nativeCollectTimeRange(nativeCollectorPtr, ((IntervalPartType) part).mark, currTimeStamp);
            callback.onResult(wrapNativeCollectResult(nativeRes));
        } else {
            // With no collector or no part, the callback is still invoked, once, with null.
            callback.onResult(null);
        }
    }

    @Override
    public void onCollectTokenRange(IntervalPartInfo startPart, IntervalPartInfo currPart, boolean finalCollect, IntervalCallback<E> callback) {
        if (nativeCollectorPtr != 0 && startPart != null && currPart != null) {
            // finalCollect is passed as the native copyBuffer flag. Both parts must be
            // IntervalPartType.
            final Object nativeRes = nativeCollectTicketRange(nativeCollectorPtr, ((IntervalPartType) startPart).mark, ((IntervalPartType) currPart).mark, finalCollect);
            callback.onResult(wrapNativeCollectResult(nativeRes));
        } else {
            callback.onResult(null);
        }
    }

    public static String[] toStringArray(List<String> list) {
        // A null list and an empty list both become null, so native code never receives a
        // zero-length array.
        return list != null && !list.isEmpty() ? list.toArray(new String[0]) : null;
    }

    public void setLiteLockExtraWatchThreads(List<String> lockThreads, List<String> waitThreads, List<String> ignoreThreads) {
        // The lite-lock setters call static natives that take no collector handle, so they work
        // whether or not start has run.
        nativeSetLiteLockExtraWatchThreads(toStringArray(lockThreads), toStringArray(waitThreads), toStringArray(ignoreThreads));
    }

    public void setLiteLockHeaderStartNs(long headerStartNs) {
        nativeSetLiteLockHeaderStartNs(headerStartNs);
    }

    public void setLiteLockRunning(boolean running) {
        nativeSetLiteLockRunning(running);
    }

    @Override
    public void onFlushPart(String path, String fileName, IntervalPartInfo start, IntervalPartInfo end) {
        if (nativeCollectorPtr == 0) return;
        // Both parts are cast to IntervalPartType, and their marks bound the flushed range.
        nativeFlushPartToFile(nativeCollectorPtr, path, fileName, ((IntervalPartType) start).mark, ((IntervalPartType) end).mark);
    }

    @Override
    public void onFlushPart(String path, String fileName, IntervalPartInfo start, long end) {
        if (nativeCollectorPtr == 0) return;
        // Here only the start is a mark; the end is passed through as a raw long.
        nativeFlushTimedPartToFile(nativeCollectorPtr, path, fileName, ((IntervalPartType) start).mark, end);
    }

    @Override
    public IntervalPartInfo onMark() {
        if (nativeCollectorPtr != 0) {
            return new IntervalPartType(nativeMark(nativeCollectorPtr));
        } else {
            // Without a collector this returns a part with mark 0 rather than null.
            return new IntervalPartType(0);
        }
    }

    public long liteLockNowNs() {
        return nativeLiteLockNowNs();
    }

    @Override
    public void onAsyncStart() {
        // Double-checked locking: the unlocked read skips the lock once initialised, and the
        // re-check inside the lock lets only one thread call nativeInitGlobalHook.
        if (!GLOBAL_HOOK_INITED.get()) {
            synchronized (GLOBAL_HOOK_INITED) {
                if (!GLOBAL_HOOK_INITED.get()) {
                    // Created only for its constructor's effects; the object is not kept.
                    new NativeHookInit();
                    // Reading a static field makes sure JNIHook is initialized before the global hook.
                    int hookStatus = JNIHook.status;
                    nativeInitGlobalHook();
                    // The flag is set only after nativeInitGlobalHook returns, so if that call
                    // throws, the flag stays false and a later call tries again.
                    GLOBAL_HOOK_INITED.set(true);
                    SystemClock.uptimeMillis();
                }
            }
        }
        // The global hook is installed even without a collector, but the async start needs a
        // handle created by start.
        if (nativeCollectorPtr != 0) {
            nativeStartCollectorAsync(nativeCollectorPtr, getAsyncConfigs());
        }
    }

    @Override
    public void start() {
        // Calling start twice keeps the first collector instead of creating a second one.
        if (nativeCollectorPtr == 0) {
            nativeCollectorPtr = nativeCreateCollector(getType(), getCollectorBufferCapacity(), getConfigs());
        }
    }

    @Override
    public void stop() {
        if (nativeCollectorPtr != 0) {
            // The type is passed along with the handle. Zeroing the handle afterwards turns later
            // calls into no-ops and prevents a second destroy.
            nativeDestroyCollector(getType(), nativeCollectorPtr);
            nativeCollectorPtr = 0;
        }
    }

    /**
     * getType, getCollectorBufferCapacity and getConfigs are read once per collector creation, and
     * getAsyncConfigs once per onAsyncStart with a collector.
     */
    public abstract E wrapNativeCollectResult(Object nativeRes);

    public abstract int getType();

    public abstract long[] getAsyncConfigs();

    public abstract long[] getConfigs();

    public abstract long getCollectorBufferCapacity();

    public static native long nativeCreateCollector(int type, long bufferCapacity, long[] configs);

    public static native Object nativeCollectTimeRange(long ptr, long mark, long limitMillis);

    public static native Object nativeCollectTicketRange(long ptr, long mark, long endMark, boolean copyBuffer);

    public static native void nativeStartCollectorAsync(long ptr, long[] configs);

    public static native void nativeDestroyCollector(int type, long ptr);

    public static native Object nativeFlushCollectorBuffer(long ptr);

    public static native void nativeFlushCollectorBufferToFile(long ptr, String path, String fileName);

    public static native long nativeMark(long ptr);

    public static native void nativeFlushPartToFile(long ptr, String path, String fileName, long start, long end);

    public static native void nativeFlushTimedPartToFile(long ptr, String path, String fileName, long start, long end);

    public static native void nativeInitGlobalHook();

    public static native void nativeSetLiteLockExtraWatchThreads(String[] lockThreads, String[] waitThreads, String[] ignoreThreads);

    public static native void nativeSetLiteLockHeaderStartNs(long headerStartNs);

    public static native void nativeSetLiteLockRunning(boolean running);

    public static native long nativeLiteLockNowNs();

}
