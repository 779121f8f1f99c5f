package com.ss.android.ugc.aweme.search.pages.middlepage.takoentrance.ui

import app.callback.AssemClickListener
import app.callback.AssemObserver
import app.callback.AssemTouchListener
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import app.ui.ViewUtils
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.MathUtils
import app.ui.AppDispatchers
import app.ui.CoroutineScopeFactory
import app.ui.CoroutineLauncher
import app.ui.DimensionUtils
import app.ui.EventBuilderFinisher
import app.ui.EventBuilder
import app.ui.IconDrawableBuilder
import app.ui.LayoutDirectionUtils
import app.ui.ScreenUtils
import app.ui.AbilityLocator
import app.ui.DensityUtils
import app.ui.FragmentFinder
import app.ui.AssemEventBinder
import app.ui.TextLayoutBuilder
import app.ui.AppConfig2
import app.ui.FeedConfig2
import app.ui.SearchResultInfo
import app.ui.EventParamsPolicyHolder
import app.ui.ViewModelFactoryUtil
import app.ui.ConnectivityChecker
import app.ui.FeatureFlags9
import app.ui.CachedRemoteBoolFlag
import app.ui.ButtonSide
import app.ui.SearchConfigHolder
import app.ui.SearchGuideFlag
import app.ui.LambdaFlag
import app.ui.SearchFlagHolder
import app.ui.VoiceFlags
import app.ui.VoiceFlags2
import app.ui.LazyInitConfig
import app.ui.BlockInvoker
import app.ui.SideOffsetFlag
import app.ui.TitleFlags
import app.ui.VoiceButtonReportFlag
import app.ui.VoiceBubbleFlag
import app.ui.TakoSetupTask
import app.ui.VoiceModeFlag
import app.ui.TakoTextConfig
import app.ui.EntranceSource
import app.ui.ScreenFlags
import app.ui.VoiceBubbleStatusHolder
import app.ui.SearchBindFlag
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.search.middle.SearchResultFragmentAbility
import com.ss.android.ugc.aweme.search.pages.middlepage.takoentrance.viewmodel.SearchMiddleBubbleViewModel
import kotlin.jvm.internal.AFwS158S0000000_33_I1
import kotlin.jvm.internal.AwS536S0100000_33_I1
import kotlin.jvm.internal.AwS598S0100000_33_I1
import online.lihon.tiktok.R

class MixedRoundFloatingButtonAssem : BaseTakoFloatingButtonAssem() {
    @JvmField
    var cachedBubbleViewModel: SearchMiddleBubbleViewModel? = null
    @JvmField
    var cachedVoiceBubbleEnabled: Boolean? = null
    @JvmField
    var cachedSideOffset: Int? = null
    @JvmField
    var iconView: TuxIconView? = null
    @JvmField
    var voiceIconView: TuxIconView? = null
    @JvmField
    var titleView: TuxTextView? = null
    @JvmField
    var takoTextView: TuxTextView? = null
    @JvmField
    var takoContainer: LinearLayout? = null
    @JvmField
    var voiceContainer: LinearLayout? = null
    @JvmField
    var bubbleContainer: FrameLayout? = null
    @JvmField
    var touchTarget: ButtonSide? = null
    @JvmField
    var maxBubbleOffset = 0
    @JvmField
    val lazyInitMode: Int = LazyInitConfig.mode
    @JvmField
    val buttonSize: Int = DensityUtils.dpToPx(DimensionUtils.dp(46))
    @JvmField
    val marginStart: Int = DensityUtils.dpToPx(DimensionUtils.dp(8))
    @JvmField
    val marginEnd: Int = DensityUtils.dpToPx(DimensionUtils.dp(8))

    // A negative mode resolves the values below through lazies instead of the cached fields
    @JvmField
    val voiceBubbleEnabledLazy: LazyValue? =
            if (lazyInitMode < 0) LazyFactory.create(AFwS158S0000000_33_I1.`get$arr$`(191)) else null
    @JvmField
    val sideOffsetLazy: LazyValue? =
            if (lazyInitMode < 0) LazyFactory.create(AwS536S0100000_33_I1(this, 322)) else null
    @JvmField
    val bubbleViewModelLazy: LazyValue? =
            if (lazyInitMode < 0) LazyFactory.create(AwS536S0100000_33_I1(this, 323)) else null
    @JvmField
    val buttonElevation: Float = DimensionUtils.dp(1)

