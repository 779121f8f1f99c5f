/*
 * Runs one of four tasks chosen by $t, with no other state, each inside a named trace section.
 * Cases 0 and 1 post a new EditDismissEvent on EventBus4 and let ExceptionFilter decide whether a
 * throwable is dropped. Cases 2 and 3 touch GsonHolder2.INSTANCE and then call
 * RecordLauncher.prepare(10), with no exception handling.
 */
package Y;

import X.TraceLogger;
import X.EventBus4;
import X.ExceptionFilter;
import X.RecordLauncher;
import X.EditDismissEvent;

import com.ss.android.ugc.aweme.shortvideo.ui.VideoRecordPermissionActivity;

import hoi.GsonHolder2;

public class ARunnableS72S0000000_31_I1 implements Runnable {
    /**
     * Selects the case in run(); it is the only field and is fixed at construction.
     */
    public final int $t;

    public static final void run$2(ARunnableS72S0000000_31_I1 runnable) {
        String str = VideoRecordPermissionActivity._pnsPageId;
        TraceLogger.beginSection("VideoRecordPermissionActivity@14a8.startVideoRecordActivity$1L");
        GsonHolder2.INSTANCE.getClass();
        RecordLauncher.prepare(10);
        TraceLogger.endSection("VideoRecordPermissionActivity@14a8.startVideoRecordActivity$1L");
    }

    public static final void run$0(ARunnableS72S0000000_31_I1 runnable) {
        TraceLogger.beginSection("ExteriorVideoRecordScene@35a2.onResume$1");
        try {
            // A fresh event instance is posted on every run.
            EventBus4.post(new EditDismissEvent());
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("ExteriorVideoRecordScene@35a2.onResume$1");
    }

    public static final void run$1(ARunnableS72S0000000_31_I1 runnable) {
        TraceLogger.beginSection("RecordContainerComponent@2249.onResume$2");
        try {
            // Identical to case 0 apart from the trace label.
            EventBus4.post(new EditDismissEvent());
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("RecordContainerComponent@2249.onResume$2");
    }

    public static final void run$3(ARunnableS72S0000000_31_I1 runnable) {
        TraceLogger.beginSection("AVToolsHelper@51fc.startRecordActivity2SkipPermissionActivityInternal$1L");
        GsonHolder2.INSTANCE.getClass();
        // Same steps as case 2 under a different trace label.
        RecordLauncher.prepare(10);
        TraceLogger.endSection("AVToolsHelper@51fc.startRecordActivity2SkipPermissionActivityInternal$1L");
    }

    @Override
    public String toString() {
        return this.$t + "_" + super.toString();
    }

    @Override
    public final void run() {
        // Any value outside 0 to 3 is ignored.
        switch(this.$t) {
            case 0:
                run$0(this);
                break;
            case 1:
                run$1(this);
                break;
            case 2:
                run$2(this);
                break;
            case 3:
                run$3(this);
                break;
            default:
                break;
        }
    }

    public ARunnableS72S0000000_31_I1(int i) {
        this.$t = i;
    }
}
