/*
 * An edit text for a duration value with a unit suffix, "s" by default. Text passed to setText
 * goes through UnitFormatter.format with the current unit, and a UnitTextWatcher registered in the
 * constructor watches edits. onSelectionChanged pulls any selection that reaches the last
 * unit.length() characters back in front of them. setTouchable can switch touch input off, and
 * dispatchTouchEvent then drops events.
 */
package app.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.TextView;

public final class DurationEditText extends BaseEditText {
    public static final int DEFAULT_SELECTION = 0;
    /**
     * When false, dispatchTouchEvent returns false without calling the superclass, so the view
     * gets no touch handling at all.
     */
    public boolean touchable = true;
    /**
     * Changing it with setUnit affects only later setText calls and selection checks; text already
     * shown is not reformatted here.
     */
    public String unit = "s";
    public final void setTouchable(boolean setTouchable) {
        this.touchable = setTouchable;
    }

    public final void setUnit(String unit) {
        this.unit = unit;
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        return this.touchable ? super.dispatchTouchEvent(event) : false;
    }

    public DurationEditText(Context context) {
        // Passing the platform editTextStyle attribute keeps the standard edit text look even
        // though no attribute set is given.
        super(context, null, android.R.attr.editTextStyle);
        this.addTextChangedListener(new UnitTextWatcher(this));
        this.setHapticFeedbackEnabled(false);
    }

    // Keeps the selection from reaching into the unit suffix at the end of the text.
    @Override
    public final void onSelectionChanged(int selectionStart, int selectionEnd) {
        super.onSelectionChanged(selectionStart, selectionEnd);
        // A caret at position 0 is left alone, and this check also covers empty text.
        if (selectionStart == 0 && selectionEnd == 0) {
            return;
        }
        CharSequence text  = EditTextUtils.resolveText(this, new LookupToken("dzBzEgAjS8/YVFkiQFyBYEX3a2w90uwm6aLMSbFiJWE1UvknFgYyUGP/O1nWyPqWKGhQhNaOEejt1iyLkxDudBElCoGb2tr1e2PJ5RRLcnsQh7A2B+w4vtuBIQv6ts5V", null));
        if (text == null) {
            return;
        }

        // Example with text "12.5s" and unit "s": length 5 minus 1 gives 4, so a caret at 5 is
        // moved to 4, while a selection ending at 2 is left as is.
        if (selectionEnd >= String.valueOf(EditTextUtils.resolveText(this, new LookupToken("dzBzEgAjS8/YVFkiQFyBYEX3a2w90uwm6aLMSbFiJWE1UvknFgYyUGP/O1nWyPqWKGhQhNaOEejt1iyLkxDudBElCoGb2tr1e2PJ5RRLcnsQh7A2B+w4vtuBIQv6ts5V", null))).length() - this.unit.length()) {
            // Math.max keeps the limit at 0 when the text is shorter than the unit; for example,
            // empty text with unit "s" gives 0, not -1.
            int last = Math.max(String.valueOf(EditTextUtils.resolveText(this, new LookupToken("dzBzEgAjS8/YVFkiQFyBYEX3a2w90uwm6aLMSbFiJWE1UvknFgYyUGP/O1nWyPqWKGhQhNaOEejt1iyLkxDudBElCoGb2tr1e2PJ5RRLcnsQh7A2B+w4vtuBIQv6ts5V", null))).length() - this.unit.length(), 0);
            if (selectionStart < 0) {
                selectionStart = 0;
            }

            if (selectionStart > last) {
                selectionStart = last;
            }

            if (selectionEnd < 0) {
                selectionEnd = 0;
            }

            // The end is capped at last, and the start was already capped at last, so the new
            // selection stays within positions 0 to last.
            this.setSelection(selectionStart, selectionEnd <= last ? selectionEnd : last);
        }
    }

    @Override
    public final void setText(CharSequence text, TextView.BufferType type) {
        // Null is passed through unformatted; only non-null text is combined with the unit.
        super.setText(text != null ? UnitFormatter.format(text, this.unit) : null, type);
    }
}
