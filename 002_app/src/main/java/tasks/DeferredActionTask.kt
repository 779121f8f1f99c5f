/*
 * Runs ten deferred actions for POI pages, minis reporting and subscription refresh through one
 * Runnable. taskIndex picks the action and decides what type owner must be cast to. source is a
 * string that each action passes on, for example to indexOfAweme, to findTab, to pinFilter or as a
 * report's object_id. run hands off to a traced companion wrapper that either does the work inline
 * or calls an instance method, rethrowing any failure ExceptionFilter does not handle. Several
 * actions build log text with a pooled StringBuilder and release it right away without reading it.
 */
package tasks

import common.AbilityLocator
import common.ExceptionFilter
import app.ui.FragmentCallback2
import app.ui.FragmentUtils2
import common.LogConfig
import app.ui.MinisReportInstance
import common.PoiUgcCacheUtil
import app.ui.ReportAction
import app.ui.ReportManager2
import app.ui.ReportOutcome
import app.ui.SlashPageHost
import common.StringBuilderUtils
import common.TabSmoothScroller
import common.ToastBuilder
import common.TraceLogger

import android.net.Uri

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.minis.payment.subscription.page.MinisSubscriptionDetailActivity
import com.ss.android.ugc.aweme.poi.albummix.assem.PoiAlbumMixPageListAssem
import com.ss.android.ugc.aweme.poi.detail.container.slash.PoiDetailSlashFragment
import com.ss.android.ugc.aweme.poi.ugclandingslash.component.section.PoiUgcSlashSectionAssem
import com.ss.android.ugc.aweme.slash.component.navigation.QuickNavigationContext
import com.ss.android.ugc.aweme.slash.page.SlashFragment

import kotlin.Unit
import kotlin.jvm.internal.AwS121S1100000_25_I1
import kotlin.jvm.internal.AwS151S1100000_25_I1
import kotlin.jvm.internal.AwS590S0100000_25_I1

// Runs one of several deferred POI and minis actions; taskIndex selects which one.
open class DeferredActionTask(@JvmField var owner: Any?, @JvmField var source: String?, @JvmField val taskIndex: Int) : Runnable {
    /**
     * Indices outside 0..9 fall through to Unit and do nothing.
     */
    final override fun run() {
        when (taskIndex) {
            0 -> runExtensionEnable(this)
            1 -> runScrollToTarget(this)
            2 -> runScrollToTargetComponent(this)
            3 -> runReplaceListedItems(this)
            4 -> runPinBodyFilterForStickyClick(this)
            5 -> runPinFilterToBodyTop(this)
            6 -> runOpenTnSMiniGameReport(this)
            7 -> runOpenTnSReport(this)
            8 -> runInsertFakeWriteReview(this)
            9 -> runRefreshSubscription(this)
            else -> Unit
        }
    }

