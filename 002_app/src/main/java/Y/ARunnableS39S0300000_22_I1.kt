/*
 * Runs many unrelated deferred UI and logging tasks through one Runnable that handlers and views
 * post and later run on their thread. The constructor stores three untyped values and an integer
 * tag. run() branches on the tag, casts the three values to the types that branch expects and
 * performs that one task. Most branches wrap their work in TraceLogger.begin and end with a label,
 * and every branch catches Throwable, swallowing it only when ExceptionFilter.shouldSuppress says
 * so. Several branches repost this same instance or a fresh one, so the three values must stay
 * valid for as long as that loop runs.
 */
package Y

import X.AppContextHolder
import X.BannerLayout
import X.BlinkHolderA
import X.BooleanUtils3
import X.CapsuleContext
import X.ColorHolder
import X.ColorPresenter
import X.CompanionTracker
import X.CountdownTextHelper
import X.CounterRef
import X.CreativeToolHolder
import X.CustomUrlSource
import X.DialogActionState
import X.EaseOutInterpolator2
import X.EmoteViewHolder
import X.EndPageFlags
import X.EventFactory
import X.EventRegisterCallback
import X.ExceptionFilter
import X.ExchangeCallback2
import X.ExchangeUtil
import X.ExperimentGroup
import X.GiftScrollHelper
import X.GuideAnimationState
import X.GuideAnimator
import X.GuideLottieView
import X.GuidePopupView
import X.GuideStrategy
import X.GuideStrategyRegistry
import X.GuideType
import X.HandlerUtils
import X.IdHolder
import X.InteractionGoalHolder
import X.LivePlayHost
import X.LivePreferences
import X.LiveWalletDepend
import X.LoadState18
import X.Logger13
import X.MessageItem
import X.PanelStateController
import X.Priority2
import X.RankEntranceHost
import X.RechargeParams
import X.RechargeTracker
import X.ResourceUtils
import X.RoomType
import X.ScrollTextView
import X.ServiceLocator7
import X.StringBuilderUtils
import X.StyledTextView
import X.TagEventSender
import X.TooltipManager
import X.TopBuyerEntranceGuide
import X.TraceLogger
import X.ValueSource
import X.ViewPoster
import X.ViewThreadChecker
import X.ViewUtils
import X.VisibilityState3

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.animation.PathInterpolator
import android.widget.FrameLayout

import com.bytedance.android.live.base.model.emoji.EmoteModel
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.livedecision.ILiveDecisionService
import com.bytedance.android.live.setting.LiveMinusOneScreenTipsEventOptSetting
import com.bytedance.android.live.setting.LiveMinusOneScreenTipsInFeedSetting
import com.bytedance.android.live.wallet.IWalletService
import com.bytedance.android.live.wallet.model.ExchangeParams
import com.bytedance.android.live.walletnew.RechargeDialogNew
import com.bytedance.android.live.walletnew.RechargeViewModel
import com.bytedance.android.live.walletnew.event.WalletRechargePanelRendered
import com.bytedance.android.livesdk.chatroom.ui.LivePlayFragment
import com.bytedance.android.livesdk.comp.api.event.api.data.LiveEventModule
import com.bytedance.android.livesdk.dataChannel.LiveExtendedScreenStatus
import com.bytedance.android.livesdk.livesetting.broadcast.LiveAnchorClusterSetting
import com.bytedance.android.livesdk.livesetting.liveevent.LiveEventPeriodicAudienceSetting
import com.bytedance.android.livesdk.model.message.InteractionHubGoalMessage
import com.bytedance.android.livesdk.model.message.common.Text
import com.bytedance.android.livesdk.notify.LiveNotifyService
import com.bytedance.android.livesdk.wallet.CustomErrorExtra
import com.bytedance.android.livesdk.wallet.Diamond
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel

import java.util.ArrayList

import kotlin.jvm.internal.AwS418S0200000_22_I1

import online.lihon.tiktok.R

import alrelin.api.creator_succ.ActionButton
import alrelin.api.creator_succ.UserParam

/**
 * The three values are held as Any? and read differently for each tag, so a caller must pass
 * exactly the types the chosen branch casts to. A mismatch shows up as a ClassCastException inside
 * run(), and that exception then goes through the same suppression check as any other error.
 */
