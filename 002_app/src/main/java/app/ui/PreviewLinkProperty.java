/*
 * Singleton reference to BulletinInputState.previewLink, a String according to the getter
 * signature.
 */
package app.ui;

/**
 * Property reference to {@code previewLink} of {@link BulletinInputState}.
 */
public final class PreviewLinkProperty extends PropertyReference {
    public static final PreviewLinkProperty INSTANCE = new PreviewLinkProperty();

    public PreviewLinkProperty() {
        super(BulletinInputState.class, "previewLink", "getPreviewLink()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object args) {
        // The cast rejects other receivers with ClassCastException; a null link is returned as
        // null.
        return ((BulletinInputState) args).previewLink;
    }
}
