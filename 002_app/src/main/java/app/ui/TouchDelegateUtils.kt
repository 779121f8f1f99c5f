/*
 * Reports whether a parent view's TouchDelegate forwards touches to the given target. It does this
 * by reading the delegate's private target field through reflection.
 */
package app.ui

import android.os.Build
import android.view.TouchDelegate
import android.view.View
import android.view.ViewParent

object TouchDelegateUtils {
    fun isTouchDelegateTargeting(parent: ViewParent?, target: android.view.View): Boolean {
        val sdkInt = Build.VERSION.SDK_INT
        // From API 34 onward, no check is made and the answer is always false.
        if (sdkInt >= 34) return false
        if (parent !is View) return false

        val delegate = parent.touchDelegate ?: return false
        return try {
            val mDelegateViewField = TouchDelegate::class.java.getDeclaredField("mDelegateView")
            mDelegateViewField.isAccessible = true
            val delegateView = mDelegateViewField.get(delegate) as? View
            delegateView == target
        } catch (e: Exception) {
            false
        }
    }
}
