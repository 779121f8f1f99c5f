/*
 * Holds a list of publish tasks in view-model state, together with the reason for the latest
 * update and an optional task to remove. triggerUpdate logs the creation ids, then replaces all
 * three fields in a single state write. The companion helpers work on plain lists.
 * indexOfLastPublished locates a PublishingTask after a position, and pickTopItems picks up to
 * topCount tasks, putting publishing ones ahead of failed ones.
 */
package com.ss.android.ugc.aweme.friendstab.ui.feed.panel.viewmodel

import app.ui.FailedTask
import app.ui.FeatureFlags52
import app.ui.FriendsLogger
import app.ui.FriendsV3PublishState
import app.ui.LazyCreator
import app.ui.LazyFactory
import app.ui.LazyHolder
import app.ui.LazyValue
import app.ui.PublishOpType
import app.ui.PublishTask
import app.ui.PublishingTask
import app.ui.StringBuilderUtils
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.friendstab.repo.FriendsV3FeedRepository
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors

class FriendsV3PublishStatusViewModel : AssemViewModel<FriendsV3PublishState>() {

    /**
     * lateinit, so it must be assigned before any read, or the read throws.
     */
    lateinit var feedRepository: FriendsV3FeedRepository

    @JvmField
    val featureFlag = FeatureFlags52.value

    init {
        CopyOnWriteArrayList<Any>()
    }

    @JvmField
    val trace: LazyValue? = if (featureFlag < 0) LazyFactory.create { "FriendsV3Publish" } else null

    @JvmField
    val publishExecutor: LazyHolder = LazyCreator.of { Executors.newSingleThreadExecutor() }

    public override fun defaultState(): FriendsV3PublishState {
        return FriendsV3PublishState(0)
    }

    fun triggerUpdate(
        publishTaskList: List<PublishTask>,
        reason: PublishOpType,
        topToRemove: PublishTask?
    ) {
        FriendsLogger.log("publishVM", "triggerUpdateOpt, reason=$reason")
        StringBuilderUtils.release(
            StringBuilderUtils.acquire().append("triggerUpdateOpt, topToRemove=")
                .append(topToRemove?.publishModel()?.creationId)
                .append(", publishTaskList=")
                .append(publishTaskList.joinToString { it.publishModel()?.creationId.orEmpty() })
        )
        withState {
            // All three fields change in one copy, so state never pairs a new list with an old
            // reason or removal target.
            setState {
                copy(
                    publishTaskList = publishTaskList,
                    reason = reason,
                    topToRemove = topToRemove
                )
            }
        }
    }

    companion object {
        /**
         * Returns the index of the first PublishingTask strictly after topPosition, or topPosition
         * if there is none; e.g. [F, P, F, P] with topPosition 1 gives 3, and an empty list gives
         * topPosition.
         */
        @JvmStatic
        fun indexOfLastPublished(topPosition: Int, list: List<*>): Int {
            for ((index, item) in list.withIndex()) {
                if (index <= topPosition) continue
                if (item is PublishingTask) return index
            }
            return topPosition
        }

        /**
         * Returns at most topCount items. Example with topCount 3, publishingTask X and list [F1,
         * P1, F2, F3]: the walk collects [X, P1] and failed [F1, F2, F3], and the fill adds F1,
         * giving [X, P1, F1].
         */
        @JvmStatic
        fun pickTopItems(
            topCount: Int,
            publishingTask: PublishTask?,
            publishTaskList: List<PublishTask>
        ): List<Any> {
            // A zero or negative count gives an empty list.
            if (topCount <= 0) return emptyList()
            val publishingList = mutableListOf<Any>()
            // The explicit publishingTask goes first and uses one of the topCount slots.
            publishingTask?.let { publishingList.add(it) }
            val failedList = mutableListOf<Any>()
            for (publishTask in publishTaskList) {
                when (publishTask) {
                    is FailedTask -> {
                        // Failed tasks are gathered only while both lists are under topCount;
                        // tasks of any other type are skipped.
                        if (failedList.size < topCount && publishingList.size < topCount) {
                            failedList.add(publishTask)
                        }
                    }

                    is PublishingTask -> {
                        if (publishingList.size < topCount) {
                            publishingList.add(publishTask)
                        }
                    }
                }
            }
            // Fill the remaining slots with failed tasks
            var insertIndex = 0
            // Failed tasks fill the free slots in their original order after all publishing tasks.
            while (publishingList.size < topCount && insertIndex < failedList.size) {
                publishingList.add(ListProtector.get(failedList, insertIndex))
                insertIndex += 1
            }
            return publishingList
        }
    }
}
