/*
 * Holds lottie playback options mapped by SerializedKey names; the three flags default to false
 * and timeStamp to an empty list.
 */
package com.ss.android.ugc.aweme.template

import app.ui.SerializedKey

class TemplateLottieKey (
    @SerializedKey("is_show_end_frame")
    val isShowEndFrame: Boolean = false,

    @SerializedKey("is_auto_play_first_time")
    val isAutoPlayFirstTime: Boolean = false,

    @SerializedKey("is_quit_after_click")
    val isQuitAfterClick: Boolean = false,

    @SerializedKey("time_stamp")
    val timeStamp: List<Long> = emptyList()
)
