/*
 * Tracks a single async task as a StateFlow of UcpEvent that starts at Ignored. start() moves it
 * to Enabled once, on an IO coroutine. check() suspends until the state leaves Ignored. Two guards
 * keep start() from firing twice: the current state and the started flag.
 */
package app.ui

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * 统一的异步任务管理器
 *
 * 用于管理需要异步等待结果的任务。
 * 自动管理协程作用域。
 *
 * @param taskId 任务唯一标识
 * @param imageIds 关联的图片 ID 列表
 * @param permissionCache 权限缓存
 * @param label 调试标签
 */
class AsyncTaskController(
    val taskId: String,
    val imageIds: List<String>,
    val permissionCache: PermissionCache,
    val label: String,
) : CameoPermissionChecker {

    /**
     * 防重复开始保护
     */
    private val started = AtomicBoolean(false)

    /**
     * 初始状态：空闲
     */
    private val initialState = MutableStateFlow<UcpEvent>(UcpEvent.Ignored)

    /**
     * 协程作用域，统一管理
     */
    protected val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * 状态流
     */
    private val state = initialState.asStateFlow()

    override fun getState() = state

    /**
     * Suspends until the first value other than Ignored appears, then returns true only if that
     * value is Enabled. Only start() writes the flow, so check() stays suspended while start() has
     * not run.
     */
    override suspend fun check(): Boolean {
        // 等待离开空闲状态后的第一个状态
        return state.filter { it != UcpEvent.Ignored }.first() == UcpEvent.Enabled
    }

    override fun isReady(): Boolean {
        return state.value == UcpEvent.Ready
    }

    override fun start(): Job? {
        // 已经 enabled 或 running 时，不重复触发
        if (state.value != UcpEvent.Ignored) {
            return null
        }

        // Two threads can both pass the state check before the launched coroutine writes Enabled.
        // compareAndSet lets only the first caller through, and any other caller gets null.
        if (!started.compareAndSet(false, true)) {
            return null
        }

        // 启动任务
        return scope.launch {
            // This write emits Enabled to every collector, which resumes any check() that is
            // waiting.
            initialState.value = UcpEvent.Enabled
        }
    }
}
