package app.ui

import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import java.util.concurrent.ConcurrentHashMap

/**
 * 天窗缓存
 * 单例 object，提供 3 个 ConcurrentHashMap：
 *
 * - `cacheMap`：按 scene 缓存的天窗 Cell 列表
 * - `flagMap`：是否允许非 loadMore 时使用 cacheMap
 * - `userMap`：跨刷新记录的 uid 集合（去重主流程用）
 *
 * 同时缓存当前用户 id，账号切换时清空 flagMap。
 *
 * 关键入口：
 * - [getCachedResult]：构造缓存结果，按账号切换 / 是否 loadMore 决定复用
 * - [prependAvatar]：在天窗首位按需插入自己的头像
 * - [buildMergeResult]：把故事 + 直播两路结果合并为 MergeResult2
 */
object SkylightCache {
    /**
     * Keyed by scene. Each merge fills it with the filtered cache items, and getCachedResult reads
     * it back.
     */
    val cacheMap: ConcurrentHashMap<Int, List<ListItem>> = ConcurrentHashMap()

    /**
     * A true entry lets one non-loadMore read of cacheMap through, and getCachedResult removes it
     * after that read.
     */
    val flagMap: ConcurrentHashMap<Int, Boolean> = ConcurrentHashMap()

    /**
     * 以 scene 为 key，保存合并时已分发的 uid 集合（uid → 1），用于 mode 2 合并时去重。
     */
    val userMap: ConcurrentHashMap<Int, ConcurrentHashMap<String, Int>> = ConcurrentHashMap()

    /** 当前账号 id，用于账号切换时清空 flagMap。 */
    var curUserId: String = AccountServiceHolder.getAccountService().curUserId

    /**
     * 在天窗列表首位按需调整自己的头像 cell：
     *  - 开启头像配置且位于 scene 1 且头像未隐藏：当 last 列表首项是自己的故事或置顶视频时，从 latest 中移除；
     *    若直播头像也开启且 liveChecked，额外在首位插入一个本人的 AvatarItem
     *  - 其他情况：仅当 last 列表首项是自己的故事或置顶视频时，把它提到 latest 列表首位
     */
    fun prependAvatar(scene: Int, last: SkylightResult2, latest: SkylightResult2, liveChecked: Boolean) {
        if (AvatarConfig.get().avatarType > 0 && scene == 1 && !AvatarUtils.isHidden) {
            if (last.items.isNotEmpty() && last.items[0] is AwemeItem) {
                val lastAwemeItem = last.items[0] as AwemeItem
                if (lastAwemeItem.isSelfStory || AwemeUtils.isPinned(lastAwemeItem.aweme)) {
                    // When the avatar cell is shown, the user's own story or pinned video is taken
                    // out of latest rather than moved to the front.
                    latest.items.remove(lastAwemeItem)
                }
            }
            if (AvatarConfig.get().goLiveAvatar && AvatarConfig.isShowLiveAvatar && liveChecked) {
                latest.items.add(
                    0,
                    AvatarItem(ServiceManager.get().getService(IAccountService::class.java).getUserService().getCurUser())
                )
            }
        } else if (last.items.isNotEmpty() && last.items[0] is AwemeItem) {
            val lastAwemeItem2 = last.items[0] as AwemeItem
            if (lastAwemeItem2.isSelfStory || AwemeUtils.isPinned(lastAwemeItem2.aweme)) {
                latest.items.remove(lastAwemeItem2)
                // Removed first so the item is not listed twice; it goes to the front even when
                // latest did not hold it.
                latest.items.add(0, last.items[0])
            }
        }
    }

    fun emptyResult(): SkylightResult2 =
        SkylightResult2(LoadState.COMPLETE, emptyList(), "0", error = null)

    /**
     * 合并故事天窗与直播天窗两路结果为 [MergeResult2]：
     *  - result.state 先取 latest 的状态，last 成功时再以 last 的状态为准
     *  - 两路都失败时 error 说明两者均失败
     *
     * @param last 故事天窗结果
     * @param latest 直播天窗结果
     */
    fun buildMergeResult(last: SkylightResult2, latest: SkylightResult2): MergeResult2 {
        val primaryItems: List<ListItem>
        val secondaryItems: List<ListItem>

        // Items start empty so callers append in their own order; hasMore and total follow last,
        // and endList follows latest.
        val result = SkylightResult2(
            LoadState.SUCCESS,
            ArrayList(),
            "0",
            error = null,
            hasMore = last.hasMore,
            endList = latest.endList,
            total = last.total,
        )

        when (latest.state) {
            LoadState.SUCCESS,
            LoadState.COMPLETE,
            -> {
                result.state = latest.state
                primaryItems = latest.items
            }
            LoadState.FAIL -> {
                result.state = LoadState.FAIL
                result.error = Exception("get live skylight failed")
                primaryItems = emptyList()
            }
        }
        // Handled after latest so a successful last overrides the state; a failed last leaves
        // latest's state in place.
        when (last.state) {
            LoadState.SUCCESS,
            LoadState.COMPLETE,
            -> {
                result.state = last.state
                result.nextToken = last.nextToken
                result.extra = last.extra
                secondaryItems = last.items
            }
            LoadState.FAIL -> {
                if (result.state == LoadState.FAIL) result.error = Exception("get live skylight failed, get story skylight failed")
                secondaryItems = emptyList()
            }
        }
        // Items from last are passed first and items from latest second.
        return MergeResult2(secondaryItems, primaryItems, result)
    }

    /**
     * 读取天窗缓存的合适时机 & 数据。
     * - 如果不是 loadMore 且 flagMap[scene] 不为 true，返回 [emptyResult]；
     * - 账号切换时清空 flagMap 并返回 [emptyResult]；
     * - 非 loadMore 时清掉本 scene 的 flag，缓存只被使用一次
     * 返回 cacheMap[scene] 包装成 [SkylightResult2]，state = COMPLETE。
     */
    fun getCachedResult(scene: Int, loadMore: Boolean): SkylightResult2 {
        if (loadMore || flagMap[scene] == true) {
            // On an account switch every flag is dropped and nothing is served, even for loadMore;
            // cacheMap itself is kept.
            if (curUserId != AccountServiceHolder.getAccountService().curUserId) {
                curUserId = AccountServiceHolder.getAccountService().curUserId
                flagMap.clear()
                return emptyResult()
            }
            // A refresh consumes the flag, while loadMore leaves it, so later pages keep reading
            // the cache.
            if (!loadMore) flagMap.remove(scene)
            cacheMap[scene]?.also {
                return SkylightResult2(LoadState.COMPLETE, it, "0", error = null, endList = true)
            }
            return emptyResult()
        }
        return emptyResult()
    }

}
