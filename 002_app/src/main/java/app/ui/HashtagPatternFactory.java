/*
 * Builds a regex whose group 1 captures a '#' followed by any run of non-whitespace.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.text.Regex;

public final class HashtagPatternFactory extends LambdaBase implements Function0 {
    @Override
    public Object invoke() {
        return new Regex("(#\\S+)");
    }

    public HashtagPatternFactory() {
        super(0);
    }
}
