/*
 * Keeps the active notification tool items keyed by signal, and rebuilds that registry from
 * scratch each time a batch of gatekeeper tool items arrives. Each item with a trigger spec gets a
 * GatekeeperEngine trigger. When a signal fires, from such a trigger or from an outside caller,
 * onSignal looks up the item and consumes it unless it is persistent. It then shows a popup or
 * logs a toast, and stops early for dry-run items. onReset keeps only DID-scoped items. The two
 * maps are read and written only inside withLock on one ReentrantLock, and onSignal does its
 * dispatch and logging after releasing the lock.
 */
package app.ui

import com.ss.android.ugc.aweme.compliance.api.services.communication.TTKUserCommunicationService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.pns.gatekeeper.GatekeeperEngine
import com.ss.android.ugc.aweme.pns.gatekeeper.api.tools.PNSGKToolItem
import com.ss.android.ugc.aweme.pns.usercommunication.api.NetworkUniversalPopupDispatchResponse
import com.ss.android.ugc.aweme.pns.usercommunication.api.UserCommunicationProcessorModel

import java.util.concurrent.locks.ReentrantLock

import kotlin.concurrent.withLock

object NotificationToolRegistry : NotificationToolListener {

    /**
     * Guards items and triggers. Every access to either map in this object happens inside withLock
     * on this lock.
     */
    val lock = ReentrantLock()
    /**
     * Active items keyed by signal. The LinkedHashMap keeps the order in which the batch listed
     * them.
     */
    val items = linkedMapOf<String, NotificationToolItem>()
    /**
     * Trigger tokens from installTrigger, keyed by the same signal. A token is stored only for a
     * signal that is also present in items.
     */
    val triggers = linkedMapOf<String, Any>()

    /**
     * Parses every raw item into a fresh map, cancels all old triggers, swaps in the new items and
     * installs new triggers, then logs counts. For example, 3 keys where one fails to parse and
     * two share a signal log received 3, decoded 1 and decode_failed 1.
     */
    override fun onDataReceived(keys: List<PNSGKToolItem>) {
        lock.withLock {
            val parsed = linkedMapOf<String, NotificationToolItem>()
            var decodeFailed = 0
            var dryRunCount = 0
            for (raw in keys) {
                val item = NotificationToolItemParser.parse(raw)
                // A null parse result counts as a decode failure, and that raw item is skipped.
                if (item == null) {
                    decodeFailed++
                    continue
                }
                if (parsed.containsKey(item.signal)) {
                    // Duplicate signal in the same batch: the last one wins.
                    Analytics.logger().onEventV3(
                        "notification_tool_dup_signal",
                        mapOf(Pair("signal", item.signal))
                    )
                }
                // The count is taken before overwriting, so a dry-run duplicate is counted twice
                // and dry_run_count can exceed decoded.
                if (item.dryRun) dryRunCount++
                parsed[item.signal] = item
            }

            val engine = GatekeeperEngine
            // Replace, not merge.
            triggers.values.forEach { engine.cancelTrigger(it) }
            // Old tokens are cancelled before clearing because, once the map is emptied, nothing
            // here holds them to cancel later.
            triggers.clear()
            items.clear()
            items.putAll(parsed)

            // Install one trigger per item that carries a trigger spec.
            var installed = 0
            // Items whose triggerSpec is null get no trigger and are reached only by external
            // onSignal calls.
            parsed.forEach { (signal, item) ->
                val spec = item.triggerSpec ?: return@forEach
                // The callback tags its call with trigger_source pns_trigger so the hit and miss
                // events can tell trigger firings from external calls.
                val token = engine.installTrigger(spec) { onSignal(signal, mapOf("trigger_source" to "pns_trigger")) }
                // The token is kept only when installTrigger returned one and the signal is still
                // in items at that moment.
                if (token != null && items.containsKey(signal)) {
                    triggers[signal] = token
                    installed++
                }
            }

            // Since triggers was emptied above and is refilled only alongside installed++,
            // triggers_active and triggers_installed are equal in this event.
            Analytics.logger().onEventV3(
                "notification_tool_data_received",
                mapOf(
                    Pair("received", keys.size.toString()),
                    Pair("decoded", parsed.size.toString()),
                    Pair("decode_failed", decodeFailed.toString()),
                    Pair("triggers_active", triggers.size.toString()),
                    Pair("triggers_installed", installed.toString()),
                    Pair("dry_run_count", dryRunCount.toString())
                )
            )
        }
    }

