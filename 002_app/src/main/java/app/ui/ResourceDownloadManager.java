/*
 * Render proxy that drives audio compilation for resource tasks and keeps a queue of task items.
 * startTask stores the callback and starts compiling with a callback chosen by gameplay type; the
 * combined gameplay type also gets a new random session ID. clear and cancelAll both drop the
 * callback, tell the shared compiler to clear or cancel, and release releasable items. cancelAll
 * also resets the session ID and cancels cancelable items.
 */
package app.ui;

import android.content.Context;

import com.ss.ugc.android.davinciresource.jni.DAVUnZipFunc;

import java.util.List;
import java.util.UUID;

public final class ResourceDownloadManager
implements RenderProxy {
    public RenderCallback renderCallback;
    public final ResourceDownloadHelper helper = new ResourceDownloadHelper();
    public final TaskQueue taskQueue = new TaskQueue();
    public String sessionId = "";

    @Override
    public final void compileTask(List<? extends TaskItem> list) {
        // Replaces the queue contents instead of appending to them.
        this.taskQueue.items.clear();
        this.taskQueue.items.addAll(list);
    }

    @Override
    public final void initialize(Context context, ResourceConfig resourceConfig, DAVUnZipFunc dAVUnZipFunc) {
        ResourceDownloadHelper.initialize(context, resourceConfig, dAVUnZipFunc);
    }

    @Override
    public final void startTask(ResourceTask resourceTask, RenderCallback renderCallback) {
        this.renderCallback = renderCallback;
        GameplayType gameplayType = resourceTask.config.gameplayType;
        // A task with no gameplay type starts nothing but still leaves the new callback stored.
        if (gameplayType != null) {
            if (gameplayType != GameplayType.COMBINE_GAME_PLAY) {
                ResourceDownloadHelper.startAudioCompile(resourceTask, new DefaultCompileCallback(this, resourceTask));
                return;
            }
            // Each combined start gets a new UUID; cancelAll later resets it to empty.
            this.sessionId = UUID.randomUUID().toString();
            ResourceDownloadHelper.startAudioCompile(resourceTask, new GameplayCompileCallback(this, resourceTask));
        }
    }

    @Override
    public final void removeTask(ResourceTask resourceTask) {
        TaskEvent taskEvent = new TaskEvent(TaskEventAction.REMOVE, resourceTask, null);
        // Removal is queued as an event, not applied to the item list directly.
        this.taskQueue.enqueue(taskEvent, null);
    }

    public final void releaseItems() {
        // release runs on each ReleasableTask, but the items stay in the queue.
        for (TaskItem taskItem : this.taskQueue.items) {
            if (taskItem instanceof ReleasableTask) {
                ((ReleasableTask)taskItem).release();
            }
        }
    }

    @Override
    public final void clear() {
        this.renderCallback = null;
        ((AudioCompiler)CompilerHolder.compiler.getValue()).clear();
        this.releaseItems();
    }

    @Override
    public final void cancelAll() {
        synchronized (this.sessionId) {
            this.sessionId = "";
        }
        this.renderCallback = null;
        ((AudioCompiler)CompilerHolder.compiler.getValue()).cancelCompile();
        this.releaseItems();
        // Items are released first and cancelled afterwards.
        for (TaskItem taskItem : this.taskQueue.items) {
            if (taskItem instanceof CancelableTask) {
                ((CancelableTask)taskItem).cancel();
            }
        }
    }
}
