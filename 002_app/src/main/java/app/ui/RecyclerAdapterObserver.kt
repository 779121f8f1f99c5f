/*
 * Reacts to the first change, insert, removal or full change reported by the list's adapter: it
 * unregisters itself, sets the fragment's resetPending flag, and posts a task that clears the flag
 * again.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.hybrid.spark.raven.page.RavenFragment

// 数据首次变化时注销自身，并标记 resetPending
class RecyclerAdapterObserver(
        val fragment: RavenFragment<Any>,
        val startTime: Long
    ) : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            recordDataChange("onChanged")
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            recordDataChange("onItemRangeChanged(pos=$positionStart,count=$itemCount)")
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            recordDataChange("onItemRangeInserted(pos=$positionStart,count=$itemCount)")
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            recordDataChange("onItemRangeRemoved(pos=$positionStart,count=$itemCount)")
        }

        fun recordDataChange(stuff: String) {
            Logger.d("RavenFragment") { "[RESET LIFECYCLE] AdapterDataObserver: data changed caused by=$stuff, mergeStartTime=$startTime" }
            runCatching {
                // runCatching absorbs the exception thrown when this observer is no longer
                // registered on the current adapter.
                fragment.listView?.adapter?.unregisterAdapterDataObserver(this)
            }
            fragment.resetPending = true
            fragment.listView?.let { listView ->
                HandlerHook.viewPost(listView, Runnable {
                    if (fragment.resetPending && fragment.listView != null) {
                        Logger.d("RavenFragment") { "[RESET LIFECYCLE] clearing stale resetPending ($stuff)" }
                        fragment.resetPending = false
                    }
                })
            }
        }
    }