    /**
     * The lookup and the removal of a non-persistent item happen together under the lock, so such
     * an item fires at most once. A second call for the same signal logs a miss.
     */
    override fun onSignal(signal: String, extras: Map<String, Any?>?) {
        val item = lock.withLock {
            val hit = items[signal]
            if (hit != null && !hit.persistent) {
                items.remove(signal)
                triggers.remove(signal)?.let { GatekeeperEngine.cancelTrigger(it) }
            }
            hit
        }
        // A missing extras map, a missing key or a non-string value all become external.
        val triggerSource = (extras?.get("trigger_source") as? String) ?: "external"
        if (item == null) {
            Analytics.logger().onEventV3(
                "notification_tool_signal_miss",
                mapOf(
                    Pair("signal", signal),
                    Pair("trigger_source", triggerSource)
                )
            )
            return
        }
        Analytics.logger().onEventV3(
            "notification_tool_signal_hit",
            mapOf(
                Pair("signal", signal),
                Pair("action_type", item.actionType.raw),
                Pair("persistent", item.persistent.toString()),
                Pair("scope", item.scope.raw),
                Pair("trigger_source", triggerSource),
                Pair("dry_run", item.dryRun.toString())
            )
        )

        when (item.actionType) {
            ActionType.POPUP -> {
                // Both branches produce the model first, so a dry-run item still goes through
                // payload checks.
                val popupModel = when (item.paramsType) {
                    ParamsType.TEMPLATE_ID -> {
                        // The payload goes to the popup API processor as is.
                        UserCommunicationProcessorModel("PopupAPIProcessor", item.payload, null)
                    }

                    ParamsType.INLINE_POPUP -> {
                        // Parse the payload as a popup response and wrap it for the local processor.
                        val inline = try {
                            UEJsonParser.parser().fromJson(item.payload, NetworkUniversalPopupDispatchResponse::class.java)
                        } catch (_: Exception) {
                            null
                        }
                        // A thrown parse exception and a null result both end in this drop. A
                        // non-persistent item has already been removed by this point, so a later
                        // retry misses.
                        if (inline == null) {
                            Analytics.logger().onEventV3(
                                "notification_tool_drop",
                                mapOf(
                                    Pair("reason", "bad_inline_payload"),
                                    Pair("signal", item.signal)
                                )
                            )
                            return
                        }
                        UserCommunicationProcessorModel("PopupShowProcessorLocal", inline, null)
                    }
                }

                // The caller's extras go in first, so enter_from and signal overwrite any keys
                // with the same names.
                val extrasWithSignal = buildMap<String, Any?> {
                    extras?.let { putAll(it) }
                    put("enter_from", "notification_tool")
                    put("signal", item.signal)
                }

                // Dry run: log the blocked dispatch without showing the popup.
                if (item.dryRun) {
                    // This check comes after model building, so a dry-run item with a bad inline
                    // payload is logged as a drop, not as blocked.
                    Analytics.logger().onEventV3(
                        "notification_tool_dispatch_blocked",
                        mapOf(
                            Pair("signal", item.signal),
                            Pair("action_type", "popup"),
                            Pair("params_type", item.paramsType.raw),
                            Pair("reason", "dry_run")
                        )
                    )
                    return
                }

                // The popup is shown only when the service exists and returns a popup handler. The
                // dispatched event below is logged in either case.
                val service = ServiceManager.get().getService(TTKUserCommunicationService::class.java)
                if (service?.getPopupHandler() != null) {
                    PopupDispatcher.show(popupModel, activity = null, extras = extrasWithSignal)
                }
                Analytics.logger().onEventV3(
                    "notification_tool_popup_dispatched",
                    mapOf(
                        Pair("signal", item.signal),
                        Pair("mode", item.paramsType.raw)
                    )
                )
            }

            ActionType.TOAST -> {
                // Toasts are only logged here; no toast is shown.
                if (item.dryRun) {
                    Analytics.logger().onEventV3(
                        "notification_tool_dispatch_blocked",
                        mapOf(
                            Pair("signal", item.signal),
                            Pair("action_type", "toast"),
                            Pair("reason", "dry_run")
                        )
                    )
                    return
                }
                // A non-dry-run toast ends with this event only.
                Analytics.logger().onEventV3("notification_tool_toast_received", mapOf(Pair("signal", item.signal)))
            }
        }
    }

    override fun onDestroy() {
        // Nothing to tear down.
    }

    override fun onReset() {
        lock.withLock {
            // Drop uid-scoped items and their triggers; did-scoped items are kept.
            val engine = GatekeeperEngine
            // The UID signals are captured once, so cancelling tokens and removing keys act on the
            // same set.
            val uidSignals = items.filterValues { it.scope == Scope.UID }.keys.toSet()
            val uidTriggers = triggers.entries.filter { it.key in uidSignals }
            uidTriggers.forEach { engine.cancelTrigger(it.value) }
            // removeAll on the keys view deletes the matching entries from triggers itself.
            triggers.keys.removeAll(uidSignals)

            val surviving = items.filterValues { it.scope == Scope.DID }
            // For example, 5 items of which 2 are DID-scoped give cleared 3 and kept_did 2.
            val cleared = items.size - surviving.size
            items.clear()
            items.putAll(surviving)

            Analytics.logger().onEventV3(
                "notification_tool_reset",
                mapOf(
                    Pair("cleared", cleared.toString()),
                    Pair("kept_did", surviving.size.toString()),
                    Pair("triggers_active", triggers.size.toString())
                )
            )
        }
    }
}
