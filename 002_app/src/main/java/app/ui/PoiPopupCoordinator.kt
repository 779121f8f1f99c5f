/*
 * Decides whether a popup on a fragment is shown, blocked or held back, and reports each showing
 * and blocking as a tracking event. Fragments other than PoiDetailSlashFragment show at once. For
 * that fragment type, one lifecycle observer per fragment clears its pending popups on destroy.
 * The registered rules then pick an action: a queued popup waits until every shared rule that held
 * it stops matching, and is shown then.
 */
package app.ui

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.poplayer.core.PopupManager
import com.ss.android.ugc.aweme.poi.detail.container.slash.PoiDetailSlashFragment
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object PoiPopupCoordinator {

    /**
     * The list order matters, because the first matching exclusive rule decides the result; the
     * copy-on-write list lets rules be added while a check iterates it.
     */
    val handlers = CopyOnWriteArrayList<PopupRule>()
    val pendingByFragment = ConcurrentHashMap<Fragment, MutableList<PendingPopup>>()
    val observers = ConcurrentHashMap<Fragment, LifecycleEventObserver>()

    // An exclusive rule blocks at once; matching shared rules queue the popup until they release.
    fun resolvePopupAction(fragment: Fragment, popup: PopupModel, trigger: TriggerInfo?): PopupAction {
        val sharedRules = ArrayList<SharedPopupRule>()
        for (handler in handlers) {
            // An exclusive rule that does not match is skipped by the continue, so it is never
            // also tested as a shared rule.
            if (handler is ExclusivePopupRule) {
                if (handler.matches(fragment)) {
                    return PopupBlock(handler.blockInfo())
                }
                continue
            }
            if (handler is SharedPopupRule && handler.matches(fragment)) {
                sharedRules.add(handler)
            }
        }
        if (sharedRules.isNotEmpty()) {
            // The block info comes from the first matching shared rule, but every matching shared
            // rule is carried so that all of them must release.
            return PopupQueue(sharedRules.first().blockInfo(), sharedRules)
        }
        return PopupProceed
    }

    fun showPopup(fragment: Fragment?, popup: PopupModel, trigger: TriggerInfo?) {
        val popupKey = PopupKeyUtils.getPopupKey(popup)
        val triggerId = trigger?.triggerId
        val pageInfo = fragment?.let { BtmPageUtils.findPageInfo(it, null) }
        val pageFinder = PageFinder.via(fragment)
        val params = TrackParams()
        TrackParamsUtils.appendPageInfo(params, pageInfo)
        TrackParamsExt.putParam(params, "popup_key", popupKey)
        TrackParamsExt.putParam(params, "trigger_id", triggerId)
        // The triggered event is reported before the show, so it is sent even when the show
        // throws.
        EventReporter.report("ttls_rd_poi_popup_triggered", params.params, ReportContext(pageFinder))
        try {
            if (trigger == null) {
                PopupManager.show(popup, true)
            } else {
                PopupManager.showWithTrigger(popup, trigger)
            }
        } catch (e: Exception) {
            val logFailure = { Log.e("PoiPopupCoordinator", "show popup failed: $popup", e) }
            logFailure()
        }
    }

    fun tryShowPopup(fragment: Fragment, popup: PopupModel, trigger: TriggerInfo?) {
        if (fragment !is PoiDetailSlashFragment) {
            showPopup(fragment, popup, trigger)
            return
        }
        // computeIfAbsent keeps a single observer per fragment; on destroy it drops that
        // fragment's pending popups and its own entry, so destroyed fragments are not held in the
        // maps.
        observers.computeIfAbsent(fragment) {
            object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        pendingByFragment.remove(fragment)
                        observers.remove(fragment)
                        source.lifecycle.removeObserver(this)
                    }
                }
            }.also { fragment.lifecycle.addObserver(it) }
        }
        when (val action = resolvePopupAction(fragment, popup, trigger)) {
            is PopupProceed -> showPopup(fragment, popup, trigger)
            is PopupBlock -> {
                // A blocked popup is reported and then dropped; it is not queued.
                reportBlocked(fragment, popup, trigger, action.info)
            }
            is PopupQueue -> {
                reportBlocked(fragment, popup, trigger, action.info)
                val pending = PendingPopup(popup, trigger, action.rules.toMutableList())
                val list = pendingByFragment.getOrPut(fragment) { mutableListOf() }
                list.add(pending)
                // Each rule calls back when it changes, and every callback rechecks all popups
                // pending for this fragment, not only this one.
                action.rules.forEach { rule ->
                    rule.observe {
                        // The callback iterates a snapshot copy, so removing shown items from the
                        // live list during the loop is allowed.
                        val pendingPopups = pendingByFragment[fragment].orEmpty().toList()
                        for (item in pendingPopups) {
                            // Rules that no longer match are dropped. For example, a popup held by
                            // rules A and B stays queued when A releases, and it is shown once B
                            // releases too.
                            item.rules.removeAll { !it.matches(fragment) }
                            if (item.rules.isEmpty()) {
                                pendingByFragment[fragment]?.remove(item)
                                showPopup(fragment, item.popup, item.trigger)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends the same page, popup key and trigger fields as the triggered event, plus the block
     * reason.
     */
    fun reportBlocked(fragment: Fragment?, popup: PopupModel, trigger: TriggerInfo?, info: PopupBlockInfo) {
        val popupKey = PopupKeyUtils.getPopupKey(popup)
        val triggerId = trigger?.triggerId
        val reason = info.reason
        val pageInfo = fragment?.let { BtmPageUtils.findPageInfo(it, null) }
        val pageFinder = PageFinder.via(fragment)
        val params = TrackParams()
        TrackParamsUtils.appendPageInfo(params, pageInfo)
        TrackParamsExt.putParam(params, "popup_key", popupKey)
        TrackParamsExt.putParam(params, "trigger_id", triggerId)
        TrackParamsExt.putParam(params, "block_reason", reason)
        EventReporter.report("ttls_rd_poi_popup_blocked", params.params, ReportContext(pageFinder))
    }

}
