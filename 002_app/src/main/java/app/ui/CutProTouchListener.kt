/*
 * Mirrors KeyframeTouchListener for a VoiceMixFragment owner. It reads the callbacks as
 * CutProPanelCallbacks and passes 2 instead of 3 to AwS103S0201000_36_I1 when binding the dialog.
 * Touches are refused when the channel category is disabled or the seek bar is null or disabled;
 * otherwise they are consumed.
 */
package app.ui

import android.view.MotionEvent
import kotlin.jvm.internal.AwS103S0201000_36_I1
import online.lihon.tiktok.R

class CutProTouchListener(
    private val owner: VoiceMixFragment,
    private val channel: AudioVolume,
    private val seekBar: SeekBarView?
) : InterTouchListener {

    private val enabled = true

    override fun onTouch(event: MotionEvent?): Boolean {
        // The cast runs before any check, so every touch requires the owner's callbacks to be
        // CutProPanelCallbacks.
        val callbacks = owner.getCallbacks() as CutProPanelCallbacks
        if (!callbacks.isCategoryEnabled(channel)) return false
        if (!enabled) return false
        val sb = seekBar ?: return false
        if (!sb.isEnabled) return false

        if (event?.action == MotionEvent.ACTION_DOWN) {
            val iconRes: Int
            val textRes: Int
            val showCutPro = callbacks.isFeatureEnabled(FeatureFlag13.SHOW_CUT_PRO)
            if (showCutPro) {
                iconRes = 2131837322
                textRes = 2131837320
            } else {
                iconRes = 2131837319
                textRes = R.string.eyz
            }

            if (owner.dialog == null) {
                val activity = owner.requireActivity()
                val builder = DialogBuilder3(activity).apply {
                    setIcon(iconRes)
                    cancelable = false
                }
                DialogHelper3.bind(builder, AwS103S0201000_36_I1(textRes, owner, channel, 2))
                owner.dialog = DialogShower(builder)
            }

            val dialog = owner.dialog
            // A showing dialog ends the down event here. Otherwise the cached dialog is dismissed
            // and the panel is told the feature is disabled.
            if (dialog != null && dialog.isShowing()) {
                return true
            }
            owner.dialog?.dismiss()
            callbacks.onEnabledChanged(false)
        }
        return true
    }
}
