/*
 * Long-press handler for a message avatar. It builds a ReportInfo tagged as an avatar long press
 * and passes it, with the holder's current model, to the holder's owner context.
 */
package app.ui;

public final class AvatarLongPressListener extends LongPressListener {
    public final ExtendedCommonViewHolder holder;

    public AvatarLongPressListener(ExtendedCommonViewHolder holder) {
        super();
        this.holder = holder;
    }

    @Override
    public final void onLongPress() {
        PublicScreenViewHolder viewHolder = this.holder;
        CapsuleContext context = viewHolder.owner;
        // The owner is null once the holder is unbound, and then nothing is reported.
        if (context != null) {
            MessageHolder<?> model = (MessageHolder) viewHolder.model;
            ReportInfo reportInfo = new ReportInfo();
            reportInfo.extra = "avatar";
            reportInfo.title = "report_message";
            reportInfo.reason = "long_press";
            context.report(model, reportInfo);
        }
    }
}
