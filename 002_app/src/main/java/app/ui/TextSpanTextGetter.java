/*
 * One-argument function that maps a paragraph text span to its text field, for pulling strings out
 * of span lists.
 */
package app.ui;

import com.bytedance.android.livesdk.model.Paragraph;

import kotlin.jvm.functions.Function1;

public final class TextSpanTextGetter extends LambdaBase implements Function1<Paragraph.TextSpan, String> {
    public TextSpanTextGetter() {
        super(1);
    }

    @Override
    public final String invoke(final Paragraph.TextSpan span) {
        return span.text;
    }
}
