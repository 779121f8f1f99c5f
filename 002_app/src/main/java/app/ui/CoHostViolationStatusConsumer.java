/*
 * Handles a violation-status response in a fixed order inside one trace section. It first stores
 * in the data channel whether the response status equals 1. It then shows the perception dialog if
 * asked, filled from the response and wired to the two punish callbacks. Last, it runs the
 * not-violated callback when no enabled punish-permission option is found. A null response or null
 * data skips the status update and hands null dialog and event info to the dialog helper.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.live.liveinteract.multihost.event.CoHostPunishPermissionChannel;
import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.model.message.PerceptionDialogInfo;
import com.bytedance.android.livesdk.model.message.PunishEventInfo;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import alrelin.api.perception.ViolationStatusResponse;

/**
 * 处理连线主播违规状态查询结果
 */
public final class CoHostViolationStatusConsumer<T> implements Consumer2 {
    /**
     * When true, accept shows the dialog even for a null response, with null dialog info and null
     * punish event.
     */
    public final boolean showPerceptionDialog;
    public final Function1<Integer, Unit> onPunishConfirmed;
    public final Function1<Integer, Unit> onPunishRejected;
    public final Context context;
    public final DataChannel dataChannel;
    public final Function0<Unit> onNotViolated;

    public CoHostViolationStatusConsumer(boolean showPerceptionDialog, Function1<? super Integer, Unit> onPunishConfirmed, Function1<? super Integer, Unit> onPunishRejected, Context context, DataChannel dataChannel, Function0<Unit> onNotViolated) {
        this.showPerceptionDialog = showPerceptionDialog;
        // Callers may pass callbacks typed on a supertype of Integer; the casts store them as
        // Integer callbacks, which is sound because they are only invoked with Integer arguments.
        this.onPunishConfirmed = (Function1<Integer, Unit>) onPunishConfirmed;
        this.onPunishRejected = (Function1<Integer, Unit>) onPunishRejected;
        this.context = context;
        this.dataChannel = dataChannel;
        this.onNotViolated = onNotViolated;
    }

    @Override
    public final void accept(Object o) {
        TraceLogger.beginSection("MultiCoHostViolationHelper@f39c.checkViolationStatus$1");
        BaseResponse response = (BaseResponse) o;
        ViolationStatusResponse.ResponseData responseData;
        // A status of 1 is stored as true and any other value as false; with a null response or
        // null data nothing is written and the stored status is left as it was.
        if (response != null && (responseData = (ViolationStatusResponse.ResponseData) response.data) != null) {
            CoHostViolationHelper.updateViolationStatus(dataChannel, responseData.status == 1);
        }
        if (showPerceptionDialog) {
            Context context = this.context;
            PerceptionDialogInfo perceptionDialog = null;
            PunishEventInfo info = null;
            ViolationStatusResponse.ResponseData responseData2;
            if (response != null && (responseData2 = (ViolationStatusResponse.ResponseData) response.data) != null) {
                perceptionDialog = responseData2.perceptionDialog;
            }
            Function1<Integer, Unit> confirmCallback = onPunishConfirmed;
            Function1<Integer, Unit> rejectCallback = onPunishRejected;
            if (response != null) {
                // Data is read again here rather than reused from above, so each lookup has its
                // own null checks on the response and its data.
                ViolationStatusResponse.ResponseData responseData3 = (ViolationStatusResponse.ResponseData) response.data;
                if (responseData3 != null) {
                    PunishEventInfo punishEventInfo = responseData3.punishEvent;
                    info = punishEventInfo;
                }
            }
            // The last two arguments are fixed at true and false for every call from here.
            CoHostViolationHelper.showPerceptionDialog(context, perceptionDialog, info, confirmCallback, rejectCallback, true, false);
        }
        DataChannel publishPunishPermissionChannel = dataChannel;
        // A null channel gives null options, which the next check treats like a disabled option.
        BooleanOptions options = publishPunishPermissionChannel != null ? (BooleanOptions) publishPunishPermissionChannel.get(CoHostPunishPermissionChannel.class) : null;
        // This check ignores the response entirely; for example, with status 1 and a null or
        // disabled option the not-violated callback still runs, while a non-null channel with
        // enabled true skips it.
        if ((options != null ? options.enabled : false) == false || publishPunishPermissionChannel == null) {
            Function0<Unit> function0 = onNotViolated;
            if (function0 != null) {
                function0.invoke();
            }
        }
        TraceLogger.endSection("MultiCoHostViolationHelper@f39c.checkViolationStatus$1");
    }
}
