/*
 * Keeps red-dot records in a shared registry, hides any records a new one replaces, and then shows
 * or queues the new one through a shared state object. notifyRedDotShow is the main path. It picks
 * a position and merges the record with existing ones: sub content goes into a list per tab type
 * in indexMap, and simple content takes the single slot per type in registryMap. Every record is
 * also indexed by content key in cacheMap. onHomePageCreated binds the host activity and the
 * subscription that clear() later releases. The hide and update methods look records up by type or
 * key.
 */
package com.ss.android.ugc.aweme.reddot

import android.os.Bundle
import app.ui.ActivityTracker
import app.ui.DowngradeCallback
import app.ui.HostActivity
import app.ui.HostActivityCallback
import app.ui.NoWhenBranchError
import app.ui.ProcessInfo
import app.ui.RedDotChange
import app.ui.RedDotContent
import app.ui.RedDotDismissReason
import app.ui.RedDotManager
import app.ui.RedDotPolicy
import app.ui.RedDotPosition
import app.ui.RedDotRecord
import app.ui.RedDotRegistry
import app.ui.RedDotSimpleContent
import app.ui.RedDotSubContent
import app.ui.SearchTabType
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.performanceopt.api.IDowngradeApi
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList

class RedDotServiceImpl : RedDotService {
    override fun notifyRedDotShow(content: RedDotContent) {
        "notifyRedDotShow: ${ProcessInfo.currentProcessName()}, ${content.key()}"
        // The policy decides placement. Bottom is used when it is preferred, and top otherwise.
        val isBottom = RedDotPolicy.isBottomPreferred(content.type, null)
        val loc = if (isBottom) RedDotPosition.BOTTOM else RedDotPosition.TOP
        val rec = RedDotRecord(content.key(), loc, content)

        val reg = RedDotManager.registry()
        val p = rec.type
        val replaced = ArrayList<RedDotRecord>()
        // hit stays true when no earlier record matches, so a record with no predecessor always
        // reaches the show step.
        var hit = true

        if (content is RedDotSubContent) {
            val subs = reg.indexMap[p] ?: CopyOnWriteArrayList()
            var found = false
            var merged = false
            // Loops over a copy, so removing entries from subs inside the loop does not disturb
            // the iteration.
            for (e in subs.toList()) {
                if (e.content.key() == content.parentKey) {
                    merged = RedDotRegistry.merge(e, rec)
                    // When merge returns false, the new record inherits the old one's previous
                    // link and nothing is hidden. When it returns true, the old record is queued
                    // for hiding.
                    if (!merged) {
                        rec.previous = e.previous
                    } else {
                        replaced.add(e)
                    }
                    subs.remove(e)
                    found = true
                }
            }
            // If several entries share the parent key, only the last merge result decides hit.
            if (found) hit = merged
            subs.add(rec)
            reg.indexMap[p] = subs
        } else if (content is RedDotSimpleContent) {
            val exist = reg.registryMap[p]
            if (exist != null) {
                hit = RedDotRegistry.merge(exist, rec)
                if (!hit) {
                    rec.previous = exist.previous
                } else {
                    replaced.add(exist)
                }
            }
            // A simple record takes its type's slot whatever the merge result was.
            reg.registryMap[p] = rec
        } else {
            throw NoWhenBranchError()
        }

        // Indexing by content key is what lets hideRedDotByKey and updateRedDotContent find the
        // record later.
        reg.cacheMap[rec.content.key()] = rec
        val notif = RedDotChange(replaced, hit)
        replaced.map { it.key }.toString()
        // Each replaced record is hidden before the new one is submitted.
        for (e in notif.items) {
            val st = RedDotManager.state()
            st.dispatchHide(e)
        }
        if (notif.changed) {
            val st3 = RedDotManager.state()
            val ok = st3.trySubmit(st3.currentHost(), rec)
            // When the current host refuses the record, it waits in pendingList and routeShow is
            // skipped.
            if (!ok) {
                "[${rec.content.key()}] onRedDotShow $ok, pending"
                st3.pendingList.add(rec)
                return
            }
            st3.routeShow(st3.currentHost(), rec)
        }
    }

    override fun removeRedDot(identity: String) {
        RedDotManager.removeRedDot(identity)
    }

    override fun onHomePageCreated(activity: HostActivity, savedState: Bundle?) {
        val t0 = System.currentTimeMillis()
        val st = RedDotManager.state()
        // Held weakly, so the shared state does not keep the activity alive.
        st.hostRef = WeakReference(activity)
        st.subscription = ActivityTracker.getInstance().activityEvents().observe(HostActivityCallback(st))

        val dg = pluggableSpi(IDowngradeApi::class.java)
        // The downgrade callback is registered only when an IDowngradeApi implementation resolves.
        dg?.registerDowngradeCallback(DowngradeCallback(st, activity))

        "onHomePageCreated: ${ProcessInfo.currentProcessName()}, ${savedState == null}, cost: ${System.currentTimeMillis() - t0}"
    }

    override fun hideRedDot(type: SearchTabType, reason: RedDotDismissReason) {
        "notifyRedDotDisappear $type"
        // Only registryMap is consulted, so records stored just in indexMap as sub content are not
        // found by type.
        val rec = RedDotManager.registry().registryMap[type]
        if (rec != null) {
            RedDotManager.dismiss(rec, reason)
        }
    }

    override fun hideRedDotByKey(key: String, reason: RedDotDismissReason) {
        val rec = RedDotManager.registry().cacheMap[key]
        if (rec != null) {
            RedDotManager.dismiss(rec, reason)
        }
    }

    override fun clear() {
        val st = RedDotManager.state()
        st.hostRef = null
        // Releases the host, the activity subscription, the queued records and all three registry
        // maps.
        st.subscription?.dispose()
        st.pendingList.clear()
        val re = RedDotManager.registry()
        re.registryMap.clear()
        re.indexMap.clear()
        re.cacheMap.clear()
    }

    override fun updateRedDotContent(redDotKey: String, subContent: String) {
        // An unknown key returns without effect. A found record is changed in place and stays in
        // its maps.
        val rec = RedDotManager.registry().cacheMap[redDotKey] ?: return
        val c = rec.content
        if (c is RedDotSubContent) {
            c.subContent = subContent
        } else if (c is RedDotSimpleContent) {
            // Simple content has no sub content.
        } else {
            throw NoWhenBranchError()
        }
    }
}
