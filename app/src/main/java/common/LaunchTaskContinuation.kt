package common

import app.ui.TaskExecutor
import com.ss.android.ugc.aweme.kids.homepage.ui.KidsMainActivity
import java.lang.ref.WeakReference

/** The kids home's delayed launch work: reports the tab it settled on, unless it has closed since. */
class LaunchTaskContinuation(activity: KidsMainActivity) : TaskExecutor.Continuation {
    private val activity = WeakReference(activity)

    override fun then(task: TaskExecutor) {
        val main = activity.get() ?: return
        if (main.isFinishing) return
        EventReporter.report("kids_launch_task", mapOf("tab" to main.currentTab))
    }
}
