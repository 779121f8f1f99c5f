/*
 * Immutable purchase request settings: cache use, an int request type, where a custom URL comes
 * from, the URL itself and an int scene, all stored as given.
 */
package app.ui;

public final class PurchaseParams2 {
    public final CacheUsable cacheUsable;
    public final int requestType;
    public final CustomUrlSource urlSource;
    public final String customUrl;
    public final int scene;

    public PurchaseParams2(CacheUsable cacheUsable, int requestType, CustomUrlSource requestUrlSource, String customUrl, int scene) {
        this.cacheUsable = cacheUsable;
        this.requestType = requestType;
        this.urlSource = requestUrlSource;
        this.customUrl = customUrl;
        this.scene = scene;
    }
}
