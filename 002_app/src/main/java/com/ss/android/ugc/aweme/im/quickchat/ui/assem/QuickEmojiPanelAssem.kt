/*
 * Builds a bottom-anchored quick-chat panel. It holds a ViewFlipper whose children are read by
 * index: 0 is the quick emoji bar, 1 is a middle page and 2 is the sticker panel. When social
 * avatars are enabled, an emoji/sticker switch sits above the flipper. Several values are either
 * resolved through lazies or cached in plain fields on first use, depending on lazyMode.
 * createContentView must run before the flipper-child lazies are first read, because each lazy
 * keeps whatever it saw first, including null. onViewCreated wires the children and starts
 * recommendation work, updateEmojiData feeds the sticker panel and flushes deferred tracking, and
 * onDestroy cancels the jobs.
 */
package com.ss.android.ugc.aweme.im.quickchat.ui.assem

import shared.AppDispatchers
import shared.AssemVMs
import shared.ChatScene
import shared.CoroutineLaunchers
import shared.DefaultVMScope
import shared.Dimens
import shared.DrawableBuilder
import shared.EmojiCompatHelper
import shared.EmojiFontSettings
import shared.EventTracking
import shared.FontStyleSpan
import shared.LabelStyler
import shared.LazyInitConfig
import shared.Numbers
import shared.PanelStateCollector
import shared.PanelTab
import shared.QuickChatContentType
import shared.QuickChatState
import shared.QuickChatStyle
import shared.QuickEmojiBarView
import shared.QuickEmojiSelectedListener
import shared.RecommendLoadTask
import shared.RecommendResultHandler
import shared.SaSwitchSettings
import shared.SaSwitchView
import shared.ScopeFactory
import shared.SharedVMScope
import shared.SlotStateProvider
import shared.StickerAiServices
import shared.StickerCreateSource
import shared.StickerExperiments
import shared.StickerPanelView
import shared.StickerSelectedListener
import shared.StickerTabTracker
import shared.StoryEmojiSettings
import shared.StoryReactionSettings
import shared.SupervisedLazy
import shared.SwitchConfig
import shared.SwitchSide
import shared.SwitchSideHandler
import shared.SwitchStyle
import shared.SwitchTextColors
import shared.ThemeColors
import shared.TrackTabTask
import shared.VMFactories
import shared.ViewHooks
import shared.ViewInitializer
import android.content.Context
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.RelativeSizeSpan
import android.text.style.SuperscriptSpan
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Space
import android.widget.ViewFlipper
import androidx.core.view.doOnLayout
import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.chatroom.input.components.inputfield.InputFieldVM
import com.ss.android.ugc.aweme.im.common.assem.IMUISlotViewAssem
import com.ss.android.ugc.aweme.im.common.model.StickerItem
import com.ss.android.ugc.aweme.im.sticker.api.service.IIMSocialAvatarService
import com.ss.android.ugc.aweme.im.viewmodel.PanelStateViewModel
import com.ss.android.ugc.aweme.profile.model.User
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import online.lihon.tiktok.R

class QuickEmojiPanelAssem : IMUISlotViewAssem() {

    // Negative: values are resolved through lazies; otherwise they are cached in plain fields.
    val lazyMode = LazyInitConfig.mode

    /**
     * Every quickChatState read goes through this lazy, so the slot state is resolved once and
     * then reused.
     */
    private val quickChatStateLazy =
        SupervisedLazy(checkSupervisorPrepared(), SlotStateProvider(this, QuickChatState::class.java, null))

    /**
     * It is non-null exactly when lazyMode is negative, which is what the !! in getStyle relies
     * on; lazyMode is a val, so the pairing cannot drift.
     */
    private val styleLazy: Lazy<QuickChatStyle?>? =
        if (lazyMode < 0) lazy { quickChatState?.style } else null

    private var style: QuickChatStyle? = null

