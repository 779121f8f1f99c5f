/*
 * Kids-mode network strategy, active only while the security switch is on. execute takes the
 * request's domain and path, checks them against the blocklist, and logs a "blocked_by_pns" event
 * for each blocked request. It returns the kids_mode_drop_request outcome only when the hard-block
 * setting is true. Its config declares that fuse action with error code 410 and an allow-list
 * message body.
 */
package app.ui;

import com.bytedance.pns.engine.builtin.StrategyProtocol;
import com.ss.android.common.lib.AppLogNewUtils;

import java.util.Collections;
import java.util.Locale;
import java.util.Map;

import kotlin.Pair;

import org.json.JSONObject;

public final class KidsModeDropRequestStrategy implements StrategyProtocol {
    @Override
    public boolean isEnabled() {
        // The same switch is checked again in execute, so a strategy registered while enabled
        // stops acting once it turns off.
        return SecurityHelper.isSecurityEnabled();
    }

    @Override
    public StrategyConfig config() {
        Map<String, Object> body = MapUtils.mapOfPairs(
            new Pair<>("errorCode", 410),
            new Pair<>("msg", "Only domain names on the allow-list can be requested.")
        );
        return new StrategyConfig(
            Collections.singleton(
                new ActionConfig("kids_mode_drop_request", "fuse", body)
            ),
            "kids_mode_drop_request",
            "1.0"
        );
    }

    @Override
    public StrategyOutcome execute(TriggerContext context) {
        if (!SecurityHelper.isSecurityEnabled()) return null;

        // A domain resolved after TNC is used as-is. Only the raw fallback is lowercased, and
        // Locale.ROOT keeps the result independent of the device locale.
        String domain = context.stringForKey("domain_after_tnc");
        if (domain == null) {
            String raw = context.stringForKey("domain");
            domain = raw != null ? raw.toLowerCase(Locale.ROOT) : null;
        }
        String path = (String) context.anyForKey("path");

        // A null domain or path is passed straight to the blocklist check.
        if (DomainBlocklist.isBlocked(domain, path)) {
            try {
                JSONObject trackParam = new JSONObject();
                // Null values are logged as "unknown" so the event always carries both keys.
                trackParam.put("blocked_domain", domain != null ? domain : "unknown");
                trackParam.put("blocked_path", path != null ? path : "unknown");
                trackParam.put("block_source", "network");
                AppLogNewUtils.onEventV3("blocked_by_pns", trackParam);
            } catch (Exception e) {}

            // The setting defaults to true, so blocking stays on unless it is switched off. When
            // it is false, a blocked request is only logged and null is returned.
            boolean hardBlock = SettingsManager2.instance().getBoolean(
                31744,
                "kids_kshield_network_hard_block",
                true, true);
            if (hardBlock) {
                // The listed id matches the action id declared in config(), which is how the
                // registry finds the fuse action's type and body.
                return new StrategyOutcome(
                    true,
                    Collections.singletonList("kids_mode_drop_request"),
                    EmptyItemList.INSTANCE,
                    EmptyItemList.INSTANCE
                );
            }
        }
        // Null means no opinion. The registry records it as a result with no actions.
        return null;
    }
}
