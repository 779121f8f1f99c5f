/*
 * Wraps a learn-more message and its item key into a LearnMoreItem for the list cell.
 */
package app.ui;

public final class LearnMoreCellConverter<T extends ListItem2> implements MessageFactory2 {
    public static final LearnMoreCellConverter INSTANCE = new LearnMoreCellConverter();

    public final ListItem2 convert(AigcProtocol chatMessageUi) {
        return new LearnMoreItem(chatMessageUi.message, chatMessageUi.getItemKey());
    }
}
