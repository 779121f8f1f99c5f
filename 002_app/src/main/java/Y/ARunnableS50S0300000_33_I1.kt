/*
 * Bundles twelve deferred tasks into one Runnable type. The caller fills arg0, arg1 and arg2 with
 * captured objects and picks the task by `$id`; run() then calls the matching static run$N, which
 * casts the three slots to the types that task expects. Each task runs inside a trace section and
 * a catch that passes any Throwable to ExceptionFilter.handle and rethrows it only when the filter
 * returns false. The longer task bodies are the instance methods quitDetail, searchByProductCard,
 * bindReplyChips and showPopupWindow, which read the same three slots, so a call site must store
 * its values in the slot order its task casts them from.
 */
package Y

import android.graphics.Bitmap
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.api.component.videoshrink.CommerceLandingPageVideoShrinkComponent
import com.ss.android.ugc.aweme.ecommerce.search.vision.record.EcTakePhotoActivity
import com.ss.android.ugc.aweme.tako.botpage.components.action.multiple.TakoMultipleSelectAssem
import com.ss.android.ugc.aweme.tako.botpage.vm.MessageViewModel
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoSug
import com.ss.android.ugc.aweme.tako.lazy.`TakoLazyCache$addOwnerDestroyObserver$1`
import com.ss.android.ugc.aweme.tako.ui.TakoContentAssem
import com.ss.android.ugc.aweme.vision.model.VisualSearchTakePhotoEcomProductModel
import com.ss.android.ugc.aweme.vision.model.VisualSearchTakePhotoProduct
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.internal.AwS4S0011000_33_I1
import kotlin.jvm.internal.AwS567S0100000_33_I1
import kotlin.text.b0
import online.lihon.tiktok.R
import app.ui.AbilityFinder2
import shared.AssemScopes
import app.ui.BaseSugItem
import shared.BooleanRef
import app.ui.BubbleView
import app.ui.CardBinder4
import app.ui.CardContext
import shared.ConsoleLogger
import app.ui.EventReporter39
import shared.ExceptionFilter
import app.ui.ExposureKey2
import app.ui.FeedVisionSource
import app.ui.ListUtils3
import app.ui.LogConfig2
import app.ui.MaskController
import app.ui.MessageExposureTracker
import shared.ObjectRef
import app.ui.PermissionChecker4
import shared.PhotoSearchTimer
import shared.PopupLayoutListener
import shared.PreloadMessageTask
import shared.RecyclerLayoutListener
import app.ui.SharePopupUtils
import app.ui.SharePopupWindow
import shared.SimpleLogger
import shared.SugMobParams
import app.ui.TagLayout2
import shared.TakoLazyCache
import shared.TakoLazyExtensions
import shared.TakoLazyOwner
import shared.TakoRebindKind
import shared.TakoReplyItem
import app.ui.TakoServerMessage
import shared.TakoSugFlowLayoutV2
import shared.TraceLogger
import app.ui.UploadCallback2
import app.ui.ValueHolder5
import app.ui.ViewAlphaUtils
import app.ui.ViewEventReporter
import shared.ViewUtils
import app.ui.VisualSearchServiceHolder
import app.listeners.AxS311S0300000_33_I1

/**
 * Runnable shared by several call sites: [`$id`] selects the task, the three fields hold its captured values.
 */
