/*
 * Builds a log message for adding a tagged text: its tag, its width and the width left over. The
 * remaining width is read from a shared FloatRef when the message is built.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class TextWidthLogMessage extends LambdaBase implements Function0 {
    /**
     * Shared holder, so the message reflects any change made to it after this object is created.
     */
    public final FloatRef $remainWidth;
    public final String $tag;
    public final float $textWidth;

    public TextWidthLogMessage(String str, float f, FloatRef floatRef) {
        super(0);
        this.$tag = str;
        this.$textWidth = f;
        this.$remainWidth = floatRef;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        StringBuilder builder = StringBuilderUtils.newStringBuilder();
        builder.append("add [").append(this.$tag).append("], text width: ").append(this.$textWidth).append(", remainWidth: ");
        // Read at invoke time, not at construction, so a later change to the holder shows up in
        // the message.
        builder.append(this.$remainWidth.element);
        return StringBuilderUtils.toStringAndRelease(builder);
    }
}