    val inputFieldVM: InputFieldVM by AssemVMs.create(
        this,
        AssemVMs.resolveOwner(this, InputFieldVM::class),
        DefaultVMScope.INSTANCE,
        VMFactories.DEFAULT,
        { InputFieldVM::class.java.name },
        {},
        null,
        true,
    )

    val imQuickMessageInputVM: IMQuickMessageInputVM by AssemVMs.create(
        this,
        AssemVMs.resolveOwner(this, IMQuickMessageInputVM::class),
        DefaultVMScope.INSTANCE,
        VMFactories.DEFAULT,
        { IMQuickMessageInputVM::class.java.name },
        {},
        null,
        true,
    )

    val panelStateVM: PanelStateViewModel by AssemVMs.create(
        this,
        AssemVMs.resolveOwner(this, PanelStateViewModel::class),
        DefaultVMScope.INSTANCE,
        VMFactories.DEFAULT,
        { PanelStateViewModel::class.java.name },
        {},
        null,
        true,
    )

    private val loadingState = MutableStateFlow(false)

    /**
     * Unlike the three view models above, this one is created with the shared scope rather than
     * the default one.
     */
    val recommendCacheVM: StoryReplySARecommendCacheVM by AssemVMs.create(
        this,
        AssemVMs.resolveOwner(this, StoryReplySARecommendCacheVM::class),
        SharedVMScope.INSTANCE,
        VMFactories.DEFAULT,
        { StoryReplySARecommendCacheVM::class.java.name },
        {},
        null,
        true,
    )

    /**
     * Reading this before createContentView has assigned emojiFlipper would cache null for good,
     * since a Kotlin lazy evaluates only once.
     */
    val quickEmojiViewLazy = lazy { emojiFlipper?.getChildAt(0) as? QuickEmojiBarView }

    val emojiPanelLazy = lazy { emojiFlipper?.getChildAt(2) as? StickerPanelView }

    val middlePageLazy = lazy { emojiFlipper?.getChildAt(1) }

    private val socialAvatarServiceLazy: Lazy<IIMSocialAvatarService>? =
        if (lazyMode < 0) lazy { StickerAiServices.getSocialAvatarService() } else null

    private var socialAvatarService: IIMSocialAvatarService? = null

    /**
     * It is recomputed on every createContentView call, and shouldShowSwitch requires it to be
     * RIGHT.
     */
    var switchSide = SwitchSide.LEFT

    private val currentUserLazy: Lazy<User?>? =
        if (lazyMode < 0) lazy { pluggableSpi(IUserService::class.java)?.currentUser } else null

    private var currentUser: User? = null

    private val stickerEnabledLazy: Lazy<Boolean>? =
        if (lazyMode < 0) lazy { getSocialAvatarService().isEnabled && StickerExperiments.isSwitchEnabled() } else null

    private var stickerEnabled: Boolean? = null

    var emojiFlipper: ViewFlipper? = null

    var stickerSwitchView: SaSwitchView? = null

    /**
     * startRecommendJob uses it to avoid launching a second load while one is active, and
     * cancelJobs clears it.
     */
    var recommendJob: Job? = null

    var secondaryJob: Job? = null

    /**
     * It is recomputed by updateEmojiData and sent with every tab-tracking and switch-click
     * report.
     */
    var mixOrAvatarPresent = false

    /**
     * This and pendingAvatarSwitch are consumed once, and then cleared, by flushPendingUpdates.
     */
    var pendingAvatarTrack = false

    var pendingAvatarSwitch = false

    var panelReady = false

    /**
     * switchPage reads it; when true, a page change goes through only while the switch shows
     * RIGHT.
     */
    var forceSwitch = false

    val quickChatState: QuickChatState?
        get() = quickChatStateLazy.value

    val emojiPanel: StickerPanelView?
        get() = emojiPanelLazy.value

