/*
 * Runs one of eighteen deferred jobs, chosen by runnableIndex, so one Runnable type can be posted
 * to handlers, views or executors for unrelated screens. The three untyped arguments are cast
 * inside each branch to what that job expects, so callers must pass them in the exact order and
 * types the branch uses. Each branch wraps its work in a TraceLogger section and passes any
 * Throwable to ExceptionFilter, which decides whether it is dropped or rethrown. Longer jobs live
 * in their own methods, which read the same three fields.
 */
package Y

import X.AttrResolver
import X.BindingLock
import X.CacheKeyResolver
import X.CardEventSink
import X.ChatMessage2
import X.ComponentsResponse
import X.ContainerMeta
import X.DarkModeChecker
import X.DarkModeFeature
import X.DefaultBodyAction
import X.DimenUtils
import X.DpConverter
import X.ExceptionFilter
import X.ExceptionReporter
import X.ExposeTrigger
import X.MetaData
import X.MynaLogger
import X.MynaPreloadUtil
import X.MynaViewManager
import X.PendingScroll
import X.PreViewOperation
import X.PreViewResult
import X.PreloadBucket
import X.PreloadCallback6
import X.PreloadEntry
import X.PreloadManager2
import X.PreloadTask2
import X.RenderContainer
import X.ReportExtras
import X.RoundedDrawable
import X.ScrollAnchor
import X.ShopTabIconListener
import X.TabIconController
import X.TabIconView
import X.TakoExposeTrigger
import X.TaskRunner
import X.TemplateDataHolder
import X.ThemeMode
import X.TraceLogger
import X.TranslationSpec

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.hybrid.spark.raven.page.RavenFragment
import com.bytedance.sdk.xbridge.protocol.impl.communication.ravenevent.RavenEvent
import com.bytedance.touchpoint.api.model.LynxFeedBannerPicture
import com.lynx.react.bridge.Callback
import com.lynx.react.bridge.ReadableMap
import com.lynx.tasm.LynxView
import com.lynx.tasm.TemplateData
import com.ss.android.ugc.aweme.base.activity.BottomTabAbility
import com.ss.android.ugc.aweme.ecommerce.mix.view.ECBaseMixContainerFragment
import com.ss.android.ugc.aweme.ecommerce.mix.view.ECBaseMixTabFragment
import com.ss.android.ugc.aweme.ecommerce.mix.view.MixUIContentAssem
import com.ss.android.ugc.aweme.im.messagelist.ui.MessageListSubmitListAbilityImpl
import com.ss.android.ugc.aweme.search.lynx.core.communicate.LynxExposeHelper
import com.ss.android.ugc.aweme.series.innerfeed.lynxcard.DramaDetailLynxCardContainerAssem
import com.ss.android.ugc.aweme.tako.lynx.pref.TakoLynxExposeHelper
import com.tiktok.myna.preload.MynaTemplatePreloadInfo

import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.lifecycle.Lifecycle

import kotlin.jvm.internal.AwS123S1100000_27_I1
import kotlin.jvm.internal.AwS249S0300000_27_I1
import kotlin.jvm.internal.AwS31S2100000_27_I1
import kotlin.jvm.internal.AwS44S1000000_20_I1

import org.json.JSONObject

/**
 * The meaning of arg1, arg2 and arg3 depends entirely on runnableIndex. Casts to generic lists and
 * function types cannot be checked at run time, which is why the unchecked warning is suppressed.
 */
