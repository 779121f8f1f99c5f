/*
 * Runs once the entry state is known and opens the product detail page. When a product pack is
 * already present, it copies the pack's chain key into the entry params if they lack one, notifies
 * the SKU request launcher, opens the page with the pack and logs a prefetch step. Otherwise it
 * subscribes to the product observable with success, error and completion handlers. It also opens
 * the page at once, without a product, when pre-params, a cached product pair or a cached PDP
 * entry exist. It returns Unit.
 */
package app.ui;

import Y.AfS0S0500100_16_I1;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.starter.IPdpStarter;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PdpEnterInvoker extends LambdaBase implements Function0 {
    public final PdpEnterState enterState;
    public final IPdpStarter.PdpEnterParam param;
    public final PdpLauncher launcher;
    public final HostActivity hostActivity;
    public final long startTime;

    public PdpEnterInvoker(PdpEnterState pdpEnterState, IPdpStarter.PdpEnterParam pdpEnterParam, PdpLauncher pdpLauncher, HostActivity hostActivity, long startTime) {
        super(0);
        this.enterState = pdpEnterState;
        this.param = pdpEnterParam;
        this.launcher = pdpLauncher;
        this.hostActivity = hostActivity;
        this.startTime = startTime;
    }

    @Override
    public final Object invoke() {
        // A non-null productPack selects the direct path; null means the product must still arrive
        // through productObservable.
        ProductPackStruct product = this.enterState.productPack;
        if (product != null) {
            // The chain key is filled only when the params have none, so a value the caller set
            // wins; e.g. an empty param key and a pack key "abc" set both the report map entry and
            // the param to "abc".
            if (TextUtils.isEmpty(this.param.chainKey)) {
                String chainKey = product.chainKey;
                if (chainKey != null && chainKey.length() > 0) {
                    Map<String, Object> map = this.param.visitReportParams;
                    // The visit report map may be null, in which case only the param's chain key
                    // is updated.
                    if (map != null) {
                        map.put("chain_key", product.chainKey);
                    }
                    this.param.setChainKey(product.chainKey);
                }
            }
            PdpServiceLocator.defaultServices.getClass();
            SkuRequestLauncher skuLauncher = SkuRequestLauncher.instance;
            SkuRequestLauncher.onPdpOpen(this.enterState.prefetchKey);
            PdpLauncher pdpLauncher = this.launcher;
            HostActivity activity = this.hostActivity;
            IPdpStarter.PdpEnterParam enterParam = this.param;
            long time = this.startTime;
            int sceneType = this.enterState.sceneType;
            pdpLauncher.getClass();
            PdpLauncher.openPdp(activity, enterParam, product, time, sceneType, 0);
            PdpPrefetchTracer.trackStep("open 1", this.param.trackParams);
        } else {
            // Starts false and is handed to both subscriber callbacks, so they can read whether
            // the page was opened early.
            BooleanRef realPdpJump = new BooleanRef();
            PdpLauncher pdpLauncher2 = this.launcher;
            String productId = this.param.getProductId();
            pdpLauncher2.getClass();
            CoroutineScope2 scope = ProductPairLoader.scope;
            // A cached product pair for this product id counts as enough data to open the page
            // early.
            boolean hasCachedProduct = ProductPairLoader.getCachedPair(productId) != null;
            String pdpCacheKey = this.param.pdpCacheKey;
            boolean hasPdpCache = false;
            if (pdpCacheKey != null && StringUtils4.isCached(pdpCacheKey)) hasPdpCache = true;
            // Any one of three signals sets realPdpJump: non-empty pre-params, a cached PDP entry
            // or a cached product pair.
            if (!this.param.pdpPreParam.isEmpty()) {
                realPdpJump.element = true;
            }
            if (hasPdpCache || hasCachedProduct) {
                realPdpJump.element = true;
            }
            PdpLauncher pdpLauncher3 = this.launcher;
            PdpEnterState pdpEnterState = this.enterState;
            Observable observable = pdpEnterState.productObservable;
            IPdpStarter.PdpEnterParam enterParam2 = this.param;
            HostActivity activity2 = this.hostActivity;
            long time2 = this.startTime;
            // The subscription is stored on the launcher; the completion task exits the launch
            // scene and clears this field again.
            pdpLauncher3.prefetchDisposable = (Disposable3) observable.subscribe(
                    new AfS0S0500100_16_I1(time2, activity2, pdpEnterState, enterParam2, pdpLauncher3, realPdpJump, 0),
                    new AfS0S0500100_16_I1(time2, activity2, pdpEnterState, enterParam2, pdpLauncher3, realPdpJump, 1),
                    new PdpExitSceneTask(pdpLauncher3));
            // Open the page at once when preloaded or cached data is available
            if (realPdpJump.element) {
                PdpLauncher pdpLauncher4 = this.launcher;
                HostActivity activity3 = this.hostActivity;
                IPdpStarter.PdpEnterParam enterParam3 = this.param;
                long time3 = this.startTime;
                int sceneType = this.enterState.sceneType;
                pdpLauncher4.getClass();
                // The product is passed as null because the pack has not arrived yet; the
                // subscription is already in place.
                PdpLauncher.openPdp(activity3, enterParam3, null, time3, sceneType, 0);
            }
        }
        return Unit.INSTANCE;
    }
}