    fun isStickerScene(): Boolean {
        // It is true only when the emoji font setting is on, and in the story scene it also needs
        // the story emoji setting.
        return EmojiFontSettings.isEnabled() && (!isStoryScene() || StoryEmojiSettings.isEnabled())
    }

    fun isSocialAvatarEnabled(): Boolean {
        if (lazyMode < 0) {
            return stickerEnabledLazy!!.value
        }
        // The result is stored in a nullable Boolean, so a false result is cached too and the
        // service and experiment are queried only once.
        return stickerEnabled ?: (getSocialAvatarService().isEnabled && StickerExperiments.isSwitchEnabled()).also { stickerEnabled = it }
    }

    fun isStoryScene(): Boolean {
        // It is false when the state or its params are null.
        return quickChatState?.params?.scene == ChatScene.STORY
    }

    fun isStoryHintEnabled(): Boolean {
        return isStoryScene() && StoryReactionSettings.enabled
    }

    fun shouldShowSwitch(): Boolean {
        // All four conditions must hold, so for example a non-story scene never shows the switch,
        // even with avatars enabled and the right side selected.
        return isStoryScene() && isSocialAvatarEnabled() && switchSide == SwitchSide.RIGHT && SaSwitchSettings.isEnabled()
    }

    fun getSocialAvatarService(): IIMSocialAvatarService {
        if (lazyMode < 0) {
            return socialAvatarServiceLazy!!.value
        }
        return socialAvatarService ?: StickerAiServices.getSocialAvatarService().also { socialAvatarService = it }
    }

    fun getUser(): User? {
        if (lazyMode < 0) {
            return currentUserLazy!!.value
        }
        // A null user is not remembered, so the service is queried again on each call until it
        // returns a user.
        var user = currentUser
        if (user == null) {
            user = pluggableSpi(IUserService::class.java)?.currentUser
            currentUser = user
        }
        return user
    }

    fun getStyle(): QuickChatStyle? {
        if (lazyMode < 0) {
            return styleLazy!!.value
        }
        // As in getUser, a null style is re-read from quickChatState on every call instead of
        // being cached.
        var value = style
        if (value == null) {
            value = quickChatState?.style
            style = value
        }
        return value
    }

    fun getEnterFrom(): String {
        if (quickChatState?.params?.scene == ChatScene.STORY) {
            return "story_reaction"
        }
        return "half_screen_input_panel"
    }

