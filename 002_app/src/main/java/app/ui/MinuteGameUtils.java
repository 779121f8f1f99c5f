/*
 * Manages the minute-game section inside a mutable panel item list. getMinuteGameId reads the
 * current game id from a data channel; ensureMinuteGameSection takes such an id and, through
 * findMinuteGameIndex, picks an anchor item to insert section items built by GiftSectionFactory;
 * removeMinuteGameSectionItems strips headers, members and the plain items just before a header.
 * Each list walk skips null entries and guards its position counter against overflow.
 */
package app.ui;

import com.bytedance.android.livesdk.sticker.game.ViewerGameGiftStateChannel;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;

public final class MinuteGameUtils {
    /**
     * Returns 0 when the channel holds no game state; findMinuteGameIndex treats any id of 0 or
     * below as accepting the first section item.
     */
    public static long getMinuteGameId(DataChannel dc) {
        GameGiftStateSnapshot gameGift = (GameGiftStateSnapshot) dc.get(ViewerGameGiftStateChannel.class);
        return gameGift != null ? gameGift.minuteGameId : 0L;
    }

    /**
     * Two passes flag positions before anything is removed, so the indices read during the passes
     * stay valid; a LinkedHashSet makes a position flagged by both passes count once.
     */
    public static void removeMinuteGameSectionItems(LinkedList indices) {
        GiftPanelSection minuteGameSection = GiftPanelSection.MINUTE_GAME;
        LinkedHashSet toRemove = new LinkedHashSet();

        int idx = 0;
        for (Object element : (Iterable) indices) {
            // idx becomes negative only after int overflow.
            if (idx < 0) {
                ListUtils.throwIndexOverflow();
            }
            GiftItem2 item = (GiftItem2) element;
            int index = idx;
            if (item != null) {
                // First pass flags headers of the section and any item GiftSectionMatcher assigns
                // to it.
                if (item.type == minuteGameSection.getHeaderType() || GiftSectionMatcher.matches(item, minuteGameSection)) toRemove.add((Integer) index);
            }
            ++idx;
        }

        int pos = 0;
        for (Object element : (Iterable) indices) {
            if (pos < 0) {
                ListUtils.throwIndexOverflow();
            }
            GiftItem2 item = (GiftItem2) element;
            int index = pos;
            if (item != null) {
                if (item.type == minuteGameSection.getHeaderType()) {
                    // Also drop the plain items directly before the header.
                    int safeIndex = index;
                    index = index - 1;
                    // The backward walk stops at the list start, a null entry or any item whose
                    // type is not 0. Example: types [0, 0, header, game item] flag 2 and 3 in the
                    // first pass and 1 then 0 here.
                    while (index >= 0) {
                        GiftItem2 sibling = (GiftItem2) indices.get(index);
                        if (sibling == null) break;
                        if (sibling.type != 0) break;
                        toRemove.add((Integer) index);
                        index = index - 1;
                    }
                    index = safeIndex;
                }
            }
            ++pos;
        }

        java.util.Iterator removalOrder = ((Iterable) ListUtils3.sortedCopy((Iterable) toRemove)).iterator();
        while (removalOrder.hasNext()) {
            Number position = (Number) removalOrder.next();
            indices.remove(position.intValue());
        }
    }

    /**
     * Collects positions of items GiftSectionHelper places in the minute-game section. A positive
     * gameId returns the first such position whose item has that gift id; otherwise the first such
     * position. Example: candidates at 4 and 6 with gift ids 10 and 12 give 6 for id 12, 4 for id
     * 0 and -1 for id 99.
     */
    public static int findMinuteGameIndex(long gameId, List indices) {
        Collection target = new ArrayList();
        int idx = 0;
        for (Object element : (Iterable) indices) {
            if (idx < 0) {
                ListUtils.throwIndexOverflow();
            }
            GiftItem2 item = (GiftItem2) element;
            int index = idx;
            if (item != null) {
                if (GiftSectionHelper.belongsTo(item, GiftPanelSection.MINUTE_GAME)) target.add(Integer.valueOf(index));
            }
            ++idx;
        }

        if (gameId > 0L) {
            Object found = null;
            Iterator candidates = ((List) target).iterator();
            while (candidates.hasNext()) {
                Object candidate = candidates.next();
                int index = ((Number) candidate).intValue();
                GiftItem2 item = (GiftItem2) ListUtils3.getOrNull(index, indices);
                if (item != null && item.getGiftId() == gameId) {
                    found = candidate;
                    break;
                }
            }
            Integer foundIndex = (Integer) found;
            if (foundIndex != null) return foundIndex.intValue();
        } else {
            Integer index = (Integer) ListUtils3.firstOrNull((List) target);
            if (index != null) return index.intValue();
        }
        return -1;
    }

    /**
     * Returns at once when disabled or when a section header is already present, so repeated calls
     * do not add a second section.
     */
    public static void ensureMinuteGameSection(LinkedList indices, boolean minuteGameEnabled, long minuteGameId) {
        GiftPanelSection gameSection = GiftPanelSection.MINUTE_GAME;
        boolean shouldAdd = minuteGameEnabled;

        if (!shouldAdd) return;
        Iterable items = indices;
        if (!(items instanceof Collection) || !((Collection) items).isEmpty()) {
            java.util.Iterator iterator = items.iterator();
            while (iterator.hasNext()) {
                GiftItem2 gift = (GiftItem2) iterator.next();
                if (gift != null && gift.type == gameSection.getHeaderType()) return;
            }
        }

        // -1 means no candidate item, so nothing is inserted; a null anchor is skipped the same
        // way.
        int index = MinuteGameUtils.findMinuteGameIndex(minuteGameId, indices);
        if (index == -1) return;
        GiftItem2 anchorItem = (GiftItem2) indices.get(index);
        if (anchorItem == null) return;
        // The anchor's position, gift id and the whole list go to GiftSectionFactory, which
        // decides the insert position and items; they are added there with one addAll.
        SectionInsertResult section = GiftSectionFactory.createInsertResult(GiftPanelSection.MINUTE_GAME, index, anchorItem.getGiftId(), anchorItem, indices, 4);
        indices.addAll(section.insertPosition, section.items);
    }
}
