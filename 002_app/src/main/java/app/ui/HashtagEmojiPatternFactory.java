/*
 * Builds a regex matching either a hashtag token (captured in group 1) or a run of symbol
 * characters and variation selectors.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.text.Regex;

public final class HashtagEmojiPatternFactory extends LambdaBase implements Function0 {
    @Override
    public Object invoke() {
        return new Regex("(#\\S+)|[\\p{So}\\uFE00-\\uFE0F]+");
    }

    public HashtagEmojiPatternFactory() {
        super(0);
    }
}
