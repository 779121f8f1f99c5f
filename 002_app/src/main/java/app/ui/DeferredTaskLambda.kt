/*
 * Before deferred tasks are published, builds a map of old to new resource paths when the target
 * model belongs to a different creation. It then waits for a music service request on the target
 * model to call back, and starts publishing the task list with that map. The trace begin and end
 * calls bracket only this setup.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DeferredTaskLambda(
    private val sourceModel: VideoPublishEditModel,
    private val targetModel: VideoPublishEditModel,
    private val taskList: List<String>
) {
    suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("DefaultStoryGroupTaskPublisher@cdde.startPublish\$publishJob\$1\$defferTaskList\$1\$1")

        val mappings: Map<String?, String?> = when {
            // When the creation ids match, the paths already agree, so the walk is skipped.
            sourceModel.creationId == targetModel.creationId -> emptyMap()
            else -> {
                val result = LinkedHashMap<String?, String?>()
                // 获取所有创作相关的资源路径映射
                Reflector.createWalker(VideoPublishEditModel::class.java, FieldAnnotation::class.java, true).run {
                    // runCatching discards walk failures, and any pairs collected before a failure
                    // stay in result.
                    runCatching {
                        walk(targetModel, CreativeFieldResolver(
                            sourceModel.creativeInfo,
                            targetModel.creativeInfo
                        ) { k, v ->
                            result[k] = v  // 构建 OldPath -> NewPath 映射
                        })
                    }
                }
                result
            }
        }

        // 等待服务回调（成功或失败）后再继续
        suspendCoroutine<Unit> { cont ->
            MusicServiceHolder.getService().request(16, targetModel, /* onResult = */ { cont.resume(Unit) }, /* onError = */ { cont.resume(Unit) })
        }

        // launch does not wait, so TraceLogger.end below runs before publishing completes.
        scope.launch {
            TaskListSuspend(mappings, taskList).publishOnDispatcher()
        }

        TraceLogger.end("DefaultStoryGroupTaskPublisher@cdde.startPublish\$publishJob\$1\$defferTaskList\$1\$1")
    }
}
