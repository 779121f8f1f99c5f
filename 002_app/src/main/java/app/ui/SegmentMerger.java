/*
 * Merges a batch of chat messages into a list of index-range segments and returns the result. It
 * finds messages outside the existing segments, asks the RegionIdResolver for their region ids,
 * then extends a segment when a message sits just before or after it in the same region, or adds a
 * one-message segment otherwise. It then sorts, merges neighbouring segments that overlap or
 * touch, sorts again and logs any segment whose min exceeds its max. The caller's segment list is
 * copied rather than changed in place.
 */
package app.ui;

import app.lambda.ComparatorWrapper;
import app.lambda.ListOrderComparator;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public final class SegmentMerger {
    public static final SegmentMerger INSTANCE = new SegmentMerger();

    public static List mergeSegments(String str, List list, ConversationParticipant conversationParticipant, List list2, MessageLogger messageLogger,
                                     RegionIdResolver regionIdResolver) {
        // A single existing segment that overlaps the participant's lowIndex..highIndex range is
        // returned alone and the messages are ignored; for example, a segment 10..20 with range
        // 15..30 passes, since 20 >= 15 and 10 <= 30.
        if (list2.size() == 1) {
            MsgSegment msgSegment2 = (MsgSegment) ListUtils2.firstOf(list2);
            if (msgSegment2.maxIndex >= conversationParticipant.lowIndex && msgSegment2.minIndex <= conversationParticipant.highIndex) {
                return Collections.singletonList(msgSegment2);
            }
        }
        // Messages not yet covered by any existing segment
        ArrayList arrayList = new ArrayList();
        messagesNotCovered:
        for (Object obj : list) {
            ChatMessage2 chatMessage2 = (ChatMessage2) obj;
            if (!list2.isEmpty()) {
                for (MsgSegment msgSegment3 : (List<MsgSegment>) list2) {
                    // Containment is inclusive at both ends; with no segments every message counts
                    // as uncovered.
                    if (msgSegment3.minIndex <= chatMessage2.getIndex() && chatMessage2.getIndex() <= msgSegment3.maxIndex) {
                        continue messagesNotCovered;
                    }
                }
            }
            arrayList.add(obj);
        }
        Map<String, Long> resolveRegionIds;
        if (arrayList.isEmpty()) {
            resolveRegionIds = MapUtils2.emptyMap();
        } else {
            ArrayList<String> uuids = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(arrayList, 10));
            for (ChatMessage2 chatMessage2 : (ArrayList<ChatMessage2>) arrayList) {
                uuids.add(chatMessage2.getUuid());
            }
            resolveRegionIds = regionIdResolver.resolveRegionIds(uuids);
        }
        // A message whose uuid was not looked up here gets no map entry and falls back to
        // defaultRegionId below.
        if (resolveRegionIds.isEmpty()) {
            MessageLogger.log(messageLogger, "SegmentMerger", "buildMergeAndSaveSegments regionIdToMsgMap is empty", 4);
        }
        ArrayList arrayList3 = new ArrayList(list2);
        // Segment with the largest max index
        Iterator it3 = arrayList3.iterator();
        Object next2 = null;
        if (it3.hasNext()) {
            next2 = it3.next();
            // The strict < keeps the first segment among equal maxIndex values; next2 stays null
            // when there are no segments.
            if (it3.hasNext()) {
                long j5 = ((MsgSegment) next2).maxIndex;
                do {
                    Object next3 = it3.next();
                    long j6 = ((MsgSegment) next3).maxIndex;
                    if (j5 < j6) {
                        next2 = next3;
                        j5 = j6;
                    }
                } while (it3.hasNext());
            }
        }
        MsgSegment msgSegment6 = (MsgSegment) next2;

        long defaultRegionId;
        determineRegionId:
        {
            // A maxRegionId of 0 or below is not used; failing that, and with no resolved message,
            // -1 is used.
            if (msgSegment6 != null && msgSegment6.maxRegionId > 0L) {
                defaultRegionId = msgSegment6.maxRegionId;
            } else {
                // Fall back to the region of the latest message that has one
                for (int i = list.size() - 1; i >= 0; i--) {
                    Long regionId = resolveRegionIds.get(((ChatMessage2) ListProtector.get(list, i)).getUuid());
                    if (regionId != null) {
                        defaultRegionId = regionId;
                        break determineRegionId;
                    }
                }
                defaultRegionId = -1L;
            }
        }
        messages:
        for (ChatMessage2 chatMessage23 : (List<ChatMessage2>) list) {
            Long regionId = resolveRegionIds.get(chatMessage23.getUuid());
            long messageRegionId;
            if (regionId != null) {
                messageRegionId = regionId;
            } else {
                messageRegionId = defaultRegionId;
            }
            // Only the first matching segment in list order is changed, and segments appended for
            // earlier messages in this loop can be extended by later ones.
            ListIterator listIterator = arrayList3.listIterator();
            while (listIterator.hasNext()) {
                MsgSegment msgSegment7 = (MsgSegment) listIterator.next();
                // Message directly precedes the segment: extend it downwards
                if (msgSegment7.prevIndex == chatMessage23.getIndex() && msgSegment7.minRegionId == messageRegionId) {
                    long prevIndex = chatMessage23.getPrevIndex();
                    // Mask 59 keeps everything but minIndex and prevIndex: a segment 10..20 with
                    // prevIndex 9 and a message at index 9 with prevIndex 7 becomes 9..20 with
                    // prevIndex 7.
                    listIterator.set(MsgSegment.copy$default(msgSegment7, chatMessage23.getIndex(), 0L, prevIndex, 59));
                    continue messages;
                }
                // Message directly follows the segment: extend it upwards
                if (chatMessage23.getPrevIndex() == msgSegment7.maxIndex && msgSegment7.maxRegionId == messageRegionId) {
                    // Mask 111 replaces only maxIndex: a segment 10..20 and a message at index 21
                    // whose prevIndex is 20 give 10..21.
                    listIterator.set(MsgSegment.copy$default(msgSegment7, 0L, chatMessage23.getIndex(), 0L, 111));
                    continue messages;
                }
                if (msgSegment7.minIndex <= chatMessage23.getIndex() && chatMessage23.getIndex() <= msgSegment7.maxIndex) {
                    continue messages;
                }
            }
            String conversationId = chatMessage23.getConversationId();
            // No segment took the message, so it starts its own segment of one index, with the
            // same region at both ends and row id -1.
            arrayList3.add(new MsgSegment(chatMessage23.getIndex(), messageRegionId, -1, chatMessage23.getIndex(), messageRegionId, chatMessage23.getPrevIndex(), conversationId));
        }
        SortUtils.sort(arrayList3, new ComparatorWrapper(new ListOrderComparator(19), 3));

        // Merge neighbouring segments that overlap or touch
        ListIterator listIterator2 = arrayList3.listIterator();
        // Each pass reads a pair (msgSegment9, msgSegment10). After a merge the iterator is
        // stepped back, so the merged segment is paired with the one after it; otherwise the final
        // previous() makes msgSegment10 the first of the next pair.
        while (listIterator2.hasNext()) {
            MsgSegment msgSegment9 = (MsgSegment) listIterator2.next();
            if (!listIterator2.hasNext()) {
                break;
            }
            MsgSegment msgSegment10 = (MsgSegment) listIterator2.next();
            long l = msgSegment10.maxIndex;
            long l1 = msgSegment9.maxIndex;
            if (l >= l1) {
                if (msgSegment10.minIndex <= msgSegment9.minIndex && msgSegment10.maxRegionId == msgSegment9.maxRegionId
                        && msgSegment10.minRegionId == msgSegment9.minRegionId) {
                    // remove() drops msgSegment10, previous() returns msgSegment9 and set()
                    // replaces it, so the containing segment takes its place.
                    listIterator2.remove();

                    listIterator2.previous();

                    listIterator2.set(msgSegment10);
                    continue;
                }
                // An overlap such as 10..20 followed by 15..30 yields 10..30, with msgSegment9's
                // start region and prevIndex, msgSegment10's end region, row id -1 and the str
                // conversation id.
                if (l > l1 && msgSegment10.minIndex <= l1 && msgSegment10.minRegionId == msgSegment9.maxRegionId) {
                    MsgSegment merged = new MsgSegment(msgSegment9.minIndex, msgSegment9.minRegionId, -1, msgSegment10.maxIndex, msgSegment10.maxRegionId, msgSegment9.prevIndex, str);
                    listIterator2.remove();

                    listIterator2.previous();

                    listIterator2.set(merged);
                    continue;
                }
            }
            // Adjacency also merges: 10..20 followed by 21..25 whose prevIndex is 20 gives 10..25.
            if (msgSegment10.prevIndex == l1 && msgSegment10.minRegionId == msgSegment9.maxRegionId) {
                MsgSegment merged = new MsgSegment(msgSegment9.minIndex, msgSegment9.minRegionId, -1, msgSegment10.maxIndex, msgSegment10.maxRegionId, msgSegment9.prevIndex, str);
                listIterator2.remove();

                listIterator2.previous();

                listIterator2.set(merged);
                continue;
            }
            // Here msgSegment10 lies inside msgSegment9 with the same regions, so it is dropped
            // and msgSegment9 is paired again with the next segment.
            if (msgSegment10.minIndex >= msgSegment9.minIndex && l <= l1 && msgSegment10.maxRegionId == msgSegment9.maxRegionId
                    && msgSegment10.minRegionId == msgSegment9.minRegionId) {
                listIterator2.remove();

                listIterator2.previous();

                MessageLogger.log(messageLogger, "SegmentMerger",
                        "buildMergeAndSaveSegments found edge case for segments " + msgSegment9 + " " + msgSegment10, 4);
                continue;
            }
            listIterator2.previous();
        }
        SortUtils.sort(arrayList3, new ComparatorWrapper(new ListOrderComparator(20), 4));

        // Segments with min above max are logged but kept in the returned list.
        for (MsgSegment segment : (ArrayList<MsgSegment>) arrayList3) {
            if (segment.minIndex > segment.maxIndex) {
                messageLogger.logWithThrowable("SegmentMerger", "buildMergeAndSaveSegments error, min > max, " + segment, null);
            }
        }

        return arrayList3;
    }
}
