/*
 * Dispatches taps for several list items, using branchIndex to pick one of six handlers, each of
 * which casts owner and item to the types it expects. Branches 0 to 2 each pass the position and
 * orientation info to the ad orientation adapter's helper. Branches 3 and 4 serve the bot chat's
 * customer-service buttons and suggested questions. Both ignore the tap while the chat overlay
 * mask is showing; otherwise they record an interaction event and then act. A button is mapped to
 * a popup, a selector sheet, a link or the help center, while a question is sent as a message and
 * the question list is re-rendered. Branch 5 passes a guide item's text and position to a callback
 * held in owner.
 */
package app.listeners

import android.view.View
import app.ui.AdOrientationAdapter
import app.ui.AnalyticsProvider2
import app.ui.CspActionHelpCenter
import app.ui.CspActionLink
import app.ui.CspActionMapper
import app.ui.CspActionOrderSelector
import app.ui.CspActionPopup
import app.ui.CspActionVideoSelector
import app.ui.CspQuestionStateProxy
import app.ui.ContextUtils
import app.ui.FragmentManagerFinder
import app.ui.HostActivity
import app.ui.MapUtils2
import app.ui.MessageParamsBuilder
import app.ui.MessageSender6
import app.ui.MessageSourceType
import app.ui.MessageUtils2
import app.ui.OrderSelectorParams
import app.ui.PopupDispatcher
import app.ui.PopupParams
import app.ui.PopupRequest
import app.ui.SafeAreaCalculator
import app.ui.SettingsManager2
import app.ui.SheetBuilder
import app.ui.StringResolver13
import app.ui.TextUtils5
import app.ui.UnknownStateException
import app.ui.VideoSelectorDialog
import app.ui.VideoSelectorParams
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.commercialize.model.OrientationInfo
import com.ss.android.ugc.aweme.tako.botpage.components.csp.TakoCSPButtonAssem
import com.ss.android.ugc.aweme.tako.botpage.components.csp.TakoCSPQueryAssem
import com.ss.android.ugc.aweme.tako.botpage.components.csp.selector.order.CSPOrderSelectorBottomSheet
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoCSPButton
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoCSPQuestionContent
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoUserGuideItem
import java.util.Collections
import kotlin.text.b0

/**
 * owner, item and position are untyped, and each handler casts them, so a field that does not
 * match branchIndex fails only when the view is tapped.
 */
