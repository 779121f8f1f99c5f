/*
 * Returns the part of a thread name before firstUnderscore. It returns null unless firstUnderscore
 * is positive, lastUnderscore is at least two past it, and the text after lastUnderscore gives a
 * non-null result from LongParser.toLongOrNull.
 */
package app.ui;

import kotlin.text.b0;

public final class ThreadNameParser {

    public static final String extractPrefix(String threadName) {
        int firstUnderscore = b0.LJJJIL(threadName, '_', 0, false, 6);
        int lastUnderscore = b0.LJJJJJ(threadName, '_', 0, 6);
        if (firstUnderscore <= 0 || lastUnderscore <= firstUnderscore + 1 || LongParser.toLongOrNull(threadName.substring(lastUnderscore + 1)) == null) {
            return null;
        }
        return threadName.substring(0, firstUnderscore);
    }
}
