/*
 * Configures the duration edit text of a DurationRow: stores it in holder.editText, lets the row
 * apply its edit style, clears the background, and sets the hint "0.0s", an input type and a hint
 * color from resources.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DurationInputInit extends ArityLambda implements Function1<DurationEditText, Unit> {
    public final DurationRow holder;

    public DurationInputInit(DurationRow holder) {
        super(1);
        this.holder = holder;
    }

    @Override
    public Unit invoke(DurationEditText edtDuration) {
        DurationEditText editText = edtDuration;
        {
            holder.editText = editText;
            holder.setEditStyle(editText);
            // Nulling the background after setEditStyle removes any background that the style call
            // set.
            editText.setBackground(null);
            editText.setHint("0.0s");
            editText.setInputType(8194);
            editText.setHintTextColor(editText.getContext().getColor(2131230771));
        }
        return Unit.INSTANCE;
    }

}
