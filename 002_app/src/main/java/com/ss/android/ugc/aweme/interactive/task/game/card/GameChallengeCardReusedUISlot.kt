/*
 * Binds GameChallengeCardItem entries into a GameChallengeCardView inside the chat message list.
 * bindItem takes one of two paths. An item carrying effectInfo is shown through a template built
 * locally from the effect's name, thumbnail and score plus the current user's id, with the task
 * status set to in progress. Any other item binds its own message template and reports a banner
 * analytics event once per message id; GameChallengeChatroomVM records which ids have been
 * reported. The task handler and the long-press ability come from lazy delegates or cached fields,
 * depending on the feature flag. The card view is created lazily and receives that long-press
 * ability.
 */
package com.ss.android.ugc.aweme.interactive.task.game.card

import app.ui.AbilityLocator
import app.ui.AccountServiceProvider
import app.ui.AssemContextProvider
import app.ui.AssemViewModelFactory
import app.ui.CardItem
import app.ui.CardRenderer
import app.ui.ChatEventCategory
import app.ui.ChatEventName
import app.ui.ChatroomViewModelLazy
import app.ui.ConsumeBinding
import app.ui.ContactSelectionCallback
import app.ui.FeatureFlags
import app.ui.GameChallengeCardItem
import app.ui.GameChallengeCardView
import app.ui.GameChallengeTaskHandler
import app.ui.GameEventFactory
import app.ui.GestureMode
import app.ui.ImServiceHolder
import app.ui.InteractiveTaskHandler
import app.ui.IntParser
import app.ui.StateReducer
import app.ui.TaskStatus
import app.ui.ViewModelFactoryCache

import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.ss.android.ugc.aweme.im.creative.common.api.analytics.GameMainFlowEventParameters
import com.ss.android.ugc.aweme.im.message.template.card.GameChallengeCardTemplate
import com.ss.android.ugc.aweme.im.message.template.component.ImageComponent
import com.ss.android.ugc.aweme.im.message.template.component.interactive.task.game.GameInfoComponent
import com.ss.android.ugc.aweme.im.message.template.component.interactive.task.game.GameParticipantScoreComponent
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessageListLongPressAbility
import com.ss.android.ugc.aweme.interactive.task.base.card.BaseInteractiveTaskCardAssem
import com.ss.android.ugc.aweme.interactive.task.game.GameChallengeChatroomVM

class GameChallengeCardReusedUISlot : BaseInteractiveTaskCardAssem() {
    
    // A negative flag resolves dependencies through lazy delegates instead of the cached fields.
    private val featureFlag = FeatureFlags.value
    
    private var taskHandler: GameChallengeTaskHandler? = null
    
    /**
     * Created only when the flag is negative, which matches the only branch that dereferences it
     * in getSlot.
     */
    private val slotLazy = if (featureFlag < 0) lazy { GameChallengeTaskHandler.instance } else null
    
    private var longPressAbility: MessageListLongPressAbility? = null
    
    private val longPressAbilityLazy = if (featureFlag < 0) lazy {
        AbilityLocator.locate(AbilityLocator.host(this), MessageListLongPressAbility::class.java, null)
    } else null
    
    /**
     * On a non-negative flag, the first call caches the shared handler instance in taskHandler.
     */
    override fun getSlot(): InteractiveTaskHandler {
        if (featureFlag < 0) return slotLazy!!.value
        return taskHandler ?: GameChallengeTaskHandler.instance.also { taskHandler = it }
    }
    
    override fun getCardHandler(): GameChallengeCardView {
        return getChatroomCardHandler()
    }
    
    /**
     * Calls requireContext, so the first call to getChatroomCardHandler must happen while a
     * context is available. After that, every call returns the same view.
     */
    private val cardHandlerLazy = lazy {
        GameChallengeCardView(requireContext(), featureFlag, getLongPressAbility())
    }
    
    private val cardRendererLazy = lazy {
        GameChallengeCardRenderer(featureFlag)
    }
    
    override fun getCardRenderer(): CardRenderer<GameChallengeCardTemplate> {
        return cardRendererLazy.value
    }
    