    fun isVoiceBubbleEnabled(): Boolean {
        if (lazyInitMode < 0) {
            return voiceBubbleEnabledLazy!!.value as Boolean
        }
        var enabled = cachedVoiceBubbleEnabled
        if (enabled == null) {
            enabled = VoiceBubbleStatusHolder.isEnabled()
            cachedVoiceBubbleEnabled = enabled
        }
        return enabled
    }

    fun getSideOffset(): Int {
        if (lazyInitMode < 0) {
            return sideOffsetLazy!!.value as Int
        }
        var offset = cachedSideOffset
        if (offset == null) {
            val context = hostContext
            val screenWidth = if (context != null) ScreenUtils.getWidth(context) else 0
            val space = (screenWidth - measureBubbleWidth()) / 2
            offset = if (space > 0) space else 0
            cachedSideOffset = offset
        }
        return offset
    }

    fun getBubbleViewModel(): SearchMiddleBubbleViewModel? {
        if (lazyInitMode < 0) {
            return bubbleViewModelLazy!!.value as SearchMiddleBubbleViewModel?
        }
        var model = cachedBubbleViewModel
        if (model == null) {
            val owner = FragmentFinder.findOwner(this)
            model = if (owner != null) {
                ViewModelFactoryUtil.of(FragmentFinder.findHost(this), owner)
                        .get(SearchMiddleBubbleViewModel::class.java)
            } else {
                null
            }
            cachedBubbleViewModel = model
        }
        return model
    }

    fun measureBubbleWidth(): Int {
        val voiceLabelBuilder = TextLayoutBuilder()
        voiceLabelBuilder.setText(hostContext?.getString(R.string.q16))
        voiceLabelBuilder.setTextStyle(62)
        val voiceLabelLayout = voiceLabelBuilder.build()
        val textBuilder = TextLayoutBuilder()
        textBuilder.setText(hostContext?.getString(R.string.qbw))
        textBuilder.setTextStyle(62)
        val text = textBuilder.build()
        return DensityUtils.dpToPx(DimensionUtils.dp(12)) +
                DensityUtils.dpToPx(DimensionUtils.dp(14)) +
                DensityUtils.dpToPx(DimensionUtils.dp(12)) +
                DensityUtils.dpToPx(DimensionUtils.dp(24)) +
                DensityUtils.dpToPx(DimensionUtils.dp(4)) +
                DensityUtils.dpToPx(DimensionUtils.dp(1)) +
                DensityUtils.dpToPx(DimensionUtils.dp(12)) +
                DensityUtils.dpToPx(DimensionUtils.dp(24)) +
                DensityUtils.dpToPx(DimensionUtils.dp(4)) +
                voiceLabelLayout.width + text.width
    }

    // Maps a touch that misses both buttons to the one whose widened hit area contains it
    fun hitTestTarget(event: MotionEvent, bubbleRoot: View): ButtonSide? {
        val voiceView = voiceContainer ?: return null
        val currentTakoView = takoContainer ?: return null
        if (bubbleRoot.width <= 0 || bubbleRoot.height <= 0 || voiceView.width <= 0 || currentTakoView.width <= 0) {
            return null
        }
        val touchX = event.x.toInt()
        val touchY = event.y.toInt()
        val voiceRect = getRelativeRect(bubbleRoot, voiceView)
        val takoRect = getRelativeRect(bubbleRoot, currentTakoView)
        if (voiceRect.contains(touchX, touchY) || takoRect.contains(touchX, touchY)) {
            return null
        }
        val voiceOnLeft = voiceRect.centerX() < takoRect.centerX()
        val leftRect = if (voiceOnLeft) voiceRect else takoRect
        val rightRect = if (voiceOnLeft) takoRect else voiceRect
        val midpoint = (leftRect.right + rightRect.left) / 2
        val clampedVoiceRect = computeClampedRect(midpoint, bubbleRoot.width, voiceRect, voiceOnLeft)
        val clampedTakoRect = computeClampedRect(midpoint, bubbleRoot.width, takoRect, !voiceOnLeft)
        return when {
            clampedVoiceRect.contains(touchX, touchY) -> ButtonSide.VOICE
            clampedTakoRect.contains(touchX, touchY) -> ButtonSide.TAKO
            else -> null
        }
    }

    override fun getButtonSize(): Int = buttonSize

    override fun getMarginStart(): Int = marginStart

    override fun getMarginEnd(): Int = marginEnd

    override fun inflateView(stub: ViewStub?): View? {
        if (stub != null) {
            stub.setLayoutResource(if (ScreenFlags.isNewLayout.value as Boolean) {
                R.layout.f5d
            } else {
                R.layout.f5c
            })
            return ViewUtils.getContainerView(stub)
        }
        return null
    }

