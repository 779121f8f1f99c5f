/*
 * Bundles fourteen small UI tasks into one Runnable, picks the task by caseId, and reads each
 * task's inputs from three untyped slots. Each case opens a trace section named after its task,
 * casts the slots to the types it needs, does the work and then closes the section. The tasks
 * include starting playback, posting follow-up work onto views, recording photo sizes and rects
 * into shared slide state, and fitting a price row beside an icon. Others show follow-failure
 * toasts, play like effects, set bottom-bar text, emit a cached response and show a popup. The
 * runnable holds no state of its own beyond the slots.
 */
package Y

import android.content.Context
import android.graphics.Rect
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import common.AbilityLocator
import common.AdTagAnim
import app.ui.AnswerState
import app.ui.ApiException2
import common.AssemStates
import app.ui.AvatarCreationBinding
import app.ui.AwemeChecker
import app.ui.BackgroundExecutor
import app.ui.ContainerView
import common.DimenUtils
import app.ui.DpConverter
import app.ui.Emitter3
import common.ExceptionFilter
import app.ui.ExitDetail
import app.ui.ListItem2
import common.MusicBottomAction
import app.ui.PlayCell
import app.ui.PlayReason
import app.ui.PlayerViewHolder
import app.ui.PostModeState
import app.ui.PowerListView
import common.PriceLayoutBinding
import common.RectInfo
import common.SizePair
import app.ui.StoryCollectionItem
import common.StringBuilderUtils
import common.TraceLogger
import common.ToastBuilder
import app.ui.ViewRectHelper
import common.ViewUtils
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.assem.desc.InteractInfoDescAbility
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.feed.model.isAdTraffic
import com.ss.android.ugc.aweme.friendstab.api.FriendsFeedResponse
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.player.FriendsV3PlayerManagerComponent
import com.ss.android.ugc.aweme.im.sdk.chat.ui.adapter.FollowTaskService
import com.ss.android.ugc.aweme.story.note.StoryThoughtAvatarCreationFragment
import com.ss.android.ugc.aweme.tako.botpage.cards.base.TakoAnswerBaseAssem
import com.ss.android.ugc.aweme.ui.feed.photos.assem.FeedPhotoLayoutComponent
import com.ss.android.ugc.aweme.ui.feed.subphoto.holders.SmartImagePhotoViewHolderV2
import com.ss.android.ugc.aweme.ui.layout.FeedContentLayoutInfo
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaAttachAbility

/**
 * The meaning of second, target and first depends on caseId, and each case casts them to different
 * types. A slot of the wrong type raises ClassCastException inside the case's try block, so
 * ExceptionFilter decides whether that error escapes.
 */
