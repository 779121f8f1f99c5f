/*
 * Uploads the non-video items of an image input one by one and returns a map built from the
 * successful uploads. Items whose upload yields no result are left out. If nothing qualifies, it
 * returns an empty map without fetching a credential. A missing credential throws 94001.
 */
package app.ui

import com.ss.android.ugc.tools.aichateditor.contentunderstanding.AceUploadResultMap
import com.ss.android.ugc.tools.aichateditor.contentunderstanding.ImageUploadConfig
import kotlinx.coroutines.coroutineScope

/**
 * 实拍图上传节点。
 *
 * 接收 [ImageInput]，筛选实拍图并上传，
 * 输出 [ImageUploadResult]（包含上传结果映射）。
 */
@InputArtifacts(AceArtifacts::class)
@OutputArtifacts(AceImageOutputArtifacts::class)
class AceImageUpload : NodeDeclaration<NodeRuntime<ImageUploadConfig>, ImageUploadConfig, ImageInput, ImageUploadResult> {

    override val workflowKey: String = "ace_orig_image_upload"
    override val nodeName: String = "AIChatEditorImageUpload"
    override val inputSpec: InputFactory<ImageInput> = AceImageInputFactoryEditor.instance
    override val outputSpec: ArtifactBuilder<ImageUploadResult> = AceImageOutputFactoryEditor.instance

    override suspend fun run(
        runtime: NodeRuntime<ImageUploadConfig>,
        input: ImageInput,
    ): ImageUploadResult? {
        val startMs = System.currentTimeMillis()
        // The config is fixed here, so runtime.config is never read and the purpose is always
        // "ai_remix".
        val config = ImageUploadConfig("ai_remix", 30000L)

        // isNotBlank also drops URIs made only of whitespace, while the frame upload drops only
        // empty ones.
        val images = input.items.filter { !it.isVideo && it.uri.isNotBlank() }

        if (images.isEmpty()) {
            return ImageUploadResult(AceUploadResultMap(emptyMap()))
        }

        val authKey = fetchImageAuthKey(config.purpose)
            ?: throw UploadException(94001, "getImageUploadAuthKey failed", null, null, emptyMap())

        // Pairs with a null second value are dropped and the rest become a map. If two pairs share
        // a first value, the later one wins.
        val results = coroutineScope {
            uploadImageBatch(images, config, authKey)
        }.filter { it.second != null }.map { it.first to it.second!! }.toMap()

        val costMs = System.currentTimeMillis() - startMs
        return ImageUploadResult(AceUploadResultMap(results))
    }

    /**
     * Always returns null; extras are not handled.
     */
    override suspend fun runWithExtras(
        runtime: NodeRuntime<ImageUploadConfig>,
        input: ImageInput,
        extras: Map<String, Any?>,
    ): ImageUploadResult? = null
}
