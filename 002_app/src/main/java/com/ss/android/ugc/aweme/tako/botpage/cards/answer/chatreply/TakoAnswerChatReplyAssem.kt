/*
 * Shows a chat-reply answer card and handles retries of its generation. The context, message and
 * card abilities come from AbilityLocator: through lazies when the lookup mode is negative, or
 * otherwise through fields filled on the first successful lookup. onBind resolves the card
 * ability, styles the view with it, runs the base bind and keeps the data, whose message uuid
 * retryGeneration later reads. Retries are recorded per session in the shared UuidRecords map, so
 * each uuid is reported at most once. refreshCard hands its work to a retry coroutine on the IO
 * dispatcher.
 */
package com.ss.android.ugc.aweme.tako.botpage.cards.answer.chatreply

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import shared.AbilityLocator
import shared.AbilityLookupConfig
import app.ui.AssemStateHolder
import app.ui.AssemUtils
import app.ui.AssemVMFactory
import shared.AvatarView
import app.ui.CardStyleCheck
import shared.ChatReplyData
import shared.ChatReplyRetryCoroutine
import shared.CheckableView
import shared.EventReporter
import shared.MapUtils
import shared.UuidRecords
import shared.ViewModelOptions
import shared.VMStoreProviders
import com.ss.android.ugc.aweme.tako.botpage.cards.ability.TakoCardAbility
import com.ss.android.ugc.aweme.tako.botpage.cards.base.TakoAnswerBaseAssem
import com.ss.android.ugc.aweme.tako.botpage.vm.MessageViewModel
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
import online.lihon.tiktok.R

class TakoAnswerChatReplyAssem : TakoAnswerBaseAssem<ChatReplyData>() {

    /**
     * Filled only in the non-lazy mode. A null lookup leaves it null, so the locator is queried
     * again on the next call.
     */
    var chatContextAbility: ITakoContextAbility? = null

    var messageAbility: IMessageAbility? = null

    var cardAbility: TakoCardAbility? = null

    // A negative mode resolves abilities through lazies; otherwise they are looked up and cached on first use.
    val abilityLookupMode: Int = AbilityLookupConfig.mode

    /**
     * Exists only for a negative mode. The find methods and onBind dereference it with !! only in
     * that branch, so every check must use the same mode value.
     */
    val chatContextAbilityLazy: Lazy<ITakoContextAbility?>? = if (abilityLookupMode < 0) lazy {
        AbilityLocator.getAbility(AbilityLocator.getScope(this), ITakoContextAbility::class.java, null)
    } else null

    val messageAbilityLazy: Lazy<IMessageAbility?>? = if (abilityLookupMode < 0) lazy {
        AbilityLocator.getAbility(AbilityLocator.getScope(this), IMessageAbility::class.java, null)
    } else null

    override val headerView: AvatarView
        get() = requireView().findViewById(R.id.blf)
    override val bodyView: CheckableView
        get() = requireView().findViewById(R.id.vqp)
    override val layoutId = R.layout.ftk
    override val bubbleView: AssemStateHolder?
        get() = containerView
    /**
     * Resolved lazily by AssemVMFactory with the default options and store, keyed by the view
     * model's class name.
     */
    private val messageViewModel: MessageViewModel by AssemVMFactory.createLazy(
        this,
        AssemVMFactory.resolveOwner(this, MessageViewModel::class),
        ViewModelOptions.DEFAULT,
        VMStoreProviders.DEFAULT,
        { MessageViewModel::class.java.name },
        { viewModelProvider -> },
        null,
        true
    )

    val cardAbilityLazy: Lazy<TakoCardAbility?>? = if (abilityLookupMode < 0) lazy {
        AbilityLocator.getAbility(AbilityLocator.getScope(this), TakoCardAbility::class.java, null)
    } else null

    /**
     * Set after the base bind in onBind; until then, retryGeneration sees a null uuid.
     */
    var boundData : ChatReplyData? = null

    fun findContextAbility(): ITakoContextAbility? {
        if (abilityLookupMode < 0) {
            return chatContextAbilityLazy!!.value
        }
        var ability = chatContextAbility
        if (ability == null) {
            ability = AbilityLocator.getAbility(AbilityLocator.getScope(this), ITakoContextAbility::class.java, null)
            chatContextAbility = ability
        }
        return ability
    }

    fun findMessageAbility(): IMessageAbility? {
        if (abilityLookupMode < 0) {
            return messageAbilityLazy!!.value
        }
        var ability = messageAbility
        if (ability == null) {
            ability = AbilityLocator.getAbility(AbilityLocator.getScope(this), IMessageAbility::class.java, null)
            messageAbility = ability
        }
        return ability
    }

    /**
     * Looks up the card ability with the same lazy-or-cached rule as the find methods, then styles
     * the view before the base bind.
     */
    override fun onBind(data: ChatReplyData) {
        val ability: TakoCardAbility?
        if (abilityLookupMode < 0) {
            ability = cardAbilityLazy!!.value
        } else {
            var cached = cardAbility
            if (cached == null) {
                cached = AbilityLocator.getAbility(AbilityLocator.getScope(this), TakoCardAbility::class.java, null)
                cardAbility = cached
            }
            ability = cached
        }
        CardStyleCheck.apply(requireView(), CardStyleCheck.wrap(ability))
        super.onBind(data)
        this.boundData = data
    }
    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        AssemUtils.bindCard(this, null) {
            Unit
        }



    }

    override fun refreshCard() {
        // lifecycleScope cancels the launched coroutine when this owner's lifecycle ends.
        lifecycleScope.launch(Dispatchers.IO, block = ChatReplyRetryCoroutine(this, null))
    }

    override fun retryGeneration(){
        // Any missing link in the chain yields an empty key, so retries without a session share
        // one bucket.
        val sessionKey = findContextAbility()?.getLoadFlow()?.value?.sessionKey ?: "";

        val currentUuid = boundData?.serverMessage?.message?.uuid

        // Each message's retry is recorded and reported only once per session.
        val map = UuidRecords.records
        // Example: with records {A: [u1]}, retrying u1 in session A returns before reporting,
        // while retrying u2 stores {A: [u1, u2]} and reports once.
        val uuidList = MapUtils.getOrNull(sessionKey, map) as Iterable<String>?;
        if(uuidList != null && uuidList.contains(currentUuid)){
            return
        } else {
            // Reuses the session's existing list or starts a new one; a null uuid is stored as an
            // empty string.
            val list = MapUtils.getOrNull(sessionKey, map) as MutableList<String>? ?: ArrayList();
            list.add(currentUuid ?: "");
            map[sessionKey] = list;
        }
        // The group and chat-session ids come from these params and default to empty strings when
        // absent.
        val commonParams = findContextAbility()?.getCommonParams();
        // The ids are read again from the load flow here, so they reflect its value at report
        // time; the stage and type are fixed labels.
        EventReporter.reportRetry(
            chatId = findContextAbility()?.getLoadFlow()?.value?.primaryId,
            botId = findContextAbility()?.getLoadFlow()?.value?.secondaryId,
            sessionKey = findContextAbility()?.getLoadFlow()?.value?.sessionKey,
            currentUuid = boundData?.serverMessage?.message?.uuid,
            retryStage = "video_generation",
            retryType = "try again",
            belongGroup = commonParams?.get("tako_session_id") ?: "",
            chatSessionId = commonParams?.get("tako_chat_id") ?: "",

        )

    }
}
