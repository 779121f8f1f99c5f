/*
 * Suspending hook that refreshes the widget's caster list through updateCastersList.
 */
package app.ui

import com.bytedance.android.livesdk.programmedlive.ui.CastersWidget

/**
 * 消息回调续体：onMessage 接收到消息后执行
 */
internal suspend fun castersMessageContinuation(widget: CastersWidget) {
    widget.updateCastersList()
}
