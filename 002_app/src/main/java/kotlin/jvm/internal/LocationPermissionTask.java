/*
 * Bundles four deferred actions, each pairing a long with one target object. Kind 0 handles a
 * location permission pre-popup dismissed by a click outside it: it records the permission,
 * reports how long the popup was shown and notifies the fetcher's callback. Kinds 1 to 3 only
 * build log messages that compare a wanted generation number with the target's current one. value
 * holds a start time for kind 0 and a generation for the other kinds.
 */
package kotlin.jvm.internal;

import X.AppEventTracker;
import X.LambdaBase;
import X.LocationPermissionReporter;
import X.LocationRequestInfo;
import X.PrePopupCallback;
import X.SnapshotState;
import X.StringBuilderUtils;

import com.ss.android.ugc.aweme.poi.ugclandingslash.component.filter.PoiUgcSlashFilterModule;
import com.ss.android.ugc.tiktok.location.permission.core.LocationPermissionFetcherV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class LocationPermissionTask extends LambdaBase implements Function0 {
    public final int kind;
    public long value;
    public Object target;

    /**
     * Kind 1 constructor; value is the wanted generation printed beside the state's own generation
     * and key.
     */
    public LocationPermissionTask(long generation, SnapshotState state, int kind) {
        super(0);
        this.kind = kind;
        value = generation;
        target = state;
    }

    /**
     * Kinds 2 and 3 constructor; the module's tag change generation is read only when the message
     * is built, so it shows the value at invoke time.
     */
    public LocationPermissionTask(long generation, PoiUgcSlashFilterModule module, int kind) {
        super(0);
        this.kind = kind;
        value = generation;
        target = module;
    }

    /**
     * Kind 0 constructor; its argument order differs, with the target first and the start time
     * second.
     */
    public LocationPermissionTask(LocationPermissionFetcherV2 fetcher, long startTime, int kind) {
        super(0);
        this.kind = kind;
        target = fetcher;
        value = startTime;
    }

    public static final Object dismissPrePopup(LocationPermissionTask task) {
        AppEventTracker.INSTANCE.getRecorder()
                .recordPermission("location", ((LocationPermissionFetcherV2) task.target).context.getResources().getString(2131837164), true);
        // Elapsed milliseconds since the stored start; for example, a start of 1000 and a current
        // time of 4500 reports 3500.
        long duration = System.currentTimeMillis() - task.value;
        LocationRequestInfo info = ((LocationPermissionFetcherV2) task.target).requestInfo;
        // Scene and source stay null when the fetcher has no request info, and the reporter
        // receives those nulls.
        String source = null;
        String scene;
        if (info != null) {
            scene = info.scene;
            source = info.source;
        } else {
            scene = null;
        }
        LocationPermissionReporter.reportPrePopupDismiss(duration, scene, source, false);
        PrePopupCallback callback = ((LocationPermissionFetcherV2) task.target).prePopupCallback;
        // The callback is optional; dismissal code 3 and its message are sent only when one is
        // set.
        if (callback != null) {
            callback.onDismiss(3, "click outside to dismiss pre popup");
        }
        return Unit.INSTANCE;
    }

    public static final Object describeSnapshotInvalidation(LocationPermissionTask task) {
        // For example, value 5 against a state with generation 4 and key k gives a message ending
        // want=5 had=4 key=k.
        return StringBuilderUtils.toStringAndRecycle(StringBuilderUtils.obtain().append("invalidate pendingSubtreeSnapshotSave gen want=").append(task.value)
                .append(" had=").append(((SnapshotState) task.target).generation).append(" key=").append(((SnapshotState) task.target).key));
    }

    /**
     * Same format as the success message, with an onError prefix; want is the stored generation
     * and got is the module's current one.
     */
    public static final Object describeStaleError(LocationPermissionTask task) {
        return StringBuilderUtils.toStringAndRecycle(StringBuilderUtils.obtain().append("onError ignore stale gen want=").append(task.value).append(" got=")
                .append(((PoiUgcSlashFilterModule) task.target).getTagChangeGeneration()));
    }

    public static final Object describeStaleSuccess(LocationPermissionTask task) {
        return StringBuilderUtils.toStringAndRecycle(StringBuilderUtils.obtain().append("onSuccess ignore stale gen want=").append(task.value).append(" got=")
                .append(((PoiUgcSlashFilterModule) task.target).getTagChangeGeneration()));
    }

    // Runs the body selected by kind
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return dismissPrePopup(this);
            case 1:
                return describeSnapshotInvalidation(this);
            case 2:
                return describeStaleError(this);
            case 3:
                return describeStaleSuccess(this);
            default:
                return null;
        }
    }
}
