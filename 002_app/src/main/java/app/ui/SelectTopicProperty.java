/*
 * Singleton reference to the selectTopic event of TopicViewModel; get casts the receiver to
 * TopicViewModel and hands back the field.
 */
package app.ui;

public final class SelectTopicProperty extends PropertyReference {
    public static final SelectTopicProperty INSTANCE = new SelectTopicProperty();

    public SelectTopicProperty() {
        super(TopicViewModel.class, "selectTopic", "getSelectTopic()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((TopicViewModel) obj).selectTopic;
    }
}
