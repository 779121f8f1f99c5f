/*
 * Renders a create button inside a reused UI slot. Clicking it dispatches
 * SendTotalCardNextUserQuestion with the current card message to the MessageViewModel. Each bind
 * logs a tikbot_create_button_show event tagged with the message uuid and the session and chat
 * ids. The card and context abilities come from AbilityLocator for this assem, either through
 * lazies or through a nullable cached field, depending on abilityMode. The click handler and
 * onBind both read the abilities through the getters and never touch the fields directly.
 */
package com.ss.android.ugc.aweme.tako.botpage.components.csi

import android.view.View
import app.ui.AbilityLocator
import app.ui.ActionButton2
import app.ui.AssemBindable
import app.ui.AssemConfig
import app.ui.AssemEventConfig
import app.ui.AssemViewModelFactory
import app.ui.ConfigProvider
import app.ui.EventReporter39
import app.ui.FeatureFlags52
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.ViewHolder2
import app.ui.ViewUtils
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.ss.android.ugc.aweme.tako.botpage.cards.ability.TakoCardAbility
import com.ss.android.ugc.aweme.tako.botpage.vm.MessageViewModel
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
import online.lihon.tiktok.R
import org.json.JSONObject

class CSICreateButtonAssem : ReusedUISlotAssem<CSICreateButtonAssem>(), AssemBindable {
    @JvmField
    var contextAbility: ITakoContextAbility? = null

    @JvmField
    var cardAbility: TakoCardAbility? = null

    // A negative mode resolves abilities through lazies; otherwise they are looked up once and cached.
    @JvmField
    val abilityMode: Int = FeatureFlags52.abilityMode

    /**
     * The run block builds the delegate through AssemViewModelFactory, using the owner it derives
     * for this assem and a lambda that returns the view model's class name.
     */
    val messageViewModel: MessageViewModel by run {
        val viewModelClass = MessageViewModel::class
        AssemViewModelFactory.create(
            this,
            AssemViewModelFactory.ownerOf(this, viewModelClass),
            AssemConfig.DEFAULT,
            ConfigProvider.DEFAULT,
            { viewModelClass.java.name },
            AssemEventConfig.DEFAULT,
            null,
            true,
        )
    }

    /**
     * Built only when abilityMode is negative; abilityMode is a val fixed at construction, so the
     * getters' !! on these lazies never meets null.
     */
    @JvmField
    val cardAbilityLazy: LazyValue<TakoCardAbility?>? =
        if (abilityMode < 0) {
            LazyFactory.create {
                AbilityLocator.find(AbilityLocator.contextOf(this), TakoCardAbility::class.java, null)
            }
        } else {
            null
        }

    @JvmField
    val contextAbilityLazy: LazyValue<ITakoContextAbility?>? =
        if (abilityMode < 0) {
            LazyFactory.create {
                AbilityLocator.find(AbilityLocator.contextOf(this), ITakoContextAbility::class.java, null)
            }
        } else {
            null
        }

    fun getCardAbility(): TakoCardAbility? {
        if (abilityMode < 0) {
            return cardAbilityLazy!!.value
        }
        // Only a non-null result is cached, so while the locator finds nothing, every call repeats
        // the lookup.
        var ability = cardAbility
        if (ability == null) {
            ability = AbilityLocator.find(AbilityLocator.contextOf(this), TakoCardAbility::class.java, null)
            cardAbility = ability
        }
        return ability
    }

    private fun getContextAbility(): ITakoContextAbility? {
        if (abilityMode < 0) {
            return contextAbilityLazy!!.value
        }
        var ability = contextAbility
        if (ability == null) {
            ability = AbilityLocator.find(AbilityLocator.contextOf(this), ITakoContextAbility::class.java, null)
            contextAbility = ability
        }
        return ability
    }

    override fun onReset() {
    }

    override fun onPreBind(item: Any?) {
    }

    override fun shouldBind(item: Any?): Boolean {
        return true
    }

    /**
     * Payloads are ignored and the whole bind runs again.
     */
    override fun onBindPayloads(item: ViewHolder2, payloads: List<Any?>) {
        onBind(item)
    }

    override fun getLayoutId(): Int {
        return R.layout.frc
    }

    override fun onViewCreated(view: View) {
        val button = view.findViewById<ActionButton2>(R.id.dcw)
        ViewUtils.setOnSingleClickListener(button, View.OnClickListener {
            // Without a card ability or a message, the click does nothing.
            val message = getCardAbility()?.getMessage() ?: return@OnClickListener
            messageViewModel.dispatch(SendTotalCardNextUserQuestion(message))
        })
        button.setBackgroundRadius(8)
    }

    override fun onBind(item: Any?) {
        // Every value falls back when a lookup fails. A message uuid "m1" gives showKey
        // "m1_create_button", no message gives "_create_button", and a missing process_id files
        // the check under the empty trace id.
        val botIds = getContextAbility()?.getCommonParams()
        val messageId = getCardAbility()?.getMessage()?.uuid ?: ""
        val showKey = "${messageId}_create_button"
        val traceId = botIds?.get("process_id") ?: ""
        // Skip the show event when it was already reported for this process and message.
        val shownSet = EventReporter39.shownKeys[traceId]
        if (shownSet != null && shownSet.contains(showKey)) {
            return
        }
        // When botIds is null, the session and chat values are null, and org.json's put removes
        // the key instead of storing null.
        EventReporter39.logger.logEvent(
            "tikbot_create_button_show",
            JSONObject().apply {
                put("message_id", messageId)
                put("tako_session_id", botIds?.get("tako_session_id"))
                put("tako_chat_id", botIds?.get("tako_chat_id"))
                EventReporter39.putCommonParams(this, botIds)
            }
        )
    }

    override fun unBind() {
    }
}
