/*
 * A one-argument callback that takes a nullable String and decides how a rewarded ad is shown or
 * loaded. If an AdContext exists but lacks the pending-show flag, the callback only sets a shared
 * value to false and stops. Otherwise it updates the MinisRewardedAdData held in adRef, asks the
 * CommerceWatcher to show or start, and then calls TrackerUtil.trackShow with scene and adUnit.
 * Case 0 checks "interstitial_pending_show" and resets InterstitialAdManager.initialized, while
 * case 1 checks "reward_pending_show" and resets InstanceRegistry.activeKeys. The rest of the two
 * bodies is the same.
 */
package kotlin.jvm.internal;

import X._02y2;
import app.ui.AdContext;
import app.ui.CommerceWatcher;
import app.ui.InstanceRegistry;
import app.ui.InterstitialAdManager;
import app.ui.LambdaBase;
import app.ui.NetworkChecker;
import app.ui.TrackerUtil;

import com.ss.android.ugc.aweme.minis.model.iaa.MinisRewardedAdData;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class RewardedAdShowCallback extends LambdaBase implements Function1 {
    /**
     * Only 0 and 1 select a body; any other value makes invoke return null with no side effects.
     */
    public final int caseIndex;
    public Object pendingFlags;
    public Object extraParams;
    public Object adRef;
    public Object trackParams;
    public Object showCallback;
    public Object loadParams;
    public String scene;
    public String adUnit;
    public boolean preferCached;

    /**
     * The AdContext is stored in pendingFlags and the _02y2 in adRef. The three maps are kept in
     * the order extraParams, trackParams, loadParams and are passed to start in that same order.
     */
    public RewardedAdShowCallback(AdContext adContext, _02y2 objectRef, CommerceWatcher commerceWatcher, boolean bl, HashMap hashMap, HashMap hashMap2, HashMap hashMap3, String string2, String string3, int n) {
        super(1);
        this.caseIndex = n;
        this.pendingFlags = adContext;
        this.adRef = objectRef;
        this.showCallback = commerceWatcher;
        this.preferCached = bl;
        this.extraParams = hashMap;
        this.trackParams = hashMap2;
        this.loadParams = hashMap3;
        this.scene = string2;
        this.adUnit = string3;
    }

    public static final Object invoke$0(RewardedAdShowCallback rewardedAdShowCallback, Object object) {
        // A non-null string is passed straight to show; null leads to either an empty-string show
        // or a fresh start.
        String string2 = (String)object;
        AdContext adContext = (AdContext)rewardedAdShowCallback.pendingFlags;
        // A null AdContext does not stop the flow: the early exit happens only when a context
        // exists and lacks the flag. For example, a context without the flag sets initialized to
        // false and skips both showing and tracking.
        if (adContext != null && !adContext.hasFlag("interstitial_pending_show")) {
            InterstitialAdManager.initialized.set(false);
        } else {
            // With a string, cacheKey on the ad data is cleared first and show is then called with
            // that string. A null watcher leaves only the data change.
            if (string2 != null) {
                ((MinisRewardedAdData)((_02y2)rewardedAdShowCallback.adRef).element).cacheKey = null;
                CommerceWatcher commerceWatcher = (CommerceWatcher)rewardedAdShowCallback.showCallback;
                if (commerceWatcher != null) {
                    commerceWatcher.show(true, string2);
                }
            } else {
                ((MinisRewardedAdData)((_02y2)rewardedAdShowCallback.adRef).element).adRequestTime = System.currentTimeMillis();
                // On this path adRequestTime has just been set to the current time. If
                // preferCached is true and the network is available, show is called with an empty
                // string; otherwise start is called with the three maps and a null last argument.
                if (rewardedAdShowCallback.preferCached && NetworkChecker.isAvailable()) {
                    CommerceWatcher commerceWatcher = (CommerceWatcher)rewardedAdShowCallback.showCallback;
                    if (commerceWatcher != null) {
                        commerceWatcher.show(true, "");
                    }
                } else {
                    CommerceWatcher commerceWatcher = (CommerceWatcher)rewardedAdShowCallback.showCallback;
                    if (commerceWatcher != null) {
                        commerceWatcher.start(true, (HashMap)rewardedAdShowCallback.extraParams, (HashMap)rewardedAdShowCallback.trackParams, (HashMap)rewardedAdShowCallback.loadParams, null);
                    }
                }
            }
            // Tracking runs on every path past the flag check, whether or not a watcher was
            // present.
            TrackerUtil.trackShow(rewardedAdShowCallback.scene, rewardedAdShowCallback.adUnit);
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$1(RewardedAdShowCallback rewardedAdShowCallback, Object object) {
        String string3 = (String)object;
        AdContext adContext = (AdContext)rewardedAdShowCallback.pendingFlags;
        // Same flow as case 0; only the flag name checked and the shared value reset differ.
        if (adContext != null && !adContext.hasFlag("reward_pending_show")) {
            InstanceRegistry.activeKeys.set(false);
        } else {
            if (string3 != null) {
                ((MinisRewardedAdData)((_02y2)rewardedAdShowCallback.adRef).element).cacheKey = null;
                CommerceWatcher commerceWatcher = (CommerceWatcher)rewardedAdShowCallback.showCallback;
                if (commerceWatcher != null) {
                    commerceWatcher.show(true, string3);
                }
            } else {
                ((MinisRewardedAdData)((_02y2)rewardedAdShowCallback.adRef).element).adRequestTime = System.currentTimeMillis();
                if (rewardedAdShowCallback.preferCached && NetworkChecker.isAvailable()) {
                    CommerceWatcher commerceWatcher = (CommerceWatcher)rewardedAdShowCallback.showCallback;
                    if (commerceWatcher != null) {
                        commerceWatcher.show(true, "");
                    }
                } else {
                    CommerceWatcher commerceWatcher = (CommerceWatcher)rewardedAdShowCallback.showCallback;
                    if (commerceWatcher != null) {
                        commerceWatcher.start(true, (HashMap)rewardedAdShowCallback.extraParams, (HashMap)rewardedAdShowCallback.trackParams, (HashMap)rewardedAdShowCallback.loadParams, null);
                    }
                }
            }
            TrackerUtil.trackShow(rewardedAdShowCallback.scene, rewardedAdShowCallback.adUnit);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.caseIndex) {
            case 0: {
                return invoke$0(this, object);
            }
            case 1: {
                return invoke$1(this, object);
            }
        }
        return null;
    }
}
