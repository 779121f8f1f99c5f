/*
 * Implements the AI group-shot service. It can post a local fake get-started message, run the
 * get-started flow as a coroutine, and build fake-message data by ranking effect panel items
 * against per-uuid counts stored for the current user. Both get-started entry points cancel the
 * job held in `job`, but only startGetStarted stores a new one. fetchFakeMsgData chooses the chat
 * type from the session, loads the panel items and hands them to buildFakeMsgData.
 */
package com.ss.android.ugc.aweme.groupshot

import app.ui.ListUtils3
import app.ui.Dispatchers2
import app.ui.CoroutineScopeFactory
import app.ui.CoroutineScope2
import app.ui.CoroutineLauncher
import app.ui.CoroutineJob
import app.ui.JsonParser2
import app.ui.CurrentUserProvider
import app.ui.ActionItem
import app.ui.ChatType2
import app.ui.ConversationIdResolver
import app.ui.FakeMsgBuilder
import app.ui.EffectIdComparator
import app.ui.FakeMsgMapper
import app.ui.FakeMsgSequence
import app.ui.GroupShotDao
import app.ui.SilentExceptionHandler
import app.ui.StartGetStartedBlock
import app.ui.SessionParamsFactory
import app.ui.ImServiceHolder

import android.content.Context

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.aigroupshot.AIGroupShotExtras
import com.ss.android.ugc.aweme.aigroupshot.AiGroupShotFakeMsgData
import com.ss.android.ugc.aweme.aigroupshot.IAIGroupShotService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.FakeMsgOperatorService

import kotlinx.coroutines.CoroutineExceptionHandler

class AIGroupShotServiceImpl : IAIGroupShotService {
    /**
     * Every launch from this instance shares this scope. It runs on the IO dispatcher, and
     * uncaught failures go to the SilentExceptionHandler in its context.
     */
    @JvmField
    val scope: CoroutineScope2 = CoroutineScopeFactory.create(
        Dispatchers2.io + SilentExceptionHandler(CoroutineExceptionHandler.Key)
    )

    /**
     * Holds the last flow launched by startGetStarted, so that a later call can cancel it.
     */
    @JvmField
    var job: CoroutineJob? = null

    override fun sendGetStartedMessage(
        context: Context,
        info: SessionInfo
    ) {
        // Cancels any running get-started flow before the fake message is added directly.
        job?.cancel(null)
        // 直接发本地假消息
        val builder = FakeMsgBuilder().apply {
            setSessionParams(SessionParamsFactory.DEFAULT, info)
            // The uuid is fixed, so every call builds its message with the same uuid.
            uuid = "ai_group_shot_get_started_uuid"
            setType(18)
            send(context)
        }
        // When no fake-message operator service is available, nothing is added, but the builder
        // has already had send called on it.
        pluggableSpi(FakeMsgOperatorService::class.java)?.addFakeMessage(
            info.conversationId,
            builder,
            info.uuid,
            null
        )
    }

    override fun startGetStarted(
        context: Context,
        info: SessionInfo
    ) {
        job?.cancel(null)
        job = CoroutineLauncher.launch(
            scope,
            null,
            null,
            StartGetStartedBlock(this, context, info, null),
            3
        )
    }

    override suspend fun getActiveUuids(): List<String> {
        val dao = GroupShotDao.DEFAULT.getInstance()
        val imUid: String = CurrentUserProvider.currentUserId()
        // Only records with a count above zero are active, and their uuids are returned as an
        // immutable list.
        val activeRecords = dao.queryBySession(imUid).filter { it.count > 0 }
        val activeUuids = activeRecords.map { it.uuid }
        return ListUtils3.toImmutable(activeUuids)
    }

    override suspend fun buildFakeMsgData(
        groupId: String?,
        items: List<ActionItem>
    ): AiGroupShotFakeMsgData {
        // 查询数据库中存在的所有数据
        val list = GroupShotDao.DEFAULT.getInstance().queryBySession(CurrentUserProvider.currentUserId())
        // Maps uuid to stored count for the ranking comparator. If a uuid appears twice, the later
        // record's count is kept.
        val filePathMap = list.associate { it.uuid to it.count }

        // 选取过滤items 或者 产生兜底数据
        val result = items.sortedWith(
            FakeMsgSequence(
                FakeMsgMapper(
                    EffectIdComparator(groupId),
                    filePathMap
                )
            )
        )

        // A short list falls back to its last item. With one item, first, second and third are all
        // that item; with two, third equals second.
        val second = result.getOrNull(1) ?: result.last()
        val third = result.getOrNull(2) ?: result.last()
        val first = ListProtector.get(result, 0) as ActionItem
        // Keys are passed in the order second, first, third, followed by the effect id of the
        // top-ranked item.
        return AiGroupShotFakeMsgData(
            getItemKey(second),
            getItemKey(first),
            getItemKey(third),
            first.effect.effectId
        )
    }

    override suspend fun fetchFakeMsgData(
        context: Context,
        info: SessionInfo
    ): AiGroupShotFakeMsgData? {
        val chatType = if (info.isGroupChat) ChatType2.GROUP_CHAT else ChatType2.PRIVATE_CHAT
        val repository = ImServiceHolder.instance.effectRepository()
        val items = repository.queryPanels(context, chatType)
        // Only group chats get a short id from the conversation id; private chats pass null.
        val groupId = if (info.isGroupChat) {
            ConversationIdResolver.resolve(info.conversationId).shortId
        } else null
        return buildFakeMsgData(groupId, items)
    }

    companion object {
        @JvmStatic
        fun getItemKey(item: ActionItem): String {
            var extra: AIGroupShotExtras? = null
            // A parse failure is ignored and leaves extra null, so the key becomes just the first
            // name. For example, names ["a"] with cover "x" give "ax", or "a" when there is no
            // cover.
            try {
                extra = JsonParser2.fromJson(item.effect.extra, AIGroupShotExtras::class.java)
            } catch (e: Exception) {
            }
            return item.names.first() + (extra?.coverImg ?: "")
        }
    }
}
