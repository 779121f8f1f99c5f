/*
 * Builds the title bar at the top of a chat sheet. onViewCreated looks up the child views, fills
 * the subtitle from the current load-flow detail, sizes or loads the avatar, binds clicks and
 * registers sheet and multiple-select subscriptions. Abilities come either from per-field lazies
 * or from nullable caches, and AbilityLookupConfig.mode, read once, picks which. isTako,
 * getTitleText and the report methods all read the context ability's current detail, so their
 * results depend on that ability and detail existing when they run.
 */
package com.ss.android.ugc.aweme.tako.otherpage.sheet

import common.AbilityLocator
import common.AbilityLookupConfig
import common.AssemLazyConfig
import common.AssemStores
import common.AssemViewModelFactory
import common.AvatarLoader
import common.BadgeView
import app.ui.DebugServiceLocator
import common.DensityUtils
import common.DestroyListenerRegistry
import common.DimensionUtils
import app.ui.FeatureGate25
import common.MultipleSelectStateProvider
import common.OnboardingStateProvider
import common.SheetLifecycleHelper
import common.SheetOnboardingGate
import common.SheetResetState
import common.SheetStateProvider
import app.ui.TakoInfoHolder
import common.TakoReporter
import common.ViewUtils
import common.ViewVisibilityHelper
import android.view.View
import android.widget.TextView
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.tako.botpage.components.action.multiple.TakoMultipleSelectVM
import com.ss.android.ugc.aweme.tako.botpage.components.feedback.ability.TakoFeedbackAbility
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.ITakoScreenTypeAbility
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
import com.ss.android.ugc.aweme.tako.startup.onboarding.vm.TakoOnboardingViewModel
import com.ss.android.ugc.aweme.tako.ui.TakoChatUIAbility
import online.lihon.tiktok.R

class SheetTopTitleAssem : UISlotAssem() {

    // Negative values resolve abilities through the lazies below, otherwise through the cached lookups.
    private val abilityLookupMode: Int = AbilityLookupConfig.mode

    /**
     * Created by the factory, keyed by the class name and seeded from MultipleSelectStateProvider;
     * onViewCreated registers its select-changed subscription.
     */
    private val multipleSelectVM: TakoMultipleSelectVM by AssemViewModelFactory.create(
        this,
        AssemViewModelFactory.ownerOf(this, TakoMultipleSelectVM::class),
        AssemLazyConfig.defaultBuilder,
        AssemStores.defaultStore,
        { TakoMultipleSelectVM::class.java.name },
        MultipleSelectStateProvider.instance,
        null,
        true,
    )

    /**
     * Public so other code can reach the sheet state; reportNineSplitScreen writes a fresh
     * resetState into it before reporting.
     */
    val sheetVM: TakoSheetVM by AssemViewModelFactory.create(
        this,
        AssemViewModelFactory.ownerOf(this, TakoSheetVM::class),
        AssemLazyConfig.defaultBuilder,
        AssemStores.defaultStore,
        { TakoSheetVM::class.java.name },
        SheetStateProvider.instance,
        null,
        true,
    )

    /**
     * Built only in negative lookup mode and null otherwise; the getters use !! on these lazies
     * only inside the negative branch, so the two must keep using the same mode test.
     */
    private val contextAbilityLazy: Lazy<ITakoContextAbility?>? = if (abilityLookupMode < 0) lazy {
        AbilityLocator.findAbility(AbilityLocator.scopeOf(this), ITakoContextAbility::class.java, null)
    } else null

    private val messageAbilityLazy: Lazy<IMessageAbility?>? = if (abilityLookupMode < 0) lazy {
        AbilityLocator.findAbility(AbilityLocator.scopeOf(this), IMessageAbility::class.java, null)
    } else null

    private val screenTypeAbilityLazy: Lazy<ITakoScreenTypeAbility?>? = if (abilityLookupMode < 0) lazy {
        AbilityLocator.findAbility(AbilityLocator.scopeOf(this), ITakoScreenTypeAbility::class.java, null)
    } else null

