/*
 * Keeps the current user's own story state (the "mine" aweme held by MineStoryStore) in step when
 * stories are deleted or published. removeStory either drops a story from the active list or
 * cancels a pending scheduled one, and sends every count change through updateUserStory.
 * upsertStory replaces or appends a story, rebuilds the aggregated UserStory, refreshes the
 * author's story metadata and then writes to or clears MineStoryDiskCache. It sets the UserStory
 * directly on the store aweme, so updateUserStory's placeholder checks and its change notification
 * do not run for it. updateUserStory is the guarded in-memory write path: it writes into
 * MineStoryStore.cachedAweme, sets the store's dirty flag and notifies MyStoryNotifier.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getScheduleId
import com.ss.android.ugc.aweme.feed.model.story.Story
import com.ss.android.ugc.aweme.feed.model.story.UserStory
import com.ss.android.ugc.aweme.profile.model.StoryLiteMetadata
import com.ss.android.ugc.aweme.profile.model.UserAllStoryMetadata
import com.ss.android.ugc.aweme.story.userstory.mine.MineUserStoryFetcher

/**
 * 我的动态写操作管理器。
 *
 * @see MineStoryStore
 * @see MineStoryDiskCache
 */
object MineStoryManager {
    /**
     * 检查 [FeatureFlags] 的状态是否为 ServiceStatus.AVAILABLE，读取出错时按可用处理。
     *
     * @return 可用返回 true，否则 false
     */
    fun isFlagAvailable(): Boolean = runCatching {
        FeatureFlags.status == ServiceStatus.AVAILABLE
    }.getOrDefault(true)

    /**
     * @name 移除已删除的故事 (aid)
     * @param aid - 要移除的故事ID
     */
    fun removeStory(aid: String) {
        MineUserStoryFetcher()
        // Removal works on a clone of the mine aweme, and the changed UserStory reaches memory
        // only through updateUserStory via copyData, so that method's guards apply.
        val cloneCurrentMine = MineStoryStore.getMineAweme().clone()
        val currentMineUserStory = cloneCurrentMine.getUserStory()

        // Case 1: Story in Active List
        val storyToDelete = currentMineUserStory?.stories?.find { it.getAid() == aid }
        if (storyToDelete != null) {
            if (currentMineUserStory != null) {
                currentMineUserStory.stories.remove(storyToDelete)
                // The total drops by one together with the removed entry, for example from 5 to 4.
                currentMineUserStory.totalCount = currentMineUserStory.totalCount - 1
                updateUserStory { it.copyData(currentMineUserStory) }
            }
            return
        }

        // Case 2: Story in Queue/Pending
        // Search in ExperimentManager
        val pendingStoryToRemove = ExperimentManager.getInstance()
            .storyScheduler().pendingStories.find { it.getAid() == aid }

        // A pending story is not in the active stories list, so it is cancelled in the scheduler
        // by its schedule id and the list itself stays unchanged.
        if (pendingStoryToRemove != null) {
            ExperimentManager.getInstance().storyScheduler().cancelScheduled(
                pendingStoryToRemove.getScheduleId(),
                true
            )

            if (currentMineUserStory != null) {
                // Only totalCount is lowered here, while stories keeps its current entries.
                currentMineUserStory.totalCount = currentMineUserStory.totalCount - 1
                updateUserStory { it.copyData(currentMineUserStory) }
            }
        }
    }

