/*
 * Carries seven tasks in one Runnable: passing frame-change data to a callback, two switch-state
 * notifications, a camera capture and picture-size request, and two surface-size updates. run
 * switches on type and hands the instance to a static wrapper that opens a TraceLogger section and
 * rethrows a caught throwable unless ExceptionFilter.shouldSuppress returns true. The wrappers
 * cast the shared target to the object each task works on and read the two ints. These mean a
 * picture or surface size for the camera and surface tasks, a state and duration for the simple
 * switcher, an offset into CellSwitchState for the cell switcher, and plain values forwarded to
 * FrameEventCallback for frame tracking. The camera tasks check the server's current state before
 * delegating to its camera instance.
 */
package Y;

import app.ui.AddedFrameChange;
import app.ui.CameraLogger;
import app.ui.CellSwitchListener;
import app.ui.CellSwitchState;
import app.ui.CountChangedFrameChange;
import app.ui.ExceptionFilter;
import app.ui.FrameChange;
import app.ui.FrameEventCallback;
import app.ui.FrameEventSession;
import app.ui.FrameEventTrack;
import app.ui.FrameItem;
import app.ui.FrameNameFormatter;
import app.ui.LogConfig;
import app.ui.DensityUtils;
import app.ui.RemovedFrameChange;
import app.ui.SimpleSwitchListener;
import app.ui.SizeChangedFrameChange;
import app.ui.StringBuilderUtils;
import app.ui.SurfaceHolderCallback;
import app.ui.SurfaceLifecycleListener;
import app.ui.SwitchEvent;
import app.ui.TextureHolderListener;
import app.ui.TraceLogger;

import com.ss.android.ttvecamera.TECameraServer;
import com.ss.android.ugc.aweme.simkit.impl.player.SurfaceViewHolder;

import java.util.ArrayList;

public class ARunnableS16S0102000_39_I1 implements Runnable {
    /**
     * Set once; 0 to 6 pick a handler in run, and any other value does nothing.
     */
    public final int type;

    public Object target;
    public int width;
    public int height;

    /**
     * Stores the event's state in width and the duration in height, which is the order
     * onStateChanged later passes them to SimpleSwitchListener.
     */
    public ARunnableS16S0102000_39_I1(SwitchEvent switcher, int duration, SimpleSwitchListener simpleSwitcher, int type) {
        this.type = type;
        target = simpleSwitcher;
        width = switcher.state;
        height = duration;
    }

    public ARunnableS16S0102000_39_I1(Object target, int width, int height, int type) {
        this.type = type;
        this.target = target;
        this.width = width;
        this.height = height;
    }