    override fun onLayout() {
        debugMatchByView?.clipToOutline = true
        if (CachedRemoteBoolFlag.isEnabled()) debugMatchByView?.elevation = buttonElevation
    }

    override fun onSetup() {
        editStickerScene?.startSearchData()
                ?.observe(this, AssemObserver(this, 12), true)
        val model = takoButtonViewModel
        val size = buttonSize
        val padding = bottomPadding
        val useOffset = FeatureFlags9.shouldUseOffset
        val endMargin = if (useOffset.value as Boolean) marginEnd else 0
        var sideOffset = 0
        if (useOffset.value as Boolean) {
            val context = hostContext
            if (context != null && LayoutDirectionUtils.isRtl(context)) {
                sideOffset = -getSideOffset() - DensityUtils.dpToPx(DimensionUtils.dp(10))
            } else {
                val offset = getSideOffset() - DensityUtils.dpToPx(DimensionUtils.dp(10))
                if (offset > 0) {
                    sideOffset = offset
                }
            }
        }
        model.setButtonLayout(size, padding, endMargin, sideOffset)
        if (SearchGuideFlag.isEnabled()) {
            CoroutineLauncher.launch(lifecycleScope, dispatcherHolder.mainContext, null, TakoSetupTask(this, null), 2)
            return
        }
        reportShow()
    }

    override fun bindViews(view: View) {
        super.bindViews(view)
        bubbleContainer = view.findViewById(R.id.yal)
        iconView = view.findViewById(R.id.yd6)
        takoTextView = view.findViewById(R.id.yjl)
        takoContainer = view.findViewById(R.id.yd7)
        takoContainer?.let { ViewUtils.setClickListener(it, AssemClickListener(this, 46)) }
        iconView?.setIconRes(iconRes)
        if (ConnectivityChecker.isRtl(hostContext)) {
            iconView?.setIconWidth(DensityUtils.dpToPx(DimensionUtils.dp(20)))
            iconView?.setIconHeight(DensityUtils.dpToPx(DimensionUtils.dp(20)))
        } else {
            iconView?.setIconWidth(DensityUtils.dpToPx(DimensionUtils.dp(20)))
            iconView?.setIconHeight(DensityUtils.dpToPx(DimensionUtils.dp(20)))
        }
        TakoTextConfig.getTextRes()?.let { res ->
            takoTextView?.let {
                it.text = hostContext?.getString(res)
            }
        }
        voiceIconView = view.findViewById(R.id.voice_icon)
        voiceContainer = view.findViewById(R.id.voice_icon_container)
        voiceIconView?.let {
            it.setTuxIcon(IconDrawableBuilder().apply {
                iconResId = when {
                    (VoiceFlags.isNew() && ((VoiceModeFlag.mode.value as Number).toInt() == 1)) -> {
                        R.raw.icon_bitmap_tako_microphone_fill
                    }
                    ((VoiceModeFlag.mode.value as Number).toInt() == 1) -> {
                        if (VoiceFlags2.isNew()) R.raw.icon_bitmap_tako_mic_fill
                        else R.raw.icon_bitmap_tako_old_mic_fill
                    }
                    ((VoiceModeFlag.mode.value as Number).toInt() == 2) -> R.raw.icon_voice_effect
                    else -> R.raw.icon_mic_fill
                }
                if (!(VoiceFlags.isNew() && ((VoiceModeFlag.mode.value as Number).toInt() == 1)) &&
                        (VoiceModeFlag.mode.value as Number).toInt() != 1) {
                    tintColorAttr = R.attr.a2a
                }
            })
        }
        titleView = view.findViewById(R.id.e7)
        if (TitleFlags.enabled.value as Boolean) titleView?.text = hostContext?.getString(R.string.qs2)
        else titleView?.text = hostContext?.getString(R.string.qbw)
        voiceContainer?.let { ViewUtils.setClickListener(it, AssemClickListener(this, 47)) }
        if (SideOffsetFlag.enabled.value as Boolean) {
            bubbleOffsetDp = MathUtils.coerceIn((SearchConfigHolder.config.value as Number).toInt(), 0, 12)
            maxBubbleOffset = DensityUtils.dpToPx(DimensionUtils.dp(bubbleOffsetDp))
            bubbleContainer?.setOnTouchListener(AssemTouchListener(this, 17))
        }
    }

