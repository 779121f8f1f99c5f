/*
 * Reports the bound chat message through its owner when the avatar is long-pressed, tagged
 * "avatar", "report_message" and "long_press"; it posts no interaction count.
 */
package app.ui;

public final class LongPressAvatarReportAction extends LongPressListener {

    public final ChatHolder holder;

    public LongPressAvatarReportAction(ChatHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        PublicScreenViewHolder holder = this.holder;
        CapsuleContext context = holder.owner;
        if (context != null) {
            MessageHolder model = (MessageHolder) holder.model;
            ReportInfo reportInfo = new ReportInfo();
            reportInfo.extra = "avatar";
            reportInfo.title = "report_message";
            reportInfo.trigger = "long_press";
            context.report(model, reportInfo);
        }
    }
}