    public static final void trackMobEvent(ARunnableS16S0102000_39_I1 runnable) {
        TraceLogger.beginSection("FrameEventTrack@90e3.trackMobEvent$1");
        try {
            runnable.collectTrackEvents();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("FrameEventTrack@90e3.trackMobEvent$1");
    }

    public static final void handleWiFiToCellState(ARunnableS16S0102000_39_I1 runnable) {
        TraceLogger.beginSection("TTWiFiCellSwitcher@1c81.handleWiFiToCellState$1");
        try {
            CellSwitchListener switcher = (CellSwitchListener) runnable.target;
            CellSwitchState.values();
            // The index is height minus STOPPED.state, so a height equal to STOPPED.state selects
            // the first declared constant and each step up selects the next; a result outside the
            // array throws ArrayIndexOutOfBoundsException, which then goes through the filter.
            CellSwitchState state = CellSwitchState.values()[runnable.height - CellSwitchState.STOPPED.state];
            switcher.onStateChanged(state);
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("TTWiFiCellSwitcher@1c81.handleWiFiToCellState$1");
    }

    public static final void onStateChanged(ARunnableS16S0102000_39_I1 runnable) {
        TraceLogger.beginSection("TTWiFiCellSimpleSwitcher@d66c.onStateChanged$1");
        try {
            ((SimpleSwitchListener) runnable.target).onStateChanged(runnable.width, runnable.height);
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("TTWiFiCellSimpleSwitcher@d66c.onStateChanged$1");
    }

    public static final void takePictureSafely(ARunnableS16S0102000_39_I1 runnable) {
        TraceLogger.beginSection("TECameraServer@d252.takePicture$1");
        try {
            runnable.takePicture();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("TECameraServer@d252.takePicture$1");
    }

    public static final void setPictureSizeSafely(ARunnableS16S0102000_39_I1 runnable) {
        TraceLogger.beginSection("TECameraServer@d252.setPictureSize$1");
        try {
            runnable.setPictureSize();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("TECameraServer@d252.setPictureSize$1");
    }

    public static final void notifySurfaceSizeChanged(ARunnableS16S0102000_39_I1 runnable) {
        TraceLogger.beginSection("TextureViewHolder@dd04.<init>$2$onSurfaceTextureSizeChanged$1");
        try {
            // Notifies every listener key in the holder's map without storing the size on the
            // holder, unlike applySurfaceSize.
            for (SurfaceLifecycleListener surfaceLifecycleListener : ((TextureHolderListener) runnable.target).holder.listeners.keySet()) {
                surfaceLifecycleListener.onSurfaceSizeChanged(runnable.width, runnable.height);
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("TextureViewHolder@dd04.<init>$2$onSurfaceTextureSizeChanged$1");
    }

    public static final void applySurfaceSizeSafely(ARunnableS16S0102000_39_I1 runnable) {
        TraceLogger.beginSection("SurfaceViewHolder@9c60.<init>$1$surfaceChanged$1");
        try {
            runnable.applySurfaceSize();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("SurfaceViewHolder@9c60.<init>$1$surfaceChanged$1");
    }

    public final void collectTrackEvents() {
        FrameEventTrack frameEventTrack = (FrameEventTrack) target;
        FrameEventSession session = frameEventTrack.session;
        // Without a session nothing is collected and the callback is never invoked; with one, it
        // is invoked once even when no change qualifies, with three empty lists.
        if (session != null) {
            FrameEventCallback callback = new FrameEventCallback(frameEventTrack, width, height);
            // Three parallel lists indexed together: formatted names, change tags and dp deltas,
            // with one entry in each per qualifying change.
            ArrayList<String> arrayList = new ArrayList<>();
            ArrayList<String> arrayList2 = new ArrayList<>();
            ArrayList<Integer> arrayList3 = new ArrayList<>();
            for (FrameChange change : session.changes) {
                if (change instanceof AddedFrameChange) {
                    FrameItem item = ((AddedFrameChange) change).item;
                    int i = item.count;
                    String name = FrameNameFormatter.format(item.name);
                    // Added items count only with a positive count and a non-empty formatted name;
                    // total grows by the raw count while the list gets its dp conversion.
                    if (i > 0 && name.length() > 0) {
                        session.total += i;
                        arrayList.add(name);
                        arrayList2.add(change.tag);
                        arrayList3.add(DensityUtils.pxToDp(i));
                    }

                } else if (change instanceof RemovedFrameChange) {
                    FrameItem item = ((RemovedFrameChange) change).item;
                    int i = item.count;
                    String name = FrameNameFormatter.format(item.name);
                    if (i > 0 && name.length() > 0) {
                        session.total += i;
                        arrayList.add(name);
                        arrayList2.add(change.tag);
                        // The list records a removal as a negative dp value, but session.total
                        // still grows by the positive count, so adds and removes both raise total.
                        arrayList3.add(-DensityUtils.pxToDp(i));
                    }

                } else if (change instanceof CountChangedFrameChange) {
                    CountChangedFrameChange countChange = (CountChangedFrameChange) change;
                    FrameItem item = countChange.after;
                    // The delta is after minus before: a count going from 5 to 8 gives i = 3,
                    // raises total by 3 and records pxToDp(3), while 8 to 5 gives -3 and lowers
                    // total.
                    int i = item.count - countChange.before.count;
                    String name = FrameNameFormatter.format(item.name);
                    if (i != 0 && name.length() > 0) {
                        session.total += i;
                        arrayList.add(name);
                        arrayList2.add(change.tag);
                        arrayList3.add(DensityUtils.pxToDp(i));
                    }

                } else if (change instanceof SizeChangedFrameChange) {
                    SizeChangedFrameChange sizeChange = (SizeChangedFrameChange) change;
                    FrameItem item = sizeChange.after;
                    // Same signed delta, taken from size instead of count; an unchanged size
                    // (delta 0) is skipped.
                    int i = item.size - sizeChange.before.size;
                    String name = FrameNameFormatter.format(item.name);
                    if (i != 0 && name.length() > 0) {
                        session.total += i;
                        arrayList.add(name);
                        arrayList2.add(change.tag);
                        arrayList3.add(DensityUtils.pxToDp(i));
                    }

                }
            }
            callback.invoke(arrayList, arrayList2, arrayList3);
        }
    }

    public final void takePicture() {
        // Holds mStateLock across the state check, the possible state update and the capture, so
        // these steps run as one block with respect to other code locking the same object.
        synchronized (((TECameraServer) target).mStateLock) {
            // Any state other than 3 reports error -105 to the camera observer, logs the same
            // message and returns without capturing.
            if (((TECameraServer) target).mCurrentCameraState != 3) {
                StringBuilder sb = StringBuilderUtils.obtain();
                sb.append("Can not takePicture on state : ");
                String message = StringBuilderUtils.release(sb.append(((TECameraServer) target).mCurrentCameraState));
                ((TECameraServer) target).mCameraObserver.onError(-105, message);
                int logLevel = LogConfig.level;
                CameraLogger.logError("TECameraServer", message);
                return;
            }
            TECameraServer camera = (TECameraServer) target;
            // When mTakePictureMode is 1, the server moves to state 2 before the capture is
            // requested.
            if (camera.mCameraSettings.mTakePictureMode == 1) {
                camera.updateCameraState(2);
            }
            if (((TECameraServer) target).mCameraInstance != null) {
                ((TECameraServer) target).mCameraInstance.takePicture(width, height);
            }
            return;
        }
    }

    public final void setPictureSize() {
        // Unlike takePicture, this check takes no lock, and a wrong state is only logged, not
        // reported to the observer; the message includes the requested width, height and current
        // state.
        if (((TECameraServer) target).mCurrentCameraState != 3) {
            int logLevel = LogConfig.level;
            StringBuilder sb = StringBuilderUtils.obtain();
            sb.append("set picture size failed, w: ");
            sb.append(width);
            sb.append(", h: ");
            sb.append(height);
            sb.append(", state: ");
            String message = StringBuilderUtils.release(sb.append(((TECameraServer) target).mCurrentCameraState));
            CameraLogger.logError("TECameraServer", message);
            return;
        }
        // A null camera instance makes both picture tasks do nothing once the state check passes.
        if (((TECameraServer) target).mCameraInstance != null) {
            ((TECameraServer) target).mCameraInstance.setPictureSize(width, height);
        }

    }

    public final void applySurfaceSize() {
        SurfaceViewHolder surfaceViewHolder = ((SurfaceHolderCallback) target).holder;
        // The holder's stored size is updated before listeners run, so a listener that reads
        // surfaceWidth or surfaceHeight back sees the new values.
        surfaceViewHolder.surfaceWidth = width;
        surfaceViewHolder.surfaceHeight = height;
        for (SurfaceLifecycleListener next : surfaceViewHolder.listeners.keySet()) {
            next.onSurfaceSizeChanged(width, height);
        }
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                trackMobEvent(this);
                return;
            case 1:
                handleWiFiToCellState(this);
                return;
            case 2:
                onStateChanged(this);
                return;
            case 3:
                takePictureSafely(this);
                return;
            case 4:
                setPictureSizeSafely(this);
                return;
            case 5:
                notifySurfaceSizeChanged(this);
                return;
            case 6:
                applySurfaceSizeSafely(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        // Prefixes the dispatch type to Object.toString, so a logged task shows which handler it
        // runs.
        return type + "_" + super.toString();
    }
}
