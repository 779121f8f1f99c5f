/*
 * Turns lists of messages into key-indexed maps, then diffs two such maps into change items.
 * mapByKey flattens the lists and indexes the messages not sent by the current user. toChangeItems
 * keeps the keys found in the first map but not the second, and wraps each such message as a
 * ChangeItem with a shared sync action. Both methods build LinkedHashMaps, so results follow input
 * order.
 */
package app.ui;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MessageDiffUtils {

    // Keys the messages of other users by key, uuid, conversation id and idempotent id.
    public static Map mapByKey(Map msgListFrom) {
        String currentUid = CurrentUserProvider.getCurrentUserId();
        Collection otherMessages = new ArrayList();
        Iterator<Map.Entry> iterator = msgListFrom.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry next = iterator.next();
            Iterable messages = (Iterable) next.getValue();
            Collection filtered = new ArrayList();

            Iterator iterator2 = messages.iterator();
            while (iterator2.hasNext()) {
                Object it = iterator2.next();
                Message message = (Message) it;
                // A message is dropped when its uid string equals the current user id. The outer
                // map's keys are never read; only its list values matter.
                if (!TextUtils.equals(message.uid.toString(), currentUid)) {
                    filtered.add(it);
                }
            }
            CollectionsKt.addAll(otherMessages, filtered);
        }
        Iterable allMessages = (List) otherMessages;
        int capacity = MapsKt.mapCapacity(IterablesKt.collectionSizeOrDefault(allMessages, 10));
        // The map is sized for every kept message, with a floor of 16. If two messages build the
        // same concatenated key, the later one replaces the value, but the entry keeps its first
        // position.
        Map result = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        for (Object it : allMessages) {
            Message message = (Message) it;
            result.put(StringBuilderHelper.release(StringBuilderHelper.obtain().append(message.key).append(message.msgUuid)
                    .append(message.conversationId).append(message.idempotent_id)), it);
        }
        return result;
    }

    /**
     * Example: map1 with keys a, b, c and map2 with key b gives items for a and then c. An empty
     * map1 gives an empty list. The pair's key is the message's own key field, not the map key it
     * was found under.
     */
    public static final List<ChangeItem> toChangeItems(Map<String, ? extends Message> map1, Map<String, ? extends Message> map2, SyncAction syncAction) {
        Map<String, Message> missing = new LinkedHashMap<>();
        Iterator<? extends Map.Entry<String, ? extends Message>> iterator = map1.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, ? extends Message> next = iterator.next();
            if (!map2.containsKey(next.getKey())) {
                missing.put(next.getKey(), next.getValue());
            }
        }
        List<ChangeItem> result = new ArrayList<>(missing.size());
        Iterator<Map.Entry<String, Message>> iterator2 = missing.entrySet().iterator();
        while (iterator2.hasNext()) {
            Map.Entry<String, Message> it = iterator2.next();
            result.add(new ChangeItem(new MessageKeyPair(it.getValue(), it.getValue().key), syncAction));
        }
        return result;
    }

}
