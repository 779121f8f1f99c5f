/*
 * Singleton reference to the topicBoards event of TopicViewModel; get casts the receiver to
 * TopicViewModel and returns the field.
 */
package app.ui;

public final class TopicBoardsProperty extends PropertyReference {
    public static final TopicBoardsProperty INSTANCE = new TopicBoardsProperty();

    public TopicBoardsProperty() {
        super(TopicViewModel.class, "topicBoards", "getTopicBoards()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((TopicViewModel) obj).topicBoards;
    }
}
