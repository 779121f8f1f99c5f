/*
 * Handles a long press on the user name in an enigma whisper row. It logs a "long_press" whisper
 * click when the model is a WhisperMessageItem and posts PsInteractiveCount on the owner's data
 * channel. It then asks the owner to report the message with extra "user_name", title
 * "report_message" and trigger "long_press".
 */
package app.ui;

import com.bytedance.android.live.dynamicstrategy.PsInteractiveCount;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class LongPressUserNameReportCountAction extends LongPressListener {

    public final EnigmaWhisperViewHolder holder;

    public LongPressUserNameReportCountAction(EnigmaWhisperViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        ExtendedMessage message = this.holder.model;
        WhisperMessageItem whisperMessageItem = null;
        // Other model types skip only the click log; the count and the report still run.
        if (message instanceof WhisperMessageItem) {
            whisperMessageItem = (WhisperMessageItem) message;
        }
        if (whisperMessageItem != null) {
            whisperMessageItem.reportEnigmaWhisperClick("long_press");
        }
        // 互动计数
        CapsuleContext context = this.holder.owner;
        if (context != null) {
            DataChannel dataChannel = context.dataChannel;
            if (dataChannel != null) {
                dataChannel.post(PsInteractiveCount.class);
            }
        }
        PublicScreenViewHolder holder = this.holder;
        CapsuleContext context2 = holder.owner;
        // Without an owner both the interaction count and the report are skipped.
        if (context2 != null) {
            MessageHolder model = (MessageHolder) holder.model;
            ReportInfo reportInfo = new ReportInfo();
            reportInfo.extra = "user_name";
            reportInfo.title = "report_message";
            reportInfo.trigger = "long_press";
            context2.report(model, reportInfo);
        }
    }
}
