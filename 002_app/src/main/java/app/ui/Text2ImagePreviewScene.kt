/*
 * Runs a text-to-image step inside the editing preview. onCreate builds a generator from the
 * editor state, adds a list scene to the parent host at the given position, installs a listener
 * tied to the creation id and starts watching the album. setImagePath writes the generated picture
 * into the edit model's album. The album observer then pushes that album into the slide manager
 * and refreshes the audio. Three LiveData fields carry the generating, result-ready and visibility
 * state, and onGenerationFinished updates result-ready and hides the scene once a result is ready.
 * Resume, pause and destroy are forwarded to the listener.
 */
package app.ui

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.creative.model.edit.EditImageInfo
import com.ss.android.ugc.aweme.creative.model.edit.ImageStickerInfo
import com.ss.android.ugc.aweme.creative.model.edit.ImageSynthesisResult
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData
import com.ss.android.ugc.aweme.creative.model.edit.SrcImageInfo
import com.ss.android.ugc.aweme.creative.model.edit.TextImageTaskInfo
import com.ss.android.ugc.aweme.experiment.ExperimentHelper
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.texttoimage.Text2ImageGenerator
import dmt.av.video.VEPreviewMusicParams
import dmt.av.video.VEPreviewParams
import grf.IdGenerator

internal class Text2ImagePreviewScene(
    container: DiContainer, params: VEPreviewParams,
    function: ((PageArgs) -> Unit)? = null,
    val parentScene: SceneHost, val position: Int, val keepAlive: Boolean
) : EditPreviewComponent<EditScene>(container, params, function), EditScene {

    val previewParams = params

    val editModel by DiProvider.inject(diContainer, VideoPublishEditModel::class.java, null)
    private val editAdapterApi by DiProvider.injectOptional(diContainer, EditStateApi::class.java, null)

    private val context by DiProvider.inject(diContainer, Context::class.java, null)

    private var text2ImageGenerator: Text2ImageGenerator? = null

    private var sceneListener: AudioPlayer2? = null

    private val generatingState = MutableLiveData<Boolean>()

    private val resultReadyState = MutableLiveData<Boolean>()

    private val visibilityState = MutableLiveData<Boolean>()

    override fun onCreate() {
        super.onCreate()
        // generateTextImages and cancelGeneration do nothing until this runs, because both go
        // through the nullable generator.
        text2ImageGenerator = Text2ImageGenerator(getStateHolder().value as EditorState4)
        parentScene.add(position, Text2ImageListScene(diContainer, keepAlive), "Text2ImageListScene")
        initTasks()
        observeImageAlbum()
        ExperimentHelper.prepare(context, editModel.creativeModel)
        AiLiveExclusionChecker.check(editModel)
    }

    fun getCurrentResult(): EditVolumeV2Api? {
        return editAdapterApi?.getResultState()?.getCurrentValue()
    }

    private fun initTasks() {
        // The listener's finish callback is onGenerationFinished, so completion reaches
        // resultReadyState and visibility through this wiring.
        setSceneListener(CreationSceneListener(editModel.creationId, this::onGenerationFinished))
        // Music starts only when isMusic() returns exactly 1, and it is posted to the main
        // handler; if no engine exists yet, the posted block does nothing.
        if (editModel.isMusic() == 1) {
            MainHandler.post { getEngine()?.getMusicPlayer()?.start() }
        }
    }

    private fun observeImageAlbum() {
        // Clearing this owner's observers first keeps a repeated call from registering a second
        // handler for the same album updates.
        getAlbumLiveData().removeObservers(this)
        getAlbumLiveData().observe(this) { albumData ->
            val slideData = EAAlignComponent.transUserData(albumData.imageList)
            // The runtime class of the last image in the list is passed to the slide manager
            // together with the converted user data.
            EAEngine.Session(applicationContext).getSlideManager().setSlideData((albumData.imageList.last()::class.java),slideData)

            getEngine()?.getAudioController()?.refresh();
        }
    }

    override fun setImagePath(path: String) {
        // An empty path adds nothing: the album list is copied and every entry without
        // editImageInfo is dropped. For example, [a with info, b without] becomes [a].
        if (path.isEmpty()) {
            editModel.imageAlbumData?.apply {
                imageList =
                    editModel.imageAlbumData?.imageList?.toMutableList()?.apply {
                        this.removeAll { null == it.editImageInfo }
                    } ?: emptyList()
            }
            return
        }
        // The source info is recorded as 1600 by 1200 and the synthesis result as 1200 by 1600,
        // and both point at the same path.
        val imageId = IdGenerator.nextId(0)
        val originImageInfo = SrcImageInfo(path, 1600, 1200)
        val editImageInfo = EditImageInfo().apply {
            val widthPercent = 0.75f
            // fullScreen is true when 0.75 is at most the display ratio; for example, a ratio of
            // 0.8 gives true and 0.7 gives false.
            fullScreen = widthPercent <= PlayerLayoutUtils.getDisplayRatio()
        }
        val text2imageTaskData = ImageStickerInfo(mutableListOf())
        val singleImageData = SingleImageData(
            imageId = imageId,
            srcImageInfo = originImageInfo,
            cropInfo = null,
            editImageInfo = editImageInfo,
            imageStickerInfo = text2imageTaskData,
            text2Image = true
        ).apply {
            this.synthesisData = ImageSynthesisResult(path, 1200, 1600)
        }
        // Nothing is stored when imageAlbumData is null. The list is copied and reassigned rather
        // than changed in place.
        editModel.imageAlbumData?.let {
            // Replace an existing text-to-image entry, otherwise append a new one
            if (it.imageList?.any { img -> img.isText2Image() } == true) {
                // any() has just matched, so the index is found here; only the first text-to-image
                // entry is replaced.
                val index = editModel.imageAlbumData?.imageList?.indexOfFirst { img -> img.isText2Image() } ?: -1
                it.imageList = editModel.imageAlbumData?.imageList?.toMutableList()?.apply {
                    ListProtector.set(this, index, singleImageData)
                } ?: emptyList()
            } else {
                it.imageList = editModel.imageAlbumData?.imageList?.toMutableList()?.apply {
                    add(singleImageData)
                } ?: emptyList()
            }
        }
    }

    override fun showLoading() {
        generatingState.value = true
    }

    override suspend fun generateTextImages(
        allowEdit: Boolean, onGenerateFinished: suspend (List<TextImageTaskInfo>, Boolean, Int) -> Unit
    ) {
        // allowEdit and the callback are passed straight through; with no generator, the callback
        // is never called.
        text2ImageGenerator?.generate(editModel, allowEdit, onGenerateFinished)
    }

    override fun observeEffects() {
        // With the gate on, effect updates go to initTextReadObserver plus a logging observer, and
        // the parent's own observation is skipped.
        if (ExperimentGate.isEnabled()) {
            getEffectLiveData().observe(this) {
                initTextReadObserver(it)
            }
            getEffectLiveData().observe(this, LogObserver())
        }
        else {
            super.observeEffects()
        }
    }

    override fun setSceneListener(listener: AudioPlayer2?) {
        sceneListener = listener
    }

    override fun getSceneListener(): AudioPlayer2? = sceneListener

    override fun getGeneratingLiveData(): LiveData<Boolean> = generatingState

    override fun getResultReadyLiveData(): LiveData<Boolean> = resultReadyState

    override fun onMusicSelected(
        musicItem: VEPreviewMusicParams,
        musicList: List<VEPreviewMusicParams>
    ): Boolean {
        MainHandler.post {
            getEngine()?.let {
                // Start and duration are multiplied by 1000 for the play range; a start of 5 and a
                // duration of 15 give 5000 to 20000. A negative start or duration clears the range
                // instead, and playback restarts in both cases.
                if(musicItem.getSelectedMusicStart() >= 0 && musicItem.getDuration() >= 0) {
                    it.getAudioController().setPlayRange(
                        musicItem.getSelectedMusicStart().toLong() * 1000,
                        (musicItem.getSelectedMusicStart() + musicItem.getDuration()).toLong() * 1000
                    )
                }
                else {
                    it.getAudioController().clearPlayRange()
                }
                it.getAudioController().restart()
            }
        }
        // The selected music is published only when this gate is on, and the method reports true
        // either way.
        if (MusicSyncGate.isEnabled()) {
            musicParamsLiveData.setValueSafety(musicItem)
        }
        return true
    }

    override fun createEngine(): EditorHolder3 {
        if (PreviewTagGate.isEnabled()) {
            config.monitorInfo.componentName = "TextToImagePreviewComponent"
        }
        return super.createEngine()
    }

    override fun initEngine() = super.initEngine().also {
        (getEngine()?.getOptions() as EngineOptions).isTextToImage = true
    }

    override fun onResume() {
        super.onResume()
        getSceneListener()?.resume()
    }

    override fun onPause() {
        super.onPause()
        getSceneListener()?.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        getSceneListener()?.release()
        // Resets the checker's active flag when the scene goes away.
        AiLiveExclusionChecker.active = false
    }

    override fun getVisibilityLiveData(): LiveData<Boolean> = visibilityState

    override fun setVisible(visible: Boolean) {
        visibilityState.value = visible
    }

    /**
     * A false result leaves the visibility state as it is; only true hides the scene.
     */
    override fun onGenerationFinished(ready: Boolean) {
        resultReadyState.value = ready
        if (ready) {
            setVisible(false)
        }
    }

    override fun cancelGeneration() {
        text2ImageGenerator?.cancel()
    }
}