open class ARunnableS39S0300000_22_I1(
    @JvmField var first: Any?,
    @JvmField var second: Any?,
    @JvmField var third: Any?,
    // selects which task run() performs
    @JvmField val tag: Int,
) : Runnable {

    /**
     * Puts GuideStrategyRegistry.gameBottomBarStrategy into first and the two hosts into second
     * and third. This matches the slots branch 17 reads: a GuideStrategy first, then two values
     * cast to LivePlayFragment.
     */
    constructor(first: LivePlayHost, second: LivePlayHost, tag: Int) :
        this(GuideStrategyRegistry.gameBottomBarStrategy, first, second, tag)

    /**
     * A tag outside 0 to 17 matches no branch, so the call returns without doing anything.
     */
    final override fun run() {
        when (this@ARunnableS39S0300000_22_I1.tag) {
            0 -> {
                // The label passed to begin is the same one passed to end at the close of the
                // branch, and each branch uses its own label.
                TraceLogger.begin("GiftPanelLayoutHelper@b7b9.setPanelAndCPCRelativePosInPad\$\$inlined\$doOnPreDraw\$1")
                try {
                    // The callback in third runs only once the view in second has a size above 0
                    // on both axes. A view still at 0 by 0 is skipped, and this runnable does not
                    // retry.
                    if ((this@ARunnableS39S0300000_22_I1.second as View).width > 0 && (this@ARunnableS39S0300000_22_I1.second as View).height > 0) {
                        (this@ARunnableS39S0300000_22_I1.third as Function0<*>).invoke()
                    }
                } catch (e: Throwable) {
                    // An exception the filter does not claim is rethrown and leaves run() before
                    // the end call below. A suppressed one falls through to it.
                    if (!ExceptionFilter.shouldSuppress(e)) {
                        throw e
                    }
                }
                TraceLogger.end("GiftPanelLayoutHelper@b7b9.setPanelAndCPCRelativePosInPad\$\$inlined\$doOnPreDraw\$1")
            }
            1 -> {
                TraceLogger.begin("LiveNewAudienceEndFragmentV2@97bd.loadLiveEventInfo\$1\$resumeWith\$1")
                try {
                    // third is the EventRegisterCallback that holds the end-page fragment, and
                    // first is the nullable event payload. Whichever path runs below, the fragment
                    // afterwards gets the EndPageFlags from second through HS, has LLLFFI started
                    // and has JS called.
                    val fragment = (this@ARunnableS39S0300000_22_I1.third as EventRegisterCallback).fragment
                    val eventData = this@ARunnableS39S0300000_22_I1.first as LiveEventModule?
                    if (eventData == null) {
                        // With no event data the fragment's MS is called and none of the event
                        // views are touched.
                        fragment.MS()
                    } else if (fragment.LLLFZ != null && fragment.LLLIIII != null && fragment.LLLII != null) {
                        // This path is reached only when LLLFZ, LLLIIII and LLLII are all
                        // non-null; otherwise the event data is dropped without error. The start
                        // time is multiplied by 1000 before formatting, so an event at 90 becomes
                        // 90000.
                        fragment.QS(eventData.subscribed)
                        // event start time, given in seconds
                        fragment.LLLIIII.setText(
                            CountdownTextHelper.formatStartTime(eventData.startTime * 1000L),
                        )
                        ViewUtils.setVisibility(View.VISIBLE, fragment.LLLFZ)
                        // LLLII gets the extra text only when the event's LIZIZ() is true and the
                        // periodic-audience setting is on. Otherwise LLLII keeps whatever text it
                        // had.
                        if (eventData.LIZIZ() && LiveEventPeriodicAudienceSetting.enable()) {
                            fragment.LLLII?.setText(
                                ResourceUtils.getString(2131857874),
                            )
                        }
                    }
                    (this@ARunnableS39S0300000_22_I1.third as EventRegisterCallback).fragment.HS(this@ARunnableS39S0300000_22_I1.second as EndPageFlags)
                    (this@ARunnableS39S0300000_22_I1.third as EventRegisterCallback).fragment.LLLFFI.start()
                    (this@ARunnableS39S0300000_22_I1.third as EventRegisterCallback).fragment.JS()
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldSuppress(e)) {
                        throw e
                    }
                }
                TraceLogger.end("LiveNewAudienceEndFragmentV2@97bd.loadLiveEventInfo\$1\$resumeWith\$1")
            }
            2 -> {
                TraceLogger.begin("LiveNotifyService@bb3d.initializeDurationDriver\$1\$countRunnable\$1")
                try {
                    // Reports whole elapsed seconds since ValueSource.startTime, using integer
                    // division: a start 65,400 ms ago sends 65. The metric goes out under the room
                    // type with the EPI experiment group name and false as its last argument.
                    ServiceLocator7.getService(ILiveDecisionService::class.java).qh(
                        RoomType.ROOM, "watch_live_duration_per_1s",
                        (System.currentTimeMillis() - (this@ARunnableS39S0300000_22_I1.first as ValueSource).startTime) / 1000,
                        ExperimentGroup.EPI.groupName, false
                    )
                    (this@ARunnableS39S0300000_22_I1.second as LiveNotifyService).LLJJ.removeCallbacksAndMessages(this@ARunnableS39S0300000_22_I1.third as DataChannel)
                    // Every callback and message queued on LLJJ with the DataChannel token is
                    // removed before this instance is reposted with that token for 1000 ms later.
                    // This keeps ticks from piling up, and the count keeps running until that
                    // token is removed from LLJJ elsewhere.
                    HandlerUtils.postDelayed((this@ARunnableS39S0300000_22_I1.second as LiveNotifyService).LLJJ, this@ARunnableS39S0300000_22_I1, this@ARunnableS39S0300000_22_I1.third as DataChannel, 1000L)
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldSuppress(e)) {
                        throw e
                    }
                }
                TraceLogger.end("LiveNotifyService@bb3d.initializeDurationDriver\$1\$countRunnable\$1")
            }
            3 -> {
                TraceLogger.begin("DialogExceptionHandler@424.openRechargePanel\$1")
                try {
                    // The fragment manager is looked up from the DialogActionState's context. If
                    // none is found, no dialog is created.
                    val v1 = CreativeToolHolder.findFragmentManager((this@ARunnableS39S0300000_22_I1.first as DialogActionState).context, true)
                    if (v1 != null) {
                        // The Bundle in second and the RechargeParams in third are both optional
                        // and passed straight through. If the service returns null, nothing is
                        // shown.
                        val fragment = ServiceLocator7.getService(IWalletService::class.java)
                            .createRechargeDialogFragment(
                                (this@ARunnableS39S0300000_22_I1.first as DialogActionState).context, null, this@ARunnableS39S0300000_22_I1.second as Bundle?, this@ARunnableS39S0300000_22_I1.third as RechargeParams?)
                        if (fragment != null) {
                            fragment.show(v1, "RechargeDialog")
                        }
                    }
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldSuppress(e)) {
                        throw e
                    }
                }
                TraceLogger.end("DialogExceptionHandler@424.openRechargePanel\$1")
            }
            4 -> {
                TraceLogger.begin("CombinedMatchInviterLynxPlugin@5b9c.onGuideAnimationTriggered\$3\$onFinish\$1")
                try {
                    // The log labels 52 as the panel header height, and it is added to the offset
                    // before the lottie is placed.
                    val i3 = 52
                    // The measured height is converted from px so that all later math is in dp,
                    // and f3 is half of it.
                    val f2 = ResourceUtils.pxToDp((this@ARunnableS39S0300000_22_I1.first as GuideLottieView).measuredHeight)
                    val f3 = f2 / 2
                    Logger13.info(
                        "CombinedMatchInviterLynxPlugin",
                        StringBuilderUtils.release(
                            StringBuilderUtils.acquire().append("onGuideAnimationTriggered onFinish, guideAnimationState: ")
                                .append(this@ARunnableS39S0300000_22_I1.second as GuideAnimationState?).append(", panelHeaderHeight: ").append(i3)
                                .append(", halfHeight: ").append(f3).append(", guideLottieHeight: ").append(f2)
                        )
                    )
                    val params: FrameLayout.LayoutParams = this@ARunnableS39S0300000_22_I1.third as FrameLayout.LayoutParams
                    var i = (this@ARunnableS39S0300000_22_I1.second as GuideAnimationState).offset
                    // A negative offset counts as 0.
                    if (i < 0) {
                        i = 0
                    }
                    i += i3
                    // The margin is dpToPx(offset + 52 - height / 2), which puts the lottie's
                    // vertical center 52 dp below the offset. For example, an offset of 30 and an
                    // 80 dp lottie give 30 + 52 - 40 = 42 dp. An offset of -10 with a 120 dp
                    // lottie gives 0 + 52 - 60 = -8 dp, a negative margin.
                    params.topMargin = ResourceUtils.dpToPx(i - f3).toInt()
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldSuppress(e)) {
                        throw e
                    }
                }
                TraceLogger.end("CombinedMatchInviterLynxPlugin@5b9c.onGuideAnimationTriggered\$3\$onFinish\$1")
            }
            5 -> {
                TraceLogger.begin("ViewerWishesQueueAdapter@5c0b.initSwipeDelete\$1\$1")
                try {
                    // The guide is hidden when the presenter's guide item id is non-null and
                    // equals the id in second, or whenever the ColorHolder is no longer showing
                    // the guide. Because && binds tighter than ||, the null check applies only to
                    // the id match.
                    val v10 = (this@ARunnableS39S0300000_22_I1.first as ColorPresenter).guideItemId
                    val v11 = (this@ARunnableS39S0300000_22_I1.second as IdHolder).id
                    if (v10 != null && v10 == v11 || !(this@ARunnableS39S0300000_22_I1.third as ColorHolder).showingGuide) {
                        // The guide type is marked as shown before hideSwipeGuide runs.
                        TooltipManager.markGuideShown(GuideType.GUIDE_VIEWER_WISHES_QUEUE)
                        (this@ARunnableS39S0300000_22_I1.first as ColorPresenter).hideSwipeGuide()
                    }
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldSuppress(e)) {
                        throw e
                    }
                }
                TraceLogger.end("ViewerWishesQueueAdapter@5c0b.initSwipeDelete\$1\$1")
            }
            6 -> {
                TraceLogger.begin("RechargeDialogNew@383d.onProductLoadSuccess\$3")
                try {
                    // i is the integer returned by the dialog's AS(), and below it is divided by
                    // the pixel size of 68 dp.
                    val i: Int = (this@ARunnableS39S0300000_22_I1.first as RechargeDialogNew).AS()
                    val v10: LoadState18? = (this@ARunnableS39S0300000_22_I1.first as RechargeDialogNew).mT().LLZ.value
                    // Products are logged only when the view model's LLZ state is non-null and its
                    // loaded value is true. A null value counts as not loaded.
                    if (BooleanUtils3.isTrue(if (v10 != null) v10.loaded else null)) {
                        // about three products per visible row of 68dp
                        val i1: Int = (i * 1.0f / ResourceUtils.dpToPx(68.0f).toInt() + 0.2f).toInt() * 3
                        // Worked example for the count above: if 68 dp is 204 px and i is 600,
                        // then 600 / 204 = 2.94, plus 0.2 gives 3.14, truncated to 3, times 3 is
                        // 9. The extra 0.2 lets a row that is at least 80 percent visible count as
                        // a full row.
                        val v12: List<Diamond>? = (this@ARunnableS39S0300000_22_I1.second as CustomUrlSource).getDiamonds((this@ARunnableS39S0300000_22_I1.first as RechargeDialogNew).mT().oa0())
                        val size = if (v12 != null) v12.size else 0
                        // i2 is the smaller of the row-based count and the number of diamonds
                        // returned. A null list counts as 0, so i2 is then 0.
                        val i2 = if (i1 > size) size else i1
                        val v14: RechargeViewModel = (this@ARunnableS39S0300000_22_I1.first as RechargeDialogNew).mT()
                        val dialog = this@ARunnableS39S0300000_22_I1.first as RechargeDialogNew
                        val channel = dialog.LLLILZ
                        val params: RechargeParams? = dialog.LLLIL
                        val v15 = params!!.extraParams
                        // Logs i2 together with the view model, the dialog's LLLILZ channel and
                        // the extra params taken from LLLIL.
                        RechargeTracker.logProductShow(i2, v14, channel, v15)
                    }
                    // This runs whether or not products were loaded. If LLLILZ is set, it receives
                    // WalletRechargePanelRendered paired with true and the PanelStateController
                    // from third.
                    val v11 = (this@ARunnableS39S0300000_22_I1.first as RechargeDialogNew).LLLILZ
                    if (v11 != null) {
                        v11.k00(WalletRechargePanelRendered::class.java, Pair(true, this@ARunnableS39S0300000_22_I1.third as PanelStateController))
                    }
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldSuppress(e)) {
                        throw e
                    }
                }
                TraceLogger.end("RechargeDialogNew@383d.onProductLoadSuccess\$3")
            }
            7 -> {
                TraceLogger.begin("ExchangeUtilKt@6570.requestExchangeForCampaign\$1\$onExchangeFail\$1")
                try {
                    (this@ARunnableS39S0300000_22_I1.first as ExchangeParams).skipKycReminder = true
                    // The retry settings are written onto the same ExchangeParams object before it
                    // is sent again. skipKycReminder becomes true, and penaltyWarningSkip comes
                    // from the error extra, falling back to an empty string when there is no
                    // extra.
                    val v10 = this@ARunnableS39S0300000_22_I1.second as CustomErrorExtra?
                    (this@ARunnableS39S0300000_22_I1.first as ExchangeParams).penaltyWarningSkip = if (v10 == null) "" else v10.penaltyWarningSkip
                    // The retry goes through ExchangeUtil.requestExchange, with the Function1 from
                    // third as its callback.
                    ExchangeUtil.requestExchange(this@ARunnableS39S0300000_22_I1.first as ExchangeParams, this@ARunnableS39S0300000_22_I1.third as Function1<*, *>)
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldSuppress(e)) {
                        throw e
                    }
                }
                TraceLogger.end("ExchangeUtilKt@6570.requestExchangeForCampaign\$1\$onExchangeFail\$1")
            }
            8 -> {
                TraceLogger.begin("ExchangeUtilKt@6570.requestExchangeForLiveTask\$1\$onExchangeFail\$1")
                try {
                    (this@ARunnableS39S0300000_22_I1.first as ExchangeParams).skipKycReminder = true
                    // The same rewrite of the params as in branch 7.
                    val v10 = this@ARunnableS39S0300000_22_I1.second as CustomErrorExtra?
                    (this@ARunnableS39S0300000_22_I1.first as ExchangeParams).penaltyWarningSkip = if (v10 == null) "" else v10.penaltyWarningSkip
                    // Unlike branch 7, this retry calls the wallet exchange directly. It passes
                    // the app context, null and false, and wraps the params and the Function2 from
                    // third in ExchangeCallback2.
                    LiveWalletDepend.get().walletExchange().exchange(
                        AppContextHolder.getContext(), null, false,
                        this@ARunnableS39S0300000_22_I1.first as ExchangeParams,
                        ExchangeCallback2(
                            this@ARunnableS39S0300000_22_I1.first as ExchangeParams,
                            this@ARunnableS39S0300000_22_I1.third as Function2<Long, String, String>
                        )
                    )
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldSuppress(e)) {
                        throw e
                    }
                }
                TraceLogger.end("ExchangeUtilKt@6570.requestExchangeForLiveTask\$1\$onExchangeFail\$1")
            }
            9 -> {
                TraceLogger.begin("AudienceRankTopBuyerEntranceGuide@78fc.activate\$2")
                try {
                    // first is the guide and second is the popup it created; third supplies the
                    // avatar views.
                    val guide = this@ARunnableS39S0300000_22_I1.first as TopBuyerEntranceGuide
                    val popup = this@ARunnableS39S0300000_22_I1.second as GuidePopupView
                    // A popup that is no longer the guide's current view is dismissed with true
                    // instead of being laid out.
                    if (guide.currentGuideView !== popup) {
                        popup.dismiss(true)
                    } else {
                        // The container's right edge is its screen x plus its width, falling back
                        // to measuredWidth while width is still 0 before layout. Without a
                        // container the edge is 0.
                        val container: View? = guide.entranceHost?.getContentView()?.findViewById<View>(R.id.user_info_container)
                        val containerRight: Int
                        if (container != null) {
                            val location = IntArray(2)
                            container.getLocationOnScreen(location)
                            containerRight = location[0] + (if (container.width > 0) container.width else container.measuredWidth)
                        } else {
                            containerRight = 0
                        }
                        var entranceLeft = 0
                        var width = 0
                        // The entrance's left edge and width are read the same way. With no
                        // entrance view both stay 0.
                        val entrance: View? = guide.entranceHost?.getEntranceView()
                        if (entrance != null) {
                            val location = IntArray(2)
                            entrance.getLocationOnScreen(location)
                            entranceLeft = location[0]
                            width = if (entrance.width > 0) entrance.width else entrance.measuredWidth
                        }
                        // widen the popup over the gap between the user info and the entrance
                        if (entranceLeft > containerRight) {
                            // Example: if the container ends at x 300 and the entrance starts at
                            // 320 with width 60, the width becomes 60 + 20 = 80.
                            width += entranceLeft - containerRight
                        }
                        val margin = ResourceUtils.dpToPx(8.0f).toInt()
                        val maxWidth = ResourceUtils.dpToPx(97.0f).toInt()
                        // The cap is compared after the 8 dp margin is subtracted. At density 3
                        // the margin is 24 px and the cap is 291 px. A width of 320 gives 296,
                        // which is at least 291, so the width becomes 291. A width of 300 gives
                        // 276, so it stays 300.
                        if (width - margin >= maxWidth) {
                            width = maxWidth
                        }
                        // itemHeight comes from the dimension awl. It sets both the popup height
                        // and the corner radii below.
                        val itemHeight = ResourceUtils.getDimensionPixelSize(R.dimen.awl)
                        (this@ARunnableS39S0300000_22_I1.second as GuidePopupView).elevation = 4.0f
                        (this@ARunnableS39S0300000_22_I1.first as TopBuyerEntranceGuide).guideShowing.update(true)
                        val avatarViews: List<View> = (this@ARunnableS39S0300000_22_I1.third as RankEntranceHost).getAvatarViews()
                        // Two callbacks built from the guide and the popup, with tags 62 and 63,
                        // become the popup's onExpandStart and onExpandEnd.
                        val onExpandStart = AwS418S0200000_22_I1(this@ARunnableS39S0300000_22_I1.first as TopBuyerEntranceGuide, this@ARunnableS39S0300000_22_I1.second as GuidePopupView, 62)
                        val onExpandEnd = AwS418S0200000_22_I1(this@ARunnableS39S0300000_22_I1.first as TopBuyerEntranceGuide, this@ARunnableS39S0300000_22_I1.second as GuidePopupView, 63)
                        // Any earlier expand set, alpha animator and pending alpha runnable are
                        // cancelled and cleared first. This means a repeated activation starts
                        // from a clean state, and an old runnable cannot fire against the new
                        // layout.
                        popup.expandSet?.cancel()
                        popup.expandSet = null
                        popup.alphaAnimator?.cancel()
                        popup.alphaAnimator = null
                        val alphaRunnable = popup.alphaRunnable
                        if (alphaRunnable != null) {
                            HandlerHook.viewRemoveCallbacks(popup, alphaRunnable)
                        }
                        popup.alphaRunnable = null
                        // The shown width is the smaller of the popup's full width and the
                        // computed width. truncated is true when the full content does not fit,
                        // for example a fullWidth of 400 against a width of 291.
                        val min = Math.min(popup.fullWidth, width)
                        popup.truncated = popup.fullWidth > width
                        // These flags mark the popup as expanding, with the alpha step not yet
                        // started.
                        popup.alphaStarted = false
                        popup.expanding = true
                        popup.currentWidth = min
                        popup.itemHeight = itemHeight
                        popup.avatarViews = avatarViews
                        popup.onExpandStart = onExpandStart
                        popup.onExpandEnd = onExpandEnd
                        val content = popup.contentView
                        // The content is centered: its width is min, its height is -1
                        // (MATCH_PARENT) and gravity 17 is Gravity.CENTER.
                        val layoutParams = content.layoutParams as FrameLayout.LayoutParams
                        layoutParams.width = min
                        layoutParams.height = -1
                        layoutParams.gravity = 17
                        ViewUtils.setLayoutParams(content, layoutParams)
                        popup.contentView.gravity = 17
                        val background = popup.contentView.background
                        val drawable = if (background is GradientDrawable) background else null
                        // A corner radius of half the item height turns both ends into full
                        // semicircles. A background that is not a GradientDrawable is left as it
                        // is.
                        drawable?.setCornerRadius(popup.itemHeight / 2.0f)
                        val popupParams = popup.layoutParams
                        // Existing MarginLayoutParams are reused and resized. Any other kind is
                        // replaced by new MarginLayoutParams of min by itemHeight, which drops the
                        // old settings.
                        val params = if (popupParams is ViewGroup.MarginLayoutParams) popupParams else ViewGroup.MarginLayoutParams(min, itemHeight)
                        params.width = min
                        params.height = itemHeight
                        ViewThreadChecker.check(popup)
                        popup.layoutParams = params
                        val popupBackground = popup.background
                        if (popupBackground is GradientDrawable) {
                            popupBackground.setCornerRadius(popup.itemHeight / 2.0f)
                        }
                        ViewThreadChecker.check(popup)
                        // The popup starts fully transparent. The runnable posted to it with tag
                        // 181 runs later from the view's queue.
                        popup.alpha = 0.0f
                        HandlerHook.viewPost(popup, ARunnableS118S0100000_22_I1(popup, 181))
                    }
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldSuppress(e)) {
                        throw e
                    }
                }
                TraceLogger.end("AudienceRankTopBuyerEntranceGuide@78fc.activate\$2")
            }
            10 -> {
                TraceLogger.begin("BannerParentLayout@e264.animateHideGallery\$1\$1\$2")
                // The finished ViewPropertyAnimator in second is removed from
                // BannerLayout.runningAnimators, so it is no longer tracked as running.
                try {
                    ((this@ARunnableS39S0300000_22_I1.first as BannerLayout).runningAnimators as ArrayList<ViewPropertyAnimator>).remove(this@ARunnableS39S0300000_22_I1.second as ViewPropertyAnimator)
                    // Alpha is reset to 1 before the view is set to GONE, so the view is fully
                    // opaque the next time it is made visible.
                    ViewUtils.setAlpha(this@ARunnableS39S0300000_22_I1.third as View, 1f)
                    ViewUtils.setVisibility(View.GONE, this@ARunnableS39S0300000_22_I1.third as View)
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldSuppress(e)) {
                        throw e
                    }
                }
                TraceLogger.end("BannerParentLayout@e264.animateHideGallery\$1\$1\$2")
            }
            11 -> {
                // The CounterRef in first is shared across runs of this same instance, which
                // reposts itself every 300 ms on the holder's handler. Trace from 0: 0 sets dva
                // and becomes 1, 1 sets dvb and becomes 2, 2 sets dva and becomes 3, and 3 sets
                // dvb and becomes 4.
                try {
                    // alternate the two shine backgrounds, stop after the fourth step
                    if ((this@ARunnableS39S0300000_22_I1.first as CounterRef).element % 2 == 0) {
                        (this@ARunnableS39S0300000_22_I1.second as BlinkHolderA).shineView?.setBackgroundResource(R.drawable.dva)
                    } else {
                        (this@ARunnableS39S0300000_22_I1.second as BlinkHolderA).shineView?.setBackgroundResource(R.drawable.dvb)
                    }
                    (this@ARunnableS39S0300000_22_I1.first as CounterRef).element++
                    ViewUtils.postDelayed(300L, (this@ARunnableS39S0300000_22_I1.second as BlinkHolderA).handler, this@ARunnableS39S0300000_22_I1)
                    // The repost above happens before this check, so on the last step the run just
                    // queued is removed again. After that, shineDone is set and the EmoteModel's
                    // shine flag is cleared.
                    if ((this@ARunnableS39S0300000_22_I1.first as CounterRef).element > 3) {
                        (this@ARunnableS39S0300000_22_I1.second as BlinkHolderA).handler.removeCallbacks(this@ARunnableS39S0300000_22_I1)
                        (this@ARunnableS39S0300000_22_I1.second as BlinkHolderA).shineDone = true
                        (this@ARunnableS39S0300000_22_I1.third as EmoteModel).shine = false
                    }
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldSuppress(e)) {
                        throw e
                    }
                }
            }
            12 -> {
                // The same four-step loop as branch 11, driven by the EmoteViewHolder's
                // mainHandler and applied to its shineContainer.
                try {
                    if ((this@ARunnableS39S0300000_22_I1.first as CounterRef).element % 2 == 0) {
                        (this@ARunnableS39S0300000_22_I1.second as EmoteViewHolder).shineContainer?.setBackgroundResource(R.drawable.dva)
                    } else {
                        (this@ARunnableS39S0300000_22_I1.second as EmoteViewHolder).shineContainer?.setBackgroundResource(R.drawable.dvb)
                    }
                    (this@ARunnableS39S0300000_22_I1.first as CounterRef).element++
                    ViewUtils.postDelayed(300L, (this@ARunnableS39S0300000_22_I1.second as EmoteViewHolder).mainHandler, this@ARunnableS39S0300000_22_I1)
                    // When the loop ends, isShining is set to true and the model's shine flag is
                    // cleared.
                    if ((this@ARunnableS39S0300000_22_I1.first as CounterRef).element > 3) {
                        (this@ARunnableS39S0300000_22_I1.second as EmoteViewHolder).mainHandler.removeCallbacks(this@ARunnableS39S0300000_22_I1)
                        (this@ARunnableS39S0300000_22_I1.second as EmoteViewHolder).isShining = true
                        (this@ARunnableS39S0300000_22_I1.third as EmoteModel).shine = false
                    }
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldSuppress(e)) {
                        throw e
                    }
                }
            }
            13 -> {
                TraceLogger.begin("NormalPanel@5c77.animateDescriptionText\$1\$1")
                try {
                    (this@ARunnableS39S0300000_22_I1.first as StyledTextView).text = this@ARunnableS39S0300000_22_I1.second as CharSequence
                    // The text from second is set first so that scrollDescription works on the new
                    // text. The view then fades to alpha 1 over 300 ms with no delay, using the
                    // interpolator from third.
                    GiftScrollHelper.scrollDescription(this@ARunnableS39S0300000_22_I1.first as StyledTextView)
                    (this@ARunnableS39S0300000_22_I1.first as StyledTextView).animate().setInterpolator(this@ARunnableS39S0300000_22_I1.third as EaseOutInterpolator2).setStartDelay(0L).alpha(1.0f).setDuration(300L).start()
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldSuppress(e)) {
                        throw e
                    }
                }
                TraceLogger.end("NormalPanel@5c77.animateDescriptionText\$1\$1")
            }
            14 -> {
                TraceLogger.begin("TipsViewHolder@87bd.scheduleTipShowLog\$1")
                try {
                    // Logging goes ahead only when the holder is still bound to the very same
                    // MessageItem and that item has not been logged yet. A recycled holder or a
                    // repeat is ignored.
                    val boundItem = (this@ARunnableS39S0300000_22_I1.first as InteractionGoalHolder).boundItem
                    val item = this@ARunnableS39S0300000_22_I1.second as MessageItem
                    if (boundItem === item && !item.tipShowLogged) {
                        val channel: DataChannel? = (this@ARunnableS39S0300000_22_I1.third as CapsuleContext).dataChannel
                        // The extended screen status is read from the capsule's data channel. With
                        // no channel the status is null.
                        val v9: VisibilityState3? = if (channel != null) {
                            channel.Rk0(LiveExtendedScreenStatus::class.java) as VisibilityState3?
                        } else {
                            null
                        }
                        val optEnabled = LiveMinusOneScreenTipsEventOptSetting.value
                        // With the opt setting on, logging waits until the status is SHOW. Until
                        // then, a new runnable with the same three values is posted to the item
                        // view each time. The checks go on while the status is not SHOW and the
                        // holder still holds the item.
                        if (optEnabled && v9 != VisibilityState3.SHOW) {
                            // extended screen not shown yet: check again on the next frame
                            val holder = this@ARunnableS39S0300000_22_I1.first as InteractionGoalHolder
                            val capsuleContext = this@ARunnableS39S0300000_22_I1.third as CapsuleContext
                            val pendingItem = this@ARunnableS39S0300000_22_I1.second as MessageItem
                            if (!pendingItem.tipShowLogged) {
                                ViewPoster.post(holder.itemView, ARunnableS39S0300000_22_I1(holder, pendingItem, capsuleContext, 14))
                            }
                        } else if (optEnabled || v9 != VisibilityState3.HIDE) {
                            (this@ARunnableS39S0300000_22_I1.second as MessageItem).tipShowLogged = true

                            // With the setting on, this path means the status is SHOW; with it
                            // off, any status but HIDE, including null. tipShowLogged is set
                            // before any reporting, so later runs for this item stop at the first
                            // check.
                            val controller = (this@ARunnableS39S0300000_22_I1.third as CapsuleContext).getTipController()
                            // The per-tip counters and recordTipShow need the tip controller to be
                            // a TagEventSender. Otherwise those steps are skipped, but the event
                            // below is still sent.
                            val wj: TagEventSender? = if (controller is TagEventSender) controller else null
                            val messageItem = this@ARunnableS39S0300000_22_I1.second as MessageItem
                            val goalMessage = messageItem.message as InteractionHubGoalMessage
                            // A goal with a new gift reports the target user's id under
                            // new_gift_tips. This is skipped when userParam or its target user is
                            // null, or when the id is 0.
                            if (goalMessage.hasNewGift) {
                                if (wj != null) {
                                    val userParam: UserParam? = goalMessage.userParam
                                    if (userParam != null) {
                                        val targetUserInfo: User? = userParam.targetUserInfo
                                        if (targetUserInfo != null) {
                                            val id = targetUserInfo.id
                                            if (id != 0L) {
                                                wj.recordTipShow(id, "new_gift_tips")
                                            }
                                        }
                                    }
                                }
                            } else if (wj != null) {
                                // Otherwise the show count for this tip id goes up by one,
                                // starting from 0, so a tip seen twice before now counts 3. An
                                // empty tip id is not counted.
                                val s1: String = messageItem.getTipId()
                                val da = (this@ARunnableS39S0300000_22_I1.second as MessageItem).message as InteractionHubGoalMessage
                                val interactionGoalType = da.interactionGoalType
                                val actionButton: ActionButton? = da.actionButton
                                val buttonType = actionButton?.buttonType ?: 0
                                if (s1.length != 0) {
                                    val counts = wj.tipShowCounts
                                    var count = counts[s1] ?: 0
                                    count++
                                    counts[s1] = count
                                    // The count for the button type goes up only while
                                    // goalTrackingCount is above 0 and this goal type is in
                                    // trackedGoalTypes. The button type is 0 when the goal has no
                                    // action button.
                                    if (wj.goalTrackingCount > 0 && wj.trackedGoalTypes.contains(interactionGoalType)) {
                                        var buttonCount = wj.buttonTypeShowCounts[buttonType] ?: 0
                                        buttonCount++
                                        wj.buttonTypeShowCounts[buttonType] = buttonCount
                                    }
                                }
                            }

                            val l6 = this@ARunnableS39S0300000_22_I1.third as CapsuleContext
                            val message = this@ARunnableS39S0300000_22_I1.second as MessageItem
                            val message1 = message.message as InteractionHubGoalMessage
                            val anchorId = message.getAnchorId()
                            val roomId = message.getRoomId()
                            val logId = message.getLogId()
                            val tipId = message.getTipId()
                            val actionType = message1.actionButton?.buttonType ?: 0
                            val channelName = l6.dataChannel
                            // from_view_insight is 1 only when the status object exists and its
                            // from value is view_insight.
                            val fromViewInsight = if ((if (v9 != null) v9.from else null) == "view_insight") 1 else 0
                            // tip_show_place depends only on the in-feed tips setting.
                            val tipShowPlace = if (LiveMinusOneScreenTipsInFeedSetting.isTipsInFeedEnabled()) "full_screen_feed" else "full_screen_top"
                            // The show event is sent for every tip that reaches this point, new
                            // gift or not. page_name is fixed to negative_screen, and the status
                            // object itself is put under extended_screen_status.
                            val eventHelper = EventFactory.create("livesdk_companion_tool_tip_show")
                            eventHelper.withDataChannel(channelName)
                            eventHelper.put(anchorId, "anchor_id")
                            eventHelper.put(roomId, "room_id")
                            eventHelper.put(LiveAnchorClusterSetting.value, "anchor_cluster_level")
                            eventHelper.put(logId, "log_id")
                            eventHelper.put(tipId, "tip_id")
                            eventHelper.put("negative_screen", "page_name")
                            eventHelper.put(CompanionTracker.getActionType(actionType), "action_type")
                            eventHelper.put(fromViewInsight, "from_view_insight")
                            eventHelper.put(tipShowPlace, "tip_show_place")
                            eventHelper.put(v9, "extended_screen_status")
                            eventHelper.send()

                            val l7 = this@ARunnableS39S0300000_22_I1.third as CapsuleContext
                            val message2 = this@ARunnableS39S0300000_22_I1.second as MessageItem
                            val message3 = message2.message as InteractionHubGoalMessage
                            val interactionTips: Text? = message3.interactionTips
                            // Missing interaction tips give an empty key.
                            val key = interactionTips?.key ?: ""
                            // The companion report is skipped for a HIDE status. Otherwise it
                            // passes true, an empty string and the status.
                            if (v9 != VisibilityState3.HIDE) {
                                CompanionTracker.reportTipShow(l7, message3, key, true, "", v9)
                            }
                        }
                    }
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldSuppress(e)) {
                        throw e
                    }
                }
                TraceLogger.end("TipsViewHolder@87bd.scheduleTipShowLog\$1")
            }
            15 -> {
                TraceLogger.begin("TranslateGuideAnimator@9dbe.playShowGuideViewAnimation\$2\$onAnimationEnd\$1")
                try {
                    val animator = this@ARunnableS39S0300000_22_I1.first as GuideAnimator
                    // A cancelled animator skips showing the guide. The two fragments come from
                    // second and third.
                    if (!animator.cancelled) {
                        animator.showGuide(this@ARunnableS39S0300000_22_I1.second as LivePlayFragment, this@ARunnableS39S0300000_22_I1.third as LivePlayFragment)
                    }
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldSuppress(e)) {
                        throw e
                    }
                }
                TraceLogger.end("TranslateGuideAnimator@9dbe.playShowGuideViewAnimation\$2\$onAnimationEnd\$1")
            }
            16 -> {
                TraceLogger.begin("ScrollTextView@b84b.scrollToNewText\$1")
                try {
                    // If a scroll is already running, this call does nothing, so the new text is
                    // dropped rather than queued.
                    if (!((this@ARunnableS39S0300000_22_I1.first as ScrollTextView).scrollAnimator?.isRunning == true)) {
                        // The current width and text are saved before the measure below changes
                        // the text.
                        val v9 = (this@ARunnableS39S0300000_22_I1.first as ScrollTextView).width
                        val i = (this@ARunnableS39S0300000_22_I1.first as ScrollTextView).currentTextView.text
                        // measure the width the new text needs
                        (this@ARunnableS39S0300000_22_I1.first as ScrollTextView).currentTextView.text = this@ARunnableS39S0300000_22_I1.second as CharSequence
                        (this@ARunnableS39S0300000_22_I1.first as ScrollTextView).measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0))
                        // Measuring with both specs UNSPECIFIED gives the natural width of the new
                        // text. The old text is then put back, so nothing visible changes yet.
                        val i2 = (this@ARunnableS39S0300000_22_I1.first as ScrollTextView).measuredWidth
                        (this@ARunnableS39S0300000_22_I1.first as ScrollTextView).currentTextView.text = i
                        val view = this@ARunnableS39S0300000_22_I1.first as ScrollTextView
                        val layoutParams = view.layoutParams
                        // The layout size is pinned to the width and height the view had before
                        // the measure, so the view does not resize before the animation starts. If
                        // the params are null, null is set back.
                        if (layoutParams != null) {
                            layoutParams.width = v9
                            layoutParams.height = (this@ARunnableS39S0300000_22_I1.first as ScrollTextView).height
                        }
                        ViewThreadChecker.check(view)
                        view.layoutParams = layoutParams
                        (this@ARunnableS39S0300000_22_I1.first as ScrollTextView).nextTextView.text = this@ARunnableS39S0300000_22_I1.second as CharSequence
                        // The next text view becomes VISIBLE (0), starts one view height above its
                        // place and is painted with color -1.
                        ViewUtils.setViewVisibility((this@ARunnableS39S0300000_22_I1.first as ScrollTextView).nextTextView, 0)
                        ViewUtils.setTranslationY((this@ARunnableS39S0300000_22_I1.first as ScrollTextView).nextTextView, (this@ARunnableS39S0300000_22_I1.first as ScrollTextView).height * -1.0f)
                        (this@ARunnableS39S0300000_22_I1.first as ScrollTextView).nextTextView.setTextColor(-1)
                        // Three animators are played together, and their delays set the order: 153
                        // to 255 over 500 ms, a 0 to 1 run over 600 ms, then 255 to 153 over 1000
                        // ms. With HIGH priority they run at 250 to 750, 800 to 1400 and 1500 to
                        // 2500 ms. Otherwise they run at 0 to 500, 750 to 1350 and 1250 to 2250
                        // ms.
                        val v12 = ValueAnimator.ofInt(153, 255)
                        v12.interpolator = PathInterpolator(0f, 0f, 1f, 1f)
                        v12.duration = 500L
                        v12.startDelay = if (this@ARunnableS39S0300000_22_I1.third as Priority2 == Priority2.HIGH) 250L else 0L
                        v12.addUpdateListener(AUListenerS254S0100000_22_I1(this@ARunnableS39S0300000_22_I1.first as ScrollTextView, 97))
                        val v1 = ValueAnimator.ofFloat(0f, 1f)
                        v1.interpolator = PathInterpolator(0.66f, 0f, 0.34f, 1f)
                        v1.duration = 600L
                        v1.startDelay = if (this@ARunnableS39S0300000_22_I1.third as Priority2 == Priority2.HIGH) 800L else 750L
                        // This listener gets the view together with the old width and the measured
                        // width of the new text.
                        v1.addUpdateListener(AUListenerS19S0102000_22_I1(this@ARunnableS39S0300000_22_I1.first as ScrollTextView, v9, i2, 1))
                        val v0 = ValueAnimator.ofInt(255, 153)
                        v0.interpolator = PathInterpolator(0f, 0f, 1f, 1f)
                        v0.duration = 1000L
                        v0.startDelay = if (this@ARunnableS39S0300000_22_I1.third as Priority2 == Priority2.HIGH) 1500L else 1250L
                        v0.addUpdateListener(AUListenerS254S0100000_22_I1(this@ARunnableS39S0300000_22_I1.first as ScrollTextView, 98))
                        // The end listener receives the new text. The AnimatorSet stored in
                        // scrollAnimator is what the running check above reads on the next call.
                        v0.addListener(AAListenerS265S0200000_22_I1(this@ARunnableS39S0300000_22_I1.first as ScrollTextView, this@ARunnableS39S0300000_22_I1.second as CharSequence, 1))
                        (this@ARunnableS39S0300000_22_I1.first as ScrollTextView).scrollAnimator = AnimatorSet()
                        (this@ARunnableS39S0300000_22_I1.first as ScrollTextView).scrollAnimator?.playTogether(v12, v1, v0)
                        (this@ARunnableS39S0300000_22_I1.first as ScrollTextView).scrollAnimator?.start()
                    }
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldSuppress(e)) {
                        throw e
                    }
                }
                TraceLogger.end("ScrollTextView@b84b.scrollToNewText\$1")
            }
            17 -> {
                TraceLogger.begin("GameBottomBarGuideStrategy@9336.tryShow\$1")
                try {
                    (this@ARunnableS39S0300000_22_I1.first as GuideStrategy).guideAnimator.showGuideView(this@ARunnableS39S0300000_22_I1.second as LivePlayFragment, this@ARunnableS39S0300000_22_I1.third as LivePlayFragment)
                    // The preference is cleared only after showGuideView returns. If that call
                    // throws, the flag stays set, whether or not the error is suppressed.
                    LivePreferences.gameBottomBarGuide.setValue(false)
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldSuppress(e)) {
                        throw e
                    }
                }
                TraceLogger.end("GameBottomBarGuideStrategy@9336.tryShow\$1")
            }
        }
    }

    override fun toString(): String {
        // Puts the tag in front of Object's default class@hash string, giving for example
        // 14_Y.ARunnableS39S0300000_22_I1@1b2c3d.
        return tag.toString() + "_" + super.toString()
    }
}
