/*
 * Runs one of two refreshPreloadMedias steps for a VideoPreloadManagerAsync. Type 1 posts a new
 * type-0 instance through the manager's postToHandler with the same manager, list and string. Type
 * 0 then calls the delegate's refreshPreloadMedias with the string first and the list second.
 */
package Y;

import X.TraceLogger;

import com.ss.android.ugc.aweme.video.preload.VideoPreloadManagerAsync;

import java.util.List;

public class ARunnableS31S1200000_41_I1 implements Runnable {
    public final int type;
    public Object target;
    /**
     * Media list, held as Object and cast to a raw List when the task runs.
     */
    public Object list;
    public String value;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                runRefreshPreloadMediasPosted(this);
                break;
            case 1:
                runPostRefreshPreloadMedias(this);
                break;
        }
    }

    @Override
    public String toString() {
        return type + "_" + super.toString();
    }

    public static final void runRefreshPreloadMediasPosted(ARunnableS31S1200000_41_I1 task) {
        VideoPreloadManagerAsync videoPreloadManagerAsync = (VideoPreloadManagerAsync) task.target;
        List medias = (List) task.list;
        String value = task.value;
        TraceLogger.beginSection("VideoPreloadManagerAsync@f0ac.refreshPreloadMedias$2L$1L");
        videoPreloadManagerAsync.getDelegate().refreshPreloadMedias(value, medias);
        TraceLogger.endSection("VideoPreloadManagerAsync@f0ac.refreshPreloadMedias$2L$1L");
    }

    /**
     * Only the posting falls inside this trace section; the delegate refresh is traced under the
     * "$2L$1L" label when the posted task runs.
     */
    public static final void runPostRefreshPreloadMedias(ARunnableS31S1200000_41_I1 task) {
        VideoPreloadManagerAsync videoPreloadManagerAsync = (VideoPreloadManagerAsync) task.target;
        List medias = (List) task.list;
        String value = task.value;
        TraceLogger.beginSection("VideoPreloadManagerAsync@f0ac.refreshPreloadMedias$2L");
        videoPreloadManagerAsync.postToHandler(new ARunnableS31S1200000_41_I1(videoPreloadManagerAsync, medias, value, 0));
        TraceLogger.endSection("VideoPreloadManagerAsync@f0ac.refreshPreloadMedias$2L");
    }

    /**
     * The list is stored as given and handed on unchanged to the posted task.
     */
    public ARunnableS31S1200000_41_I1(VideoPreloadManagerAsync target, List list, String value, int type) {
        this.type = type;
        this.target = target;
        this.list = list;
        this.value = value;
    }
}
