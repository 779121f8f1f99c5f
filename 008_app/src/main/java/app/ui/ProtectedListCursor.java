/*
 * Token look-ahead and look-behind over a buffered token list that skips tokens off the default
 * channel. Every list read goes through ListProtector.get. Look-ahead first syncs the buffer,
 * sends negative offsets to look-behind, and gives null for offset 0.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

public final class ProtectedListCursor
extends TokenBuffer {
    public ProtectedListCursor(TokenProvider tokenSource) {
        super(tokenSource);
    }

    @Override
    public final int adjustIndex(int index) {
        return skipOffChannel(index);
    }

    @Override
    public final ParsedToken lookAhead(int index) {
        sync();
        if (index == 0) {
            return null;
        }
        if (index < 0) {
            return lookBehind(-index);
        }

        int currentIndex = position;
        // Offset 1 is the token at the current position, and each further step moves to the next
        // on-channel token. With offset 3 the loop makes two steps.
        for (int termIndex = 1; termIndex < index; termIndex++) {
            int nextIndex = currentIndex + 1;
            // When the buffer cannot be filled up to the next index, the position stays where it
            // is. Later steps then return the last token reached.
            if (ensureFilled(nextIndex)) {
                currentIndex = skipOffChannel(nextIndex);
            }
        }

        return (ParsedToken) ListProtector.get(tokens, currentIndex);
    }

    @Override
    public final ParsedToken lookBehind(int index) {
        if (index != 0) {
            int currentIndex = position;
            // A request reaching before the start of the list returns null without moving.
            if (currentIndex - index >= 0) {
                for (int step = 1; step <= index && currentIndex > 0; step++) {
                    currentIndex--;
                    ensureFilled(currentIndex);
                    if (currentIndex < size()) {
                        // walk back to the nearest default-channel or end-of-file token
                        for (; currentIndex >= 0; currentIndex--) {
                            ParsedToken token = (ParsedToken) ListProtector.get(tokens, currentIndex);
                            if (token.getType() == -1 || token.getChannel() == 0) {
                                break;
                            }
                        }
                    } else {
                        // An index beyond the filled tokens snaps back to the last buffered token.
                        currentIndex = size() - 1;
                    }
                }

                // The backward scan can run past index 0 when no earlier token qualifies, and that
                // case returns null.
                if (currentIndex < 0) {
                    return null;
                }
                return (ParsedToken) ListProtector.get(tokens, currentIndex);
            }
        }

        return null;
    }
}
