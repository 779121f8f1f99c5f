/*
 * Runs one of twenty-one small UI or request tasks, chosen by an integer tag fixed at construction
 * and fed by three untyped captured values. run() switches on `$t` to a static run$N body. Each
 * body opens a TraceLogger section, casts l0, l1 and l2 to the types that tag needs, does the work
 * inline or through an instance helper, and closes the section. Throwables that ExceptionFilter
 * judges ignorable are swallowed; any other is rethrown. Tasks share no state of their own, only
 * the objects they capture, such as a FlipState's flipAnimator or the MVP container's
 * mvpAnimatorSet.
 */
package Y

import X.AlbumResult
import X.AnchorScoreUpdater
import X.BattleInfoRequester
import X.BattleMvpContainer
import X.BattleMvpFadeListener
import X.BattleMvpSlideListener
import X.BattleState
import X.CoHostUser
import X.CoHostWindowView
import X.CombinedMatchInviterViewModel
import X.CompetitionInfoFetcher
import X.CompetitionSettlementRequester
import X.CompetitionState
import X.CoverImageListener
import X.EventParamConverter
import X.ExceptionFilter
import X.FlipStartConfig
import X.FlipState
import X.FlipUpConfig
import X.FollowWindowItem
import X.HangoutSelectionBinder
import X.HangoutSelectionState
import X.HeaderScrollLayout
import X.HighlightTab
import X.HighlightViewState
import X.ImageLoader
import X.ImageRequestBuilder
import X.InviteAction
import X.InviteEventTracker
import X.InviteRequest
import X.LinkMicSession
import X.LiveLogger
import X.MatchFinishCallback
import X.MatchFinishRequester
import X.MatchType
import X.MvpInfo
import X.PreviewBannerView
import X.ResourceUtils
import X.ResultReporter
import X.SeaTagController
import X.SeaTagData
import X.SelectionCallback
import X.StickerState
import X.StickerTextView
import X.StyledTextView
import X.TraceLogger
import X.TwoMatchInviterViewModel
import X.ViewHelper
import X.ViewUtils
import X._02y1
import X._02y2

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.PathInterpolator
import android.widget.LinearLayout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.bytedance.android.live.liveinteract.matchv2.connection.teammatch.coordinator.inviter.view.TeamMatchInviterFragment
import com.bytedance.android.live.liveinteract.multihost.biz.link.view.MultiCoHostWindowManager
import com.bytedance.ies.sdk.widgets.LiveWidget
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.feed.adapter.widget.CoverViewVideoAboveWidget
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.highlight.LiveHighLightPageFragment
import com.ss.android.ugc.aweme.poi.commonalbum.viewmodel.LocalServiceAlbumVM
import com.ss.android.ugc.aweme.toplive.cell.FollowWindowSkylightCell

import kotlin.jvm.internal.AwS199S0000000_28_I1
import kotlin.jvm.internal.AwS393S0200000_28_I1

// The captured values are stored rotated: the first argument ends up in l2.
open class ARunnableS45S0300000_28_I1(arg0: Any?, arg1: Any?, arg2: Any?, i: Int) : Runnable {

    /**
     * Chooses which body run() executes: 0 through 20 each map to one run$N, and any other value
     * makes run() a no-op. It is set once from the last constructor argument and never changes.
     */
    @JvmField
    val `$t`: Int = i

    /**
     * Untyped captured value whose meaning depends entirely on `$t`. A value of the wrong type
     * makes the body's cast throw ClassCastException inside its try block, where ExceptionFilter
     * decides whether it is swallowed.
     */
    @JvmField
    var l0: Any? = arg1

    /**
     * Untyped captured value. Several bodies cast it to a nullable type and pass null through.
     * Others, such as pointToAnchorView with its View, cast it non-null and throw on null.
     */
    @JvmField
    var l1: Any? = arg2

    /**
     * Untyped captured value. In pointToAnchorView and run$12 it holds the callback, which is
     * invoked only after the work on l0 and l1 is done.
     */
    @JvmField
    var l2: Any? = arg0