    override fun onVisibilityChanged(visible: Boolean) {
        super.onVisibilityChanged(visible)
        if (!VoiceBubbleFlag.isEnabled() && !VoiceButtonReportFlag.isEnabled()) {
            val block = AwS536S0100000_33_I1(this, 1206)
            if (SearchGuideFlag.isEnabled() || LambdaFlag.isEnabled()) {
                CoroutineLauncher.launch(CoroutineScopeFactory.create(AppDispatchers.background), null, null, BlockInvoker(block, null), 3)
                return
            }
            block.invoke()
        } else {
            val ability = searchContextAbility
            val buttonType = takoButtonViewModel.entranceType
            val isBubbleEnabled = if (isVoiceBubbleEnabled()) 1 else 0
            if (ability != null) {
                val groupId = (ability.groupState().current() as AppConfig2).groupId
                var lastFeedGroupId = (ability.feedState().current() as FeedConfig2).enterFromPage
                if (lastFeedGroupId.length <= 0) {
                    lastFeedGroupId = (ability.resultState().current() as SearchResultInfo).enterFromPage
                }
                val enterFrom = if (buttonType == 2) {
                    "search_sug_tikbot"
                } else if (buttonType == 1) {
                    "search_blankpage_tikbot"
                } else {
                    return
                }
                val event: EventBuilderFinisher<EventBuilder> = EventBuilder()
                val policy = EventParamsPolicyHolder.DEFAULT
                event.appendParam("enter_from", enterFrom, policy)
                event.appendParam("entrance_type", "voice_button", policy)
                event.appendParam("group_id", groupId, policy)
                event.appendParam("last_feed_group_id", groupId, policy)
                event.appendParam("enter_from_last_page", lastFeedGroupId, policy)
                event.appendInt(isBubbleEnabled, "is_voice_bubble")
                event.post()
            }
        }
    }

    override fun updateBackground() {
        if (ConnectivityChecker.isRtl(hostContext)) {
            debugMatchByView?.setBackgroundResource(R.drawable.d7c)
        } else {
            debugMatchByView?.setBackgroundResource(R.drawable.d7d)
        }
    }

    override fun reportShow() {
        super.reportShow()
        AssemEventBinder.bind(this, takoButtonViewModel, SearchBindFlag.PROPERTY, null, AwS598S0100000_33_I1(this, 38), 6)
    }

    // Widens a button's hit area: fully on its outer side, up to the midpoint on the inner side
    fun computeClampedRect(
        midpoint: Int,
        containerWidth: Int,
        naturalRect: Rect,
        isLeftButton: Boolean
    ): Rect {
        val rawOffset = if (isLeftButton) {
            midpoint - naturalRect.right
        } else {
            naturalRect.left - midpoint
        }.coerceAtLeast(0)
        val offset = rawOffset.coerceAtMost(maxBubbleOffset)
        val left = if (isLeftButton) naturalRect.left - maxBubbleOffset else naturalRect.left - offset
        val right = if (isLeftButton) naturalRect.right + offset else naturalRect.right + maxBubbleOffset
        return Rect(left.coerceAtLeast(0), naturalRect.top, right.coerceAtMost(containerWidth), naturalRect.bottom)
    }

    fun onVoiceClick() {
        val enterFrom = if (VoiceButtonReportFlag.isEnabled()) {
            if (takoButtonViewModel.entranceType == 1) "search_blankpage_tikbot" else "search_sug_tikbot"
        } else {
            null
        }
        val enterMethod = if (VoiceButtonReportFlag.isEnabled()) "click_voice_button" else null
        val ability: SearchResultFragmentAbility? =
                AbilityLocator.find(AbilityLocator.scopeOf(this), SearchResultFragmentAbility::class.java, null)
        ability?.openVoiceSearch(enterFrom, enterMethod)
        if (VoiceButtonReportFlag.isEnabled()) {
            onVoiceEntranceClick(isVoiceBubbleEnabled(), EntranceSource.VOICE_BUTTON)
        }
    }

    companion object {
        // Bounds of the child in the parent's coordinates, taken from screen positions
        @JvmStatic
        fun getRelativeRect(parent: View, child: View): Rect {
            val parentLocation = IntArray(2)
            val childLocation = IntArray(2)
            parent.getLocationOnScreen(parentLocation)
            child.getLocationOnScreen(childLocation)
            val left = childLocation[0] - parentLocation[0]
            val top = childLocation[1] - parentLocation[1]
            return Rect(left, top, child.width + left, child.height + top)
        }
    }

  override fun onViewCreated(view: View) {
    super.onViewCreated(view)
    if ((SearchFlagHolder.count.value as Number).toInt() > 0 && !takoButtonViewModel.isGuideShown) {
      loader?.let {
        it.dataSource?.let { dataSource ->
          if (dataSource.isReady && dataSource.count > 0) {
            aimeRepository.submit(dataSource)
          }
        } }
    }
  }
}
