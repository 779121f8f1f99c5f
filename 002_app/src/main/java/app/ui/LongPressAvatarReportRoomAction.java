/*
 * Sends the enigma whisper holder's bound message to its owner's report flow on an avatar long
 * press, with extra "avatar" and trigger "long_press". Nothing happens when the holder has no
 * owner.
 */
package app.ui;

public final class LongPressAvatarReportRoomAction extends LongPressListener {

    public final EnigmaWhisperViewHolder holder;

    public LongPressAvatarReportRoomAction(EnigmaWhisperViewHolder holder) {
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
