/*
 * Computes a toast duration in milliseconds once, from a setting in seconds, and caches it.
 */
package app.ui

import X.ToastSettings

object ToastDuration {
    /**
     * Tooltip duration applies unless either switch is true; a value of 3 becomes 3000.
     */
    private val durationLazy = lazy { (if (ToastSettings.get().getMessageReplyPreview() != true && ToastSettings.get().getVerifyMethodsSwitch() != true) ToastSettings.get().getTooltipDuration() * 1000 else ToastSettings.get().getToastDuration() * 1000).toLong() }

    val toastDuration: Long
        get() = durationLazy.value.toLong()
}
