/*
 * Appends a learn-more separator message of type 4087 to the end of a chat message list when
 * ShouldShowLearnMore approves it for the latest message's conversation. It also supplies the
 * cell, renderer and converter that display the separator. Before appending, it records in
 * onboarding preferences that the global learn-more flag is now false and that this conversation
 * has shown it. A later pass over a list that already holds the separator leaves that list as it
 * is.
 */
package app.ui;

import com.bytedance.ies.powerlist.PowerCell;
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.FakeMessage;
import com.ss.android.ugc.tools.aichateditor.chatpage.messages.cell.learnmore.AIChatEditorLearnMoreCell;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LearnMoreInterceptor implements ChatMessageRepository<InterceptOrder, LearnMoreItem> {
    public Boolean learnMoreShown;
    public final MessageRenderer cellOptions = new MessageRenderer(new LearnMoreRenderer());
    public final Class<? extends PowerCell<LearnMoreItem>> cellClass = AIChatEditorLearnMoreCell.class;
    public final MessageFactory2<LearnMoreItem> converter = LearnMoreCellConverter.INSTANCE;

    @Override
    public final MessageInterceptorAdapter convert() {
        return new MessageInterceptorAdapter(this);
    }

    @Override
    public final InterceptOrder getInterceptOrdering() {
        return InterceptOrder.LEARN_MORE_SEPARATOR;
    }

    @Override
    public final MessageFactory2<LearnMoreItem> getConverter() {
        return this.converter;
    }

    @Override
    public final MessageRenderer getCellOptions() {
        return this.cellOptions;
    }

    @Override
    public final Class<? extends PowerCell<LearnMoreItem>> getWithCell() {
        return this.cellClass;
    }

    public final List<AigcProtocol> intercept(List<AigcProtocol> list) {
        ShouldShowLearnMore shouldShowLearnMore = new ShouldShowLearnMore(this);
        ArrayList<AigcProtocol> items = (ArrayList<AigcProtocol>) list;

        if (items.isEmpty()) {
            return EmptyList.INSTANCE;
        }

        // A list that already holds the learn-more separator is left untouched.
        if (!items.isEmpty()) {
            Iterator iterator = items.iterator();
            while (iterator.hasNext()) {
                if (((AigcProtocol) iterator.next()).getMsgType() == 4087) {
                    return list;
                }
            }
        }

        // The last message supplies the conversation, time and ordering values, so the separator
        // sorts next to it.
        ChatMessage2 messageMeta = ((AigcProtocol) ListUtils3.last(list)).message;
        String conversationId = messageMeta.getConversationId();
        // The lookup and the per-conversation preference key use "" for a missing id, while the
        // uuid and conversation id of the separator below take the raw value.
        if (conversationId == null) {
            conversationId = "";
        }

        boolean shouldShowResult = (Boolean) shouldShowLearnMore.invoke(conversationId);
        if (shouldShowResult) {
            // Each key is the storage prefix followed by a fixed name; the per-conversation key
            // also appends the id, for example prefix +
            // "aichateditor_onboarding_learn_more_conversation_" + "c1".
            OnboardingPrefs.getStorage().storeBoolean(
                    StringBuilderUtils.release(StringBuilderUtils.obtain()
                            .append(OnboardingPrefs.getKeyPrefix())
                            .append("aichateditor_onboarding_learn_more_show")), false);

            OnboardingPrefs.getStorage().storeBoolean(
                    StringBuilderUtils.release(StringBuilderUtils.obtain()
                            .append(OnboardingPrefs.getKeyPrefix())
                            .append("aichateditor_onboarding_learn_more_conversation_")
                            .append(conversationId)), true);

            // The capacity is one more than the input, leaving room for the appended separator;
            // the input list itself is not modified.
            int itemsSize = items.size() + 1;
            MutableEffectList arrayList = new MutableEffectList(itemsSize);
            arrayList.addAll(list);

            MessageBuilder builder = new FakeMessage.Builder();
            // Type 4087 is what the scan above looks for, and DateSeparatorInterceptor adds no
            // date separator after an item of this type.
            builder.msgType(4087);
            ChatMessage2 separatorMessage = builder.build();

            separatorMessage.setUuid(StringBuilderUtils.release(StringBuilderUtils.obtain()
                    .append("learn_more_separator_")
                    .append(messageMeta.getConversationId())));
            separatorMessage.setCreatedAt(messageMeta.getCreatedAt());
            separatorMessage.setIndex(messageMeta.getIndex());
            separatorMessage.setOrderIndex(messageMeta.getOrderIndex());
            separatorMessage.setConversationId(messageMeta.getConversationId());
            arrayList.add(new AigcProtocol(separatorMessage));

            return ListFactory.build(arrayList);
        }

        return list;
    }
}
