/*
 * Renders the language-style hint card and logs when it is shown. The answer's mix-feed text goes
 * into a TuxTextView with a theme colour over the whole text. Text inside <action> tags gets a
 * TextStyleSpan and becomes a link to the settings route, text inside <b> tags gets only the style
 * span, and both kinds of tag are stripped from what is shown. A card action event is then
 * reported once per card uuid per conversation, using the shared DisclaimerHolder map to remember
 * what was reported. Only onBind does work; the other lifecycle hooks are empty.
 */
package com.ss.android.ugc.aweme.tako.botpage.cards.answer.languagestyle

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import app.ui.AbilityLocator
import app.ui.ActionClickableSpan
import app.ui.AnswerState
import app.ui.AssemBindable
import app.ui.ChildCountUtils
import app.ui.DisclaimerHolder
import app.ui.EventReporter
import app.ui.FeatureFlags
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.ListUtils
import app.ui.MapUtils
import app.ui.StringUtils
import app.ui.TextStyleSpan
import app.ui.UISlotItem
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.router.SmartRouter
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoMixFeed
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
import online.lihon.tiktok.R

class TakoLanguageStyleHintAssem : ReusedUISlotAssem<TakoLanguageStyleHintAssem>(), AssemBindable {

    // A negative mode resolves abilities lazily instead of caching them on first lookup.
    val abilityLookupMode: Int = FeatureFlags.abilityLookupMode

    val messageAbilityLazy: LazyValue<IMessageAbility>? = if (abilityLookupMode < 0) {
        LazyFactory.create { AbilityLocator.findAbility(AbilityLocator.ownerOf(this), IMessageAbility::class.java, null) }
    } else null

    val contextAbilityLazy: LazyValue<ITakoContextAbility>? = if (abilityLookupMode < 0) {
        LazyFactory.create { AbilityLocator.findAbility(AbilityLocator.ownerOf(this), ITakoContextAbility::class.java, null) }
    } else null

    var messageAbility: IMessageAbility? = null
    var contextAbility: ITakoContextAbility? = null

    /**
     * In lazy mode this reads the lazy value. Otherwise the first non-null lookup is cached in
     * contextAbility, and a null result is not cached, so the lookup runs again on the next read.
     */
    val currentContextAbility: ITakoContextAbility?
        get() = if (abilityLookupMode < 0) contextAbilityLazy?.value
        else contextAbility ?: AbilityLocator.findAbility(AbilityLocator.ownerOf(this), ITakoContextAbility::class.java, null).also {
            contextAbility = it
        }

    override fun onRecycled() {}

    override fun onPayloadUpdate(item: Any) {}

    override fun shouldBind(item: Any): Boolean = true

    /**
     * Payloads are ignored, so every partial update becomes a full rebind.
     */
    override fun onBindWithPayloads(item: UISlotItem, payloads: List<*>) {
        onBind(item)
    }

    override fun getLayoutId() = R.layout.fu_