    /**
     * Static bodies, one per tag, each taking the runnable explicitly. This keeps the trace
     * section and exception handling uniform while the real work sits inline or in an instance
     * helper.
     */
    companion object {
        @JvmStatic
        fun `run$0`(i: ARunnableS45S0300000_28_I1) {
            // Each body wraps its work in a TraceLogger section labelled with a fixed string, so a
            // trace shows which tag ran.
            TraceLogger.beginSection("CompetitionInfoIdentifier@fc80.retryCheckCompetitionInfo\$1")
            try {
                // l0 and l2 are the fetcher and the optional callback. They go together into an
                // AwS393S0200000_28_I1 with the number 9, while l1 supplies the nullable widget
                // and the match type and source string are fixed.
                val fetcher = i.l0 as CompetitionInfoFetcher
                val widget = i.l1 as LiveWidget?
                val callback = i.l2 as Function2<*, *, *>?
                BattleInfoRequester.request(widget, MatchType.MATCH_TYPE_TAKE_THE_STAGE, "audience_room_enter",
                    AwS393S0200000_28_I1(fetcher, callback, 9), AwS199S0000000_28_I1(0))
            } catch (th: Throwable) {
                // An ignorable throwable is swallowed, so execution falls through to endSection
                // and run() returns normally; any other is rethrown. Every run$N body below
                // repeats this pattern.
                if (!ExceptionFilter.isIgnorable(th)) {
                    throw th
                }
            }
            TraceLogger.endSection("CompetitionInfoIdentifier@fc80.retryCheckCompetitionInfo\$1")
        }

        @JvmStatic
        fun `run$1`(i: ARunnableS45S0300000_28_I1) {
            TraceLogger.beginSection("TeamMatchInviterFragment@9fba.initSelectionView\$4")
            try {
                // Delegates to reportSelectionState, which reads l0 as the inviter fragment, l1 as
                // the battle state and l2 as the selection LiveData.
                i.reportSelectionState()
            } catch (th2: Throwable) {
                if (!ExceptionFilter.isIgnorable(th2)) {
                    throw th2
                }
            }
            TraceLogger.endSection("TeamMatchInviterFragment@9fba.initSelectionView\$4")
        }

        @JvmStatic
        fun `run$2`(i: ARunnableS45S0300000_28_I1) {
            TraceLogger.beginSection("PreviewBannerCommonView@4ab.pointToAnchorView\$1")
            try {
                // Delegates to pointToAnchorView: l0 is the banner, l1 the anchor view, and l2 the
                // callback run once the pointer margin is applied.
                i.pointToAnchorView()
            } catch (th3: Throwable) {
                if (!ExceptionFilter.isIgnorable(th3)) {
                    throw th3
                }
            }
            TraceLogger.endSection("PreviewBannerCommonView@4ab.pointToAnchorView\$1")
        }

        @JvmStatic
        fun `run$3`(i: ARunnableS45S0300000_28_I1) {
            TraceLogger.beginSection("LiveHighLightPageFragment@5404.subscribeData\$26\$1")
            try {
                // Delegates to updateTextSticker, which toggles the sticker view and the tab state
                // from the highlight view state in l0.
                i.updateTextSticker()
            } catch (th4: Throwable) {
                if (!ExceptionFilter.isIgnorable(th4)) {
                    throw th4
                }
            }
            TraceLogger.endSection("LiveHighLightPageFragment@5404.subscribeData\$26\$1")
        }

        @JvmStatic
        fun `run$4`(i: ARunnableS45S0300000_28_I1) {
            TraceLogger.beginSection("CustomViewFlipper@3258.launchFlip2StartAnim\$1")
            try {
                // Builds and starts the start flip from the FlipStartConfig, FlipState and view
                // held in l0, l1 and l2.
                i.launchFlip2StartAnim()
            } catch (th5: Throwable) {
                if (!ExceptionFilter.isIgnorable(th5)) {
                    throw th5
                }
            }
            TraceLogger.endSection("CustomViewFlipper@3258.launchFlip2StartAnim\$1")
        }

        @JvmStatic
        fun `run$5`(i: ARunnableS45S0300000_28_I1) {
            TraceLogger.beginSection("CustomViewFlipper@3258.launchFlip2UpAnim\$1")
            try {
                // Same shape as tag 4, but with a FlipUpConfig and different listeners; see
                // launchFlip2UpAnim.
                i.launchFlip2UpAnim()
            } catch (th6: Throwable) {
                if (!ExceptionFilter.isIgnorable(th6)) {
                    throw th6
                }
            }
            TraceLogger.endSection("CustomViewFlipper@3258.launchFlip2UpAnim\$1")
        }

        @JvmStatic
        fun `run$6`(i: ARunnableS45S0300000_28_I1) {
            TraceLogger.beginSection("MultiCoHostWindowManager@8b49.doAfterHasSize\$1")
            try {
                // l0 is cast non-null, so a missing window manager throws. The view and the
                // Function1 are passed through even when null. Because generics are erased, only
                // Function1 itself is checked at runtime, not its type arguments.
                @Suppress("UNCHECKED_CAST")
                (i.l0 as MultiCoHostWindowManager).runAfterSized(i.l1 as View?, i.l2 as Function1<Any?, Unit>?)
            } catch (th7: Throwable) {
                if (!ExceptionFilter.isIgnorable(th7)) {
                    throw th7
                }
            }
            TraceLogger.endSection("MultiCoHostWindowManager@8b49.doAfterHasSize\$1")
        }

        @JvmStatic
        fun `run$7`(i: ARunnableS45S0300000_28_I1) {
            TraceLogger.beginSection("FollowWindowSkylightCell@faf8.onBindItemView\$2")
            try {
                // Binding happens only while the cell's itemView still has a parent at the moment
                // run() executes; a detached view is skipped silently. The element of the _02y1 in
                // l2 is read at that moment, so it reflects any change made after this runnable
                // was built.
                if ((i.l0 as FollowWindowSkylightCell).itemView.parent != null) {
                    (i.l0 as FollowWindowSkylightCell).bindSkylight(i.l1 as FollowWindowItem?, (i.l2 as _02y1).element)
                }
            } catch (th8: Throwable) {
                if (!ExceptionFilter.isIgnorable(th8)) {
                    throw th8
                }
            }
            TraceLogger.endSection("FollowWindowSkylightCell@faf8.onBindItemView\$2")
        }

        @JvmStatic
        fun `run$8`(i: ARunnableS45S0300000_28_I1) {
            TraceLogger.beginSection("CoHostEnigmaIconController@4db6.showEnigmaSideIcon\$1\$2")
            try {
                // Refreshes through AnchorScoreUpdater and then logs the icon's layout; see
                // logEnigmaIconLayout.
                i.logEnigmaIconLayout()
            } catch (th9: Throwable) {
                if (!ExceptionFilter.isIgnorable(th9)) {
                    throw th9
                }
            }
            TraceLogger.endSection("CoHostEnigmaIconController@4db6.showEnigmaSideIcon\$1\$2")
        }

        @JvmStatic
        fun `run$9`(i: ARunnableS45S0300000_28_I1) {
            TraceLogger.beginSection("CombinedMatchInviterViewModel@5274.sendInviteWithEvent\$1")
            try {
                // The casts to InviteRequest? and Function0<Unit>? let null through. Unit is
                // erased, so only Function0 itself is checked.
                @Suppress("UNCHECKED_CAST")
                (i.l0 as CombinedMatchInviterViewModel).sendInvite(i.l1 as InviteRequest?, i.l2 as Function0<Unit>?)
            } catch (th10: Throwable) {
                if (!ExceptionFilter.isIgnorable(th10)) {
                    throw th10
                }
            }
            TraceLogger.endSection("CombinedMatchInviterViewModel@5274.sendInviteWithEvent\$1")
        }

        @JvmStatic
        fun `run$10`(i: ARunnableS45S0300000_28_I1) {
            TraceLogger.beginSection("CompetitionStateSettlementExtKt@5584.requestSettlementEndApi\$2\$1")
            try {
                // element is read from the _02y1 in l0 when the runnable executes, not when it was
                // created, so the value sent is the latest one.
                val element = (i.l0 as _02y1).element
                CompetitionSettlementRequester.requestSettlementEndApi(i.l1 as CompetitionState?, i.l2 as ResultReporter?, 105, element, 32)
            } catch (th11: Throwable) {
                if (!ExceptionFilter.isIgnorable(th11)) {
                    throw th11
                }
            }
            TraceLogger.endSection("CompetitionStateSettlementExtKt@5584.requestSettlementEndApi\$2\$1")
        }

        @JvmStatic
        fun `run$11`(i: ARunnableS45S0300000_28_I1) {
            TraceLogger.beginSection("MatchingStateFinishExtKt@cd18.requestMultiFinishApi\$4\$1")
            try {
                // Same late read as tag 10: the element comes from the _02y1 in l2 at run time.
                // The session and the callback may be null and are passed on as they are.
                MatchFinishRequester.requestMultiFinishApi(i.l0 as LinkMicSession?, i.l1 as MatchFinishCallback?, 105, false, 0L, (i.l2 as _02y1).element, 0L, 64)
            } catch (th12: Throwable) {
                if (!ExceptionFilter.isIgnorable(th12)) {
                    throw th12
                }
            }
            TraceLogger.endSection("MatchingStateFinishExtKt@cd18.requestMultiFinishApi\$4\$1")
        }

        @JvmStatic
        fun `run$12`(i: ARunnableS45S0300000_28_I1) {
            TraceLogger.beginSection("LocalServiceAlbumVM@35d7.checkBase64AndDoResult\$1\$2")
            try {
                // The result callback fires first, with an AlbumResult built from true, null and
                // the list in l1. The optional completion in l2 runs after it. Either one is
                // skipped when null.
                val function1 = (i.l0 as LocalServiceAlbumVM).onResult
                if (function1 != null) {
                    function1.invoke(AlbumResult(true, null, i.l1 as ArrayList<*>?))
                }
                val function0 = i.l2 as Function0<*>?
                if (function0 != null) {
                    function0.invoke()
                }
            } catch (th13: Throwable) {
                if (!ExceptionFilter.isIgnorable(th13)) {
                    throw th13
                }
            }
            TraceLogger.endSection("LocalServiceAlbumVM@35d7.checkBase64AndDoResult\$1\$2")
        }

        @JvmStatic
        fun `run$13`(i: ARunnableS45S0300000_28_I1) {
            TraceLogger.beginSection("CoverViewVideoAboveWidget@1ea7.bindAboveCover\$1\$1")
            try {
                // Each run builds a fresh request: the URLs come from l0's urlList, the optional
                // listener from l1, and the image is shown in l2's coverImageView. l0 and l2 are
                // cast non-null, so a null in either throws.
                val builder: ImageRequestBuilder = ImageLoader.newRequest()
                val urlModel = i.l0 as UrlModel
                val listener = i.l1 as CoverImageListener?
                val widget = i.l2 as CoverViewVideoAboveWidget
                builder.setUrls(urlModel.urlList)
                builder.setCallback(listener)
                builder.display(widget.coverImageView)
            } catch (th14: Throwable) {
                if (!ExceptionFilter.isIgnorable(th14)) {
                    throw th14
                }
            }
            TraceLogger.endSection("CoverViewVideoAboveWidget@1ea7.bindAboveCover\$1\$1")
        }

        @JvmStatic
        fun `run$14`(i: ARunnableS45S0300000_28_I1) {
            TraceLogger.beginSection("TwoMatchInviterViewModel@1a1b.sendInviteWithEvent\$1")
            try {
                // Same shape as tag 9, aimed at TwoMatchInviterViewModel instead of
                // CombinedMatchInviterViewModel.
                @Suppress("UNCHECKED_CAST")
                (i.l0 as TwoMatchInviterViewModel).sendInvite(i.l1 as InviteRequest?, i.l2 as Function0<Unit>?)
            } catch (th15: Throwable) {
                if (!ExceptionFilter.isIgnorable(th15)) {
                    throw th15
                }
            }
            TraceLogger.endSection("TwoMatchInviterViewModel@1a1b.sendInviteWithEvent\$1")
        }

        @JvmStatic
        fun `run$15`(i: ARunnableS45S0300000_28_I1) {
            TraceLogger.beginSection("SeaFlashSaleEnhancementTagController@6718.animateSceneSwitch\$1")
            try {
                (i.l0 as SeaTagController).bindTag(i.l1 as SeaTagData?)
                // After the new tag is bound, the layout's alpha is forced to 0 and then animated
                // to 1 over 120 ms, so the switch shows as a fade-in rather than a jump.
                ViewUtils.setAlpha(i.l2 as LinearLayout?, 0.0f)
                (i.l2 as LinearLayout).animate().alpha(1.0f).setDuration(120L).start()
            } catch (th16: Throwable) {
                if (!ExceptionFilter.isIgnorable(th16)) {
                    throw th16
                }
            }
            TraceLogger.endSection("SeaFlashSaleEnhancementTagController@6718.animateSceneSwitch\$1")
        }

        @JvmStatic
        fun `run$16`(i: ARunnableS45S0300000_28_I1) {
            TraceLogger.beginSection("LiveHangoutV2SelectionDelegate@3d2c.dispatch\$1")
            try {
                // Delegates to dispatchSelection, which reports the selection only if the captured
                // state is still the current pending one.
                i.dispatchSelection()
            } catch (th17: Throwable) {
                if (!ExceptionFilter.isIgnorable(th17)) {
                    throw th17
                }
            }
            TraceLogger.endSection("LiveHangoutV2SelectionDelegate@3d2c.dispatch\$1")
        }

        @JvmStatic
        fun `run$17`(i: ARunnableS45S0300000_28_I1) {
            TraceLogger.beginSection("BattleNewMvpContainerLayout@9816.initMvpGuide\$1\$1")
            try {
                val container = i.l0 as BattleMvpContainer
                val view = container.guideView
                // guideWidth is stored from the guide view's width, or 0 when there is no guide
                // view. showMvpAnimation later compares it with the progress view's width to
                // choose how far the progress sweep runs.
                container.guideWidth = if (view != null) view.width else 0
                val layoutParams = i.l1 as ViewGroup.LayoutParams?
                if (layoutParams != null) {
                    // The width is zeroed before the same params object is applied to the text
                    // view in l2. l1 is read again for that call, so null params stay null.
                    layoutParams.width = 0
                }
                ViewUtils.setTextLayoutParams(i.l2 as StyledTextView?, i.l1 as ViewGroup.LayoutParams?)
            } catch (th18: Throwable) {
                if (!ExceptionFilter.isIgnorable(th18)) {
                    throw th18
                }
            }
            TraceLogger.endSection("BattleNewMvpContainerLayout@9816.initMvpGuide\$1\$1")
        }

        @JvmStatic
        fun `run$18`(i: ARunnableS45S0300000_28_I1) {
            TraceLogger.beginSection("BattleNewMvpContainerLayout@9816.showMvpAnimation\$avatarStartScaleAnimation\$1\$1\$onAnimationEnd\$1")
            try {
                // Delegates to showMvpAnimation, which rebuilds the whole MVP timeline and then
                // binds the MVP info.
                i.showMvpAnimation()
            } catch (th19: Throwable) {
                if (!ExceptionFilter.isIgnorable(th19)) {
                    throw th19
                }
            }
            TraceLogger.endSection("BattleNewMvpContainerLayout@9816.showMvpAnimation\$avatarStartScaleAnimation\$1\$1\$onAnimationEnd\$1")
        }

        @JvmStatic
        fun `run$19`(i: ARunnableS45S0300000_28_I1) {
            TraceLogger.beginSection("HeaderFrameLayout@b8e3.headerScrollIn\$\$inlined\$headerScrollAnim\$1")
            try {
                // Delegates to headerScrollIn, which animates the offset up to the header's
                // measured height.
                i.headerScrollIn()
            } catch (th20: Throwable) {
                if (!ExceptionFilter.isIgnorable(th20)) {
                    throw th20
                }
            }
            TraceLogger.endSection("HeaderFrameLayout@b8e3.headerScrollIn\$\$inlined\$headerScrollAnim\$1")
        }

        @JvmStatic
        fun `run$20`(i: ARunnableS45S0300000_28_I1) {
            TraceLogger.beginSection("HeaderFrameLayout@b8e3.headerScrollOut\$\$inlined\$headerScrollAnim\$default\$1")
            try {
                // Delegates to headerScrollOut, which animates the offset back to 0.
                i.headerScrollOut()
            } catch (th21: Throwable) {
                if (!ExceptionFilter.isIgnorable(th21)) {
                    throw th21
                }
            }
            TraceLogger.endSection("HeaderFrameLayout@b8e3.headerScrollOut\$\$inlined\$headerScrollAnim\$default\$1")
        }
    }

