/*
 * Workflow node that picks the local image items from its input, sends their paths to an
 * ImagePreprocessService, and puts the returned paths back in place of the originals while
 * building an AIGCImagePreprocessMeta summary. Input comes from FileListLoader, and output is
 * built through PreprocessArtifactBuilder. A run ends in one of three ways: it is skipped when
 * there are no local images or no working service, it returns a normal result gathered image by
 * image, or it returns a degraded result with the input unchanged when the service call throws.
 * Only a missing config or an empty target directory raises an error.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.graph.nodes.node.AIGCImagePreprocessMeta
import com.ss.android.ugc.aweme.aigc.graph.nodes.node.AIGCWorkflowImagePreprocessConfig
import com.ss.android.ugc.aweme.aigc.graph.nodes.slot.AIGCInputItem
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.image.format.ImagePreprocessService

@InputArtifacts(
    artifacts = [FilesField::class]
)
@OutputArtifacts(
    artifacts = [PreprocessedFilesField::class, ImagePreprocessMetaField::class]
)
class ImagePreprocessNode(arg: Any?) : WorkflowNode<WorkflowNodeRuntime<AIGCWorkflowImagePreprocessConfig>, AIGCWorkflowImagePreprocessConfig, ImagePreprocessInputs, ImagePreprocessResult> {
    
    private val loader = FileListLoader()
    private val serializer = PreprocessArtifactBuilder
    private val nodeType = "image_preprocess"
    private val nodeName = "AIGCWorkflowImagePreprocessNode"
    
    override fun getLoader() = loader
    override fun getType() = nodeType
    override fun getSerializer() = serializer
    override fun getNodeName() = nodeName
    
    override fun run(
        runtime: WorkflowNodeRuntime<AIGCWorkflowImagePreprocessConfig>,
        input: ImagePreprocessInputs,
        context: ExecutionContext
    ): ImagePreprocessResult {
        // The config is checked first, so a missing config throws even when there would be nothing
        // to process.
        val cfg = runtime.config ?: throw PollingError.IMAGE_PREPROCESS_MISSING_CONFIG.toException()

        // Select local images only: type==2, not a remote resource, non-empty path
        val localImages = input.items.filter { it.type == 2 && !it.isRemoteResource && it.value.isNotEmpty() }

        val service = pluggableSpi(ImagePreprocessService::class.java)
        
        // On both skip paths the service is never called, and every local image is reported as
        // skipped.
        if (localImages.isEmpty()) {
            runtime.log("image preprocess skipped: no local images")
            return skippedResult(input, localImages)
        }
        
        // The no-op service is treated the same as a missing service.
        if (service == null || service == NoOpImagePreprocessService) {
            runtime.log("image preprocess skipped: service unavailable")
            return skippedResult(input, localImages)
        }

        val targetDir = cfg.targetDir ?: ""
        // The target directory is only required once there is work to do; null and "" both throw
        // here.
        if (targetDir.isEmpty()) throw PollingError.IMAGE_PREPROCESS_INVALID_TARGET_DIR.toException()

        val options = PreprocessOptions(
            targetDir = targetDir,
            formatWhitelist = cfg.formatWhitelist,
            aspectRatioMin = cfg.aspectRatioMin,
            aspectRatioMax = cfg.aspectRatioMax,
            minEdgePx = cfg.minEdgePx,
            maxEdgePx = cfg.maxEdgePx,
            maxFileSizeBytes = cfg.maxFileSizeBytes,
            imageQuality = cfg.imageQuality,
            imageQualityFallbackSteps = cfg.imageQualityFallbackSteps,
            downsampleRatioOnOverflow = cfg.downsampleRatioOnOverflow,
            maxIterations = cfg.maxIterations,
            timeoutMs = cfg.timeoutMs
        )
        // Any exception from process is caught here instead of propagating, and it leads to the
        // degraded branch after the success branch.
        val result = runCatching {
            service.process(
                localImages.map { it.value },
                options
            )
        }
        
        val error = result.exceptionOrNull()
        if (error == null) {
            val outcomes = result.getOrThrow()
            
            // Initialize aggregation variables
            val successValues = mutableListOf<String>()
            // Maps each original path to its new path when the service changed it, and to "" when
            // it was unchanged, failed or had no result; a repeated path keeps only its last
            // entry.
            val fileToRemoteMap = mutableMapOf<String, String>()
            var totalSkippedCount = 0
            var totalSuccessCount = 0
            var totalFailureCount = 0
            // Counts occurrences by issue name from successful outcomes, plus the
            // preprocess_failed and preprocess_missing_result entries added below.
            val issueCounts = HashMap<String, Int>()
            
            // Aggregate results using index alignment
            localImages.forEachIndexed { index, input ->
                when (val outcome = outcomes.getOrNull(index)) {
                    is PreprocessSuccess -> {
                        // Outcome i is taken as the result for localImages[i]. If the service
                        // returns fewer outcomes, the remaining images fall into the null branch,
                        // and extra outcomes are ignored. Every branch appends exactly one value,
                        // so successValues always has the same length as localImages.
                        successValues.add(outcome.value)
                        if (outcome.unchanged) {
                            // An unchanged success counts as skipped rather than succeeded, but
                            // its returned value is still used as the item's value.
                            totalSkippedCount++
                            fileToRemoteMap[input.value] = ""
                        } else {
                            totalSuccessCount++
                            fileToRemoteMap[input.value] = outcome.value
                        }
                        // Aggregate issue counts
                        outcome.issues.forEach { issue ->
                            issueCounts[issue.name] = (issueCounts[issue.name] ?: 0) + 1
                        }
                    }
                    is PreprocessFailure -> {
                        // Fallback: keep original, record failure
                        successValues.add(input.value)
                        // A failure keeps the original path as the item value and maps it to "".
                        fileToRemoteMap[input.value] = ""
                        totalFailureCount++
                        issueCounts["preprocess_failed"] = (issueCounts["preprocess_failed"] ?: 0) + 1
                    }
                    null -> {
                        // No result for this image: keep original, record missing result
                        successValues.add(input.value)
                        fileToRemoteMap[input.value] = ""
                        totalFailureCount++
                        issueCounts["preprocess_missing_result"] = (issueCounts["preprocess_missing_result"] ?: 0) + 1
                    }
                }
            }
            
            // Replace each local image, in order, with its processed file value
            val valueByIndex = successValues
            var localIdx = 0
            // localIdx walks successValues in the same order the filter used to build localImages,
            // so the condition on the next line must stay identical to that filter. Example: for
            // items [remote, local A, text, local B], A gets successValues[0] and B gets
            // successValues[1], and the other items pass through untouched.
            val preprocessedItems = input.items.map { item ->
                if (item.type == 2 && !item.isRemoteResource && item.value.isNotEmpty()) {
                    // Falls back to the original value only if the index runs past successValues,
                    // which the equal lengths make unlikely.
                    val processedValue = valueByIndex.getOrNull(localIdx) ?: item.value
                    localIdx++
                    AIGCInputItem(processedValue, item.type, item.isRemoteResource, item.extra, item.fileSize)
                } else item
            }
            
            // The fields are passed by position: the map, the skipped, success and failure counts,
            // a false flag, the issue counts, 0 and "". The degraded path sets the flag to true
            // and fills in the last two fields.
            val meta = AIGCImagePreprocessMeta(
                fileToRemoteMap,
                totalSkippedCount,
                totalSuccessCount,
                totalFailureCount,
                false,
                issueCounts,
                0,
                ""
            )
            
            return ImagePreprocessResult(
                items = preprocessedItems,
                meta = meta
            )
        }
        
        // The exception's class name and message are logged and then reused as the fallback
        // reason.
        runtime.log("image preprocess degraded: ${error.javaClass.simpleName}:${error.message}")
        // Fallback: return original items unchanged
        val fileToRemoteMap = localImages.associate { it.value to "" }
        // Every local image is counted as a failure under preprocess_throw. For example, 3 local
        // images give {preprocess_throw=3} and a failure count of 3.
        val issueCounts = mapOf("preprocess_throw" to localImages.size)
        val fallbackReason = "degraded: ${error.javaClass.simpleName}:${error.message}"
        val meta = AIGCImagePreprocessMeta(
            fileToRemoteMap,
            0,
            0,
            localImages.size,
            true,
            issueCounts,
            40099,
            fallbackReason
        )
        // The original items are returned unchanged, so the next steps see the unprocessed paths.
        return ImagePreprocessResult(
            items = input.items,
            meta = meta
        )
    }

    /**
     * Always returns null without reading the outputs or the state.
     */
    override fun recover(
        runtime: WorkflowNodeRuntime<AIGCWorkflowImagePreprocessConfig>,
        input: ImagePreprocessInputs,
        outputs: Map<String, JsonValue?>,
        state: RecoveryState
    ): ImagePreprocessResult? = null

    // Returns the original items with meta describing the skip
    private fun skippedResult(input: ImagePreprocessInputs, localImages: List<AIGCInputItem>): ImagePreprocessResult {
        // Every local image is counted as skipped with an empty mapping. With no local images, the
        // map is empty and every count is 0.
        val fileToRemoteMap = localImages.associate {
            it.value to ""
        }
        val meta = AIGCImagePreprocessMeta(
            fileToRemoteMap,
            localImages.size,
            0,
            0,
            false,
            emptyMap(),
            0,
            ""
        )
        return ImagePreprocessResult(
            items = input.items,
            meta = meta
        )
    }
}
