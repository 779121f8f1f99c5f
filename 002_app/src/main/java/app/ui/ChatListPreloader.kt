/*
 * Builds RecyclerView view holders for chat list rows ahead of time and keeps them in a
 * thread-safe pool keyed by PreloadVhType.vhType. preload runs its guards once until reset. It
 * needs a logged-in user, a current HostActivity and, depending on DmPreloadWho, a loaded portrait
 * store with a conversation index for the user. It then sets a count for each of the four types,
 * from portrait values when PreloadConfigHolder.config is 1 and otherwise by counting existing
 * chat list items. Each count is capped at the type's cacheSize, and that many views are inflated
 * and wrapped through createViewHolder. reset empties the pool and clears the guard flag so
 * preload can run again.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.im.chatlist.impl.ui.viewholder.chatlistvo.ChatListBotChatVH
import com.ss.android.ugc.aweme.im.chatlist.impl.ui.viewholder.chatlistvo.ChatListGroupChatVH
import com.ss.android.ugc.aweme.im.chatlist.impl.ui.viewholder.chatlistvo.ChatListGroupChatWithStoryVH
import com.ss.android.ugc.aweme.im.chatlist.impl.ui.viewholder.chatlistvo.ChatListMessageRequestPageEntranceCellVH
import com.ss.android.ugc.aweme.im.chatlist.impl.ui.viewholder.chatlistvo.NewChatListSingleChatVH
import com.ss.android.ugc.aweme.im.chatlist.impl.ui.viewholder.v2.NewSessionListSingleChatVH
import com.ss.android.ugc.aweme.im.chatlist.impl.ui.viewholder.v2.SessionListBotChatVH
import com.ss.android.ugc.aweme.im.chatlist.impl.ui.viewholder.v2.SessionListGroupChatVH
import com.ss.android.ugc.aweme.im.chatlist.impl.ui.viewholder.v2.SessionListGroupChatWithStoryVH
import com.ss.android.ugc.aweme.im.chatlist.impl.ui.viewholder.v2.SessionListMessageRequestCellVH
import com.ss.android.ugc.aweme.im.strategy.resourceload.IDMResourceLoadService
import com.ss.android.ugc.aweme.im.userportrait.api.service.IMUserPortraitApi
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 会话列表 ViewHolder 预创建池，key 为 ViewHolder 类型。
 */
internal object ChatListPreloader {

    /**
     * Maps a view-holder type code to its ready holders; copy-on-write lists let readers iterate
     * while preload appends.
     */
    private val viewHolderPool: ConcurrentHashMap<Int, CopyOnWriteArrayList<RecyclerView.ViewHolder>> = ConcurrentHashMap()
    // 防止重复 preload
    private val preloadFlagLazy = lazy { AtomicBoolean(false) }
    internal val preloadStarted = AtomicBoolean(false)
    // 为 true 时跳过 preload
    private val preloadDone = AtomicBoolean(false)
    internal val preloadConsumed = AtomicBoolean(false)

    /**
     * Created from the host activity just before holders are inflated, and set back to null by
     * reset.
     */
    private var preloadSession: PreloadSession? = null

    /** 最近一次 preload 的触发来源。 */
    internal var preloadSource: String? = null

    /**
     * 清空预创建池并重置状态。
     */
    fun reset() {
        // Emptying the pool and clearing the once-only flag lets the next preload call build
        // holders from scratch; preloadStarted and preloadConsumed are not touched here.
        viewHolderPool.clear()
        preloadDone.set(false)
        preloadSession = null
        preloadFlagLazy.value.set(false)
        preloadSource = null
    }

    /**
     * 任一预创建开关命中即需要预创建。
     */
    fun needsPreload(): Boolean {
        // True when dmVhPreloadWho is non-zero, when the config value is 1, or when InboxEntryMode
        // reports mode 1, 2 or 3; for example dmVhPreloadWho 0, config 0 and mode 2 give true.
        return DmPreloadWho.dmVhPreloadWho == 1 ||
            DmPreloadWho.dmVhPreloadWho != 0 ||
            (PreloadConfigHolder.config == 1) ||
            InboxEntryMode.getMode() == 1 ||
            InboxEntryMode.getMode() == 2 ||
            InboxEntryMode.getMode() == 3 ||
            InboxEntryMode.getMode() == 2 ||
            InboxEntryMode.getMode() == 3
    }

