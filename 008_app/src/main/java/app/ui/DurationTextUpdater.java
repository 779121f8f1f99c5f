/*
 * Binds a DurationRow into a RowHolder and shows a duration on the row's extra edit text,
 * formatted with one decimal and an "s" suffix. In hint mode the value goes into the hint and the
 * text is cleared. Otherwise the value becomes the text and the hint falls back to "0.0s".
 */
package app.ui;

import android.widget.TextView;

import java.text.DecimalFormat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DurationTextUpdater extends ArityLambda implements Function1<DurationRow, Unit> {
    public final RowHolder holder;
    public final boolean hintMode;
    public final double duration;

    public DurationTextUpdater(RowHolder holder, boolean hintMode, double duration) {
        super(1);
        this.holder = holder;
        this.hintMode = hintMode;
        this.duration = duration;
    }

    @Override
    public Unit invoke(DurationRow durationRow) {
        DurationRow bindUtils = durationRow;
        {
            holder.durationRow = bindUtils;
            bindUtils.setSelected(false);
            // Assigned before the getExtraDurationEditText lookups below, each of which is
            // null-checked.
            holder.extraEditText = bindUtils.getExtraEditText();
            if (hintMode) {
                TextView editText = holder.getExtraDurationEditText();
                if (editText != null) {
                    // Clearing the text lets the hint show; for example, a duration of 2.0 leaves
                    // an empty field with the hint "2.0s".
                    editText.setText("");
                }
                TextView editText2 = holder.getExtraDurationEditText();
                if (editText2 != null) {
                    editText2.setHint(StringBuilderUtils2.toText(StringBuilderUtils2.create().append(new DecimalFormat("0.0").format(duration)).append('s')));
                }
            } else {
                TextView editText = holder.getExtraDurationEditText();
                if (editText != null) {
                    // DecimalFormat "0.0" always keeps one fractional digit, so 0.5 shows as
                    // "0.5s" and 3 shows as "3.0s".
                    editText.setText(StringBuilderUtils2.toText(StringBuilderUtils2.create().append(new DecimalFormat("0.0").format(duration)).append('s')));
                }

                TextView editText2 = holder.getExtraDurationEditText();
                if (editText2 != null) {
                    // Restores the default hint, so clearing the field later shows "0.0s" rather
                    // than the earlier value.
                    editText2.setHint("0.0s");
                }
            }
        }
        return Unit.INSTANCE;
    }

}
