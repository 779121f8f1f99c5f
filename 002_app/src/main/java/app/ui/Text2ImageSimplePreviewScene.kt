/*
 * A reduced text-to-image preview with no album, music or visibility handling. It tags the
 * engine's monitor name behind a gate, marks the engine options as text-to-image, and builds its
 * generator from the editor state in onCreate. Until onCreate has run, generate and cancel do
 * nothing.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.edit.TextImageTaskInfo
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.texttoimage.Text2ImageGenerator
import dmt.av.video.VEPreviewParams

internal class Text2ImageSimplePreviewScene(
    container: DiContainer, params: VEPreviewParams, function: ((PageArgs) -> Unit)? = null
) : EditPreviewComponent<Text2ImageSimpleSceneApi>(container, params, function), Text2ImageSimpleSceneApi {

    val previewParams = params

    private val model by DiProvider.inject(diContainer, VideoPublishEditModel::class.java, null)

    private var text2ImageGenerator: Text2ImageGenerator? = null

    override fun createEngine(): EditorHolder3 {
        if (PreviewTagGate.isEnabled()) {
            config.monitorInfo.componentName = "TextToImagePreviewComponent"
        }
        return super.createEngine()
    }

    override fun initEngine() = super.initEngine().also {
        (getEngine()?.getOptions() as EngineOptions).isTextToImage = true
    }

    override fun onCreate() {
        super.onCreate()
        text2ImageGenerator = Text2ImageGenerator(getStateHolder().value as EditorState4)
    }

    override suspend fun generateTextImages(onGenerateFinished: suspend (List<TextImageTaskInfo>, Boolean, Int) -> Unit) {
        // allowEdit is always true here, unlike the full scene, where the caller chooses it.
        text2ImageGenerator?.generate(model, true, onGenerateFinished)
    }

    override fun cancelGeneration() {
        text2ImageGenerator?.cancel()
    }
}
