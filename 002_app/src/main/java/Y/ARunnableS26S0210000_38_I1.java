/*
 * Holds two deferred tasks selected by $t. Task 0 runs an enqueue callback and may advance a
 * PersistentQueueFlushManager's flush timestamp. Task 1 applies a music collection refresh result
 * to a CollectionMusicTabViewV2. l0 and l1 carry the objects each task needs, and z2 is a boolean
 * passed through to it. Both tasks are traced with TraceLogger and rethrow only throwables
 * ExceptionFilter.isIgnorable rejects, though task 0 already swallows its own failures.
 */
package Y;

import X.CollectionMusicTabViewV2;
import X.EmojiDataAdapter;
import X.EmptyList;
import X.ExceptionFilter;
import X.ExperimentFlags29;
import X.MusicListHelper;
import X.MusicWrapper;
import X.PersistentQueueFlushManager;
import X.TraceLogger;

import android.os.SystemClock;

import java.util.List;

import kotlin.jvm.functions.Function0;

public class ARunnableS26S0210000_38_I1 implements Runnable {
    public final int $t;
    public Object l0;
    public boolean z2;
    public Object l1;

    public ARunnableS26S0210000_38_I1(Object first, boolean flag, Object second, int type) {
        $t = type;
        l0 = first;
        z2 = flag;
        l1 = second;
    }

    public static final void run$0(ARunnableS26S0210000_38_I1 runnable) {
        TraceLogger.begin("PersistentQueueFlushManager@4a27.enqueue$1");
        try {
            runnable.flushAfterEnqueue();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("PersistentQueueFlushManager@4a27.enqueue$1");
    }

    public static final void run$1(ARunnableS26S0210000_38_I1 runnable) {
        TraceLogger.begin("CollectionMusicTabViewV2@bcbb.buildCollectMusicList$1$onRefreshResult$2");
        try {
            runnable.applyRefreshResult();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("CollectionMusicTabViewV2@bcbb.buildCollectMusicList$1$onRefreshResult$2");
    }

    public final void flushAfterEnqueue() {
        try {
            ((Function0) l0).invoke();
            // elapsedRealtime counts from boot and is not moved by wall-clock changes, so the
            // interval check holds across clock adjustments.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // z2 bypasses the interval; otherwise minIntervalMs must have passed, e.g. last 1000,
            // interval 500, now 1400 gives 400 and stops here. flushCondition is invoked only when
            // the first part passes, and lastFlushTime moves only when it returns true.
            if ((z2 || elapsedRealtime - ((PersistentQueueFlushManager) l1).lastFlushTime >= ((PersistentQueueFlushManager) l1).minIntervalMs)
                    && ((PersistentQueueFlushManager) l1).flushCondition.invoke().booleanValue()) {
                ((PersistentQueueFlushManager) l1).lastFlushTime = elapsedRealtime;
            }
        } catch (Throwable e) {
            // failures while flushing are ignored
        }
    }

    public final void applyRefreshResult() {
        CollectionMusicTabViewV2 view = (CollectionMusicTabViewV2) this.l0;
        // forceRefresh and the load state are updated before the experiment check, so they change
        // even when the result is later rejected.
        view.pageState.forceRefresh = Boolean.TRUE;
        view.updateLoadState(false, true);
        if (ExperimentFlags29.isEnabled()) {
            List result = (List) this.l1;
            // A null or empty result skips validation and is applied directly.
            if (result != null && !result.isEmpty()) {
                EmojiDataAdapter adapter = ((CollectionMusicTabViewV2) this.l0).adapter;
                List data;
                // A missing adapter or null data is validated as an empty list.
                if (adapter == null || (data = adapter.getData()) == null) {
                    data = EmptyList.INSTANCE;
                }
                boolean hasMore = ((CollectionMusicTabViewV2) this.l0).hasMoreData();
                // When the current data fails MusicListHelper.isDataValid, busy is cleared and the
                // new result is dropped unapplied.
                if (!MusicListHelper.isDataValid(data, hasMore)) {
                    ((CollectionMusicTabViewV2) this.l0).busy = false;
                    return;
                }
            }
            // The wrapper carries the list from l1 and z2; both branches build and apply it the
            // same way, passing busy as it stands before it is cleared below.
            MusicWrapper wrapper = new MusicWrapper((List) this.l1, 0L, 0, 0, z2, false, null, null, 494);
            CollectionMusicTabViewV2 tabView = (CollectionMusicTabViewV2) this.l0;
            tabView.applyResult(tabView.pageState, wrapper, tabView.busy);
        } else {
            MusicWrapper wrapper = new MusicWrapper((List) this.l1, 0L, 0, 0, z2, false, null, null, 494);
            CollectionMusicTabViewV2 tabView = (CollectionMusicTabViewV2) this.l0;
            tabView.applyResult(tabView.pageState, wrapper, tabView.busy);
        }
        ((CollectionMusicTabViewV2) this.l0).busy = false;
    }

    @Override
    public final void run() {
        // Any $t other than 0 or 1 does nothing.
        switch ($t) {
            case 0:
                run$0(this);
                return;
            case 1:
                run$1(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        return $t + "_" + super.toString();
    }
}
