/*
 * Renders a commerce agent answer and, below it, an optional ad card, a status row, thumbs-up/down
 * reactions and a follow-up action bar. onBind stores the answer in lastBindData, clears
 * cardRendering and statusChanged, lets the base class bind, then calls refreshActionBar.
 * bindCardData sets cardRendering before bindAdCard starts a Lynx render, so the action bar is
 * held back until showRetryStatus or hideStatusView sets statusChanged. The card container holds
 * either the card or the status view: getStatusView empties it before inserting itself.
 */
package com.ss.android.ugc.aweme.commercialize.chatagent.botpage.cards.answer.text

import app.ui.ActionBarRenderData
import app.ui.ActionBarView
import app.ui.ActivityProvider
import app.ui.AdChatTrackingEvent
import app.ui.AdChatTrackingParams
import app.ui.AdContext
import app.ui.AdRenderParams
import app.ui.AgentFeature
import app.ui.AnswerBindData
import app.ui.AnswerValidator
import app.ui.AttrResolver
import app.ui.CardBindParams
import app.ui.CardMessageExtractor
import app.ui.CardPayload
import app.ui.CardRenderType
import app.ui.ClickWrapper
import app.ui.ColorResolver
import app.ui.CreativeEventParams
import app.ui.DimensionUtils
import app.ui.DrawableUtils
import app.ui.GsonProvider
import app.ui.HistoryCache
import app.ui.IconDrawableBuilder
import app.ui.LynxCallbackHolder
import app.ui.LynxCardData
import app.ui.LynxParams
import app.ui.MessageIdUtils
import app.ui.NullListener
import app.ui.RenderMode
import app.ui.RetryClickListener
import app.ui.SentTracker
import app.ui.SpannableText
import app.ui.StatusModel
import app.ui.StatusView
import app.ui.TextIconSpan
import app.ui.dpToPx
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.tux.drawable.TuxIconDrawable
import com.bytedance.tux.icon.TuxIconView
import com.google.gson.JsonObject
import com.ss.android.ugc.aweme.ad.feed.IFeedAdService
import com.ss.android.ugc.aweme.adchatagentlog.IAdChatAgentTrackingService
import com.ss.android.ugc.aweme.commercialize.chatagent.botpage.cards.sug.CommerceAgentSugDataVM
import com.ss.android.ugc.aweme.commercialize.hybrid.api.IAdHybridContainerManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.web.service.IAdWebUtils
import android.graphics.drawable.GradientDrawable
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import online.lihon.tiktok.R

/**
 * Open, but the status and binding overrides are final, so subclasses cannot replace this flow.
 */
open class CommerceAgentAnswerTextV2Assem : CommerceAgentAnswerTextAssem() {

    /**
     * Supplies the suggestion items that refreshActionBar turns into action bar buttons.
     */
    private val sugVM by assemViewModel(CommerceAgentSugDataVM::class)

    /**
     * Holds the latest card request exactly as bindCardData built it from its arguments.
     */
    @JvmField
    var pendingCardData: CardBindParams? = null
    /**
     * Set by onBind and taken by refreshActionBar, which clears it, so the bar is built at most
     * once per bind.
     */
    @JvmField
    var lastBindData: AnswerBindData? = null
    /**
     * While true, and until statusChanged is set, refreshActionBar returns without building the
     * bar.
     */
    @JvmField
    var cardRendering: Boolean = false
    /**
     * Set once the status row is shown as retry or hidden, which lets refreshActionBar proceed
     * even during a card render.
     */
    @JvmField
    var statusChanged: Boolean = false

