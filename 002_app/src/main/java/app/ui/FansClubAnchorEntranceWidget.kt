package app.ui

import Y.AAListenerS276S0200000_40_I1
import Y.AAListenerS349S0100000_38_I1
import Y.AAListenerS350S0100000_40_I1
import Y.ALAdapterS0S0400000_14_I1
import Y.ARunnableS136S0100000_40_I1
import Y.AfS2S1200100_22_I1
import Y.AfS40S1200000_22_I1
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.PathInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.live.base.model.user.SubscribeInfo
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.livesetting.LiveMainFrameworkUpdateTopOneLineCheckLogReportSetting
import com.bytedance.android.livesdk.livesetting.level.FansClubAnchorEntranceGuidePageSettings
import com.bytedance.android.livesdk.livesetting.level.FansClubCustomizeCapsuleSetting
import com.bytedance.android.livesdk.livesetting.level.FansClubPanelV2Settings
import com.bytedance.android.livesdk.livesetting.level.FansClubSuperFanEmoteCapsuleSetting
import com.bytedance.android.livesdk.livesetting.level.FansClubZeroFansCreatorRevampSetting
import com.bytedance.android.livesdk.livesetting.level.GuidanceConfig
import com.bytedance.android.livesdk.livesetting.level.IconConfig
import com.bytedance.android.livesdk.livesetting.level.LiveFansClubAnchorGuideAnimDelaySetting
import com.bytedance.android.livesdk.livesetting.level.TextConfig
import com.bytedance.android.livesdk.model.message.common.Text
import com.bytedance.android.livesdk.rank.api.IRankService
import com.bytedance.android.livesdk.revenue.level.api.event.EntranceCommonGuideEvent
import com.bytedance.android.livesdk.revenue.level.api.event.FansClubEvent
import com.bytedance.android.livesdk.revenue.level.api.event.NewSuperFansEvent
import com.bytedance.android.livesdk.revenue.level.api.event.OpenFansClubEntranceView
import com.bytedance.android.livesdk.revenue.level.api.event.SuperFansGuideEvent
import com.bytedance.android.livesdk.revenue.level.api.event.UserInfoPlayGuideAnimEvent
import com.bytedance.android.livesdk.revenue.level.api.service.IFansClubService
import com.bytedance.android.livesdk.watch.OrientationChangeEvent
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import app.ui.click.AbS62S0100000_22_I1
import java.util.ArrayList
import java.util.Calendar
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.AFwS166S0000000_40_I1
import kotlin.jvm.internal.AwS102S0210000_40_I1
import kotlin.jvm.internal.AwS436S0200000_40_I1
import kotlin.jvm.internal.AwS541S0100000_38_I1
import kotlin.jvm.internal.AwS543S0100000_40_I1
import kotlin.jvm.internal.AwS556S0100000_22_I1
import kotlin.jvm.internal.AwS574S0100000_40_I1
import online.lihon.tiktok.R

