/*
 * Static handlers that receive the lambda object as `captures` and react to a value pushed by an
 * observer or callback. Each one casts `l0` to the component it serves and acts on that component.
 * The components are the explore feed list, its footer cells, feed cells, danmaku, live preview
 * widgets, the repost and survey view models, and the left avatar assem. The two arguments change
 * meaning from handler to handler, so `assemHost` may hold a clip, a runnable, a string or a flag.
 * Most handlers return Unit, but `invoke$3` returns a Boolean predicate result and `invoke$35`
 * returns a feature value or null.
 */
package kotlin.jvm.internal

import app.tasks.IndexedViewRunnable
import app.ui.AppContextHolder3
import app.ui.AssemHost
import app.ui.AttrResolver
import app.ui.BillboardHelper
import app.ui.BreathAnimator
import app.ui.ClipInfo2
import app.ui.CronetRequestException
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.EnterRoomParams
import app.ui.ErrorResult
import app.ui.ExploreFeedConfig
import app.ui.FgHolder
import app.ui.ImagePreloadManager
import app.ui.InflaterProvider
import app.ui.LambdaBase
import app.ui.LoadState
import app.ui.LoadingPageState
import app.ui.Logger13
import app.ui.Logger17
import app.ui.OffsetSmoothScroller
import app.ui.PerfMonitorGate
import app.ui.ProductRef
import app.ui.RefreshLayout
import app.ui.ScrollFpsMonitor
import app.ui.SmoothScroller
import app.ui.StringUtils4
import app.ui.ValueHolder5
import app.ui.ViewUtils
import X._02xM
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.bytedance.android.livesdk.internal.Live
import com.bytedance.assem.arch.core.UIAssem
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.explore.assem.ExploreFeedCell
import com.ss.android.ugc.aweme.explore.assem.ExploreFeedComponent
import com.ss.android.ugc.aweme.explore.assem.ExploreFeedFooterCell
import com.ss.android.ugc.aweme.explore.assem.ExploreTopicFeedFooterCell
import com.ss.android.ugc.aweme.explore.common.ExploreStaggeredGridLayoutManager
import com.ss.android.ugc.aweme.feed.adapter.viewholdervm.FeedLiveViewHolderVM
import com.ss.android.ugc.aweme.feed.adapter.widget.LabelContainerWidget
import com.ss.android.ugc.aweme.feed.adapter.widget.hotcomment.PreviewHotCommentWidget
import com.ss.android.ugc.aweme.feed.adapter.widget.localservice.LSLiveProductPreviewCardWidget
import com.ss.android.ugc.aweme.feed.adapter.widget.repost.LiveRepostVM
import com.ss.android.ugc.aweme.feed.adapter.widget.survey.PreviewSurveyViewModel
import com.ss.android.ugc.aweme.innerpush.refactor.assem.LeftAvatarAssem
import com.ss.android.ugc.aweme.model.IDanmakuData
import org.json.JSONObject

// Merged two-argument lambda bodies; `l0` holds the object each lambda was created for.
open class AwS599S0100000_34_I1(arity: Int) : LambdaBase(arity), Function2<Any?, Any?, Any?> {
    /**
     * `l0` is the only state shared with the handlers, and each handler casts it to a different
     * type. It must therefore hold the object the chosen handler expects before that handler runs;
     * a wrong type throws on the cast, and so does null for the non-null casts.
     */
    @JvmField
    var l0: Any? = null

