package app.ui

import X.HandlerPoster
import X.MainHandler4
import X.StringResolver2
import X.SuccessCountdownTimer
import X.ToastBuilder4
import X.ToastSettings
import android.os.CountDownTimer
import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import online.lihon.tiktok.R

object ToastHelper9 {
    /**
     * A null value counts as enabled. Only an explicit false, or enabled being false, returns
     * false.
     */
    fun isEnabledAndNotFalse(value: Boolean?, enabled: Boolean): Boolean {
        return enabled && value != false
    }
    /**
     * Shows a toast notification
     * @param fragment The fragment to show the toast in
     * @param message The message to display
     * @param duration The duration in milliseconds
     * @return The created ToastBuilder4 instance
     */
    fun showToast(fragment: Fragment, message: String = StringResolver2.getString(2131841746), duration: Long = ToastDuration.toastDuration): ToastBuilder4 {
        val toast = ToastBuilder4(fragment).apply {
            text = message
            icon = R.raw.icon_shield_tick
            backgroundAttr = R.attr.a16
            setDuration(duration)
            show()
        }
        return toast
    }
    
    /**
     * Starts a countdown timer for successful verification
     * @param fragment The fragment to show the toast in (can be null)
     * @param onCountdownFinished Callback when countdown finishes
     * @return CountDownTimer instance or null if the success toast is disabled
     */
    fun startSuccessCountdown(
        fragment: Fragment?,
        onCountdownFinished: Function0<*>
    ): CountDownTimer? {
        // Without the success toast, post the callback right away
        if (ToastSettings.get().enableSuccessToast != true) {
            // Even with the toast off, the callback is posted to the main handler rather than
            // called inline, so it never runs synchronously inside this call.
            HandlerPoster.post(MainHandler4.handler, Runnable { onCountdownFinished.invoke() })
            return null
        }
        
        // Get current toast duration
        val duration = ToastDuration.toastDuration
        
        // Start countdown with the duration value
        fragment?.let { showToast(it, StringResolver2.getString(2131841746), duration) }
        // The timer starts even when the fragment is null. It uses the same duration as the toast,
        // so the callback still fires after it would have disappeared.
        return SuccessCountdownTimer(duration, onCountdownFinished).start()
    }
}
