/*
 * Turns chat messages of one handled type into GameChallengeCardItem entries, which
 * GameChallengeCardCell renders in the message list. mapToPowerItem builds the card template in
 * one of two ways. For messages that GameMessageChecker reports as game challenges, it builds the
 * template from the message's local extension map. For all other messages, it extracts the
 * template from the message itself. It then adds a tracking flag and a cell callback from the
 * host's layout assembler. The assembler is looked up at most once per protocol instance, through
 * a lazy delegate when the feature flag is negative and through a cached field otherwise.
 */
package com.ss.android.ugc.aweme.interactive.task.game.card

import app.ui.AbilityLocator
import app.ui.ChatMessage
import app.ui.DefaultSlotType
import app.ui.FeatureFlags
import app.ui.FloatParser
import app.ui.FragmentUtils
import app.ui.GameChallengeCardItem
import app.ui.GameEffectInfo
import app.ui.GameMessageChecker
import app.ui.ListItem
import app.ui.MessageListProtocolAdapter
import app.ui.MessageListProtocolWrapper
import app.ui.MessageTypeSet
import app.ui.MsgHandlerCheck
import app.ui.SingleSlotState
import app.ui.TaskIndexFeatureGate
import app.ui.TemplateExtractor
import androidx.fragment.app.Fragment

import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.ext.IInteractiveTaskIndexTracker
import com.ss.android.ugc.aweme.im.message.template.card.GameChallengeCardTemplate
import com.ss.android.ugc.aweme.im.messagelist.api.cell.IMMessageListProtocol
import com.ss.android.ugc.aweme.im.messagelist.api.cell.MessageListProtocolEnum
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.ability.SkeletonLayoutAssemblerBridge

class GameChallengeCardProtocol(private val fragment: Fragment) : IMMessageListProtocol {
    
    // A negative flag resolves the layout assembler through a lazy delegate instead of the cached field.
    private val featureFlag = FeatureFlags.value
    
    private var layoutAssembler: SkeletonLayoutAssemblerBridge? = null
    
    private val layoutAssemblerLazy = if (featureFlag < 0) lazy {
        AbilityLocator.find(FragmentUtils.findHost(fragment, null), SkeletonLayoutAssemblerBridge::class.java)
    } else null
    
    override val withCell: Class<out PowerCell<GameChallengeCardItem>>
        get() = GameChallengeCardCell::class.java
    
    /**
     * Only messages whose type is in this one-element set are routed to this protocol.
     */
    override val msgHandlerCheck: MsgHandlerCheck = MessageTypeSet(intArrayOf(1816))
    
    override val interceptOrdering: MessageListProtocolEnum
        get() = MessageListProtocolEnum.GAME_CHALLENGE
    
    override val customViewPoolSize: Int?
        get() = null
    
    override val powerItemClazz: Class<GameChallengeCardItem>?
        get() = null
    
    override fun intercept(list: List<*>): List<*> = list
    
    override fun isEnabled(): Boolean = true
    
    /**
     * Returns null, so no item is produced, when a non-game message has no extractable
     * GameChallengeCardTemplate.
     */
    override fun mapToPowerItem(list: List<*>, bag: ChatMessage, index: Int): ListItem? {
        val effectInfo: GameEffectInfo?
        val template = if (GameMessageChecker.isGameChallenge(bag)) {
            val thumbnail = bag.localExt["local_ext_game_effect_thumbnail"] as String? ?: ""
            val name = bag.localExt["local_ext_game_effect_name"] as String? ?: ""
            // A missing score becomes 0.0 on the next line, and missing thumbnail, name and task
            // id become empty strings.
            val score = bag.localExt["local_ext_game_score"] as String?
            effectInfo = GameEffectInfo(thumbnail, name, score?.let(FloatParser::parseDouble) ?: 0.0)
            val taskId = bag.localExt["local_ext_game_task_id"] as String? ?: ""
            GameChallengeCardTemplate(taskId, "", false)
        } else {
            effectInfo = null
            TemplateExtractor.extract(bag, GameChallengeCardTemplate::class.java) ?: return null
        }
        // Tracking is on only when the gate is enabled and a tracker instance exists. If no
        // tracker is returned, the flag is false.
        val shouldTrackIndex = if (TaskIndexFeatureGate.isEnabled()) {
            IInteractiveTaskIndexTracker.Companion.get()?.shouldTrack(bag, template) ?: false
        } else false
        val interactiveCategory = index.toLong()
        // When the flag is not negative, the first call looks up the assembler from the fragment's
        // host and caches it, and later calls reuse it. The lookup needs the fragment to be
        // attached to its host.
        val callback = (if (featureFlag < 0) layoutAssemblerLazy!!.value else layoutAssembler ?: AbilityLocator.find(FragmentUtils.findHost(fragment, null), SkeletonLayoutAssemblerBridge::class.java).also { layoutAssembler = it })
                .assembleLayout(list, SingleSlotState(DefaultSlotType)).createCallback(list, bag, index)
        return GameChallengeCardItem(interactiveCategory, template, effectInfo, shouldTrackIndex, callback)
    }
    
    override fun toMessageListProtocol(): MessageListProtocolWrapper<MessageListProtocolEnum, GameChallengeCardItem> {
        return MessageListProtocolAdapter<MessageListProtocolEnum, GameChallengeCardItem>(this)
    }
}
