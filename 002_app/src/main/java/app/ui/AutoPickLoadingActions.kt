package app.ui

import android.view.View

/**
 * 自动选片加载页的回调集合。
 *
 * @param onClose            关闭回调，入参为 View。
 * @param onRunInDraft       转入草稿运行。
 * @param onExportDebug      导出调试信息，入参为 View。
 * @param onEnterEditStarted 开始进入编辑页。
 * @param onMediaPageChanged 媒体页切换，入参为当前页索引。
 * @param onMuteToggle       切换静音。
 * @param onRetry            重试。
 * @param onExitDirectly     直接退出。
 */
data class AutoPickLoadingActions(
    val onClose: (View) -> Unit,
    val onRunInDraft: () -> Unit,
    val onExportDebug: (View) -> Unit,
    val onEnterEditStarted: () -> Unit,
    val onMediaPageChanged: (Int) -> Unit,
    val onMuteToggle: () -> Unit,
    val onRetry: () -> Unit,
    val onExitDirectly: () -> Unit
)
