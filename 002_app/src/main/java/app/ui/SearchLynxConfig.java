/*
 * Static holder for the search fallback empty list and a LazyValue that wraps the white-list
 * supplier.
 */
package app.ui;

public final class SearchLynxConfig {
    public static final SearchLynxConfig instance = new SearchLynxConfig();
    public static final EmptyListValue emptyList = EmptyListValue.INSTANCE;
    public static final LazyValue whiteListLazy = LazyFactory.create(new SearchElementsWhiteListSupplier());
}
