/*
 * Property reference to CommentCopier's durationSeconds. get reads the field directly from the
 * given object, which must be a CommentCopier.
 */
package app.ui;

public final class DurationSecondsProperty extends PropertyReference {
    public static final DurationSecondsProperty INSTANCE = new DurationSecondsProperty();

    public DurationSecondsProperty() {
        super(CommentCopier.class, "durationSeconds", "getDurationSeconds()J", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CommentCopier) obj).durationSeconds;
    }
}
