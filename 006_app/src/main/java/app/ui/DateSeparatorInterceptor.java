/*
 * Inserts date-separator messages into a chat message list and supplies the cell class, renderer
 * and converter that display them. intercept copies each message into a new list and, when the
 * time gap to the following entry is large enough, appends a synthetic message of type 4006 right
 * after it. The separator carries the formatted time in its local extras, and
 * DateSeparatorConverter later reads that text into a DateSeparatorItem.
 */
package app.ui;

import com.bytedance.ies.powerlist.PowerCell;
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.FakeMessage;
import com.ss.android.ugc.tools.aichateditor.chatpage.messages.cell.dateseparator.AIChatEditorDateSeparatorPowerCell;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

public final class DateSeparatorInterceptor implements ChatMessageRepository<InterceptOrder, DateSeparatorItem> {
    public final Class<? extends PowerCell<DateSeparatorItem>> cellClass = AIChatEditorDateSeparatorPowerCell.class;
    public final MessageRenderer cellOptions = new MessageRenderer(new DateSeparatorRenderer());
    public final MessageFactory2<DateSeparatorItem> converter = DateSeparatorConverter.INSTANCE;

    @Override
    public final MessageInterceptorAdapter convert() {
        return new MessageInterceptorAdapter(this);
    }

    @Override
    public final InterceptOrder getInterceptOrdering() {
        return InterceptOrder.DATE_SEPARATOR;
    }

    @Override
    public final MessageFactory2<DateSeparatorItem> getConverter() {
        return this.converter;
    }

    @Override
    public final MessageRenderer getCellOptions() {
        return this.cellOptions;
    }

    @Override
    public final Class<? extends PowerCell<DateSeparatorItem>> getWithCell() {
        return this.cellClass;
    }

    public final List<AigcProtocol> intercept(List<AigcProtocol> list) {
        DateSeparatorFormatter dateFormatter = new DateSeparatorFormatter();
        ArrayList<AigcProtocol> items = (ArrayList<AigcProtocol>) list;
        // An empty input returns the shared empty list rather than a new one.
        if (items.isEmpty()) {
            return EmptyList.INSTANCE;
        }
        ArrayList arrayList = new ArrayList();
        int index = 0;
        for (AigcProtocol item : items) {
            int itemIndex = index + 1;
            // This check stops the running index from wrapping negative after Integer.MAX_VALUE
            // items.
            if (index < 0) {
                ListUtils.throwIndexOverflow();
                throw null;
            }

            final AigcProtocol currentItem = item;
            ArrayList<AigcProtocol> results = arrayList;
            results.add(currentItem);
            ChatMessage2 currentMsg = currentItem.message;

            // Position index + 1 holds the entry that follows the current one, and index + 2 holds
            // the entry after that; getOrNull yields null past the end.
            final AigcProtocol previousItem = (AigcProtocol) ListUtils3.getOrNull(itemIndex, list);
            final AigcProtocol nextItem = (AigcProtocol) ListUtils3.getOrNull(index + 2, list);

            // A separator follows a message whose neighbour is at least five minutes apart;
            // a 4044 neighbour is skipped and the one after it is compared instead.
            boolean shouldAddSeparator = false;
            // Items of type 4087, which LearnMoreInterceptor appends, never get a separator, and
            // any other last item always gets one because nothing follows it. For example, a
            // current time of 1,000,000 ms and a follower at 650,000 ms differ by 350,000, which
            // is at least 300,000, so a separator is added; a gap of 200,000 adds none.
            if (currentItem.getMsgType() != 4087) {
                if (previousItem == null) {
                    shouldAddSeparator = true;
                } else if (previousItem.getMsgType() == 4044) {
                    shouldAddSeparator = nextItem == null
                            || currentItem.message.getCreatedAt() - nextItem.message.getCreatedAt() >= 300000L;
                } else {
                    shouldAddSeparator = currentItem.message.getCreatedAt() - previousItem.message.getCreatedAt() >= 300000L;
                }
            }

            if (shouldAddSeparator) {
                Object formattedDate = dateFormatter.invoke(Long.valueOf(currentMsg.getCreatedAt()));
                // When the formatter returns null the extras stay empty, and the converter then
                // reads a null timestamp text.
                Map localExt = formattedDate == null ? MapUtils2.emptyMap() : MapUtils.mapOf(new Pair("formatted-timestamp", formattedDate));

                MessageBuilder builder = new FakeMessage.Builder();
                builder.msgType(4006);
                builder.localExt(localExt);
                ChatMessage2 separatorMsg = builder.build();
                // The uuid is "date_separator_" followed by the creation time, and the time, index
                // and order fields copy the current message so the separator sorts with it.
                separatorMsg.setUuid(StringBuilderUtils.release(StringBuilderUtils.obtain().append("date_separator_").append(currentMsg.getCreatedAt())));
                separatorMsg.setCreatedAt(currentMsg.getCreatedAt());
                separatorMsg.setIndex(currentMsg.getIndex());
                separatorMsg.setOrderIndex(currentMsg.getOrderIndex());
                results.add(new AigcProtocol(separatorMsg));
            }
            index = itemIndex;
            arrayList = results;
        }
        return arrayList;
    }
}