class TakoCspClickListener(
    val owner: Any,
    val position: Int,
    val item: Any,
    val branchIndex: Int,
) : View.OnClickListener {

    /**
     * A branchIndex outside 0 to 5 leaves the tap unhandled.
     */
    override fun onClick(view: View) {
        when (branchIndex) {
            0 -> onClick0(view)
            1 -> onClick1(view)
            2 -> onClick2(view)
            3 -> onClick3(view)
            4 -> onClick4(view)
            5 -> onClick5(view)
        }
    }

    /**
     * Branches 0, 1 and 2 have identical bodies, so each of those indices gives the same result.
     */
    private fun onClick0(view: View) {
        (owner as AdOrientationAdapter).infoHelper.onOrientationClick(position, (item as OrientationInfo))
    }

    private fun onClick1(view: View) {
        (owner as AdOrientationAdapter).infoHelper.onOrientationClick(position, (item as OrientationInfo))
    }

    private fun onClick2(view: View) {
        (owner as AdOrientationAdapter).infoHelper.onOrientationClick(position, (item as OrientationInfo))
    }

    private fun onClick3(view: View) {
        val component = owner as TakoCSPButtonAssem
        val button = item as TakoCSPButton
        val i = position
        // A null chat UI ability counts as no overlay, so the button still acts.
        val isOverlayMaskViewShowing = component.getChatUIAbility()?.isOverlayMaskViewShowing() ?: false
        if (!isOverlayMaskViewShowing) {
            // Tracking needs messageInfo; without it no interaction event is sent, but the action
            // below still runs.
            component.messageInfo?.let { messageInfo ->
                val displayText = button.buttonTitle
                // The event uses the tapped button's position as its index and the button title as
                // the displayed text, tagged as a button interaction.
                val params = MessageParamsBuilder.build(
                    i,
                    messageInfo.messageId,
                    messageInfo.conversationId,
                    "button",
                    messageInfo.senderId,
                    null,
                    displayText,
                    messageInfo.extraParams
                )
                AnalyticsProvider2.getInstance().track("tikbot_message_interact_click", params)
            }
            // The mapped action must match one of the branches below; any other value makes the
            // click handler throw UnknownStateException.
            val actionType = CspActionMapper.map(button)
            when {
                actionType == CspActionPopup -> {
                    // Without a host context the popup is skipped with no other effect.
                    component.hostContext?.let { context ->
                        val params = PopupParams(
                            context,
                            button,
                            component.sourceId,
                            component.getMessageAbility(),
                            component.getCardAbility(),
                            component.getContextAbility()
                        )
                        // The request receives the params' loadPopup function reference, not
                        // content that has already been loaded.
                        val request = PopupRequest(context, params::loadPopup)
                        PopupDispatcher.show(params.context, request)
                    }
                }
                actionType == CspActionVideoSelector -> {
                    component.hostContext?.let { context ->
                        val contentView = component.contentView
                        val hostContext = component.hostContext
                        // A HostActivity is resolved to help find a fragment manager. It is used
                        // directly when the context already is one, and is otherwise unwrapped
                        // only if the setting allows it.
                        var hostActivity: HostActivity? = null
                        if (hostContext != null) {
                            if (hostContext is HostActivity) {
                                hostActivity = hostContext
                            } else {
                                // Unwrapping stays enabled when the setting cannot be read.
                                var unwrapEnabled = true
                                try {
                                    unwrapEnabled = SettingsManager2.settings().getBoolean(31744, "enable_tako_saf_context_unwrap", true, true)
                                } catch (e: Throwable) {
                                }
                                if (unwrapEnabled) {
                                    hostActivity = ContextUtils.toHostActivity(hostContext)
                                }
                            }
                        }
                        // When no fragment manager is found, no selector is shown and the tap has
                        // no visible effect.
                        val fm = FragmentManagerFinder.find(contentView, hostActivity)
                        if (fm != null) {
                            val params = VideoSelectorParams(context, button, component.sourceId, component.getMessageAbility(), component.getCardAbility(), component.getContextAbility())
                            VideoSelectorDialog.show(
                                fm,
                                context,
                                params.selectorState,
                                params::handleSelection,
                                null,
                                null,
                                2131835232,
                                48
                            )
                        }
                    }
                }
                actionType == CspActionOrderSelector -> {
                    component.hostContext?.let { context ->
                        val contentView = component.contentView
                        val hostContext = component.hostContext
                        // The host activity is resolved here in the same way as in the video
                        // selector branch.
                        var hostActivity: HostActivity? = null
                        if (hostContext != null) {
                            if (hostContext is HostActivity) {
                                hostActivity = hostContext
                            } else {
                                // Unwrapping stays enabled when the setting cannot be read.
                                var unwrapEnabled = true
                                try {
                                    unwrapEnabled = SettingsManager2.settings().getBoolean(31744, "enable_tako_saf_context_unwrap", true, true)
                                } catch (e: Throwable) {
                                }
                                if (unwrapEnabled) {
                                    hostActivity = ContextUtils.toHostActivity(hostContext)
                                }
                            }
                        }
                        val fm = FragmentManagerFinder.find(contentView, hostActivity)
                        if (fm != null) {
                            val params = OrderSelectorParams(context, button, component.sourceId, component.getMessageAbility(), component.getCardAbility(), component.getContextAbility())
                            val selectCallback = params::handleOrderSelection
                            // Two guards prevent duplicate sheets: the shared static isShowing
                            // flag and a fragment already attached under the sheet's tag. If
                            // either is set, the tap does nothing.
                            if (!CSPOrderSelectorBottomSheet.isShowing) {
                                val existing = fm.findFragmentByTag("CSPOrderSelectorSheet")
                                if (existing == null) {
                                    // The flag is set before the sheet is built so that a quick
                                    // second tap is rejected. The catch clears it if building or
                                    // showing throws; otherwise one failed attempt would block
                                    // every later sheet.
                                    CSPOrderSelectorBottomSheet.isShowing = true
                                    try {
                                        val sheet = CSPOrderSelectorBottomSheet().apply {
                                            cspButton = button
                                            onOrderSelected = selectCallback
                                        }
                                        val builder = SheetBuilder(false)
                                        builder.tuxSheet.apply {
                                            LLJLILLLLZIIL = sheet
                                            LLJLL = true
                                            LLJJ = true
                                            LLLIIIL = true
                                            LLLIIIIL = true
                                        }
                                        builder.setStyle(1)
                                        // The sheet's top inset is taken from the safe-area top
                                        // for this context.
                                        val topPadding = SafeAreaCalculator.safeAreaTop(context)
                                        builder.tuxSheet.apply {
                                            LLLFF = topPadding
                                            LLLIIII = true
                                            LLLII = false
                                        }
                                        // This tag must match the one checked above for the
                                        // duplicate guard to work.
                                        builder.tuxSheet.show(fm, "CSPOrderSelectorSheet")
                                    } catch (e: Exception) {
                                        CSPOrderSelectorBottomSheet.isShowing = false
                                    }
                                }
                            }
                        }
                    }
                }
                // Unlike the other branches, this one is an instance check, because a link action
                // carries its own url.
                actionType is CspActionLink -> {
                    val url = (actionType as CspActionLink).url
                    // The else branch opens the url through the component's openSchema and is
                    // reached when the url equals the fixed help-center schema or when the b0 call
                    // returns true; every other url is routed through SmartRouter with the host
                    // context.
                    if (!b0.LJJIJIIJI(url, "TT_CSP_Main_help_center", false) && url != "aweme://roma_redirect/?spark_page=TT_CSP_Main_help_center_main&exp=4&entrance=rap_main&enter_from=custom_tako") {
                        SmartRouter.buildRoute(component.hostContext, (actionType as CspActionLink).url).open()
                    } else {
                        component.openSchema((actionType as CspActionLink).url)
                    }
                }
                actionType == CspActionHelpCenter -> {
                    // This opens the same fixed help-center schema that the link branch compares
                    // against.
                    component.openSchema("aweme://roma_redirect/?spark_page=TT_CSP_Main_help_center_main&exp=4&entrance=rap_main&enter_from=custom_tako")
                }
                else -> throw UnknownStateException()
            }
        }
    }

    private fun onClick4(view: View) {
        val component = owner as TakoCSPQueryAssem
        val content = item as TakoCSPQuestionContent
        val i = position
        // While the overlay mask is showing, the handler returns before any tracking or sending; a
        // missing chat UI ability counts as no overlay.
        if (component.getChatUIAbility()?.isOverlayMaskViewShowing() ?: false) return
        component.messageInfo?.let { messageInfo ->
            val text = content.question
            // The event is tagged as a list interaction and uses the tapped question's position
            // and text.
            val params = MessageParamsBuilder.build(
                i,
                messageInfo.messageId,
                messageInfo.conversationId,
                "list",
                messageInfo.senderId,
                null,
                text,
                messageInfo.extraParams
            )
            AnalyticsProvider2.getInstance().track("tikbot_message_interact_click", params)
        }
        val questionCard = component.getCardAbility()?.getMessage()
        // questionInfo is copied into a new map, which stays empty when questionInfo is null, so
        // the send below always gets a non-null extra-info map.
        val extraInfo = mutableMapOf<String, String>().apply {
            content.questionInfo?.let { putAll(it) }
        }
        // msgText stays null when the card ability or its message is missing.
        val msgText = questionCard?.let { MessageUtils2.formatText(it, component.sourceId, null, null, content, 6) }
        component.getMessageAbility()?.let { msgAbility ->
            val questionText = content.question
            val source = MessageSourceType.NORMAL_SUG
            val contextParams = component.getContextAbility()?.getCommonParams()
            // The question text is sent as a message marked with interaction_type list_click,
            // together with the common context params and the extra info.
            MessageSender6.send(
                msgAbility,
                questionText,
                true,
                source,
                contextParams,
                MapUtils2.buildMap(Pair("interaction_type", "list_click")),
                extraInfo,
                null, null, 0, null, 0, 0, null, null, null, null, null,
                msgText,
                262080
            )
        }
        // A second message, built from the card, is sent only when a card message exists, and
        // always after the question has been sent.
        questionCard?.let {
            component.getMessageAbility()?.let { msgAbility ->
                MessageSender6.sendSimple(
                    msgAbility,
                    MessageUtils2.formatList(it, Collections.singletonList(6)),
                    null, false, null, 14
                )
            }
        }
        // A collapsed state is wrapped in CspQuestionStateProxy and an expanded one is reused. The
        // chosen state is stored before renderQuestions draws it, and with no current state
        // nothing is re-rendered.
        component.questionState?.let { state ->
            val newState = if (!state.isExpanded()) CspQuestionStateProxy(state) else state
            component.questionState = newState
            component.renderQuestions(newState, false)
        }
    }

    private fun onClick5(view: View) {
        // The callback runs only when checkClick returns non-null for the tapped view.
        if (StringResolver13.checkClick(view) != null) {
            // In this branch owner must be a two-argument function; it receives the wrapped text
            // and the position.
            val invokeFn = owner as Function2<Any?, Any?, Any?>
            val text = (item as TakoUserGuideItem).text
            // A null guide text is replaced by an empty string before wrapping.
            invokeFn.invoke(TextUtils5.wrapText(if (text == null) "" else text), position)
        }
    }
}
