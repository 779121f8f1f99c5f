/*
 * Turns two-argument callbacks into UI updates for several screens: a music-peel course page, a
 * product header, a closable card, a video pager, an avatar slot, a sticker scene rendered with
 * Compose, and a course detail list. Each static invokeN method takes the same lambda instance
 * plus p0 and p1 and casts the shared `target` field to the one type that method expects. The
 * caller must store a matching `target` before calling; a wrong type or null fails the cast with
 * an exception. Most methods use only one of p0 or p1 and ignore the other.
 */
package kotlin.jvm.internal

import android.view.View
import com.bytedance.android.livesdk.comp.api.pcs.data.setting.LiveSmbServiceBioDesignOptSetting
import com.bytedance.assem.arch.core.UIAssem
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.head.godav1.SeaPdpHeadGodaV1ViewHolder
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt
import com.ss.android.ugc.aweme.innerpush.refactor.assem.LeftSlotAssem
import com.ss.android.ugc.aweme.pcs.course.api.network.IPcsCourseApi
import com.ss.android.ugc.aweme.pcs.course.coursedetailpage.view.assem.CourseDetailContentAssem
import com.ss.android.ugc.aweme.pcs.course.coursedetailpage.viewmodel.PcsCourseDetailVM
import com.ss.android.ugc.aweme.pcs.course.managementpage.vm.PcsCourseManageVM
import com.ss.android.ugc.aweme.pcs.course.musicpeelpage.ui.PcsCourseMusicPeelFragment
import com.ss.android.ugc.aweme.pcs.course.videoplayerpage.fragment.assem.contentassem.VideoPlayerPagerAssem
import app.ui.AuthorDescription
import app.ui.AwemeLoadedEvent
import app.ui.CardStateHolder
import common.CollectionUtils
import app.ui.ComposeParams2
import app.ui.ComposeStickerScene
import common.Composer
import app.ui.CourseEventReporter
import app.ui.DetailEmptyEvent
import app.ui.DetailEvent3
import app.ui.DetailLoadedEvent
import common.DimenUtils
import app.ui.DpConverter
import app.ui.ErrorConsumer8
import app.ui.ErrorReporter16
import app.ui.EventFactory
import app.ui.IoScheduler
import common.LambdaBase
import common.ListUtils
import app.ui.ListUtils3
import app.ui.LoadingView
import app.ui.Logger17
import app.ui.MusicPeelAction
import app.ui.MusicPeelEvent
import app.ui.MuteInfo
import app.ui.MuteReason
import app.ui.MuteState2
import app.ui.PeelCardModel
import app.ui.PeelCardState
import app.ui.PeelLoadingEvent
import app.ui.PeelResetEvent
import app.ui.ProductConstants
import app.ui.RenderState2
import app.ui.RequestBuilder5
import app.ui.RetryAction5
import common.SchedulerProvider
import app.ui.SectionRenderer
import app.ui.ServiceEventTracker
import app.ui.ServiceLocator9
import app.ui.ShowToastAction2
import app.ui.SpacingItem
import app.ui.SpanItem
import app.ui.StateFactory
import common.StringBuilderUtils
import app.ui.SubmitPeelAction
import common.ToastBuilder
import common.ViewUtils
import app.ui.ViewUtils4
import java.util.ArrayList
import kotlin.Unit
import kotlin.jvm.functions.Function2
import Y.CallbackDispatcher8
import lambdas.RunnableCallback

/**
 * The 2 passed to LambdaBase matches the two parameters of Function2; the work itself happens in
 * the companion's invokeN methods.
 */
class ArityBoundLambda : LambdaBase(2), Function2<Any?, Any?, Any?> {
    /**
     * Shared receiver read by every invoke method; each casts it to a different type, so an
     * instance only works with the method matching what was stored here.
     */
    @JvmField
    var target: Any? = null

