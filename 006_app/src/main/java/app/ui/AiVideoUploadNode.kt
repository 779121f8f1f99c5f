/*
 * Workflow node that uploads the video entries of its input and returns a map from each uploaded
 * item to the result string its upload produced. Execution keeps only video items with a non-blank
 * uri and returns an empty map at once when none remain. Otherwise it fetches an upload
 * authorization for the config's purpose; a null authorization aborts with error 95001 before any
 * upload starts.
 */
package app.ui

import com.ss.android.ugc.tools.aichateditor.contentunderstanding.AceUploadResultMap
import com.ss.android.ugc.tools.aichateditor.contentunderstanding.VideoUploadConfig

/**
 * 视频上传。
 *
 * 流程：取授权 key -> 上传视频素材 -> 返回上传结果 map。
 */
@InputArtifacts(artifacts = [VideoUploadOutputArtifacts::class])
@OutputArtifacts(artifacts = [VideoUploadInputArtifacts::class])
public class AiVideoUploadNode :
    WorkflowNode<WorkflowNodeRuntime<VideoUploadConfig>, VideoUploadConfig, VideoUploadInput, VideoUploadOutput> {

    public override val inputSpec: InputFactory<VideoUploadInput> = VideoInputLoader
    public override val outputSpec: ArtifactBuilderInterface<VideoUploadOutput> = VideoOutputSerializer
    public override val typeName: String = "ace_video_upload"

    override fun getNodeName(): String {
        return "AIChatEditorVideoUpload"
    }

    override suspend fun execute(
        runtime: WorkflowNodeRuntime<VideoUploadConfig>,
        input: VideoUploadInput
    ): VideoUploadOutput {
        val startTime = System.currentTimeMillis()
        // Without a runtime config, the purpose "ai_remix" and 60000L are used.
        val scene = runtime.config ?: VideoUploadConfig("ai_remix", 60000L)

        val sources = input.items
            .filter { it.isVideo && it.uri.isNotBlank() }

        if (sources.isEmpty()) {
            return VideoUploadOutput(videoIdMap = AceUploadResultMap(emptyMap()))
        }

        val auth = requestVideoUploadAuth(scene.purpose)
            ?: throw UploadException2(
                errorCode = 95001,
                message = "getVideoUploadAuthKey failed",
                null,
                null,
                emptyMap()
            )

        val uploads = performUpload(sources, auth, scene)

        // Items whose upload gave a null or blank result are dropped, so the map can hold fewer
        // entries than sources; if the same item appears twice, its last result wins.
        val resultMap = uploads
            .filter { !it.second.isNullOrBlank() }
            .associate { (material, uri) -> material to uri }

        val costMs = System.currentTimeMillis() - startTime

        return VideoUploadOutput(videoIdMap = AceUploadResultMap(resultMap))
    }
}
