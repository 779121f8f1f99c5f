/*
 * Inserts synthetic date-separator messages into a chat message list and supplies the mapper,
 * renderer and cell class used to show them. intercept walks the list once and copies each message
 * into a new list. Where a separator is due, it appends a fake message of type 4006 right after
 * the one it follows, carrying the timestamp and, under the key "formatted-timestamp", its
 * formatted text. DateSeparatorMapper reads that same key back to build the holder data, so the
 * two must keep the key in step. convert wraps this definition in a MessageInterceptorAdapter.
 */
package app.ui;

import com.bytedance.ies.powerlist.PowerCell;
import com.ss.android.ugc.airemix.impl.chatpage.messages.cell.dateseparator.AIRemixDateSeparatorPowerCell;
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.FakeMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

public final class DateSeparatorDefinition implements ChatMessageRepository<InterceptOrder, AiRemixDateHolderData> {
    /**
     * Renderer built around a DateSeparatorCellRenderer, created once per definition instance.
     */
    public final MessageRenderer renderer = new MessageRenderer(new DateSeparatorCellRenderer());
    public final MessageFactory2<AiRemixDateHolderData> dataMapper = DateSeparatorMapper.INSTANCE;
    /**
     * Cell class that displays AiRemixDateHolderData, returned by getWithCell.
     */
    public final Class<? extends PowerCell<AiRemixDateHolderData>> cellClass = AIRemixDateSeparatorPowerCell.class;

    @Override
    public MessageFactory2<AiRemixDateHolderData> getDataMapper() { return dataMapper; }
    @Override
    public MessageRenderer getRenderer() { return renderer; }

    /**
     * Places this interceptor at the DATE_SEPARATOR position of InterceptOrder.
     */
    @Override
    public Enum getInterceptOrdering() {
        return InterceptOrder.DATE_SEPARATOR;
    }

    @Override
    public Class<? extends PowerCell<AiRemixDateHolderData>> getWithCell() {
        return cellClass;
    }

    public MessageInterceptorAdapter convert() {
        return new MessageInterceptorAdapter(this);
    }

    private static final long FIVE_MINUTES_MS = 300_000L;

    @Override
    public List<AigcProtocol> intercept(List<AigcProtocol> messages) {
        TimestampFormatter formatter = new TimestampFormatter();
        // The cast requires an ArrayList; any other List implementation throws ClassCastException
        // here. A fresh formatter is created on every call.
        ArrayList<AigcProtocol> list = (ArrayList<AigcProtocol>) messages;
        // An empty input returns the shared EmptyItemList instance rather than a new list.
        return list.isEmpty() ? EmptyItemList.INSTANCE : buildList(list, messages, formatter);
    }

    // Appends a date separator after each message whose successor is missing or more than five minutes apart.
    private List<AigcProtocol> buildList(List<AigcProtocol> input, List<AigcProtocol> reference, TimestampFormatter formatter) {
        ArrayList<AigcProtocol> result = new ArrayList<>();
        int i = 0;
        for (AigcProtocol msg : input) {
            int idx = i + 1;
            // Guards against the counter wrapping past Integer.MAX_VALUE to a negative value.
            if (i < 0) { ListUtils.throwIndexOverflow(); }
            AigcProtocol current = msg;
            result.add(current);
            ChatMessage2 chatMsg = current.chatMessage;
            long ts = chatMsg.getCreatedAt();
            // Index i is the current message, so the search below runs when the current message
            // has type 4080 and replaces its own createdAt with a neighbour's timestamp.
            AigcProtocol nextMsg = (AigcProtocol) ListUtils3.getOrNull(i, reference);
            if (nextMsg != null && nextMsg.getMessageType() == 4080) {
                // Borrow the timestamp of the nearest neighbour that has one, looking back before ahead.
                for (int offset = 1; (i - offset >= 0) || (i + offset < input.size()); offset++) {
                    AigcProtocol lookback = (AigcProtocol) ListUtils3.getOrNull(i - offset, reference);
                    Long tsFound = lookback != null ? TimestampExtractor.extract(lookback) : null;
                    if (tsFound == null) {
                        AigcProtocol lookahead = (AigcProtocol) ListUtils3.getOrNull(i + offset, reference);
                        // If neither side yields a timestamp, the loop moves to the next distance.
                        // Once both indices leave the list the loop ends, and ts keeps the
                        // message's own createdAt.
                        if (lookahead == null) continue;
                        tsFound = TimestampExtractor.extract(lookahead);
                        if (tsFound == null) continue;
                    }
                    ts = tsFound.longValue();
                    break;
                }
            }
            AigcProtocol nextInList = (AigcProtocol) ListUtils3.getOrNull(idx, reference);
            // The message after next is needed because a next message of type 4044 is skipped when
            // measuring the gap.
            AigcProtocol nextNext = (AigcProtocol) ListUtils3.getOrNull(i + 2, reference);
            // The rules apply in order. No next message means a separator, and a next message of
            // type 4080 means none. Otherwise the gap is ts minus the compared message's
            // createdAt. Example: a ts of 1,000,000 and a next createdAt of 650,000 give 350,000,
            // which is at least 300,000, so a separator follows. A next message newer than ts
            // gives a negative gap and no separator.
            boolean needSeparator = (nextInList == null)
                    || ((nextInList.getMessageType() != 4080)
                        && ((nextInList.getMessageType() == 4044)
                            ? (nextNext == null || ts - nextNext.chatMessage.getCreatedAt() >= FIVE_MINUTES_MS)
                            : (ts - nextInList.chatMessage.getCreatedAt() >= FIVE_MINUTES_MS)));
            if (needSeparator) {
                // When the formatter returns null the separator gets an empty local extension map,
                // so the key is absent.
                Object formattedTime = formatter.invoke(Long.valueOf(ts));
                Map<String, Object> localExt = formattedTime != null
                        ? MapUtils.ofPair(new Pair<String, Object>("formatted-timestamp", formattedTime))
                        : MapUtils2.emptyMap();
                FakeMessage.Builder builder = new FakeMessage.Builder();
                builder.msgType(4006);
                builder.localExt(localExt);
                ChatMessage2 fakeMsg = builder.build();
                // The uuid is date_separator_ followed by ts, so two separators with the same
                // timestamp share a uuid.
                fakeMsg.setUuid(StringBuilderUtils.toStringValue(StringBuilderUtils.create().append("date_separator_").append(ts)));
                fakeMsg.setCreatedAt(ts);
                fakeMsg.setIndex(chatMsg.getIndex());
                fakeMsg.setOrderIndex(chatMsg.getOrderIndex());
                result.add(new AigcProtocol(fakeMsg));
            }
            i = idx;
        }
        return result;
    }
}