    fun reportSelectionState() {
        // Action priority: an invitee always gets REJECT. Otherwise a battle state comparing at or
        // after INVITED gives WITHDRAW, and anything earlier gives INVITE. For example, a
        // non-invitee in state INVITED gets WITHDRAW.
        val action: InviteAction = if ((this.l0 as TeamMatchInviterFragment).isInvitee) InviteAction.REJECT
        else if ((l1 as BattleState).compareTo(BattleState.INVITED) >= 0) InviteAction.WITHDRAW else InviteAction.INVITE
        val view = (this.l0 as TeamMatchInviterFragment).inviteButton
        // A missing invite button counts as disabled.
        val enabled = if (view != null) view.isEnabled else false
        // l2 holds a map keyed by Boolean, and the lists under true and false are reported
        // separately. If the LiveData or its value is null, or a key is absent, that list is
        // reported as null.
        val liveData: LiveData<*>? = this.l2 as MutableLiveData<*>?
        var list: List<*>? = null
        @Suppress("UNCHECKED_CAST")
        val value = if (liveData != null) liveData.value as Map<Boolean, *>? else null
        val list1: List<*>? = if (value != null) value[true] as List<*>? else null
        val liveData1: LiveData<*>? = this.l2 as MutableLiveData<*>?
        if (liveData1 != null) {
            @Suppress("UNCHECKED_CAST")
            val value1 = liveData1.value as Map<Boolean, *>?
            if (value1 != null) {
                list = value1[false] as List<*>?
            }
        }
        val fragment = this.l0 as TeamMatchInviterFragment
        // The fragment's matchScene and its inviteSource, converted by EventParamConverter, are
        // the only other fragment values sent; the remaining arguments are fixed.
        InviteEventTracker.reportInviteAction(enabled, list1, list, action, null, fragment.matchScene, false, null, false, null,
            null, false, EventParamConverter.convert(fragment.inviteSource), null, 12224)
    }