open class ARunnableS50S0300000_33_I1(
    @JvmField var arg0: Any?,
    @JvmField var arg1: Any?,
    @JvmField var arg2: Any?,
    @JvmField val `$id`: Int
) : Runnable {

    /**
     * Static task bodies, one per id; run() calls the one whose number matches `$id`.
     */
    companion object {
        /**
         * Invalidates the exposure record only if the tracker in arg0 is not released and the
         * record stored for the RecyclerView in arg1 still equals the key captured in arg2. A key
         * replaced since scheduling is therefore left alone.
         */
        @JvmStatic
        fun `run$0`(runnable: ARunnableS50S0300000_33_I1) {
            TraceLogger.beginSection("TakoFirstViewportExposureCoordinator@3ade.scheduleComponentLayoutSampling\$1")
            try {
                val tracker = runnable.arg0 as MessageExposureTracker
                if (!tracker.released &&
                    tracker.recyclerRecords.get(runnable.arg1 as RecyclerView) == runnable.arg2 as ExposureKey2?
                ) {
                    (runnable.arg0 as MessageExposureTracker).invalidateRecord(runnable.arg2 as ExposureKey2?)
                }
            } catch (e: Throwable) {
                // An exception the filter reports as handled is swallowed here, so the task simply
                // ends; any other exception propagates to whoever runs the task.
                if (!ExceptionFilter.handle(e)) {
                    throw e
                }
            }
            TraceLogger.endSection("TakoFirstViewportExposureCoordinator@3ade.scheduleComponentLayoutSampling\$1")
        }

        /**
         * arg0 is a nullable MaskController, arg1 the shrink component and arg2 a BooleanRef, as
         * read by quitDetail.
         */
        @JvmStatic
        fun `run$1`(runnable: ARunnableS50S0300000_33_I1) {
            TraceLogger.beginSection("CommerceLandingPageVideoShrinkComponent@dd67.onHide\$4")
            try {
                runnable.quitDetail()
            } catch (e: Throwable) {
                if (!ExceptionFilter.handle(e)) {
                    throw e
                }
            }
            TraceLogger.endSection("CommerceLandingPageVideoShrinkComponent@dd67.onHide\$4")
        }

        /**
         * arg0 is the activity, arg1 the tapped product and arg2 the nullable bitmap to search, as
         * read by searchByProductCard.
         */
        @JvmStatic
        fun `run$2`(runnable: ARunnableS50S0300000_33_I1) {
            TraceLogger.beginSection("EcTakePhotoActivity@354a.onProductCardClick\$1\$onCompleted\$1")
            try {
                runnable.searchByProductCard()
            } catch (e: Throwable) {
                if (!ExceptionFilter.handle(e)) {
                    throw e
                }
            }
            TraceLogger.endSection("EcTakePhotoActivity@354a.onProductCardClick\$1\$onCompleted\$1")
        }

        /**
         * Captures arg0 only when it has been laid out, otherwise passes a null bitmap, together
         * with the message in arg2, to the select view model. locateParams is then decremented
         * even for a null bitmap, but the decrement is skipped if either earlier call throws.
         */
        @JvmStatic
        fun `run$3`(runnable: ARunnableS50S0300000_33_I1) {
            TraceLogger.beginSection("TakoMultipleSelectAssem@7f55.onViewCreated\$1\$2\$1\$1")
            try {
                val bitmap: Bitmap? = if ((runnable.arg0 as View).isLaidOut) {
                    (runnable.arg1 as TakoMultipleSelectAssem).captureBitmap(runnable.arg0 as View)
                } else {
                    null
                }
                (runnable.arg1 as TakoMultipleSelectAssem).getSelectViewModel()
                    .onSnapshotReady(bitmap, runnable.arg2 as TakoServerMessage?)
                (runnable.arg1 as TakoMultipleSelectAssem).getSelectViewModel().locateParams.decrementAndGet()
            } catch (e: Throwable) {
                if (!ExceptionFilter.handle(e)) {
                    throw e
                }
            }
            TraceLogger.endSection("TakoMultipleSelectAssem@7f55.onViewCreated\$1\$2\$1\$1")
        }

        /**
         * Same capture, snapshot and decrement sequence as run$3, under a different trace section.
         */
        @JvmStatic
        fun `run$9`(runnable: ARunnableS50S0300000_33_I1) {
            TraceLogger.beginSection("TakoMultipleSelectAssem@7f55.handleSelectOverlayClick\$1\$1")
            try {
                val bitmap: Bitmap? = if ((runnable.arg0 as View).isLaidOut) {
                    (runnable.arg1 as TakoMultipleSelectAssem).captureBitmap(runnable.arg0 as View)
                } else {
                    null
                }
                (runnable.arg1 as TakoMultipleSelectAssem).getSelectViewModel()
                    .onSnapshotReady(bitmap, runnable.arg2 as TakoServerMessage?)
                (runnable.arg1 as TakoMultipleSelectAssem).getSelectViewModel().locateParams.decrementAndGet()
            } catch (e: Throwable) {
                if (!ExceptionFilter.handle(e)) {
                    throw e
                }
            }
            TraceLogger.endSection("TakoMultipleSelectAssem@7f55.handleSelectOverlayClick\$1\$1")
        }

        /**
         * Hands the Runnable in arg2 and the view in arg1 to the reporter's runWhenVisible, always
         * with the flag false.
         */
        @JvmStatic
        fun `run$11`(runnable: ARunnableS50S0300000_33_I1) {
            TraceLogger.beginSection("VisibleTaskUtil@78e8.afterVisibleToUser\$2")
            try {
                (runnable.arg0 as ViewEventReporter).runWhenVisible(
                    runnable.arg1 as View?,
                    runnable.arg2 as Runnable?,
                    false
                )
            } catch (e: Throwable) {
                if (!ExceptionFilter.handle(e)) {
                    throw e
                }
            }
            TraceLogger.endSection("VisibleTaskUtil@78e8.afterVisibleToUser\$2")
        }

        /**
         * arg0 is the TagLayout2 to fill, arg1 the owning flow layout and arg2 the list of
         * suggestion items, as read by bindReplyChips.
         */
        @JvmStatic
        fun `run$7`(runnable: ARunnableS50S0300000_33_I1) {
            TraceLogger.beginSection("TakoSugFlowLayout@f932.bind\$1\$1")
            try {
                runnable.bindReplyChips()
            } catch (e: Throwable) {
                if (!ExceptionFilter.handle(e)) {
                    throw e
                }
            }
            TraceLogger.endSection("TakoSugFlowLayout@f932.bind\$1\$1")
        }

        /**
         * Registers a lifecycle observer on the owner in arg1 that is tied to the cache in arg0
         * and the nullable lazy owner in arg2.
         */
        @JvmStatic
        fun `run$4`(runnable: ARunnableS50S0300000_33_I1) {
            TraceLogger.beginSection("TakoLazyCache@7fc7.put\$1")
            try {
                val cache = runnable.arg0 as TakoLazyCache
                val owner = runnable.arg1 as LifecycleOwner
                val lazyOwner = runnable.arg2 as TakoLazyOwner?
                // The observer keeps a reference to itself so it can unregister on destroy
                val observerRef = ObjectRef<LifecycleEventObserver>()
                // The ref is filled before addObserver, so the observer can already reach itself
                // through observerRef when its first event arrives.
                observerRef.element = `TakoLazyCache$addOwnerDestroyObserver$1`(cache, lazyOwner, owner, observerRef)
                owner.lifecycle.addObserver(observerRef.element)
            } catch (e: Throwable) {
                if (!ExceptionFilter.handle(e)) {
                    throw e
                }
            }
            TraceLogger.endSection("TakoLazyCache@7fc7.put\$1")
        }

        /**
         * Calls each of the three triggers with its own list, in primary, secondary, tertiary
         * order. A trigger that is null is skipped, and the lists themselves may be null.
         */
        @JvmStatic
        fun `run$5`(runnable: ARunnableS50S0300000_33_I1) {
            TraceLogger.beginSection("TakoLazyExtensionsKt@9cd8.triggerAllTakoLazy\$1")
            try {
                TakoLazyExtensions.primaryTrigger?.invoke(runnable.arg0 as CopyOnWriteArrayList<*>?)
                TakoLazyExtensions.secondaryTrigger?.invoke(runnable.arg1 as CopyOnWriteArrayList<*>?)
                TakoLazyExtensions.tertiaryTrigger?.invoke(runnable.arg2 as CopyOnWriteArrayList<*>?)
            } catch (e: Throwable) {
                if (!ExceptionFilter.handle(e)) {
                    throw e
                }
            }
            TraceLogger.endSection("TakoLazyExtensionsKt@9cd8.triggerAllTakoLazy\$1")
        }

        /**
         * The card list is read from ValueHolder5.value when the task runs, not when it was
         * posted, so changes made to the holder in between are bound.
         */
        @JvmStatic
        fun `run$6`(runnable: ARunnableS50S0300000_33_I1) {
            TraceLogger.beginSection("TakoContentAssem@bd9.handleMessages\$\$inlined\$postDelayed\$1")
            try {
                CardBinder4.bind(
                    runnable.arg0 as CardContext?,
                    (runnable.arg1 as ValueHolder5).value as List<*>?,
                    TakoRebindKind.REBIND,
                    AssemScopes.scopeOf(runnable.arg2 as TakoContentAssem),
                    (runnable.arg2 as TakoContentAssem).getHostContext()
                )
            } catch (e: Throwable) {
                if (!ExceptionFilter.handle(e)) {
                    throw e
                }
            }
            TraceLogger.endSection("TakoContentAssem@bd9.handleMessages\$\$inlined\$postDelayed\$1")
        }

        /**
         * Wraps the suggestion in arg1 and the view model in arg2 in a PreloadMessageTask and
         * passes it, with the handler from arg0, to ViewUtils.post.
         */
        @JvmStatic
        fun `run$10`(runnable: ARunnableS50S0300000_33_I1) {
            TraceLogger.beginSection("MessageViewModel@9229.handleNewAppendPreloadMessage\$3")
            try {
                ViewUtils.post(
                    runnable.arg0 as Handler?,
                    PreloadMessageTask(runnable.arg1 as TakoSug?, runnable.arg2 as MessageViewModel?)
                )
            } catch (e: Throwable) {
                if (!ExceptionFilter.handle(e)) {
                    throw e
                }
            }
            TraceLogger.endSection("MessageViewModel@9229.handleNewAppendPreloadMessage\$3")
        }

        /**
         * arg0 is the anchor view, arg1 a nullable RecyclerView and arg2 the SharePopupWindow, as
         * read by showPopupWindow.
         */
        @JvmStatic
        fun `run$8`(runnable: ARunnableS50S0300000_33_I1) {
            TraceLogger.beginSection("TakoMultipleSelectUtil@65f7.showMultipleSelectPopupWindow\$1")
            try {
                runnable.showPopupWindow()
            } catch (e: Throwable) {
                if (!ExceptionFilter.handle(e)) {
                    throw e
                }
            }
            TraceLogger.endSection("TakoMultipleSelectUtil@65f7.showMultipleSelectPopupWindow\$1")
        }
    }

    /**
     * Detaches the component from the mask controller, then resets its shrink state to idle
     * values: index -1, progress 0, not shrinking or shrunk, and no anchor, callback or pending
     * target. Only when the BooleanRef in arg2 is true does it log and ask the host's detail
     * ability to exit.
     */
    fun quitDetail() {
        val maskController = arg0 as MaskController?
        if (maskController != null) {
            maskController.setCallback(null)
        }
        val maskController2 = arg0 as MaskController?
        if (maskController2 != null) {
            maskController2.removeListener(arg1 as CommerceLandingPageVideoShrinkComponent?)
        }
        // From here arg1 must be non-null; a null cast throws, and the exception goes to the catch
        // in run$1.
        val commerceLandingPageVideoShrinkComponent = arg1 as CommerceLandingPageVideoShrinkComponent
        commerceLandingPageVideoShrinkComponent.shrinkAnchor = null
        commerceLandingPageVideoShrinkComponent.shrinkCallback = null
        commerceLandingPageVideoShrinkComponent.shrinking = false
        commerceLandingPageVideoShrinkComponent.shrinkIndex = -1
        commerceLandingPageVideoShrinkComponent.shrinkProgress = 0f
        commerceLandingPageVideoShrinkComponent.shrunk = false
        commerceLandingPageVideoShrinkComponent.getShrinkState().pendingTarget = null
        // The flag is read when the task runs, so whoever holds the BooleanRef can still change
        // the outcome after posting.
        if ((arg2 as BooleanRef).element) {
            val logComponent = arg1 as CommerceLandingPageVideoShrinkComponent
            // With LogConfig2 enabled, ConsoleLogger writes at level 3 only if debug logging or
            // this tag is enabled; otherwise SimpleLogger.debug is used.
            if (LogConfig2.isEnabled()) {
                val tagEnabled = LogConfig2.isTagEnabled("CommerceLandingPageVideoShrinkComponent")
                if (ConsoleLogger.isDebugEnabled() || tagEnabled) {
                    ConsoleLogger.log(3, "CommerceLandingPageVideoShrinkComponent", "[quitDetail]", tagEnabled)
                }
            } else {
                SimpleLogger.debug("CommerceLandingPageVideoShrinkComponent", "[quitDetail]")
            }
            // Host info, fragment and detail ability may each be null; any null ends the chain
            // without exiting.
            val hostInfo = logComponent.getHierarchyData().getHostInfo()
            if (hostInfo != null) {
                val fragment = hostInfo.fragment
                if (fragment != null) {
                    val iDetailAbility = AbilityFinder2.findDetailAbility(fragment)
                    if (iDetailAbility != null) {
                        iDetailAbility.exitDetail(-1, "click")
                    }
                }
            }
        }
    }

    /**
     * Does nothing once the activity is destroyed or finishing. Otherwise it tags the enter
     * method, folds elapsed time into the timer and clears it, sets returnState to 3, and logs a
     * return event with the permission status. It then starts a visual search of the bitmap in
     * arg2, using log parameters taken from enterParams.
     */
    fun searchByProductCard() {
        val ecTakePhotoActivity = arg0 as EcTakePhotoActivity
        val visualSearchTakePhotoProduct = arg1 as VisualSearchTakePhotoProduct
        val bitmap = arg2 as Bitmap?
        val i = 0
        if (!ecTakePhotoActivity.isDestroyed && !ecTakePhotoActivity.isFinishing) {
            val visualSearchNavigationParams = ecTakePhotoActivity.enterParams
            if (visualSearchNavigationParams != null) {
                val businessParams = visualSearchNavigationParams.businessParams
                if (businessParams != null) {
                    businessParams.setEnterMethod("visual_camera_choose_product_card_banner")
                }
            }
            val deltaVisualPhotoEnterParam = ecTakePhotoActivity.photoSearchTimer
            if (deltaVisualPhotoEnterParam != null) {
                // The second value given to copy is the time elapsed since startTime plus
                // accumulatedTime; for example, start 1000, now 4000 and accumulated 500 give
                // 3500.
                val j = deltaVisualPhotoEnterParam.accumulatedTime
                ecTakePhotoActivity.updateTimer(
                    PhotoSearchTimer.copy(
                        deltaVisualPhotoEnterParam,
                        0L,
                        System.currentTimeMillis() - deltaVisualPhotoEnterParam.startTime + j,
                        5
                    )
                )
            }
            // The timer is cleared after its copy goes to updateTimer, so a later run finds null
            // and skips the timer update.
            ecTakePhotoActivity.photoSearchTimer = null
            ecTakePhotoActivity.returnState = 3
            val z = PermissionChecker4.hasPermissions(
                ecTakePhotoActivity,
                ecTakePhotoActivity.getRequiredPermissions()
            )
            val requested = PermissionChecker4.isPermissionRequested(ecTakePhotoActivity)
            // i2 is 1 when all required permissions are held, else 2 if they were requested
            // before, else 0. For example, not granted but already requested gives 2.
            val i2 = if (z) 1 else if (requested) 2 else 0
            val hasCamera =
                PermissionChecker4.hasPermissions(ecTakePhotoActivity, arrayOf("android.permission.CAMERA"))
            ecTakePhotoActivity.logEvent(
                "photo_search_icon_click_return",
                AwS4S0011000_33_I1(i2, hasCamera, i)
            )
            val visualSearchNavigationParams3 = ecTakePhotoActivity.enterParams
            var productItemSticker: VisualSearchTakePhotoEcomProductModel? = null
            if (visualSearchNavigationParams3 != null) {
                productItemSticker = visualSearchNavigationParams3.ecomProductModel
            }
            // Only sales banners carry the banner and product ids
            if (productItemSticker != null && !productItemSticker.isSalesBanner()) {
                // From here productItemSticker is non-null only for a sales banner, which gates
                // both bannerId and the product id below.
                productItemSticker = null
            }
            val productItemSticker2 = productItemSticker
            val searchService = VisualSearchServiceHolder.getService()
            val uploadCallback2 = UploadCallback2.DEFAULT
            var str = ""
            val visualSearchNavigationParams4 = ecTakePhotoActivity.enterParams
            // Missing log params make searchEntrance and enterFromSecond empty strings, while
            // photoSearchModule, middlePageId and the banner params stay null.
            val searchEntrance = visualSearchNavigationParams4?.logParams?.searchEntrance ?: ""
            if (visualSearchNavigationParams4 != null) {
                val enterFromSecond = visualSearchNavigationParams4.logParams?.enterFromSecond
                str = enterFromSecond ?: ""
            }
            val enterParam = VisualSearchServiceHolder.getService().getEnterParam(
                "visual_camera_choose_product_card_banner",
                ""
            )
            val value = FeedVisionSource.GENERAL_VISUAL_SEARCH.value
            val visualSearchNavigationParams5 = ecTakePhotoActivity.enterParams
            var str2: String? = null
            val str3 = visualSearchNavigationParams5?.logParams?.photoSearchModule
            val visualSearchNavigationParams6 = ecTakePhotoActivity.enterParams
            val str4 = visualSearchNavigationParams6?.logParams?.middlePageId
            val visualSearchNavigationParams7 = ecTakePhotoActivity.enterParams
            val map = visualSearchNavigationParams7?.logParams?.middlePageBannerParams
            val bannerId = productItemSticker2?.bannerId
            val productId = visualSearchTakePhotoProduct.productId
            // The product id is forwarded only for a sales banner; in every other case null is
            // passed.
            if (productId != null && productItemSticker != null) {
                str2 = productId
            }
            val promotionInfo = visualSearchTakePhotoProduct.promotionInfo
            // promotionInfo is passed as null when it is null or when b0.LJJJJIZL returns true for
            // it.
            searchService.startVisualSearch(
                ecTakePhotoActivity,
                ecTakePhotoActivity,
                bitmap,
                null,
                uploadCallback2,
                "camera_click_product_card",
                searchEntrance,
                str,
                "visual_camera_choose_product_card_banner",
                "visual_camera_choose_product_card_banner",
                enterParam,
                value,
                str3,
                str4,
                map,
                bannerId,
                str2,
                if (promotionInfo == null || b0.LJJJJIZL(promotionInfo)) null else promotionInfo,
                true
            )
        }
    }

    /**
     * Clears the tag layout, adds one bubble chip per item and reports a show event for each new
     * chip, then stores a reply id as tagText for the next bind. arg0 is the TagLayout2, arg1 the
     * flow layout and arg2 the item list.
     */
    fun bindReplyChips() {
        ViewUtils.removeAllChildren(arg0 as TagLayout2?)
        val takoSugFlowLayoutV2 = arg1 as TakoSugFlowLayoutV2
        val str = takoSugFlowLayoutV2.tagText
        // With a null list the layout is left empty and tagText ends up null, because str2 is
        // never set.
        val items = arg2 as List<*>?
        var str2: String? = null
        if (items != null) {
            val viewGroup: ViewGroup = arg0 as TagLayout2
            for (element in items) {
                // Every element must be a BaseSugItem; any other type makes the cast throw and
                // stops the loop.
                val item = element as BaseSugItem
                val context = takoSugFlowLayoutV2.context
                // A null context skips the item completely, so neither a chip nor a report is
                // produced for it.
                if (context != null) {
                    val view = TuxTextView(context, null, 6, 0)
                    ViewUtils.updateLayoutParams(view, LinearLayout.LayoutParams(-2, -2))
                    view.setTextColorRes(R.attr.quickReplyTextColor)
                    view.maxLines = 1
                    view.ellipsize = TextUtils.TruncateAt.END
                    view.setTuxFont(51)
                    view.text = item.getText()
                    val bubbleView = BubbleView(0, 14, context, null)
                    bubbleView.setGravity(16)
                    bubbleView.addView(view)
                    viewGroup.addView(bubbleView)
                    bubbleView.setUI(AwS567S0100000_33_I1(takoSugFlowLayoutV2, 389))
                    ViewAlphaUtils.applyTo(bubbleView, null)
                    ViewUtils.setOnClick(AxS311S0300000_33_I1(takoSugFlowLayoutV2, item, bubbleView, 0), bubbleView)
                    // Suggestions of the reply already reported are not reported again
                    if (str != null && str.length != 0 && str == item.sug.replyUuid) {
                        // The chip stays in the layout with its click handler; only the show
                        // report is skipped.
                        continue
                    }
                    // The params are built before the layout check, so an immediate report and a
                    // deferred listener receive the same map.
                    val map = SugMobParams.buildParams(item, null, 3)
                    // For a chip that is already laid out with no pending layout, the event is
                    // reported at once, but only if both width and height are positive. A
                    // zero-sized chip reports nothing and gets no listener.
                    if (bubbleView.isLaidOut && !bubbleView.isLayoutRequested) {
                        if (bubbleView.width > 0 && bubbleView.height > 0) {
                            val contextAbility = takoSugFlowLayoutV2.getContextAbility()
                            EventReporter39.INSTANCE.mobTikbotQuickInteractionShow(
                                map,
                                contextAbility?.getCommonParams()
                            )
                        }
                        continue
                    }
                    // For a chip not yet laid out, reporting is left to a layout-change listener
                    // that receives the same map and the flow layout.
                    bubbleView.addOnLayoutChangeListener(ACListenerS329S0200000_33_I1(map, takoSugFlowLayoutV2, 1))
                }
            }
        }
        val takoSugFlowLayout2 = arg1 as TakoSugFlowLayoutV2
        val items2 = arg2 as List<*>?
        if (items2 != null) {
            // The chosen element must be a TakoReplyItem or null; its sug's replyUuid becomes the
            // id that the next bind compares against.
            val takoReplyItem = ListUtils3.elementOrNull(items2) as TakoReplyItem?
            if (takoReplyItem != null) {
                val sug = takoReplyItem.sug
                if (sug != null) {
                    str2 = sug.replyUuid
                }
            }
        }
        // tagText is written only after the loop, so the comparison inside the loop always sees
        // the value stored by the previous bind.
        takoSugFlowLayout2.tagText = str2
    }

    /**
     * Returns at once if the anchor in arg0 has no parent. Otherwise it resets SharePopupUtils
     * and, when both a RecyclerView and a popup content view exist, records them and installs
     * layout listeners on each. Finally it posts a follow-up task for the anchor and popup after
     * 300 ms.
     */
    fun showPopupWindow() {
        if ((arg0 as View).parent == null) {
            return
        }
        val recyclerView: View? = arg1 as RecyclerView?
        val popupWindow: PopupWindow = arg2 as SharePopupWindow
        // reset is called even when no RecyclerView is given; the fields set below are written
        // only in the branch that has one.
        SharePopupUtils.reset()
        if (recyclerView != null) {
            val contentView = popupWindow.contentView
            if (contentView != null) {
                // Weak references let the shared fields point to the views and popup without
                // keeping them reachable.
                SharePopupUtils.anchorRef = WeakReference(recyclerView)
                SharePopupUtils.popupRef = WeakReference(popupWindow)
                // The RecyclerView's current bottom padding is saved and extraPadding starts at 0
                // before updatePadding first runs.
                SharePopupUtils.originalPaddingBottom = recyclerView.paddingBottom
                SharePopupUtils.extraPadding = 0
                val popupLayoutListener = PopupLayoutListener.INSTANCE
                val recyclerLayoutListener = RecyclerLayoutListener.INSTANCE
                SharePopupUtils.contentLayoutListener = popupLayoutListener
                SharePopupUtils.anchorLayoutListener = recyclerLayoutListener
                contentView.addOnLayoutChangeListener(popupLayoutListener)
                recyclerView.addOnLayoutChangeListener(recyclerLayoutListener)
                SharePopupUtils.updatePadding()
            }
        }
        val anchor = arg0 as View
        // The delayed task is posted whether or not the listeners were installed, with arg2 passed
        // as a nullable popup.
        HandlerHook.viewPostDelay(anchor, ARunnableS84S0200000_33_I1(anchor, arg2 as SharePopupWindow?, 28), 300L)
    }

    /**
     * Dispatches on `$id`; any id outside 0 to 11 returns without doing anything.
     */
    final override fun run() {
        when (this.`$id`) {
            0 -> `run$0`(this)
            1 -> `run$1`(this)
            2 -> `run$2`(this)
            3 -> `run$3`(this)
            4 -> `run$4`(this)
            5 -> `run$5`(this)
            6 -> `run$6`(this)
            7 -> `run$7`(this)
            8 -> `run$8`(this)
            9 -> `run$9`(this)
            10 -> `run$10`(this)
            11 -> `run$11`(this)
            else -> return
        }
    }

    /**
     * Prefixes the default Object text with the task id; for example, id 4 gives "4_" followed by
     * super.toString().
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(this.`$id`.toString())
        sb.append("_")
        sb.append(super.toString())
        return sb.toString()
    }
}
