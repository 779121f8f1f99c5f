/*
 * Runs one of nine callbacks chosen by taskIndex, each carrying a single int. Indices 0 to 6 treat
 * target as a video engine: most forward value to the engine's eventNotifier inside a trace
 * section, index 4 seeks, and index 5 hands off to VideoEngineAsync.notifyLoadStateChangedWrapper.
 * Index 7 updates a DiyTextModule's text limit and index 8 scrolls a SkuTextSpecCell list. Only
 * indices 7 and 8 wrap their work in the ExceptionFilter catch, so a throwable from indices 0 to 6
 * propagates out of run() without reaching endSection.
 */
package Y;

import X.DiyTextModule;
import X.ExceptionFilter;
import X.MaxTextCounter;
import X.TextModule;
import X.ToastMaker;
import X.ToastMakerCompanion;
import X.TraceLogger;
import X.VideoEngine;
import X.VideoEngineAsync;

import com.ss.android.ugc.aweme.ecommerce.base.sku.powercells.salepropselection.SkuTextSpecCell;

public class VideoEngineTask implements Runnable {
    public final int taskIndex;

    /**
     * Read as a VideoEngineAsync that is also a VideoEngine for indices 0 to 6, as a DiyTextModule
     * for 7, and as a SkuTextSpecCell for 8.
     */
    public Object target;

    /**
     * Passed unchanged as the first argument of the engine call, as the toast switch for index 7,
     * and as the adapter position for index 8.
     */
    public int value;

    public VideoEngineTask(Object target, int value, int taskIndex) {
		this.taskIndex = taskIndex;
		this.target = target;
        this.value = value;
	}

    // Dispatches to the task selected at construction.
	@Override
    public final void run() {
        switch (taskIndex) {
        case 0:
            runStatusException(this);
            break;
        case 1:
            runStreamChanged(this);
            break;
        case 2:
            runBufferingUpdate(this);
            break;
        case 3:
            runBufferEnd(this);
            break;
        case 4:
            runSeekTo(this);
            break;
        case 5:
            runLoadState(this);
            break;
        case 6:
            runPlaybackPosition(this);
            break;
        case 7:
            runShowText(this);
            break;
        case 8:
            runSelectScroll(this);
            break;
        default:
            break;
        }
    }

    /**
     * The same object is cast to both VideoEngineAsync and VideoEngine, so a target that is only
     * one of them fails with ClassCastException.
     */
    public static final void runStatusException(VideoEngineTask task) {
        VideoEngineAsync engine = (VideoEngineAsync) task.target;
        int value = task.value;
        engine.getClass();
        TraceLogger.beginSection("TTVideoEngineAsyncImpl@8424.notifyVideoStatusException$1L");
        ((VideoEngine) engine).eventNotifier.onStatusException(value);
        TraceLogger.endSection("TTVideoEngineAsyncImpl@8424.notifyVideoStatusException$1L");
    }

    /**
     * Besides value, passes the engine's current mediaInfo at the moment the task runs.
     */
    public static final void runStreamChanged(VideoEngineTask task) {
        VideoEngineAsync engine = (VideoEngineAsync) task.target;
        int value = task.value;
        engine.getClass();
        TraceLogger.beginSection("TTVideoEngineAsyncImpl@8424.notifyStreamChanged$1L");
        ((VideoEngine) engine).eventNotifier.onStreamChanged(value, ((VideoEngine) engine).mediaInfo);
        TraceLogger.endSection("TTVideoEngineAsyncImpl@8424.notifyStreamChanged$1L");
    }

    /**
     * Forwards value with the engine's current mediaInfo, as in runStreamChanged.
     */
    public static final void runBufferingUpdate(VideoEngineTask task) {
        VideoEngineAsync engine = (VideoEngineAsync) task.target;
        int value = task.value;
        engine.getClass();
        TraceLogger.beginSection("TTVideoEngineAsyncImpl@8424.notifyBufferingUpdate$1L");
        ((VideoEngine) engine).eventNotifier.onBufferingUpdate(value, ((VideoEngine) engine).mediaInfo);
        TraceLogger.endSection("TTVideoEngineAsyncImpl@8424.notifyBufferingUpdate$1L");
    }