    fun pointToAnchorView() {
        // Positions are measured in screen coordinates: the container's left edge and width, and
        // the anchor's horizontal centre. The pointer start is the anchor centre minus half the
        // pointer, relative to the container. Example: container at x=100 with width 300, anchor
        // at x=200 with width 40, pointer 20 wide gives centre 220 and start 220-100-10=110.
        val width = (this.l0 as PreviewBannerView).bannerContainer.width
        val containerLocation = IntArray(2)
        (this.l0 as PreviewBannerView).bannerContainer.getLocationOnScreen(containerLocation)
        val containerX = containerLocation[0]
        val anchorLocation = IntArray(2)
        (l1 as View).getLocationOnScreen(anchorLocation)
        val anchorCenterX = anchorLocation[0] + (l1 as View).width / 2
        val pointerWidth = (this.l0 as PreviewBannerView).pointerWidth
        var start: Int
        if (ResourceUtils.isRtl()) {
            // In RTL the offset is measured from the container's right edge: with the numbers
            // above, 100+300-220-10=170.
            start = containerX + width - anchorCenterX - pointerWidth / 2
        } else {
            start = anchorCenterX - containerX - pointerWidth / 2
        }
        // This is integer division, so a 21 px pointer gives a half of 10.
        val halfPointer = pointerWidth / 2
        val banner = this.l0 as PreviewBannerView
        val minMargin = banner.pointerMinMargin
        // Right clamp: if the pointer plus the minimum margin would pass the container's width,
        // start is pulled back. With width 300, half 10 and margin 8, a start of 285 gives
        // 303>300, so start becomes 282.
        if (start + halfPointer + minMargin > width) {
            start = width - halfPointer - minMargin
        }
        // Left clamp: a start whose left half would fall inside the minimum margin is replaced by
        // margin plus half pointer. With start -5, half 10 and margin 8, -15<8, so the margin
        // becomes 18. A start of 110 stays 110.
        val marginStart = if (start - halfPointer < minMargin) minMargin + halfPointer else start
        // The pointer's params must be MarginLayoutParams, or this cast throws. A start margin is
        // set, which the layout mirrors under an RTL layout direction.
        val layoutParams = banner.mountainPointer.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.setMarginStart(marginStart)
        ViewUtils.setLayoutParams((this.l0 as PreviewBannerView).mountainPointer, layoutParams)
        // After the refresh the callback in l2 runs. It is cast non-null, so a null there throws
        // after the pointer has already moved.
        ViewHelper.refresh((this.l0 as PreviewBannerView).mountainPointer)
        (l2 as Function0<*>).invoke()
    }

