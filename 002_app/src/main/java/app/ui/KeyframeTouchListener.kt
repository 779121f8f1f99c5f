/*
 * Handles touches on a volume seek bar. On ACTION_DOWN it prepares a non-cancelable dialog whose
 * icon and text depend on the SHOW_CUT_PRO flag, and caches it in the owner's dialog field. A
 * touch is declined (false) when the channel's category is disabled or the seek bar is null or
 * disabled; every other touch is consumed.
 */
package app.ui

import android.view.MotionEvent
import kotlin.jvm.internal.AwS103S0201000_36_I1
import online.lihon.tiktok.R

class KeyframeTouchListener(
    private val owner: TitleViewHolder3,
    private val channel: AudioVolume,
    private val seekBar: SeekBarView?
) : InterTouchListener {

    private val enabled = true

    override fun onTouch(event: MotionEvent?): Boolean {
        if (!owner.getCallbacks().isCategoryEnabled(channel)) return false
        if (!enabled) return false
        val sb = seekBar ?: return false
        if (!sb.isEnabled) return false

        if (event?.action == MotionEvent.ACTION_DOWN) {
            val iconRes: Int
            val textRes: Int
            val showCutPro = owner.getCallbacks().isFeatureEnabled(FeatureFlag13.SHOW_CUT_PRO)
            if (showCutPro) {
                iconRes = 2131837322
                textRes = 2131837320
            } else {
                iconRes = 2131837319
                textRes = R.string.eyz
            }

            // The dialog is built only once per owner, so the icon and text chosen at that first
            // down event stay fixed even if the flag changes later.
            if (owner.dialog == null) {
                val activity = owner.requireActivity()
                val builder = DialogBuilder3(activity).apply {
                    setIcon(iconRes)
                    cancelable = false
                }
                DialogHelper3.bind(builder, AwS103S0201000_36_I1(textRes, owner, channel, 3))
                owner.dialog = DialogShower(builder)
            }

            val dialog = owner.dialog
            if (dialog != null && dialog.isShowing()) {
                return true
            }
            owner.dialog?.dismiss()
            owner.getCallbacks().onEnabledChanged(false)
        }
        return true
    }
}