    public static final void runBufferEnd(VideoEngineTask task) {
        VideoEngineAsync engine = (VideoEngineAsync) task.target;
        int value = task.value;
        engine.getClass();
        TraceLogger.beginSection("TTVideoEngineAsyncImpl@8424.notifyBufferEnd$1L");
        ((VideoEngine) engine).eventNotifier.onBufferEnd(value);
        TraceLogger.endSection("TTVideoEngineAsyncImpl@8424.notifyBufferEnd$1L");
    }

    /**
     * Calls seekInternal directly with value and a false second flag.
     */
    public static final void runSeekTo(VideoEngineTask task) {
        VideoEngineAsync engine = (VideoEngineAsync) task.target;
        int value = task.value;
        engine.getClass();
        TraceLogger.beginSection("TTVideoEngineAsyncImpl@8424.seekTo$1L");
        ((VideoEngine) engine).seekInternal(value, false);
        TraceLogger.endSection("TTVideoEngineAsyncImpl@8424.seekTo$1L");
    }

    /**
     * Opens no trace section of its own and passes target and value straight to the static
     * wrapper.
     */
    public static final void runLoadState(VideoEngineTask task) {
        VideoEngineAsync.notifyLoadStateChangedWrapper((VideoEngineAsync) task.target, task.value);
    }

    /**
     * Forwards value with the engine's current mediaInfo, as in runStreamChanged.
     */
    public static final void runPlaybackPosition(VideoEngineTask task) {
        VideoEngineAsync engine = (VideoEngineAsync) task.target;
        int value = task.value;
        engine.getClass();
        TraceLogger.beginSection("TTVideoEngineAsyncImpl@8424.notifyCurrentPlaybackPosition$1L");
        ((VideoEngine) engine).eventNotifier.onPlaybackPosition(value, ((VideoEngine) engine).mediaInfo);
        TraceLogger.endSection("TTVideoEngineAsyncImpl@8424.notifyCurrentPlaybackPosition$1L");
    }

    public static final void runShowText(VideoEngineTask task) {
        TraceLogger.beginSection("DiyTextModule@7b9e.showText$1");
        try {
            task.updateMaxTextCount();
        } catch (Throwable t) {
            if (!ExceptionFilter.isIgnorable(t)) {
                throw t;
            }
        }
        TraceLogger.endSection("DiyTextModule@7b9e.showText$1");
    }

    /**
     * maxTextCount is set to 0 before the check. So the toast branch runs exactly when value is 1,
     * and otherwise the counter, if present, is set to 0.
     */
    public final void updateMaxTextCount() {
        TextModule diyTextModule = (DiyTextModule) this.target;
        ((DiyTextModule) diyTextModule).textStore.getClass();
        ((DiyTextModule) diyTextModule).maxTextCount = 0;
        // No text allowed: show a toast instead of updating the counter.
        if (((DiyTextModule) this.target).maxTextCount <= 0 && this.value == 1) {
            DiyTextModule module = (DiyTextModule) this.target;
            // Shows a toast whose text comes from a string resource of the module's context.
            ToastMakerCompanion.makeText(ToastMaker.companion, module.context, module.context.getResources().getString(2131847323)).show();
        } else {
            MaxTextCounter maxTextCounter = ((DiyTextModule) this.target).counter;
            if (maxTextCounter != null) {
                // Skipped when the module has no counter attached.
                maxTextCounter.setMaxTextCount(((DiyTextModule) this.target).maxTextCount);
            }
        }
    }

    public static final void runSelectScroll(VideoEngineTask task) {
        TraceLogger.beginSection("SkuTextSpecCell@f744.select$1$1$1");
        try {
            SkuTextSpecCell cell = (SkuTextSpecCell) task.target;
            // Scrolls the cell's RecyclerView so the item at adapter position value is shown.
            cell.getRecyclerView().scrollToPosition(task.value);
        } catch (Throwable t) {
            if (!ExceptionFilter.isIgnorable(t)) {
                throw t;
            }
        }
        TraceLogger.endSection("SkuTextSpecCell@f744.select$1$1$1");
    }

	/**
	 * Prefixes the default Object string with the index.
	 */
	@Override
	public String toString() {
		return taskIndex + "_" + super.toString();
	}
}
