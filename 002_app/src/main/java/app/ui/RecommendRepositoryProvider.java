/*
 * Lazily creates the single shared RecommendRepository, backed by a RecommendApiDataSource.
 */
package app.ui;

public final class RecommendRepositoryProvider {
    public final RecommendRepository getRecommendRepository() {
        RecommendRepository instance;
        // The unlocked check skips locking once the instance exists; the second check under the
        // lock keeps racing callers from building two repositories.
        if ((instance = RecommendRepository.instance) == null) {
            synchronized (this) {
                instance = RecommendRepository.instance;
                if (instance == null) {
                    instance = new RecommendRepository(new RecommendApiDataSource());
                    RecommendRepository.instance = instance;
                }
            }
        }
        return instance;
    }
}
