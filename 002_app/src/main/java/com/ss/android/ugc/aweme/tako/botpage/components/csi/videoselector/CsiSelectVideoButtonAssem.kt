/*
 * Shows a select-video button in a reused UI slot. A click hides the slot's root view and asks the
 * message ability to create an EnterShouldGoGetPostList message. That message carries the card
 * message's serverMessageId, with SourceBotResponse as its source. Each bind logs
 * tikbot_select_video_button_show unless the key for this message is already recorded under the
 * process id in EventReporter39.shownKeys, then records the key after logging, so the event fires
 * once per process and message. The message, context and card abilities share one lookup scheme
 * chosen by abilityMode: lazies when negative, otherwise fields filled on the first successful
 * lookup.
 */
package com.ss.android.ugc.aweme.tako.botpage.components.csi.videoselector

import android.view.View
import app.ui.AbilityLocator
import app.ui.ActionButton2
import app.ui.AssemBindable
import app.ui.EventReporter39
import app.ui.FeatureFlags52
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.SetUtils
import app.ui.ViewHolder2
import app.ui.ViewUtils
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.ss.android.ugc.aweme.tako.botpage.cards.ability.TakoCardAbility
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
import online.lihon.tiktok.R
import org.json.JSONObject

class CsiSelectVideoButtonAssem : ReusedUISlotAssem<CsiSelectVideoButtonAssem>(), AssemBindable {

        @JvmField
        var messageAbility: IMessageAbility? = null

        @JvmField
        var contextAbility: ITakoContextAbility? = null

        @JvmField
        var cardAbility: TakoCardAbility? = null

        // A negative mode resolves abilities through lazies; otherwise they are looked up once and cached.
        @JvmField
        val abilityMode: Int = FeatureFlags52.abilityMode

        /**
         * These lazies exist only when abilityMode is negative, matching the branch in each
         * getter, so the !! there always finds a value.
         */
        @JvmField
        val messageAbilityLazy: LazyValue<IMessageAbility?>? =
            if (abilityMode < 0) {
                LazyFactory.create {
                    AbilityLocator.find(AbilityLocator.contextOf(this), IMessageAbility::class.java, null)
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

        @JvmField
        val cardAbilityLazy: LazyValue<TakoCardAbility?>? =
            if (abilityMode < 0) {
                LazyFactory.create {
                    AbilityLocator.find(AbilityLocator.contextOf(this), TakoCardAbility::class.java, null)
                }
            } else {
                null
            }

        fun getCardAbility(): TakoCardAbility? {
            if (abilityMode < 0) {
                return cardAbilityLazy!!.value
            }
            // A null lookup result is not cached, so the getter searches again on the next call.
            var ability = cardAbility
            if (ability == null) {
                ability = AbilityLocator.find(AbilityLocator.contextOf(this), TakoCardAbility::class.java, null)
                cardAbility = ability
            }
            return ability
        }

        fun getContextAbility(): ITakoContextAbility? {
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

        private fun getMessageAbility(): IMessageAbility? {
            if (abilityMode < 0) {
                return messageAbilityLazy!!.value
            }
            var ability = messageAbility
            if (ability == null) {
                ability = AbilityLocator.find(AbilityLocator.contextOf(this), IMessageAbility::class.java, null)
                messageAbility = ability
            }
            return ability
        }

        override fun onReset() {}

        override fun onPreBind(item: Any?) {}

        override fun shouldBind(item: Any?): Boolean {
            return true
        }

        /**
         * Any payload update reruns the full bind; the shown-key check stops a repeated show event
         * for the same process and message.
         */
        override fun onBindPayloads(item: ViewHolder2, payloads: List<Any?>) {
            onBind(item)
        }

        override fun getLayoutId(): Int {
            return R.layout.frd
        }

        override fun onViewCreated(view: View) {
            val button = view.findViewById<ActionButton2>(R.id.dcw)
            ViewUtils.setOnSingleClickListener(button, View.OnClickListener {
                // The slot's root view is hidden, not just the button. onBind and onReset never
                // restore visibility, so the view stays gone after the click.
                view.visibility = View.GONE
                // With no message ability, nothing is created even though the view is already
                // hidden. A missing card ability or message passes a null serverMessageId.
                getMessageAbility()?.createMessage(
                    EnterShouldGoGetPostList(
                        getCardAbility()?.getMessage()?.serverMessageId
                    ),
                    SourceBotResponse,
                )
            })
            button.setBackgroundRadius(8)
        }

        override fun onBind(item: Any?) {
            val botIds = getContextAbility()?.getCommonParams()
            // A missing uuid gives showKey "_select_video_button" and a missing process_id gives
            // trace id "", so such binds share those keys.
            val messageId = getCardAbility()?.getMessage()?.uuid ?: ""
            val showKey = "${messageId}_select_video_button"
            val traceId = botIds?.get("process_id") ?: ""
            // The show event is reported once per process and message.
            val shownKeys = EventReporter39.shownKeys
            val shownSet = shownKeys[traceId]
            if (shownSet != null && shownSet.contains(showKey)) {
                return
            }
            EventReporter39.logger.logEvent(
                "tikbot_select_video_button_show",
                JSONObject().apply {
                    put("message_id", messageId)
                    // Null session or chat ids leave their keys out, since org.json's put removes
                    // a key given null.
                    put("tako_session_id", botIds?.get("tako_session_id"))
                    put("tako_chat_id", botIds?.get("tako_chat_id"))
                    EventReporter39.putCommonParams(this, botIds)
                }
            )
            // After logging, the key joins the set for this trace id, or a new set is created.
            // Binding message m1 under process p1 first stores {"m1_select_video_button"} under
            // "p1". A rebind of m1 then returns early, and m2 under p1 is logged and added to the
            // same set.
            val currentSet = shownKeys[traceId]
            if (currentSet != null) {
                currentSet.add(showKey)
                return
            }
            shownKeys[traceId] = SetUtils.mutableSetOf(showKey)
        }

        override fun unBind() {}
}