class FansClubAnchorEntranceWidget(
    val container: ViewGroup?,
    val host: FansClubEntranceHost?,
    val lifecycleOwner: LifecycleOwner?,
    val dataChannel: DataChannel?
) : FansClubEntranceBase() {
    override fun getPriority(): Int {
        return 0
    }

    val reporter: FansClubGuideReporter
    override fun getTipsView(): View? {
        return null
    }

    override fun getGuideView(): View? {
        return null
    }

    override fun getBadgeView(): View? {
        return null
    }

    override fun getGuideType(): Int {
        return 0
    }

    val guideObserver: EntranceGuideObserver
    val mLeftIconView: ImageView?
    val mRightIconView: ImageView?
    val mFansCountView: LiveTextView?
    val mTipsTextView: LiveTextView?
    val mAnimationView: GuideAnimationView?
    var anchorGuideAnimator: AnchorGuideAnimator?
    var mainAnimatorSet: AnimatorSet? = null
    var guideShowing = false
    val zeroFansRecallManager = ZeroFansRecallManager()
    var recallType: RecallType? = null
    val pendingGuides = GuideQueue()

    override fun subscribeEvents() {
        dataChannel?.observe(
            lifecycleOwner, FansClubEvent::class.java,
            AwS574S0100000_40_I1(this, 1)
        )
        dataChannel?.observe(
            lifecycleOwner, OpenFansClubEntranceView::class.java,
            AwS574S0100000_40_I1(this, 2)
        )
    }

    override fun setEnabled(enabled: Boolean) {
    }

    fun onEntranceClick() {
        val view: View? = container
        if (view != null) {
            // Defaults to portrait when the channel has no value yet
            val isPortrait: Boolean =
                (dataChannel?.get(PortraitChannel::class.java) as Boolean?) ?: true
            val schema: String? = reporter.getGuideSchema(
                if (dataChannel != null) DataChannelUtils.getRoomId(dataChannel) else 0L
            )
            val logParams: Map<String, String>? = reporter.getClickLogParams(
                if (dataChannel != null) DataChannelUtils.getRoomId(dataChannel) else 0L
            )
            val info: FansClubInfo? =
                ServiceLocator.getService(IFansClubService::class.java).getCurrentFansClubInfo()
            val fansCount: Long = if (info != null) info.fansCount else 0L
            if (isPortrait) {
                if (!TextUtils.isEmpty(schema)) {
                    val context: Context? = view.context
                    if (context != null) {
                        ServiceLocator.getService(IActionHandlerService::class.java).handle(context, schema)
                    }
                } else {
                    openAnchorGuidePage(fansCount, view)
                }
            } else {
                // Switch back to portrait first and open the page once the rotation is done
                dataChannel?.post(OrientationChangeEvent::class.java)
                LiveObservable.timer(300L, TimeUnit.MILLISECONDS)
                    .subscribeOn(BackgroundSchedulers.io())
                    .observeOn(UiSchedulers.mainThread())
                    .subscribe(AfS2S1200100_22_I1(schema, view, this, fansCount, 0))
            }
            logEntrance(
                dataChannel, true,
                true, superFanShown, "management_page",
                null, false, AnimationType.FANS_CLUB_ANIM_PLUS_TO_ONE_UNKOWN,
                null, superFanFlag,
                sourcePage, false, logParams
            )
            if (LiveMainFrameworkUpdateTopOneLineCheckLogReportSetting.INSTANCE.enableReport()) {
                FrameCheckReporter.report(
                    dataChannel,
                    "livesdk_fans_club_entrance_click_frame_check",
                    false
                )
            }
            reporter.reportEntranceClick(
                if (dataChannel != null) DataChannelUtils.getRoomId(dataChannel) else 0L
            )
        }
    }

    fun refreshEntranceState() {
        ViewUtils.setVisibility(0, mLeftIconView)
        ViewUtils.setVisibility(4, mRightIconView)
        ViewUtils.setVisibility(8, mTipsTextView)
        ViewUtils.setVisibility(0, mFansCountView)
        val info = fansClubInfo
        setFansCount(if (info != null) info.fansCount else 0L)
    }

    override fun onStatusChanged(`object`: Any?) {
        val loginStatus: FansClubAnimType? = `object` as? FansClubAnimType
        if (animType == loginStatus) {
            return
        }
        if (host != null) {
            val hostImpl = host as FansClubEntranceHostImpl
            if (loginStatus != null) {
                hostImpl.animType = loginStatus
            }
        }
        animType = loginStatus
        when (loginStatus) {
            FansClubAnimType.LOGIN -> {
                if (tryShowZeroFansRecall()) {
                    superFanShown = true
                    ViewUtils.setVisibility(4, mLeftIconView)
                    ViewUtils.setVisibility(0, mRightIconView)
                    ViewUtils.setVisibility(4, mFansCountView)
                    ViewUtils.setVisibility(8, mTipsTextView)
                    val info = fansClubInfo
                    setFansCount(if (info != null) info.fansCount else 0L)
                    guideShowing = true
                    ApiHelper.postDelayed(
                        LiveFansClubAnchorGuideAnimDelaySetting.INSTANCE.value,
                        handler,
                        ARunnableS136S0100000_40_I1(this, 0)
                    )

                    if (FansClubZeroFansCreatorRevampSetting.INSTANCE.value) {
                        refreshEntranceState()
                    }
                } else {
                    refreshEntranceState()
                    ApiHelper.postDelayed(
                        retryDelay,
                        handler,
                        ARunnableS136S0100000_40_I1(this, 1)
                    )
                }
            }

            FansClubAnimType.SHOW_START_BTN, FansClubAnimType.LOGOUT, FansClubAnimType.CLEAR_GUIDE -> refreshEntranceState()
            else -> {}
        }
        val firstShown = !firstShow
        logEntrance(
            dataChannel, true,
            false, superFanShown, "management_page",
            null, false, AnimationType.FANS_CLUB_ANIM_PLUS_TO_ONE_UNKOWN,
            null, false,
            sourcePage, false, null
        )
        if (firstShown) {
            if (LiveMainFrameworkUpdateTopOneLineCheckLogReportSetting.INSTANCE.enableReport()) {
                FrameCheckReporter.report(
                    dataChannel,
                    "livesdk_fans_club_entrance_show_frame_check",
                    false
                )
            }
        }
    }

    override fun onRelease() {
        if (mAnimationView != null && mAnimationView.isAnimating) {
            mAnimationView.cancelAnimation()
            mAnimationView.removeAllAnimatorListeners()
        }
        if (mainAnimatorSet?.isRunning == true) {
            mainAnimatorSet?.cancel()
            mainAnimatorSet?.removeAllListeners()
        }
        val animators: ArrayList<Animator>? = mainAnimatorSet?.childAnimations
        if (animators != null) {
            for (animator in animators) {
                animator.removeAllListeners()
            }
        }
        anchorGuideAnimator = null
        val capsuleHandler: Handler = FansClubCapsuleScheduler.handler
        capsuleHandler.removeMessages(9)
        capsuleHandler.removeMessages(10)
        capsuleHandler.removeMessages(13)
        pendingGuides.queue.clear()
        super.onRelease()
    }

    override fun onPause() {
    }

    override fun onGuideReceived(guidelineEvent: GuideAnimEvent?) {
        if (guidelineEvent == null) {
            return
        }
        showGuide(AnimationType.FANS_CLUB_ROOM_INFO_ANIM_GUIDE_TYPE, null, guidelineEvent)
    }

    override fun reset() {
    }

    private fun tryShowZeroFansRecall(): Boolean {
        return try {
            val creatorLevel = LivePrefs.creatorLevel.get() as Double?
            val level: Int = (creatorLevel ?: 0.0).toInt()
            var type: RecallType? = null
            if (FansClubZeroFansCreatorRevampSetting.INSTANCE.value) {
                val info = fansClubInfo
                if (info == null || info.fansCount == 0L) {
                    val state: RecallState = zeroFansRecallManager.getRecallState()
                    if (state.showCount < 3 && state.status == RecallStatus.NONE) {
                        type = RecallType.ZERO_FANS_RECALL
                    }
                }
            }
            if (type == null && level <= 2) {
                val state: RecallState = zeroFansRecallManager.getRecallState()
                if (state.showCount < 3 && state.status == RecallStatus.NONE) {
                    type = RecallType.ORIGINAL
                }
            }
            recallType = type
            type != null
        } catch (e: Exception) {
            recallType = null
            false
        }
    }

    fun setFansCount(fansCount: Long) {
        if (mFansCountView != null) {
            mFansCountView.setText(
                FansCountFormatter.format(fansCount).uppercase(
                    Locale.ENGLISH
                )
            )
        }
    }

    fun openAnchorGuidePage(fansCount: Long, view: View?) {
        if (zeroFansRecallManager.recallActive) {
            ZeroFansRecallManager.updateRecallState(
                AwS574S0100000_40_I1(
                    RecallStatus.CLICKED,
                    3
                )
            )
        }
        if (fansCount == 0L) {
            val settings = FansClubAnchorEntranceGuidePageSettings.INSTANCE
            val url: String? =
                if (TextUtils.isEmpty(settings.value)) "aweme://roma_redirect/?roma_group_key=roma_schema_group_fans_level_main&roma_page_key=roma_schema_page_anchor_main" else settings.value
            LiveObservable.timer(300L, TimeUnit.MILLISECONDS)
                .subscribeOn(BackgroundSchedulers.io())
                .observeOn(UiSchedulers.mainThread())
                .subscribe(
                    AfS40S1200000_22_I1(
                        this,
                        url, view, 0
                    )
                )
        } else if (view != null) {
            val context: Context? = view.context
            if (context != null) {
                val schema: SchemaBuilder = FansClubGuideUtils.buildSchema("entrance", false)
                schema.appendParam("direct_source_page", "entrance")
                ServiceLocator.getService(
                    IActionHandlerService::class.java
                ).handle(context, UriProtector.parse(schema.build()))
            }
        }
    }

    fun showGuide(animType: AnimationType?, config: GuidanceConfig?, event: GuideAnimEvent?) {
        // Only one guide plays at a time, later ones wait in the queue
        if (guideShowing) {
            pendingGuides.queue.add(PendingGuide(animType, config))
            return
        }
        if (host == null) {
            return
        }
        guideShowing = true
        when (animType) {
            AnimationType.FANS_CLUB_ANIM_GUIDE_TEXT_TYPE, AnimationType.FANS_CLUB_ANIM_GUIDE_IMAGE_TEXT_TYPE -> {
                sourcePage = "common"
                reporter.reportGuideShow(dataChannel, config)
                logGuideShow(
                    dataChannel, true,
                    superFanShown, "management_page", null, false,
                    AnimationType.FANS_CLUB_ANIM_PLUS_TO_ONE_UNKOWN, null,
                    superFanFlag, sourcePage,
                    config?.displayConfiguration?.interactionConfiguration?.eventParams
                )

                val animator = anchorGuideAnimator ?: return
                val onEnd = AwS436S0200000_40_I1(config, this, 1)
                if (animator.host == null || animator.mainIconView == null) {
                    return
                }
                val iconView: ImageView = animator.guideIconView ?: return
                val textView: LiveTextView = animator.guideTextView ?: return

                val duration: Int = config?.displayConfiguration?.duration ?: 3
                val durationMs: Long = duration * 1000L
                val iconMargin: Int = ResUtils.getDimensionPixelSize(R.dimen.b2g)
                val textPadding: Int = ResUtils.getDimensionPixelSize(R.dimen.arc)
                val gradientApplied = BooleanHolder()
                (animator.host as FansClubEntranceHostImpl).onGuideStart()
                val isImageText: Boolean = config?.displayConfiguration?.templateType == 2
                val textConfig: TextConfig? = config?.displayConfiguration?.contentConfiguration?.text
                val text: Text = FansClubGuideUtils.toText(textConfig)
                textView.setText(FansClubGuideUtils.formatText(text))
                val guideText: String = textView.text?.toString() ?: ""
                val textColors: List<String>? =
                    config?.displayConfiguration?.contentConfiguration?.textColorArray
                if (textColors != null && !textColors.isEmpty()) {
                    FansClubGuideUtils.applyTextGradient(textView, textColors, guideText)
                    gradientApplied.element = true
                }
                val hostView: View? = (animator.host as FansClubEntranceHostImpl).containerView
                if (hostView != null) {
                    val hostParams = hostView.layoutParams
                    if (hostParams != null) {
                        hostParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                }
                textView.setPadding(
                    if (isImageText) textPadding / 2 else textPadding,
                    textView.paddingTop,
                    textPadding,
                    textView.paddingBottom
                )
                var extraWidth = 0
                if (isImageText) {
                    ApiHelper.setAlpha(iconView, 1.0f)
                    ApiHelper.setVisibility(0, iconView)
                    val icon: IconConfig? = config?.displayConfiguration?.contentConfiguration?.icon
                    val useDpUnit: Boolean = icon?.useDpUnit ?: true
                    var height: Int = icon?.height ?: 0
                    var width: Int = icon?.width ?: 0
                    if (useDpUnit) {
                        height = ResUtils.dp2px(height.toFloat()).toInt()
                        width = ResUtils.dp2px(width.toFloat()).toInt()
                    }
                    if (width <= 0) {
                        width = height
                    }
                    val layoutParams = iconView.layoutParams
                    if (layoutParams != null && height > 0 && width > 0) {
                        layoutParams.width = width
                        layoutParams.height = height
                        ApiHelper.setLayoutParams(iconView, layoutParams)
                    }
                    if (width <= 0) {
                        width = ResUtils.getDimensionPixelSize(R.dimen.ard)
                    }
                    extraWidth = width + iconMargin
                    GeckoImageLoader.load(iconView, icon?.geckoChannel, FansClubGuideUtils.getIconName(config))
                } else {
                    ApiHelper.setVisibility(8, iconView)
                }
                val result = GuideAnimUtils.textGuideAnimators(
                    animator, animator.host, textView, animator.guideContainer,
                    durationMs, 100L, 200L, extraWidth,
                    AwS102S0210000_40_I1(animator, iconView, isImageText, 0),
                    AwS543S0100000_40_I1(animator, 2448)
                )
                val first = result.first
                val expandEnd: Long = (result.second as Number).toLong()
                val collapseStart: Long = (result.third as Number).toLong()
                val textShowDelay: Long = collapseStart + 100L
                val iconFadeOut: ObjectAnimator = GuideAnimUtils.ofFloat(animator.mainIconView, View.ALPHA, 1.0f, 0.0f)
                iconFadeOut.duration = 200L
                val textFadeOut: ObjectAnimator = GuideAnimUtils.ofFloat(animator.mainTextView, View.ALPHA, 1.0f, 0.0f)
                textFadeOut.duration = 200L
                val iconFadeIn: ObjectAnimator = GuideAnimUtils.ofFloat(animator.mainIconView, View.ALPHA, 0.0f, 1.0f)
                iconFadeIn.duration = 200L
                iconFadeIn.startDelay = collapseStart
                val guideIconFadeOut: ObjectAnimator = GuideAnimUtils.ofFloat(iconView, View.ALPHA, 1.0f, 0.0f)
                guideIconFadeOut.duration = 200L
                guideIconFadeOut.startDelay = expandEnd
                val textFadeIn: ObjectAnimator = GuideAnimUtils.ofFloat(animator.mainTextView, View.ALPHA, 0.0f, 1.0f)
                textFadeIn.duration = 200L
                textFadeIn.startDelay = textShowDelay
                iconFadeIn.addListener(ALAdapterS0S0400000_14_I1(gradientApplied, textView, iconView, onEnd, 3))
                val set: AnimatorSet = animator.animatorSetProvider.invoke() ?: return
                if (isImageText) {
                    set.playTogether(*first, iconFadeOut, textFadeOut, iconFadeIn, textFadeIn, guideIconFadeOut)
                } else {
                    set.playTogether(*first, iconFadeOut, textFadeOut, iconFadeIn, textFadeIn)
                }
                set.start()
                return
            }

            AnimationType.FANS_CLUB_ANIM_GUIDE_IMAGE_TYPE -> {
                sourcePage = "common"
                reporter.reportGuideShow(dataChannel, config)
                logGuideShow(
                    dataChannel, true,
                    superFanShown, "management_page", null, false,
                    AnimationType.FANS_CLUB_ANIM_PLUS_TO_ONE_UNKOWN, null,
                    superFanFlag, sourcePage,
                    config?.displayConfiguration?.interactionConfiguration?.eventParams
                )

                val animator = anchorGuideAnimator ?: return
                val onEnd = AwS436S0200000_40_I1(config, this, 2)
                val icon: IconConfig? = config?.displayConfiguration?.contentConfiguration?.icon
                val geckoChannel: String = icon?.geckoChannel ?: ""
                val useDpUnit: Boolean = icon?.useDpUnit ?: true
                var height: Int = icon?.height ?: 0
                var width: Int = icon?.width ?: 0
                if (useDpUnit) {
                    height = ResUtils.dp2px(height.toFloat()).toInt()
                }
                if (useDpUnit) {
                    width = ResUtils.dp2px(width.toFloat()).toInt()
                }
                val iconName: String? = FansClubGuideUtils.getIconName(config)
                val containerHeight: Int = icon?.containerFixedHeight ?: 0
                animator.playImageGuide(geckoChannel, iconName, true, width, height, containerHeight, onEnd)
                return
            }

            AnimationType.FANS_CLUB_ANCHOR_NEW_SUPER_FANS_ANIM -> {
                if (host != null) {
                    try {
                        val dictCache: PrefProperty<Map<String, String>> =
                            FansClubPrefs.superFansAnimDayCounts
                        val savedDays = dictCache.get() as Map<String, String>?
                        var superFanDaysMap: MutableMap<String, String> =
                            if (savedDays != null) LinkedHashMap(savedDays) else LinkedHashMap()
                        if (superFanDaysMap.size > 50) {
                            superFanDaysMap = LinkedHashMap()
                        }
                        val dateToAdd: Calendar = Calendar.getInstance()
                        val year: Int = dateToAdd.get(1)
                        val month: Int = dateToAdd.get(2) + 1
                        val day: Int = dateToAdd.get(5)
                        val dateStr: String =
                            String.format(Locale.US, "%d-%d-%d", year, month, day)
                        if (superFanDaysMap.containsKey(dateStr)) {
                            val savedCount: String? = superFanDaysMap[dateStr]
                            var dayCount = if (savedCount != null) CastIntegerProtector.parseInt(savedCount) else 0
                            dayCount++
                            superFanDaysMap[dateStr] = dayCount.toString()
                        } else {
                            superFanDaysMap[dateStr] = "1"
                        }
                        dictCache.set(superFanDaysMap)
                    } catch (e: Exception) {
                        ExceptionReporter.report("super fans add anchor animation write", e)
                    }
                    guideShowing = true
                    val animator = anchorGuideAnimator ?: return
                    val onEnd = AwS543S0100000_40_I1(this, 3)
                    if (animator.mainIconView == null || animator.mainTextView == null || animator.superFanBadgeView == null) {
                        return
                    }
                    val plusOneView = animator.plusOneTextView ?: return
                    plusOneView.setText("+1")
                    val interpolator: PathInterpolator = GuideAnimUtils.easeInterpolator(0)
                    val fadeOutSet = AnimatorSet()
                    fadeOutSet.playTogether(
                        GuideAnimUtils.floatAnimator(
                            animator, animator.mainIconView, 1.0f, 0.0f, 300L, 0L, interpolator,
                            onEnd = AwS541S0100000_38_I1(animator, 634)
                        ),
                        GuideAnimUtils.floatAnimator(
                            animator, animator.mainTextView, 1.0f, 0.0f, 300L, 0L, interpolator,
                            onEnd = AwS543S0100000_40_I1(animator, 2449)
                        ),
                        GuideAnimUtils.scaleAnimator(
                            animator, animator.mainIconView, 1.0f, 0.4f, 300L, 0L, interpolator,
                            onEnd = AwS541S0100000_38_I1(animator, 633)
                        )
                    )
                    val popInSet = AnimatorSet()
                    val badgeScaleIn: AnimatorSet = GuideAnimUtils.scaleAnimator(
                        animator, animator.superFanBadgeView, 0.0f, 1.05f, 300L, 0L, interpolator,
                        AwS543S0100000_40_I1(animator, 2450)
                    )
                    val badgeSettle: ObjectAnimator = GuideAnimUtils.floatAnimator(
                        animator, animator.superFanBadgeView, 1.05f, 1.0f, 200L, 300L, interpolator
                    )
                    val textScaleUp: AnimatorSet = GuideAnimUtils.scaleAnimator(
                        animator, animator.plusOneTextView, 1.0f, 1.24f, 200L, 0L, interpolator,
                        AwS541S0100000_38_I1(animator, 635)
                    )
                    val textScaleDown: AnimatorSet = GuideAnimUtils.scaleAnimator(
                        animator, animator.plusOneTextView, 1.24f, 1.0f, 200L, 300L, interpolator
                    )
                    val textFadeIn: ObjectAnimator = GuideAnimUtils.floatAnimator(
                        animator, animator.plusOneTextView, 0.0f, 1.0f, 0L, 400L, interpolator,
                        onEnd = AFwS166S0000000_40_I1.`get$arr$`(683)
                    )
                    popInSet.startDelay = 300L
                    popInSet.playTogether(badgeScaleIn, badgeSettle, textScaleUp, textScaleDown, textFadeIn)
                    val restoreSet = AnimatorSet()
                    val iconFadeIn: ObjectAnimator = ObjectAnimator.ofFloat(animator.mainIconView, View.ALPHA, 0.0f, 1.0f)
                    iconFadeIn.interpolator = GuideAnimUtils.easeInterpolator(0)
                    iconFadeIn.duration = 300L
                    iconFadeIn.addListener(AAListenerS349S0100000_38_I1(animator, 20))
                    val textViewFadeIn: ObjectAnimator = ObjectAnimator.ofFloat(animator.mainTextView, View.ALPHA, 0.0f, 1.0f)
                    textViewFadeIn.interpolator = GuideAnimUtils.easeInterpolator(0)
                    textViewFadeIn.duration = 300L
                    textViewFadeIn.addListener(AAListenerS350S0100000_40_I1(animator, 7))
                    val badgeFadeOut: ObjectAnimator = ObjectAnimator.ofFloat(animator.superFanBadgeView, View.ALPHA, 1.0f, 0.0f)
                    badgeFadeOut.interpolator = GuideAnimUtils.easeInterpolator(0)
                    badgeFadeOut.duration = 300L
                    badgeFadeOut.addListener(AAListenerS276S0200000_40_I1(animator, onEnd, 8))
                    val plusOneFadeOut: ObjectAnimator = ObjectAnimator.ofFloat(animator.plusOneTextView, View.ALPHA, 1.0f, 0.0f)
                    plusOneFadeOut.interpolator = GuideAnimUtils.easeInterpolator(0)
                    plusOneFadeOut.duration = 300L
                    plusOneFadeOut.addListener(AAListenerS349S0100000_38_I1(animator, 21))
                    restoreSet.startDelay = 2800L
                    restoreSet.playTogether(iconFadeIn, textViewFadeIn, badgeFadeOut, plusOneFadeOut)
                    val fullSet = AnimatorSet()
                    fullSet.playTogether(fadeOutSet, popInSet, restoreSet)
                    fullSet.start()
                    return
                }
            }

            AnimationType.SUPER_FANS_GUIDE_ANIM -> {
                superFanShown = true
                if (host != null) {
                    try {
                        val dictCache: PrefProperty<ArrayList<String>> =
                            FansClubPrefs.superFansGuideDays
                        var superFanDays: ArrayList<String>? = dictCache.get()
                        if (superFanDays == null) {
                            superFanDays =
                                ArrayList()
                        }
                        val dateToAdd: Calendar =
                            Calendar.getInstance()
                        val year: Int = dateToAdd.get(1)
                        val month: Int = dateToAdd.get(2) + 1
                        val day: Int = dateToAdd.get(5)
                        superFanDays.add(
                            java.lang.String.format(
                                Locale.US,
                                "%d-%d-%d",
                                year,
                                month,
                                day
                            )
                        )
                        dictCache.set(superFanDays)
                    } catch (e: Exception) {
                        ExceptionReporter.report("super fans add anchor animation write", e)
                    }
                    superFanFlag = true
                    sourcePage = "view_superfan"
                    guideShowing = true
                    anchorGuideAnimator?.playImageGuide(
                        "tiktok_live_super_fans_resource", "ttlive_icon_super_fans_guide_text.png",
                        false, 0, 0, 0, AwS543S0100000_40_I1(this, 4)
                    )
                }
                ResUtils.getContext()
                val schema: SchemaBuilder = FansClubGuideUtils.buildSchema("capsule", true)
                val message: Message = Message.obtain()
                message.what = 10
                message.obj = CapsuleGuideInfo(
                    DataChannelUtils.getRoomId(dataChannel),
                    schema.build()
                )
                ApiHelper.sendMessage(FansClubCapsuleScheduler.handler, message)
                return
            }

            AnimationType.FANS_CLUB_ROOM_INFO_ANIM_GUIDE_TYPE -> {
                if (event != null) {
                    dataChannel?.put(
                        UserInfoPlayGuideAnimEvent::class.java,
                        event
                    )
                    guideShowing = true
                    if (anchorGuideAnimator != null) {
                        GuideAnimUtils.runAfter(
                            event.animDuration,
                            AwS543S0100000_40_I1(this, 1)
                        )
                    }
                }
            }

            else -> {}
        }
    }

    init {
        reporter = FansClubGuideReporter()
        guideObserver =
            EntranceGuideObserver(this)
        anchorMode = true
        mLeftIconView =
            if (container != null) container.findViewById<ImageView>(R.id.lve) else null
        mRightIconView =
            if (container != null) container.findViewById<ImageView>(R.id.m4v) else null
        mFansCountView =
            if (container != null) container.findViewById<LiveTextView>(R.id.tv_anchor_fans_count) else null
        mTipsTextView =
            if (container != null) container.findViewById<LiveTextView>(R.id.tv_anchor_fans_club_tips_text) else null
        mAnimationView =
            if (container != null) container.findViewById<GuideAnimationView>(R.id.m50) else null
        val guideLayout: LinearLayout? =
            if (container != null) container.findViewById<LinearLayout>(R.id.xvb) else null
        val guideIconView: LiveIconView? =
            if (container != null) container.findViewById<LiveIconView>(R.id.mk5) else null
        val guideTextView: LiveTextView? =
            if (container != null) container.findViewById<LiveTextView>(R.id.mk4) else null
        val guideImageView: ImageView? =
            if (container != null) container.findViewById<ImageView>(R.id.xvd) else null
        val iconLayout: LinearLayout? =
            if (container != null) container.findViewById<LinearLayout>(R.id.i4a) else null
        if (host != null) {
            if (mTipsTextView != null) {
                mTipsTextView.setBackgroundResource(R.drawable.e3r)
            }
            guideLayout?.setBackgroundResource(R.drawable.e3r)
        }
        anchorGuideAnimator = AnchorGuideAnimator(
            host,
            mRightIconView,
            mLeftIconView,
            mFansCountView,
            mTipsTextView,
            guideLayout,
            guideIconView,
            guideTextView,
            guideImageView,
            mAnimationView,
            iconLayout,
            EntranceAnimatorProvider(this),
            handler
        )
        if (dataChannel != null) {
            val room = dataChannel.get(RoomChannel::class.java) as Room?
            if (room != null) {
                val service: IFansClubService? = ServiceLocator.getService(IFansClubService::class.java)
                val info: FansClubInfo? = if (service != null) service.getFansClubInfo(room.owner) else null
                fansClubInfo = info
                initialFansCount = if (info != null) info.fansCount else 0L
            }
            dataChannel.observe(lifecycleOwner, NewSuperFansEvent::class.java, AwS556S0100000_22_I1(this, 0))
            dataChannel.observe(lifecycleOwner, SuperFansGuideEvent::class.java, AwS556S0100000_22_I1(this, 1))
            dataChannel.observe(lifecycleOwner, EntranceCommonGuideEvent::class.java, AwS574S0100000_40_I1(this, 0))
        }
        if (container != null) {
            ApiHelper.setOnClickListener(AbS62S0100000_22_I1(this, 0), container)
        }
        if (mTipsTextView != null) {
            mTipsTextView.setText(
                ResUtils.getString(
                    if (FansClubPanelV2Settings.INSTANCE.enableFansClubPanelV2()) 2131854146 else 2131842954
                )
            )
        }
        val capsuleEnabled: Boolean = CapsuleGuideSwitch.isEnabled()
        var emoteShowTimesText = ""
        var emoteShowTimes = 0
        // Customize capsule: scheduled until it was opened or shown often enough
        if (capsuleEnabled && DataChannelUtils.isAnchor(dataChannel)) {
            val capsuleClicked = FansClubPrefs.customizeCapsuleClicked.get() as Boolean?
            if (capsuleClicked != true || FansClubPrefs.customizeCapsuleDone.get() as Boolean? != true) {
                val showTimesText: String = FansClubPrefs.customizeCapsuleShowTimes.get() as String? ?: ""
                val showTimes: Int = try {
                    if (!StringHelper.isEmpty(showTimesText)) CastIntegerProtector.parseInt(showTimesText) else 0
                } catch (e: Exception) {
                    0
                }
                if (showTimes < FansClubCustomizeCapsuleSetting.INSTANCE.value.showMaxTimes) {
                    val schema: SchemaBuilder = FansClubGuideUtils.buildSchema("capsule", true)
                    val message: Message = Message.obtain()
                    message.what = 9
                    message.obj = CapsuleGuideInfo(DataChannelUtils.getRoomId(dataChannel), schema.build())
                    ApiHelper.sendMessageDelayed(
                        FansClubCapsuleScheduler.handler,
                        message,
                        FansClubCustomizeCapsuleSetting.INSTANCE.value.detectionTime
                    )
                }
            }
        }
        // Super fan emote capsule for qualified anchors
        if (DataChannelUtils.isAnchor(dataChannel)) {
            val setting = FansClubSuperFanEmoteCapsuleSetting.INSTANCE
            if (setting.value.showMaxTimes > 0 && dataChannel != null) {
                val room: Room? = DataChannelUtils.getRoom(dataChannel)
                if (room != null) {
                    val owner: User? = room.owner
                    if (owner != null) {
                        val subscribeInfo: SubscribeInfo? = owner.subscribeInfo
                        if (subscribeInfo != null && subscribeInfo.isAnchorQualified) {
                            val emoteClicked: Boolean = FansClubPrefs.emoteCapsuleClicked.get() as Boolean? ?: false
                            val savedShowTimes = FansClubPrefs.emoteCapsuleShowTimes.get() as String?
                            if (savedShowTimes != null) {
                                emoteShowTimesText = savedShowTimes
                            }
                            try {
                                if (!StringHelper.isEmpty(emoteShowTimesText)) {
                                    emoteShowTimes = CastIntegerProtector.parseInt(emoteShowTimesText)
                                }
                            } catch (e: Exception) {
                                // a malformed count is treated as never shown
                            }
                            if (!emoteClicked && emoteShowTimes < setting.value.showMaxTimes) {
                                val schema = SchemaBuilder("aweme://roma_redirect/?spark_page=anchor_emote_management&roma_group_key=spark_page_anchor_emote_management&roma_page_key=p&origin_source_page=capsule&source_page=capsule")
                                val onlineCount: String =
                                    ServiceLocator.getService(IRankService::class.java).getOnlineCount().toString()
                                val roomId: Long? =
                                    if (dataChannel != null) DataChannelUtils.getRoomId(dataChannel) else null
                                schema.appendParam("online_cnt", onlineCount)
                                schema.appendParam("room_id", roomId.toString())
                                val message: Message = Message.obtain()
                                message.what = 13
                                message.obj = CapsuleGuideInfo(DataChannelUtils.getRoomId(dataChannel), schema.build())
                                ApiHelper.sendMessageDelayed(
                                    FansClubCapsuleScheduler.handler,
                                    message,
                                    setting.value.detectionTime
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
