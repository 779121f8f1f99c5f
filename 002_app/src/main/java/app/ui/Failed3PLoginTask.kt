/*
 * Wraps the failed third-party login popup as a PopTask with priority 204, created for the given
 * activity, and forwards its dismiss result to onResult.
 */
package app.ui

import androidx.fragment.app.FragmentActivity
import com.bytedance.ies.foundation.activity.BaseActivity

@TaskName("alt_login_failed_3p")
class Failed3PLoginTask(
    activity: BaseActivity,
    val onResult: (Dismissable) -> Unit
) : PopTask() {
    val activity: FragmentActivity = activity

    override fun createRequest(): PopupContext = PopupContext(activity, activity, null)

    override fun onTaskResult(request: PopupContext, event: Dismissable) {
        onResult.invoke(event)
    }

    override fun getPriority(): Int = 204
}
