/*
 * Toggles a pair of text views depending on whether the content is empty, as judged by
 * StringUtils4.isEmpty.
 */
package app.ui;

import app.runnable.TextViewLayoutRunnable;

import com.bytedance.tux.input.TuxTextView;

public final class OptionalTextBinder {
    public static final OptionalTextBinder INSTANCE = new OptionalTextBinder();

    public static void bindOptionalText(TuxTextView showIfTextEmpty, TuxTextView showIfTextNonEmpty, String content) {
        // Without showIfTextNonEmpty nothing changes, not even showIfTextEmpty.
        if (showIfTextNonEmpty == null) return;

        if (StringUtils4.isEmpty(content)) {
            if (showIfTextEmpty != null) ViewVisibility2.show(showIfTextEmpty);
            // When the content is empty, both views become visible and the second gets a one-line
            // limit. A layout runnable is then posted to it after its text is set; otherwise both
            // views are hidden.
            showIfTextNonEmpty.setMaxLines(1);
            showIfTextNonEmpty.setText(content);
            ViewVisibility2.show(showIfTextNonEmpty);
            TuxTextView textView = showIfTextNonEmpty;
            ViewPoster.post(textView, new TextViewLayoutRunnable(textView, textView, showIfTextEmpty, 0));
        } else {
            if (showIfTextEmpty != null) ViewVisibility2.hide(showIfTextEmpty);
            ViewVisibility2.hide(showIfTextNonEmpty);
        }
    }
}