    fun updateTextSticker() {
        // Visibility 0 is View.VISIBLE and 8 is View.GONE. When the state has a text sticker, the
        // element of the _02y2 in l1 is shown and the tab is marked PROCESSED; otherwise it is
        // hidden and the tab is marked NORMAL.
        if ((l0 as HighlightViewState).hasTextSticker) {
            ViewUtils.setVisibility((l1 as _02y2).element as StickerTextView?, 0)
            (l2 as LiveHighLightPageFragment).updateTabState(HighlightTab.TEXT_STICKER, true, StickerState.PROCESSED)
            return
        }
        ViewUtils.setVisibility((l1 as _02y2).element as StickerTextView?, 8)
        (l2 as LiveHighLightPageFragment).updateTabState(HighlightTab.TEXT_STICKER, true, StickerState.NORMAL)
    }

    fun launchFlip2StartAnim() {
        // The animator only drives a 0-to-1 fraction. What happens to the view is left to the
        // listeners built with view and flipState.
        val animator = ValueAnimator.ofFloat(0.0f, 1.0f)
        val config = this.l0 as FlipStartConfig
        val flipState = this.l1 as FlipState
        val view = this.l2 as View?
        animator.setDuration(config.duration)
        // Both flip directions share the same ease curve.
        animator.setInterpolator(PathInterpolator(0.87f, 0.0f, 0.17f, 0.99f))
        animator.addListener(AAListenerS339S0100000_28_I1(view, 8))
        animator.addListener(AAListenerS269S0200000_28_I1(view, flipState, 5))
        animator.addUpdateListener(AUListenerS260S0100000_28_I1(view, 16))
        // The animator is stored in flipState before it starts, so any code holding the same
        // FlipState can reach the running animator.
        flipState.flipAnimator = animator
        animator.start()
    }

