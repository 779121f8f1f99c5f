package app.ui;

/**
 * Decides whether a conversation shows its read status: only while the treatment
 * flag is on, and only for the supported conversation kinds.
 */
public final class ReadReceiptGate {

    /** Lazily resolved treatment flag, see {@link ReadStatusTreatmentResolver}. */
    public static final LazyValue enabled = LazyFactory.lazy(new ReadStatusTreatmentResolver());

    /**
     * The flag is checked before the null test, so the treatment is resolved even for a null
     * conversation. Any other kind of conversation returns false.
     */
    public static boolean isEligible(Conversation conversation) {
        boolean enabledValue = (Boolean) enabled.getValue();
        if (!enabledValue) {
            return false;
        }
        if (conversation == null) {
            return false;
        }
        return ConversationHelper.isSingleChat(conversation)
                || ConversationHelper.isGroupChat(conversation)
                || ConversationHelper.isBotConversation(conversation);
    }
}
