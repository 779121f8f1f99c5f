/*
 * Singleton property reference that names AssemState2.markdownTextClickableEvent together with its
 * JVM getter signature.
 */
package app.ui;

/**
 * Property reference to {@code AssemState2.markdownTextClickableEvent}.
 */
public final class MarkdownEventProperty extends PropertyReference {

    public static final MarkdownEventProperty INSTANCE = new MarkdownEventProperty();

    public MarkdownEventProperty() {
        super(
                AssemState2.class,
                "markdownTextClickableEvent",
                "getMarkdownTextClickableEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;",
                0
        );
    }

    @Override
    public Object get(Object obj) {
        // Reads the field directly; anything other than an AssemState2 throws ClassCastException.
        return ((AssemState2) obj).markdownTextClickableEvent;
    }
}
