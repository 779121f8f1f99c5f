/*
 * Reads the app's window root views by reflection on android.view.WindowManagerGlobal and copies
 * each root's hierarchy into a ViewNode2 tree. targetRootViews supplies the roots through a
 * caller-given filter, and collectViewInfo walks them on the calling thread. The finished list
 * goes to a callback, either inline or on a background executor. collectViewTreeInfo is the
 * guarded entry point and creates a fresh ViewTreeContext for each run.
 */
package app.ui

import android.view.View
import android.view.ViewGroup

import com.bytedance.crash.Npth
import com.ss.android.agilelogger.ALog

import java.util.ArrayDeque

object ViewTreeCollector {

    val rootViewField by lazy {
        RootView::class.java.getDeclaredField("mRootView").apply { isAccessible = true }
    }

    val viewRootsField by lazy {
        Class.forName("android.view.WindowManagerGlobal").getDeclaredField("mViews")
    }

    /**
     * Null when the field cannot be found, which makes targetRootViews pass the filter an empty
     * list instead of failing.
     */
    val rootsField by lazy {
        runCatching {
            Class.forName("android.view.WindowManagerGlobal").getDeclaredField("mRoots")
                .apply { isAccessible = true }
        }.getOrNull()
    }

    val windowManagerGlobal by lazy {
        Class.forName("android.view.WindowManagerGlobal")
            .getDeclaredMethod("getInstance")
            .invoke(null)
    }

    /**
     * The filter receives the raw mRoots entries and picks the views; any reflection or filter
     * exception yields an empty list.
     */
    fun targetRootViews(rootConfigFilter: (List<*>) -> List<View>): List<View> {
        return try {
            val wmgInstance = rootsField?.get(windowManagerGlobal)
            rootConfigFilter(if (wmgInstance is List<*>) wmgInstance else emptyList<Any?>())
        } catch (e: Exception) {
            ALog.e("FVT", "getTargetRootView error ", e)
            emptyList()
        }
    }

    fun collectViewInfo(
        context: ViewTreeContext,
        list: List<View>,
        childFilter: (View) -> Boolean,
        callback: (List<Pair<ViewNode2, ViewTypeInfo>>) -> Unit,
        async: Boolean,
    ) {
        val viewTreeInfoList = mutableListOf<Pair<ViewNode2, ViewTypeInfo>>()
        list.forEach { rootView ->
            val queue = ArrayDeque<Pair<View, ViewNode2>>()
            val rootViewNode = ViewTreeDumper.createNode(context, rootView)
            queue.add(rootView to rootViewNode)
            // breadth-first walk over the accepted children
            while (queue.isNotEmpty()) {
                val parentPair = queue.removeFirst()
                val parent = parentPair.first
                val parentInfo = parentPair.second
                if (parent is ViewGroup) {

                    for (i in 0 until parent.childCount) {
                        val child = parent.getChildAt(i)
                        // A rejected child is skipped together with its whole subtree, since it
                        // never enters the queue.
                        if (!childFilter(child)) {
                            continue
                        }
                        val childViewNode = ViewTreeDumper.createNode(context, child)
                        parentInfo.children.add(childViewNode)
                        queue.add(child to childViewNode)
                    }

                    parentInfo.toString()
                }
            }

            // Each root contributes exactly one pair, so the result has as many entries as list.
            viewTreeInfoList.add(rootViewNode to ViewTypeInfo(ViewNode2.typeIds))
        }

        // This list is empty only when list was empty, and the callback is then never called.
        if (viewTreeInfoList.isEmpty()) {
            ALog.e(
                "FVT",
                "collectViewInfo error, rootView is empty  " + list.size,
            )
            return
        }

        val r = Runnable {
            callback(viewTreeInfoList)
        }

        // Only the callback moves to the executor; the tree walk above has already finished on the
        // calling thread.
        if (async) {
            BackgroundExecutors.getInfinityScheduledThreadPoolExecutor()
                .submit(Runnable {
                    r.run()
                })
        } else {
            r.run()
        }
    }

    fun collectViewTreeInfo(
        entry: FeedItem5,
        list: List<View>,
        childFilter: (View) -> Boolean,
        callback: (List<Pair<ViewNode2, ViewTypeInfo>>) -> Unit,
        async: Boolean,
    ) {
        // Exceptions from the walk or a synchronous callback are reported and logged here. With
        // async set, callback exceptions occur on the executor and do not reach this catch.
        try {
            ALog.e(
                "FVT",
                "collectViewTreeInfo start entry: $entry, rootView " + list.size,
            )
            collectViewInfo(ViewTreeContext(), list, childFilter, callback, async)
        } catch (e: Exception) {
            Npth.reportBizException(
                "FeedViewTree",
                e,
                "collectViewTreeInfo error",
                HashMap<String, String>(),
                true,
            )
            ALog.e("FVT", "collectViewTreeInfo error ", e)
        }
    }
}
