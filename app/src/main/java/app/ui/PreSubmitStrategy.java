package app.ui;

import java.util.List;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

/**
 * Pre-submit strategy that attaches rule match info to the context.
 *
 * Behavior:
 * - Applies when enabled and the channel filter accepts WIFI for the request
 * - Sets ExtraInfo3 from the stored match rule info, using the WifiRule's ids
 *   when they match
 */
public final class PreSubmitStrategy implements LocationStrategy2 {

    public final ConfigProvider2 configProvider;

    public final CacheManager5 cacheManager;

    public final Function0<ChannelFilter> channelFilterProvider;

    public PreSubmitStrategy(
            final CacheManager5 cacheManager,
            final ConfigProvider2 configProvider,
            final Function0<ChannelFilter> channelFilterProvider
    ) {
        this.cacheManager = cacheManager;
        this.configProvider = configProvider;
        this.channelFilterProvider = channelFilterProvider;
    }

    @Override
    public boolean shouldApply(final LocationContext context) {
        if (configProvider.isEnabled() == false) {
            return false;
        }
        // Check channel filtering
        final LocationRequest request = context.request;
        final ChannelFilter filter = channelFilterProvider.invoke();
        // The token comes straight from the cert, not from request.uploadSource, which
        // CertStrategy may set.
        final String uploadSource = request == null || request.certInfo == null
                || request.certInfo.cert == null
                ? null : request.certInfo.cert.certToken();
        final List<String> allowedSignals = request == null ? null : request.allowedSignals;
        // The provider must return a non-null filter; only the WIFI type is tested.
        return filter.isAllowed(LocationType.WIFI, uploadSource, allowedSignals);
    }

    @Override
    public int priority() {
        return 0;
    }

    @Override
    public String name() {
        return "pre-submit";
    }

    @Override
    public StrategyResult2 process(final LocationContext context) {
        // Try getting the last WifiRule first
        SubmitLimiter wifiRule = LocationClientHolder.getWifiClient().lastWifiSubmitRule();
        if (wifiRule == null) {
            // If none, parse the stored wifi rule
            final String wifiRuleJson = cacheManager.getPrefs().getString("wifi_rule", "");
            // A null stored value is parsed as an empty string.
            wifiRule = WifiRuleParser.parse(wifiRuleJson == null ? "" : wifiRuleJson);
        }

        // Get base extraInfo from the stored match rule info
        final String matchInfoJson = cacheManager.getPrefs().getString("match_rule_info", "");

        final ExtraInfo3 baseExtraInfo;
        ExtraInfo3 parsed = null;
        // The empty default makes JSONObject throw. That and any malformed value are caught below
        // and fall back to ExtraInfo3(0).
        if (matchInfoJson != null) {
            try {
                final JSONObject json = new JSONObject(matchInfoJson);
                // Missing ids default to 0 and a missing version to "0".
                parsed = new ExtraInfo3(json.optLong("l0_id", 0L), json.optLong("l1_id", 0L), json.optLong("l2_id", 0L), json.optString("version", "0"));
            } catch (Throwable failure) {
                parsed = null;
            }
        }
        baseExtraInfo = parsed != null ? parsed : new ExtraInfo3(0);

        // Use the WifiRule's ids when they match the stored ones
        if (wifiRule != null && wifiRule.l0Id == baseExtraInfo.l0Id
                && wifiRule.l1Id == baseExtraInfo.l1Id
                && wifiRule.l2Id == baseExtraInfo.l2Id) {
            // All three ids must match. An empty versionSource forces version "0": stored ids
            // 1/2/3 matching a rule with an empty versionSource give ExtraInfo3(1, 2, 3, "0").
            final String version = !wifiRule.versionSource.isEmpty() ? wifiRule.version : "0";
            context.extraInfo = new ExtraInfo3(wifiRule.l0Id, wifiRule.l1Id, wifiRule.l2Id, version);
        } else {
            // Any id mismatch, or no rule at all, keeps the stored info.
            context.extraInfo = baseExtraInfo;
        }

        return StrategyResults.pass(context);
    }
}
