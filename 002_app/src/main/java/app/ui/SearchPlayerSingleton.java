package app.ui;

/** Shared singleton instance used by the search player callbacks. */
public final class SearchPlayerSingleton {
    /**
     * Created eagerly when the class loads and never replaced.
     */
    public static final SearchPlayerSingleton instance = new SearchPlayerSingleton();
}
