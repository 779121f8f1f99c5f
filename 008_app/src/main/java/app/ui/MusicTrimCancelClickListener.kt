/*
 * Handles a tap on the music trim cancel icon by calling the fragment's callback cancel, after the
 * shared click record blocks repeat taps on the same view.
 */
package app.ui

import android.view.View
import com.bytedance.effectcreatormobile.creatortiktok.music.trim.MusicTrimPanelFragment
import com.bytedance.tux.icon.TuxIconView

/**
 * 点击取消按钮
 *
 */
class MusicTrimCancelClickListener(
    private val view: TuxIconView,
    private val fragment: MusicTrimPanelFragment
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val code = this.view.hashCode()
        // While this view's record is true, the tap is dropped; a null callback makes the tap do
        // nothing.
        if (BehaviourRegistry.clickRecords.get(code) != null && BehaviourRegistry.clickRecords[code]!!) return
        BehaviourRegistry.clickRecords[code] = true
        ViewUtils.runDelayed(800, this.view.handler, ClickDebounceTask4(code))
        fragment.callback?.cancel()
    }
}
