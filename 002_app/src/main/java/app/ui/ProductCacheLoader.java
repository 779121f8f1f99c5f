/*
 * Supplies recharge products to an emitter on subscribe. When the panel refactor setting is on, it
 * launches ProductSuspendTask on the service's scope and hands it the emitter. Otherwise it
 * fetches packages synchronously, emits that single result and completes. The full-package flag is
 * read again on each subscribe, and both branches sit inside one trace section.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.wallet.LiveRechargePanelRefactorSetting;
import com.bytedance.android.livesdk.livesetting.wallet.LiveWalletDisableFetchFullPackagePreloadSetting;

public final class ProductCacheLoader<T> implements TouchPointObservable {
    public final RechargeServiceImpl service;
    public final int type;
    public final long minValue;
    public final long maxValue;
    public final CacheUsable policy;
    public final boolean fetchFull;

    public ProductCacheLoader(RechargeServiceImpl service, int type, long minValue, long maxValue, CachePolicy policy, boolean fetchFull) {
        this.service = service;
        this.type = type;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.policy = policy;
        this.fetchFull = fetchFull;
    }

    @Override
    public void subscribe(ValueEmitter emitter) {
        String lx = "RechargeService@2914.loadProductCache$1";
        TraceLogger.begin(lx);
        // Full packages are requested unless the full-package preload disable setting is on.
        boolean isFullPackage = !LiveWalletDisableFetchFullPackagePreloadSetting.INSTANCE.getValue();
        if (LiveRechargePanelRefactorSetting.INSTANCE.getValue()) {
            // In this branch emitting and completing are left to ProductSuspendTask, which
            // receives the emitter.
            CoroutineLauncher.launch(service.scope,
                    new ProductSuspendTask(
                            service,
                            type,
                            policy,
                            minValue,
                            maxValue,
                            isFullPackage,
                            fetchFull,
                            emitter,
                            null
                    ));
        } else {
            LoadLatencyTracker tracker = new LoadLatencyTracker();
            RechargeLoadMonitor.INSTANCE.onLoadStart();
            Object fetchResult = service.fetchPackagesInternal(type, minValue, maxValue, policy, isFullPackage, null, fetchFull, FirstRechargeCampaign.INSTANCE.getCampaignInfo(type, 0), tracker);
            // The synchronous path emits exactly one value, whatever fetchPackagesInternal
            // returns, and then completes.
            emitter.onNext(fetchResult);
            emitter.onComplete();
        }
        TraceLogger.end(lx);
    }
}
