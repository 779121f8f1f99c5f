/*
 * Builds a quota request from workflow artifacts by resolving the job type and business scene
 * markers through the artifact factory service.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.graph.spec.data.runtime.artifact.AIGCWorkflowArtifactFactory
import com.ss.android.ugc.aweme.framework.services.ServiceManager

class QuotaRequestParser<IN> : InputFactory<QuotaRequest> {
    override suspend fun parse(
        artifacts: Map<String, ArtifactInterface<*>>
    ): QuotaRequest {
        // A missing key or a value that does not resolve to a String yields an empty string; an
        // artifact present under the key must be a SharedMarker or the cast throws.
        val jobType = (artifacts[JobTypeKey.KEY] as SharedMarker?)
            ?.let {
                ServiceManager.get().getService(AIGCWorkflowArtifactFactory::class.java, false, false)
                    .fetchSharedMarkerValue(
                        it,
                        object : TypeCapture<String>() {}.type
                    ) as? String
            } ?: ""
        val businessScene = (artifacts[BusinessSceneKey.KEY] as SharedMarker?)
            ?.let {
                ServiceManager.get().getService(AIGCWorkflowArtifactFactory::class.java, false, false)
                    .fetchSharedMarkerValue(
                        it,
                        object : TypeCapture<String>() {}.type
                    ) as? String
            } ?: ""

        return QuotaRequest(
            jobType = jobType,
            businessScene = businessScene
        )
    }

    companion object {
        /**
         * One shared instance, used by QuotaNode.
         */
        val instance = QuotaRequestParser<Any>()
    }
}