    fun launchFlip2UpAnim() {
        val animator = ValueAnimator.ofFloat(0.0f, 1.0f)
        val config = this.l0 as FlipUpConfig
        val flipState = this.l1 as FlipState
        val view = this.l2 as View?
        animator.setDuration(config.duration)
        animator.setInterpolator(PathInterpolator(0.87f, 0.0f, 0.17f, 0.99f))
        // Two listeners of the same class, numbered 1 and 0, are registered in that order.
        // Animator notifies listeners in registration order, so swapping these lines changes which
        // one runs first.
        animator.addListener(AAListenerS125S0300000_28_I1(view, config, flipState, 1))
        animator.addListener(AAListenerS125S0300000_28_I1(view, config, flipState, 0))
        animator.addUpdateListener(AUListenerS149S0300000_28_I1(view, config, flipState, 1))
        flipState.flipAnimator = animator
        animator.start()
    }

    fun logEnigmaIconLayout() {
        (l0 as AnchorScoreUpdater).update()
        val location = IntArray(2)
        (l1 as View).getLocationOnScreen(location)
        val builder = StringBuilder("showEnigmaSideIcon postLayout: uid=")
        val user: CoHostUser? = (l2 as CoHostWindowView).user
        // containerVisible compares the debuff container's visibility with 0, View.VISIBLE. A null
        // user is logged as null.
        LiveLogger.info("CoHostWindowView",
            builder.append(if (user != null) user.id else null).append(" iconVisibility=")
                .append((l1 as View).visibility).append(" w=").append((l1 as View).width).append(" h=")
                .append((l1 as View).height).append(" x=").append(location[0]).append(" y=").append(location[1])
                .append(" alpha=").append((l1 as View).alpha).append(" containerVisible=")
                .append((l2 as CoHostWindowView).rivalDebuffContainer.visibility == 0).append(" containerW=")
                .append((l2 as CoHostWindowView).rivalDebuffContainer.width).append(" containerH=")
                .append((l2 as CoHostWindowView).rivalDebuffContainer.height).append(" scrollVisibility=")
                .append((l2 as CoHostWindowView).rivalPowerUpScrollNew.visibility)
                .append(" scrollH=")
                .append((l2 as CoHostWindowView).rivalPowerUpScrollNew.height).toString())
    }

    fun dispatchSelection() {
        // Nothing is dispatched while selection is disabled in the binder's config.
        if (!(l0 as HangoutSelectionBinder).selectionConfig.isSelectionEnabled()) {
            return
        }
        val state = (l0 as HangoutSelectionBinder).stateHolder.value.state_2 as HangoutSelectionState
        // The callback fires only if the holder's current state has the same id as the one
        // captured in l1 and is still pending. A run after the state has moved on does nothing:
        // for example, captured id 5 with current id 6.
        if (state.id == (l1 as HangoutSelectionState).id && state.isPending) {
            (l2 as SelectionCallback).onSelected(state.selectedKey, state.selectedValue)
        }
    }

