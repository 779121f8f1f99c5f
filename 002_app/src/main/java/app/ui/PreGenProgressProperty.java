/*
 * Singleton property reference for SearchHelpPostCardState.preGenProgress; get boxes the int field
 * into an Integer for the Object return.
 */
package app.ui;

public final class PreGenProgressProperty extends PropertyRef {
    public static final PreGenProgressProperty INSTANCE = new PreGenProgressProperty();

    public PreGenProgressProperty() {
        super(SearchHelpPostCardState.class, "preGenProgress", "getPreGenProgress()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Integer.valueOf(((SearchHelpPostCardState) obj).preGenProgress);
    }
}
