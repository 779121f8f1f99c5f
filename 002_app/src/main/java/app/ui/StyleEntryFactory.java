/*
 * Builds a ("style", name) pair from a bubble style's enum name, using the literal string "null"
 * when no style is given.
 */
package app.ui;

import kotlin.Pair;

public final class StyleEntryFactory {
    public static final int DEFAULT_STYLE_ID = 0;

    public static final Pair toStylePair(BubbleStyle bubbleStyle) {
        String str;
        String name;
        if (bubbleStyle != null) {
            str = bubbleStyle.name();
        } else {
            str = null;
        }
        if (str == null) {
            name = "null";
        } else {
            name = str;
        }
        return new Pair("style", name);
    }
}
