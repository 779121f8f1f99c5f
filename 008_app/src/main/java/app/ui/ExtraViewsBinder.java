/*
 * Stores a DurationRow, along with the row's extra edit text and extra image view, in an
 * ExtraHolder2, and clears the row's selected state. Unlike DurationTextUpdater, it sets no text
 * or hint and only captures the views.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ExtraViewsBinder extends ArityLambda implements Function1<DurationRow, Unit> {
    public final ExtraHolder2 holder;

    public ExtraViewsBinder(ExtraHolder2 holder) {
        super(1);
        this.holder = holder;
    }

    @Override
    public Unit invoke(DurationRow durationRow) {
        DurationRow extraAdjustDurationView = durationRow;
        {
            holder.durationRow = extraAdjustDurationView;
            extraAdjustDurationView.setSelected(false);
            holder.extraEditText = extraAdjustDurationView.getExtraEditText();
            holder.extraImageView = extraAdjustDurationView.getExtraImageView();
        }
        return Unit.INSTANCE;
    }

}
