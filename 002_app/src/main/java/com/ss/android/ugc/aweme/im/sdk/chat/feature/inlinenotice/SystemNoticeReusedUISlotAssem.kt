/*
 * Renders one system-notice row in a chat message list. An item without avatarImage hides the text
 * view and zeroes its vertical padding. Otherwise SystemContentTemplateParser fills the text view
 * from the message's SystemContent and the chat session read from the board parameter delegate.
 * Each bind cancels any earlier delayed runnable before scheduling a new one. unBind cancels it
 * again, detaches the easter-egg ability, disposes the subscription and dismisses the tip dialog,
 * so per-item state in pendingRunnable and subscription is cleared between items. Payload updates
 * go through onBindWithPayloads, which either rebinds fully or only reapplies padding.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.feature.inlinenotice

import android.view.View
import app.lambda.NoticeRunnable
import app.lambda.ViewModelClassLambda
import app.ui.AbilityLocator
import app.ui.AnalyticsParams
import app.ui.AssemBindable
import app.ui.AssemConfig
import app.ui.AssemEventConfig
import app.ui.AssemLazyConfig
import app.ui.AssemViewModelFactory
import app.ui.BoardParamDelegate
import app.ui.BoardParamKey
import app.ui.ChatData
import app.ui.DebugServiceHolder
import app.ui.EasterEggPosition
import app.ui.ExperimentFlags3
import app.ui.FeatureFlags9
import app.ui.IMContactProvider
import app.ui.LongPressListener
import app.ui.MessageFilters
import app.ui.NoticeLayout
import app.ui.NoticeLinkOptions
import app.ui.NoticeViewCallback
import app.ui.ParseParams
import app.ui.PayloadFlags
import app.ui.PowerItem
import app.ui.SenderChecker
import app.ui.SmartImageHolder
import app.ui.SubscriptionHandle
import app.ui.SystemNoticePowerItem
import app.ui.TextLinkifier
import app.ui.TextViewTarget
import app.ui.TipDialog
import app.ui.ViewBinder
import app.ui.ViewModelLazyFactory
import app.ui.ViewUtils
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.message.content.SystemContent
import com.ss.android.ugc.aweme.im.messagelist.api.ability.EasterEggShareMessageAnimatorAbility
import com.ss.android.ugc.aweme.im.sdk.chat.controller.SystemContentTemplateParser
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.ability.ScrollToMessageViewModel
import com.ss.android.ugc.aweme.socialgame.api.service.ISocialGameService
import online.lihon.tiktok.R

class SystemNoticeReusedUISlotAssem : ReusedUISlotAssem<SystemNoticeReusedUISlotAssem>(), AssemBindable {
    override fun layoutId(): Int = R.layout.cq6

    val chatDataDelegate = BoardParamDelegate<ChatData>(checkSupervisorPrepared(), BoardParamKey(this, ChatData::class.java, null))

    val contentView: TuxTextView by lazy {
        getView<TuxTextView>(R.id.pbx)
    }

    /**
     * Read once per instance, and its sign picks how easterEggAbility is looked up: negative uses
     * the lazy holder, otherwise the manual cache below.
     */
    val easterEggFlag: Int = ExperimentFlags3.easterEggFlag

    /**
     * Only built when the flag is negative; otherwise null, and easterEggAbility stores its lookup
     * in cachedEasterEggAbility instead.
     */
    val easterEggAbilityLazy: Lazy<EasterEggShareMessageAnimatorAbility?>? =
        if (easterEggFlag < 0) {
            lazy {
                AbilityLocator.get(AbilityLocator.getAbilityHost(this), EasterEggShareMessageAnimatorAbility::class.java, null)
            }
        } else null

    var cachedEasterEggAbility: EasterEggShareMessageAnimatorAbility? = null
    var pendingRunnable: Runnable? = null
    var subscription: SubscriptionHandle? = null

    val scrollToMessageViewModel: ScrollToMessageViewModel by ScrollToMessageViewModel::class.let { viewModelClass ->
        ViewModelLazyFactory.create(
            this,
            AssemViewModelFactory.scopeOf(this, viewModelClass),
            AssemConfig,
            AssemEventConfig.DEFAULT,
            ViewModelClassLambda(viewModelClass, 153),
            null,
            AssemLazyConfig.DEFAULT,
        )
    }

    val tipDialog = TipDialog()

    val chatInfo: ChatData?
        get() = chatDataDelegate.value

    /**
     * On the manual path a null lookup result is not cached, so the locator is queried again on
     * each access until it returns an ability.
     */
    val easterEggAbility: EasterEggShareMessageAnimatorAbility?
        get() {
            if (easterEggFlag < 0) {
                return easterEggAbilityLazy?.value
            }
            var ability = cachedEasterEggAbility
            if (ability == null) {
                ability = AbilityLocator.get(AbilityLocator.getAbilityHost(this), EasterEggShareMessageAnimatorAbility::class.java, null)
                cachedEasterEggAbility = ability
            }
            return ability
        }

    override fun onBind(item: Any) {
        onBind(item as SystemNoticePowerItem)
    }

    fun onBind(data: SystemNoticePowerItem) {
        // With no avatarImage there is nothing to render: the text is cleared, the view is set to
        // View.GONE (8), padding is forced to zero by passing false, and none of the scheduling,
        // listeners or easter-egg steps below run.
        if (data.avatarImage == null) {
            val view = contentView
            view.setText(null)
            ViewUtils.setVisibility(view, 8)
            applyPadding(data, false)
            return
        }

        renderNoticeText(data)

        // Cancel the previously scheduled runnable
        val runnable = pendingRunnable
        contentView?.let { v -> runnable?.let { HandlerHook.viewRemoveCallbacks(v, it) } }
        pendingRunnable = null

        // Schedule a runnable for when 180 seconds have passed since the message was created
        if (FeatureFlags9.isEnabled()) {
            val msg = data.messageHolder.message
            if (MessageFilters.isTimedNotice(msg)) {
                val elapsed = AnalyticsParams.timeProvider.serverTimeMills - msg.createdAt
                // Example: a message created 30 000 ms before the current server time gives a
                // delay of 150 000 ms; one older than 180 000 ms gives a delay of zero or less, so
                // nothing is scheduled.
                val delay = 180_000L - elapsed
                if (delay > 0) {
                    contentView?.let { v ->
                        val runnable = NoticeRunnable(this, data, 49)
                        // Kept so that the next bind or unBind can remove it from the view's queue
                        // before it fires for an item the view no longer shows.
                        pendingRunnable = runnable
                        HandlerHook.viewPostDelay(v, runnable, delay)
                    }
                }
            }
        }

        // Long press listener while the debug service is enabled
        DebugServiceHolder.service.let { svc ->
            if (svc != null && svc.isDebugEnabled()) {
                getView4().setOnLongClickListener(LongPressListener(this, data))
            }
        }

        // One-to-one chats only, skipped once "tap_back_shown" is set
        if (FeatureFlags9.isEnabled()) {
            chatInfo?.let { chat ->
                if (!chat.sessionInfo.isGroupChat) {
                    val msg = data.messageHolder.message
                    if (MessageFilters.isTapBackEligible(msg) && SenderChecker.isSameSender(msg.sender.toString(), msg.secSender)) {
                        val prefs = TipDialog.prefsLazy.value
                        // The flag is read from TipDialog's shared preferences. The runnable is
                        // posted rather than run inline, so it executes after the current bind
                        // pass.
                        if (!prefs.getBoolean("tap_back_shown", false)) {
                            HandlerHook.viewPost(getView4(), NoticeRunnable(this, chat, 48))
                        }
                    }
                }
            }
        }

        val easterEgg = easterEggAbility
        easterEgg?.attach(getView4(), EasterEggPosition.INLINE)

        // Null lets padding follow the content view's visibility as it stands after
        // renderNoticeText.
        applyPadding(data, null)
    }

    override fun initView(view: View) {
        ViewBinder.bind(view, NoticeViewCallback(this))
    }

    override fun onViewCreated(view: View) {
        TextLinkifier.linkify(contentView, NoticeLinkOptions.create(view))
    }

    override fun shouldBind(item: Any): Boolean = true

    override fun onItemChanged(item: Any) {}

    // Rebinds fully without payloads, otherwise only what the payload flags ask for
    override fun onBindWithPayloads(item: PowerItem, payloads: List<Any?>?) {
        val data = item as SystemNoticePowerItem
        // Null or empty payloads mean a full bind; non-empty payloads that contain no PayloadFlags
        // change nothing.
        if (payloads.isNullOrEmpty()) { onBind(data); return }
        val flagsList = payloads.filterIsInstance<PayloadFlags>()
        if (flagsList.isEmpty()) return
        // Any rebind flag takes precedence over padding flags, because onBind already reapplies
        // padding itself.
        if (flagsList.any { it.rebind }) {
            onBind(data)
            return
        }
        if (flagsList.any { it.padding }) {
            applyPadding(data, null)
        }
    }

    override fun unBind() {
        val easterEgg = easterEggAbility
        easterEgg?.detach(getView4(), EasterEggPosition.INLINE)
        subscription?.dispose()
        subscription = null
        // Same cancellation as in onBind, so a delayed runnable cannot fire after the view is
        // unbound.
        val pr = pendingRunnable
        contentView?.let { v -> pr?.let { HandlerHook.viewRemoveCallbacks(v, it) } }
        pendingRunnable = null
        tipDialog.dismiss()
    }

    override fun onRecycle() {}

    // Without an explicit value the padding follows the text view's visibility
    fun applyPadding(data: SystemNoticePowerItem, visible: Boolean?) {
        // Example: with visible null and the text view VISIBLE, the item's top and bottom
        // paddingDp are used; with false both become 0. Left and right padding are kept as they
        // are.
        val isVisible = visible ?: (contentView.visibility == View.VISIBLE)
        val topDp = if (isVisible) data.topPadding.paddingDp else 0
        val bottomDp = if (isVisible) data.bottomPadding.paddingDp else 0
        val view = getView4()
        view.setPadding(view.getPaddingLeft(), topDp, view.getPaddingRight(), bottomDp)
    }

    fun renderNoticeText(data: SystemNoticePowerItem) {
        // Returns without touching the view when avatarImage or chatInfo is missing, leaving the
        // view's current text unchanged.
        val avatarImage = data.avatarImage ?: return
        val chat = chatInfo ?: return
        // Throws ClassCastException if the avatarImage content is not a SystemContent.
        val msgContent = avatarImage.content as SystemContent
        val parseParams = ParseParams(
            content = msgContent,
            smartImageHolder = SmartImageHolder(R.id.pch, TextViewTarget(contentView), null),
            maxWidth = NoticeLayout.getMaxWidth(),
            gravity = 0,
            message = data.messageHolder.message,
            customUiData = data.customUiData,
            sender = IMContactProvider.getContactApi()?.userRepository?.findUser(
                data.messageHolder.message.sender.toString(),
                data.messageHolder.message.secSender,
            ),
            sessionInfo = chat.sessionInfo,
        )
        SystemContentTemplateParser.parse(parseParams)
    }

    fun sendSocialGameMessage() {
        val chat = chatInfo ?: return
        val msg = (contentHolder?.data as SystemNoticePowerItem).messageHolder.message
        // Uses the social-game service's emoji name for the message scene. If none is available,
        // only messages of type 4070 fall back to "guide_inline"; any other type returns without
        // sending.
        val emojiName = pluggableSpiForReal(ISocialGameService::class.java)?.configProvider?.emojiName(msg.scene)
            ?: if (msg.msgType == 4070) "guide_inline" else return
        pluggableSpiForReal(ISocialGameService::class.java)?.configProvider?.sendMessage(
            sessionInfo = chat.sessionInfo,
            content = (contentHolder?.data as SystemNoticePowerItem).avatarImage?.content as SystemContent?,
            emoji = emojiName,
        )
    }
}
