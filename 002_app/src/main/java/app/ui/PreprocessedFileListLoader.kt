/*
 * Builds WorkflowInputs from "preprocessed_file_list" when possible and otherwise from
 * "file_list". Each input is deserialized through the artifact factory service with its own list
 * type. The preprocessed entry is used only when it is present and deserializes to a List;
 * otherwise the original list is read, and a missing entry or a non-list result gives no items.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.graph.nodes.slot.AIGCInputItem
import com.ss.android.ugc.aweme.aigc.graph.spec.data.runtime.artifact.AIGCWorkflowArtifactFactory
import com.ss.android.ugc.aweme.framework.services.ServiceManager

object PreprocessedFileListLoader : InputFactory<WorkflowInputs> {
    override suspend fun loadFileList(inputs: Map<String, JsonValue?>): WorkflowInputs {
        // Try preprocessed first, fall back to original
        val preprocessedJson = inputs["preprocessed_file_list"]
        if (preprocessedJson != null) {
            val factory = ServiceManager.get().getService(AIGCWorkflowArtifactFactory::class.java, false, false)
            val type = PreprocessedInputItemListType().type
            val parsed = factory.deserialize(preprocessedJson, type)
            @Suppress("UNCHECKED_CAST")
            val items = (parsed as? List<AIGCInputItem>)
            if (items != null) return WorkflowInputs(items = items)
        }
        
        val json = inputs["file_list"] ?: return WorkflowInputs(items = emptyList())
        val factory = ServiceManager.get().getService(AIGCWorkflowArtifactFactory::class.java, false, false)
        // The fallback uses the upload item list type rather than the preprocessed list type.
        val type = UploadInputItemListType().type
        val parsed = factory.deserialize(json, type)
        @Suppress("UNCHECKED_CAST")
        val items = (parsed as? List<AIGCInputItem>) ?: emptyList()
        return WorkflowInputs(items = items)
    }
}
