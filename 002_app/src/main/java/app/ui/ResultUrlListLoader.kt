/*
 * Turns the "result_url_list" parameter into DownloadInputs by loading it as a list of
 * DownloadInput through the artifact factory service.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.graph.nodes.slot.DownloadInput
import com.ss.android.ugc.aweme.aigc.graph.spec.data.runtime.artifact.AIGCWorkflowArtifactFactory
import com.ss.android.ugc.aweme.framework.services.ServiceManager

public object ResultUrlListLoader : InputFactory {
    public override suspend fun create(params: Map<String, JsonValue?>): DownloadInputs {
        // A missing key and a key mapped to null both give empty inputs rather than an error.
        val json = params["result_url_list"] ?: return DownloadInputs(emptyList())
        val artifactProvider = ServiceManager.get().getService(AIGCWorkflowArtifactFactory::class.java, false, false)
        // A loaded value that is not a List also gives empty inputs.
        val r = artifactProvider.load(json, object : GsonTypeToken<List<DownloadInput>>() {}.type) as? List<DownloadInput>
            ?: return DownloadInputs(emptyList())
        return DownloadInputs(r)
    }
}
