/*
 * Maps a Paragraph.TextSpan to its text. SaveBoardItemAction uses it to join span texts when it
 * logs paragraphs before an upload.
 */
package app.ui;

import com.bytedance.android.livesdk.model.Paragraph;

import kotlin.jvm.functions.Function1;

public final class SpanTextFunction extends LambdaBase implements Function1 {


    public SpanTextFunction() {
        super(1);
    }

    public final Object invoke(Object obj) {
        return invoke((Paragraph.TextSpan) obj);
    }


    public String invoke(Paragraph.TextSpan textSpan) {
        return textSpan.text;
    }
}