    /**
     * The item must be an AnswerState, or the cast throws. Nothing is rendered or reported when
     * the feed text is null or empty.
     */
    override fun onBind(item: Any) {
        val state = item as AnswerState
        val msg: TakoMixFeed? = state.mixFeed
        val content = msg?.text
        if (StringUtils.isNonEmpty(content)) {
            val hintView = view.findViewById<TuxTextView>(R.id.ygd)
            if (hintView != null) {
                // Builds a settings route with enter_settings_list_from=chat_page, using the hint
                // view's context, and opens it; every action link shares this handler.
                val openSettings: (View?) -> Unit = {
                    SmartRouter.buildRoute(hintView.context, "aweme://aweme/setting")
                        .withParam("enter_settings_list_from", "chat_page")
                        .open()
                }
                val sb = SpannableStringBuilder(content).apply {
                    try {
                        // The colour span covers the full tagged text. SpannableStringBuilder
                        // shrinks it as tags are deleted below, so it still covers all remaining
                        // text, and a failure here leaves the text uncoloured instead of aborting
                        // the bind.
                        setSpan(ForegroundColorSpan(ChildCountUtils.colorFromAttr(R.attr.a2d)), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.toInt())
                    } catch (ignored: Throwable) {}

                    // The scan collects non-nested pairs from left to right. Each close tag is
                    // searched for only after its open tag, and an open tag with no close tag ends
                    // the scan, leaving that tag and the rest of the text unchanged.
                    val openActionPairs = arrayListOf<kotlin.Pair<Int, Int>>()
                    var start = 0
                    while (true) {
                        val openTag = indexOf("<action>", start)
                        if (openTag == -1) break
                        val closeTag = indexOf("</action>", openTag + "<action>".length)
                        if (closeTag == -1) break
                        openActionPairs.add(kotlin.Pair(openTag, closeTag))
                        start = closeTag + "</action>".length
                    }
                    // Tags are removed from the last one backwards so earlier indices stay valid.
                    for ((open, close) in ListUtils.reversedCopy(openActionPairs)) {
                        val contentStart = open + "<action>".length
                        // An empty pair such as <action></action> gets no spans but its tags are
                        // still removed.
                        if (contentStart < close) {
                            try {
                                setSpan(
                                    TextStyleSpan(52, false),
                                    contentStart,
                                    close,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.toInt()
                                )
                            } catch (ignored: Throwable) {
                            }
                            // The clickable span only receives taps because LinkMovementMethod is
                            // set on the view further down.
                            try {
                                setSpan(
                                    ActionClickableSpan(
                                        openSettings
                                    ),
                                    contentStart,
                                    close,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.toInt()
                                )
                            } catch (ignored: Throwable) {
                            }
                        }
                        // The close tag is deleted before the open tag because deleting the open
                        // tag first would shift close. For "Go <action>here</action> now", open=3
                        // and close=15, so the span covers 11..15, then deleting 15..24 and 3..11
                        // leaves "Go here now" with the span on 3..7.
                        delete(close, close + "</action>".length)
                        delete(open, contentStart)
                    }

                    // This pass scans the text after the action tags are gone, so its indices
                    // match the stripped text, and <b> nested inside an action segment is still
                    // found.
                    val boldActionPairs = arrayListOf<kotlin.Pair<Int, Int>>()
                    var start2 = 0
                    while (true) {
                        val openTag = indexOf("<b>", start2)
                        if (openTag == -1) break
                        val closeTag = indexOf("</b>", openTag + "<b>".length)
                        if (closeTag == -1) break
                        boldActionPairs.add(kotlin.Pair(openTag, closeTag))
                        start2 = closeTag + "</b>".length
                    }
                    // Like the action pass, this works from the last pair backwards. It adds only
                    // the style span with no click handler.
                    for ((open, close) in ListUtils.reversedCopy(boldActionPairs)) {
                        val contentStart = open + "<b>".length
                        if (contentStart < close) {
                            try {
                                setSpan(
                                    TextStyleSpan(52, false),
                                    contentStart,
                                    close,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.toInt()
                                )
                            } catch (ignored: Throwable) {
                            }
                        }
                        delete(close, close + "</b>".length)
                        delete(open, contentStart)
                    }
                }
                hintView.movementMethod = LinkMovementMethod.getInstance()
                hintView.text = sb
            }

            // Reporting happens whenever the text is non-empty, even when the hint view was not
            // found.
            val cardUuid = state.messageUuid
            val key = currentContextAbility?.getLoadFlow()?.currentValue()?.conversationId.orEmpty()
            // The holder is reached statically rather than through this instance, so the record of
            // reported uuids outlives each bind and each recycled assem.
            val shownUuids = DisclaimerHolder.shownUuids
            val uuids = MapUtils.getOrNull(key, shownUuids) as List<*>?
            // The event is reported only the first time a card is shown in a conversation.
            if (uuids == null || !uuids.contains(cardUuid)) {
                @Suppress("UNCHECKED_CAST")
                val disclosureUuids =
                    MapUtils.getOrNull(key, shownUuids) as MutableList<String>? ?: ArrayList()
                disclosureUuids.add(cardUuid)
                shownUuids[key] = disclosureUuids

                // Each field is read again from the load flow's current value. Bot and session ids
                // fall back to empty strings when no context or value is available.
                EventReporter.logCardAction(
                    EventReporter.INSTANCE,
                    currentContextAbility?.getLoadFlow()?.currentValue()?.enterFrom,
                    currentContextAbility?.getLoadFlow()?.currentValue()?.enterMethod,
                    currentContextAbility?.getLoadFlow()?.currentValue()?.conversationId,
                    "language_style",
                    "change",
                    currentContextAbility?.getLoadFlow()?.currentValue()?.botId.orEmpty(),
                    currentContextAbility?.getLoadFlow()?.currentValue()?.sessionId.orEmpty()
                )
            }
        }
    }

    override fun onViewCreated(view: View) {}

    override fun unBind() {}
}
