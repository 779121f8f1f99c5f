/*
 * Removes one user from the inbox skylight strip by writing a filtered copy of the widget's top
 * list pod back to widget.topListPod. The uid comes from a story or user inbox item. Under the
 * cold-start check, only the inbox-tab scene's entity ids are pruned. Otherwise the skylight data
 * list and the story feed awemes are filtered, and the rebuilt response is stored inside the pod.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.skylight.InboxSkylightWidgetV2
import com.ss.android.ugc.aweme.story.inbox.StoryInboxItem

/** InboxSkylightWidgetV2：从横滑列表移除指定用户 uid 对应项 */
class RemoveUserFromSkylight(private val widget: InboxSkylightWidgetV2) : Function1<Any?, Unit> {

    /**
     * An item with a null user or uid, or one of neither handled type, returns without changing
     * the widget.
     */
    override fun invoke(item: Any?) {
        val uid = when (val i = item as ListItem2) {
            is StoryInboxItem -> i.user?.uid ?: return
            is InboxUserItem -> i.user?.uid ?: return
            else -> return
        }
        val uidString = uid

        // Both values are read once before the assignment, so every filter below works on the
        // pre-removal state; widget.skylightResponse itself is never reassigned here.
        val oldCoordinatorPod = widget.topListPod
        val oldSkylightData = widget.skylightResponse
        widget.topListPod = when {
            ColdStartCheck.isEnabled() -> {
                val oldMixRankSkylightData = oldCoordinatorPod?.mixRankSkylightData
                val oldSceneResponse = oldMixRankSkylightData?.sceneResponses?.find {
                    it.scene == GuideEntryPoint.INBOX_TAB.value
                }

                // Only pageControl.sceneEntityIds changes: it drops the entityId of the first
                // skylight item whose userId string equals the uid, e.g. ids [10, 20, 30] with
                // user 42 mapped to entity 20 and uid "42" give [10, 30]; if no item matches,
                // every non-null id is kept.
                val newSceneResponse = oldSceneResponse?.run {
                    copy(
                        pageControl = pageControl?.run {
                            copy(
                                sceneEntityIds = (oldSceneResponse.pageControl?.sceneEntityIds ?: emptyList()).filter {
                                    // 去掉该用户对应的 entityId
                                    oldCoordinatorPod?.mixRankSkylightData?.skylightItems?.find {
                                        it.userId.toString() == uidString
                                    }?.entityId != it
                                },
                            )
                        },
                    )
                }
                // The scene list keeps its order, with each inbox-tab entry swapped for the pruned
                // copy; null entries are dropped, and a missing mixRankSkylightData gives an empty
                // list.
                val newSceneResponses = oldCoordinatorPod?.mixRankSkylightData?.sceneResponses?.let {
                    if (oldCoordinatorPod != null) (0 until it.size).mapNotNull {
                        val currentSceneResponse = oldCoordinatorPod.mixRankSkylightData?.sceneResponses?.get(
                            it,
                        )
                        if (currentSceneResponse?.scene == GuideEntryPoint.INBOX_TAB.value) newSceneResponse
                        else currentSceneResponse
                    } else {
                        return@let emptyList()
                    }
                } ?: emptyList()
                // A null pod makes topListPod null, and a null mixRankSkylightData stays null in
                // the copy.
                oldCoordinatorPod?.copy(
                    mixRankSkylightData = oldCoordinatorPod.mixRankSkylightData?.copy(
                        sceneResponses = newSceneResponses,
                    ),
                )
            }

            else -> {
                // Drops every entry whose customBizData user uid equals the uid, along with null
                // entries; a null dataList stays null in the rebuilt response.
                val newSkylightDataList = oldSkylightData?.dataList?.let {
                    if (oldSkylightData != null) (0 until it.size).mapNotNull {
                        if (oldSkylightData.dataList?.get(it)?.customBizData?.user?.uid == uidString) null
                        else oldSkylightData.dataList?.get(it)
                    }.toMutableList() else return@let null
                }
                // Keeps only awemes whose author uid is non-null and differs from the uid, so
                // awemes without an author uid are removed too.
                val newStoryFeedList = oldCoordinatorPod?.storyGetFeedByPageResponse?.awemes?.let {
                    if (oldCoordinatorPod != null) (0 until it.size).asSequence()
                        .filter {
                            oldCoordinatorPod.storyGetFeedByPageResponse?.awemes?.get(it)?.author?.uid != null && oldCoordinatorPod.storyGetFeedByPageResponse?.awemes?.get(
                                it,
                            )?.author?.uid != uidString
                        }
                        .mapNotNull {
                            oldCoordinatorPod.storyGetFeedByPageResponse?.awemes?.get(it)
                        }
                        .toMutableList()
                    else return@let null
                }
                val newSkylightData = if (oldSkylightData != null) {
                    oldSkylightData.copy(
                        dataList = newSkylightDataList,
                        createTime = oldSkylightData.createTime,
                        logPb = oldSkylightData.logPb,
                        foldConfig = oldSkylightData.foldConfig,
                    )
                } else oldSkylightData
                // Runs on the filtered response only when a pod exists; its return value is not
                // used.
                if (oldCoordinatorPod != null) SkylightResponseUtils.process(newSkylightData)

                // The story feed response is copied with only awemes replaced, and every other
                // field is passed through.
                oldCoordinatorPod?.copy(
                    storyGetFeedByPageResponse = oldCoordinatorPod.storyGetFeedByPageResponse?.run {
                        copy(
                            awemes = newStoryFeedList,
                            hasMore = hasMore,
                            cursor = cursor,
                            totalCnt = totalCnt,
                            highlightTotalCount = highlightTotalCount,
                            skylightStoryUsers = skylightStoryUsers,
                            isDemotioned = isDemotioned,
                            userLatestStoryNotes = userLatestStoryNotes,
                            skylightAutoDisplay = skylightAutoDisplay,
                            skylightSort = skylightSort,
                            insertCards = insertCards,
                            pageControlToken = pageControlToken,
                            highlightUsers = highlightUsers,
                            hasEverPublishedStory = hasEverPublishedStory,
                        )
                    },
                    skylightResponse = newSkylightData,
                )
            }
        }
    }
}
