/*
 * Property reference to CommentCopier's multipleChoice. get reads the field directly from the
 * given object, which must be a CommentCopier.
 */
package app.ui;

public final class MultipleChoiceProperty extends PropertyReference {
    public static final MultipleChoiceProperty INSTANCE = new MultipleChoiceProperty();

    public MultipleChoiceProperty() {
        super(CommentCopier.class, "multipleChoice", "getMultipleChoice()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CommentCopier) obj).multipleChoice;
    }
}
