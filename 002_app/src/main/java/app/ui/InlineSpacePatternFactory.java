/*
 * Builds a regex matching a single space, tab or form feed, but never a line break.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.text.Regex;

public final class InlineSpacePatternFactory extends LambdaBase implements Function0 {
    @Override
    public Object invoke() {
        return new Regex("[ \\t\\f]");
    }

    public InlineSpacePatternFactory() {
        super(0);
    }
}
