/*
 * Loads the current creation task from the server at most once per successful fetch and pushes its
 * state into the repository's LiveData and fields. It returns early when `sessionFetched` is
 * already set. A missing task publishes EMPTY. When the server task id matches the id stored for
 * the current user, it saves the id again and, with the experiment on, resumes status 1 or 2 and
 * stops there. Otherwise it applies the timer, status, first element, base models, task id and
 * results flag in that order, and a `RenderReasonException` publishes ERROR.
 */
package app.ui

import com.ss.android.ugc.aweme.socialavatar.mixstudio.datasource.MixStudioStatusRepoImpl

suspend fun fetchStatusCoroutine(repo: MixStudioStatusRepoImpl) {
    // The flag is set only after `fetchStatus` returns, so a fetch that throws leaves it false and
    // the next call tries again.
    if (repo.sessionFetched.get()) return
    try {
        val response = repo.creationRepository().fetchStatus()
        repo.sessionFetched.set(true)
        val task = response.mixStudioTask
        if (task == null) {
            repo.generationState().setValue(GenerationUiState.EMPTY)
            return
        }

        val taskStatus = task.status
        val taskId = task.id
        val currentUserId = AccountServiceHolder.get().getCurUserId()
        val storedTaskId = TaskIdStore.lookup(currentUserId)
        // Reuse needs both ids present and equal, so a null stored id or an empty server id skips
        // straight to the full apply below.
        val shouldReuseTaskId = storedTaskId != null &&
            !taskId.isNullOrEmpty() &&
            storedTaskId == taskId

        if (shouldReuseTaskId) {
            val reusedTaskId = response.mixStudioTask.id ?: return
            TaskIdStore.save(reusedTaskId)
            // With the experiment off, the reuse branch only re-saves the id and then falls
            // through to the full apply.
            if (MixStudioExperiment.isEnabled()) {
                repo.taskId = reusedTaskId
                // Any status other than 1 or 2 returns here without applying the rest of the
                // response.
                when (taskStatus) {
                    1 -> {
                        repo.resumeTask(null)
                        return
                    }

                    2 -> {
                        // The first base model's `idType` picks the tab, defaulting to 0 when the
                        // list is empty or the value is null.
                        val fusionModelType = response.mixStudioTask.baseModels
                            ?.firstOrNull()
                            ?.idType ?: 0
                        repo.generationState().setValue(
                            CompletedTaskStatus(
                                tabType = fusionModelType,
                                taskType = GenerationType.FUSION
                            )
                        )
                        repo.resumeFusionTask()
                        return
                    }

                    else -> return
                }
            }
        }

        val idType = response.mixStudioTask.baseModels?.firstOrNull()?.idType
        CoroutineScopeFactory.withScope {
            repo.updateMixStudioTimer(response.mixStudioTask)
        }

        repo.applyStatus(response)
        response.allowedToGenerateMore?.let { repo.canGenerateMore().setValue(it) }

        // Only the first element is applied, and a null `idType` is passed as 0.
        response.mixStudioTask.elements?.getOrNull(0)?.let { element ->
            repo.applyElement(element, response.inputSourceType, idType ?: 0)
        }

        // Models without a uid are dropped, so the published list can be shorter than
        // `baseModels`.
        response.mixStudioTask.baseModels?.let { models ->
            repo.baseModelsLiveData.setValue(
                models.mapNotNull { model ->
                    model.uid?.let { uid -> model.idType to uid.toString() }
                }
            )
        }

        repo.taskId = response.mixStudioTask.id
        val results = response.mixStudioTask.results
        if (!results.isNullOrEmpty()) {
            // The session map is marked only for the current user and only when results are
            // non-empty.
            repo.sessionMap[MixStudioStatusRepoImpl.currentUserId()] = true
        }
        if (taskStatus == 1) {
            repo.setGenerating(false)
        }
    } catch (
        @Suppress("UNUSED_PARAMETER") error: RenderReasonException
    ) {
        // If this is thrown after the fetch returned, `sessionFetched` stays true, so later calls
        // return early instead of retrying.
        repo.generationState().setValue(GenerationUiState.ERROR)
    }
}
