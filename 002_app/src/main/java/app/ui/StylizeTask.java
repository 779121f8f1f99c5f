/*
 * Holds the settings and handles for one image stylization request. The stylize timeout, the
 * fake-progress timeout and the mock flag are read from MultiGuestAvatarConfigSetting when the
 * task is built. StylizeResultListener compares incoming results against currentTaskId and
 * measures duration from startTime. release() disposes the disposable and the bag and detaches the
 * result listener from the shared queue, but unlike GenerateTask it does not reset
 * AvatarTaskManager.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestAvatarConfigSetting;

public final class StylizeTask {
    public long currentTaskId;
    public int currentTaskKey;
    public Disposable3 disposable;
    public final DisposableBag disposables = new DisposableBag();
    public final long fakeProgressTimeout;
    public final StylizeListener listener;
    public final boolean mockAvatarStyle = (MultiGuestAvatarConfigSetting.INSTANCE.getValue().mockAvatarStyleIM == 1);
    public final TaskQueue queue;
    public StylizeResultListener resultListener;
    public long startTime;
    public final long stylizedTimeout;
    public final long styleId;
    public final String taskKey;

    public StylizeTask(String str, long j, StylizeCallback2 stylizeCallback2, TaskQueue taskQueue) {
        this.taskKey = str;
        this.styleId = j;
        this.listener = stylizeCallback2;
        this.queue = taskQueue;
        this.stylizedTimeout = MultiGuestAvatarConfigSetting.INSTANCE.getValue().stylizedTimeout;
        this.fakeProgressTimeout = MultiGuestAvatarConfigSetting.INSTANCE.getValue().fakeProgressTimeout;
    }

    /**
     * The null checks let release run safely on a task whose disposable or result listener was
     * never set.
     */
    public void release() {
        Disposable3 disposable3 = this.disposable;
        if (disposable3 != null) {
            disposable3.dispose();
        }
        this.disposables.clear();
        StylizeResultListener stylizeResultListener = this.resultListener;
        if (stylizeResultListener != null) {
            TaskQueue taskQueue = this.queue;
            if (taskQueue != null) {
                taskQueue.listeners.remove(stylizeResultListener);
            }
        }
    }
}
