/*
 * Shows toasts anchored to a view or an activity and skips targets that can no longer show them.
 * showToast can be called from any thread: off the main looper, it posts showToastNow to the
 * shared main-thread handler.
 */
package app.ui

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import com.bytedance.bpea.transmit.delegate.BPEAHandler

object ViewUtils8 {

    val mainHandler = BPEAHandler(Looper.getMainLooper())

    fun getVisibleView(fragment: Fragment?): View? {
        // A fragment yields its view only when it is added, visible to the user and attached to a
        // window; otherwise the result is null.
        return fragment?.takeIf {
            it.isAdded && it.userVisibleHint && it.view?.isAttachedToWindow == true
        }?.view
    }

    fun showToastNow(resId: Int, anchor: View?) {
        // A null or detached anchor makes this call do nothing.
        anchor?.takeIf {
            it.isAttachedToWindow
        }?.let { view ->
            val builder = ToastBuilder(view)
            builder.setMessage(resId)
            builder.setFlags(64)
            builder.show()
        }
    }

    fun showToastInActivity(resId: Int, activity: Activity?) {
        activity?.takeIf {
            !it.isFinishing && !it.isDestroyed
        }?.let {
            val builder = ToastBuilder(it)
            builder.setMessage(resId)
            builder.setFlags(64)
            builder.show()
        }
    }

    fun showToast(resId: Int, anchor: View?) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showToastNow(resId, anchor)
        } else {
            SystemCallProxy.post(mainHandler, Runnable { showToastNow(resId, anchor) })
        }
    }
}
