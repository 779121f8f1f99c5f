/*
 * Sets up DataRepository at most once: it stores the dependency and logs a repository_Init entry.
 */
package app.ui;

import org.json.JSONObject;

/**
 * Initializes the data repository once with the given dependency.
 */
public final class RepositoryInitializer {

    public static void initRepository(RepositoryDependency dependency) {
        try {
            // Only the first caller wins the compare-and-set. Later calls do nothing, even if they
            // pass a different dependency.
            if (DataRepository.initialized.compareAndSet(false, true)) {
                DataRepository.dependency = dependency;
                RepositoryLogger logger = DataRepository.logger;
                // Locking on the shared logger keeps this entry from interleaving with other
                // writers that lock the same object.
                synchronized (logger) {
                    logger.log("repository_Init", new JSONObject().put("init", true));
                }
                int logLevel = LogConfig.level;
                RepositoryExtension extension = RepositoryDefaults.extension;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