    private val feedbackAbilityLazy: Lazy<TakoFeedbackAbility?>? = if (abilityLookupMode < 0) lazy {
        AbilityLocator.findAbility(AbilityLocator.scopeOf(this), TakoFeedbackAbility::class.java, null)
    } else null

    private val chatUIAbilityLazy: Lazy<TakoChatUIAbility?>? = if (abilityLookupMode < 0) lazy {
        AbilityLocator.findAbility(AbilityLocator.scopeOf(this), TakoChatUIAbility::class.java, null)
    } else null

    private val onboardingVM: TakoOnboardingViewModel by AssemViewModelFactory.create(
        this,
        AssemViewModelFactory.ownerOf(this, TakoOnboardingViewModel::class),
        AssemLazyConfig.defaultBuilder,
        AssemStores.defaultStore,
        { TakoOnboardingViewModel::class.java.name },
        OnboardingStateProvider.instance,
        null,
        true,
    )

    private val auxiliaryLazy: Lazy<Any?>? = if (abilityLookupMode < 0) lazy<Any?> { null } else null

    private val lifecycleHelper = SheetLifecycleHelper(this)

    /**
     * Used only in non-negative mode and filled on the first non-null lookup; a null result is not
     * stored, so the lookup runs again on each call until the ability exists.
     */
    private var cachedScreenTypeAbility: ITakoScreenTypeAbility? = null
    private var cachedMessageAbility: IMessageAbility? = null
    private var cachedChatUIAbility: TakoChatUIAbility? = null
    private var cachedContextAbility: ITakoContextAbility? = null
    private var cachedFeedbackAbility: TakoFeedbackAbility? = null

    private var destroyListener: ((Any?) -> Unit)? = null

    private var titleRow: View? = null
    private var dragHandle: View? = null
    private var closeArea: View? = null

    /**
     * These hold the same references as the three fields above, copied in onViewCreated; click
     * binding and visibility work on these copies.
     */
    private var titleRowView: View? = null
    private var dragHandleView: View? = null
    private var closeView: View? = null


    private var primaryTitleView: TuxTextView? = null
    private var secondaryTitleView: TuxTextView? = null
    private var iconImage: SmartImageView? = null
    private var subtitleView: TuxTextView? = null
    private var firstIconView: TuxIconView? = null
    private var secondIconView: TuxIconView? = null
    private var footerView: View? = null
    private var titleVisible = false
    private var badgeView: BadgeView? = null
    private var isBadgeShown = false
    /**
     * When true, setTitleVisible toggles secondaryTitleView instead of primaryTitleView.
     */
    private var isTakoStyle = false
    private var isDismissed = false
    private var showOnboarding = false

