/*
 * Shortcut bar under a bot message bubble. `onBind` shows or hides the bar. It then reports an
 * exposure event the first time each message id is bound for a bot, tracked in the shared
 * `EventReporter.shownMessageIds` map. The reply and copy buttons each report a click. Reply also
 * re-sends a copy of the card's message with the shortcut flag turned off, through the message
 * ability. The three abilities come from `AbilityLocator`, either through lazy delegates or
 * through fields filled on first successful lookup, depending on `abilityMode`.
 */
package com.ss.android.ugc.aweme.tako.botpage.components.shortcut

import android.view.View
import app.ui.AbilityLocator
import app.ui.AssemBindable
import app.ui.EventReporter
import app.ui.FeatureFlags
import app.ui.ShortcutItem
import app.ui.ViewHolder
import app.ui.ViewUtils
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.ss.android.ugc.aweme.tako.botpage.cards.ability.TakoCardAbility
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoClientExt
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoMixFeed
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
import online.lihon.tiktok.R

class TakoShortcutInteractionAssem :
    ReusedUISlotAssem<TakoShortcutInteractionAssem>(), AssemBindable {

    /**
     * These fields are used only when `abilityMode` is not negative. A null lookup is not kept, so
     * the next call searches again.
     */
    private var messageAbility: IMessageAbility? = null
    private var contextAbility: ITakoContextAbility? = null
    private var cardAbility: TakoCardAbility? = null

    // A negative mode resolves abilities through lazy delegates, otherwise they are looked up and cached on demand.
    private val abilityMode: Int = FeatureFlags.abilityLookupMode

    /**
     * Created only in negative mode, which is what makes the `!!` in the getters hold.
     */
    private val messageAbilityLazy: Lazy<IMessageAbility?>? =
        if (abilityMode < 0) lazy { AbilityLocator.find(AbilityLocator.scopeOf(this), IMessageAbility::class.java, null) } else null

    private val cardAbilityLazy: Lazy<TakoCardAbility?>? =
        if (abilityMode < 0) lazy { AbilityLocator.find(AbilityLocator.scopeOf(this), TakoCardAbility::class.java, null) } else null

    private val contextAbilityLazy: Lazy<ITakoContextAbility?>? =
        if (abilityMode < 0) lazy { AbilityLocator.find(AbilityLocator.scopeOf(this), ITakoContextAbility::class.java, null) } else null

    /**
     * With `abilityMode` 0, the first call looks up and stores the ability, and later calls return
     * the stored one. With -1, the lazy delegate resolves once, including to null.
     */
    private fun getMessageAbility(): IMessageAbility? {
        if (abilityMode < 0) {
            return messageAbilityLazy!!.value
        }
        return messageAbility ?: AbilityLocator.find(
            AbilityLocator.scopeOf(this),
            IMessageAbility::class.java,
            null
        ).also { messageAbility = it }
    }

    /**
     * Same resolution scheme as `getMessageAbility`.
     */
    fun getCardAbility(): TakoCardAbility? {
        if (abilityMode < 0) {
            return cardAbilityLazy!!.value
        }
        return cardAbility ?: AbilityLocator.find(
            AbilityLocator.scopeOf(this),
            TakoCardAbility::class.java,
            null
        ).also { cardAbility = it }
    }

    /**
     * Same resolution scheme as `getMessageAbility`.
     */
    fun getContextAbility(): ITakoContextAbility? {
        if (abilityMode < 0) {
            return contextAbilityLazy!!.value
        }
        return contextAbility ?: AbilityLocator.find(
            AbilityLocator.scopeOf(this),
            ITakoContextAbility::class.java,
            null
        ).also { contextAbility = it }
    }

    override fun dr(): Int = R.layout.fsq

    override fun Yc(ability: Any?) {
    }

    override fun bb(ability: Any?): Boolean = true
    /**
     * The holder itself is passed to `onBind`, which casts it to `ShortcutItem`.
     */
    override fun dh(holder: ViewHolder, item: List<Any>) {
        onBind(holder)
    }

    override fun Qh() {
    }

    override fun onBind(item: Any?) {
        val shortcutItem =
            item as ShortcutItem
        // Visibility is applied before any early return, so it updates even when the exposure
        // report is skipped.
        visibilityView?.let {
            ViewUtils.setVisibility(
                if (shortcutItem.shouldShowInteraction()) View.VISIBLE else View.GONE,
                it
            )
        }
        // Without a card message or its uuid there is nothing to deduplicate on, so no exposure is
        // reported.
        val id =
            (getCardAbility()?.message ?: return).uuid ?: return
        val contextAbilityRefs =
            getContextAbility()?.loadFlow?.latest()
                ?: return
        val botId =
            contextAbilityRefs.botId ?: return
        // Each message's exposure is reported only once per bot.
        val shownIds = EventReporter.shownMessageIds
        // Example: the first bind of message "m" for bot "b" records it and reports. A rebind of
        // the same pair returns here, so the same id under another bot still reports.
        if (shownIds[botId]?.contains(id) == true) {
            return
        }
        // Adds to the bot's existing set, or starts a new one for its first message.
        val ids = shownIds[botId]
        if (ids != null) {
            ids.add(id)
        } else {
            shownIds[botId] = mutableSetOf(id)
        }
        val contextAbilityConsume =
            getContextAbility()?.loadFlow?.latest()
                ?: return
        // A missing chat id is sent as an empty string, and the feed type is fixed to
        // "message_bubble".
        EventReporter.reportShortcutShow(
            contextAbilityConsume.botId,
            contextAbilityConsume.chatId ?: "",
            contextAbilityConsume.modelVersion,
            contextAbilityConsume.xtag,
            contextAbilityConsume.ccl,
            "message_bubble"
        )
    }

    override fun unBind() {
    }

    /**
     * These views are set in `onViewCreated`, and each is null if the layout lacks its id.
     */
    private var visibilityView: View? = null
    private var replyView: View? = null
    private var copyView: View? = null
    override fun onViewCreated(view: View) {
        visibilityView =
            view.findViewById<View?>(R.id.wcn)
        // The click is reported before the message is sent.
        replyView =
            view.findViewById<View?>(R.id.wcm)?.also {
                ViewUtils.bindClickListener(
                    {
                        reportMessageClick("write_message")
                        sendMessage()
                    },
                    it
                )
            }
        // This listener itself only reports a "copy" click.
        copyView =
            view.findViewById<View?>(R.id.wcl)?.also {
                ViewUtils.bindClickListener(
                    {
                        reportMessageClick("copy")
                    },
                    it
                )
            }
    }

    /**
     * Builds a copy of the card's message with its shortcut turned off and hands it to the message
     * ability. Nothing happens if either ability or the message is missing.
     */
    fun sendMessage() {
        val message1 =
            getCardAbility()?.message ?: return
        // The feed change below is assigned to this copy, not to `message1`.
        val message = message1.copy()
        val takoMixFeed = message1.mixFeed
        var newFeed: TakoMixFeed? = null
        // When the message has no `mixFeed`, the copy's `mixFeed` is set to null. Otherwise the
        // existing `clientExt` gets `showShortcut = false`, or a new `TakoClientExt` is built from
        // fixed values when there is none.
        if (takoMixFeed != null) {
            val clientExt = message1.mixFeed?.clientExt
            val ext = if (clientExt != null) {
                clientExt.copy(showShortcut = false)
            } else {
                TakoClientExt("", "", true, null, false)
            }
            newFeed = takoMixFeed.copy(clientExt = ext)
        }
        message.mixFeed = newFeed
        (getMessageAbility() ?: return).setMessageState(
            message = message,
            force = false,
            notUpdate = false
        )
    }

    /**
     * Sends a click event with the given action type for the bot and chat in the latest context
     * data. It returns without reporting if no context is loaded.
     */
    fun reportMessageClick(actionType: String) {
        val takoContextData =
            getContextAbility()?.loadFlow?.latest()
                ?: return
        EventReporter.reportShortcutClick(
            botId = takoContextData.botId,
            chatId = takoContextData.chatId ?: "",
            modelVersion = takoContextData.modelVersion,
            xtag = takoContextData.xtag,
            ccl = takoContextData.ccl,
            feedType = "message_bubble",
            actionType = actionType
        )
    }
}
