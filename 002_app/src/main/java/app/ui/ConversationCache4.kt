/*
 * Keeps in-process bot handlers and message lists for conversations, and resets them together with
 * BotOnBoardingHandler's shared caches. Bots built with preCreate are stored under
 * BotOnBoardingHandler.buildKey(scene, ownerID, null), and findBot reads them back with the same
 * key. One reusable bot for ownerID 1 is held in currentBot. upsertMessage edits
 * BotOnBoardingHandler.messageListCache in a read, rebuild and compare-then-write loop, so
 * concurrent writers do not overwrite each other's changes.
 */
package app.ui

import android.content.Context
import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.aweme.tako.ccl.model.api.SubConversationEntranceInfo
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import unnamed.MessageBundle

internal object ConversationCache4 {

    /**
     * 清除缓存的 bot
     *
     * @param conversationSubType 传入此值则只移除该 key 对应的 bot，否则清空全部缓存
     */
    fun clearConversation(conversationSubType: String?) {
        // A non-null subtype only drops that key from botsByKey. currentBot and the handler caches
        // are reset only when null is passed.
        if (conversationSubType != null) {
            botsByKey.remove(conversationSubType)
            return
        }
        botsByKey.clear()
        currentBot = null
        BotOnBoardingHandler.conversationCache.clear()
        BotOnBoardingHandler.conversationInfoCache.clear()
        BotOnBoardingHandler.conversationStateCache.clear()
        BotOnBoardingHandler.conversationConfigCache.clear()
        BotOnBoardingHandler.conversationExtraCache.clear()
        BotOnBoardingHandler.messageListCache.clear()
        BotOnBoardingHandler.pendingMessageCache.clear()
        BotOnBoardingHandler.sugCache.clear()
        BotOnBoardingHandler.cachedSession = null
        BotOnBoardingHandler.cachedSessionExtra = null
    }

    /**
     * Neither the set nor the map is reset by clearConversation.
     */
    val longKeys = mutableSetOf<Long>()
    val unreadCounts = mutableMapOf<String, Int>()

    /**
     * Only createBot with preCreate fills this map. A later pre-created bot for the same scene and
     * owner replaces the earlier one.
     */
    private val botsByKey: ConcurrentHashMap<String, BotOnBoardingHandler> = ConcurrentHashMap()

    // ownerID == 1 且可复用时保留一份
    @Volatile
    private var currentBot: BotOnBoardingHandler? = null

    /**
     * Returns null when either argument is null. Otherwise it finds only bots that createBot
     * stored with preCreate, because both build the key with a null conversation id.
     */
    fun findBot(scene: Int?, ownerID: Long?): BotOnBoardingHandler? {
        return if (ownerID == null || scene == null) {
            null
        } else {
            botsByKey[BotOnBoardingHandler.buildKey(scene, ownerID, null)]
        }
    }

    fun upsertMessage(ownerID: Long, scene: Int, conversationId: String?, message: Message) {
        val key = BotOnBoardingHandler.buildKey(scene = scene, owner = ownerID, conversationId = conversationId)
        val msgMap = BotOnBoardingHandler.messageListCache
        // The read happens outside the lock, and only the swap is locked. If another writer
        // changed the entry in between, the == check fails and the loop rebuilds from the newer
        // bundle.
        while (true) {
            val old = msgMap[key]
            val messageType = message.messageType
            // Types 8, 9 and 10 are never added. With no bundle the call returns, and otherwise a
            // stored message with the same uuid is removed. Example: for the list [a, b], where b
            // shares the uuid, type 9 gives [a], while type 1 gives [a, copy] sorted by
            // MessageTimeComparator.
            val isRealTime = messageType == 8 || messageType == 9 || messageType == 10
            val oldMsgs = if (old != null) (old.messages.orEmpty()) else (if (isRealTime) return else emptyList())
            val newMsgs = oldMsgs.filter { it.uuid != message.uuid }.let { m ->
                if (isRealTime) m else (m + message.copyForList()).sortedWith(MessageTimeComparator)
            }
            // An existing bundle keeps its paging and load fields and only gets the new list. A
            // missing one starts as LoadState.NEW.
            val newBundle = if (old != null) MessageBundle(old.loadState, newMsgs, old.hasMore, old.hasMoreNewer, old.isLoading, old.offset, old.error, old.cursor, old.extra) else MessageBundle(MessageBundle.LoadState.NEW, newMsgs)
            synchronized(msgMap) {
                if (msgMap[key] == old) {
                    msgMap[key] = newBundle
                    return@upsertMessage
                }
            }
        }
    }

    // runBot 执行会话
    suspend fun runBot(botHandler: BotOnBoardingHandler, init: () -> Unit = {}) {
        botHandler.runSuspend(block = {
            init()
        }, onComplete = null)
    }

    // 创建 Bot，可按需缓存或复用
    fun createBot(
        context: Context,
        init: (() -> Unit)?,
        snapStart: (() -> Unit)? = {},
        source: String = "inbox",
        snapshotId: String = "",
        conversationId: String = UUID.randomUUID().toString(),
        title: String = "",
        lifecycle: Lifecycle? = null,
        ownerID: Long,
        scene: Int,
        startType: Int = 0,
        logStartPointByType: Int = 0,
        isBizGroup: Boolean = false,

        // 是否提前创建，提前创建的 bot 按 scene + ownerID 缓存
        preCreate: Boolean = false,
        potentialLoadData: String? = null,
        subConversationEntranceInfo: SubConversationEntranceInfo? = null,
        // bot 创建后可以通过 onBotCreated 回调拿到 bot 对象
        onBotCreated: (BotOnBoardingHandler) -> Unit,
        // 是否复用
        reusable: Boolean = false,
        extraInfo: String? = null
    ): BotOnBoardingHandler {
        // Reuse needs all four conditions: a stored bot, reusable, not preCreate, and ownerID 1.
        // In that case nothing is built and onBotCreated is not called.
        val bot = currentBot
        if (bot != null && reusable && (!preCreate && ownerID == 1L)) {
            return bot
        }
        val res = BotOnBoardingHandler(
            context = context,
            init = init,
            snapStart = snapStart,
            source = source,
            snapshotId = snapshotId,
            conversationId = conversationId,
            title = title,
            lifecycle = lifecycle,
            ownerID = ownerID,
            scene = scene,
            startType = startType,
            logStartPointByType = logStartPointByType,
            isBizGroup = isBizGroup,
            extraInfo = extraInfo,
            potentialLoadData = potentialLoadData,
            subConversationEntranceInfo = subConversationEntranceInfo
        )
        if (preCreate) {
            val key = BotOnBoardingHandler.buildKey(scene = scene, owner = ownerID, conversationId = null)
            botsByKey[key] = res
        }
        onBotCreated(res)
        // This uses the same conditions as the reuse check, so a pre-created bot never becomes
        // currentBot.
        if (reusable && ownerID == 1L && !preCreate) {
            currentBot = res
        }
        return res
    }
}
