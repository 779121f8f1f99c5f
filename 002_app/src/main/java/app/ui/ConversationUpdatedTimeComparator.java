/*
 * Compares ChatEvent objects by the updated time of their Conversation data.
 */
package app.ui;

import java.util.Comparator;

public final class ConversationUpdatedTimeComparator<T> implements Comparator {
    // Orders newest conversations first
    @Override
    public final int compare(Object obj, Object obj2) {
        Object obj3 = ((ChatEvent) obj2).data;
        Long l = null;
        Long l2 = null;
        if (obj3 instanceof Conversation) {
            l2 = ((Conversation) obj3).getUpdatedTime();
        }
        Object obj5 = ((ChatEvent) obj).data;
        if (obj5 instanceof Conversation) {
            l = ((Conversation) obj5).getUpdatedTime();
        }
        // The arguments go to compareNullable in swapped order, second event first. Data that is
        // not a Conversation counts as a null time, and ComparatorUtils decides how nulls rank.
        return ComparatorUtils.compareNullable(l2, l);
    }
}