    /**
     * The handlers take the instance explicitly as `captures` instead of using `this`, so one
     * static body can serve any instance whose `l0` is set.
     */
    companion object {

        /**
         * Smooth-scrolls the explore feed to the adapter position carried in a ValueHolder5. It
         * only scrolls when the view for that position is currently laid out, because
         * `findViewByPosition` returns null for off-screen positions and those requests are
         * dropped.
         */
        @JvmStatic
        fun `invoke$20`(captures: AwS599S0100000_34_I1, assemHost: Any?, it: Any?): Any? {
            val it2 = assemHost as AssemHost
            val scrollAction = it as ValueHolder5?
            if (scrollAction != null) {
                // The holder's value must be a Number; a value such as 3.0 becomes position 3
                // through truncation.
                val position = (scrollAction.value as Number).toInt()
                val exploreFeedComponent = captures.l0 as ExploreFeedComponent
                val linearLayoutManager = exploreFeedComponent.recyclerView().layoutManager
                if (linearLayoutManager != null) {
                    val targetView = linearLayoutManager.findViewByPosition(position)
                    if (targetView != null) {
                        val recyclerViewParamsVm2 = exploreFeedComponent.recyclerView()
                        // The offset is measured from the target view's current placement in the
                        // list, so it depends on that view already being attached.
                        val offset = ExploreFeedConfig.calculateOffset(recyclerViewParamsVm2, targetView, false)
                        val context = it2.context_2
                        val smoothScroller: SmoothScroller = OffsetSmoothScroller(offset, context)
                        smoothScroller.targetIndex = position
                        // The layout manager is read again here and the prepared scroller is
                        // started only for the staggered grid type; with any other manager the
                        // scroller is discarded.
                        val layoutManager = exploreFeedComponent.recyclerView().layoutManager
                        if (layoutManager is ExploreStaggeredGridLayoutManager) {
                            layoutManager.startSmoothScroll(smoothScroller)
                        }
                    }
                }
            }
            return Unit
        }

        /**
         * Runs when a ProductRef asks for a refresh; a null ref or one with `shouldRefresh` false
         * does nothing. It jumps to the top without animation, tells the tab ability the list is
         * at the top, and marks the component as refined before triggering the visible refresh.
         */
        @JvmStatic
        fun `invoke$21`(captures: AwS599S0100000_34_I1, assemHost: Any?, it: Any?): Any? {
            val assemHost2 = assemHost as UIAssem
            val it2 = it as ProductRef?
            if (it2 != null && it2.shouldRefresh) {
                (captures.l0 as ExploreFeedComponent).recyclerView().scrollToPosition(0)
                (captures.l0 as ExploreFeedComponent).manageTabAbility()?.onScrolledToTop()
                (captures.l0 as ExploreFeedComponent).isRefine = true
                // With no container view the refresh layout stays null, so the list still jumps to
                // the top but no refresh animation starts.
                var fadeInFadeOutContainer: RefreshLayout? = null
                val containerView = assemHost2.containerView()
                if (containerView != null) {
                    fadeInFadeOutContainer = containerView.findViewById<View>(online.lihon.tiktok.R.id.u3x) as RefreshLayout?
                }
                // Refresh is started only when the found view also implements LoadingPageState; a
                // RefreshLayout that does not is left alone.
                if (fadeInFadeOutContainer is LoadingPageState) {
                    fadeInFadeOutContainer.startRefresh()
                }
            }
            return Unit
        }

        /**
         * Subscribes to the feed view model's state with a handler bound to the same component,
         * then registers the list for scroll frame-rate monitoring under the "homepage_explore"
         * key. The second argument is ignored.
         */
        @JvmStatic
        fun `invoke$22`(captures: AwS599S0100000_34_I1, assemHost: Any?, it: Any?): Any? {
            (assemHost as UIAssem).withState(
                (captures.l0 as ExploreFeedComponent).feedViewModel(),
                AwS568S0100000_34_I1(captures.l0 as ExploreFeedComponent, 130)
            )
            ScrollFpsMonitor.register("homepage_explore", (captures.l0 as ExploreFeedComponent).recyclerView())
            return Unit
        }

        /**
         * Reacts to a footer load state; only ErrorResult is handled, and null or any other state
         * is ignored. Whether the error is a network error is decided solely by the exception
         * type.
         */
        @JvmStatic
        fun `invoke$23`(captures: AwS599S0100000_34_I1, assemHost: Any?, it: Any?): Any? {
            val it2 = it as LoadState?
            if (it2 is ErrorResult) {
                val footerCell = captures.l0 as ExploreFeedFooterCell
                val isNetworkError = it2.error is CronetRequestException
                val textView = footerCell.itemView.findViewById<TuxTextView>(online.lihon.tiktok.R.id.tv_footer)
                if (textView != null) {
                    // The footer text update is posted to the text view's queue rather than run
                    // inline, and the final argument picks the runnable's behavior. A missing text
                    // view skips the text update, but `onLoadFailed` still runs.
                    HandlerHook.viewPost(textView, IndexedViewRunnable(textView, isNetworkError, 6))
                }
                (captures.l0 as ExploreFeedFooterCell).onLoadFailed()
            }
            return Unit
        }

        /**
         * The argument must be a non-null Boolean. True shows the loading footer unless it is
         * already loading, which avoids restarting it; false does nothing and does not hide an
         * existing spinner.
         */
        @JvmStatic
        fun `invoke$24`(captures: AwS599S0100000_34_I1, assemHost: Any?, it: Any?): Any? {
            if ((it as Boolean)) {
                val footerCell = captures.l0 as ExploreFeedFooterCell
                if (!footerCell.isLoading) {
                    footerCell.showLoading()
                }
            }
            return Unit
        }

        /**
         * Reports an ad show for the topic footer when the pushed value equals the parent log
         * info's topic id. The comparison uses `==`, so a holder with a null value also matches
         * when the log info or its topic id is null.
         */
        @JvmStatic
        fun `invoke$25`(captures: AwS599S0100000_34_I1, assemHost: Any?, it: Any?): Any? {
            val scrollAction = it as ValueHolder5?
            if (scrollAction != null) {
                val any = scrollAction.value
                if (any == (captures.l0 as ExploreTopicFeedFooterCell).getParentLogInfo()?.topicId) {
                    (captures.l0 as ExploreTopicFeedFooterCell).reportAdShowIfNeeded()
                }
            }
            return Unit
        }

        /**
         * Topic-feed counterpart of the footer error handler: ErrorResult only, with a posted text
         * update followed by `onLoadFailed`.
         */
        @JvmStatic
        fun `invoke$26`(captures: AwS599S0100000_34_I1, assemHost: Any?, it: Any?): Any? {
            val it2 = it as LoadState?
            if (it2 is ErrorResult) {
                val footerCell = captures.l0 as ExploreTopicFeedFooterCell
                val isNetworkError = it2.error is CronetRequestException
                val textView = footerCell.itemView.findViewById<TuxTextView>(online.lihon.tiktok.R.id.tv_footer)
                if (textView != null) {
                    HandlerHook.viewPost(textView, IndexedViewRunnable(textView, isNetworkError, 5))
                }
                (captures.l0 as ExploreTopicFeedFooterCell).onLoadFailed()
            }
            return Unit
        }

        /**
         * Topic-feed counterpart of the loading handler; true shows loading once, and false is
         * ignored.
         */
        @JvmStatic
        fun `invoke$27`(captures: AwS599S0100000_34_I1, assemHost: Any?, it: Any?): Any? {
            if ((it as Boolean)) {
                val footerCell = captures.l0 as ExploreTopicFeedFooterCell
                if (!footerCell.isLoading) {
                    footerCell.showLoading()
                }
            }
            return Unit
        }

        /**
         * Both the cell's first-show flag and the shared static preload flag are set only while
         * the perf monitor gate is enabled; with the gate off nothing changes.
         */
        @JvmStatic
        fun `invoke$28`(captures: AwS599S0100000_34_I1, assemHost: Any?, it: Any?): Any? {
            if (PerfMonitorGate.isEnabled()) {
                (captures.l0 as ExploreFeedCell).isFirstShow = true
                if (PerfMonitorGate.isEnabled()) {
                    ImagePreloadManager.hasFirstShown.set(true)
                }
            }
            return Unit
        }

        /**
         * Copies `from` from the JSON into the reporter params when params exist. A null JSON sets
         * `from` to null, while a JSON without the key yields 0, since `optInt` defaults to 0.
         */
        @JvmStatic
        fun `invoke$29`(captures: AwS599S0100000_34_I1, assemHost: Any?, it: Any?): Any? {
            val it2 = it as JSONObject?
            val feedReporterLifeCycle = (captures.l0 as ExploreFeedCell).feedReporter().params
            feedReporterLifeCycle?.let {
                it.from = it2?.optInt("from")
            }
            return Unit
        }

        /**
         * Predicate telling whether a danmaku item has expired: the current time (second argument)
         * minus the item's timestamp must exceed the configured expire duration. Example: duration
         * 5000, timestamp 10000, now 16000 gives 6000 > 5000, so true. A null item counts as
         * timestamp 0.
         */
        @JvmStatic
        fun `invoke$3`(captures: AwS599S0100000_34_I1, assemHost: Any?, it: Any?): Any? {
            val it2 = assemHost as ClipInfo2?
            val value = it as Number
            val closeContinueWatchThreshold = (captures.l0 as FgHolder).config.danmakuConfig.expireDuration
            val it3 = it2
            // Sticky danmaku never expire.
            val closeContinueWatchThreshold3 = if (it3 is IDanmakuData && it3.isSticky()) {
                // No difference between longs can exceed Long.MAX_VALUE, so the comparison below
                // is always false for sticky items.
                Long.MAX_VALUE
            } else {
                closeContinueWatchThreshold
            }
            return value.toLong() - (if (it2 == null) 0L else it2.timestamp) > closeContinueWatchThreshold3
        }

        /**
         * Posts the runnable from the first argument onto the label view with the delay from the
         * second argument; a fractional delay is truncated by `toLong`.
         */
        @JvmStatic
        fun `invoke$30`(captures: AwS599S0100000_34_I1, assemHost: Any?, it: Any?): Any? {
            val it2 = assemHost as Runnable?
            val value = it as Number
            HandlerHook.viewPostDelay((captures.l0 as LabelContainerWidget).labelView(), it2, value.toLong())
            return Unit
        }

        /**
         * Writes the prepared span into the hot comment text view; the `value` there must already
         * hold a TextView or the cast throws.
         */
        @JvmStatic
        fun `invoke$31`(captures: AwS599S0100000_34_I1, assemHost: Any?, it: Any?): Any? {
            val it2 = assemHost as SpannableStringBuilder?
            ((captures.l0 as PreviewHotCommentWidget).commentTextView.value as TextView).text = it2
            return Unit
        }

        /**
         * Enters the live room through the preview card's view model and does nothing if that
         * model is absent. The other literal arguments are passed through unchanged.
         */
        @JvmStatic
        fun `invoke$32`(captures: AwS599S0100000_34_I1, assemHost: Any?, it: Any?): Any? {
            val it2 = assemHost as Map<*, *>?
            val it22 = it as String?
            val vm = (captures.l0 as LSLiveProductPreviewCardWidget).liveViewHolderVm.value as FeedLiveViewHolderVM?
            if (vm != null) {
                // Extra room parameters are built only when the map is non-null and the string
                // passes `isNotEmpty`; otherwise null is passed and the room opens without them.
                val exploreParams =
                        if (it2 == null || !StringUtils4.isNotEmpty(it22)) null else EnterRoomParams(it2, it22)
                vm.enterRoom(false, (captures.l0 as LSLiveProductPreviewCardWidget).context, "normal", false, false, false,
                        29, exploreParams, false, 0)
            }
            return Unit
        }

        /**
         * The arguments arrive as (flag, string) but `updateRepost` takes them as (string, flag).
         * The flag must be a non-null Boolean.
         */
        @JvmStatic
        fun `invoke$33`(captures: AwS599S0100000_34_I1, assemHost: Any?, it: Any?): Any? {
            val booleanValue = assemHost as Boolean
            (captures.l0 as LiveRepostVM).updateRepost(it as String?, booleanValue)
            return Unit
        }

        /**
         * Same forwarding as the previous handler, with the same non-null Boolean requirement on
         * the first argument.
         */
        @JvmStatic
        fun `invoke$34`(captures: AwS599S0100000_34_I1, assemHost: Any?, it: Any?): Any? {
            val booleanValue = assemHost as Boolean
            (captures.l0 as LiveRepostVM).updateRepost(it as String?, booleanValue)
            return Unit
        }

        /**
         * Looks up a survey feature by key, with the second argument read as a live-end flag.
         * Unknown keys fall through to null.
         */
        @JvmStatic
        fun `invoke$35`(captures: AwS599S0100000_34_I1, assemHost: Any?, it: Any?): Any? {
            val it2 = assemHost as String
            val liveEndRoom = it as Boolean
            when (it2) {
                "preview_anchor_id" -> {
                    return (captures.l0 as PreviewSurveyViewModel).anchorId
                }
                "preview_room_id" -> {
                    return (captures.l0 as PreviewSurveyViewModel).roomId
                }
                "preview_position" -> {
                    return (captures.l0 as PreviewSurveyViewModel).position
                }
                "same_live_card_dup_exposure" -> {
                    return (captures.l0 as PreviewSurveyViewModel).dupExposure
                }
                "preview_stay_time" -> {
                    // Seconds since the preview started showing.
                    val previewItem = (captures.l0 as PreviewSurveyViewModel).currentPreview()
                    val startTime = previewItem?.showRecord
                    // With no current preview or no show record the stay time is 0.
                    return if (previewItem == null || startTime == null) {
                        0L
                    } else {
                        // Integer division floors to whole seconds: a start at 1000 ms and now at
                        // 7500 ms gives 6.
                        val startTimeValue = startTime.startTime
                        (System.currentTimeMillis() - startTimeValue) / 1000
                    }
                }
                "coldstart_preview_total_count" -> {
                    val liteService = Live.getLiteService()
                    // When the live service or its recorder is unavailable, the fallback
                    // collection is used as the set of shown keys.
                    val previewIds = liteService?.previewRecorder()?.shownRoomKeys() ?: _02xM.INSTANCE
                    val previewItem = (captures.l0 as PreviewSurveyViewModel).currentPreview()
                    val openId = previewItem?.let {
                        BillboardHelper.getRoomKey(it)
                    } ?: ""
                    // Returns null when the current room is already counted or the live-end flag
                    // is false. Otherwise it returns the shown count plus one, so the current
                    // preview is included; for example, 4 shown rooms give 5.
                    if (previewIds.contains(openId) || !liveEndRoom) {
                        return null
                    }
                    Logger13.info("PreviewSurveyViewModel", "getCustomFeature $it2 isPreCheck count + 1")
                    return previewIds.size + 1
                }
            }
            return null
        }

        /**
         * Applies the avatar ring state from the subscription. State 0 hides the badge, state 1
         * draws a 60 dp colored ring, and state 2 draws a 58 dp breathing badge with a top icon.
         * Any other value only logs.
         */
        @JvmStatic
        fun `invoke$36`(captures: AwS599S0100000_34_I1, assemHost: Any?, it: Any?): Any? {
            val it2 = assemHost as AssemHost
            val it3 = (it as Number).toInt()
            Logger17.debug("LeftAvatarAssem", "[selectSubscribe] avatarRing = $it3")
            when (it3) {
                0 -> {
                    ViewUtils.setVisibility((captures.l0 as LeftAvatarAssem).getBadgeView(), 8)
                }
                1 -> {
                    ViewUtils.setVisibility((captures.l0 as LeftAvatarAssem).getBadgeView(), 0)
                    val badgeView = (captures.l0 as LeftAvatarAssem).getBadgeView()
                    val layoutParams = badgeView.layoutParams as ViewGroup.LayoutParams
                    layoutParams.width = DimenUtils.roundToInt(DpConverter.dpToPx(60))
                    layoutParams.height = DimenUtils.roundToInt(DpConverter.dpToPx(60))
                    ViewUtils.setLayoutParams(badgeView, layoutParams)
                    val sv0 = (captures.l0 as LeftAvatarAssem).getBadgeView()
                    // Each ring color falls back to -1 when there is no context, so the ring is
                    // still configured without a context.
                    val ringColor = it2.context_2?.let { context ->
                        AttrResolver.resolveColor(online.lihon.tiktok.R.attr.ty, context)
                    } ?: -1
                    val breatheColor = it2.context_2?.let { context ->
                        AttrResolver.resolveColor(online.lihon.tiktok.R.attr.tz, context)
                    } ?: -1
                    val innerColor = it2.context_2?.let { context ->
                        AttrResolver.resolveColor(online.lihon.tiktok.R.attr.u0, context)
                    } ?: -1
                    // The ring size is passed as the same 60 dp used for the layout params,
                    // keeping the drawn ring and the view bounds equal.
                    sv0.setRingColors(ringColor, breatheColor, innerColor,
                            DimenUtils.roundToInt(DpConverter.dpToPx(60)), DimenUtils.roundToInt(DpConverter.dpToPx(60)))
                    (captures.l0 as LeftAvatarAssem).getBadgeView().setStrokeWidth(DimenUtils.roundToInt(DpConverter.dpToPx(3)))
                    (captures.l0 as LeftAvatarAssem).getBadgeView().setInnerStrokeWidth(DimenUtils.roundToInt(DpConverter.dpToPx(3)))
                }
                2 -> {
                    ViewUtils.setVisibility((captures.l0 as LeftAvatarAssem).getBadgeView(), 0)
                    val context = it2.context_2
                    // Every lookup in this branch gates the rest; a missing context or an
                    // unresolved color leaves the badge visible but unstyled.
                    if (context != null) {
                        val breatheColor = AttrResolver.resolveColor(online.lihon.tiktok.R.attr.o0, context)
                        if (breatheColor != null) {
                            val context2 = it2.context_2
                            if (context2 != null) {
                                val innerColor = AttrResolver.resolveColor(online.lihon.tiktok.R.attr.nz, context2)
                                if (innerColor != null) {
                                    (captures.l0 as LeftAvatarAssem).getBadgeView().setBreathColors(breatheColor, innerColor)
                                    val badgeView = (captures.l0 as LeftAvatarAssem).getBadgeView()
                                    val layoutParams = badgeView.layoutParams as ViewGroup.LayoutParams
                                    layoutParams.width = DimenUtils.roundToInt(DpConverter.dpToPx(58))
                                    layoutParams.height = DimenUtils.roundToInt(DpConverter.dpToPx(58))
                                    ViewUtils.setLayoutParams(badgeView, layoutParams)
                                    // The 1 dp padding on each side sits inside the 58 dp badge.
                                    val padding = DimenUtils.roundToInt(DpConverter.dpToPx(1))
                                    val padding3 = DimenUtils.roundToInt(DpConverter.dpToPx(1))
                                    val padding5 = DimenUtils.roundToInt(DpConverter.dpToPx(1))
                                    val padding7 = DimenUtils.roundToInt(DpConverter.dpToPx(1))
                                    (captures.l0 as LeftAvatarAssem).getBadgeView().setPadding(padding, padding3, padding5, padding7)
                                    val uiTemplate = (captures.l0 as LeftAvatarAssem).notificationView().uiTemplate
                                    if (uiTemplate != null) {
                                        // The top icon view is created on the notification
                                        // template first, then read back below, so this set must
                                        // come before the add.
                                        uiTemplate.setTopIconView(InflaterProvider.from(AppContextHolder3.appContext()))
                                    }
                                    val uiTemplate1 = (captures.l0 as LeftAvatarAssem).notificationView().uiTemplate
                                    if (uiTemplate1 != null) {
                                        val topIconView = uiTemplate1.topIconView
                                        if (topIconView != null) {
                                            // The top icon is added to the content layout at 27 by
                                            // 11 dp; with no template or icon, that step is
                                            // skipped.
                                            val params = FrameLayout.LayoutParams(
                                                DimenUtils.roundToInt(DpConverter.dpToPx(27)),
                                                DimenUtils.roundToInt(DpConverter.dpToPx(11)),
                                                1
                                            )
                                            (captures.l0 as LeftAvatarAssem).getContentLayout().addView(topIconView, params)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return Unit
        }

        /**
         * The ring padding is applied evenly to all four sides only when positive. Zero or
         * negative values leave any earlier padding, such as state 2's 1 dp, in place.
         */
        @JvmStatic
        fun `invoke$37`(captures: AwS599S0100000_34_I1, assemHost: Any?, it: Any?): Any? {
            val avatarPadding = (it as Number).toInt()
            Logger17.debug("LeftAvatarAssem", "[selectSubscribe] avatarRingPadding = $avatarPadding")
            if (avatarPadding > 0) {
                (captures.l0 as LeftAvatarAssem).getBadgeView().setPadding(avatarPadding, avatarPadding, avatarPadding, avatarPadding)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$38`(captures: AwS599S0100000_34_I1, assemHost: Any?, it: Any?): Any? {
            // The argument is logged as-is, including null.
            Logger17.debug("LeftAvatarAssem", "[selectSubscribe] avatarBreath = $it")
            // Anything but an explicit false starts the breath animation.
            if (it != false) {
                // A new animator is built and started on every qualifying call, taking the content
                // layout twice and the badge view.
                BreathAnimator(
                    true,
                    (captures.l0 as LeftAvatarAssem).getContentLayout(),
                    (captures.l0 as LeftAvatarAssem).getContentLayout(),
                    (captures.l0 as LeftAvatarAssem).getBadgeView()
                ).start()
            }
            return Unit
        }
    }
}
