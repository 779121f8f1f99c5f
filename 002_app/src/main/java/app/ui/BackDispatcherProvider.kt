/*
 * Creates an OnBackPressedDispatcher whose fallback calls the activity's onBackPressed. Two
 * specific exceptions are swallowed by their exact message, and everything else is rethrown. On
 * API 33 and above, the dispatcher is also registered with the activity's back invoker on the main
 * looper.
 */
package app.ui

import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher

class BackDispatcherProvider(
    val activity: ComponentActivity
) : Function0<OnBackPressedDispatcher> {
    override fun invoke(): OnBackPressedDispatcher {
        val dispatcher = OnBackPressedDispatcher {
            try {
                activity.onBackPressed()
            } catch (e: IllegalStateException) {
                // Only this exact message is swallowed; any other IllegalStateException still
                // propagates.
                if (e.message != "Can not perform this action after onSaveInstanceState") throw e
            } catch (e: NullPointerException) {
                if (e.message != "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference") throw e
            }
        }
        val activity2 = activity
        val current = Build.VERSION.SDK_INT
        // Below API 33 nothing is registered and the dispatcher is returned as is.
        if (current >= 33) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                activity2.addObserverForBackInvoker(dispatcher)
            } else {
                val h = Handler(Looper.getMainLooper())
                // Off the main thread the registration is posted, so the dispatcher may be
                // returned before it has been registered.
                ViewUtils.postToHandler(h) {
                    activity2.addObserverForBackInvoker(dispatcher)
                }
            }
        }
        return dispatcher
    }
}
