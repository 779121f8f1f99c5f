/*
 * Caps an edit field's text at 400 characters and shows the host's max-length toast whenever input
 * is cut short or rejected.
 */
package app.ui;

import android.text.InputFilter;
import android.text.Spanned;

public final class MaxLengthInputFilter implements InputFilter {
    public final AiLivePhotoPromptScene host;

    public MaxLengthInputFilter(AiLivePhotoPromptScene host) {
        this.host = host;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int destLength = dest != null ? dest.length() : 0;
        int replacedLength = dend - dstart;

        // Room left once the replaced range is removed. Example: 398 characters, nothing selected,
        // pasting abcd leaves 2, so ab is kept and the toast is shown.
        int availableLength = 400 - (destLength - replacedLength);

        if (availableLength <= 0) {
            host.showMaxLengthToast();
            return "";
        }

        int sourceLength = end - start;

        if (sourceLength > availableLength) {
            host.showMaxLengthToast();
            return source != null ? source.subSequence(start, start + availableLength) : null;
        }

        // Returning source unchanged accepts the input as it is.
        return source;
    }
}
