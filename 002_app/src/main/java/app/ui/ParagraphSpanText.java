/*
 * Maps a Paragraph.TextSpan to its text field. The untyped invoke casts its argument, so any other
 * type fails with ClassCastException.
 */
package app.ui;

import com.bytedance.android.livesdk.model.Paragraph;

import kotlin.jvm.functions.Function1;

public final class ParagraphSpanText extends LambdaBase implements Function1 {
    public ParagraphSpanText() {
        super(1);
    }

    public final Object invoke(Object obj) {
        return invoke((Paragraph.TextSpan) obj);
    }

    public String invoke(Paragraph.TextSpan textSpan) {
        return textSpan.text;
    }
}