    override fun createContentView(): View {
        // requireNotNull throws if the assem has no context yet.
        val container = LinearLayout(requireNotNull(getAssemContext()))
        // The -1 values mean match_parent in both directions, and gravity 81 is BOTTOM (80)
        // combined with CENTER_HORIZONTAL (1).
        ViewHooks.setLinearLayoutParams(container, FrameLayout.LayoutParams(-1, -1, 81))
        container.orientation = LinearLayout.VERTICAL
        container.gravity = Gravity.CENTER_HORIZONTAL
        container.clipChildren = false
        val space = Space(container.context)
        // A zero-height Space with weight 1 takes the leftover height, which pushes the switch and
        // flipper to the bottom.
        ViewHooks.setSpaceLayoutParams(space, LinearLayout.LayoutParams(-1, 0, 1.0f))
        container.addView(space)

        switchSide = SwitchSide.LEFT
        if (isSocialAvatarEnabled()) {
            // The social avatar sticker content type always opens on the right side; otherwise a
            // default tab of 0 gives LEFT and any other value gives RIGHT.
            switchSide = when (quickChatState?.params?.contentType) {
                QuickChatContentType.SOCIAL_AVATAR_STICKER -> SwitchSide.RIGHT
                else -> if (getSocialAvatarService().getDefaultTab() == 0) {
                    SwitchSide.LEFT
                } else {
                    SwitchSide.RIGHT
                }
            }
            val switchView = SaSwitchView(container.context)
            val params = LinearLayout.LayoutParams(-2, -2)
            ViewInitializer.prepare(switchView)
            switchView.layoutParams = params
            // The config is built inside doOnLayout, so it uses the value switchSide has when
            // layout happens, not its value when this callback was registered.
            switchView.doOnLayout {
                switchView.bind(buildSaSwitchConfig(switchView.context, switchSide))
                LabelStyler.style(switchView.leftLabelView)
            }
            stickerSwitchView = switchView
            container.addView(switchView)
        }

        // It is inflated without attaching to the container, and it is added explicitly once its
        // height and displayed child have been set.
        val inflated = ViewHooks.inflate(ViewHooks.getLayoutInflater(container.context), R.layout.cx5, container, false)
        emojiFlipper = inflated as? ViewFlipper
        // Reading emojiPanel here fixes the sticker panel lazy to child 2 of the flipper just
        // assigned. The height is twice the sticker size plus 24dp, 24dp and 42dp converted to
        // rounded pixels; for example, a 100px sticker at density 2 gives 200 + 48 + 48 + 84 =
        // 380px. If the panel is missing, the inflated layout params stay unchanged.
        val defaultHeight = emojiPanel?.let {
            it.defaultStickerSize * 2 + Numbers.roundToInt(Dimens.dpToPx(24)) +
                Numbers.roundToInt(Dimens.dpToPx(24)) + Numbers.roundToInt(Dimens.dpToPx(42))
        }
        if (defaultHeight != null) {
            emojiFlipper?.let { ViewHooks.setFlipperLayoutParams(it, FrameLayout.LayoutParams(-1, defaultHeight)) }
        }
        // LEFT shows the emoji bar (child 0) and RIGHT shows the sticker panel (child 2); the
        // middle page is never chosen here.
        emojiFlipper?.displayedChild = if (switchSide == SwitchSide.LEFT) 0 else 2
        emojiFlipper?.setAnimateFirstView(false)
        container.addView(emojiFlipper)

        // Without the switch, the emoji tab is the only one shown, so its event is tracked as soon
        // as the view is built.
        if (!isSocialAvatarEnabled()) {
            trackEmojiEvent(PanelTab.EMOJI)
        }

        return container
    }

    fun buildSaSwitchConfig(context: Context, side: SwitchSide): SwitchConfig {
        // The emoji is passed through EmojiCompatHelper only in a sticker scene; if that step is
        // skipped or returns null, a plain SpannableString is used instead.
        val emojiText = (if (isStickerScene()) EmojiCompatHelper.process(context, "\uD83D\uDE0D")?.let { SpannableString.valueOf(it) } else null)
            ?: SpannableString("\uD83D\uDE0D")
        val defaultBgDrawable = DrawableBuilder().apply {
            colorAttr = R.attr.zz
            cornerRadius = Dimens.dpToPx(30)
        }.build(context)
        // fillChangeBgDrawable may be null if the resource cannot be loaded, and it is passed to
        // SwitchConfig as is.
        val fillChangeBgDrawable = context.getDrawable(R.drawable.cf3)
        val dotIndicatorDrawable = SwitchSideHandler(this, context)
        val textColors = SwitchTextColors(
            ThemeColors.resolve(R.attr.i0, context) ?: 0xFFFFFF,
            ThemeColors.resolve(R.attr.i2, context) ?: 0xFFFFFF,
        )
        val leftText = context.getString(2131827424)
        // The emoji is the left label and this string is the right one. With the badge on, " new"
        // is appended. For a 6-character label the text is 10 characters long, so the last three
        // spans cover indexes 7 to 10 and the space at index 6 stays unstyled.
        val rightText = if (getSocialAvatarService().shouldShowNewBadge()) {
            SpannableString("$leftText new").also {
                // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. Each setSpan has its own try block,
                // so one failing span does not stop the others from being applied.
                try {
                    it.setSpan(FontStyleSpan(62, false), 0, leftText.length, 33)
                } catch (_: Throwable) {
                }
                val superscriptSpan = object : SuperscriptSpan() {
                    override fun updateDrawState(tp: TextPaint) {
                        // The badge color is resolved when the text is drawn, and falls back to 0
                        // when the attribute is missing.
                        tp.color = ThemeColors.resolve(R.attr.oa, context) ?: 0
                        super.updateDrawState(tp)
                    }
                }
                try {
                    it.setSpan(FontStyleSpan(93, false), it.length - 3, it.length, 33)
                } catch (_: Throwable) {
                }
                try {
                    it.setSpan(superscriptSpan, it.length - 3, it.length, 33)
                } catch (_: Throwable) {
                }
                try {
                    it.setSpan(RelativeSizeSpan(0.7f), it.length - 3, it.length, 33)
                } catch (_: Throwable) {
                }
            }
        } else {
            SpannableString(leftText).also {
                try {
                    it.setSpan(FontStyleSpan(62, false), 0, leftText.length, 33)
                } catch (_: Throwable) {
                }
            }
        }
        SwitchStyle()
        return SwitchConfig(side, emojiText, rightText, defaultBgDrawable, fillChangeBgDrawable, dotIndicatorDrawable, textColors)
    }

