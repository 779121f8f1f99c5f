/*
 * Hands out one shared SearchConfig, creating a default instance on the first call that finds the
 * volatile field null.
 */
package app.ui;

public final class DefaultConfigProvider4 {
    public static volatile SearchConfig instance;

    public static SearchConfig getInstance() {
        SearchConfig config = instance;
        if (config == null) {
            // Created lazily on first access
            config = new SearchConfig(null, null, null, 63);
            instance = config;
        }
        return instance;
    }
}
