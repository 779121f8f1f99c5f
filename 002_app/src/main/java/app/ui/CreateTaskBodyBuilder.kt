/*
 * Builds a CreateTaskBody from named workflow inputs. Each known key that is present is loaded
 * through the artifact factory with its type descriptor and then cast to the expected type. The
 * uploaded file list feeds two parts of the body: every file becomes an InputInfo, and the type-2
 * files supply the leading value of each image info, matched by position. The request key, request
 * JSON and algorithm parameter are grouped into one AlgoRaw.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.graph.net.AlgoRaw
import com.ss.android.ugc.aweme.aigc.graph.net.CreateTaskBody
import com.ss.android.ugc.aweme.aigc.graph.net.ImageInfo
import com.ss.android.ugc.aweme.aigc.graph.net.InputInfo
import com.ss.android.ugc.aweme.aigc.graph.net.StyleConfig
import com.ss.android.ugc.aweme.aigc.graph.nodes.slot.UploadedFileItem
import com.ss.android.ugc.aweme.aigc.graph.spec.data.runtime.artifact.AIGCWorkflowArtifactFactory
import com.ss.android.ugc.aweme.framework.services.ServiceManager

class CreateTaskBodyBuilder : InputFactory<CreateTaskBody> {
    override suspend fun buildTaskBody(
        inputs: Map<String, SharedMarker>
    ): CreateTaskBody {
        // The service is looked up anew for each input that is present.
        fun factory() = ServiceManager.get().getService(
            AIGCWorkflowArtifactFactory::class.java, false, false
        )

        // A missing key and a loaded value that is not a String both give "", and the same
        // fallback applies to every string input below except extra.
        val prompt = inputs["prompt"]?.let {
            factory().load(it, PromptType().type)
        } as? String ?: ""

        // The safe cast checks only that the value is a List, because generics are erased, so the
        // element type is not verified here.
        val fileList = inputs["uploaded_file_list"]?.let {
            factory().load(it, UploadedFileListType().type)
        } as? List<UploadedFileItem> ?: emptyList()

        val reqKey = inputs["req_key"]?.let {
            factory().load(it, ReqKeyType().type)
        } as? String ?: ""

        val reqJson = inputs["req_json"]?.let {
            factory().load(it, ReqJsonType().type)
        } as? String ?: ""

        val algoParam = inputs["algo_param"]?.let {
            factory().load(it, AlgoParamType().type)
        } as? String ?: ""

        val jobType = inputs["job_type"]?.let {
            factory().load(it, JobTypeType().type)
        } as? String ?: ""

        val bizScene = inputs["business_scene"]?.let {
            factory().load(it, BusinessSceneType().type)
        } as? String ?: ""

        // Unlike the string inputs, style_conf and extra have no fallback and stay null when they
        // are missing or of another type.
        val styleConf = inputs["style_conf"]?.let {
            factory().load(it, StyleConfigType().type)
        } as? StyleConfig

        val extra = inputs["extra"]?.let {
            factory().load(it, ExtraType().type)
        } as? String

        val imageInfos = inputs["image_infos"]?.let {
            factory().load(it, ImageInfoListType().type)
        } as? List<ImageInfo> ?: emptyList()

        val uploadedFiles = fileList

        // Files of type 2 are paired with the image infos by position.
        val imageType2Files = uploadedFiles.filter { it.type == 2 }

        // Each image keeps its gender, skin color, extra and image type, but its first field is
        // replaced by the value of the type-2 file at the same index. For example, 3 images and 2
        // type-2 files give the third image "". Type-2 files beyond the image count are ignored
        // here.
        val adjustedImages = imageInfos.size.let { capacity ->
            val list = ArrayList<ImageInfo>(capacity)
            var index = 0
            for (image in imageInfos) {
                val sourceFile = imageType2Files.getOrNull(index)?.value ?: ""
                list.add(
                    ImageInfo(
                        sourceFile,
                        image.gender,
                        image.skinColor,
                        image.extra,
                        image.imageType
                    )
                )
                index++
            }
            list
        }

        val algoRaw = AlgoRaw(reqKey, reqJson, algoParam)

        // Every uploaded file becomes an InputInfo in its original order, whatever its type, so
        // type-2 files appear both here and in the image list.
        val body = CreateTaskBody(
            bizScene,
            jobType,
            adjustedImages,
            uploadedFiles.size.let { capacity ->
                val list = ArrayList<InputInfo>(capacity)
                for (file in uploadedFiles) {
                    list.add(InputInfo(file.type, file.value, file.extra))
                }
                list
            },
            prompt,
            algoRaw,
            styleConf,
            extra
        )

        return body
    }
}
