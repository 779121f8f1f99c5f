/*
 * Exports an NLE model to an MP4 file for the video template scene and serves as the EditorState
 * API. One EditorSession3 built on the workspace directory is kept per instance, created lazily or
 * on first access depending on Experiments.lazyInitMode, and its editor is reused by every export.
 * exportVideo suspends until the exporter's callback resumes it.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEModel
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.vesdk.VEVideoEncodeSettings
import kotlin.coroutines.suspendCoroutine

class TemplateExportComponent(private val diContainer: DiContainer) : BaseComponent(),
    EditorState, DiContainerOwner {

    private val apiComponent: EditorState = this

    private val isUsePool = Experiments.lazyInitMode < 0
    private var cachedTemplate: EditorSession3? = null

    private val _cachedTemplate: Lazy<EditorSession3>? = if (isUsePool) lazy {
        EditorSession3(
            ServiceLocator.getInstance().serviceHub.pathAdapter.getWorkspaceDir(
                CreativeInfo()
            ), EditEntrySource2.UGC_TEMPLATE, UploadType.UPLOAD_OTHER, canUseCanvasTool = true
        )
    } else null

    private val cachedTemplateHolder: EditorSession3
        get() {
            // With pooling on, _cachedTemplate was built under the same flag, so it is non-null
            // here and the !! holds.
            return if (isUsePool) _cachedTemplate!!.value else this.cachedTemplate
                ?: EditorSession3(
                    ServiceLocator.getInstance().serviceHub.pathAdapter.getWorkspaceDir(
                        CreativeInfo()
                    ),
                    EditEntrySource2.UGC_TEMPLATE, UploadType.UPLOAD_OTHER, canUseCanvasTool = true
                ).also {
                    this.cachedTemplate = it
                }
        }

    override suspend fun exportVideo(model: NLEModel): String {
        return suspendCoroutine { continuation ->
            val exportPath = StringBuilder().append(
                ServiceLocator.getInstance().serviceHub.pathAdapter.getWorkspaceDir(CreativeInfo())
            ).append('/').append(System.currentTimeMillis()).append(".mp4").toString()
            // A null editorHolder throws IllegalArgumentException before any export starts.
            val editor = requireNotNull(cachedTemplateHolder.editorHolder).editor
            val tracks = model.tracks
            // Slot tracks are switched off before setModel and commit, so the editor receives the
            // model with those tracks disabled.
            for (nleSlot in tracks.filter { it.isSlotTrack }) {
                nleSlot.setEnable(false)
            }
            editor.setModel(model)
            editor.commit()
            val builder = EncodeSettingsCallback(2)
            val settings = builder.settings
            settings.compileType = VEVideoEncodeSettings.COMPILE_TYPE.COMPILE_TYPE_MP4
            settings.resizeMode = 4
            builder.setQuality(-1)
            val encodeSettings = builder.build()
            val resumed = ResumeFlag(false)
            // suspendCoroutine allows its continuation to be resumed only once. ExportCallback
            // receives it together with the output path and a fresh ResumeFlag for each export.
            cachedTemplateHolder.editorHolder!!.wrapper.exporterApi.compile(
                exportPath,
                ExportSettingsMapper.toExportSettings(encodeSettings),
                ExportCallback(resumed, continuation, exportPath)
            )
        }
    }

    override fun getApiComponent(): ApiComponent {
        return this.apiComponent
    }

    override fun getDiContainer(): DiContainer {
        return this.diContainer
    }

    fun getSelf(): EditorState {
        return this.apiComponent
    }
}
