/*
 * Declares the operations of a product store used for recharge. These cover loading products
 * through jobs, direct fetches, preloads and cache reads, most taking a scene and some a
 * CacheUsable. It also covers reporting payments, applying ABS status, and setting currency,
 * diamonds and flags.
 */
package app.ui;

import com.bytedance.android.live.wallet.model.recharge.RecommendStrategyParam;
import com.bytedance.android.livesdk.wallet.Diamond;

import java.util.List;

import alrelin.api.wallet.tiktok.GetABSStatusResponse;

public interface ProductStoreGateway {
    void applyAbsStatus(GetABSStatusResponse.ABSData absData);

    ProductLoadJob createProductObservable(int scene, long promotionId, long startTime, RecommendStrategyParam strategyParam, CacheUsable bypassCache, int requestType, PanelStateController priorityHint, boolean nextRequest);

    CustomUrlSource fetchProduct(int scene, CacheUsable bypassCache, String pkg, ProductSource customUrl, String fullPkg);

    String getStoreDescription();

    String getTag();

    int getStoreType();

    boolean isLoading();

    boolean isReady();

    void onStoreChanged(String storeName);

    void preloadProducts(int scene, ProductSource customUrl, String fullPkg);

    void reportPayment(boolean success, String errorCode, int amount, String currency, int status, String fullPkg, String storeName, String additionalInfo);

    void requestProducts(int scene, long promotionId, long startTime, CachePolicy cachePolicy, boolean nextLoading);

    void setCurrency(String currency);

    void setDiamonds(List<? extends Diamond> diamonds);

    void setFullPackageEnabled(boolean enabled);

    void setPreloadFlag(Boolean preReq);

    CustomUrlSource resolveCustomUrl(int scene, ProductSource customUrl, String fullPkg);

    void loadCachedProduct(CacheUsable bypassCache, int scene, CustomUrlSource customUrl, String pkg, int amount);

    void clearProductCache();
}
