package app.ui

import android.app.Activity

/**
 * Waits 500 ms, then shows a toast on the current activity, if there is one.
 */
suspend fun creationFinishCoroutine() {
    kotlinx.coroutines.delay(500)

    val currentActivity: Activity? = ActivityProvider2.currentActivityRef()?.get()
    val resolvedActivity: Activity? = currentActivity?.let { ActivityResolver.resolve(it) }

    // No toast is shown when there is no current activity or the resolver returns null.
    val toast = ToastBuilder(resolvedActivity ?: return)
    toast.setText(R.string.avatar_gen_successfully)
    toast.show()
}
