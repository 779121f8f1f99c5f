/*
 * Handles a debounced retry tap on a failed story upload. It records the current item's schedule
 * id, finds the failed draft task with that id and hands it to the component's delete helper for
 * retry. Tasks are taken straight from the draft cache when it belongs to the current user and is
 * not marked loaded. Otherwise the lookup is queued as a callback for that user and the repository
 * is reloaded.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.feed.model.scheduleId
import com.ss.android.ugc.aweme.story.feed.common.collection.component.StoryUploadProgressComponent
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 上传失败状态重试点击监听器
 */
class StoryUploadRetryClickListener(
    val component: StoryUploadProgressComponent,
) : DebouncedClickListener(500) {

    override fun onDebouncedClick(v: View?) {
        v ?: return

        // Without a current index the tap ends before any schedule id is set.
        val position = component.ability()?.currentIndex() ?: return
        val aweme = component.ability()?.getItem(position)
        val scheduleId = aweme?.scheduleId ?: ""
        component.setScheduleId(scheduleId)

        // If no task matches the schedule id, the callback does nothing.
        val onGetData = onGetData@{ data: List<DraftTask> ->
            val deleteTask = data.firstOrNull { it.draftId == scheduleId } ?: return@onGetData
            component.draftDeleteHelper.onClickRetry(
                deleteTask,
                component.viewModel(),
                scheduleId,
            )
        }

        val repository = StoryDraftHelper.provider()
            .draftRepository

        val curUserId = (ServiceLocator.get() as UserService).curUserId

        // 草稿缓存属于当前用户时直接从缓存中取失败的任务
        if (repository.userId == curUserId && !repository.draftCache.loaded.get()) {
            onGetData(
                repository.draftCache.tasks
                    .filter { it.uploadState.state == StoryUploadState.FAILED },
            )
            return
        }

        val list = repository.draftCache.userLists[curUserId]
        if (list == null) {
            // Pending callbacks for other users are discarded before this user's list is started,
            // so only one user's callbacks wait for the reload.
            repository.draftCache.userLists.clear()

            repository.draftCache.userLists[curUserId] =
                CopyOnWriteArrayList<(List<DraftTask>) -> Unit>().apply {
                    add(onGetData)
                }
        } else {
            list.add(onGetData)
        }

        repository.reload(
            null,
            CoroutineScopeFactory.create(DispatcherProvider.background),
        )
    }
}
