/*
 * Handles the lifecycle callbacks of an AI live photo generation task for the host root component.
 * The host owns the shared edit model, the progress, mix-editing, result-tip and edit-page APIs,
 * and a refresh trigger. onStart stamps the generation time and reports a start event with the
 * edit parameters and retry flags. onProgress and onStop refresh the toolbar, while onSuccess and
 * onFail release the host's APIs, record the outcome on the edit model and rebind the progress
 * event. onStart, onStop, onSuccess and onFail each post Unit to the refresh trigger; onCancel
 * only hands control back to the host's editing state.
 */
package app.ui

class AiLivePhotoInnerRootComponent(val host: AiLivePhotoRootComponent) :
    AiLiveStateListener {
    override fun onStart() {
        host.refreshTrigger.post(Unit)
        val editModel = host.editModel
        val aiLivePhotoModel = editModel.aiLivePhotoModel
        // The timestamp is written into the model's mob parameters before the report parameters
        // are built, so the model records when this generation began.
        val mobParams = aiLivePhotoModel.mobParam.also {
            it.lastGenerateTime = System.currentTimeMillis()
        }
        // Each boolean flag is reported as an int under its own key, 1 for true and 0 for false,
        // next to the task id; for example, a failure retry with no prompt change gives
        // is_fail_try_again=1 and is_edit_prompt_regenerate=0.
        val params = AiLiveEditUtils.buildParams(editModel).also {
            AiLivePhotoReport.putEditParams(
                it,
                aiLivePhotoModel,
                true,
                false,
                null
            )
            it.putInt(
                if (mobParams.isRegeneratePrompt) 1 else 0,
                "is_edit_prompt_regenerate"
            )
            it.putInt(
                if (aiLivePhotoModel.isFailureRecall) 1 else 0,
                "is_fail_regenerate"
            )
            it.putInt(
                if (mobParams.isFailTryAgain) 1 else 0,
                "is_fail_try_again"
            )
            it.putString(
                "ai_livephoto_task_id",
                aiLivePhotoModel.taskInfo.taskId
            )
        }
        track2("ai_livephoto_generate_start", params.params)
        // The progress UI is switched into AI live mode only when the policy says the edit model
        // is editable, but the progress event below is bound either way.
        if (AiLiveEditPolicy.isAiLivePhotoEditable(host.editModel)) {
            host.progressApi?.updateAiLive(true)
        }
        host.progressApi?.bindEvent(AiLiveEvent.AI_LIVE_PROGRESS_CHANGE)
        // Comparing with != true treats a null API like a disabled one; with a null API the safe
        // call does nothing, so the panel is shown only when the API exists and is not enabled.
        if (host.mixEditingApi?.isEnabled() != true) {
            host.mixEditingApi?.showPanel(host.duration, 1)
        }
    }

    override fun onProgress() {
        AiLiveLogger.logInfo(
            TAG,
            "onProgress, progress=${host.editModel.aiLivePhotoModel.taskInfo.progress}",
        )
        host.updateToolbarState()
        host.apiAdapter.updateLoadingSheetRemainTime()
    }

    override fun onStop() {
        host.updateToolbarState()
        host.refreshTrigger.post(Unit)
        host.resultTipApi.onProcessStopped()
        host.progressApi?.bindEvent(AiLiveEvent.AI_LIVE_PROGRESS_CHANGE)
    }

    override fun onSuccess() {
        // The dispatcher comes through the API provider when the auto-cut check is enabled, and
        // otherwise straight from the DI container if registered; in both cases a missing
        // dispatcher is skipped.
        if (AutoCutFeatureChecker.check(host.diContainer).enabled) {
            val apiProvider = host.diContainer.resolve(ApiProviderComponent::class.java, null)
            apiProvider.provide(AutoCutDispatcher::class.java)?.dispatch()
        } else {
            (host.diContainer.resolveOrNull(
                null,
                AutoCutDispatcher::class.java
            ) as AutoCutDispatcher?)?.dispatch()
        }
        AiLiveLogger.logInfo(TAG, "onSuccess")
        // 从头开始播放结果
        host.track?.mediaSession?.playerApi?.seekTime(0)
        host.editPageApi?.statusLiveData()?.value = AiLiveEmptyState.create()
        host.releaseApis()
        host.updateToolbarState()
        host.retryEvent.send(AiLiveDismissAction())
        host.retouchApi?.clear()
        host.editPageApi?.setEnabled(true)
        host.refreshTrigger.post(Unit)
        AiLiveResultToast(ComponentUtils.getActivity(host)).show(0)
        // No hasAiLiveResult argument is passed here, unlike onFail, so the call uses that
        // parameter's default.
        AiLiveEditUtils.set(host.editModel)
        host.progressApi?.bindEvent(AiLiveEvent.AI_LIVE_PROGRESS_CHANGE)
        // The first-template setting defaults to 1, so with mix editing enabled and no stored
        // value the editing panel opens. A stored value of 0 or less, or a disabled or null
        // mix-editing API, falls through to showMixEditingScene.
        if (host.mixEditingApi?.isEnabled() == true && SettingsManager.instance.getInt(
                31744,
                1,
                "studio_ai_alive_use_first_template",
                true,
            ) > 0
        ) {
            host.mixEditingApi?.openEditingPanel()
            AiLiveLogger.logWarn(TAG, "openMixEditingPanel")
        } else {
            host.mixEditingApi?.showMixEditingScene()
            AiLiveLogger.logDebug(
                TAG,
                "fetchDataSuccess=false, showMixEditingScene",
            )
        }
    }

    override fun onFail(info: AiLiveErrorInfo) {
        AiLiveLogger.logDebug(TAG, "onFail")
        // The error code and message are kept on the same mob parameters object that onStart
        // stamps with the generation time.
        host.editModel.aiLivePhotoModel.mobParam.let {
            it.errorCode = info.code
            it.errorMsg = info.message
        }
        AiLiveLogger.logDebug(
            TAG, "onFail, error=${info.code}, msg=${info.message}"
        )
        host.releaseApis()
        host.updateToolbarState()
        host.resultTipApi.onProcessFailed(info.code, info.detail, info.extra)
        host.refreshTrigger.post(Unit)
        // After a failure the edit model is still marked with hasAiLiveResult = true.
        AiLiveEditUtils.set(host.editModel, hasAiLiveResult = true)
        host.progressApi?.bindEvent(AiLiveEvent.AI_LIVE_PROGRESS_CHANGE)
    }

    /**
     * Cancellation releases no APIs and posts no refresh here; everything is delegated to the
     * host's onEnterEditing.
     */
    override fun onCancel() {
        host.onEnterEditing()
    }

    private companion object {
        const val TAG = "AILivePhotoInnerRootComponent"
    }
}
