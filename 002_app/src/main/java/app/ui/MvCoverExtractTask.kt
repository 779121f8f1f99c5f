/*
 * Extracts an MV cover for DM media through an editor and MvChooseCoverBitmapCreator. execute
 * reads the DM media model from the edit model container and ends early with success when there is
 * nothing to extract. Otherwise it builds and sizes the editor, then hands the work to the creator
 * with done and error callbacks that receive this task. finish is the exit execute uses directly:
 * it ends the tracker, reports success and releases any extractor.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.DMMediaModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.service.ICreativeSocialBridgeService
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.cover.MvChooseCoverBitmapCreator

class MvCoverExtractTask : PublishTask2() {

    var callback: PublishDispatcher? = null
    var editModelContainer: EditModelContainer? = null
    var videoEditor: EditorState? = null
    @Volatile
    var extractor: CoverExtractor? = null
    @Volatile
    var dmMediaModel: DMMediaModel? = null

    val lazyInitMode = FeatureFlags.STREAM_STATE_REFACTOR

    /**
     * A tracker exists only when dmMediaModel is set. In the non-lazy getter a null result is
     * stored but not trusted, so a later read builds the tracker once the model is present.
     */
    val stateLazy = if (lazyInitMode < 0) {
        LazyFactory.create {
            if (dmMediaModel != null) {
                UploadPerfTracker(getEditModelContainer().editModel.creationId, UploadPhase.COVER_EXTRACT)
            } else {
                null
            }
        }
    } else {
        null
    }

    var state: UploadPerfTracker? = null
    val getState: UploadPerfTracker?
        get() = if (lazyInitMode < 0) {
            stateLazy!!.value
        } else {
            state ?: run {
                if (dmMediaModel != null) {
                    UploadPerfTracker(getEditModelContainer().editModel.creationId, UploadPhase.COVER_EXTRACT)
                } else {
                    null
                }
            }.also { state = it }
        }

    /**
     * Turns a missing container into an IllegalArgumentException instead of returning null;
     * execute and both tracker builders call it.
     */
    fun getEditModelContainer(): EditModelContainer {
        return editModelContainer
            ?: throw IllegalArgumentException("null editModelContainer")
    }

    override fun getType(): TaskType2 {
        return TaskType2.EXTRACT
    }

    override fun execute(input: PrefabSublistResult, callback: PublishDispatcher) {
        this.callback = callback
        editModelContainer =
            input.results.firstOrNull { it == null || it is EditModelContainer } as EditModelContainer?
        dmMediaModel = getEditModelContainer().editModel.creativeModel.dmMediaModel

        val type = dmMediaModel?.type
        val coverFile = dmMediaModel?.outputCoverFile

        val model = dmMediaModel
        // Skipping reports success, not failure. A null model, a model from the main post, a type
        // other than 3, or an empty cover file all end in finish.
        if (model == null || model.isFromMainPost ||
            type == null || type != 3 ||
            coverFile.isNullOrEmpty()
        ) {
            finish()
            return
        }

        // A cancelled task context or an editor creation error also ends in finish, so it is
        // reported as success rather than as an error.
        try {
            getTaskContext().checkActive()
            videoEditor = EditorFactory.create(getEditModelContainer().editModel) { }
        } catch (ignored: Exception) {
            finish()
            return
        }

        getState?.onStart()

        val edits = pluggableSpi(ICreativeSocialBridgeService::class.java)
            ?.getEditSources(getEditModelContainer().editModel)

        val editor = videoEditor
        if (editor != null) {
            // missing entries in the returned sizes fall back to -1
            editor.setOutputSize(
                edits?.let { IntArrays.getIntOrNull(0, it) } ?: -1,
                edits?.let { IntArrays.getIntOrNull(1, it) } ?: -1
            )
        }

        videoEditor?.prepare()

        // execute does not call finish on this path; completion is left to the done and error
        // callbacks, which are given this task and the cover file.
        MvChooseCoverBitmapCreator(
            videoEditor,
            coverFile,
            0,
            null,
            MvCoverDoneCallback(this),
            MvCoverErrorCallback(this, coverFile!!),
            true,
            false,
            false
        )
    }

    fun finish() {
        getState?.onEnd()
        callback?.succeed(null, false)
        extractor?.release()
    }
}
