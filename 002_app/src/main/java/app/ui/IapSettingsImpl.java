/*
 * Implements IapSettings by reading each value once and reusing it afterwards. All getters but
 * getRedirectionUrls choose one of two paths from the lazy init mode captured at construction.
 * When the mode is negative, the value comes from a LazyValue built around the matching lambda
 * class. Otherwise a nullable field is checked, filled on the first call from the config cache or
 * a live setting, and returned after that. Config-cache reads always call ensureLoaded before
 * touching data.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.android.livesdk.livesetting.wallet.LiveIAPGoogleAutoServiceReconnectionNewSdkSetting;
import com.bytedance.android.livesdk.livesetting.wallet.LiveIAPRedirectionUrlSetting;
import com.bytedance.android.livesdk.livesetting.wallet.LiveIAPRefactorErrorHandling;
import com.bytedance.android.livesdk.livesetting.wallet.LiveIAPRefactorPaymentRestoreSetting;
import com.bytedance.android.livesdk.livesetting.wallet.LiveIapWalletRefactorSetting;
import com.bytedance.android.livesdk.livesetting.wallet.LiveMoneyPlatformFeedbackLinkMapping;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class IapSettingsImpl implements IapSettings {
    /**
     * Cache fields for the path taken when flags is not negative; null means the source has not
     * been read yet.
     */
    public Long cachedActivityDelay;
    public Set cachedBizTrackWhiteList;
    public Map cachedFeedbackLink;
    public Boolean cachedWalletRefactor;
    public Boolean errorHandlingRefactored;
    public Boolean googleAutoReconnectEnabled;
    public Map iapFeatKeyMapping;
    public String apiHost;
    public Map channelErrorMapping;
    public Map countrySwitchMapping;
    public Boolean paymentRestoreEnabled;
    /**
     * Read once per instance, so each object stays on the lazy path or the field path for its
     * whole life.
     */
    public final int flags = FeatureFlags52.lazyInitMode;
    /**
     * Each holder wraps a lambda that reads the same source, in the same way, as the matching
     * field branch below, so both paths yield the same value; every holder is null unless flags is
     * negative.
     */
    public final LazyValue lazyApiHost = flags < 0 ? LazyFactory.create(new ApiHostDefaultLambda()) : null;
    public final LazyValue lazyActivityDelay = flags < 0 ? LazyFactory.create(new ActivityDelayLambda()) : null;
    public final LazyValue lazyChannelError = flags < 0 ? LazyFactory.create(new ChannelErrorMappingLambda()) : null;
    public final LazyValue lazyBizTrackWhiteList = flags < 0 ? LazyFactory.create(new BizTrackWhiteListLambda()) : null;
    public final LazyValue lazyCountrySwitch = flags < 0 ? LazyFactory.create(new CountrySwitchLambda()) : null;
    public final LazyValue lazyPaymentRestore = flags < 0 ? LazyFactory.create(new PaymentRestoreLambda()) : null;
    public final LazyValue lazyGoogleAutoReconnect = flags < 0 ? LazyFactory.create(new GoogleAutoReconnectLambda()) : null;
    public final LazyValue lazyFeedbackLink = flags < 0 ? LazyFactory.create(new FeedbackLinkLambda()) : null;
    public final LazyValue lazyErrorHandling = flags < 0 ? LazyFactory.create(new ErrorHandlingLambda()) : null;
    public final LazyValue lazyIapFeatKey = flags < 0 ? LazyFactory.create(new IapFeatKeyLambda()) : null;
    public final LazyValue lazyWalletRefactor = flags < 0 ? LazyFactory.create(new WalletRefactorLambda()) : null;

    @Override // app.ui.IapSettings
    public final boolean isWalletRefactorEnabled() {
        boolean booleanValue;
        // In lazy mode the holder's result is cast to Boolean and unboxed; otherwise the setting
        // is read once and the boxed value is kept.
        if (this.flags < 0) {
            booleanValue = ((Boolean) this.lazyWalletRefactor.getValue()).booleanValue();
        } else {
            Boolean bool = this.cachedWalletRefactor;
            if (bool == null) {
                bool = LiveIapWalletRefactorSetting.INSTANCE.getValue();
                this.cachedWalletRefactor = bool;
            }
            booleanValue = bool.booleanValue();
        }
        return booleanValue;
    }

    @Override // app.ui.IapSettings
    public final Map<String, Map<String, Map<String, Integer>>> getChannelErrorMapping() {
        if (this.flags < 0) {
            return (Map) this.lazyChannelError.getValue();
        }
        Map map = this.channelErrorMapping;
        // If the config holds no mapping, the field stays null and the next call reads the cache
        // again.
        if (map == null) {
            IapConfigCache iapConfigCache = ((AppConfigHolder2) ((AppHost) AppHost.getInstance()).getConfigHolder()).config.settings.configCache;
            // The cache is loaded before data is read, the same order the lazy lambda uses.
            iapConfigCache.ensureLoaded();
            map = iapConfigCache.data.channelErrorRefactoredMapping;
            this.channelErrorMapping = map;
        }
        return map;
    }

    @Override // app.ui.IapSettings
    public final boolean isGoogleAutoReconnectEnabled() {
        boolean booleanValue;
        if (this.flags < 0) {
            booleanValue = ((Boolean) this.lazyGoogleAutoReconnect.getValue()).booleanValue();
        } else {
            Boolean bool = this.googleAutoReconnectEnabled;
            if (bool == null) {
                // The first value read is kept in the field, so later changes to the setting are
                // not seen by this instance.
                bool = LiveIAPGoogleAutoServiceReconnectionNewSdkSetting.INSTANCE.getValue();
                this.googleAutoReconnectEnabled = bool;
            }
            booleanValue = bool.booleanValue();
        }
        return booleanValue;
    }

    @Override // app.ui.IapSettings
    public final boolean isPaymentRestoreEnabled() {
        boolean booleanValue;
        if (this.flags < 0) {
            booleanValue = ((Boolean) this.lazyPaymentRestore.getValue()).booleanValue();
        } else {
            Boolean bool = this.paymentRestoreEnabled;
            if (bool == null) {
                bool = LiveIAPRefactorPaymentRestoreSetting.INSTANCE.getValue();
                this.paymentRestoreEnabled = bool;
            }
            booleanValue = bool.booleanValue();
        }
        return booleanValue;
    }

    @Override // app.ui.IapSettings
    public final long getActivityDelayTimestamp() {
        // Returns a primitive long unboxed from the Long held by the holder or the cached field.
        if (this.flags < 0) {
            return ((Long) this.lazyActivityDelay.getValue()).longValue();
        }
        Long l = this.cachedActivityDelay;
        if (l == null) {
            IapConfigCache iapConfigCache = ((AppConfigHolder2) ((AppHost) AppHost.getInstance()).getConfigHolder()).config.settings.configCache;
            iapConfigCache.ensureLoaded();
            l = iapConfigCache.data.iap_activity_delay_timestamp;
            this.cachedActivityDelay = l;
        }
        return l.longValue();
    }

    @Override // app.ui.IapSettings
    public final boolean isErrorHandlingRefactored() {
        boolean booleanValue;
        if (this.flags < 0) {
            booleanValue = ((Boolean) this.lazyErrorHandling.getValue()).booleanValue();
        } else {
            Boolean bool = this.errorHandlingRefactored;
            if (bool == null) {
                bool = LiveIAPRefactorErrorHandling.INSTANCE.getValue();
                this.errorHandlingRefactored = bool;
            }
            booleanValue = bool.booleanValue();
        }
        return booleanValue;
    }

    @Override // app.ui.IapSettings
    public final Map<String, String> getFeedbackLinkMapping() {
        // Same caching as the other maps: read the setting once, keep it, and return the kept map
        // after that.
        if (this.flags < 0) {
            return (Map) this.lazyFeedbackLink.getValue();
        }
        Map map = this.cachedFeedbackLink;
        if (map == null) {
            map = LiveMoneyPlatformFeedbackLinkMapping.INSTANCE.getValue();
            this.cachedFeedbackLink = map;
        }
        return map;
    }

    @Override // app.ui.IapSettings
    public final Map<String, List<String>> getIapFeatKeyMapping() {
        if (this.flags < 0) {
            return (Map) this.lazyIapFeatKey.getValue();
        }
        // A null mapping from the cache is not remembered, so the cache is checked again on the
        // next call.
        Map map = this.iapFeatKeyMapping;
        if (map == null) {
            IapConfigCache iapConfigCache = ((AppConfigHolder2) ((AppHost) AppHost.getInstance()).getConfigHolder()).config.settings.configCache;
            iapConfigCache.ensureLoaded();
            map = iapConfigCache.data.iapFeatKeyMapping;
            this.iapFeatKeyMapping = map;
        }
        return map;
    }

    @Override // app.ui.IapSettings
    public final Set<String> getBizTrackWhiteList() {
        if (this.flags < 0) {
            return (Set) this.lazyBizTrackWhiteList.getValue();
        }
        Set set = this.cachedBizTrackWhiteList;
        if (set == null) {
            IapConfigCache iapConfigCache = ((AppConfigHolder2) ((AppHost) AppHost.getInstance()).getConfigHolder()).config.settings.configCache;
            iapConfigCache.ensureLoaded();
            // The conversion runs only when the field is empty, so repeat calls return the same
            // set object.
            set = ListUtils3.toSet(iapConfigCache.data.bizTrackWhiteList);
            this.cachedBizTrackWhiteList = set;
        }
        return set;
    }

    @Override // app.ui.IapSettings
    public final Map<String, Boolean> getExternalPaymentCountrySwitch() {
        if (this.flags < 0) {
            return (Map) this.lazyCountrySwitch.getValue();
        }
        // Keys map to Boolean switches taken straight from the loaded cache, with no copy and no
        // defaults.
        Map map = this.countrySwitchMapping;
        if (map == null) {
            IapConfigCache iapConfigCache = ((AppConfigHolder2) ((AppHost) AppHost.getInstance()).getConfigHolder()).config.settings.configCache;
            iapConfigCache.ensureLoaded();
            map = iapConfigCache.data.externalPaymentCountrySwitch;
            this.countrySwitchMapping = map;
        }
        return map;
    }

    @Override // app.ui.IapSettings
    public final Map<String, Map<String, String>> getRedirectionUrls() {
        // Unlike the other getters, this reads the setting on every call and is never cached. A
        // null value becomes an empty map, so callers get a map rather than null.
        Map<String, Map<String, String>> value = LiveIAPRedirectionUrlSetting.INSTANCE.getValue();
        return value == null ? MapUtils2.emptyMap() : value;
    }

    @Override // app.ui.IapSettings
    public final String getApiHost() {
        if (this.flags < 0) {
            return (String) this.lazyApiHost.getValue();
        }
        String str = this.apiHost;
        if (str == null) {
            str = ((AppConfigHolder2) ((AppHost) AppHost.getInstance()).getConfigHolder()).config.settings.apiHost;
            if (TextUtils.isEmpty(str)) {
                str = "https://live-api.example";
            }
            this.apiHost = str;
        }
        return str;
    }
}