    /**
     * Shows a tappable retry row in place of the card, then sets statusChanged so the held-back
     * action bar can appear.
     */
    final override fun showRetryStatus() {
        val statusView = getStatusView() ?: return
        statusView.visibility = View.VISIBLE
        val label = statusView.context.getString(R.string.djq)
        // The two leading spaces give the icon span a character to cover at index 0, keeping it
        // apart from the label.
        val text = "  $label"
        val model = StatusModel()
        val spannable = SpannableText(text)
        spannable.setTextStyle(51)
        val drawable = TuxIconDrawable(statusView.context, R.raw.icon_arrow_clockwise).apply {
            setBounds(0, 0, 16.dpToPx().toInt(), 16.dpToPx().toInt())
            // Falls back to colour 0 when the attribute cannot be resolved from the theme.
            fgColor = AttrResolver.get(R.attr.a2c, statusView.context) ?: 0
        }
        // The leading blank is replaced by the retry icon; span failures are ignored.
        val iconSpan = TextIconSpan(drawable, 2)
        try {
            spannable.setSpan(iconSpan, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        } catch (e: Throwable) {
        }
        // Covers the whole text, so a tap on the icon or the label reaches the retry listener.
        val clickSpan = RetryClickListener(this)
        val length = text.length
        try {
            spannable.setSpan(clickSpan, 0, length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        } catch (e: Throwable) {
        }
        model.statusText = spannable
        // Taps are handled by the click span in the text, not by the model's listener.
        model.clickListener = NullListener
        statusView.setStatus(model)
        statusChanged = true
        refreshActionBar()
    }

    final override fun showLoadingStatus() {
        val sv = getStatusView() ?: return
        sv.setVisibility(View.VISIBLE)
        sv.showLoading()
    }

    /**
     * Only hides a status view that is already there; unlike getStatusView it never creates one or
     * clears the container.
     */
    final override fun hideStatusView() {
        getCardContainer()?.findViewWithTag<StatusView>(LYNX_STATUS_VIEW_TAG)
            ?.setVisibility(View.GONE)
        statusChanged = true
        refreshActionBar()
    }

    /**
     * Finds the tagged status view or builds a new one: 68dp high, full width, on a rounded
     * background. It returns null only when the card container is missing.
     */
    fun getStatusView(): StatusView? {
        val container = getCardContainer() ?: return null
        val sv = container.findViewWithTag<StatusView>(LYNX_STATUS_VIEW_TAG) ?: run {
            StatusView(container.context).also {
                it.tag = LYNX_STATUS_VIEW_TAG
                it.setLayoutVariant(1)
                it.background = GradientDrawable().apply {
                    setColor(AttrResolver.get(R.attr.a04, it.context) ?: 0)
                    cornerRadius = DimensionUtils.dp(12)
                }
                it.layoutParams =
                    FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 68.dpToPx().toInt())
            }
        }
        // Clearing first also removes any rendered card. It detaches an existing status view
        // before addView, which would throw if the view still had a parent.
        container.removeAllViews()
        container.addView(sv)
        return sv
    }

    fun getCardContainer(): FrameLayout? = getView().findViewById<FrameLayout>(R.id.f1b)

    /**
     * Wraps the arguments as the pending request and marks a card render as under way for the
     * action bar logic.
     */
    final override fun bindCardData(
        container: FrameLayout,
        cardData: CardPayload,
        extra1: String?,
        extra2: String?,
        extra3: String?
    ) {
        val pending = CardBindParams(cardData, extra1, extra2, extra3)
        pendingCardData = pending
        cardRendering = true
        val rendered = bindAdCard(container, pending, immediate = false)
        // bindAdCard returns false only when the card data equals currentFrontendData, so only
        // that case lifts the hold on the action bar here.
        if (!rendered) {
            cardRendering = false
        }
    }

    /**
     * Invalid answers hide the whole view and leave the stored state untouched.
     */
    final override fun onBind(ans: AnswerBindData) {
        if (AnswerValidator.isInvalid(ans)) {
            getView().visibility = View.GONE
            return
        }

        // Reset for each new answer, so flags from an earlier card render cannot block this
        // answer's action bar.
        lastBindData = ans
        cardRendering = false
        statusChanged = false

        val container = getCardContainer()
        if (container != null) {
            val px16 = 16.dpToPx().toInt()
            container.setPaddingRelative(
                px16, container.paddingTop,
                px16, container.paddingBottom
            )
            val lp = container.layoutParams
            if (lp is LinearLayout.LayoutParams) {
                val params = lp
                val hasText = ans.mixFeed?.text.isNullOrEmpty().not()
                val dynamicMarginTop = if (hasText) 16.dpToPx().toInt() else 0
                // Top margin is 16dp when the answer has text and 0 otherwise. The layout params
                // are reassigned only on a change, avoiding a needless relayout.
                if (params.topMargin != dynamicMarginTop) {
                    params.topMargin = dynamicMarginTop
                    container.setLayoutParams(params)
                }
            }
        }

        // The base class binds first; refreshActionBar then runs with cardRendering false, so a
        // bar can be built at once.
        super.onBind(ans)
        refreshActionBar()

        val msg = CardMessageExtractor.extract(editModelRef)
        // The reaction row is shown only for status 2 with an extractable message whose type is
        // not 15; any other case hides it and ends the bind.
        if (ans.mixFeed?.status != 2 || msg == null || msg.messageType == 15) {
            getView().findViewById<View>(R.id.f25)?.visibility = View.GONE
            return
        }

        val reactionContainer = getView().findViewById<View>(R.id.f25) ?: return
        val thumbUp = getView().findViewById<TuxIconView>(R.id.cyb) ?: return
        val thumbDown = getView().findViewById<TuxIconView>(R.id.cw8) ?: return
        reactionContainer.visibility = View.VISIBLE

        val msgId = msg.msgId
        // The show event is reported once per message.
        if (msgId.isNotEmpty() && SentTracker.shownMessageIds.putIfAbsent(msgId, true) == null) {
            val aweme = AdContext.adAweme
            val awemeRawAd = aweme?.awemeRawAd
            // An empty message id skips the show event, and putIfAbsent returns null only for the
            // first caller with a given id.
            val trackerService = pluggableSpi(IAdChatAgentTrackingService::class.java)
            if (trackerService != null) {
                val event = AdChatTrackingEvent(
                    AgentFeature.config?.agentFormatType,
                    awemeRawAd?.creativeIdStr,
                    awemeRawAd?.logExtra,
                    AdContext.adSystemOrigin,
                    AdContext.adChannelId,
                    msg.conversationId,
                )
                val tParams = AdChatTrackingParams(
                    msg.conversationId,
                    msg.msgId,
                    MessageIdUtils.calculateId(msg),
                    null,
                )
                trackerService.trackBotAnswerShow(event, tParams)
            }
        }

        // Reactions can only be changed within 24 hours of the message.
        val isWithin24h = System.currentTimeMillis() - msg.serverTime < 24L * 3600 * 1000
        // The limit is 86,400,000 ms: a message 25 hours old is 90,000,000 ms past, so both icons
        // dim to 0.4 and clicks are ignored.
        val alpha = if (isWithin24h) 1.0f else 0.4f
        // Reads the stored reaction for this message under a lock on HistoryCache. A missing entry
        // or an empty id yields 0, meaning neither is selected.
        var selectedCode = synchronized(HistoryCache) {
            if (msgId.isNotEmpty()) HistoryCache.getReactions()[msgId]?.reaction ?: 0 else 0
        }
        setThumbIcons(thumbUp, thumbDown, selectedCode)
        thumbUp.alpha = alpha
        thumbDown.alpha = alpha

        // Toggles the given reaction: 1 = thumbs up, 2 = thumbs down.
        val onReactionClick = { reaction: Int ->
            if (isWithin24h) {
                // Clicking the selected icon again clears it: from 1, thumbs up gives 0 and thumbs
                // down gives 2. Only the local selectedCode and the icons change here.
                selectedCode = if (selectedCode == reaction) 0 else reaction
                setThumbIcons(thumbUp, thumbDown, selectedCode)
            }
        }
        thumbUp.setOnClickListener(ClickWrapper { onReactionClick(1) })
        thumbDown.setOnClickListener(ClickWrapper { onReactionClick(2) })
    }

    companion object {
        private const val LYNX_STATUS_VIEW_TAG = "commerce_agent_lynx_status_view"

        /**
         * Selection only switches between the filled and outline icons; both use the same 18dp
         * size and tint, and a null view is skipped.
         */
        @JvmStatic
        fun setThumbIcons(thumbUp: TuxIconView?, thumbDown: TuxIconView?, selectedCode: Int) {
            val selectedColor = R.attr.a2d
            thumbUp?.setTuxIcon(IconDrawableBuilder().apply {
                icon = if (selectedCode == 1)
                    R.raw.icon_thumbs_up_fill
                else
                    R.raw.icon_thumbs_up
                width = 18.dpToPx().toInt()
                height = 18.dpToPx().toInt()
                tint = selectedColor
            })
            thumbDown?.setTuxIcon(IconDrawableBuilder().apply {
                icon = if (selectedCode == 2)
                    R.raw.icon_thumbs_down_fill
                else
                    R.raw.icon_thumbs_down
                width = 18.dpToPx().toInt()
                height = 18.dpToPx().toInt()
                tint = selectedColor
            })
        }
    }

    /**
     * Builds the Lynx parameters and starts the render. Any missing service, ad, activity, gecko
     * directory or channel turns it into a retry row. It returns false only for unchanged data
     * when not immediate and true otherwise, including when the retry row was shown.
     */
    fun bindAdCard(container: FrameLayout, pending: CardBindParams, immediate: Boolean): Boolean {
        // Nothing to render when the card data did not change.
        if (!immediate && pending.payload.frontendData() == currentFrontendData) {
            return false
        }

        val cardData = pending.payload
        // Each guard leaves this block with false, so any one missing dependency sends control to
        // showRetryStatus.
        val rendered = run {
            val feedAdService = pluggableSpi(IFeedAdService::class.java) ?: return@run false
            val aweme = AdContext.adAweme ?: return@run false
            val activity = ActivityProvider.activity()?.get() ?: return@run false
            val webUtils = pluggableSpi(IAdWebUtils::class.java) ?: return@run false
            val geckoDirectory = webUtils.getGeckoDirectory("iab_chat_agent_msg_card")
            if (geckoDirectory.isNullOrBlank()) return@run false
            val component = cardData.component
            val channels = component.componentData?.geckoChannel.orEmpty()
            val channel = channels.firstOrNull() ?: return@run false
            // The card URL gets an initialData query parameter holding a JSON object with log
            // extra, frontend data, component type, group id and the RTL and dark-mode flags.
            val uriBuilder = UriProtector.parse(cardData.cardUrl()).buildUpon()
            val initialData = JsonObject().apply {
                addProperty("logExtra", aweme.awemeRawAd?.logExtra)
                addProperty("frontendData", cardData.frontendData())
                // If commonData cannot be serialised, the exception is swallowed and the property
                // is left out, so the rest of the initial data still goes out.
                runCatching {
                    aweme.awemeRawAd?.botConfig?.commonData?.let {
                        add("commonData", GsonProvider.getGson().toJsonTree(it))
                    }
                }
                addProperty("componentType", component.componentName)
                addProperty("groupID", aweme.groupId.orEmpty())
                LJJIFFI(context?.let { DrawableUtils.isRtl(it) } ?: false, "isRTL")
                LJJIFFI(context?.let { ColorResolver.isDarkMode(it) } ?: false, "isDarkMode")
            }
            val initialDataUrl = uriBuilder.appendQueryParameter("initialData", initialData.toString()).toString()

            // A null context also counts as failure, since the launch bundle and Lynx options come
            // from these parameters.
            val launchParams = context?.let {
                feedAdService.getAnoleLaunchParams(it, aweme, geckoDirectory)
            } ?: return@run false
            val hybridContainerManager = pluggableSpi(IAdHybridContainerManager::class.java) ?: return@run false
            val awemeRawAd = aweme.awemeRawAd ?: return@run false

            val renderParams = AdRenderParams(
                activity = activity,
                aweme = aweme,
                geckoDirectory, channel,
                lynxCallbackData = LynxCallbackHolder(
                    lynxRenderMode = RenderMode.ONLY_RENDER,
                    scene = "iab_chat_agent_msg_card",
                    lynxParams = LynxParams(
                        "iab_chat_agent_msg_card",
                        initialDataUrl,
                        launchParams.bundle,
                        geckoDirectory,
                        launchParams.lynxOptions,
                        false,
                    ),
                    lynxCallback = null,
                ),
                hybridContainerManager = hybridContainerManager,
                lynxCardData = LynxCardData(
                    awemeRawAd,
                    "now_load", geckoDirectory, false, true, channel,
                ),
            )

            // Both start times are stamped right before renderCard, after all inputs have been
            // checked.
            trackRenderStart(cardData)
            cardRenderStartTime = System.currentTimeMillis()
            cardLoadStartTime = System.currentTimeMillis()

            renderCard(container, renderParams, pending.extra1, pending.extra2, pending.extra3)
            renderParams.hybridContainerManager.trackEvent(
                CardRenderType.AGENT_MSG_CARD_RENDER, renderParams.lynxCardData,
                CreativeEventParams(
                    creativeIdStr = renderParams.aweme.awemeRawAd?.creativeIdStr,
                    logExtra = renderParams.aweme.awemeRawAd?.logExtra,
                    groupId = renderParams.aweme.groupId,
                    chargeType = renderParams.aweme.awemeRawAd?.chargeType,
                    systemOrigin = renderParams.aweme.awemeRawAd?.systemOrigin,
                    hasAd = renderParams.aweme.awemeRawAd != null,
                ),
                null,
            )
            true
        }
        // The card could not be rendered: offer a retry instead.
        if (!rendered) {
            showRetryStatus()
        }
        return true
    }

    /**
     * Rebuilds the follow-up action bar from the last bound answer. It does nothing while a card
     * render is in progress without a status change, or when no answer is waiting.
     */
    fun refreshActionBar() {
        if (cardRendering && !statusChanged) {
            return
        }
        val bindData = lastBindData ?: return
        // Clearing here means a second call does nothing until the next onBind supplies data.
        lastBindData = null
        val root = getView()
        val container = root.findViewById<FrameLayout>(R.id.f2l)
        // Items whose hint has a non-zero type are not shown here.
        val sugItems = if (bindData.renderContext.sugConfig.showActionBar) {
            // Fallback items win when any pass the filter, with no cap. Otherwise the first three
            // filtered source items are used; for example, fallback hint types [1, 2] and source
            // types [null, 0, 1, 0, 0] give the source items at positions 0, 1 and 3.
            sugVM.fallbackItems
                .filter { val type = it.hint?.type; type == null || type == 0 }
                .ifEmpty {
                    sugVM.sourceItems
                        .filter { val type = it.hint?.type; type == null || type == 0 }
                        .take(3)
                }
        } else {
            emptyList()
        }

        if (sugItems.isEmpty()) {
            container.removeAllViews()
            container.visibility = View.GONE
            return
        }

        // Reuses the inflated bar if it is the container's first child; otherwise it inflates it
        // once and attaches it.
        val actionBarView = container.getChildAt(0) as? LinearLayout ?: run {
            val inflated = LayoutInflater.from(container.context)
                .inflate(R.layout.ak9, container, false)
            container.addView(inflated)
            inflated
        }

        val actionBarContainer = actionBarView.findViewById<LinearLayout>(R.id.epo)
        // Old buttons are cleared so a rebuild never duplicates them.
        actionBarContainer.removeAllViews()

        sugItems.forEachIndexed { index, item ->
            val buttonView = ActionBarView(container.context)
            buttonView.setRenderData(
                ActionBarRenderData(
                    buttonId = item.id,
                    buttonText = item.name,
                    buttonIndex = index.toString(),
                    enterHint = item.enterHint,
                    exitHint = item.exitHint,
                    btnDesc = item.name,
                    hint = item.hint,
                    formatType = AgentFeature.config?.agentFormatType,
                    enterMethod = "open_agent_followup",
                    uuid = bindData.renderContext.chatInfo.uuid,
                    extraParams = null,
                ),
            )
            // A button hides itself once its item is handled; the others stay in place.
            buttonView.setOnItemHandledListener { buttonView.visibility = View.GONE }
            buttonView.setViewTag("Answer ${item.name}")

            val lp = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
            )
            // The first button has no top margin and each later one has 8dp above it.
            if (index > 0) lp.topMargin = 8.dpToPx().toInt()
            actionBarContainer.addView(buttonView, lp)
            buttonView.notifyShow(true)
        }

        // Only reached with at least one button; an empty list instead empties and hides the
        // container.
        container.visibility = View.VISIBLE
    }
}
