/*
 * Process-wide scheduler for item tasks. It wraps valid parameters in DelayedTask objects, keeps
 * every scheduled task in a list, and hands each one with its delay to a handler bound to the main
 * looper. find later looks up a recorded task by item id and owner.
 */
package app.ui;

import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.ArrayList;
import java.util.List;

public final class DelayedTaskScheduler2 {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * scheduler to other threads.
     */
    public static volatile DelayedTaskScheduler2 instance;
    public final BPEAHandler handler;
    public final List<DelayedTask> tasks;

    public DelayedTaskScheduler2() {
        this.tasks = new ArrayList();
        this.handler = new BPEAHandler(Looper.getMainLooper());
    }

    public static DelayedTaskScheduler2 getInstance() {
        if (instance == null) {
            synchronized (DelayedTaskScheduler2.class) {
                if (instance == null) {
                    instance = new DelayedTaskScheduler2();
                }
            }
        }
        return instance;
    }

    public final void schedule(DelayedTaskParams params) {
        Aweme aweme = params.aweme;
        // A task needs an item, a non-empty id from getAid() and an owner; otherwise nothing is
        // recorded or posted.
        if (aweme == null || TextUtils.isEmpty(aweme.getAid()) || params.owner == null) {
            return;
        }
        DelayedTask task = new DelayedTask(params);
        this.tasks.add(task);
        ViewUtils.postDelayed(params.delayMs, this.handler, task);
    }

    /**
     * Scans in insertion order and returns the first task whose id equals aid and whose owner is
     * the same object (identity, not equals); a null aid matches nothing, and no match returns
     * null.
     */
    public final DelayedTask find(String aid, TaskOwner owner) {
        for (DelayedTask task : this.tasks) {
            if (task != null && task.params != null && task.params.aweme != null
                    && task.params.aweme.getAid() != null
                    && task.params.aweme.getAid().equals(aid)
                    && task.params.owner == owner) {
                return task;
            }
        }
        return null;
    }
}
