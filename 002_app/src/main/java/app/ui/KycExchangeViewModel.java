/*
 * Runs the KYC precheck that comes before a coin exchange. preload stores the coin amount, scene
 * and source, then subscribes to checkKyc with consumers that only trace and ignore the value.
 * checkKyc returns an immediate default result when either setting skips the precheck. It reuses
 * cachedResult when one is present, and otherwise calls the exchange API with a 15-second timeout.
 */
package app.ui;

import Y.PurchaseResultMapper;

import com.bytedance.android.live.wallet.data.api.IExchangeApi;
import com.bytedance.android.livesdk.livesetting.wallet.LiveWalletFallbackSetting;
import com.bytedance.android.livesdk.livesetting.wallet.LiveWalletSkipExchangeKycPrecheckSetting;

import java.util.concurrent.TimeUnit;

public final class KycExchangeViewModel implements ComponentBase3 {
    public KycPrecheckResult cachedResult;
    public int coinAmount;
    public int scene;
    public int source;

    public final Observable2<KycPrecheckResult> checkKyc() {
        // The skip setting or the exchange fallback returns before any network call. The default
        // result has allowed set to false and a null error.
        if (LiveWalletSkipExchangeKycPrecheckSetting.INSTANCE.getValue() || LiveWalletFallbackSetting.INSTANCE.getExchangeKycFallback()) {
            return Observable2.just(new KycPrecheckResult());
        }
        KycPrecheckResult kycPrecheckResult = this.cachedResult;
        // A cached result is returned with allowed set to true, which changes the cached object
        // itself.
        if (kycPrecheckResult != null) {
            kycPrecheckResult.allowed = true;
            Observable2 just = Observable2.just(kycPrecheckResult);
            return just;
        }
        Object serviceNullable = ApiServiceProvider.getServiceNullable(IExchangeApi.class);
        Observable2 doOnSuccess = ((IExchangeApi) serviceNullable).checkExchangeKyc(this.coinAmount, this.scene).timeout(15L, TimeUnit.SECONDS).doOnSuccess(new PurchaseResultMapper(this, 4));
        // An error, including a timeout, is turned into a value by the second mapper instead of
        // ending the stream.
        Observable2 onErrorReturn = doOnSuccess.onErrorReturn(new PurchaseResultMapper(this, 5));
        return onErrorReturn;
    }

    public final void preload(int i, int i2, int i3) {
        this.coinAmount = i;
        // The second argument is the source and the third is the scene, not the order in which
        // they are stored.
        this.scene = i3;
        this.source = i2;
        checkKyc().subscribeWith(new ResponseMapper()).subscribe(KycPreloadSuccess.instance, KycPreloadError.instance);
    }
}