    companion object {
        @JvmStatic
        fun invoke0(lambda: ArityBoundLambda, p0: Any?, p1: Any?): Any {
            // Switches the peel page between its error, content and loading panes based on the
            // event type; p0 is ignored and a null p1 fails this cast.
            val p1typed = p1 as MusicPeelEvent
            // Loading hides error and content before showing the loading layout, so only one pane
            // is visible at a time.
            if (p1typed is PeelLoadingEvent) {
                (lambda.target as PcsCourseMusicPeelFragment).getErrorView()?.let { ViewUtils4.setGone(it) }
                (lambda.target as PcsCourseMusicPeelFragment).getContentView()?.let { ViewUtils4.setGone(it) }
                (lambda.target as PcsCourseMusicPeelFragment).getLoadingLayout()?.let { ViewUtils4.setVisible(it) }
                val fragment = lambda.target as PcsCourseMusicPeelFragment
                var loadingView = fragment.loadingView
                if (loadingView == null) {
                    // Looked up once and cached on the fragment
                    loadingView = fragment.view?.findViewById<View>(online.lihon.tiktok.R.id.oaq) as LoadingView?
                    fragment.loadingView = loadingView
                }
                // If the fragment has no view yet or the id is not found, loadingView stays null
                // and starting the spinner is skipped.
                loadingView?.startLoading()
            } else if (p1typed is AwemeLoadedEvent) {
                (lambda.target as PcsCourseMusicPeelFragment).getErrorView()?.let { ViewUtils4.setGone(it) }
                (lambda.target as PcsCourseMusicPeelFragment).getLoadingLayout()?.let { ViewUtils4.setGone(it) }
                (lambda.target as PcsCourseMusicPeelFragment).getContentView()?.let { ViewUtils4.setVisible(it) }
                val fragment = lambda.target as PcsCourseMusicPeelFragment
                var loadingView = fragment.loadingView
                // Same lazy lookup as the loading branch, so whichever event arrives first fills
                // the cached field.
                if (loadingView == null) {
                    loadingView = fragment.view?.findViewById<View>(online.lihon.tiktok.R.id.oaq) as LoadingView?
                    fragment.loadingView = loadingView
                }
                // The spinner is stopped before the data is read, so it stops even when the event
                // carries no aweme.
                loadingView?.stopLoading()
                val aweme = p1typed.data.getAweme()
                // With no aweme only the pane visibility changes; no player is bound and no event
                // is tracked.
                if (aweme != null) {
                    val muteStatus = p1typed.data.getMuteStatus()
                    val canPeel = p1typed.data.canPeel()
                    // If peeling is not allowed in the "confirm_peel" scene, the page closes and
                    // returns at once, skipping the button and player setup; a null peelParams
                    // makes the comparison false, so the page stays open.
                    if (!canPeel) {
                        val peelParams = (lambda.target as PcsCourseMusicPeelFragment).getPeelParams()
                        if (peelParams?.scene == "confirm_peel") {
                            (lambda.target as PcsCourseMusicPeelFragment).exitPage()
                            return Unit
                        }
                    }
                    // The submit button is shown only when peeling is allowed; otherwise it gets
                    // visibility value 4.
                    if (canPeel) {
                        (lambda.target as PcsCourseMusicPeelFragment).getSubmitButton()?.let { ViewUtils4.setVisible(it) }
                    } else {
                        (lambda.target as PcsCourseMusicPeelFragment).getSubmitButton()?.let { ViewUtils.setVisibility(4, it) }
                    }
                    val peelFragment = lambda.target as PcsCourseMusicPeelFragment
                    // The chain yields true only when every step is non-null and isMute returns
                    // true; a null anywhere counts as not muted.
                    val isMuted = AwemeExtKt.getStatusSafety(aweme)?.getVideoMuteInfo()?.isMute() == true
                    // Statuses 0 and 1 show no mute banner
                    val muteInfo = when (muteStatus) {
                        2 -> MuteInfo(MuteReason.COULD_NOT_REMOVE_UNAUTHORIZED_SOUNDS)
                        3 -> MuteInfo(MuteReason.MUTED_UNDER_REVIEW)
                        4 -> MuteInfo(MuteReason.UNAUTHORIZED_SOUNDS_REMOVED)
                        else -> null
                    }
                    // Without a video nothing below runs, so neither the banner event nor the
                    // player binding happens.
                    val video = aweme.getVideo()
                    if (video != null) {
                        // The banner event is sent only when a mute reason was chosen, i.e. for
                        // status 2, 3 or 4.
                        if (muteInfo != null) {
                            val viewModel = peelFragment.getViewModel()
                            // Maps the review status to a tracking label, e.g. 4 gives
                            // "detach_success"; a missing peel info or an unlisted status sends
                            // null.
                            val reviewResult = when (viewModel.getPeelInfo()?.courseVideo?.getMusicReviewStatus()) {
                                0 -> "review_in_progress"
                                1 -> "review_pass"
                                2 -> "detach_fail"
                                3 -> "detach_in_progess"
                                4 -> "detach_success"
                                else -> null
                            }
                            val tracker = EventFactory.create("livesdk_service_plus_course_preview_music_mute_banner")
                            // put takes the value first and the key second.
                            tracker.put(viewModel.getPeelInfo()?.anchorId, "anchor_id")
                            tracker.put(viewModel.getPeelInfo()?.showEntrance, "show_entrance")
                            tracker.put(reviewResult, "music_review_result")
                            tracker.send()
                        }
                        val muteState = MuteState2(isMuted)
                        // The hint shows only when there is no mute banner and peeling is not
                        // allowed; e.g. status 1 with canPeel false shows it, while status 3 never
                        // does.
                        val showHint = muteInfo == null && !canPeel
                        // A missing nickname or description becomes an empty string, so
                        // AuthorDescription always gets non-null text.
                        val nickname = aweme.getAuthor()?.getNickname() ?: ""
                        val desc = aweme.getDesc() ?: ""
                        val author = AuthorDescription(nickname, desc)
                        val cardState = PeelCardState(showHint, author, muteInfo, 1)
                        val cardModel = PeelCardModel(muteState, cardState, 2)
                        // When the controller is null, neither the bind and register nor the
                        // listener step below runs.
                        val controller = peelFragment.getPlayerController()
                        if (controller != null) {
                            controller.bind(video, 1, cardModel)
                            peelFragment.playerRegistry.register(controller)
                        }
                        val controller2 = peelFragment.getPlayerController()
                        if (controller2 != null) {
                            // The listeners list is cast to ArrayList before the fragment is
                            // added; any other list type throws ClassCastException.
                            @Suppress("UNCHECKED_CAST")
                            (controller2.listeners as ArrayList<Any?>).add(peelFragment)
                        }
                    }
                }
            } else if (p1typed is PeelResetEvent) {
                (lambda.target as PcsCourseMusicPeelFragment).getErrorView()?.let { ViewUtils4.setVisible(it) }
                (lambda.target as PcsCourseMusicPeelFragment).getContentView()?.let { ViewUtils4.setGone(it) }
                (lambda.target as PcsCourseMusicPeelFragment).getLoadingLayout()?.let { ViewUtils4.setGone(it) }
            }
            // Event types other than the three handled above leave the page unchanged.
            return Unit
        }

        @JvmStatic
        fun invoke1(lambda: ArityBoundLambda, p0: Any?, p1: Any?): Any {
            // Reacts to peel actions on the submit button; p0 is ignored and p1 must be a
            // MusicPeelAction.
            val p1typed = p1 as MusicPeelAction
            // A retry puts the submit button back into its loading state.
            if (p1typed is RetryAction5) {
                (lambda.target as PcsCourseMusicPeelFragment).getSubmitButton()?.showLoading()
            } else if (p1typed is SubmitPeelAction) {
                (lambda.target as PcsCourseMusicPeelFragment).getSubmitButton()?.hideLoading()
                (lambda.target as PcsCourseMusicPeelFragment).getSubmitButton()?.let { ViewUtils.setVisibility(4, it) }
                // After a successful submit the button stops loading and is hidden, then the
                // selected video's details are reloaded before the page exits.
                val fragment = lambda.target as PcsCourseMusicPeelFragment
                val selectedVideo = fragment.selectedVideo
                // With no selected video the reload is skipped, but the change notice, the toast
                // and exitPage still run.
                if (selectedVideo != null) {
                    // Reading the lazy value creates the management view model on first access.
                    val manageViewModel = fragment.manageViewModelLazy.value as PcsCourseManageVM
                    // The request carries a single-element list holding the selected video's id.
                    val videoIds = ListUtils.asList(arrayOf(selectedVideo.getVideoId(true)))
                    StringBuilderUtils.release(
                        StringBuilderUtils.obtain().append(" request /webcast/smb/paid_video/detail/ userId:")
                            .append(manageViewModel.getCourseInfo()?.userId).append(", serviceId:")
                            .append(manageViewModel.getCourseInfo()?.serviceId)
                    )
                    val request = ListSMBCourseVideosRequest()
                    // Missing course info sends 0 for both anchor and course ids instead of
                    // skipping the request.
                    request.anchorId = manageViewModel.getCourseInfo()?.userId ?: 0L
                    request.courseId = manageViewModel.getCourseInfo()?.serviceId ?: 0L
                    request.scene = 1
                    request.videoIdList = videoIds
                    ServiceLocator9.getInstance()
                    val observable = (ServiceLocator9.create(IPcsCourseApi::class.java) as IPcsCourseApi)
                        .loadCourseVideos(request)
                    val enterFrom = manageViewModel.getCourseInfo()?.enterFrom ?: ""
                    // monitor wraps the call with enterFrom and a path label; results go to
                    // CallbackDispatcher8 bound to the management view model, and errors go to
                    // ErrorConsumer8.DEFAULT.
                    val disposable = RequestBuilder5.monitor(observable, enterFrom, "/smb/course/video/list/", null, 12)
                        .subscribeOn(SchedulerProvider.provide())
                        .observeOn(IoScheduler.scheduler())
                        .subscribe(CallbackDispatcher8(manageViewModel, 43), ErrorConsumer8.DEFAULT)
                    // The subscription is kept in the view model's disposables rather than tied to
                    // this fragment, which exits a few lines later.
                    manageViewModel.disposables.add(disposable)
                }
                // Runs whether or not a reload was started.
                CourseEventReporter.notifyChanged(true)
                // The toast is built and shown while the fragment is still open, before exitPage.
                val toast = ToastBuilder(lambda.target as PcsCourseMusicPeelFragment)
                toast.setText(2131857986)
                toast.setIconVisible(true)
                toast.show()
                (lambda.target as PcsCourseMusicPeelFragment).exitPage()
            } else if (p1typed is ShowToastAction2) {
                (lambda.target as PcsCourseMusicPeelFragment).getSubmitButton()?.hideLoading()
                // A failed submit stops the button spinner and passes the action's message to
                // ErrorReporter16 with the fragment's context.
                ErrorReporter16.report((lambda.target as PcsCourseMusicPeelFragment).getContext(), p1typed.message)
            }
            // Other action types are ignored.
            return Unit
        }

        @JvmStatic
        fun invoke10(lambda: ArityBoundLambda, p0: Any?, p1: Any?): Any {
            // Any Number is accepted and converted, e.g. an Int 1 becomes 1.0f; a null headView
            // skips the update.
            val floatValue = (p1 as Number).toFloat()
            (lambda.target as SeaPdpHeadGodaV1ViewHolder).headView?.setProgress(floatValue)
            return Unit
        }

        @JvmStatic
        fun invoke100(lambda: ArityBoundLambda, p0: Any?, p1: Any?): Any {
            // p0 selects the close variant and p1 is ignored.
            val booleanValue = p0 as Boolean
            val cardStateHolder = lambda.target as CardStateHolder
            // closeReason is set before dismiss, so both the stored state and the dismiss call
            // carry "user_close".
            cardStateHolder.closeState.closeReason = "user_close"
            cardStateHolder.dismiss("user_close")
            val cardStateHolder2 = lambda.target as CardStateHolder
            val params = cardStateHolder2.host.params
            val roomId = params.getString("room_id")
            // When p0 is true the product id and the extra come from ProductConstants defaults;
            // otherwise product_id is read from params and the extra is null.
            val productId = if (booleanValue) ProductConstants.DEFAULT_PRODUCT_ID else params.getString("product_id")
            val anchorId = params.getString("author_id")
            // Arguments in order: room id, anchor id, card type, product id, the "close" action,
            // enter method and the extra value.
            ServiceEventTracker.trackClick(roomId, anchorId, cardStateHolder2.host.getCardViewModel().popupCard?.cardType, productId, "close", cardStateHolder2.host.getCardViewModel().getEnterMethod(), if (booleanValue) ProductConstants.DEFAULT_CLOSE_EXTRA else null)
            return Unit
        }

        @JvmStatic
        fun invoke101(lambda: ArityBoundLambda, p0: Any?, p1: Any?): Any {
            // Moves the pager to the position given in p1; p0 is ignored.
            val intValue = (p1 as Number).toInt()
            val v4 = lambda.target as VideoPlayerPagerAssem
            val v0 = v4.getPlayerHolder()
            // If the holder or its controller is null, neither position is updated.
            if (v0 != null) {
                val contentAssemViewModel = v0.playerController
                if (contentAssemViewModel != null) {
                    contentAssemViewModel.setCurrentPosition(intValue)
                    val videoPlayerPagerViewModel = contentAssemViewModel.pagerViewModel
                    // The same index is written to the controller and then to the pager view
                    // model's currentPosition, so both hold the same value.
                    videoPlayerPagerViewModel.currentPosition.setValue(intValue)
                }
            }
            return Unit
        }

        @JvmStatic
        fun invoke102(lambda: ArityBoundLambda, p0: Any?, p1: Any?): Any {
            val p1typed = p1 as List<*>
            // An empty list is ignored, so the adapter keeps its previous items instead of being
            // cleared.
            if (!p1typed.isEmpty()) {
                val v2 = lambda.target as VideoPlayerPagerAssem
                val videoPlayerAdapter = v2.adapter
                if (videoPlayerAdapter != null) {
                    // Without an adapter the list is dropped; otherwise it is submitted together
                    // with a RunnableCallback bound to the assem.
                    videoPlayerAdapter.submitList(p1typed, RunnableCallback(v2, 156))
                }
            }
            return Unit
        }

        @JvmStatic
        fun invoke103(lambda: ArityBoundLambda, p0: Any?, p1: Any?): Any {
            val intValue = (p1 as Number).toInt()
            // Every incoming value is logged, including zero and negative ones that are not
            // applied.
            Logger17.info("LeftSlotAssem", StringBuilderUtils.release(StringBuilderUtils.obtain().append("[selectSubscribe] avatarRightLabelPadding = ").append(intValue)))
            // Only positive values change the padding; 0 or less leaves the previous padding in
            // place.
            if (intValue > 0) {
                // The dp value is converted to pixels and rounded, and the same amount is used on
                // all four sides.
                val dimen = DimenUtils.roundToInt(DpConverter.dpToPx(intValue))
                (lambda.target as LeftSlotAssem).getAvatarImage().setPadding(dimen, dimen, dimen, dimen)
            }
            return Unit
        }

        @JvmStatic
        fun invoke104(lambda: ArityBoundLambda, p0: Any?, p1: Any?): Any {
            // p0 is the Composer and p1 holds the change flags for this call.
            val v9 = p0 as Composer
            // Skip recomposition when nothing changed
            if (((p1 as Number).toInt() and 3) == 2 && v9.isSkipping()) {
                // e.g. p1 = 6 gives 6 and 3 = 2, so a skipping composer returns here without
                // rendering, while p1 = 7 gives 3 and always renders.
                v9.skipToGroupEnd()
                return Unit
            }
            // The state flow is collected on each composition, and its value plus the three
            // callbacks from ComposeParams2 are passed to the renderer.
            SectionRenderer.render(
                StateFactory.collectAsState((lambda.target as ComposeStickerScene).getStateFlow(), v9, 0).value as RenderState2,
                ((lambda.target as ComposeStickerScene).getParams() as ComposeParams2).onItemClick,
                ((lambda.target as ComposeStickerScene).getParams() as ComposeParams2).onItemImpression,
                ((lambda.target as ComposeStickerScene).getParams() as ComposeParams2).onConfigure,
                null, v9, 0, 16
            )
            return Unit
        }

        @JvmStatic
        fun invoke105(lambda: ArityBoundLambda, p0: Any?, p1: Any?): Any {
            // p0 is the assem whose container hides on unknown events, and p1 is the detail event.
            val p0typed = p0 as UIAssem
            val p1typed = p1 as DetailEvent3
            if (p1typed is DetailLoadedEvent) {
                val detail = p1typed.getDetail()
                if (detail != null) {
                    (lambda.target as CourseDetailContentAssem).getContentContainer()
                    val blocked = PcsCourseDetailVM.shouldShowBlockReason(detail.blockPurchaseReason, true)
                    val course = detail.course
                    // Parsed as (course != null && isPurchased) || blocked, so a shown block
                    // reason alone counts as purchased, even with a null course.
                    val purchased = course != null && course.isPurchased || blocked
                    val videoList = course?.videoList
                    // A null video list becomes an empty LongArray, so the count below is 0.
                    val videoIds = if (videoList != null) {
                        val ids = ArrayList<Long>(CollectionUtils.sizeOrDefault(videoList, 10))
                        for (video in videoList) {
                            ids.add(video.videoId)
                        }
                        ListUtils3.toLongArray(ids)
                    } else {
                        LongArray(0)
                    }
                    val v1_10 = lambda.target as CourseDetailContentAssem
                    val videoCount = videoIds.size
                    val powerList = v1_10.getPowerList()
                    if (powerList != null) {
                        // Sections are cleared first so repeated loaded events do not stack up
                        // layouts.
                        powerList.clearSections()
                        val pageParams = v1_10.getPageParams()
                        if (pageParams != null && pageParams.expandAll) {
                            // expandAll uses a single section that spans Int.MAX_VALUE items.
                            powerList.addSection(SpanItem(0, Int.MAX_VALUE))
                        } else if (LiveSmbServiceBioDesignOptSetting.INSTANCE.useNewBioPage()) {
                            // Integer division sizes the first section, e.g. 5 videos give 5 / 2 +
                            // 2 = 4.
                            powerList.addSection(SpanItem(0, videoCount / 2 + 2))
                            powerList.addSection(SpanItem(0, 1))
                        } else {
                            powerList.addSection(SpanItem(0, 1))
                            // Default layout: a one-item section, then spacing across all
                            // videoCount items using 8 dp converted to pixels, then another
                            // one-item section.
                            val spacing = SpacingItem(2, videoCount, DimenUtils.roundToInt(DpConverter.dpToPx(8)))
                            spacing.includeEdge = false
                            powerList.addSection(spacing)
                            powerList.addSection(SpanItem(0, 1))
                        }
                    }
                    // Purchased views are updated after the sections are set but before the items
                    // are submitted.
                    if (purchased) {
                        (lambda.target as CourseDetailContentAssem).updatePurchasedViews()
                    }
                    val powerList2 = (lambda.target as CourseDetailContentAssem).getPowerList()
                    if (powerList2 != null) {
                        val listState = powerList2.state
                        if (listState != null) {
                            val detailAssem = lambda.target as CourseDetailContentAssem
                            // Items are cleared first, so the list is rebuilt entirely from
                            // buildItems for this detail and these ids.
                            listState.setItems(null)
                            listState.submitItems(detailAssem.buildItems(detail, videoIds), null)
                        }
                    }
                }
            } else if (p1typed is DetailEmptyEvent) {
                (lambda.target as CourseDetailContentAssem).updatePurchasedViews()
            } else {
                // Any other event hides the container of the p0 assem, not the target's views.
                ViewUtils4.setGone(p0typed.getContainerView())
            }
            return Unit
        }
    }
}
