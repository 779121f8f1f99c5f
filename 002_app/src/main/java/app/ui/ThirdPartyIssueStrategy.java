/*
 * Strategy gated by the third_party_issue_config setting, which defaults to false. When the
 * request's header map contains the key x-metasec-bypass-api-log, it returns an outcome listing a
 * fixed set of strategy names; otherwise it returns null. Its config declares no actions, so its
 * outcome triggers none.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.pns.engine.builtin.StrategyProtocol;

import java.util.Map;

public final class ThirdPartyIssueStrategy implements StrategyProtocol {
	@Override
	public StrategyConfig config() {
		return new StrategyConfig(
				EmptyItemSet.INSTANCE,
				"third_party_issue",
				"1"
		);
	}

	@Override
	public boolean isEnabled() {
		// The getInstance call's result is discarded; the flag itself is read through the static
		// getter.
		SettingsManager.getInstance();
		return SettingsManager.getBooleanValue("third_party_issue_config", false);
	}

	@Override
	public StrategyOutcome execute(TriggerContext context) {
		Object obj = context.anyForKey("header");
		boolean containsBypass = false;
		// A missing or non-map header is treated as empty, so the key check below finds nothing.
		Map<?, ?> header = obj instanceof Map ? (Map<?, ?>) obj : null;
		if (header == null) {
			header = MapUtils.emptyMap();
		}
		// Only the key's presence matters; its value is never read.
		if (header.containsKey("x-metasec-bypass-api-log")) {
			containsBypass = true;
		}
		if (containsBypass) {
			// The outcome is flagged false and passes the fixed name list, with no action ids, to
			// the registry's result handling.
			return new StrategyOutcome(
					false,
					EmptyItemList.INSTANCE,
					ListFactory.listOf("ttnet_cpp", "new_fact_report_okWithUrl", 
							"ttnet_java", "ttnet_java_stash", "merge_ttnet_java",
							"merge_ttnet_global_request", "merge_ttnet_java_response",
							"new_fact_report_okWithUrl_offline", "merge_ttnet_java_offline",
							"merge_ttnet_global_request_offline", "merge_ttnet_java_response_offline"),
					EmptyItemList.INSTANCE
			);
		}
		// Without the header key the strategy gives no opinion.
		return null;
	}
}