    override fun getLayoutId(): Int {
        return R.layout.ft0
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        DebugServiceLocator.initialize()
        primaryTitleView = view.findViewById(R.id.yj1)
        secondaryTitleView = view.findViewById(R.id.yj0)
        subtitleView = view.findViewById(R.id.yjs)
        iconImage = view.findViewById(R.id.yjt)
        subtitleView?.text = getTitleText()
        view.findViewById<TextView>(R.id.yjs)?.text = getTitleText()
        firstIconView = view.findViewById(R.id.yju)
        secondIconView = view.findViewById(R.id.yjw)
        view.findViewById<View>(R.id.diq)
        footerView = view.findViewById(R.id.yjv)
        badgeView = view.findViewById(R.id.yjz)
        // Onboarding is flagged only when the feature gate is on, the gate reports it was not
        // shown yet and that it should show; with the feature off, SheetOnboardingGate is not
        // queried at all.
        showOnboarding = if (FeatureGate25.isEnabled()) {
            !SheetOnboardingGate.hasShown() && SheetOnboardingGate.shouldShow()
        } else {
            false
        }
        dragHandle = view.findViewById(R.id.yjy)
        titleRow = view.findViewById(R.id.e7o)
        closeArea = view.findViewById(R.id.e7n)
        titleRowView = titleRow
        dragHandleView = dragHandle
        closeView = closeArea
        // Each binding and visibility call is skipped when its view is absent, so a layout without
        // these ids passes through without a null dereference here.
        if (titleRowView != null) {
            ViewUtils.bindClickListener(View.OnClickListener { }, titleRowView!!)
        }
        if (dragHandleView != null) {
            ViewUtils.bindClickListener(View.OnClickListener { }, dragHandleView!!)
        }

        if (titleRowView != null) {
            ViewVisibilityHelper.applyVisibility(titleRowView!!)
        }
        if (dragHandleView != null) {
            ViewVisibilityHelper.applyVisibility(dragHandleView!!)
        }

        sheetVM.subscribeFirstSheetState { }
        sheetVM.subscribeSecondSheetState { }

        multipleSelectVM.subscribeSelectChanged { }

        if (closeView != null) {
            ViewUtils.bindClickListener(View.OnClickListener { }, closeView!!)
        }
        val avatarView = view.findViewById<SmartImageView>(R.id.yjt)
        // Both values come from the same input of 26 through DimensionUtils then DensityUtils, so
        // the avatar size and the two size arguments passed to AvatarLoader are equal.
        val avatarSizePx = DensityUtils.toPx(DimensionUtils.toDimen(26))
        val avatarBorderPx = DensityUtils.toPx(DimensionUtils.toDimen(26))
        // Tako chats get a fixed square avatar set through layout params; any other chat loads the
        // avatar URL from the current detail, with an empty string when the context ability or
        // detail is missing.
        if (isTako()) {
            val avatarLayoutParams = avatarView.layoutParams
            avatarLayoutParams.width = avatarSizePx
            avatarLayoutParams.height = avatarSizePx
            ViewUtils.setLayoutParams(avatarView, avatarLayoutParams)
            AvatarLoader.setSizeAndPadding(avatarView, avatarBorderPx, avatarBorderPx, false)
        } else {
            AvatarLoader.loadAvatar(
                avatarView,
                getContextAbility()?.getLoadFlow()?.current()?.avatarUrl ?: "",
                avatarBorderPx,
                avatarBorderPx,
                true
            )
        }
    }

    /**
     * Tako chats show the bot name from TakoInfoHolder; others show the detail title, which is
     * null when the context ability or its current detail is missing.
     */
    fun getTitleText(): String? {
        if (isTako()) {
            return TakoInfoHolder.info.botName
        }
        return getContextAbility()?.getLoadFlow()?.current()?.title
    }

    /**
     * True only when the current detail has typeId 1 and mode 1: typeId 1 with mode 2 gives false,
     * and a missing ability or detail makes the typeId check fail, so the result is false.
     */
    fun isTako(): Boolean {
        val detail = getContextAbility()?.getLoadFlow()?.current()
        return detail?.typeId == 1L && getContextAbility()?.getLoadFlow()?.current()?.mode == 1
    }

    /**
     * In negative mode the lazy resolves once and keeps even a null result; otherwise a null
     * result is looked up again on the next call.
     */
    fun getScreenTypeAbility(): ITakoScreenTypeAbility? {
        if (abilityLookupMode < 0) {
            return screenTypeAbilityLazy!!.value
        }
        var ability = cachedScreenTypeAbility
        if (ability == null) {
            ability = AbilityLocator.findAbility(AbilityLocator.scopeOf(this), ITakoScreenTypeAbility::class.java, null)
            cachedScreenTypeAbility = ability
        }
        return ability
    }

    /**
     * Same resolution rules as getScreenTypeAbility; reportChatEntry reads it for readiness, the
     * request id and the onboarding style.
     */
    fun getChatUIAbility(): TakoChatUIAbility? {
        if (abilityLookupMode < 0) {
            return chatUIAbilityLazy!!.value
        }
        var ability = cachedChatUIAbility
        if (ability == null) {
            ability = AbilityLocator.findAbility(AbilityLocator.scopeOf(this), TakoChatUIAbility::class.java, null)
            cachedChatUIAbility = ability
        }
        return ability
    }

