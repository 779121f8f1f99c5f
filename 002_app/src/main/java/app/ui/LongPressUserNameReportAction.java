/*
 * Counts a long press on a chat row's user name by posting PsInteractiveCount to the owner's data
 * channel, then opens the report flow for the bound message with extra "user_name" and trigger
 * "long_press". No whisper click log is sent here.
 */
package app.ui;

import com.bytedance.android.live.dynamicstrategy.PsInteractiveCount;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class LongPressUserNameReportAction extends LongPressListener {

    public final ChatHolder holder;

    public LongPressUserNameReportAction(ChatHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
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
        // The owner is read again from the same holder, so a null owner skips both the count and
        // the report.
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
