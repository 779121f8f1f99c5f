/*
 * Defines the contract a bot-page card exposes as an Ability: access to its message, index,
 * session and state; its header, subtitle, content, footer and action views; event and link
 * reporting; and calls that refresh, retry, dismiss or release it. Only signatures are declared
 * here, so all behaviour lives in the implementers.
 */
package com.ss.android.ugc.aweme.tako.botpage.cards.ability

import android.view.View
import android.view.ViewGroup
import shared.Ability
import app.ui.BindParams
import shared.CardConfig
import shared.CardEventListener
import shared.CardState
import shared.EventEnvelope
import app.ui.SelectMenuParams
import app.ui.TakoServerMessage
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.aweme.tako.common.ui.markdown.style.LinkUnderLineSpan

interface TakoCardAbility : Ability {

    /**
     * Nullable, so callers must handle a card that has no message.
     */
    fun getMessage(): Message?

    fun getCardIndex(): Int

    fun refreshCard()

    fun getMessageHolder(): TakoServerMessage

    fun setHeaderText(title: CharSequence, tag: CharSequence)

    fun setSubtitle(text: CharSequence)


    fun dismissCard()
    /**
     * Returns Any? rather than a typed value, so callers must check or cast the result.
     */
    suspend fun awaitResult(block: suspend () -> Unit): Any?

    fun appendCardAction(holder: View, actions: String, pos: Int, enabled: Boolean)

    fun getActionContainer(): ViewGroup
    fun getFooterView(): View

    fun getContentView(): View

    fun addCardAction(text: CharSequence, extra: CharSequence)

    fun attachClickListener(host: View, params: BindParams)
    fun getDataSource(): SelectMenuParams

    fun getContainer(): View

    fun reportCardEvent(event: EventEnvelope, text: CharSequence, ext: Map<String, Any?>)

    fun addActionReportParam(key: String, value: String)

    fun addCommonParam(key: String, value: String)
    /**
     * The nodes are untyped and onEvent receives Any?, so implementers decide the node and event
     * types.
     */
    fun bindCardContent(card: View, nodes: List<*>, config: CardConfig, onEvent: (Any?) -> Unit, onComplete: () -> Unit)
    fun onLinkClick(span: LinkUnderLineSpan, text: CharSequence, params: Map<*, *>)

    fun getCardHeight(): Int


    fun releaseResources()
    /**
     * Nullable, since a card may have no state to report.
     */
    fun getCardState(): CardState?
    fun getSessionId(): String
    fun updateStatus(text: CharSequence, extra: CharSequence)
    fun retryGeneration()

    fun handleMessage(message: Message, text: String, enabled: Boolean)

    fun showMenu(anchor: View, title: String, type: String, items: List<*>, enabled: Boolean)

    fun updateText(text: String, position: Int, enabled: Boolean)

    fun addEventListener(listener: CardEventListener)

    fun reportAction(position: Int, action: String, extra: String, enabled: Boolean)
}
