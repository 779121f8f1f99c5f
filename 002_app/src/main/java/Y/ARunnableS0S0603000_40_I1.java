/*
 * Runs queued preload work for one video against a VideoPreloadManagerAsync, choosing its
 * behaviour by the tag $t fixed at construction. Tag 2 checks the URL model with VideoUrlValidator
 * and, only if it passes, posts a copy of itself with tag 0 through the manager's postToHandler.
 * Tags 0 and 1 make the same three delegate calls in a fixed order: the prioritised preload of the
 * single video, then the listener list, then the plain list. Each tag wraps its work in its own
 * TraceLogger section, and every return path closes the section it opened.
 */
package Y;

import app.ui.PreloadConfig5;
import app.ui.PreloadParams;
import common.TraceLogger;
import app.ui.VideoUrlValidator;

import com.ss.android.ugc.aweme.video.preload.VideoPreloadManagerAsync;
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel;

import java.util.List;

public class ARunnableS0S0603000_40_I1 implements Runnable {
    /**
     * Selects which branch run takes; values other than 0, 1 and 2 make run do nothing. For tags 0
     * to 2 the Object-typed fields are cast back to concrete types inside run, so a caller must
     * pass objects of those types or run fails with ClassCastException.
     */
    public final int $t;
    public Object manager;
    public Object urlModel;
    public int position;
    public Object preloadParams;
    public Object config;
    public Object list;
    public int listIndex;
    public Object list2;
    public int list2Index;

    public ARunnableS0S0603000_40_I1(Object manager, Object urlModel, int position, Object preloadParams, Object config, Object list, int listIndex, Object list2, int list2Index, int i) {
        this.$t = i;
        this.manager = manager;
        this.urlModel = urlModel;
        this.position = position;
        this.preloadParams = preloadParams;
        this.config = config;
        this.list = list;
        this.listIndex = listIndex;
        this.list2 = list2;
        this.list2Index = list2Index;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.$t) {
            case 0:
                VideoPreloadManagerAsync manager = (VideoPreloadManagerAsync) this.manager;
                SimVideoUrlModel urlModel = (SimVideoUrlModel) this.urlModel;
                int position = this.position;
                PreloadParams preloadParams = (PreloadParams) this.preloadParams;
                PreloadConfig5 config = (PreloadConfig5) this.config;
                List list = (List) this.list;
                int listIndex = this.listIndex;
                List list2 = (List) this.list2;
                int list2Index = this.list2Index;
                // The result is unused, but the call throws NullPointerException when manager is
                // null, before any trace section is opened.
                manager.getClass();
                TraceLogger.beginSection("VideoPreloadManagerAsync@f0ac.preload$2L$1L");
                // A negative position is clamped to 0 before it reaches the delegate: -3 becomes
                // 0, while 4 stays 4.
                manager.getDelegate().preloadWithPriority(urlModel, Math.max(position, 0), preloadParams, config);
                manager.getDelegate().preloadWithListener(listIndex, list);
                manager.getDelegate().preloadWithList(list2Index, list2);
                TraceLogger.endSection("VideoPreloadManagerAsync@f0ac.preload$2L$1L");
                return;
            case 1:
                VideoPreloadManagerAsync manager2 = (VideoPreloadManagerAsync) this.manager;
                SimVideoUrlModel urlModel2 = (SimVideoUrlModel) this.urlModel;
                int position2 = this.position;
                PreloadParams preloadParams2 = (PreloadParams) this.preloadParams;
                PreloadConfig5 config2 = (PreloadConfig5) this.config;
                List list3 = (List) this.list;
                int listIndex2 = this.listIndex;
                List list22 = (List) this.list2;
                int list2Index2 = this.list2Index;
                manager2.getClass();
                TraceLogger.beginSection("VideoPreloadManagerAsync@f0ac.preload$1L");
                manager2.getDelegate().preloadWithPriority(urlModel2, Math.max(position2, 0), preloadParams2, config2);
                manager2.getDelegate().preloadWithListener(listIndex2, list3);
                manager2.getDelegate().preloadWithList(list2Index2, list22);
                TraceLogger.endSection("VideoPreloadManagerAsync@f0ac.preload$1L");
                return;
            case 2:
                VideoPreloadManagerAsync manager3 = (VideoPreloadManagerAsync) this.manager;
                SimVideoUrlModel urlModel3 = (SimVideoUrlModel) this.urlModel;
                int position3 = this.position;
                PreloadParams preloadParams3 = (PreloadParams) this.preloadParams;
                PreloadConfig5 config3 = (PreloadConfig5) this.config;
                List list4 = (List) this.list;
                int listIndex3 = this.listIndex;
                List list23 = (List) this.list2;
                int list2Index3 = this.list2Index;
                manager3.getClass();
                TraceLogger.beginSection("VideoPreloadManagerAsync@f0ac.preload$2L");
                // An invalid URL model ends the task here, so no preload work is posted; the trace
                // section is still closed on this path.
                if (!VideoUrlValidator.isValid(urlModel3)) {
                    TraceLogger.endSection("VideoPreloadManagerAsync@f0ac.preload$2L");
                    return;
                } else {
                    // The copy carries every field unchanged but with tag 0, so the three delegate
                    // calls are made when the manager's handler runs it, not inline in this task.
                    manager3.postToHandler(new ARunnableS0S0603000_40_I1(manager3, urlModel3, position3, preloadParams3, config3, list4, listIndex3, list23, list2Index3, 0));
                    TraceLogger.endSection("VideoPreloadManagerAsync@f0ac.preload$2L");
                    return;
                }
            default:
                return;
        }
    }

    @Override // java.lang.Object
    public String toString() {
        // Prefixes the default Object description with the tag, for example 2_ followed by the
        // class name and hash code, so tasks with different tags can be told apart.
        return this.$t + "_" + super.toString();
    }
}