    override fun bindItem(item: CardItem) {
        val cardItem = item as GameChallengeCardItem
        if (cardItem.effectInfo != null) {
            val cardHandler = getChatroomCardHandler()
            // Falls back to an empty string when no current user id is available.
            val userId = AccountServiceProvider.get().curUserId ?: ""
            val gameImage = ImageComponent(listOf(cardItem.effectInfo.thumbnail))
            val gameInfo = GameInfoComponent(gameId = "", gameTitle = cardItem.effectInfo.name, gameImage = gameImage)
            val curUserId = AccountServiceProvider.get().curUserId
            // A missing user id gives participant id 0L. The single score entry pairs this id with
            // the effect's score.
            val participantId = curUserId?.let(IntParser::parseLong) ?: 0L
            val score = cardItem.effectInfo.score
            val scores = listOf(
                GameParticipantScoreComponent(
                    userId = participantId,
                    score = score
                )
            )
            cardHandler.bind(
                GameChallengeCardTemplate(
                    "fake-id",
                    userId,
                    false,
                    gameInfo = gameInfo,
                    participantScores = scores,
                    taskStatus = TaskStatus.TASK_STATUS_IN_PROGRESS
                ),
                sessionInfo,
                true
            )
        } else {
            getChatroomCardHandler().bind(cardItem.template, sessionInfo, false)
            // Binding the same message again, for example when a cell is reused, does not report a
            // second event, because the id is already in handledMsgIds.
            if (!getViewModel().getState().handledMsgIds.contains(cardItem.cellCallback.bag.message.msgId)) {
                ImServiceHolder.instance.im.messageService.reportEvent(buildEventParameters())
                // The id is recorded only after the event has been reported.
                getViewModel().markHandled(cardItem.cellCallback.bag.message.msgId)
            }
        }
    }
    
    fun getChatroomCardHandler(): GameChallengeCardView = cardHandlerLazy.value
    
    fun getLongPressAbility(): MessageListLongPressAbility {
        if (featureFlag < 0) return longPressAbilityLazy!!.value
        return longPressAbility ?: AbilityLocator.locate(AbilityLocator.host(this), MessageListLongPressAbility::class.java, null).also { longPressAbility = it }
    }
    
    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // Uses REFACTOR gesture mode and hides the forward option. Long presses go to the
        // long-press ability, and the single-click interceptor returns false for every click.
        with(gestureHandler) {
            gestureMode = GestureMode.REFACTOR
            gestureConfig = gestureConfig.copy(showForward = false)
            defaultOnLongPressAction = { longPressedView, _ -> getLongPressAbility().onLongPress(longPressedView, this) }
            singleClickInterceptor = { false }
        }
    }
    
    /**
     * Reads the template from apiComponent's current item. bindItem calls this only on its
     * non-effect path, where that item is a GameChallengeCardItem.
     */
    fun buildEventParameters(): GameMainFlowEventParameters {
        return GameEventFactory.create(
            sessionInfo.conversationId,
            ChatEventName.CHAT_GAME_BANNER.value,
            ChatEventCategory.CHAT_GAME_BANNER.value,
            (apiComponent?.item as GameChallengeCardItem).template
        )
    }
    
    private var viewModelFactory: ViewModelFactoryCache? = null
    
    /**
     * The double-checked lock creates the factory once. The factory maps GameChallengeChatroomVM
     * to a new instance and hands other classes to the superclass's default factory. Later calls
     * return the same factory, so the delegate fetched on those calls goes unused.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val delegate = super.getDefaultViewModelProviderFactory()
        if (viewModelFactory == null) {
            synchronized(this) {
                if (viewModelFactory == null) {
                    viewModelFactory = ViewModelFactoryCache(arrayOf<Any>(GameChallengeChatroomVM::class.java, { GameChallengeChatroomVM() }), delegate)
                }
            }
        }
        return viewModelFactory!!
    }
    
    /**
     * Supplies the GameChallengeChatroomVM whose state holds handledMsgIds for the
     * once-per-message event reporting in bindItem.
     */
    private val viewModelLazy = ChatroomViewModelLazy(
        GameChallengeChatroomVM::class,
        null,
        StateReducer(),
        AssemViewModelFactory.createFactory(this),
        AssemContextProvider.provide(this),
        { it },
        { this },
        ConsumeBinding(this, true, true),
        ContactSelectionCallback(this)
    )
    
    private fun getViewModel() = viewModelLazy.value
    
    companion object {
        const val DEFAULT_INDEX = 0
    }
}
