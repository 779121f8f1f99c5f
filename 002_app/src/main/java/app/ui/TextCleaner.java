/*
 * Cleans text for display using lazily built regex patterns shared through static fields. Each
 * pattern is compiled on the first getValue call.
 */
package app.ui;

import kotlin.text.Regex;
import kotlin.text.b0;

public final class TextCleaner {
    public static final LazyValue hashtagEmojiPattern =
            LazyFactory.create(new HashtagEmojiPatternFactory());
    public static final LazyValue hashtagPattern =
            LazyFactory.create(new HashtagPatternFactory());
    public static final LazyValue blankLinePattern =
            LazyFactory.create(new BlankLinePatternFactory());
    public static final LazyValue inlineSpacePattern =
            LazyFactory.create(new InlineSpacePatternFactory());
    public static final LazyValue whitespacePattern =
            LazyFactory.create(new WhitespacePatternFactory());

    /**
     * Hashtags and symbol runs are removed first, then each whitespace run becomes one space: "Hi
     * #tag  there" becomes "Hi   there", then "Hi there", before the b0.LJLJI step.
     */
    public static String normalizeText(CharSequence input) {
        String text = ((Regex) hashtagEmojiPattern.getValue()).replace(input, "");
        return b0.LJLJI(((Regex) whitespacePattern.getValue()).replace(text, " ")).toString();
    }
}
