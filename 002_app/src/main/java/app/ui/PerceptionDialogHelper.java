/*
 * Builds a PerceptionMessage from a violation entry's dialog and punish event. It then asks the
 * broadcast service, looked up through ServiceLocator7, to show that message with a
 * PunishDialogCallback for the same entry.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.live.broadcast.api.IBroadcastService;
import com.bytedance.android.livesdk.model.message.PerceptionMessage;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import alrelin.api.perception.MultiViolationStatusResponse;

public final class PerceptionDialogHelper {
    public static final int defaultCode = 0;

    public static void showPerceptionDialog(
            Context context,
            DataChannel dataChannel,
            MultiViolationStatusResponse.ViolationData violationData
    ) {
        // A null context or a null entry makes the call do nothing. The data channel may be null
        // and is passed through.
        if (context != null && violationData != null) {
            PerceptionMessage perceptionMessage = new PerceptionMessage();
            perceptionMessage.dialog = violationData.perceptionDialog;
            perceptionMessage.publicEventInfo = violationData.punishEvent;

            ((IBroadcastService) ServiceLocator7.getService(
                    IBroadcastService.class
            )).showDialog(
                    context,
                    perceptionMessage,
                    dataChannel,
                    new PunishDialogCallback(violationData)
            );
        }
    }
}
