/*
 * Defines a workflow node that takes no input and produces no output. When it runs, it logs the
 * configured label and delay. If the delay is positive, it suspends for that long and then calls
 * process on the config holder.
 */
package app.ui

import com.ss.android.ugc.aweme.tools.aab.DfCameraBizTestNodeConfig
import kotlinx.coroutines.delay

/**
 * Dynamic Feature 相机（集成）业务测试节点。
 *
 * - 无上游输入（Unit）
 * - 支持通过 [DfCameraBizTestNodeConfig] 配置 label / delayMs
 * - 执行时输出一条日志
 */
class DfCameraBizTestNodeSpec : WorkflowNode<ConfigHolder4<DfCameraBizTestNodeConfig>, DfCameraBizTestNodeConfig, Unit, Unit> {
    override val nodeName: String
        get() = "df_camera_biz_test_node"
    /**
     * Both ports are typed Unit, matching the node's Unit input and output.
     */
    val inputPort: InputPort<Unit> = EmptyMapConsumer
    val artifactBuilder: ArtifactBuilder<Unit> = NoOpConsumer

    override val nodeKey: String
        get() = "df_camera_biz_test_node"

    /**
     * The Unit input is ignored, and all the work happens in executeNode.
     */
    override suspend fun execute(configHolder: ConfigHolder4<DfCameraBizTestNodeConfig>, input: Unit) {
        executeNode(configHolder)
    }

    /**
     * Returns null without calling executeNode, whatever the config, input or context.
     */
    override suspend fun executeWithContext(
        configHolder: ConfigHolder4<DfCameraBizTestNodeConfig>,
        input: Unit,
        context: Map<String, Any?>
    ): Unit? = null

    suspend fun executeNode(configHolder: ConfigHolder4<DfCameraBizTestNodeConfig>) {
        val config = configHolder.config
        // A missing config or a missing delayMs both count as 0.
        val delayMs = config?.delayMs ?: 0L
        Logger11.i(
            "DfCameraBizTestNode",
            "DF test node executed, config.label=${configHolder.config?.label}, delayMs=$delayMs"
        )
        // 无延迟时直接结束，不继续处理
        if (delayMs <= 0L) {
            return
        }
        // With delayMs = 500, the coroutine suspends for 500 ms and then calls process(). A value
        // of 0 or -3 never reaches this line.
        delay(delayMs)
        configHolder.process()
    }
}
