/*
 * Reads the workflow's "file_list" input and deserializes it through the artifact factory service
 * into ImagePreprocessInputs; a missing entry or a non-list result gives an empty item list.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.graph.nodes.slot.AIGCInputItem
import com.ss.android.ugc.aweme.aigc.graph.spec.data.runtime.artifact.AIGCWorkflowArtifactFactory
import com.ss.android.ugc.aweme.framework.services.ServiceManager

class FileListLoader : InputFactory<ImagePreprocessInputs> {
    override suspend fun loadFileList(inputs: Map<String, JsonValue?>): ImagePreprocessInputs {
        val json = inputs["file_list"] ?: return ImagePreprocessInputs(items = emptyList())
        val factory = ServiceManager.get().getService(AIGCWorkflowArtifactFactory::class.java, false, false)
        val type = PreprocessInputItemListType().type
        val parsed = factory.deserialize(json, type)
        @Suppress("UNCHECKED_CAST")
        val items = (parsed as? List<AIGCInputItem>) ?: emptyList()
        return ImagePreprocessInputs(items = items)
    }
}
