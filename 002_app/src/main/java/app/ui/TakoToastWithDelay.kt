/*
 * Waits the given time, then calls toastWhenType with the fragment's view as it is after the wait,
 * which may be null if that view was destroyed in the meantime.
 */
package app.ui

import android.app.Activity
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.tako.model.AIBotInfo
import kotlinx.coroutines.delay

internal suspend fun TakoToastWithDelay(
    delayMillis: Long,
    activity: Activity,
    fragment: Fragment,
    params: Map<String, String>,
    botInfo: AIBotInfo?
) {
    delay(delayMillis)
    TakoToastUtil.toastWhenType(activity, fragment.view, params, botInfo)
}
