/*
 * Answers a user card's requests about users, the message id and the entry source, using the
 * enclosing answer assem and its located ITakoContextAbility. Users passed to setUser go into
 * NimbleVM's shared userCache keyed by uid, which is where getUserById reads them back.
 * setMessageId and setEnterFrom each build one analytics event from the assem's message plus the
 * current value of the context ability's loadFlow, and send nothing if either is absent. The six
 * show, hide, refresh and clear callbacks are no-ops, and release forwards to a long click on the
 * assem's container.
 */
package com.ss.android.ugc.aweme.tako.botpage.cards.ability

import app.ui.AbilityLocator
import app.ui.AnswerState
import app.ui.CardTypeMapper
import app.ui.EventReporter39
import app.ui.LazyFieldConfig
import com.ss.android.ugc.aweme.nimblecard.tako.api.INimbleUserDependAbility
import com.ss.android.ugc.aweme.nimblecard.tako.vm.NimbleVM
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.tako.botpage.cards.base.TakoAnswerBaseAssem
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoUserItem
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility

class NimbleUserDependAbilityImpl<T : AnswerState>(
    val answerAssem: TakoAnswerBaseAssem<T>
) : INimbleUserDependAbility {

    private var contextAbilityCache: ITakoContextAbility? = null

    // 模式小于0时通过lazy委托取值，否则在首次访问时缓存
    private val lazyMode = LazyFieldConfig.mode

    /**
     * Resolved once per instance: through a lazy when lazyMode is below zero, otherwise cached
     * after the first non-null lookup.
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
     * First entry of the message's user list; null when the list is missing or empty, with no
     * exception thrown.
     */
    override val user: TakoUserItem?
        get() = answerAssem.message.mixFeed?.userList?.getOrNull(0)


    /**
     * Map.plus lets the common params win on duplicate keys, so a message_id among them replaces
     * the uuid; with no context ability only message_id is returned.
     */
    override val userParams: Map<String, String>?
        get() = mapOf("message_id" to answerAssem.message.uuid).plus(
            contextAbility?.commonParams.orEmpty()
        )


    override fun getUserById(id: String): User? {
        return NimbleVM.userCache[id]
    }

    /**
     * A user whose uid is null is not stored, and a later user with the same uid overwrites the
     * earlier one.
     */
    override fun setUser(user: User) {
        user.uid?.let {
            NimbleVM.userCache[it] = user
        }
    }


    /**
     * Does nothing unless both the context ability and a current loadFlow value exist. The
     * argument is sent as both message_id and reason, while enter_from and the session fields come
     * from the loadFlow value.
     */
    override fun setMessageId(messageId: String?) {
        contextAbility?.run {
            loadFlow?.value?.run {
                val rawMsg = answerAssem.message
                val enter_from = enterFrom ?: ""
                val id2 = rawMsg.uuid ?: ""
                val id3 = rawMsg.botId.toString()
                // answerIndex is one-based for multi-answer messages, so selectedAnswerIndex 0 is
                // reported as 1, and null otherwise; index comes from a TakoCardAbility located
                // again on each call.
                EventReporter39.reportMessageId(
                    enter_from,
                    sessionId = sessionId ?: "",
                    botName = botName ?: "",
                    id = id2,
                    promptType = promptType ?: "",
                    promptId = promptId,
                    botUid = id3,
                    actionId = rawMsg.actionId,
                    subSessionId = rawMsg.subSessionId,
                    conversationType = conversationType,
                    from_user_id = "user",
                    message_id = messageId,
                    index = AbilityLocator.locate(
                        AbilityLocator.ownerOf(answerAssem),
                        TakoCardAbility::class.java,
                        null
                    )?.cardIndex?.toString(),
                    cType = CardTypeMapper.mapCardType(rawMsg.mixFeed?.cardType),
                    reason = messageId,
                    answerType = if (rawMsg.isMultiAnswer) "multi_answer" else "default",
                    answerIndex = if (rawMsg.isMultiAnswer) rawMsg.selectedAnswerIndex + 1 else null
                )
            }

        }
    }

    override fun getMessageId(): String? {
        return answerAssem.message.uuid
    }


    override fun setEnterFrom(enterFrom: String?) {
        contextAbility?.run {
            loadFlow?.value?.run {
                val rawMsg = answerAssem.message
                // The label is needed because the parameter enterFrom shadows the loadFlow value's
                // property; this@run reads the property, and the parameter goes to message_id and
                // reason below.
                val enter_from = this@run.enterFrom ?: ""
                val id2 = rawMsg.uuid ?: ""
                val id3 = rawMsg.botId.toString()
                EventReporter39.reportEnterFrom(
                    enter_from,
                    sessionId = sessionId ?: "",
                    botName = botName ?: "",
                    id = id2,
                    promptType = promptType ?: "",
                    promptId = promptId,
                    botUid = id3,
                    actionId = rawMsg.actionId,
                    subSessionId = rawMsg.subSessionId,
                    conversationType = conversationType,
                    from_user_id = "user",
                    message_id = enterFrom,
                    index = AbilityLocator.locate(
                        AbilityLocator.ownerOf(answerAssem),
                        TakoCardAbility::class.java,
                        null
                    )?.cardIndex?.toString(),
                    cType = CardTypeMapper.mapCardType(rawMsg.mixFeed?.cardType),
                    reason = enterFrom,
                    answerType = if (rawMsg.isMultiAnswer) "multi_answer" else "default",
                    answerIndex = if (rawMsg.isMultiAnswer) rawMsg.selectedAnswerIndex + 1 else null,
                    extraParams = null
                )
            }
        }
    }

    /**
     * Reads the live loadFlow value, so it does not return what was passed to setEnterFrom.
     */
    override fun getEnterFrom(): String? {
        return contextAbility?.loadFlow?.value?.enterFrom
    }

    override fun release() {
        // Does nothing when the container is null.
        answerAssem.container?.performLongClick()
    }


    /**
     * Left empty, as are the five callbacks below; calling them has no effect.
     */
    override fun showFollowTip() {
        //nothing to do
    }

    override fun hideLoading() {
        //nothing to do
    }

    override fun refreshUser() {
        //nothing to do
    }

    override fun clearUser() {
        //nothing to do
    }

    override fun showCard() {
        //nothing to do
    }

    override fun dismissCard() {
        //nothing to do
    }
}
