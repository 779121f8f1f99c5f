/*
 * Lazily creates a single shared UcpDataRepository in its static instance field.
 */
package app.ui;

public final class PdpDataRepositoryProvider {
    public final UcpDataRepository getRepository() {
        UcpDataRepository instance;
        // The unlocked read is the fast path once the repository exists; the check is repeated
        // under the lock so that two racing callers do not both build one.
        if ((instance = UcpDataRepository.instance) == null) {
            synchronized (this) {
                instance = UcpDataRepository.instance;
                if (instance == null) {
                    // Wires the repository from new product, shop catalog, review and assembler
                    // parts plus the shared RecommendRepository.
                    instance = new UcpDataRepository(new UcpProductRepository(), new AcpProductRepository(0), new AcShopCatalogRepository(), new ReviewRepository(), RecommendRepository.Companion.getRecommendRepository(), new PdpAssemblerImpl());
                    UcpDataRepository.instance = instance;
                }
            }
        }
        return instance;
    }
}
