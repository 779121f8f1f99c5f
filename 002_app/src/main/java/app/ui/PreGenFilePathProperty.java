/*
 * Singleton property reference for SearchHelpPostCardState.preGenFilePath; get casts the receiver
 * and returns the String field.
 */
package app.ui;

public final class PreGenFilePathProperty extends PropertyRef {
    public static final PreGenFilePathProperty INSTANCE = new PreGenFilePathProperty();

    public PreGenFilePathProperty() {
        super(SearchHelpPostCardState.class, "preGenFilePath", "getPreGenFilePath()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SearchHelpPostCardState) obj).preGenFilePath;
    }
}