    override fun onViewCreated(v: View?) {
        super.onViewCreated(v)
        ViewHooks.setOnClickListener(View.OnClickListener { }, getSlotRootView())
        quickEmojiViewLazy.value?.apply {
            setNeedPlayAnimation(false)
            setEmojiViewSize(40f)
            setIncludePadding(false)
            if (isStickerScene()) {
                val barContext = context
                // The bar's context is captured once, and every emoji text shown in the bar goes
                // through EmojiCompatHelper.
                setDisplayTextProvider { text -> EmojiCompatHelper.process(barContext, text) }
                setOnEmojiViewTextSet { textView, _ -> textView.includeFontPadding = false }
            }
            // There are eight fixed emojis, and only the sixth entry depends on EmojiFontSettings.
            setEmojiDataList(listOf(
                "\uD83D\uDE0D", "\uD83D\uDE02", "\uD83D\uDE33", "\uD83E\uDD29",
                "❤️", if (EmojiFontSettings.isEnabled()) "\uD83D\uDC4F" else "\uD83D\uDC4F\uD83C\uDFFC",
                "\uD83D\uDD25", "\uD83C\uDF89",
            ))
            setOnEmojiSelected(QuickEmojiSelectedListener(this@QuickEmojiPanelAssem))
        }
        emojiPanel?.apply {
            // Sticker animation defaults to on when the params or the flag are absent.
            setNeedPlayAnimation(quickChatState?.params?.playEmojiAnimation ?: true)
            setOnEmojiSelected(StickerSelectedListener(this@QuickEmojiPanelAssem))
        }
        if (isStoryHintEnabled()) {
            // In story hint mode the whole content view starts at alpha 0.
            ViewHooks.setViewAlpha(getContentView(), 0.0f)
        }
        if (shouldShowSwitch()) {
            // The prefetch runs only when targetUserId is present and parses as a Long; a
            // non-numeric id silently skips it, but the recommendation job still starts.
            if (getSocialAvatarService().isRecommendPrefetchEnabled()) {
                val userId = quickChatState?.params?.targetUserId
                if (userId != null) {
                    val uidLong = userId.toLongOrNull()
                    if (uidLong != null) {
                        recommendCacheVM.prefetchRecommend(uidLong, RecommendResultHandler(this, uidLong, null))
                    }
                }
            }
            startRecommendJob()
        }
        CoroutineLaunchers.launch(lifecycleScope, null, null, PanelStateCollector(this, null), 3)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Jobs are cancelled after the base teardown, which also resets the sticker panel.
        cancelJobs()
    }

    fun startRecommendJob() {
        // A job that has finished or been cancelled is not active, so it gets replaced by a fresh
        // launch.
        if (recommendJob?.isActive == true) {
            return
        }
        recommendJob = CoroutineLaunchers.launch(lifecycleScope, null, null, RecommendLoadTask(this, null), 3)
    }

