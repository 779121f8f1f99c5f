/*
 * Stateless singleton decorator that hands each text view to EmojiSpanFactory.applyTo.
 */
package app.ui;

import android.widget.TextView;

public final class TextViewFontApplier implements TextViewDecorator {
    public static final TextViewFontApplier INSTANCE = new TextViewFontApplier();

    @Override
    public final void decorate(TextView textView) {
        EmojiSpanFactory.applyTo(textView);
    }
}
