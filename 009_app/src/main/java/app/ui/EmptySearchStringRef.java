/*
 * Singleton property reference reading the boolean emptySearchString flag from a SearchViewState.
 */
package app.ui;

public final class EmptySearchStringRef extends PropertyReference {
    public static final EmptySearchStringRef INSTANCE = new EmptySearchStringRef();

    public final Object get(Object obj) {
        return ((SearchViewState) obj).emptySearchString;
    }

    public EmptySearchStringRef() {
        super(SearchViewState.class, "emptySearchString", "getEmptySearchString()Z", 0);
    }
}
