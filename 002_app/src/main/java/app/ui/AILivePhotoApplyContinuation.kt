/*
 * Extends the inner root component with a suspending step that asks the updated model API to
 * generate an AI live result for the current prompt. It records the outcome in the page data cache
 * as a three-state fallback flag, then applies the result to the track whatever the outcome.
 */
package app.ui

suspend fun AILivePhotoInnerRootComponent.applyAILive(autoShow: Boolean) {
        TraceLogger.start(name = "AILivePhotoInnerRootComponent@b484.applyAILive\$2")
        val p = getUpdatedModelApi()
        val s = getPromptState().prompt

        // Success stores the returned text and sets the flag to false. A failure that allows
        // fallback sets it to true. Any other failure resets it to null, so readers can tell the
        // three cases apart.
        when (val result = p.generateAiLive(s)) {
            is AiLiveExportSuccess -> {
                updatePromptText(result.text)
                editModel.aiLivePhotoModel.pageDataCache.fallbackToOldModel =
                    false
            }

            is AiLiveExportFailure -> {
                if (result.fallback) {
                    val fallbackText = AiLivePhotoAlgoConfig.getAlgoRequestValue()
                    // An empty configured value leaves the current prompt text untouched, but the
                    // flag is still set to true.
                    if (fallbackText.isNotEmpty()) {
                        updatePromptText(fallbackText)
                    }
                    editModel.aiLivePhotoModel.pageDataCache.fallbackToOldModel =
                        true
                } else {
                    editModel.aiLivePhotoModel.pageDataCache.fallbackToOldModel =
                        null
                }
            }

        }
        // Runs after every branch, including failures, so the track is refreshed even when
        // generation did not succeed.
        applyAiLiveToTrack(autoShow)
        TraceLogger.stop(name = "AILivePhotoInnerRootComponent@b484.applyAILive\$2")
    }