    fun showMvpAnimation() {
        val container = this.l0 as BattleMvpContainer
        // Every animator built in this method, apart from the timer, uses the
        // PathInterpolator(0.33, 0, 0.67, 1) curve; they differ only in duration and start delay.
        val avatarFadeOut = ObjectAnimator.ofFloat(container.avatarView, View.ALPHA, 1.0f, 0.0f)
        avatarFadeOut.setDuration(133L)
        avatarFadeOut.setInterpolator(PathInterpolator(0.33f, 0.0f, 0.67f, 1.0f))
        val avatarFadeIn = ObjectAnimator.ofFloat(container.avatarView, View.ALPHA, 0.0f, 1.0f)
        avatarFadeIn.setDuration(330L)
        avatarFadeIn.setInterpolator(PathInterpolator(0.33f, 0.0f, 0.67f, 1.0f))
        avatarFadeIn.addListener(BattleMvpFadeListener(container))
        val bannerFadeIn = ObjectAnimator.ofFloat(container.bannerView, View.ALPHA, 0.0f, 1.0f)
        bannerFadeIn.setDuration(333L)
        bannerFadeIn.setInterpolator(PathInterpolator(0.33f, 0.0f, 0.67f, 1.0f))
        val bannerFadeOut = ObjectAnimator.ofFloat(container.bannerView, View.ALPHA, 1.0f, 0.0f)
        bannerFadeOut.setDuration(330L)
        bannerFadeOut.setInterpolator(PathInterpolator(0.33f, 0.0f, 0.67f, 1.0f))
        // The offset animates from 40 dp down to 10 dp over 333 ms, feeding each value to an
        // update listener built with the container and the number 92.
        val offsetAnimator = ValueAnimator.ofInt(ResourceUtils.dpToPx(40.0f).toInt(), ResourceUtils.dpToPx(10.0f).toInt())
        offsetAnimator.addUpdateListener(AUListenerS260S0100000_28_I1(container, 92))
        offsetAnimator.setDuration(333L)
        offsetAnimator.setInterpolator(PathInterpolator(0.33f, 0.0f, 0.67f, 1.0f))
        val guideWidth = container.guideWidth
        val progressView = container.progressView
        // Fall back to the progress view's width when the guide is wider or unmeasured.
        var endWidth = container.guideWidth
        // Example: guide 200 with progress 150 gives 150; guide 100 with progress 150 keeps 100;
        // guide 0 uses 150. With no progress view the comparison is against 0, so any positive
        // guide width also falls through and ends at 0.
        if (guideWidth > (if (progressView != null) progressView.width else 0) || endWidth == 0) {
            val view1 = container.progressView
            if (view1 != null) {
                endWidth = view1.width
            } else {
                endWidth = 0
            }
        }
        // The progress sweep grows from 0 to endWidth over 1260 ms.
        val progressAnimator = ValueAnimator.ofInt(0, endWidth)
        progressAnimator.addUpdateListener(AUListenerS260S0100000_28_I1(container, 91))
        progressAnimator.addListener(BattleMvpSlideListener(container))
        progressAnimator.setDuration(1260L)
        progressAnimator.setInterpolator(PathInterpolator(0.33f, 0.0f, 0.67f, 1.0f))
        val bannerView = container.bannerView
        val bannerWidth: Int?
        if (bannerView != null) {
            bannerWidth = bannerView.width
        } else {
            bannerWidth = null
        }
        // Under RTL the slides and fades use the Rtl variants of the three item views.
        val firstSlide = BattleMvpContainer.createSlideAnimator(if (ResourceUtils.isRtl()) container.firstItemViewRtl else container.firstItemView,
            if (bannerWidth != null) bannerWidth else ResourceUtils.dpToPx(375.0f).toInt())
        val secondSlide = BattleMvpContainer.createSlideAnimator(if (ResourceUtils.isRtl()) container.secondItemViewRtl else container.secondItemView,
            if (bannerWidth != null) bannerWidth else ResourceUtils.dpToPx(375.0f).toInt())
        val thirdSlide = BattleMvpContainer.createSlideAnimator(if (ResourceUtils.isRtl()) container.thirdItemViewRtl else container.thirdItemView,
            if (bannerWidth != null) bannerWidth else ResourceUtils.dpToPx(375.0f).toInt())
        val firstFadeIn = ObjectAnimator.ofFloat(if (ResourceUtils.isRtl()) container.firstItemViewRtl else container.firstItemView, View.ALPHA,
            0.0f, 1.0f)
        firstFadeIn.setDuration(330L)
        firstFadeIn.setInterpolator(PathInterpolator(0.33f, 0.0f, 0.67f, 1.0f))
        val secondFadeIn = ObjectAnimator.ofFloat(if (ResourceUtils.isRtl()) container.secondItemViewRtl else container.secondItemView, View.ALPHA,
            0.0f, 1.0f)
        secondFadeIn.setDuration(330L)
        secondFadeIn.setInterpolator(PathInterpolator(0.33f, 0.0f, 0.67f, 1.0f))
        val thirdFadeIn = ObjectAnimator.ofFloat(if (ResourceUtils.isRtl()) container.thirdItemViewRtl else container.thirdItemView, View.ALPHA,
            0.0f, 1.0f)
        thirdFadeIn.setDuration(330L)
        thirdFadeIn.setInterpolator(PathInterpolator(0.33f, 0.0f, 0.67f, 1.0f))
        val timerAnimator = ValueAnimator.ofFloat(0.0f, 1.0f)
        timerAnimator.addListener(ALAdapterS15S0100000_28_I1(container, 54))
        timerAnimator.setDuration(500L)
        // Any set left from an earlier call is cancelled and cleared before the new one is built,
        // so a repeat call replaces the timeline rather than stacking a second one.
        val previousSet = container.mvpAnimatorSet
        if (previousSet != null) {
            previousSet.cancel()
        }
        container.mvpAnimatorSet = null
        val animatorSet = AnimatorSet()
        // Timeline from set start: the avatar fade-out, offset, banner fade-in, first slide and
        // 500 ms timer start at 0. The second slide and progress start at 100 ms and the third
        // slide at 200 ms. The item fades start at 170, 270 and 370 ms, and the progress ends at
        // 1360 ms. The banner fade-out and avatar fade-in both start at 6370 ms and end near 6700
        // ms.
        animatorSet.play(avatarFadeOut)
        animatorSet.play(offsetAnimator)
        animatorSet.play(bannerFadeIn)
        animatorSet.play(firstSlide)
        animatorSet.play(secondSlide).after(100L)
        animatorSet.play(thirdSlide).after(200L)
        animatorSet.play(firstFadeIn).after(170L)
        animatorSet.play(secondFadeIn).after(270L)
        animatorSet.play(thirdFadeIn).after(370L)
        animatorSet.play(progressAnimator).after(100L)
        animatorSet.play(bannerFadeOut).after(6370L)
        animatorSet.play(avatarFadeIn).after(6370L)
        animatorSet.play(timerAnimator)
        animatorSet.start()
        animatorSet.addListener(ALAdapterS15S0100000_28_I1(container, 53))
        // The set is stored on the container so that the next call can cancel it.
        container.mvpAnimatorSet = animatorSet
        // l1 is an ALAdapterS14S0200000_28_I1 whose own l1 holds the container. That container
        // receives the MVP info, possibly null, after the animation has started.
        val adapter = this.l1 as ALAdapterS14S0200000_28_I1
        val mvpInfo = this.l2 as MvpInfo?
        (adapter.l1 as BattleMvpContainer).bindMvpInfo(mvpInfo)
    }

