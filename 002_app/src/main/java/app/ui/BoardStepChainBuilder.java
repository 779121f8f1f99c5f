/*
 * Links a list of handlers into a chain by setting each one's next to the following entry, and
 * returns the first entry as the head.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

public final class BoardStepChainBuilder {

    public static BaseDecorationHandler build(List<? extends BaseDecorationHandler> list) {
        // An empty list has no head, so the build fails at once.
        if (list.isEmpty()) {
            throw new IllegalStateException();
        }
        // link each handler to the following one; the last one gets null
        int size = list.size();
        for (int i = 0; i < size; i++) {
            BaseDecorationHandler current = (BaseDecorationHandler) ListLookup.getOrNull(i, list);
            BaseDecorationHandler following = (BaseDecorationHandler) ListLookup.getOrNull(i + 1, list);
            // Null entries are skipped but can still become the next of the entry before them.
            if (current != null) {
                current.next = following;
            }
        }
        return (BaseDecorationHandler) ListProtector.get(list, 0);
    }
}