@Suppress("UNCHECKED_CAST")
class DispatchRunnable(
    @JvmField var arg1: Any?,
    @JvmField var arg2: Any?,
    @JvmField var arg3: Any?,
    @JvmField val runnableIndex: Int
) : Runnable {
    override fun run() {
        // There is no else branch. An index outside 0..17 makes run do nothing and opens no trace
        // section.
        when (runnableIndex) {
            // Here arg1 is the RavenFragment, arg2 the ComponentsResponse and arg3 the item list
            // used by restoreBodyFromSuffixSkeleton.
            RESTORE_BODY -> {
                TraceLogger.beginSection("RavenFragment@d0e1.restoreBodyIfKeepSuffixSkeletonActive\$1")
                try {
                    restoreBodyFromSuffixSkeleton()
                } catch (e: Throwable) {
                    // If the filter declines the error, it propagates out of run and the matching
                    // endSection is not reached. If the filter accepts it, the error is dropped
                    // and the section still closes. Every branch below follows this pattern.
                    if (!ExceptionFilter.shouldCatch(e)) {
                        throw e
                    }
                }
                TraceLogger.endSection("RavenFragment@d0e1.restoreBodyIfKeepSuffixSkeletonActive\$1")
            }
            UPDATE_DATA -> {
                TraceLogger.beginSection("LynxEmbeddedModule@af9.updateData\$1")
                try {
                    // Here arg1 is the incoming data map, arg2 the target LynxView and arg3 the
                    // completion callback.
                    val templateData = arg1 as ReadableMap
                    val data = TemplateData.LJII(templateData.asHashMap())

                    // A new holder is made on each call. Only its mTemplateData is set; its
                    // mProcessedData is passed on as it stands after construction.
                    val dataHolder = TemplateDataHolder()
                    dataHolder.mTemplateData = data

                    val metaData = MetaData(data, dataHolder.mProcessedData)

                    val lynxView = arg2 as LynxView

                    lynxView.updateMetaData(metaData)

                    val callback = arg3 as Callback
                    // The callback is invoked with no arguments, and only after updateMetaData
                    // returns. If an earlier step throws and the filter drops the error, the
                    // callback never fires.
                    callback.invoke()
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldCatch(e)) {
                        throw e
                    }
                }
                TraceLogger.endSection("LynxEmbeddedModule@af9.updateData\$1")
            }
            // This branch uses the same steps and argument order as UPDATE_DATA; only the trace
            // section name differs.
            SET_DATA_V2 -> {
                TraceLogger.beginSection("LynxEmbeddedModule@af9.setDataV2\$1")
                try {
                    val templateData1 =
                        arg1 as ReadableMap
                    val data =
                        TemplateData.LJII(templateData1.asHashMap())

                    val dataHolder =
                        TemplateDataHolder()
                    dataHolder.mTemplateData = data

                    val metaData =
                        MetaData(data, dataHolder.mProcessedData)

                    val view = arg2 as LynxView

                    view.updateMetaData(metaData)

                    val callback = arg3 as Callback
                    callback.invoke()
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldCatch(e)) {
                        throw e
                    }
                }
                TraceLogger.endSection("LynxEmbeddedModule@af9.setDataV2\$1")
            }
            // Here arg1 is the receiving fragment and arg2 the RavenEvent, whose eventName is
            // forwarded. arg3 is the payload, which goes first in the call.
            EC_CONTAINER_EVENT -> {
                TraceLogger.beginSection("ECBaseMixContainerFragment@e0ba.ravenSubscriber\$1\$onReceiveEvent\$1")
                try {
                    (arg1 as ECBaseMixContainerFragment).onRealEvent(arg3, (arg2 as RavenEvent).eventName)
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldCatch(e)) {
                        throw e
                    }
                }
                TraceLogger.endSection("ECBaseMixContainerFragment@e0ba.ravenSubscriber\$1\$onReceiveEvent\$1")
            }
            // Same argument layout as EC_CONTAINER_EVENT, delivered to handleRavenEvent on a tab
            // fragment.
            EC_TAB_EVENT -> {
                TraceLogger.beginSection("ECBaseMixTabFragment@7fdb.defaultSubscriber\$1\$onReceiveEvent\$3")
                try {
                    (arg1 as ECBaseMixTabFragment).handleRavenEvent(arg3, (arg2 as RavenEvent).eventName)
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldCatch(e)) {
                        throw e
                    }
                }
                TraceLogger.endSection("ECBaseMixTabFragment@7fdb.defaultSubscriber\$1\$onReceiveEvent\$3")
            }
            // Same argument layout as EC_CONTAINER_EVENT, delivered to onRavenEvent on a
            // MixUIContentAssem.
            MIX_EVENT -> {
                TraceLogger.beginSection("MixUIContentAssem@6068.ravenSubscriber\$1\$onReceiveEvent\$2")
                try {
                    (arg1 as MixUIContentAssem).onRavenEvent(arg3, (arg2 as RavenEvent).eventName)
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldCatch(e)) {
                        throw e
                    }
                }
                TraceLogger.endSection("MixUIContentAssem@6068.ravenSubscriber\$1\$onReceiveEvent\$2")
            }
            // Here arg2 is the list to submit and arg3 a completion lambda. The lambda is wrapped
            // in CallbackRunnable with code 47 so it can be passed where a Runnable is expected.
            SUBMIT_LIST_ADDED -> {
                TraceLogger.beginSection("MessageListSubmitListAbilityImpl@4ce5.subscribeToSubmitList\$1\$1\$3")
                try {
                    (arg1 as MessageListSubmitListAbilityImpl).listRecyclerView.state.submitList(
                        arg2 as List<Nothing>,
                        CallbackRunnable(arg3 as Function0<*>, 47)
                    )
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldCatch(e)) {
                        throw e
                    }
                }
                TraceLogger.endSection("MessageListSubmitListAbilityImpl@4ce5.subscribeToSubmitList\$1\$1\$3")
            }
            // Same arguments as SUBMIT_LIST_ADDED, but the list goes through updateList instead of
            // submitList.
            SUBMIT_LIST_REMOVED -> {
                TraceLogger.beginSection("MessageListSubmitListAbilityImpl@4ce5.subscribeToSubmitList\$1\$1\$4")
                try {
                    (arg1 as MessageListSubmitListAbilityImpl).listRecyclerView.state.updateList(
                        arg2 as List<Nothing>,
                        CallbackRunnable(arg3 as Function0<*>, 47)
                    )
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldCatch(e)) {
                        throw e
                    }
                }
                TraceLogger.endSection("MessageListSubmitListAbilityImpl@4ce5.subscribeToSubmitList\$1\$1\$4")
            }
            // Here arg1 is the watched view, arg2 its LynxExposeHelper.ExposeView record and arg3
            // the ExposeTrigger.
            LYNX_DETECT -> {
                TraceLogger.beginSection("LynxExposeHelper\$ExposeView@b1f9.detect\$1\$1")
                try {
                    detectLynxExposure()
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldCatch(e)) {
                        throw e
                    }
                }
                TraceLogger.endSection("LynxExposeHelper\$ExposeView@b1f9.detect\$1\$1")
            }
            TAKO_LYNX_DETECT -> {
                TraceLogger.beginSection("TakoLynxExposeHelper\$ExposeView@b31d.detect\$1\$1")
                try {
                    detectTakoLynxExposure()
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldCatch(e)) {
                        throw e
                    }
                }
                TraceLogger.endSection("TakoLynxExposeHelper\$ExposeView@b31d.detect\$1\$1")
            }
            // Both offsets come from the manager in arg1. X is resolved from the spec in arg2 and
            // Y from the spec in arg3, then both are applied in one setTranslate call.
            TRANSLATE_ANIMATION_FILL -> {
                TraceLogger.beginSection("BaseMynaViewManager@671.setTranslateForAnimationFill\$1")
                try {
                    val manager = arg1 as MynaViewManager
                    manager.setTranslate(
                        manager.resolveTranslateX(arg2 as TranslationSpec),
                        (arg1 as MynaViewManager).resolveTranslateY(arg3 as TranslationSpec)
                    )
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldCatch(e)) {
                        throw e
                    }
                }
                TraceLogger.endSection("BaseMynaViewManager@671.setTranslateForAnimationFill\$1")
            }
            // preCreateContainer casts its three arguments before its own try block and reports
            // later failures itself. So only a wrong argument type reaches the filter here.
            PRE_CREATE_CONTAINER -> {
                TraceLogger.beginSection("MynaPreloadUtil@d8bb.preCreateContainer\$2")
                try {
                    preCreateContainer()
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldCatch(e)) {
                        throw e
                    }
                }
                TraceLogger.endSection("MynaPreloadUtil@d8bb.preCreateContainer\$2")
            }
            // Here arg1 is the pending scroll, arg2 the current item list and arg3 the
            // MessageListSubmitListAbilityImpl that owns the list view.
            SCROLL_TO_TARGET_FIRST_LAYOUT -> {
                TraceLogger.beginSection("MessageListSubmitListAbilityImpl@4ce5.scrollToTargetPositionUponFirstLayout\$1")
                try {
                    scrollToTargetPositionUponFirstLayout()
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldCatch(e)) {
                        throw e
                    }
                }
                TraceLogger.endSection("MessageListSubmitListAbilityImpl@4ce5.scrollToTargetPositionUponFirstLayout\$1")
            }
            // The result is stored on the operation before the task executes. If setResult throws
            // and the filter drops the error, the task never runs.
            EXECUTE_PRE_RENDER -> {
                TraceLogger.beginSection("SparkPreViewOperation@2780.executePreRender\$3")
                try {
                    (arg1 as PreViewOperation).setResult(arg2 as PreViewResult)
                    (arg3 as PreloadTask2).execute()
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldCatch(e)) {
                        throw e
                    }
                }
                TraceLogger.endSection("SparkPreViewOperation@2780.executePreRender\$3")
            }
            // The appear event carries show_type draw. It is sent only while the view in arg2
            // still has a parent and the sink in arg3 is non-null.
            ON_VIEW_HOLDER_SELECTED -> {
                TraceLogger.beginSection("DramaDetailLynxCardContainerAssem@9c67.onViewHolderSelected\$runnable\$1")
                try {
                    // appearRunnable on the assem in arg1 is cleared whether or not the event was
                    // sent.
                    if ((arg2 as View).parent != null) {
                        JSONObject().apply {
                            put("show_type", "draw")
                            (arg3 as CardEventSink?)?.sendEvent("on_card_appear", this)
                        }
                    }
                    (arg1 as DramaDetailLynxCardContainerAssem).appearRunnable = null
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldCatch(e)) {
                        throw e
                    }
                }
                TraceLogger.endSection("DramaDetailLynxCardContainerAssem@9c67.onViewHolderSelected\$runnable\$1")
            }
            // Here arg1 is the PreloadManager2, arg2 the updated data map and arg3 the banner
            // picture whose jsSource picks the instance.
            HANDLE_DATA_UPDATE -> {
                TraceLogger.beginSection("FeedLynxPreloadManager@83fe.handleWhenDataUpdate\$1")
                try {
                    handleWhenDataUpdate()
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldCatch(e)) {
                        throw e
                    }
                }
                TraceLogger.endSection("FeedLynxPreloadManager@83fe.handleWhenDataUpdate\$1")
            }
            // Unlike the other branches, this one never consults ExceptionFilter. Here arg1 is the
            // tab ability, arg2 the drawable and arg3 its layout params. The icon is centred, with
            // a new ShopTabIconListener each time.
            SHOW_SHOP_TAB_ICON -> {
                TraceLogger.beginSection("EcUgVSAShopTabIconManager@9619.showShopTabIconWithAnim\$lambda\$3\$\$inlined\$runOnMainThread\$1")
                try {
                    (arg1 as BottomTabAbility).showTabIcon(
                        arg2 as RoundedDrawable,
                        ShopTabIconListener(),
                        arg3 as FrameLayout.LayoutParams,
                        ImageView.ScaleType.CENTER
                    )
                } catch (e: Throwable) {
                    // any failure while showing the icon is ignored
                }
                TraceLogger.endSection("EcUgVSAShopTabIconManager@9619.showShopTabIconWithAnim\$lambda\$3\$\$inlined\$runOnMainThread\$1")
            }
            // Here arg2 is the TabIconController and arg3 the TabIconView being refreshed.
            UPDATE_ICON_STATE -> {
                TraceLogger.beginSection("NearbyTabLogic@da4.updateResourceWithIconState\$lambda\$3\$\$inlined\$doOnPreDraw\$1")
                try {
                    updateResourceWithIconState()
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldCatch(e)) {
                        throw e
                    }
                }
                TraceLogger.endSection("NearbyTabLogic@da4.updateResourceWithIconState\$lambda\$3\$\$inlined\$doOnPreDraw\$1")
            }
        }
    }

    /**
     * The index is prefixed to the default identity string, so a LYNX_DETECT job prints as 8_
     * followed by that string. Jobs can be told apart in logs this way.
     */
    override fun toString(): String {
        return "${runnableIndex}_${super.toString()}"
    }

    /**
     * The steps run in a fixed order. The skeleton monitor's pending task is cleared and the list
     * container reset before the body is rebuilt from arg2 and the list in arg3. That same list is
     * then submitted again to the container state with no completion callback. Either nullable
     * member is skipped when absent.
     */
    fun restoreBodyFromSuffixSkeleton() {
        val fragment = this.arg1 as RavenFragment
        fragment.skeletonMonitor?.apply {
            pendingTask = null
        }
        fragment.listContainer?.reset()

        fragment.setupBodyLayout(arg2 as ComponentsResponse, arg3 as List<Nothing>, DefaultBodyAction.INSTANCE)
        fragment.skeletonMonitor?.setPendingTag("restore body from suffix skeleton")
        fragment.listContainer?.state?.submitList(arg3 as List<Nothing>, null)
    }

    /**
     * Decides whether the view in arg1 is on screen. Only when that differs from the last recorded
     * state does it notify the listener and record the new state.
     */
    fun detectLynxExposure() {
        val view = arg1 as View
        var visible = false
        // Every gate must pass: attached, window focused, window visibility 0 (VISIBLE), shown,
        // nonzero size and alpha above zero. Any failure leaves visible false.
        if (view.isAttachedToWindow && view.hasWindowFocus() && view.windowVisibility == 0 && view.isShown
            && view.width > 0 && view.height > 0 && !(view.alpha <= 0.0f)
        ) {
            val rect = Rect()
            if (view.getGlobalVisibleRect(rect)) {
                // exposed once at least 1% of the measured area is on screen
                val area = view.measuredWidth * view.measuredHeight
                // For a view measured at 200 by 100, the area is 20000, so a visible rect of at
                // least 200 square pixels, such as 10 by 20, counts. The rect comes from
                // getGlobalVisibleRect, while the area uses the measured size.
                if (rect.height() * rect.width() >= area * 0.01f) {
                    visible = true
                }
            }
        }
        val exposeView = arg2 as LynxExposeHelper.ExposeView
        // When visibility is unchanged nothing happens, so repeated calls in the same state fire
        // no duplicate callbacks.
        if (visible != exposeView.lastVisible) {
            // With the FOCUS trigger and lastEvent already ON_ANY, the change is dropped without
            // notifying and lastVisible is left as it was. A later call therefore sees the same
            // difference again.
            if ((arg3 as ExposeTrigger) == ExposeTrigger.FOCUS && exposeView.lastEvent == Lifecycle.Event.ON_ANY) {
                exposeView.lastEvent = Lifecycle.Event.ON_ANY
                return
            }

            // The listener is optional; the new state is recorded even when it is null.
            exposeView.exposeListener?.onExposeChanged(visible)

            (arg2 as LynxExposeHelper.ExposeView).let {
                it.lastVisible = visible
                it.lastEvent = Lifecycle.Event.ON_ANY
            }
        }
    }

    /**
     * Applies the same visibility checks and 1% area threshold as detectLynxExposure. The state is
     * recorded on a TakoLynxExposeHelper.ExposeView, and the skip rule uses
     * TakoExposeTrigger.FOCUS.
     */
    fun detectTakoLynxExposure() {
        val view = arg1 as View
        var visible = false
        if (view.isAttachedToWindow && view.hasWindowFocus() && view.windowVisibility == 0 && view.isShown
            && view.width > 0 && view.height > 0 && !(view.alpha <= 0.0f)
        ) {
            val rect = Rect()
            if (view.getGlobalVisibleRect(rect)) {
                // exposed once at least 1% of the measured area is on screen
                val area = view.measuredWidth * view.measuredHeight
                if (rect.height() * rect.width() >= area * 0.01f) {
                    visible = true
                }
            }
        }
        val exposeView = arg2 as TakoLynxExposeHelper.ExposeView
        if (visible != exposeView.lastVisible) {
            if ((arg3 as TakoExposeTrigger) == TakoExposeTrigger.FOCUS && exposeView.lastEvent == Lifecycle.Event.ON_ANY) {
                exposeView.lastEvent = Lifecycle.Event.ON_ANY
                return
            }

            exposeView.exposeListener?.onExposeChanged(visible)

            (arg2 as TakoLynxExposeHelper.ExposeView).let {
                it.lastVisible = visible
                it.lastEvent = Lifecycle.Event.ON_ANY
            }
        }
    }

    /**
     * Builds ready-made render containers for a cached template so a later page can take them from
     * MynaPreloadUtil.preloadIndex instead of creating them.
     */
    fun preCreateContainer() {
        val renderContainer = this.arg1 as RenderContainer
        val preloadInfo = this.arg2 as MynaTemplatePreloadInfo
        val callback = this.arg3 as PreloadCallback6?
        try {
            if (!MynaPreloadUtil.isPreloadEnabled(renderContainer.containerUrl)) {
                return
            }
            // num is clamped: zero or negative preloads nothing, and anything above 6 is cut to 6.
            // For example, num 10 builds six containers.
            var num = preloadInfo.num
            if (num <= 0) {
                return
            }
            if (num > 6) {
                num = 6
            }
            val url = preloadInfo.url
            // A missing or empty name falls back to one resolved from the url; the url itself has
            // no fallback.
            var name = preloadInfo.name
            if (name == null || name.length == 0) {
                val infoUrl = preloadInfo.url
                if (infoUrl != null) {
                    name = CacheKeyResolver.resolveName(infoUrl)
                }
            }
            // Both url and name must be non-empty after the fallback. Otherwise the failure is
            // logged with the container, url and name, and nothing is built.
            if (url == null || url.length == 0 || name == null || name.length == 0) {
                MynaLogger.logError(AwS31S2100000_27_I1(renderContainer, url, name, 3))
                return
            }
            // Only templates already in templateCache are preloaded. A cache miss, or a cached
            // entry without a protocol, ends quietly with no callback.
            val cacheEntry = MynaPreloadUtil.templateCache.templates[url]
            MynaLogger.logDebug(AwS123S1100000_27_I1(url, cacheEntry, 27))
            if (cacheEntry == null) {
                return
            }
            val protocol = cacheEntry.protocol ?: return
            var i = 0
            // num is at least 1 here, so the do-while body runs exactly num times. Each pass
            // builds an independent container from the same cached protocol.
            do {
                // The meta copies the cache entry's timing, source, key and path; a missing ui
                // meta version becomes an empty string.
                val log = ContainerMeta(
                    url,
                    name,
                    protocol.uiInfo?.meta?.version ?: "",
                    cacheEntry.loadTime,
                    cacheEntry.templateSource,
                    cacheEntry.cacheKey,
                    cacheEntry.localPath,
                    cacheEntry.fetchStartTime,
                    cacheEntry.fetchEndTime,
                    1536
                )

                val container = BindingLock.createContainer(renderContainer, protocol, log)
                val index = MynaPreloadUtil.preloadIndex
                val entry = PreloadEntry(cacheEntry, container)
                // Locking on the shared index keeps the get-or-create of the per-url bucket and
                // the add together. Each pass appends one entry, so the bucket grows by num.
                synchronized(index) {
                    var bucket = index.buckets[url]
                    if (bucket == null) {
                        bucket = PreloadBucket()
                        index.buckets[url] = bucket
                    }
                    bucket.entries.add(entry)
                }
                MynaLogger.logDebug(AwS44S1000000_20_I1(url, 16))
                // Reported once per container with code 0. The name comes from preloadInfo, not
                // the resolved fallback, so a request without a name reports an empty string.
                callback?.onPreloadResult(0, preloadInfo.name ?: "", preloadInfo.url, "success")
            } while (++i < num)
        } catch (e: Throwable) {
            ExceptionReporter.report(e, null, ReportExtras.current())
        }
    }

    /**
     * Scrolls the message list near the item whose index equals the pending target, then may
     * schedule a follow-up step for that item.
     */
    fun scrollToTargetPositionUponFirstLayout() {
        val targetIdx = (arg1 as PendingScroll).targetIndex
        val items = arg2 as List<*>
        var idx = 0
        var preScrolledPos: ChatMessage2? = null
        // idx ends as the position of the first ChatMessage2 whose index matches targetIdx, or -1
        // when none matches. Every item must be a ChatMessage2, or the cast throws.
        with(items.iterator()) {
            while (true) {
                if (!hasNext()) {
                    idx = -1
                    break
                }
                val item = next() as ChatMessage2
                if (item.index.toLong() == targetIdx) {
                    preScrolledPos = item
                    break
                }
                idx++
            }
        }
        with(arg3 as MessageListSubmitListAbilityImpl) {
            val recyclerViewHeight = listRecyclerView.height
            val paddingBottom = listRecyclerView.paddingBottom
            // The item after the match is chosen, capped at the last item. With 10 items: a match
            // at 3 gives 4, a match at 9 gives 9, and no match gives 0.
            val pos = Math.min(items.size - 1, idx + 1)
            // The offset is the list height minus bottom padding minus 200 dp in whole pixels. For
            // a 2000 px list with 40 px padding, where 200 dp is 600 px, the offset is 1360.
            layoutManager.scrollToPositionWithOffset(
                pos,
                recyclerViewHeight - paddingBottom - DimenUtils.roundToPx(
                    DpConverter.dpToPx(200)
                )
            )
        }
        // arg1 is cast to both ScrollAnchor and PendingScroll, so it must implement both.
        val scrollAnchor = arg1 as ScrollAnchor
        val target = preScrolledPos
        // The follow-up is posted 200 ms later on the list view, only when a matching message was
        // found and needsFollowUp is set. PairRunnable with code 61 carries the anchor and that
        // message.
        if ((scrollAnchor as PendingScroll).needsFollowUp && target != null) {
            HandlerHook.viewPostDelay(
                (arg3 as MessageListSubmitListAbilityImpl).listRecyclerView,
                PairRunnable(scrollAnchor, target, 61),
                200L
            )
        }
    }

    /**
     * Looks up the preload instance keyed by the picture's jsSource; a missing key or null value
     * does nothing. Otherwise exactly one task goes to TaskRunner, carrying the instance, the data
     * map and the picture.
     */
    fun handleWhenDataUpdate() {
        val manager = arg1 as PreloadManager2
        val data = arg2 as Map<*, *>
        val picture = arg3 as LynxFeedBannerPicture

        if (manager.preloadInstances.containsKey(picture.jsSource)) {
            manager.preloadInstances[picture.jsSource]?.let {
                // A displayState value of 2 or more submits code 37 and returns. A value of 0 or 1
                // falls through to code 36.
                if (it.displayState.value > 1) {
                    TaskRunner.submit(AwS249S0300000_27_I1(it, data, picture, 37))
                    return
                }
                TaskRunner.submit(AwS249S0300000_27_I1(it, data, picture, 36))
            }
        }
    }

    /**
     * Repaints one tab icon and its title for the current theme and selection state, then
     * refreshes the tab state.
     */
    fun updateResourceWithIconState() {
        val tabIconManager = arg2 as TabIconController
        val tabIconView = arg3 as TabIconView
        TabIconController.resetTabIcon(tabIconView)
        val isDark = DarkModeChecker.isDarkMode(tabIconManager.rootView.context)
        val icon = with(tabIconManager) {
            // Dark resources are used when the dark-mode feature is on and the context is dark, or
            // else when the controller's themeMode is DARK. Otherwise the normal ones are used,
            // and selection picks the selected or unselected entry of the chosen pair.
            if (DarkModeFeature.isEnabled() && isDark) {
                val themeResInfo = resourceInfo.tabIconRes
                if (isTabSelected()) {
                    themeResInfo.selectedDarkModeRes
                } else {
                    themeResInfo.unSelectedDarkModeRes
                }
            } else {
                val themeResInfo = resourceInfo.tabIconRes
                if (themeMode == ThemeMode.DARK) {
                    if (isTabSelected()) {
                        themeResInfo.selectedDarkModeRes
                    } else {
                        themeResInfo.unSelectedDarkModeRes
                    }
                } else if (isTabSelected()) {
                    themeResInfo.selectedNormalModeRes
                } else {
                    themeResInfo.unSelectedNormalModeRes
                }
            }
        }
        tabIconView.setTabIconImageDrawable(tabIconManager.iconLoader.loadDrawable(icon.icon, tabIconView.context))
        // A null colour from AttrResolver falls back to 0.
        tabIconView.setTitleTextColor(AttrResolver.resolveColor(icon.titleColorAttr, tabIconView.context) ?: 0)
        // Tab state is updated last, after the drawable and title colour have been set.
        tabIconManager.updateTabState(tabIconView, tabIconManager.isTabSelected())
    }

    /**
     * Each constant selects one branch of run and fixes what the three arguments must hold. Values
     * must stay unique and match the when branches, since an unmatched index runs nothing.
     */
    private companion object {
        const val RESTORE_BODY = 0
        const val UPDATE_DATA = 1
        const val SET_DATA_V2 = 2
        const val EC_CONTAINER_EVENT = 3
        const val EC_TAB_EVENT = 4
        const val MIX_EVENT = 5
        const val SUBMIT_LIST_ADDED = 6
        const val SUBMIT_LIST_REMOVED = 7
        const val LYNX_DETECT = 8
        const val TAKO_LYNX_DETECT = 9
        const val TRANSLATE_ANIMATION_FILL = 10
        const val PRE_CREATE_CONTAINER = 11
        const val SCROLL_TO_TARGET_FIRST_LAYOUT = 12
        const val EXECUTE_PRE_RENDER = 13
        const val ON_VIEW_HOLDER_SELECTED = 14
        const val HANDLE_DATA_UPDATE = 15
        const val SHOW_SHOP_TAB_ICON = 16
        const val UPDATE_ICON_STATE = 17
    }
}
