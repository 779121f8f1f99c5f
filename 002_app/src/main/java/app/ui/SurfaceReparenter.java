/*
 * Applies SurfaceControl transactions to a TTPlayerSurface's LIZ control and reports the outcome
 * as an int. The codes are 0 on success, -2 when the transaction throws, -3 for a null surface,
 * and -4 below API 29 in the two synchronous methods. The long j is only a handle printed in hex
 * by SurfaceLogger, where priority 4 goes to the generic log, 5 to warn and 6 to error.
 */
package app.ui;

import android.os.Build;
import android.view.SurfaceControl;

import com.ss.ttm.player.TTPlayerSurface;

public final class SurfaceReparenter {
    /**
     * Detaches the surface by reparenting its control to null; a failure returns -2 without
     * logging.
     */
    public static int recycleSurface(long j, TTPlayerSurface surface) {
        if (surface == null) {
            return -3;
        }
        if (Build.VERSION.SDK_INT >= 29) {
            SurfaceLogger.log(4, "hlp", j, StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("recycle: ").append(surface)));
            SurfaceControl.Transaction transaction = new SurfaceControl.Transaction();
            try {
                transaction.reparent(surface.LIZ, null).apply();
                return 0;
            } catch (Exception unused) {
                return -2;
            } finally {
                transaction.close();
            }
        } else {
            return -4;
        }
    }

    /**
     * Reparents only when a parent is given, but in either case sets buffer size i x i2 and
     * visibility z in the same transaction.
     */
    public static int reparent(TTPlayerSurface surface, SurfaceControl surfaceControl, int i, int i2, boolean z, long j) {
        if (surface == null) {
            SurfaceLogger.log(5, "hlp", j, "target is null");
            return -3;
        } else if (Build.VERSION.SDK_INT >= 29) {
            SurfaceControl.Transaction transaction = new SurfaceControl.Transaction();
            try {
                if (surfaceControl != null) {
                    transaction.reparent(surface.LIZ, surfaceControl);
                }
                transaction.setBufferSize(surface.LIZ, i, i2).setVisibility(surface.LIZ, z).apply();
                SurfaceLogger.log(4, "hlp", j, StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("reparent DONE: target: ").append(surface.LIZ).append(", parent: ").append(surfaceControl).append(", width: ").append(i).append(", height: ").append(i2).append(", visible: ").append(z)));
                return 0;
            } catch (Exception e) {
                // A failure is logged at error priority with the exception and every argument
                // before returning -2.
                SurfaceLogger.log(6, "hlp", j, StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append(e).append(", t:").append(surface).append(", p:").append(surfaceControl).append(", w:").append(i).append(", h:").append(i2).append(", v:").append(z)));
                return -2;
            } finally {
                // close runs on every path through the try, including the early returns.
                transaction.close();
            }
        } else {
            return -4;
        }
    }

    /**
     * Works like reparent but is always visible and registers commitListener on commitExecutor
     * before apply. It has no SDK_INT check, so callers must only invoke it where the platform
     * offers addTransactionCommittedListener.
     */
    public static int reparentAsync(TTPlayerSurface surface, SurfaceControl surfaceControl, int i, int i2, long j, CommitExecutor commitExecutor, CommitListener commitListener) {
        if (surface == null) {
            SurfaceLogger.log(5, "hlp", j, "target is null");
            return -3;
        }
        SurfaceControl.Transaction transaction = new SurfaceControl.Transaction();
        transaction.addTransactionCommittedListener(commitExecutor, commitListener);
        try {
            if (surfaceControl != null) {
                transaction.reparent(surface.LIZ, surfaceControl);
            }
            transaction.setBufferSize(surface.LIZ, i, i2).setVisibility(surface.LIZ, true).apply();
            SurfaceLogger.log(4, "hlp", j, StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("reparentV33 DONE: target: ").append(surface.LIZ).append(", parent: ").append(surfaceControl).append(", width: ").append(i).append(", height: ").append(i2).append(", visible: ").append(true)));
            return 0;
        } catch (Exception unused) {
            return -2;
        } finally {
            transaction.close();
        }
    }
}
