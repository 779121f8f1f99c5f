/*
 * Builds a regex matching any run of one or more whitespace characters, including line breaks.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.text.Regex;

public final class WhitespacePatternFactory extends LambdaBase implements Function0 {
    @Override
    public Object invoke() {
        return new Regex("\\s+");
    }

    public WhitespacePatternFactory() {
        super(0);
    }
}
