/*
 * Gives a Lynx card the parameters it asks for, taken from the answer assem it belongs to.
 * commonParams and lynxParams come from an ITakoContextAbility located through the assem's owner
 * and resolved once, while initData is rebuilt from the assem's current message on each read.
 */
package com.ss.android.ugc.aweme.tako.botpage.cards.ability

import app.ui.AbilityLocator
import app.ui.AnswerState
import app.ui.LazyFieldConfig
import com.ss.android.ugc.aweme.nimblecard.tako.api.INimbleLynxDependAbility
import com.ss.android.ugc.aweme.tako.botpage.cards.base.TakoAnswerBaseAssem
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility

class NimbleLynxDependAbilityImpl<T : AnswerState>(
    val answerAssem: TakoAnswerBaseAssem<T>
) : INimbleLynxDependAbility {

    private var contextAbilityCache: ITakoContextAbility? = null

    // 模式小于0时通过lazy委托取值，否则在首次访问时缓存
    private val lazyMode = LazyFieldConfig.mode

    /**
     * Uses the same two caching modes as the other classes: a Kotlin lazy when lazyMode is below
     * zero, otherwise a field filled on the first non-null lookup, so a missing ability is
     * searched for again on each read.
     */
    private val contextAbilityLazy: Lazy<ITakoContextAbility?>? = if (lazyMode < 0) {
        lazy {
            AbilityLocator.locate(AbilityLocator.ownerOf(answerAssem), ITakoContextAbility::class.java, null)
        }
    } else {
        null
    }

    val contextAbility: ITakoContextAbility?
        get() {
            if (lazyMode < 0) {
                return contextAbilityLazy!!.value
            }
            var ability = contextAbilityCache
            if (ability == null) {
                ability = AbilityLocator.locate(AbilityLocator.ownerOf(answerAssem), ITakoContextAbility::class.java, null)
                contextAbilityCache = ability
            }
            return ability
        }


    /**
     * Both this and lynxParams are null when no context ability is found.
     */
    override val commonParams: Map<String, String>?
        get() = contextAbility?.commonParams


    @get:Throws(IllegalAccessException::class)
    override val lynxParams: Map<String, Any?>?
        get() = contextAbility?.contextData


    /**
     * All seven keys are always present; a value is null when the message or a nested field is
     * missing, except takoCellBubble, which is always 1.
     */
    override val initData: Map<String, Any?>
        get() = mapOf(
            "messageId" to answerAssem.message?.uuid,
            "serverMessageId" to answerAssem.message?.msgId,
            "logId" to answerAssem.message?.mixFeed?.msgExt?.get("log_id"),
            "actionItemId" to answerAssem.message?.actionId,
            "subProcessId" to answerAssem.message?.subSessionId,
            "pluginType" to answerAssem.message?.mixFeed?.ext?.pluginType,
            "takoCellBubble" to 1
        )
}
