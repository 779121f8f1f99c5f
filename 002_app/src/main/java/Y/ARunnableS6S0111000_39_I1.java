/*
 * Carries an object, an int and a boolean, and the $t index decides what they drive. Indices 0 to
 * 2 pass the int and boolean to triggerPreRender on a PreRenderHook, a PreRenderStrategy or a
 * SecondaryPreRenderStrategy. Index 3 treats the object as a DownloadEngine and wipes one download
 * task through clearDownloadRecord. Each body runs in a trace section and rethrows only the
 * throwables ExceptionFilter does not suppress. The cleanup stops the task, deletes its files,
 * erases and persists its record, then drops the id from the engine's task maps, its id set and
 * DownloadTracker.
 */
package Y;

import X.TraceLogger;
import X.ExceptionFilter;
import X.DownloadTracker;
import X.DownloadFileUtils;
import X.DownloadEngine;
import X.SecondaryPreRenderStrategy;
import X.PreRenderStrategy;
import X.PreRenderHook;

import android.database.sqlite.SQLiteException;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

public class ARunnableS6S0111000_39_I1 implements Runnable {
    public final int $t;
    /**
     * The int given to every body: the first argument of triggerPreRender for indices 0 to 2, and
     * the download task id for index 3.
     */
    public int i2;
    /**
     * Passed as the boolean of triggerPreRender, and to deleteFiles during cleanup.
     */
    public boolean z1;
    public Object l0;

    public ARunnableS6S0111000_39_I1(Object obj, int i, boolean z, int i2) {
        this.$t = i2;
        this.l0 = obj;
        this.i2 = i;
        this.z1 = z;
    }

    /**
     * Fixes z1 to true, so a body built this way always passes true as its flag.
     */
    public ARunnableS6S0111000_39_I1(PreRenderHook preRenderHook, int i, int i2) {
        this.$t = i2;
        this.l0 = preRenderHook;
        this.i2 = i;
        this.z1 = true;
    }

    @Override
    public final void run() {
        // Dispatch on the merged lambda index.
        switch (this.$t) {
            case 0:
                run$0(this);
                return;
            case 1:
                run$1(this);
                return;
            case 2:
                run$2(this);
                return;
            case 3:
                run$3(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        return this.$t + "_" + super.toString();
    }

    public static final void run$0(ARunnableS6S0111000_39_I1 aRunnableS6S0111000_39_I1) {
        TraceLogger.beginSection("PreRenderHook@8809.triggerPreRender$2");
        try {
            ((PreRenderHook) aRunnableS6S0111000_39_I1.l0).triggerPreRender(aRunnableS6S0111000_39_I1.i2, aRunnableS6S0111000_39_I1.z1);
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("PreRenderHook@8809.triggerPreRender$2");
    }

    public static final void run$1(ARunnableS6S0111000_39_I1 aRunnableS6S0111000_39_I1) {
        TraceLogger.beginSection("PreRenderStrategy@356.triggerPreRender$2");
        try {
            ((PreRenderStrategy) aRunnableS6S0111000_39_I1.l0).triggerPreRender(aRunnableS6S0111000_39_I1.i2, aRunnableS6S0111000_39_I1.z1);
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("PreRenderStrategy@356.triggerPreRender$2");
    }

    public static final void run$2(ARunnableS6S0111000_39_I1 aRunnableS6S0111000_39_I1) {
        TraceLogger.beginSection("PreRenderStrategy@3bb6.triggerPreRender$1");
        try {
            ((SecondaryPreRenderStrategy) aRunnableS6S0111000_39_I1.l0).triggerPreRender(aRunnableS6S0111000_39_I1.i2, aRunnableS6S0111000_39_I1.z1);
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("PreRenderStrategy@3bb6.triggerPreRender$1");
    }

    public static final void run$3(ARunnableS6S0111000_39_I1 aRunnableS6S0111000_39_I1) {
        TraceLogger.beginSection("AbsDownloadEngine@9f1b.resetDownloadData$2");
        try {
            aRunnableS6S0111000_39_I1.clearDownloadRecord();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("AbsDownloadEngine@9f1b.resetDownloadData$2");
    }

    /**
     * Needs a DownloadEngine in l0 and the task id in i2; z1 is forwarded to deleteFiles.
     */
    public final void clearDownloadRecord() {
        ((DownloadEngine) this.l0).stopTask(this.i2);
        DownloadEngine downloadEngine = (DownloadEngine) this.l0;
        int i = this.i2;
        boolean z = this.z1;
        // needSync is read once, so one call takes a single branch for the whole cleanup even if
        // the flag changes meanwhile.
        boolean needSync = downloadEngine.needSync;
        try {
            // The task maps are only guarded by the engine's lock when it asks for it.
            if (needSync) {
                DownloadInfo downloadInfo = downloadEngine.downloadCache.getDownloadInfo(i);
                if (downloadInfo != null) {
                    DownloadFileUtils.deleteFiles(downloadInfo, z);
                    downloadInfo.erase();
                }
                // An SQLiteException from persisting the erased record is ignored, and the map and
                // id cleanup below still runs.
                try {
                    downloadEngine.downloadCache.updateDownloadInfo(downloadInfo);
                } catch (SQLiteException unused) {
                }
                // Only the map removals, the id-set removal and the tracker clear hold the
                // engine's monitor; the lookup, file deletion and record update above run before
                // the lock is taken.
                synchronized (downloadEngine) {
                    if (downloadEngine.activeTasks.get(i) != null) {
                        downloadEngine.activeTasks.remove(i);
                    }
                    if (downloadEngine.queuedTasks.get(i) != null) {
                        downloadEngine.queuedTasks.remove(i);
                    }
                    downloadEngine.taskIds.remove(Integer.valueOf(i));
                    DownloadTracker.clear(i);
                }
                return;
            } else {
                // Same steps as the synchronized branch, with no lock taken.
                DownloadInfo downloadInfo2 = downloadEngine.downloadCache.getDownloadInfo(i);
                if (downloadInfo2 != null) {
                    DownloadFileUtils.deleteFiles(downloadInfo2, z);
                    downloadInfo2.erase();
                }
                try {
                    downloadEngine.downloadCache.updateDownloadInfo(downloadInfo2);
                } catch (SQLiteException unused3) {
                }
                if (downloadEngine.activeTasks.get(i) != null) {
                    downloadEngine.activeTasks.remove(i);
                }
                if (downloadEngine.queuedTasks.get(i) != null) {
                    downloadEngine.queuedTasks.remove(i);
                }
                downloadEngine.taskIds.remove(Integer.valueOf(i));
                DownloadTracker.clear(i);
                return;
            }
        } catch (Throwable unused2) {
            // Any throwable from the cleanup ends the call silently, with no rethrow.
            return;
        }
    }
}
