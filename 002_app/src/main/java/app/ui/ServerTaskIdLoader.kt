/*
 * Reads the "server_task_id" parameter, loads it as a String through the artifact factory service
 * and wraps it in ServerTaskId. Unlike the URL list loader, a missing value is an error.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.graph.spec.data.runtime.artifact.AIGCWorkflowArtifactFactory
import com.ss.android.ugc.aweme.framework.services.ServiceManager

public object ServerTaskIdLoader : InputFactory {
    public override suspend fun create(params: Map<String, JsonValue?>): ServerTaskId {
        // A missing or null entry throws POLLING_NO_INPUT, tagged as a client business error.
        val json = params["server_task_id"] ?: throw PollingError.POLLING_NO_INPUT.toException(
            sourceType = ErrorSource.CLIENT_BUSINESS.value,
        )
        val artifactProvider = ServiceManager.get().getService(AIGCWorkflowArtifactFactory::class.java, false, false)
        // A loaded value that is not a String throws the same error, so callers cannot tell the
        // two cases apart.
        val v = artifactProvider.load(json, object : GsonTypeToken<String>() {}.type) as? String
            ?: throw PollingError.POLLING_NO_INPUT.toException(
                sourceType = ErrorSource.CLIENT_BUSINESS.value,
            )
        return ServerTaskId(v)
    }
}
