/*
 * Waits for a pre-draw pass in which the fragment's list exists and is visible, then removes
 * itself from that list's ViewTreeObserver and reports the removal to ViewTreeListenerTracker.
 */
package app.ui

import android.view.View
import android.view.ViewTreeObserver
import com.bytedance.hybrid.spark.raven.page.RavenFragment

// 列表可见后移除自身的 OnPreDraw 监听
class FragmentPreDrawListener(val fragment: RavenFragment<Any>) : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            Logger.d("RavenFragment") { "RavenFragment" }
            val listView = fragment.listView
            if (listView != null && listView.visibility == View.VISIBLE) {
                fragment.listView?.viewTreeObserver?.let { viewTreeObserver ->
                    viewTreeObserver.removeOnPreDrawListener(this)
                    ViewTreeListenerTracker.onListenerRemoved(
                        viewTreeObserver,
                        this,
                        ViewTreeObserver.OnPreDrawListener::class.java
                    )
                }
            }
            // Returning true lets every frame draw, whether or not the listener was removed.
            return true
        }
    }