    /**
     * @param source 触发来源，随上报一起记录。
     */
    fun preload(source: String) {
        // Once this flag is set, later calls return at once until reset clears it.
        if (preloadFlagLazy.value.get()) {
            return
        }
        if (preloadDone.get()) {
            return
        }
        // The flag is set before the login and portrait checks, so a call that stops early on
        // those checks still blocks further attempts until reset.
        preloadFlagLazy.value.set(true)
        preloadSource = source
        val currentUserId = AccountServiceImpl.get().getCurUserId()
        // Without a user id there is nothing to look up in the portrait store, so the reason is
        // reported and the attempt ends.
        if (currentUserId.isNullOrEmpty()) {
            PreloadReporter.report("not_login", source = source)
            return
        }
        val keyValueStore = IMUserPortraitApi.getPortraitApi().getKeyValueStore()
        // Mode 1 also requires the portrait key-value store to be loaded.
        if (DmPreloadWho.dmVhPreloadWho == 1 && !keyValueStore.isLoaded()) {
            PreloadReporter.report("not_high_or_medium_activeness", source = source)
            return
        }
        // Any non-zero mode skips users whose conversation index in the store is -1.
        if (DmPreloadWho.dmVhPreloadWho != 0 && 1 != 0 &&
            keyValueStore.getConversationIndex(currentUserId) == -1
        ) {
            PreloadReporter.report("no_conversation", source = source)
            return
        }

        // 按画像给出的各类型数量预创建，不超过 cacheSize；-1 表示该类型不预创建
        if (PreloadConfigHolder.config == 1) {
            val extendedStore = IMUserPortraitApi.getPortraitApi().getKeyValueStore()
            // Pairs each of the four portrait readings with a type code so the loop below can look
            // them up by type.vhType; a type with no entry is skipped.
            val scoresList = mapOf<Int, Int>(104 to extendedStore.getScore(currentUserId), 105 to extendedStore.getLong(currentUserId), 107 to extendedStore.getFlag(currentUserId), 108 to extendedStore.getRank(currentUserId)                    )

            // Gives each of the four types a list in the pool before inflation, so the later add
            // calls through ?. have a target.
            for (type in arrayOf(PreloadVhType.SINGLE_CHAT, PreloadVhType.GROUP_CHAT, PreloadVhType.MESSAGE_REQUEST_CELL, PreloadVhType.BOT_CHAT)) {
                if (!viewHolderPool.contains(type.vhType)) {
                    viewHolderPool.put(type.vhType, CopyOnWriteArrayList())
                }
            }

            // Holders are inflated against the current activity only when it is both a
            // BackPressHandler and a HostActivity; otherwise no_activity is reported and nothing
            // is built.
            val index = (ActivityTracker.currentActivityHolder()?.currentActivity() as? BackPressHandler) as? HostActivity
            if (index != null) {
                // Resource prefetch runs on an IO coroutine while the inflation below runs on the
                // calling thread.
                CoroutineLauncher.launch(CoroutineScopeFactory.create(IoDispatcher.io)) {
                    ChatListResourcePrefetcher.prefetch()
                }
                preloadSession = PreloadSessionFactory.create(index)

                for (type in arrayOf(PreloadVhType.SINGLE_CHAT, PreloadVhType.GROUP_CHAT, PreloadVhType.MESSAGE_REQUEST_CELL,
                        PreloadVhType.BOT_CHAT)) {
                    val curVal = scoresList[type.vhType] ?: continue
                    if (curVal == -1) continue
                    // For example, a portrait value of 7 with cacheSize 5 inflates 5 holders, a
                    // value of 2 inflates 2, and 0 inflates none.
                    val size = if (curVal > type.cacheSize) type.cacheSize else curVal
                    // Holders are gathered locally and added in one addAll, so the copy-on-write
                    // list is copied once per type rather than once per holder.
                    val createdHolders = ArrayList<RecyclerView.ViewHolder>()
                    repeat(size) {
                        val view = ViewInflater2.inflate(type.resId, index)
                        createdHolders.add(createViewHolder(type, view))
                        // Each new holder's hash code is written under vh_preload into the
                        // DIMENSION_DID resource whenever the loader service returns one.
                        val did = IDMResourceLoadService.getDMResourceLoaderService()?.getResource(ReportDimension.DIMENSION_DID, true)
                        did?.put("vh_preload", createdHolders.last().hashCode().toString())
                    }
                    viewHolderPool[type.vhType]?.addAll(createdHolders)
                }
            } else {
                PreloadReporter.report("no_activity", source = source)
            }
        } else {
            for (type in arrayOf(PreloadVhType.SINGLE_CHAT, PreloadVhType.GROUP_CHAT, PreloadVhType.MESSAGE_REQUEST_CELL, PreloadVhType.BOT_CHAT)) {
                if (!viewHolderPool.contains(type.vhType)) {
                    viewHolderPool.put(type.vhType, CopyOnWriteArrayList())
                }
            }
            // In this path the counts come from the current chat list items rather than from
            // portrait values.
            val allItems = InboxChatListUtils.getInstance().getChatListItems(true)
            val activityHolder = ActivityTracker.currentActivityHolder()
            val index = (activityHolder?.currentActivity() as? BackPressHandler) as? HostActivity

            if (index == null) {
                PreloadReporter.report("no_activity", source = source)
            } else {
                CoroutineLauncher.launch(CoroutineScopeFactory.create(IoDispatcher.io)) {
                    ChatListResourcePrefetcher.prefetch(activityHolder)
                }
                preloadSession = PreloadSessionFactory.create(index)

                // 按已有会话中各类型的数量预创建，不超过 cacheSize
                for (type in arrayOf(
                    PreloadVhType.SINGLE_CHAT,
                    PreloadVhType.GROUP_CHAT,
                    PreloadVhType.MESSAGE_REQUEST_CELL,
                    PreloadVhType.BOT_CHAT
                )) {
                    val count = allItems.count { chatListItem ->
                        val inboxType = chatListItem.type
                        // Item types map to 104 for single chat, 105 for group chat, 107 for the
                        // message request entrance and 108 for bot chat, and anything else maps to
                        // 100; for example, items [single, single, group, other] give a count of 2
                        // when type.vhType is 104.
                        val targetType =
                            if (inboxType == PayMoney2.SingleChatType) 104 else if (inboxType == PayMoney2.GroupChatType) 105 else if (inboxType == PayMoney2.MessageRequestEntranceType) 107 else if (inboxType == PayMoney2.BotChatType) 108 else 100
                        targetType == type.vhType
                    }

                    // The count is capped the same way as in the portrait path, so 9 matching
                    // items with cacheSize 4 inflate 4 holders.
                    val size = if (count > type.cacheSize) type.cacheSize else count
                    repeat(size) {
                        val view = ViewInflater2.inflate(type.resId, index)
                        val holder = createViewHolder(type, view)
                        val resourceLoader =
                            IDMResourceLoadService.getDMResourceLoaderService()
                                ?.getResource(ReportDimension.DIMENSION_DID, true)
                        resourceLoader?.put(
                            "vh_preload",
                            holder.hashCode().toString()
                        )
                        // Here each holder is added to the pool as soon as it is built.
                        viewHolderPool[type.vhType]?.add(holder)
                    }
                }
            }
        }
        // success is reported only when at least one type list holds a holder; a run that passes
        // every check but builds nothing reports nothing.
        if (!viewHolderPool.isEmpty() && viewHolderPool.any { it.value.isNotEmpty() }) {
            PreloadReporter.report("success", source = source)
        }
    }

