/*
 * Turns a PNSGKToolItem's raw map into a NotificationToolItem by matching string fields against
 * each enum's raw value.
 */
package app.ui

import com.ss.android.ugc.aweme.pns.gatekeeper.api.tools.PNSGKToolItem

object NotificationToolItemParser {
    @JvmStatic
    fun parse(item: PNSGKToolItem): NotificationToolItem? {
        // A missing or unmatched action or params type, or missing or empty params, returns null.
        // Persistent and dry_run default to false, scope defaults to UID, and a non-map trigger
        // becomes null.
        return NotificationToolItem(
            signal = item.signal,
            actionType = ActionType.values().firstOrNull { it.raw == item.raw["action_type"] as? String }
                ?: return null,
            paramsType = ParamsType.values().firstOrNull { it.raw == item.raw["params_type"] as? String }
                ?: return null,
            params = (item.raw["params"] as? String)
                ?.takeIf { it.isNotEmpty() }
                ?: return null,
            persistent = item.raw["persistent"] as? Boolean ?: false,
            scope = Scope.values().firstOrNull { it.raw == item.raw["scope"] as? String }
                ?: Scope.UID,
            triggerSpec = item.raw["trigger"] as? Map<String, Any>,
            dryRun = item.raw["dry_run"] as? Boolean ?: false
        )
    }
}
