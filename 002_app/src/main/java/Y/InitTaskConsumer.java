/*
 * Collects six independent callbacks behind one accept entry point, chosen by switchId from 0 to
 * 5; other ids do nothing. Only the id is stored, so every handler works from the emitted value
 * and static state. Case 0 hands a Boolean to a runnable on the background executor, and case 3
 * queues a red-badge update task when both a client id and a region are present. Case 4 forwards a
 * Throwable, and case 5 finishes a pending keep-warm job on a non-background event. Cases 1 and 2
 * only open and close a trace section.
 */
package Y;

import X.TraceLogger;
import X.BackgroundExecutor;
import X.Consumer2;
import X.StringUtils5;
import X.TaskFactory;
import X.TaskBuilder;
import X.RegionInfo;
import X.TaskBuilderImpl;
import X.BackgroundEvent;

import com.bytedance.android.livesdk.init.SDKServiceInitTask;
import com.ss.android.common.applog.AppLog;
import com.ss.android.ugc.aweme.legoImp.task.RedBadgeUpdateTask;
import com.ss.android.ugc.aweme.lifecycle.task.KeepWarmJobService;

import java.lang.ref.Reference;

public class InitTaskConsumer implements Consumer2 {
    public final int switchId;

    public InitTaskConsumer(int switchId) {
        this.switchId = switchId;
    }

    public static final void accept$0(InitTaskConsumer consumer, Object stateObject) {
        // The cast happens before the trace section opens, so a non-Boolean value fails without
        // any tracing.
        Boolean stateObj = (Boolean) stateObject;
        TraceLogger.beginSection("NewUserVodInitTask@8a27.run$1L");
        // The work is handed off and this callback returns without waiting; the runnable receives
        // the Boolean along with the constant 61.
        BackgroundExecutor.getExecutor().execute(new ARunnableS115S0100000_19_I1(stateObj, 61));
        TraceLogger.endSection("NewUserVodInitTask@8a27.run$1L");
    }

    public static final void accept$1(InitTaskConsumer consumer, Object stateObject) {
        // Trace section only; the value is not read.
        TraceLogger.beginSection("PublishTestSupportTask@9b60.drillPublishTestTCE$2L");
        TraceLogger.endSection("PublishTestSupportTask@9b60.drillPublishTestTCE$2L");
    }

    public static final void accept$2(InitTaskConsumer consumer, Object stateObject) {
        TraceLogger.beginSection("LiveNewAudienceEndFragmentV2@97bd.registerUserFollowStatus$4");
        TraceLogger.endSection("LiveNewAudienceEndFragmentV2@97bd.registerUserFollowStatus$4");
    }

    public static final void accept$3(InitTaskConsumer consumer, Object stateObject) {
        TraceLogger.beginSection("I18LauncherRegisterKt@df74.registerForI18KidsMode$2");
        RegionInfo.INSTANCE.getClass();
        // Both the AppLog client id and the region must be non-empty; if either is missing, the
        // task is skipped and this handler does not retry.
        if (!StringUtils5.isEmpty(AppLog.getClientId()) && !StringUtils5.isEmpty(RegionInfo.getRegion())) {
            TaskFactory.INSTANCE.getClass();
            TaskBuilder builder = new TaskBuilderImpl();
            builder.addTask(new RedBadgeUpdateTask());
            // commit submits the builder holding the single RedBadgeUpdateTask.
            builder.commit();
        }
        TraceLogger.endSection("I18LauncherRegisterKt@df74.registerForI18KidsMode$2");
    }

    public static final void accept$4(InitTaskConsumer consumer, Object stateObject) {
        // Delegates without a trace section; the value must be a Throwable.
        SDKServiceInitTask._lambda$run$0((Throwable) stateObject);
    }

    public static final void accept$5(InitTaskConsumer consumer, Object stateObject) {
        BackgroundEvent bgEvent = (BackgroundEvent) stateObject;
        // The service is held through a Reference, so the reference may be unset or already
        // cleared; either case makes this handler a no-op.
        Reference reference = KeepWarmJobService.instance;
        if (reference != null) {
            KeepWarmJobService service = (KeepWarmJobService) reference.get();
            // Finishes the job only when it has pending params and the event is not a background
            // one; for example, an event with isBackground true leaves the job running.
            if (service != null && service.pendingParams != null && !bgEvent.isBackground) {
                service.finishJob();
            }
        }
    }

    @Override
    public final void accept(Object value) {
        switch (this.switchId) {
            case 0:
                accept$0(this, value);
                return;
            case 1:
                accept$1(this, value);
                return;
            case 2:
                accept$2(this, value);
                return;
            case 3:
                accept$3(this, value);
                return;
            case 4:
                accept$4(this, value);
                return;
            case 5:
                accept$5(this, value);
                return;
            default:
                return;
        }
    }
}
