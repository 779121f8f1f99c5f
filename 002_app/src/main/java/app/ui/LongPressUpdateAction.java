/*
 * On long press, asks the bound AI summary model for a "long_press" summary and pushes it into the
 * holder; a null model sends null to updateSummaryText.
 */
package app.ui;

public final class LongPressUpdateAction extends LongPressListener {

    public final AiSummaryHolder holder;

    public LongPressUpdateAction(AiSummaryHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        AiSummaryHolder holder = this.holder;
        CharSequence text = null;
        AiReplyMessageModelLite model = (AiReplyMessageModelLite) holder.model;
        if (model != null) {
            text = model.buildSummary("long_press");
        }
        holder.updateSummaryText(text);
    }
}
