/*
 * Builds a multiline regex that matches each line holding only whitespace, together with its
 * closing newline.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.text.Regex;

public final class BlankLinePatternFactory extends LambdaBase implements Function0 {
    @Override
    public Object invoke() {
        return new Regex("(?m)^\\s*\n");
    }

    public BlankLinePatternFactory() {
        super(0);
    }
}
