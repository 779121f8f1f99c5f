/*
 * Handles a tap on the music trim confirm icon: it blocks repeat taps, turns the current start
 * progress into a start value and passes it with the trim type to the fragment's callback.
 */
package app.ui

import android.view.View
import com.bytedance.effectcreatormobile.creatortiktok.music.trim.MusicTrimPanelFragment
import com.bytedance.tux.icon.TuxIconView

/**
 * 点击确认按钮
 *
 */
class MusicTrimConfirmClickListener(
    private val view: TuxIconView,
    private val fragment: MusicTrimPanelFragment
): View.OnClickListener {

    override fun onClick(view: View?) {
        val code = this.view.hashCode()
        if (BehaviourRegistry.clickRecords.get(code) != null && BehaviourRegistry.clickRecords[code]!!) return
        BehaviourRegistry.clickRecords[code] = true
        ViewUtils.runDelayed(800, this.view.handler, ClickDebounceTask5(code))

        val state = fragment.state
        val sp = state?.progressSource
        // A missing state or progress source counts as progress 0, so the start becomes 0.
        val progress = sp?.curStartProgress ?: 0f
        // For example, progress 0.25 with a durationRatio of 20000 gives 5000.
        val startMs = progress * fragment.durationRatio
        fragment.callback?.onConfirm(startMs, fragment.trimType)
    }
}
