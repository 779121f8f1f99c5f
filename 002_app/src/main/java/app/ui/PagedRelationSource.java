package app.ui;

/**
 * Data source for paginated relationship data
 *
 * @param <C> The type of cursor/token used for pagination
 * @param <R> The type of page data that implements RelationPage
 */
public interface PagedRelationSource<C, R extends RelationPage<C>> {

    /**
     * Fetches a page of relationship data starting from the given cursor
     *
     * @param cursor The pagination cursor/token to start from
     * @param continuation Continuation for suspending coroutine
     * @return The fetched page data
     */
    Object fetchPage(Object cursor, ContinuationImpl continuation);
}