    fun updateEmojiData(list: List<StickerItem>) {
        // This flag changes the payload of every later tracking call.
        mixOrAvatarPresent = list.any { isMixOrSocialAvatar(it) }
        // The panel is reset before new data is set, so old items do not mix with the new list.
        emojiPanel?.reset()
        emojiPanel?.setEmojiDataList(list)
        // Deferred avatar events wait for the first data load and are sent from here.
        flushPendingUpdates()
    }

    fun trackEmojiEvent(tabType: PanelTab) {
        // With no params, nothing is tracked. Each call creates a new scope on the background
        // dispatcher, so the tracking task is not tied to this assem's lifecycle.
        val info = quickChatState?.params ?: return
        CoroutineLaunchers.launch(ScopeFactory.create(AppDispatchers.background), null, null, TrackTabTask(
            EventTracking.getService(),
            info.contentType,
            info.chatTarget,
            info.scene,
            tabType,
            8,
            0,
            info.enterMethod,
            info.messageOrigin,
            info.trackParams,
            info.logExtra,
            mixOrAvatarPresent,
            null,
        ), 3)
    }

    fun reportSwitchClick(tabType: PanelTab) {
        val info = quickChatState?.params ?: return
        // The same tab value is passed in both tab positions.
        StickerTabTracker.report(
            info.contentType,
            info.chatTarget,
            info.scene,
            info.enterMethod,
            info.messageOrigin,
            info.trackParams,
            null,
            tabType,
            tabType,
            null,
            info.logExtra,
            mixOrAvatarPresent,
            4096,
        )
    }

    fun flushPendingUpdates() {
        // panelReady becomes true even when nothing is pending. Within this method, the switch
        // click is reported before the tab event.
        panelReady = true
        if (pendingAvatarSwitch) {
            pendingAvatarSwitch = false
            reportSwitchClick(PanelTab.AVATAR)
        }
        if (pendingAvatarTrack) {
            pendingAvatarTrack = false
            trackEmojiEvent(PanelTab.AVATAR)
        }
    }

    fun cancelJobs() {
        // Clearing the reference lets startRecommendJob launch again later.
        recommendJob?.cancel(null)
        recommendJob = null
        secondaryJob?.cancel(null)
        secondaryJob = null
        emojiPanel?.reset()
    }

    fun switchPage(index: Int) {
        // A null flipper counts as index 0, so asking for 0 is then a no-op.
        val currentIndex = emojiFlipper?.displayedChild ?: 0
        if (currentIndex != index) {
            // When forceSwitch is set or the switch is hidden, the page changes only if the switch
            // view exists and currently shows RIGHT; a null switch view blocks the change.
            // Otherwise the flipper switches directly.
            if (forceSwitch || !shouldShowSwitch()) {
                if (stickerSwitchView?.currentState != SwitchSide.RIGHT) {
                    return
                }
            }
            emojiFlipper?.displayedChild = index
        }
    }

    companion object {
        @JvmStatic
        fun isMixOrSocialAvatar(stickerItem: StickerItem): Boolean {
            // A sticker counts if it was created from MIX_STUDIO or carries a social avatar
            // element type.
            return stickerItem.createSource == StickerCreateSource.MIX_STUDIO.getSource() ||
                stickerItem.socialAvatarInfo?.elementType != null
        }

        @JvmStatic
        fun pickEmojiList(list: List<StickerItem>?, recommendList: List<StickerItem>?, isSocialAvatar: Boolean): List<StickerItem> {
            // A non-empty social avatar list is returned whole. Otherwise the first six
            // recommendations are used; for example, an empty list with 10 recommendations gives 6
            // items, and a null recommendation list gives an empty list.
            if (isSocialAvatar && !list.isNullOrEmpty()) {
                return list
            }
            return recommendList?.take(6) ?: emptyList()
        }
    }
}
