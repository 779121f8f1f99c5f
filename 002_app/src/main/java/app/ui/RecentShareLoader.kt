/*
 * Loads contacts for the recent-share section of a share panel and then reorders them. A load task
 * reads a chain of three sources: the default source, a recent-share scene with caching off and a
 * limit of 300, and a loader config. That task calls back into this object, which also serves as
 * its interceptor and finisher. interceptFinish removes duplicates, invalid group chats and the
 * current user, marks selected contacts, and deletes shares older than 30 days. It puts recent
 * shares first, newest first, with the rest after them. Whether a task is reused depends on
 * ContactFeatureFlag and taskMode.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMConversation
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser

// 加载最近chat列表
class RecentShareLoader(config: SharePanelConfig) : ContactListFilter(config) {
    private val tracer = SearchLogger("publish_share_model")
    private var excludedIds: Set<String>? = null
    /**
     * Read once, at construction. A negative value picks one lazily built shared task, and any
     * other value caches the task in the task field. This only applies when ContactFeatureFlag is
     * on.
     */
    private var taskMode = ShareTaskSetting.value
    private var task: ContactLoadTask<IMContact>? = null
    /**
     * Read once at construction. Used at the end of filtering to drop the signed-in user.
     */
    private val currentUserId = AccountService.userService().curUserId ?: ""

    override fun createRequest(): ContactRequest<*, *> {
        return ContactRequest<ShareQuery, SessionInfo>(adapter)
    }

    private val loaderConfig = LoaderConfigBuilder<ShareQuery>().config

    /**
     * With the flag on, this gets the reused task, marks it unhandled and cancels its pending job,
     * so a result started before the reset is not delivered after it. pendingResult is cleared in
     * every case.
     */
    override fun resetState() {
        if (ContactFeatureFlag.isEnabled()) {
            excludedIds = null
            createTask().let {
                it.handled = false
                if (ContactFeatureFlag.isEnabled()) {
                    // 重置task时，要把前一个任务的结果删除
                    it.pendingJob().getAndSet(null)?.cancel(null)
                } else {
                    it.resultCache().clear()
                }
            }
        }
        pendingResult = null
    }

    /**
     * Built during initialization. createTask needs it, so the task must not be built before this
     * line has run.
     */
    private val requestConfig = run {
        val requestConfig = ContactSourceBuilder<ShareQuery>()
        requestConfig.source.scene = ContactScenes.recentShare
        requestConfig.source.useCache = false
        requestConfig.source.userFunction = SourceUserFunction(this)
        requestConfig.limit(300)
        requestConfig.source
    }

    /**
     * Exists only when taskMode is negative. getOrCreateTask's non-null assertion depends on the
     * same check. The task is built on first access and then shared by every later call.
     */
    private val lazyValue = if (taskMode < 0) lazy<ContactLoadTask<IMContact>> { createTask(true) } else null

    /**
     * With the flag on, the task is reused. With it off, each call builds a fresh task with no
     * lazy loader.
     */
    override fun createTask(): ContactLoadTask<IMContact> {
        return if (ContactFeatureFlag.isEnabled()) getOrCreateTask() else createTask(false)
    }

    private fun getOrCreateTask(): ContactLoadTask<IMContact> {
        return run {
            if (taskMode < 0) {
                lazyValue!!.value
            } else {
                task ?: run {
                    task = createTask(true)
                    task!!
                }
            }
        }
    }

    /**
     * Sources are added in the order default, request, loader config. The lazy loader is attached
     * only when lazyLoad is true.
     */
    private fun createTask(lazyLoad: Boolean): ContactLoadTask<IMContact> {
        val sources = SourceChain<ShareQuery>()
        sources.add(defaultSource)
        sources.add(requestConfig)
        sources.add(loaderConfig)
        val builder = ContactTaskBuilder<ShareQuery, IMContact>()
        builder.task.sources = sources
        if (lazyLoad) {
            builder.task.lazyLoader = LazyRecentShareTask(this, null)
        }
        builder.task.interceptor = ContactInterceptor(this)
        val newTask = builder.task
        newTask.finishInterceptor = RecentShareFinisher(this)
        newTask.callback = this
        return newTask
    }

    override fun onError(throwable: Throwable) {
        super.onError(throwable)
        tracer.trace()
    }

    /**
     * ids is used as the selected set only when the flag is on and ids is non-null. Otherwise the
     * selected ids are loaded synchronously through SelectedIdsLoader.
     */
    private fun filterRecentShareList(list: List<IMContact>, ids: Set<String>?): List<IMContact> {
        // 日志文本仅被构建，不会输出
        "interceptFinish, before list size=${list.size}"
        tracer.trace()
        val filterOutMAFDuplicateList = MafDuplicateFilter.filterOutMAFDuplicateList(null, list)
        "filterOutMAFDuplicateList size ${filterOutMAFDuplicateList.size}"
        tracer.trace()
        // A group chat is dropped only when its conversation id is non-null and isValidGroup
        // returns false. A group with a null id is kept.
        val filterOutInvalidGroupChatList = ArrayList(filterOutMAFDuplicateList.filter { contact ->
            val invalidGroupChat = contact is IMConversation &&
                contact.conversationType == ConversationTypes.GROUP_CHAT &&
                contact.conversationId?.let { !GroupChatManager.isValidGroup(it, true) } ?: false
            !invalidGroupChat
        })
        "filterOutInvalidGroupChatList size ${filterOutInvalidGroupChatList.size}"
        tracer.trace()
        val shareCache = RecentShareCacheHolder.get()
        val sessionInfoDao2 = ShareDatabase.getInstance(AccountService.appService().applicationContext).sessionInfoDao()
        val parentOfSettingDB = RecentShareCache.ownerId()
        val sessionInfoDao3 = ShareDatabase.getInstance(AccountService.appService().applicationContext).sessionInfoDao()
        val parentOfSettingDB2 = RecentShareCache.ownerId()
        // 只加载一次缓存的id列表
        try {
            // Double-checked loading under a lock on shareCache. loaded is set only after every
            // query succeeds, so if a query throws, the flag stays false and the next call tries
            // again.
            if (!RecentShareCache.loaded) {
                synchronized(shareCache) {
                    if (!RecentShareCache.loaded) {
                        RecentShareCache.sharedIds.addAll(sessionInfoDao3.querySharedIds(parentOfSettingDB2))
                        if (ShareExperiments.extraIdsEnabled) {
                            RecentShareCache.extraIds.addAll(sessionInfoDao3.queryExtraIds(parentOfSettingDB2))
                        }
                        RecentShareCache.storedIds.addAll(sessionInfoDao3.queryStoredIds(parentOfSettingDB2))
                        RecentShareCache.loaded = true
                    }
                }
            }
        } catch (e: Exception) {
        }
        // This copies only the list. Later info reassignments change the same contact objects the
        // caller holds.
        val realList = ArrayList<IMContact>()
        realList.addAll(filterOutInvalidGroupChatList)
        var seenIdList = mutableSetOf<String>()
        if (ContactFeatureFlag.isEnabled() && ids != null) {
            seenIdList.addAll(ids)
        } else {
            CoroutineRunner.runSync(SelectedIdsLoader(seenIdList, shareCache, null))
        }
        // Queried once per call. Each contact then does a linear find over it.
        var sessionInfoList = sessionInfoDao2.querySessionInfos(parentOfSettingDB)
        realList.forEach { iMContact ->
            // 选中态
            if (seenIdList.contains(RecentShareCache.contactKey(iMContact))) {
                iMContact.info = iMContact.info.copy(selected = true)
            }
            val lastShareTime = sessionInfoList.find {
                it.sessionId == RecentShareCache.contactKey(iMContact)
            }?.lastShareTime
            // Every contact's recentShareSignTitle is overwritten. It gets RecentShareTime only
            // for a positive last-share time, and IInfo otherwise.
            iMContact.info = iMContact.info.copy(
                recentShareSignTitle =
                if (lastShareTime != null && lastShareTime > 0L) RecentShareTime(lastShareTime) else IInfo
            )
        }
        // 最近发送列表记录
        val recentSendList = mutableListOf<IMContact>()
        // 1. 取最近发送列表，按分享时间排序
        "2. recent send: current size=${realList.size}"
        val list3 =
            realList.filter { it.info.recentShareSignTitle is RecentShareTime }
                .let { ArrayList(it) }
        // Sorting newest first puts the oldest share at the end, which is where the trimming loop
        // below starts.
        list3.sortWith(compareByDescending { (it.info.recentShareSignTitle as RecentShareTime).time })
        val maxRecentSize = 5
        "2. recent send: size=${list3.size}, limit=$maxRecentSize"
        val now = AccountService.appService().serverTimeMills
        // 30 days is 2,592,000,000 ms. For example, if now is 3,000,000,000, then expireBefore is
        // 408,000,000, and a share at 400,000,000 is expired.
        val FULL_DATE_MILLIS = 30 * 24 * 60 * 60 * 1000L
        val expireBefore = now - FULL_DATE_MILLIS
        // 从末尾移除30天以前的分享
        while (list3.isNotEmpty()) {
            val oldest = list3.lastOrNull() ?: break
            val shareTime = oldest.info.recentShareSignTitle as? RecentShareTime
            // Because the list is sorted, the first unexpired entry found from the end means every
            // entry before it is unexpired too. Expired entries are deleted from the database and
            // marked ShareExpired. They are left out of lastShareTimeIdSet, so they end up in the
            // remaining group.
            if (shareTime == null || shareTime.time >= expireBefore) {
                break
            }
            sessionInfoDao2.deleteSessionInfo(parentOfSettingDB, RecentShareCache.contactKey(oldest))
            oldest.info = oldest.info.copy(shareState = ShareExpired)
            list3.removeLast()
        }
        val lastShareTimeIdSet = list3.map {
            RecentShareCache.contactKey(it)
        }.toHashSet()
        // 2. 最近发送列表的排序
        list3.forEachIndexed { index1, element ->
            val index = index1 + 1
            val item = element
            item.info = item.info.copy(rank = ShareRank(index))
        }
        recentSendList.addAll(list3)
        list3.clear()
        // 3. 其余列表
        val seeMoreItems = realList.filter { iMContact ->
            !lastShareTimeIdSet.contains(RecentShareCache.contactKey(iMContact))
        }.let { ArrayList(it) }
        "3. final: remaining size=${seeMoreItems.size}"
        seeMoreItems.forEach { iMContact ->
            iMContact.info = iMContact.info.copy(rank = NoShareRank)
        }
        recentSendList.addAll(seeMoreItems)
        val result = ArrayList(recentSendList)
        "recent share sort size ${result.size}"
        tracer.trace()
        var sortResult = mutableListOf<IMContact>()
        // Only an IMUser whose uid equals currentUserId is skipped. Conversations are always kept.
        result.forEach { iMContact ->
            if (iMContact is IMUser && iMContact.uid == currentUserId) {
                // 如果是自己,则不显示
            } else {
                sortResult.add(iMContact)
            }
        }
        "interceptFinish, after list size=${result.size}"
        tracer.trace()
        return ArrayList(sortResult)
    }

    /**
     * 加载成功会走该方法
     */
    override fun onLoadSuccess(list: List<IMContact>, hasMore: Boolean) {
        // The base handling runs before the trace.
        super.onLoadSuccess(list, hasMore)
        "onLoadSuccess final result list size ${list.size}, hasMore: $hasMore"
        tracer.trace()
    }

    /**
     * Public entry point to the reordering. It passes both arguments through unchanged.
     */
    fun interceptFinish(list: List<IMContact>, ids: Set<String>?): List<IMContact> {
        return filterRecentShareList(list, ids)
    }
}