    /**
     * Same resolution rules as the other getters; nearly every read of chat data in this class
     * goes through it, so its availability decides whether titles, avatar URLs and reports have
     * values.
     */
    fun getContextAbility(): ITakoContextAbility? {
        if (abilityLookupMode < 0) {
            return contextAbilityLazy!!.value
        }
        var ability = cachedContextAbility
        if (ability == null) {
            ability = AbilityLocator.findAbility(AbilityLocator.scopeOf(this), ITakoContextAbility::class.java, null)
            cachedContextAbility = ability
        }
        return ability
    }

    /**
     * Switches between VISIBLE and GONE, so a hidden title frees its layout space; only the view
     * chosen by isTakoStyle changes, and a missing view makes the call do nothing.
     */
    fun setTitleVisible(visible: Boolean) {
        if (isTakoStyle) {
            secondaryTitleView?.let {
                ViewUtils.setVisibility(if (visible) View.VISIBLE else View.GONE, it)
            }
        } else {
            primaryTitleView?.let {
                // Same VISIBLE or GONE choice as the other branch, written with takeIf.
                ViewUtils.setVisibility(View.VISIBLE.takeIf { visible } ?: View.GONE, it)
            }
        }
    }

    /**
     * Sends nothing when there is no current detail; sourceTag falls back to an empty string, the
     * ids and extra pass as read, and the event is labelled "popup" with the caller's style.
     */
    fun reportPopupClick(popupStyle: String) {
        val info = getContextAbility()?.getLoadFlow()?.current()
        info?.let {
            TakoReporter.reportPopup(
                TakoReporter,
                info.conversationId,
                info.chatId,
                info.botId,
                info.sourceTag ?: "",
                info.extra,
                "popup",
                popupStyle
            )
        }
    }

    /**
     * Returns early unless the chat UI ability exists and reports ready, so no event is sent
     * before then; session id and conversation name come from panel state, the ids from the
     * load-flow detail, each with an empty-string fallback.
     */
    fun reportChatEntry(errorMessage: String) {
        val ability = getChatUIAbility()
        if (ability == null || !ability.isReady()) {
            return
        }
        val sessionId = getContextAbility()?.getPanelState()?.current()?.sessionId ?: ""
        val conversationName = getContextAbility()?.getPanelState()?.current()?.conversationName
        getContextAbility()?.getLoadFlow()?.current()?.let { info ->
            TakoReporter.reportChatEvent(
                512,
                TakoReporter,
                info.chatId ?: "",
                info.botId ?: "",
                info.conversationId ?: "",
                sessionId,
                info.extra,
                getChatUIAbility()?.getRequestId(),
                info.entranceId ?: "",
                conversationName ?: "",
                errorMessage,
                getChatUIAbility()?.getOnboardingInfo()?.getMobOnboardingStyle()
            )
        }
    }

    /**
     * The reset state is written into the sheet view model before the report is sent; each field
     * reads the current detail again, so with no detail the ids become empty strings while
     * entryType and extra stay null.
     */
    fun reportNineSplitScreen() {
        val sheetResetState = SheetResetState()
        sheetVM.setState { copy(resetState = sheetResetState) }
        TakoReporter.reportSplitScreen(
            TakoReporter,
            getContextAbility()?.getLoadFlow()?.current()?.chatId ?: "",
            getContextAbility()?.getLoadFlow()?.current()?.botId ?: "",
            getContextAbility()?.getLoadFlow()?.current()?.conversationId ?: "",
            getContextAbility()?.getLoadFlow()?.current()?.entryType,
            "nine_split_screen",
            getContextAbility()?.getLoadFlow()?.current()?.sourceTag ?: "",
            getContextAbility()?.getLoadFlow()?.current()?.extra
        )
    }

    /**
     * Unregisters the destroy listener when one is set, then clears the field so a second destroy
     * removes nothing.
     */
    override fun onDestroy() {
        super.onDestroy()
        val listener = destroyListener
        if (listener != null) {
            DestroyListenerRegistry.listeners.remove(listener)
        }
        destroyListener = null
    }
}