    // Each wrapper traces the action; a swallowed failure still ends the section, a rethrown one does not.
    companion object {
        /**
         * owner must be a FragmentCallback2; the toast is anchored on its rootView and shows
         * source as its text.
         */
        @JvmStatic fun runExtensionEnable(task: DeferredActionTask) { TraceLogger.beginSection("PoiEditPostPublishExtension@c841.onExtensionEnable\$2"); try { val toast = ToastBuilder((task.owner as FragmentCallback2).rootView); toast.setText(task.source); toast.show() } catch (e: Throwable) { if (!ExceptionFilter.isHandled(e)) { throw e } }; TraceLogger.endSection("PoiEditPostPublishExtension@c841.onExtensionEnable\$2") }

        @JvmStatic fun runScrollToTarget(task: DeferredActionTask) { TraceLogger.beginSection("PoiAlbumMixPageListAssem@5f29.scrollToTarget\$1"); try { task.scrollToTargetItem() } catch (e: Throwable) { if (!ExceptionFilter.isHandled(e)) { throw e } }; TraceLogger.endSection("PoiAlbumMixPageListAssem@5f29.scrollToTarget\$1") }

        @JvmStatic fun runScrollToTargetComponent(task: DeferredActionTask) { TraceLogger.beginSection("PoiDetailSlashFragment@9df6.handleScrollToTargetComponent\$1"); try { task.scrollToTargetComponent() } catch (e: Throwable) { if (!ExceptionFilter.isHandled(e)) { throw e } }; TraceLogger.endSection("PoiDetailSlashFragment@9df6.handleScrollToTargetComponent\$1") }

        /**
         * The list is scrolled to the top first, then shown, then a load-more check is scheduled,
         * in that order.
         */
        @JvmStatic fun runReplaceListedItems(task: DeferredActionTask) { TraceLogger.beginSection("PoiUgcSlashSectionAssem@a1b7.replaceListedItemsLikeAlbum\$1\$1"); try { (task.owner as PoiUgcSlashSectionAssem).scrollListToTop(); StringBuilderUtils.release(StringBuilderUtils.obtain().append("albumReplace:").append(task.source)); (task.owner as PoiUgcSlashSectionAssem).showList(); (task.owner as PoiUgcSlashSectionAssem).scheduleLoadMoreCheck() } catch (e: Throwable) { if (!ExceptionFilter.isHandled(e)) { throw e } }; TraceLogger.endSection("PoiUgcSlashSectionAssem@a1b7.replaceListedItemsLikeAlbum\$1\$1") }

        /**
         * This makes the same pinFilter call as the next wrapper; the two differ only in the final
         * flag, which is true here and false there.
         */
        @JvmStatic fun runPinBodyFilterForStickyClick(task: DeferredActionTask) { TraceLogger.beginSection("PoiUgcSlashFilterTagInteractor@4c9a.pinBodyFilterForStickyClick\$1"); try { PoiUgcCacheUtil.pinFilter(task.owner as SlashPageHost?, task.source, true) } catch (e: Throwable) { if (!ExceptionFilter.isHandled(e)) { throw e } }; TraceLogger.endSection("PoiUgcSlashFilterTagInteractor@4c9a.pinBodyFilterForStickyClick\$1") }

        @JvmStatic fun runPinFilterToBodyTop(task: DeferredActionTask) { TraceLogger.beginSection("PoiUgcSlashFilterTagInteractor@4c9a.pinFilterToBodyTop\$1"); try { PoiUgcCacheUtil.pinFilter(task.owner as SlashPageHost?, task.source, false) } catch (e: Throwable) { if (!ExceptionFilter.isHandled(e)) { throw e } }; TraceLogger.endSection("PoiUgcSlashFilterTagInteractor@4c9a.pinFilterToBodyTop\$1") }

        /**
         * Tracks OPEN_TNS as SUCCESS as soon as report returns, without waiting on any outcome of
         * the submitted request.
         */
        @JvmStatic fun runOpenTnSMiniGameReport(task: DeferredActionTask) { TraceLogger.beginSection("MinisReportInstance@2783.openTnSMiniGameReport\$1"); try { ReportManager2.getReportService().report(AwS121S1100000_25_I1(task.owner as MinisReportInstance?, task.source, 11)); (task.owner as MinisReportInstance).tracker.track(ReportAction.OPEN_TNS, ReportOutcome.SUCCESS, null, null) } catch (e: Throwable) { if (!ExceptionFilter.isHandled(e)) { throw e } }; TraceLogger.endSection("MinisReportInstance@2783.openTnSMiniGameReport\$1") }

        @JvmStatic fun runOpenTnSReport(task: DeferredActionTask) { TraceLogger.beginSection("MinisReportInstance@2783.openTnSReport\$1"); try { task.openTnsReport() } catch (e: Throwable) { if (!ExceptionFilter.isHandled(e)) { throw e } }; TraceLogger.endSection("MinisReportInstance@2783.openTnSReport\$1") }

        // The created callback is discarded, as in the original flow.
        @JvmStatic fun runInsertFakeWriteReview(task: DeferredActionTask) { TraceLogger.beginSection("PoiUgcSlashSectionAssem@a1b7.insertFakeWriteReview\$7"); try { AwS151S1100000_25_I1(task.owner as PoiUgcSlashSectionAssem, task.source, 23); (task.owner as PoiUgcSlashSectionAssem).scrollListToTop(); (task.owner as PoiUgcSlashSectionAssem).refresh() } catch (e: Throwable) { if (!ExceptionFilter.isHandled(e)) { throw e } }; TraceLogger.endSection("PoiUgcSlashSectionAssem@a1b7.insertFakeWriteReview\$7") }

        @JvmStatic fun runRefreshSubscription(task: DeferredActionTask) { TraceLogger.beginSection("MinisSubscriptionDetailActivity@964.scheduleSubscriptionInfoRefreshAfterWebpayRecovery\$1"); try { task.refreshSubscriptionAfterWebpay() } catch (e: Throwable) { if (!ExceptionFilter.isHandled(e)) { throw e } }; TraceLogger.endSection("MinisSubscriptionDetailActivity@964.scheduleSubscriptionInfoRefreshAfterWebpayRecovery\$1") }
    }

