package app.ui

import X._03Sq
import com.ss.ugc.aweme.creation.base.AlbumConfigModel
import com.ss.ugc.aweme.creation.base.BasicModel
import com.ss.ugc.aweme.creation.base.EditConfigModel
import com.ss.ugc.aweme.creation.base.PublishConfigModel
import com.ss.ugc.aweme.creation.base.RecordConfigModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.AFwS164S0000000_38_I1

class TaskGraphRunner : ParseRequestTask<Any?, EmptyMarkerD3>() {

    @Volatile
    var job: Job? = null

    @Volatile
    var cancelled = false

    override fun parseInput(source: PrefabSublistResult): Any? {
        return ParseState(
            flag = source.items.firstOrNull { it is BooleanFlag2 } as BooleanFlag2?,
            nodes = source.items.firstOrNull { it is NodeList3 } as NodeList3?
        )
    }

    override fun dispatch(payload: BasePayload, handler: BaseTaskHandler): Boolean {
        this.cancelled = true
        job?.cancel(null)
        (handler as TaskHandler).handle(payload)
        return true
    }

    override fun execute(
        source: PrefabSublistResult,
        input: Any?,
        callback: ResultCallback31<EmptyMarkerD3>
    ) {
        val state = input as ParseState?
        val registries = source.items.firstOrNull { it is TangramRegistries } as TangramRegistries?
            ?: throw NullPointerException("null cannot be cast to non-null type com.ss.android.ugc.aweme.creative.tangram.workflow.TangramRegistries")
        val dependency = source.items.firstOrNull { it is TangramExternalDependency } as TangramExternalDependency?
            ?: throw NullPointerException("null cannot be cast to non-null type com.ss.android.ugc.aweme.creative.tangram.workflow.TangramExternalDependency")
        val taskMap = registries.taskFactories
        val handler = dependency.target
        val tracer = source.items.firstOrNull { it is PerformanceTracer2 } as PerformanceTracer2?
        cancelled = false
        try {
            val result = runBlocking {
                parseModelExecute(this@TaskGraphRunner, state!!, taskMap, handler, tracer)
            }

            if (!cancelled) {
                callback.callback.onResult(result, false)
            }
        } catch (e: Exception) {
            if (e is CancellationException) return
            val err = AIGCWorkflowException.toWorkflowError(-92001, e)
            callback.callback.onError(err.errorCode, err)
        }
    }

    suspend fun executeTasks(
        state: ParseState,
        map: Map<Class<*>, (() -> ParseStep<*, *>)>,
        handler: BaseHandler,
        tracer: PerformanceTracer2?
    ): EmptyMarkerD3 {
        val flag = state.flag
        val nodes = state.nodes

        if ((flag?.value != true) && nodes?.nodes.isNullOrEmpty()) {
            return EmptyMarkerD3()
        }
        val taskCache = ConcurrentHashMap<ParseTreeNode, AbsParseNodeTask<*>>()
        nodes?.nodes?.forEach { node ->
            taskCache[node] = if (node is ParseLeafNode) {
                ParseListNodeTaskImpl(node)
            } else {
                // model types without a registered factory use the default step factory
                @Suppress("UNCHECKED_CAST")
                val onCreate = (map[node.model.javaClass] ?: AFwS164S0000000_38_I1.`get$arr$`(166)) as () -> ParseStep<Any?, *>
                TimedTaskRunner(node, onCreate, tracer)
            }
        }
        taskCache.values.forEach { parent ->
            parent.input.children.forEach { child ->
                taskCache[child]?.let { childTask ->
                    parent.task.addDependency(childTask.task)
                    parent.addChild(childTask)
                }
            }
        }
        // the config nodes also depend on the basic model node
        val basicTask = taskCache.values.firstOrNull { it.input.model is BasicModel }
        if (basicTask != null) {
            taskCache.values.firstOrNull { it.input.model is EditConfigModel }?.addChild(basicTask)
            taskCache.values.firstOrNull { it.input.model is RecordConfigModel }?.addChild(basicTask)
            taskCache.values.firstOrNull { it.input.model is PublishConfigModel }?.addChild(basicTask)
            taskCache.values.firstOrNull { it.input.model is AlbumConfigModel }?.addChild(basicTask)
        }
        val readyNodes = taskCache.values.filter { it.input.children.isEmpty() }
        withContext(_03Sq.LIZJ) {
            readyNodes.forEach { node ->
                launch { resolveNode(node, taskCache, handler) }
            }
        }
        return EmptyMarkerD3()
    }

    suspend fun resolveNode(
        node: AbsParseNodeTask<*>?,
        map: ConcurrentHashMap<ParseTreeNode, AbsParseNodeTask<*>>,
        handler: BaseHandler
    ) {
        if (node == null) return
        node.run(handler)
        // after a node has run, continue with its parent if that is still pending
        val parent = node.input.parent ?: return
        resolveNode(map.remove(parent), map, handler)
    }
}
