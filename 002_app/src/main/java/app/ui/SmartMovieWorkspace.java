/*
 * Bundles the template state, config, retry count and fetch flag for a session. On construction it
 * makes sure the config's cache and resource directories exist.
 */
package app.ui;

public final class SmartMovieWorkspace {
    public final TemplateStateHolder templateState;
    public final SmartMovieConfig config;
    public final int retryCount;
    public final boolean needFetch;

    public SmartMovieWorkspace(TemplateStateHolder templateState, SmartMovieConfig config, int retryCount, boolean needFetch) {
        this.templateState = templateState;
        this.config = config;
        this.retryCount = retryCount;
        this.needFetch = needFetch;
        String cacheDir = config.cacheDir;
        // Each directory, with any missing parents, is created only when it does not already
        // exist. An existing directory is left as it is.
        if (!new LocalFile(cacheDir).exists()) {
            new LocalFile(cacheDir).mkdirs();
        }
        String resDir = config.resourceDir;
        if (!new LocalFile(resDir).exists()) {
            new LocalFile(resDir).mkdirs();
        }
    }
}