    /**
     * Smooth-scrolls the owner's RecyclerView to the position that indexOfAweme returns for
     * source. It stops if the view has no parent, if the index is negative, or if there is no
     * layout manager.
     */
    fun scrollToTargetItem() {
        if ((owner as PoiAlbumMixPageListAssem).recyclerView?.parent == null) return
        val index = (owner as PoiAlbumMixPageListAssem).indexOfAweme(source)
        // Only negative indices stop here; index 0 still scrolls to the first item.
        if (index < 0) return
        val layoutManager = (owner as PoiAlbumMixPageListAssem).recyclerView?.layoutManager ?: return
        // The scroller is created from the view's context and given its target before
        // startSmoothScroll hands it to the layout manager.
        val scroller = TabSmoothScroller((owner as PoiAlbumMixPageListAssem).recyclerView?.context)
        scroller.targetIndex = index
        layoutManager.startSmoothScroll(scroller)
    }

    /**
     * Looks up QuickNavigationContext for the fragment, finds the tab for source and pushes its
     * count to the page.
     */
    fun scrollToTargetComponent() {
        val page: SlashFragment? = owner as PoiDetailSlashFragment?
        // Failures are caught and dropped.
        runCatching {
            val context = AbilityLocator.findAbility(FragmentUtils2.toAbilityOwner(page, null), QuickNavigationContext::class.java, null)
            val tab = context?.findTab(source)
            // A missing or disabled tab reports 0; for example, a disabled tab with count 5 still
            // yields 0.
            val count = if (tab == null || !tab.enabled) 0 else tab.count
            // A null page throws here, and runCatching swallows that as well, so updateCount is
            // simply skipped.
            page!!.updateCount(source, count)
        }
    }

    /**
     * Opens the report screen for the minis object named by source through the report service,
     * then tracks OPEN_TNS as SUCCESS once openReport returns.
     */
    fun openTnsReport() {
        val service = ServiceManager.get().getService(com.ss.android.ugc.aweme.compliance.api.services.report.IReportService::class.java)
        val instance = owner as MinisReportInstance
        val activity = instance.activity
        val uri = Uri.Builder().apply {
            appendQueryParameter("object_id", source)
            // Apart from object_id and client_key, every query value here is a fixed string.
            appendQueryParameter("owner_id", "1")
            appendQueryParameter("report_type", "minis")
            appendQueryParameter("enter_from", "minis")
            appendQueryParameter("enter_method", "minis_report")
            appendQueryParameter("client_key", instance.clientKey)
            appendQueryParameter("report_success_notification", "1")
        }
        service.openReport(activity, uri)
        instance.tracker.track(ReportAction.OPEN_TNS, ReportOutcome.SUCCESS, null, null)
    }

    /**
     * refreshScheduled is cleared on every run, before any check. Nothing more happens unless
     * pendingWebpayRefresh is set.
     */
    fun refreshSubscriptionAfterWebpay() {
        val activity = owner as MinisSubscriptionDetailActivity
        activity.refreshScheduled = false
        if (!activity.pendingWebpayRefresh) return
        // A finishing or destroyed activity clears the pending flag and returns without fetching,
        // so a later run also does nothing.
        if (activity.isFinishing || activity.isDestroyed) {
            val logLevel = LogConfig.level
            StringBuilderUtils.release(StringBuilderUtils.obtain().append("refreshSubscriptionInfoAfterWebpayRecoveryIfNeeded, activity destroyed, source:").append(source))
            activity.pendingWebpayRefresh = false
            return
        }
        // The pending flag is cleared before the fetch, so any later run stops at the check above
        // instead of fetching again.
        activity.pendingWebpayRefresh = false
        val logLevel = LogConfig.level
        StringBuilderUtils.release(StringBuilderUtils.obtain().append("refreshSubscriptionInfoAfterWebpayRecoveryIfNeeded, source:").append(source))
        // Loading is switched on before fetchSubscriptionInfo starts, and the callback built from
        // the activity receives the fetch result.
        activity.setLoading(true)
        activity.fetchSubscriptionInfo(AwS590S0100000_25_I1(activity, 238))
    }

    /**
     * Prefixes the index; for example, index 9 yields "9_" followed by the default object string.
     */
    override fun toString() = "${taskIndex}_${super.toString()}"
}