    /**
     * @name 添加/更新故事 (aid)
     * 将新故事加入我的动态，并同步更新作者的故事状态与元数据。
     */
    fun upsertStory(story: Aweme) {
        // Returns with no change when story features are off, when the mine aweme has no
        // UserStory, or when cloning the input yields null.
        if (!StoryFeatures.isEnabled()) return
        val user = MineStoryStore.getMineAweme()
        val existingUserStory = user.getUserStory() ?: return

        val newStory = story.clone() ?: return
        // A null aid becomes empty, and the metadata update in step 3 is then skipped.
        val aid = newStory.getAid() ?: ""

        // Fall back to a default Story, then reset its second flag
        val storyInfo = newStory.getStory() ?: Story(0L, false, 0L, null, 0L, false, false, false, false, false)
        // A positional copy keeps every field of the story info except the second argument, which
        // is forced to false; a missing Story is replaced by an all-default one first.
        newStory.setStory(
            storyInfo.copy(
                storyInfo.expiredAt, false, storyInfo.viewerCount, storyInfo.chatDisable,
                storyInfo.storyStyleVersion, storyInfo.exposeEmojiDisable, storyInfo.isLoading, storyInfo.isFaked,
                storyInfo.isPublishing, storyInfo.isKeepDraft
            )
        )

        // Mark the author as having a story
        var authorData = newStory.getAuthor()
        // Falls back to the user's own author; status 1 is set on a clone, and if both authors are
        // null the story ends up with a null author.
        if (authorData == null) authorData = user.getAuthor()
        val forcedAuthor = authorData?.clone()
        forcedAuthor?.setStoryStatus(1)
        newStory.setAuthor(forcedAuthor)

        // 1. Build Updated Stories List: replace the story with the same aid, or append it
        val finalStoryList = ArrayList(existingUserStory.stories)
        // Matching is by aid, so a republished story keeps its position: [a, b] plus b gives [a,
        // b'], while [a, b] plus c gives [a, b, c].
        val index = finalStoryList.indexOfFirst { it?.getAid() == newStory.getAid() }
        if (index >= 0) {
            ListProtector.set(finalStoryList, index, newStory)
        } else {
            finalStoryList.add(newStory)
        }

        // 2. Construct updated UserStory aggregated model
        val updatedUserStory = existingUserStory.copy(
            stories = finalStoryList,
            totalCount = finalStoryList.size.toLong(),
            allViewed = false,
            originTotalCount = finalStoryList.size.toLong(),
            fakeSelfStoryCollection = false,
            isFromRemote = false
        )
        user.setUserStory(updatedUserStory)

        // 3. Update the author's story metadata
        val updatedAuthor = (user.getAuthor() ?: newStory.getAuthor())?.clone()
        user.setAuthor(updatedAuthor)
        if (updatedAuthor != null) {
            updatedAuthor.setStoryStatus(1)
            val allStoryMetadata = updatedAuthor.getAllStoryMetadata()
            // The metadata is copied along with each StoryLiteMetadata entry; without existing
            // metadata, an all-null instance is used.
            val metadata = allStoryMetadata?.copy(
                storyLiteMetadata = allStoryMetadata.storyLiteMetadata?.map { it.copy() }?.toMutableList()
            ) ?: UserAllStoryMetadata(null, null, null, null, null, null, null)
            if (aid.isNotEmpty()) {
                // An existing entry for this aid is only marked unviewed, and a new entry is
                // appended only when none matches.
                val existingMetadata = metadata.storyLiteMetadata?.firstOrNull { it.isAIDEquals(aid) }
                if (existingMetadata != null) {
                    existingMetadata.viewed = false
                } else {
                    // Non-numeric aids are kept as fake aids
                    val itemId = aid.toLongOrNull()
                    val newMetadata = StoryLiteMetadata(
                        itemId ?: 0L, false, 0L, false, 0, 0L, 1, if (itemId != null) "default" else aid
                    )
                    metadata.storyLiteMetadata = metadata.storyLiteMetadata?.apply { add(newMetadata) }
                        ?: mutableListOf(newMetadata)
                }
                // postTypeToCount is cleared and the change time is stamped with the current
                // milliseconds.
                metadata.postTypeToCount = null
                metadata.updateStoryChangeTime(System.currentTimeMillis())
            }
            updatedAuthor.setAllStoryMetadata(metadata)
        }

        // 4. Write the updated state to the disk cache, or clear it when there are no stories
        if (StoryFeatures.isEnabled()) {
            // The disk cache is keyed by uid, so nothing is written without one, and fake shells
            // or fake collections are never persisted.
            val uid = user.getAuthor()?.getUid()
            if (!uid.isNullOrEmpty()) {
                val mineUserStory = user.getUserStory()
                if (mineUserStory != null && !mineUserStory.fakeAwemeShell
                    && !mineUserStory.fakeSelfStoryCollection
                ) {
                    if (!mineUserStory.stories.isNullOrEmpty()) {
                        // The pending counter is raised before waiting on writeLock, which
                        // serialises writes to the disk cache.
                        MineStoryDiskCache.pendingWriteCount.incrementAndGet()
                        synchronized(MineStoryDiskCache.writeLock) {
                            MineStoryDiskCache.write(uid, user, mineUserStory)
                        }
                        return
                    }
                    // Reached only when the UserStory has no stories: that uid's cached entry is
                    // removed.
                    MineStoryDiskCache.clear(uid)
                }
            }
        }
    }

    /**
     * @name 使用自定义变换函数更新我的动态 UserStory 字段。
     * 入参：[transform] 将当前 UserStory 转为新 UserStory 的函数，必须返回新的副本。
     *
     * 占位壳、无故事的占位集合以及空覆盖都会被跳过，不写入内存。
     */
    fun updateUserStory(transform: Function1<UserStory, UserStory>) {
        val awemeRaw = MineStoryStore.getMineAweme()
        // The transform gets the current UserStory and must return a new object, because the
        // identity check below compares against the same instance.
        val nyewValue = transform.invoke(awemeRaw.getUserStory())
        // Returning the same instance is only reported, and the update still goes ahead.
        if (nyewValue === awemeRaw.getUserStory()) {
            ErrorReporter.report(IllegalArgumentException("Must copy"))
        }

        if (nyewValue.fakeAwemeShell) {
            return
        }
        if (nyewValue.fakeSelfStoryCollection && nyewValue.stories.isEmpty()) {
            Logger.info(
                "MineStoryDiskCache",
                "updateMineUserStory: skip placeholder update, no mine story in memory"
            )
            return
        }
        // MineStoryStore decides what counts as an empty overwrite, and a rejected value leaves
        // memory untouched.
        if (MineStoryStore.isEmptyOverwrite(nyewValue)) {
            Logger.info(
                "MineStoryDiskCache",
                "updateMineUserStory: skip empty overwrite (cold-start protection)"
            )
            return
        }

        // 写入内存中的缓存 Aweme
        val previous = MineStoryStore.cachedAweme?.getUserStory()
        // When cachedAweme is null, nothing is stored and no metadata changes, yet the dirty flag
        // and the notification still happen, the latter with a fresh empty aweme that carries the
        // new value.
        MineStoryStore.cachedAweme?.setUserStory(nyewValue)
        val author = MineStoryStore.cachedAweme?.getAuthor()
        val mineMetadata = author?.getAllStoryMetadata()
        mineMetadata?.updateByUserStory(nyewValue)

        if (StoryFeatures.isEnabled()) {
            MineStoryStore.dirty.set(true)
        }

        // 通知变更
        MyStoryNotifier.instance.notifyChanged(
            previous,
            nyewValue,
            MineStoryStore.cachedAweme ?: MineStoryStore.createEmptyAweme().apply { userStory = nyewValue },
        )
    }
}
