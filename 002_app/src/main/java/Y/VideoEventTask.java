/*
 * Runs one of eight jobs chosen by taskIndex, around video event logging and preload settings.
 * Indices 0 to 3 pass flag and a JSONObject target to VideoEventLogger.addEventV2 under an event
 * name. Indices 4 and 7 post a follow-up task with index 6 or 5 to the manager's handler, and that
 * follow-up applies flag to the manager's delegate as mobile-data pause or subtitles display. All
 * eight trace their work, but only indices 0, 2 and 3 catch throwables through ExceptionFilter.
 */
package Y;

import X.ExceptionFilter;
import X.TraceLogger;
import X.VideoEventLogger;

import com.ss.android.ugc.aweme.video.preload.VideoPreloadManagerAsync;

import org.json.JSONObject;

public class VideoEventTask implements Runnable {
    public final int taskIndex;

    /**
     * A JSONObject for indices 0 to 3 and a VideoPreloadManagerAsync for indices 4 to 7.
     */
    public Object target;

    public boolean flag;

    /**
     * Used for the preload-manager indices 4 to 7, including the follow-up tasks posted by indices
     * 4 and 7.
     */
    public VideoEventTask(VideoPreloadManagerAsync target, boolean flag, int taskIndex) {
		this.taskIndex = taskIndex;
		this.target = target;
        this.flag = flag;
	}

    /**
     * Every index, including 1 and values outside the listed cases, falls to the same branch, so
     * flag and the JSON object are always stored alike.
     */
    public VideoEventTask(boolean z, JSONObject jSONObject, int i) {
        this.taskIndex = i;
        switch (i) {
        case 0:
        case 2:
        case 3:
        default:
            this.flag = z;
            this.target = jSONObject;
            return;
        }
    }

    // Dispatches to the task selected at construction.
	@Override
    public final void run() {
        switch (taskIndex) {
        case 0:
            runEventOneEvent(this);
            break;
        case 1:
            runEventOneNoRender(this);
            break;
        case 2:
            runEventOneOpera(this);
            break;
        case 3:
            runEventOneOutSync(this);
            break;
        case 4:
            runSetDataFreeMode(this);
            break;
        case 5:
            runUpdateSubtitlesSetting(this);
            break;
        case 6:
            runSetDataFreeModeDelegate(this);
            break;
        case 7:
            runUpdateSubtitlesSettingPost(this);
            break;
        default:
            break;
        }
    }

    public static final void runEventOneEvent(VideoEventTask task) {
        TraceLogger.beginSection("VideoEventOneEvent$AsyncGetLogDataRunnable@f9d5.run$1");
        try {
            VideoEventLogger.instance.addEventV2(task.flag, (JSONObject) task.target, "videoplayer_oneevent");
        } catch (Throwable t) {
            if (!ExceptionFilter.isIgnorable(t)) {
                throw t;
            }
        }
        TraceLogger.endSection("VideoEventOneEvent$AsyncGetLogDataRunnable@f9d5.run$1");
    }

    /**
     * Has no catch, so a throwable from addEventV2 escapes and endSection is not reached.
     */
    public static final void runEventOneNoRender(VideoEventTask task) {
        boolean z = task.flag;
        JSONObject jSONObject = (JSONObject) task.target;
        TraceLogger.beginSection("VideoEventOneNoRender$AsyncGetLogDataRunnable@b13c.run$1L");
        VideoEventLogger.instance.addEventV2(z, jSONObject, "videoplayer_oneevent");
        TraceLogger.endSection("VideoEventOneNoRender$AsyncGetLogDataRunnable@b13c.run$1L");
    }

    /**
     * The only logging index that uses the videoplayer_oneopera event name; indices 0, 1 and 3 use
     * videoplayer_oneevent.
     */
    public static final void runEventOneOpera(VideoEventTask task) {
        TraceLogger.beginSection("VideoEventOneOpera$AsyncGetLogDataRunnable@7394.run$1");
        try {
            VideoEventLogger.instance.addEventV2(task.flag, (JSONObject) task.target, "videoplayer_oneopera");
        } catch (Throwable t) {
            if (!ExceptionFilter.isIgnorable(t)) {
                throw t;
            }
        }
        TraceLogger.endSection("VideoEventOneOpera$AsyncGetLogDataRunnable@7394.run$1");
    }

    public static final void runEventOneOutSync(VideoEventTask task) {
        TraceLogger.beginSection("VideoEventOneOutSync$AsyncGetLogDataRunnable@6d48.run$1");
        try {
            VideoEventLogger.instance.addEventV2(task.flag, (JSONObject) task.target, "videoplayer_oneevent");
        } catch (Throwable t) {
            if (!ExceptionFilter.isIgnorable(t)) {
                throw t;
            }
        }
        TraceLogger.endSection("VideoEventOneOutSync$AsyncGetLogDataRunnable@6d48.run$1");
    }

    /**
     * Does not touch the delegate itself. It posts an index-6 task with the same manager and flag,
     * so setMobileDataPaused runs later, when the handler executes it.
     */
    public static final void runSetDataFreeMode(VideoEventTask task) {
        VideoPreloadManagerAsync manager = (VideoPreloadManagerAsync) task.target;
        boolean isPaused = task.flag;
        manager.getClass();
        TraceLogger.beginSection("VideoPreloadManagerAsync@f0ac.setDataFreeMode$2L");
        manager.postToHandler(new VideoEventTask(manager, isPaused, 6));
        TraceLogger.endSection("VideoPreloadManagerAsync@f0ac.setDataFreeMode$2L");
    }

    public static final void runUpdateSubtitlesSetting(VideoEventTask task) {
        VideoPreloadManagerAsync manager = (VideoPreloadManagerAsync) task.target;
        boolean isPaused = task.flag;
        manager.getClass();
        TraceLogger.beginSection("VideoPreloadManagerAsync@f0ac.updateSubtitlesDisplaySetting$2L$1L");
        // Applies flag as the subtitles display setting; reached through the task posted by index
        // 7.
        manager.getDelegate().setSubtitlesDisplay(isPaused);
        TraceLogger.endSection("VideoPreloadManagerAsync@f0ac.updateSubtitlesDisplaySetting$2L$1L");
    }

    public static final void runSetDataFreeModeDelegate(VideoEventTask task) {
        VideoPreloadManagerAsync manager = (VideoPreloadManagerAsync) task.target;
        boolean isPaused = task.flag;
        manager.getClass();
        TraceLogger.beginSection("VideoPreloadManagerAsync@f0ac.setDataFreeMode$2L$1L");
        // Applies flag as the mobile-data pause setting; reached through the task posted by index
        // 4.
        manager.getDelegate().setMobileDataPaused(isPaused);
        TraceLogger.endSection("VideoPreloadManagerAsync@f0ac.setDataFreeMode$2L$1L");
    }

    /**
     * Posts an index-5 task with the same manager and flag rather than updating subtitles
     * directly.
     */
    public static final void runUpdateSubtitlesSettingPost(VideoEventTask task) {
        VideoPreloadManagerAsync manager = (VideoPreloadManagerAsync) task.target;
        boolean isPaused = task.flag;
        manager.getClass();
        TraceLogger.beginSection("VideoPreloadManagerAsync@f0ac.updateSubtitlesDisplaySetting$2L");
        manager.postToHandler(new VideoEventTask(manager, isPaused, 5));
        TraceLogger.endSection("VideoPreloadManagerAsync@f0ac.updateSubtitlesDisplaySetting$2L");
    }

	/**
	 * Prefixes the default Object string with the index.
	 */
	@Override
	public String toString() {
		return taskIndex + "_" + super.toString();
	}
}
