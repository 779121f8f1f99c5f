package app.ui;

/**
 * Search event named "search_result_show" that applies its default fields when constructed.
 */
public final class SearchResultShowEvent extends SearchEventBase<SearchResultShowEvent> {
    public static final int defaultValue = 0;

    public SearchResultShowEvent(SearchParams params) {
        super("search_result_show", params);
        initDefaults();
    }
}