class ARunnableS43S0300000_26_I1(
    @JvmField var second: Any?,
    @JvmField var target: Any?,
    @JvmField var first: Any?,
    @JvmField val caseId: Int
) : Runnable {
    // Each case is a traced task; exceptions the filter accepts are swallowed.
    override fun run() {
        // An id outside 0 to 13 falls to the empty else branch, which does nothing and opens no
        // trace section.
        when (caseId) {
            0 -> {
                // Each begin is paired with an end after the catch. That end runs only when the
                // body finishes or when the filter accepts the throwable; a rethrow leaves the
                // section open.
                TraceLogger.begin("FriendsV3PlayerManagerComponent@cf34.tryPlay\$1")
                try {
                    (target as FriendsV3PlayerManagerComponent).tryPlay(
                        first as PlayCell,
                        second as PlayReason
                    )
                } catch (th: Throwable) {
                    // When handle returns true the throwable is dropped and execution goes on to
                    // the trace end. When it returns false the original throwable escapes run
                    // unchanged.
                    if (!ExceptionFilter.handle(th)) {
                        throw th
                    }
                }
                // Case 0 hands the cell in first and the reason in second straight to the
                // component's tryPlay.
                TraceLogger.end("FriendsV3PlayerManagerComponent@cf34.tryPlay\$1")
            }
            1 -> {
                TraceLogger.begin("TakoAnswerBaseAssem@27d.exposureViewForStart\$2\$invoke\$lambda\$2\$\$inlined\$doOnPreDraw\$1")
                try {
                    // In this case first holds the assem and second holds the view whose queue
                    // receives the follow-up task.
                    val assem = first as TakoAnswerBaseAssem
                    // The builder comes from a pool and is handed back through release after the
                    // state's status is appended.
                    StringBuilderUtils.release(
                        StringBuilderUtils.acquire().append("step: doOnPreDraw:")
                            .append((AssemStates.getState(assem) as AnswerState).status).append(' ')
                    )
                    // Schedules a new runnable with case id 115 and the assem, 200 ms later,
                    // through the view's post-delay hook.
                    HandlerHook.viewPostDelay(
                        second as View,
                        ARunnableS122S0100000_26_I1(assem, 115),
                        200L
                    )
                } catch (th: Throwable) {
                    if (!ExceptionFilter.handle(th)) {
                        throw th
                    }
                }
                TraceLogger.end("TakoAnswerBaseAssem@27d.exposureViewForStart\$2\$invoke\$lambda\$2\$\$inlined\$doOnPreDraw\$1")
            }
            2 -> {
                // Case 2 records the drawn and intrinsic size of the visible photo, plus several
                // layout rects, into the component's photo-slide state.
                TraceLogger.begin("FeedPhotoLayoutComponent@3920.updateComponentsViewRect\$1\$1")
                try {
                    val feedPhotoLayoutComponent = target as FeedPhotoLayoutComponent
                    // Work runs only while the component's lifecycle is at least CREATED; before
                    // that, or once it is destroyed, the whole update is skipped.
                    if (feedPhotoLayoutComponent.getLifecycle().getCurrentState().isAtLeast(
                            Lifecycle.State.CREATED
                        )
                    ) {
                        // A null index means the page the player holds now; a non-null index picks
                        // that page from the photo-slides ability.
                        val index = first as Int?
                        val viewHolder = if (index == null) {
                            // Resolve the player ability once and cache it on the component.
                            var playerViewHolder: PlayerViewHolder? = feedPhotoLayoutComponent.cachedPlayerViewHolder
                            // Double-checked locking: the unsynchronized read avoids the lock once
                            // the cache is filled, and the second read inside the lock stops two
                            // threads both doing the lookup.
                            if (playerViewHolder == null) {
                                synchronized(feedPhotoLayoutComponent) {
                                    playerViewHolder = feedPhotoLayoutComponent.cachedPlayerViewHolder
                                    if (playerViewHolder == null) {
                                        val scopeAbility = feedPhotoLayoutComponent.getScopeAbility()
                                        playerViewHolder = if (scopeAbility != null) scopeAbility.getAbility(
                                            PlayerViewHolder::class.java
                                        ) as PlayerViewHolder? else null
                                        // A null result is also stored, so a failed lookup is
                                        // repeated only while the cache still reads null.
                                        feedPhotoLayoutComponent.cachedPlayerViewHolder = playerViewHolder
                                    }
                                }
                            }
                            playerViewHolder?.getCurrentViewHolder()
                        } else {
                            val photoSlidesAbility = feedPhotoLayoutComponent.getPhotoSlidesAbility()
                            if (photoSlidesAbility != null) {
                                // With no photo-slides ability the holder is null, which makes
                                // imageReady false and skips all the updates below.
                                photoSlidesAbility.getViewHolder(index)
                            } else {
                                null
                            }
                        }
                        val smartImagePhotoViewHolderV2 =
                            viewHolder as? SmartImagePhotoViewHolderV2
                        // Ready means the holder is a SmartImagePhotoViewHolderV2 and either its
                        // image or its cover is shown; any other holder type counts as not ready.
                        val imageReady = smartImagePhotoViewHolderV2 != null &&
                                (smartImagePhotoViewHolderV2.isImageShown() || smartImagePhotoViewHolderV2.isCoverShown())
                        // These are the holder's own imageWidth and imageHeight, stored below as
                        // the image size; a missing holder gives 0.
                        val i2 = smartImagePhotoViewHolderV2?.imageWidth ?: 0
                        val i3 = smartImagePhotoViewHolderV2?.imageHeight ?: 0
                        val postModeState = second as PostModeState
                        // All recording needs an active post mode, a ready image and
                        // skipRectUpdate unset.
                        if (postModeState.isActive && imageReady && !feedPhotoLayoutComponent.skipRectUpdate) {
                            val photoSlideState = feedPhotoLayoutComponent.getPhotoSlideState()
                            // Starts from the component's layout info, and a content-layout
                            // provider may replace it for this item; a null answer from the
                            // provider keeps the original.
                            var contentLayoutInfo: FeedContentLayoutInfo =
                                feedPhotoLayoutComponent.getContentLayoutInfo()
                            val photoSlidesAbility2 =
                                feedPhotoLayoutComponent.getPhotoSlidesAbility()
                            if (photoSlidesAbility2 != null) {
                                val layoutProvider = photoSlidesAbility2.getContentLayoutProvider()
                                if (layoutProvider != null) {
                                    val adjustedInfo = layoutProvider.getLayoutInfo(
                                        (feedPhotoLayoutComponent.itemParamsHolder?.params as VideoItemParams)
                                            .getAweme().getAid(),
                                        contentLayoutInfo,
                                        null,
                                        null
                                    )
                                    if (adjustedInfo != null) {
                                        contentLayoutInfo = adjustedInfo
                                    }
                                }
                            }
                            val aid = (feedPhotoLayoutComponent.itemParamsHolder?.params as VideoItemParams)
                                .getAweme().getAid()
                            val integer = postModeState.photoIndex
                            // Width and height come from the bounds that LJIIJ fills from the
                            // image hierarchy, truncated by toInt. For example, bounds 320.7 by
                            // 480.2 give 320 by 480.
                            val width = if (smartImagePhotoViewHolderV2 != null) {
                                val bounds = RectF()
                                smartImagePhotoViewHolderV2.imageView.getHierarchy().LJIIJ(bounds)
                                bounds.width().toInt()
                            } else {
                                0
                            }
                            val height = if (smartImagePhotoViewHolderV2 != null) {
                                val bounds = RectF()
                                smartImagePhotoViewHolderV2.imageView.getHierarchy().LJIIJ(bounds)
                                bounds.height().toInt()
                            } else {
                                0
                            }
                            // Both maps are keyed by aid, a dash and the photo index. For example,
                            // aid "123" at photo 2 gives key "123-2". Nothing is stored when
                            // either part is null.
                            if (aid != null && integer != null) {
                                photoSlideState.displaySizeMap.put(
                                    StringBuilderUtils.release(StringBuilderUtils.acquire().append(aid)
                                        .append('-').append(integer)), SizePair(
                                        width,
                                        height
                                    )
                                )
                                // The display map holds the drawn bounds size and the image map
                                // holds the holder's intrinsic size, both under the same key.
                                photoSlideState.imageSizeMap.put(
                                    StringBuilderUtils.release(
                                        StringBuilderUtils.acquire().append(
                                            aid
                                        ).append('-').append(integer)
                                    ),
                                    SizePair(i2, i3)
                                )
                            }
                            val aid2 = (feedPhotoLayoutComponent.itemParamsHolder?.params as VideoItemParams)
                                .getAweme().getAid()
                            val rect: Rect? =
                                feedPhotoLayoutComponent.getInfoAreaAttachAbility()?.getInfoAreaRect()
                            val rect2: Rect?
                            val rect3: Rect?
                            if (smartImagePhotoViewHolderV2 != null) {
                                // Rect lookups that throw Exception become null, so one bad view
                                // does not abort the rest of the update.
                                rect2 = try {
                                    ViewRectHelper.getViewRect(smartImagePhotoViewHolderV2.contentContainer)
                                } catch (unused: Exception) {
                                    null
                                }
                                rect3 = try {
                                    ViewRectHelper.getViewRect(smartImagePhotoViewHolderV2.rootView)
                                } catch (exc: Exception) {
                                    null
                                }
                            } else {
                                rect2 = null
                                rect3 = null
                            }
                            // A negative descAbilityIndex selects the lazy value. Otherwise the
                            // cached descAbility field is used, and when that is empty the ability
                            // is looked up in the component's scope and cached on it.
                            val descAbility = if (feedPhotoLayoutComponent.descAbilityIndex < 0) {
                                feedPhotoLayoutComponent.descAbilityLazy.value as InteractInfoDescAbility?
                            } else {
                                feedPhotoLayoutComponent.descAbility
                                    ?: (AbilityLocator.find(
                                        AbilityLocator.scopeOf(feedPhotoLayoutComponent),
                                        InteractInfoDescAbility::class.java,
                                        null
                                    ) as InteractInfoDescAbility?).also {
                                        feedPhotoLayoutComponent.descAbility = it
                                    }
                            }
                            // Without a desc ability the expanded height is recorded as 0.
                            val height2 = descAbility?.getExpandedHeight() ?: 0

                            val areaAttachAbility: InteractAreaAttachAbility? =
                                feedPhotoLayoutComponent.getInfoAreaAttachAbility()
                            val rect4 = areaAttachAbility?.getAttachRect()

                            val textHeight = contentLayoutInfo.textHeight
                            val belowTextHeight = contentLayoutInfo.belowTextHeight
                            val aweme = photoSlideState.currentAweme
                            // The rect info is written only when the slide state's current aweme
                            // is the item this component shows, so a stale item cannot overwrite
                            // the current entry.
                            if (aweme?.getAid() == aid2) {
                                val rectInfoMap = photoSlideState.rectInfoMap
                                val aid3 = photoSlideState.currentAweme?.getAid() ?: ""
                                rectInfoMap[aid3] = RectInfo(
                                    rect,
                                    rect2,
                                    rect3,
                                    height2,
                                    rect4,
                                    textHeight,
                                    belowTextHeight
                                )
                            }
                            val aid4 = (feedPhotoLayoutComponent.itemParamsHolder?.params as VideoItemParams)
                                .getAweme().getAid()
                            val integer2 = postModeState.photoIndex
                            val photoSlideState2 = photoSlideState
                            // Reporting is skipped for the personal-homepage entry, for a null aid
                            // and when there is no current aweme.
                            if (photoSlideState2.enterFrom != "enter_personal_homepage" && aid4 != null &&
                                photoSlideState2.currentAweme != null
                            ) {
                                // The report needs four things: the current aweme matches this
                                // item, AwemeChecker accepts it, it is not ad traffic and
                                // reportEnabled is set.
                                if (photoSlideState2.currentAweme?.getAid() == aid4) {
                                    val currentAweme2 = photoSlideState2.currentAweme
                                    if (currentAweme2 == null || AwemeChecker.isEligible(currentAweme2)) {
                                        val currentAweme3 = photoSlideState2.currentAweme
                                        if (currentAweme3 == null || !isAdTraffic(currentAweme3)) {
                                            if (photoSlideState2.reportEnabled) {
                                                // The report task, case 1 of that runnable, gets the
                                                // slide state, photo index and aid, and runs on the
                                                // background executor instead of this thread.
                                                BackgroundExecutor.getExecutor()
                                                    .execute(
                                                        ARunnableS16S1200000_26_I1(
                                                            photoSlideState2,
                                                            integer2,
                                                            aid4,
                                                            1
                                                        )
                                                    )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (th: Throwable) {
                    if (!ExceptionFilter.handle(th)) {
                        throw th
                    }
                }
                TraceLogger.end("FeedPhotoLayoutComponent@3920.updateComponentsViewRect\$1\$1")
            }
            3 -> {
                TraceLogger.begin("FeedSkylightRerankAssem@3a3b.subscribe\$1\$1")
                try {
                    // Any first value other than an ExitDetail leaves this case with nothing to
                    // do.
                    val l1 = first
                    val listView = second as PowerListView
                    if (l1 is ExitDetail) {
                        val s = l1.uid
                        val itemAnimator = listView.getItemAnimator()
                        val state = listView.getState()
                        // Position of the story collection by this author, or -1 if absent.
                        var i = 0
                        if (state != null) {
                            // The items are cast to ArrayList, so a state holding another list
                            // type throws and goes to the exception filter.
                            val iterator = (state.getItems() as ArrayList<*>).iterator()
                            i = 0
                            while (true) {
                                if (!iterator.hasNext()) {
                                    i = -1
                                    break
                                }
                                val next = iterator.next() as ListItem2
                                // Match example: items [video, story by "u2", story by "u1"] with
                                // uid "u1" stop at i = 2; with no match the loop ends with i = -1.
                                if (next is StoryCollectionItem && next.getStoryCollection().getAuthorUid() == s) break
                                i++
                            }
                        }
                        // The index, list and its item animator go to a runnable with case id 6,
                        // posted through the list view's post hook.
                        HandlerHook.viewPost(listView, ARunnableS17S0201000_22_I1(i, listView, itemAnimator, 6))
                    }
                } catch (th: Throwable) {
                    if (!ExceptionFilter.handle(th)) {
                        throw th
                    }
                }
                TraceLogger.end("FeedSkylightRerankAssem@3a3b.subscribe\$1\$1")
            }
            4 -> {
                TraceLogger.begin("EcAnchorPanelAdapter@cb2a.configDepositInfoAndHorizontalLayout\$2")
                try {
                    // The icon's left edge is the limit that the price row must not reach.
                    val left = (target as TuxIconView).getLeft()
                    val binding = first as PriceLayoutBinding
                    // Measuring with 0, which is an UNSPECIFIED MeasureSpec, gives each price view
                    // its natural width. This must happen before the measuredWidth reads; a
                    // missing view counts as width 0.
                    binding.getProductOriginPriceFromXml()?.measure(0, 0)
                    binding.getProductDistcountFromXml()?.measure(0, 0)
                    val originWidth = binding.getProductOriginPriceFromXml()?.measuredWidth ?: 0
                    val discountWidth = binding.getProductDistcountFromXml()?.measuredWidth ?: 0
                    // Worked case at density 2: the text ends at 200, the origin price is 60 wide
                    // and 4 dp is 8, so right is 268. With the icon at 300 and a discount 30 wide,
                    // 30 + 268 + 4 = 302 > 300, so the discount is hidden while the row stays
                    // visible because 268 ≤ 300.
                    val right = (second as TuxTextView).getRight() + originWidth +
                            DimenUtils.round(DpConverter.dpToPx(4.0f))
                    // Hide the discount, then the whole price row, when it would reach the icon.
                    if (discountWidth + right + DimenUtils.round(DpConverter.dpToPx(2.0f)) > left) {
                        val discountView = binding.getProductDistcountFromXml()
                        if (discountView != null) {
                            // The values 8 and 0 passed here and below are Android's View.GONE and
                            // View.VISIBLE.
                            ViewUtils.updateVisibility(discountView, 8)
                        }
                    } else {
                        val discountView = binding.getProductDistcountFromXml()
                        if (discountView != null) {
                            ViewUtils.updateVisibility(discountView, 0)
                        }
                    }
                    // This check is separate from the discount check, so it can hide the whole row
                    // even when the discount was left visible above.
                    if (right > left) {
                        ViewUtils.setVisibility(binding, 8)
                    } else {
                        ViewUtils.setVisibility(binding, 0)
                    }
                } catch (th2: Throwable) {
                    if (!ExceptionFilter.handle(th2)) {
                        throw th2
                    }
                }
                TraceLogger.end("EcAnchorPanelAdapter@cb2a.configDepositInfoAndHorizontalLayout\$2")
            }
            5 -> {
                // Case 5 only forwards first, second and target, in that order, to
                // AdTagAnim.runAnimation.
                TraceLogger.begin("AdTagAnim@dc50.startAnim\$1\$1")
                try {
                    AdTagAnim.runAnimation(
                        first as ViewGroup,
                        second as View,
                        target as ViewGroup
                    )
                } catch (th: Throwable) {
                    if (!ExceptionFilter.handle(th)) {
                        throw th
                    }
                }
                TraceLogger.end("AdTagAnim@dc50.startAnim\$1\$1")
            }
            6 -> {
                TraceLogger.begin("FollowTaskService@5212.run\$1\$1\$onFollowFailed\$1")
                try {
                    val followTaskService = target as FollowTaskService
                    val view = first as View
                    // A null exception gives a null cause, which falls through to the generic
                    // toast.
                    val th3 = second as Exception?
                    val exc2: Throwable? = th3?.cause
                    // Only an ApiException2 cause whose error code is in the service's
                    // toastErrorCodes shows the server's own message; any other failure shows a
                    // fixed string resource.
                    if (exc2 is ApiException2 && followTaskService.toastErrorCodes.contains(
                            exc2.getErrorCode()
                        )
                    ) {
                        val toastBuilder = ToastBuilder(view)
                        toastBuilder.setText(exc2.getErrorMsg())
                        toastBuilder.show()
                    } else {
                        val toastBuilder2 = ToastBuilder(view)
                        toastBuilder2.setTextRes(2131836716)
                        toastBuilder2.show()
                    }
                } catch (th: Throwable) {
                    if (!ExceptionFilter.handle(th)) {
                        throw th
                    }
                }
                TraceLogger.end("FollowTaskService@5212.run\$1\$1\$onFollowFailed\$1")
            }
            7 -> {
                TraceLogger.begin("DiggPanelComponent@c22c.processLikeEffect\$2\$1")
                try {
                    (target as ContainerView?)?.also {
                        it.playLikeEffect(
                            (first as MotionEvent).getRawX(),
                            (first as MotionEvent).getRawY(),
                            second as Aweme
                        )
                    }
                } catch (th: Throwable) {
                    if (!ExceptionFilter.handle(th)) {
                        throw th
                    }
                }
                TraceLogger.end("DiggPanelComponent@c22c.processLikeEffect\$2\$1")
            }
            8 -> {
                TraceLogger.begin("EffectBottomAction@1b7c.updateUI\$1")
                try {
                    // The text is set only while the target view still has a parent, so a view
                    // already removed from its parent is left as it is.
                    if ((target as View).getParent() != null) {
                        (first as TextView).setText(2131860512)
                    }
                } catch (th: Throwable) {
                    if (!ExceptionFilter.handle(th)) {
                        throw th
                    }
                }
                TraceLogger.end("EffectBottomAction@1b7c.updateUI\$1")
            }
            9 -> {
                TraceLogger.begin("MDPSquareTemplateBottomAction@2131.updateUI\$1")
                try {
                    // Same parent guard as case 8, with a different string resource.
                    if ((target as View).getParent() != null) {
                        (first as TextView).setText(2131860526)
                    }
                } catch (th: Throwable) {
                    if (!ExceptionFilter.handle(th)) {
                        throw th
                    }
                }
                TraceLogger.end("MDPSquareTemplateBottomAction@2131.updateUI\$1")
            }
            10 -> {
                TraceLogger.begin("MusicBottomAction@5b46.updateUI\$1")
                try {
                    // Same parent guard, but the text comes from the MusicBottomAction in second
                    // instead of a resource.
                    if ((target as View).getParent() != null) {
                        (first as TextView).setText((second as MusicBottomAction).getDisplayText())
                    }
                } catch (th: Throwable) {
                    if (!ExceptionFilter.handle(th)) {
                        throw th
                    }
                }
                TraceLogger.end("MusicBottomAction@5b46.updateUI\$1")
            }
            11 -> {
                TraceLogger.begin("EmptyRetryManager@4752.tryGetCachedUnreadResp\$1\$1\$1")
                try {
                    (first as Emitter3).onNext(second as FriendsFeedResponse?)
                } catch (th: Throwable) {
                    if (!ExceptionFilter.handle(th)) {
                        throw th
                    }
                }
                TraceLogger.end("EmptyRetryManager@4752.tryGetCachedUnreadResp\$1\$1\$1")
            }
            12 -> {
                TraceLogger.begin("StoryThoughtAvatarCreationFragment@ce9f.initObservers\$20\$1")
                try {
                    // Cases 12 and 13 share one body: build a popup from the binding's container
                    // and the context in first, then show it.
                    val container = (second as AvatarCreationBinding).container
                    StoryThoughtAvatarCreationFragment.createPopup(
                        container,
                        first as Context
                    ).show()
                } catch (th: Throwable) {
                    if (!ExceptionFilter.handle(th)) {
                        throw th
                    }
                }
                TraceLogger.end("StoryThoughtAvatarCreationFragment@ce9f.initObservers\$20\$1")
            }
            13 -> {
                TraceLogger.begin("StoryThoughtAvatarCreationFragment@ce9f.initObservers\$16\$1")
                try {
                    val container2 = (second as AvatarCreationBinding).container
                    StoryThoughtAvatarCreationFragment.createPopup(
                        container2,
                        first as Context
                    ).show()
                } catch (th: Throwable) {
                    if (!ExceptionFilter.handle(th)) {
                        throw th
                    }
                }
                TraceLogger.end("StoryThoughtAvatarCreationFragment@ce9f.initObservers\$16\$1")
            }
            else -> {
            }
        }
    }

    override fun toString(): String {
        // Prefixes the default Object text with the case id, for example "3_" followed by the
        // class name and hash, so traces show which task a queued instance runs.
        return caseId.toString() + "_" + super.toString()
    }
}
