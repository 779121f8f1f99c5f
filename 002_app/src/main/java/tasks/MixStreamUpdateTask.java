/*
 * Carries the arguments of one mix stream update and replays them later to the MixLayout of a
 * stream mix manager. taskType 0 expects a LegacyStreamMixManager and 1 a StreamMixManager. Each
 * constructor stores its manager as Object and the job casts it back, so the constructor and
 * taskType must agree. Both jobs pass the same arguments, with null in the eighth slot, and do
 * nothing when the manager has no layout.
 */
package tasks;

import app.ui.ExceptionFilter;
import app.ui.LegacyStreamMixManager;
import app.ui.MixCallback;
import app.ui.MixLayout;
import app.ui.MixStatus;
import app.ui.StreamMixManager;
import app.ui.TraceLogger;

import java.util.List;
import java.util.Map;

public class MixStreamUpdateTask implements Runnable {
    public final int taskType;

    public Object manager;
    /**
     * streams, extras, callback and options are stored untyped and cast back to List, Map,
     * MixStatus and MixCallback when the update runs.
     */
    public Object streams;
    public String mixStreamId;
    public boolean forceUpdate;
    public boolean keepAlive;
    public boolean isReplace;
    public Object extras;
    public Object callback;
    public Object options;

    /**
     * Use this constructor with taskType 0; keepAlive is kept as given and passed through
     * unchanged.
     */
    public MixStreamUpdateTask(LegacyStreamMixManager manager, List streams, String mixStreamId, boolean forceUpdate, boolean keepAlive, boolean isReplace, Map extras, MixStatus callback, MixCallback options, int taskType) {
        this.taskType = taskType;
        this.manager = manager;
        this.streams = streams;
        this.mixStreamId = mixStreamId;
        this.forceUpdate = forceUpdate;
        this.keepAlive = keepAlive;
        this.isReplace = isReplace;
        this.extras = extras;
        this.callback = callback;
        this.options = options;
    }

    // keepAlive is always false for this manager
    public MixStreamUpdateTask(StreamMixManager manager, List streams, String mixStreamId, boolean forceUpdate, boolean isReplace, Map extras, MixStatus callback, MixCallback options, int taskType) {
        this.taskType = taskType;
        this.manager = manager;
        this.streams = streams;
        this.mixStreamId = mixStreamId;
        this.forceUpdate = forceUpdate;
        this.keepAlive = false;
        this.isReplace = isReplace;
        this.extras = extras;
        this.callback = callback;
        this.options = options;
    }

    @Override
    public final void run() {
        // Any other taskType leaves the layout untouched.
        switch (this.taskType) {
            case 0:
                updateLegacyMixStream(this);
                break;
            case 1:
                updateNewArchMixStream(this);
                break;
            default:
                break;
        }
    }

    public static final void updateLegacyMixStream(MixStreamUpdateTask mixStreamUpdateTask) {
        TraceLogger.begin("StreamMixManager@3191.updateMixStream$2");
        try {
            MixLayout mixLayout = ((LegacyStreamMixManager) mixStreamUpdateTask.manager).mixLayout;
            // The layout is read when the task runs, not when it is built, so a layout set or
            // cleared in between decides whether the update happens.
            if (mixLayout != null) {
                // The field named callback goes in as the MixStatus and options as the
                // MixCallback, with null between them.
                mixLayout.updateMixStream((List) mixStreamUpdateTask.streams, mixStreamUpdateTask.mixStreamId, mixStreamUpdateTask.forceUpdate, mixStreamUpdateTask.keepAlive, mixStreamUpdateTask.isReplace, (Map) mixStreamUpdateTask.extras, (MixStatus) mixStreamUpdateTask.callback, null, (MixCallback) mixStreamUpdateTask.options);
            }
        } catch (Throwable throwable) {
            // Rejected throwables propagate and skip TraceLogger.end; recoverable ones are
            // swallowed and the update is simply lost.
            if (!ExceptionFilter.isRecoverable(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("StreamMixManager@3191.updateMixStream$2");
    }

    public static final void updateNewArchMixStream(MixStreamUpdateTask mixStreamUpdateTask) {
        TraceLogger.begin("StreamMixManagerNewArch@16a7.updateMixStream$2");
        try {
            // This matches the legacy path except for the manager cast and trace label; keepAlive
            // is false here whenever the StreamMixManager constructor was used.
            MixLayout mixLayout = ((StreamMixManager) mixStreamUpdateTask.manager).mixLayout;
            if (mixLayout != null) {
                mixLayout.updateMixStream((List) mixStreamUpdateTask.streams, mixStreamUpdateTask.mixStreamId, mixStreamUpdateTask.forceUpdate, mixStreamUpdateTask.keepAlive, mixStreamUpdateTask.isReplace, (Map) mixStreamUpdateTask.extras, (MixStatus) mixStreamUpdateTask.callback, null, (MixCallback) mixStreamUpdateTask.options);
            }
        } catch (Throwable throwable) {
            if (!ExceptionFilter.isRecoverable(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("StreamMixManagerNewArch@16a7.updateMixStream$2");
    }

    @Override
    public String toString() {
        return this.taskType + "_" + super.toString();
    }
}
