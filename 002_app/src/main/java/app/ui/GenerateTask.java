/*
 * Holds the settings and handles for one avatar generation request. Timeouts and the mock flag are
 * read from MultiGuestAvatarConfigSetting at construction, and listener receives the generation
 * events. release() disposes the single disposable and the bag, detaches the result listener from
 * the shared queue, and resets AvatarTaskManager.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestAvatarConfigSetting;

public final class GenerateTask {
    public final long createAvatarTimeout;
    public Disposable3 disposable;
    public final DisposableBag disposables = new DisposableBag();
    public final long fakeProgressTimeout;
    public final GenerateListener listener;
    /**
     * Read once per task, so a change to the setting affects only tasks created afterwards.
     */
    public final boolean mockAvatarResult = (MultiGuestAvatarConfigSetting.INSTANCE.getValue().mockAvatarResultIM == 1);
    public final TaskQueue queue;
    public long startTime;
    public final long styleId;
    public final String taskKey;
    public int progress;
    public GenerateResultListener resultListener;
    public String imageUri;

    public GenerateTask(String str, long j, GenerateCallback generateCallback, TaskQueue taskQueue) {
        this.taskKey = str;
        this.styleId = j;
        this.listener = generateCallback;
        this.queue = taskQueue;
        this.createAvatarTimeout = MultiGuestAvatarConfigSetting.INSTANCE.getValue().createAvatarTimeout;
        this.fakeProgressTimeout = MultiGuestAvatarConfigSetting.INSTANCE.getValue().fakeProgressTimeout;
        this.imageUri = "";
    }

    public final void release() {
        Disposable3 disposable3 = this.disposable;
        if (disposable3 != null) {
            disposable3.dispose();
        }
        this.disposables.clear();
        GenerateResultListener generateResultListener = this.resultListener;
        if (generateResultListener != null) {
            TaskQueue taskQueue = this.queue;
            if (taskQueue != null) {
                taskQueue.listeners.remove(generateResultListener);
            }
        }
        // The reset runs even when neither a disposable nor a result listener was ever set.
        AvatarTaskManager.reset();
    }
}
