/*
 * Wraps a Runnable with a key, an optional business key, a timeout and a priority, and runs it
 * between trace markers, swallowing throwables the exception filter accepts. The key-and-timeout
 * constructor sets bizKey to null and cancelOnTimeout to true. The three-argument constructor
 * keeps the 5000 ms default timeout and leaves cancelOnTimeout false. toString builds a short tag
 * from the hash code and the keys.
 */
package app.ui;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.text.CharsKt__CharJVMKt;

public final class LiveTimedTask implements Runnable {
    public final String key;
    public final String bizKey;
    public final Runnable task;
    public final TaskPriority priority = TaskPriority.MEDIUM;
    public final Set<Integer> pendingIds = new LinkedHashSet<>();
    public boolean cancelOnTimeout;
    public long timeoutMillis = 5000;
    public int retryCount;

    public LiveTimedTask(String key, long timeoutMillis, Runnable task) {
        this(key, null, true, timeoutMillis, task);
    }

    public LiveTimedTask(String key, String bizKey, boolean cancelOnTimeout, long timeoutMillis, Runnable task) {
        this(key, bizKey, task);
        this.cancelOnTimeout = cancelOnTimeout;
        this.timeoutMillis = timeoutMillis;
    }

    public LiveTimedTask(String key, String bizKey, Runnable task) {
        this.key = key;
        this.bizKey = bizKey;
        this.task = task;
        new ArrayList<>();
    }

    @Override
    public final void run() {
        TraceLogger.begin("PTFTask@488a.run");
        try {
            task.run();
        } catch (Throwable e) {
            // Throwables the filter rejects propagate, and the trace end marker below is then
            // skipped.
            if (!ExceptionFilter.shouldSwallow(e)) throw e;
        }
        TraceLogger.end("PTFTask@488a.run");
    }

    @Override
    public final String toString() {
        StringBuilder taskTag = StringBuilderCache.obtain().append("PTFTask[");
        // First five hex digits of the hash code, padded with '0' when shorter.
        StringBuilder hashTag = new StringBuilder();
        int hashCode = this.hashCode();
        CharsKt__CharJVMKt.checkRadix(16);
        // Radix 16 keeps a minus sign for a negative hash code, so the tag can be a minus sign
        // plus four digits; the loop always appends exactly five characters, and a short hex such
        // as 3f2 becomes 3f200.
        String hex = Integer.toString(hashCode, 16);
        int i = 0;
        do {
            if (i < hex.length()) {
                hashTag.append(hex.charAt(i));
            } else {
                hashTag.append('0');
            }
        } while (++i < 5);
        // The label is the key alone when bizKey is null or empty, and key_bizKey otherwise; for
        // example, key a with bizKey b gives bizKey=a_b.
        taskTag.append(hashTag.toString()).append("](bizKey=")
                .append(bizKey == null ? key : bizKey.isEmpty() ? key
                        : StringBuilderCache.release(StringBuilderCache.obtain().append(key).append('_').append(bizKey)))
                .append(')');
        return StringBuilderCache.release(taskTag);
    }
}
