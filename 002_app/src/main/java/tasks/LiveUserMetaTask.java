/*
 * Defers adding one user meta data entry (a key, a value and flags) to a streaming component
 * picked by taskType. Type 0 goes through a LiveStream to its LivePusher, 1 goes through a
 * LiveCoreEngine to its LiveStream, and 2 sets a UserMetaProperty on a LivePusherImpl's
 * PusherCore. The target must hold the matching type for the cast in each job. Key, value and
 * flags are passed through unchanged.
 */
package tasks;

import app.ui.ExceptionFilter;
import app.ui.LiveCoreEngine;
import app.ui.LivePusher;
import app.ui.LivePusherImpl;
import app.ui.LiveStream;
import app.ui.PusherCore;
import app.ui.TraceLogger;
import app.ui.UserMetaProperty;

public class LiveUserMetaTask implements Runnable {
    public final int taskType;

    public Object target; // LiveStream, LiveCoreEngine or LivePusherImpl, depending on the task type
    public String key;
    public String value;
    public int flags;

    public LiveUserMetaTask(Object target, String key, String value, int flags, int taskType) {
        this.taskType = taskType;
        this.target = target;
        this.key = key;
        this.value = value;
        this.flags = flags;
    }

    @Override
    public final void run() {
        // Any other taskType does nothing.
        switch (this.taskType) {
            case 0:
                addLiveStreamUserMetaData(this);
                break;
            case 1:
                addLiveCoreUserMetaData(this);
                break;
            case 2:
                addPusherUserMetaData(this);
                break;
            default:
                break;
        }
    }

    public static final void addLiveStreamUserMetaData(LiveUserMetaTask task) {
        TraceLogger.begin("LiveStream@24e7.addUserMetaData$1");
        try {
            // The entry is forwarded only while editExitApi reports enabled and aiLivePhotoApi is
            // set; otherwise it is dropped without notice.
            if (((LiveStream) task.target).editExitApi.isEnabled()) {
                LivePusher livePusher = ((LiveStream) task.target).aiLivePhotoApi;
                if (livePusher != null) {
                    livePusher.addUserMetaData(task.key, task.value, task.flags);
                }
            }
        } catch (Throwable throwable) {
            // Recoverable throwables are swallowed and tracing ends normally; others propagate and
            // skip the end call.
            if (!ExceptionFilter.isRecoverable(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("LiveStream@24e7.addUserMetaData$1");
    }

    public static final void addLiveCoreUserMetaData(LiveUserMetaTask task) {
        TraceLogger.begin("LiveCoreImpl@e164.addUserMetaData$1");
        try {
            LiveStream liveStream = ((LiveCoreEngine) task.target).apiComponent;
            // A null apiComponent drops the entry silently.
            if (liveStream != null) {
                liveStream.addUserMetaData(task.key, task.value, task.flags);
            }
        } catch (Throwable throwable) {
            if (!ExceptionFilter.isRecoverable(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("LiveCoreImpl@e164.addUserMetaData$1");
    }

    public static final void addPusherUserMetaData(LiveUserMetaTask task) {
        // Unlike the other two jobs, this one has no exception filter. The cast runs before
        // tracing begins, and any throwable from setProperty propagates and skips TraceLogger.end.
        LivePusherImpl veLivePusherWrapper = (LivePusherImpl) task.target;
        String key = task.key;
        String value = task.value;
        int flags = task.flags;
        TraceLogger.begin("VeLivePusherWrapper@9eaa.addUserMetaData$1L");
        PusherCore pusherCore = veLivePusherWrapper.pusher;
        // With no PusherCore yet, the entry is lost rather than kept for later.
        if (pusherCore != null) {
            pusherCore.setProperty(new UserMetaProperty(key, value, flags));
        }
        TraceLogger.end("VeLivePusherWrapper@9eaa.addUserMetaData$1L");
    }

    @Override
    public String toString() {
        return this.taskType + "_" + super.toString();
    }
}
