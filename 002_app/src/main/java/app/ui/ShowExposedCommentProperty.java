/*
 * Singleton property reference to ExposedEvent2's showExposedComment event. get reads that field
 * from the given object and throws ClassCastException for anything that is not an ExposedEvent2.
 */
package app.ui;

public final class ShowExposedCommentProperty extends PropertyReference {
    public static final ShowExposedCommentProperty INSTANCE = new ShowExposedCommentProperty();

    public ShowExposedCommentProperty() {
        super(ExposedEvent2.class, "showExposedComment", "getShowExposedComment()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ExposedEvent2) obj).showExposedComment;
    }
}
