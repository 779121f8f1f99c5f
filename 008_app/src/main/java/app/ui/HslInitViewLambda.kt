/*
 * Runs the fragment's apply handler between trace begin and end markers for this launch site.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.filteradjust.hsl.HSLAdjustFragment

// Coroutine body launched from HSLAdjustFragment.initView.
internal suspend fun HSLAdjustFragment.handleInitViewClick() {
    TraceLogger.begin("HSLAdjustFragment@cc19.initView\$6\$1")
    this.onApplyClicked()
    TraceLogger.end("HSLAdjustFragment@cc19.initView\$6\$1")
    return Unit
}