    fun headerScrollIn() {
        // A header with a height of 0 or less is measured first with the layout's stored specs.
        // Otherwise the animation target would be 0 and nothing would scroll in.
        if ((l0 as View).measuredHeight <= 0) {
            val layout = this.l1 as HeaderScrollLayout
            HeaderScrollLayout.measureHeader(layout, l0 as View, layout.headerWidthSpec, layout.headerHeightSpec)
        }
        // ObjectAnimator drives the property by name, so HeaderScrollLayout has to keep a
        // scrollOffset setter. The offset starts from l2's current value and ends at the header's
        // height after 250 ms.
        val animator = ObjectAnimator.ofInt(this.l1 as HeaderScrollLayout, "scrollOffset",
            (l2 as HeaderScrollLayout).scrollOffset, (l0 as View).measuredHeight)
        animator.setInterpolator(AccelerateDecelerateInterpolator())
        animator.setDuration(250L)
        animator.addUpdateListener(AUListenerS260S0100000_28_I1(this.l1 as HeaderScrollLayout, 96))
        animator.addListener(ALAdapterS14S0200000_28_I1(this.l1 as HeaderScrollLayout, animator, 17))
        ViewUtils.startAnimator(animator)
    }

    fun headerScrollOut() {
        if ((l0 as View).measuredHeight <= 0) {
            val layout = this.l1 as HeaderScrollLayout
            HeaderScrollLayout.measureHeader(layout, l0 as View, layout.headerWidthSpec, layout.headerHeightSpec)
        }
        // Mirror of headerScrollIn that ends at offset 0, with its own listener numbers, 97 and
        // 18.
        val animator = ObjectAnimator.ofInt(this.l1 as HeaderScrollLayout, "scrollOffset",
            (l2 as HeaderScrollLayout).scrollOffset, 0)
        animator.setInterpolator(AccelerateDecelerateInterpolator())
        animator.setDuration(250L)
        animator.addUpdateListener(AUListenerS260S0100000_28_I1(this.l1 as HeaderScrollLayout, 97))
        animator.addListener(ALAdapterS14S0200000_28_I1(this.l1 as HeaderScrollLayout, animator, 18))
        ViewUtils.startAnimator(animator)
    }

    final override fun run() {
        // Dispatches on `$t`. A value outside 0..20 falls to else, and the runnable does nothing,
        // with no trace section.
        when (`$t`) {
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
            12 -> `run$12`(this)
            13 -> `run$13`(this)
            14 -> `run$14`(this)
            15 -> `run$15`(this)
            16 -> `run$16`(this)
            17 -> `run$17`(this)
            18 -> `run$18`(this)
            19 -> `run$19`(this)
            20 -> `run$20`(this)
            else -> return
        }
    }

    /**
     * Prefixes the tag, so a tag-19 instance prints as 19_ followed by the default class-and-hash
     * form, which tells instances apart in logs.
     */
    override fun toString(): String {
        return `$t`.toString() + "_" + super.toString()
    }
}