    /**
     * Chooses the concrete holder class for a preload type. VhPoolFlags.enabled == 1 selects the
     * chatlistvo holders and any other value the v2 session-list holders, and in both families
     * GroupChatStoryFlag picks the story variant for group chats.
     */
    fun createViewHolder(type: PreloadVhType, view: View): RecyclerView.ViewHolder {
        if (VhPoolFlags.enabled == 1) {
            return when (type) {
                PreloadVhType.SINGLE_CHAT -> NewChatListSingleChatVH(view)
                PreloadVhType.GROUP_CHAT -> if (GroupChatStoryFlag.isEnabled()) ChatListGroupChatWithStoryVH(
                    view
                ) else ChatListGroupChatVH(view)

                PreloadVhType.MESSAGE_REQUEST_CELL -> ChatListMessageRequestPageEntranceCellVH(view)
                PreloadVhType.BOT_CHAT -> ChatListBotChatVH(view)
            }
        }
        return when (type) {
            PreloadVhType.SINGLE_CHAT -> NewSessionListSingleChatVH(view)
            PreloadVhType.GROUP_CHAT ->  if (GroupChatStoryFlag.isEnabled()) SessionListGroupChatWithStoryVH(view) else SessionListGroupChatVH(view)
            PreloadVhType.MESSAGE_REQUEST_CELL -> SessionListMessageRequestCellVH(view)
            PreloadVhType.BOT_CHAT -> SessionListBotChatVH(view)
        }
    }

}
