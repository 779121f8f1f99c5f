/*
 * Wraps, through reflection, the one GC watcher that ActivityThread registers in BinderInternal's
 * sGcWatchers list inside a GcWatcherWrapper built around a GcTrigger. This happens at most once
 * per process: GcWatcherState records success, and its lock serializes callers. The hook is
 * attempted only on Android R or later and only when the configured interval is positive. Every
 * attempt that gets past those checks reports its outcome to ResultReporter.
 */
package app.ui

import android.os.Build

internal class BinderGcHookInstaller {

    companion object {
        @JvmStatic
        fun installGcHook() {
            // An interval of zero or below turns the feature off before any locking or reflection
            // happens.
            val gcInterval = RecycleConfigHolder.recycleAllActivityOpt.value
            if (gcInterval <= 0) {
                return
            }

            val gcTrigger = GcTrigger(gcInterval)

            // Holding this lock across the installed check and the swap means two concurrent
            // callers cannot both wrap the watcher.
            synchronized(GcWatcherState) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    return
                }
                if (GcWatcherState.installed) {
                    return
                }

                // A missing class or field, denied access, or a value that is not a mutable list
                // all produce null, which is reported as failure below.
                val watchers = try {
                    val clazz = Class.forName("com.android.internal.os.BinderInternal")
                    val field = clazz.getDeclaredField("sGcWatchers")
                    field.isAccessible = true
                    val value = field.get(null)
                    if (value is MutableList<*>) {
                        (value as? MutableList<Any?>)
                    } else {
                        null
                    }
                } catch (e: Throwable) {
                    null
                }

                if (watchers == null) {
                    ResultReporter.report(false)
                    return
                }

                try {
                    // Holding the list's monitor across both the scan and the write keeps the
                    // collected indices valid when the element is replaced.
                    synchronized(watchers) {
                        val indices = watchers.indices
                        val targetIndices = mutableListOf<Int>()
                        
                        for (i in indices) {
                            // An entry that is not a Runnable throws ClassCastException, which the
                            // outer catch reports as failure.
                            val watcher = watchers[i] as Runnable
                            val enclosingClass = watcher.javaClass.enclosingClass
                            // Matches any watcher whose class is declared inside ActivityThread,
                            // such as an inner or anonymous class.
                            if (enclosingClass?.name == "android.app.ActivityThread") {
                                targetIndices.add(i)
                            }
                        }
                        val size = targetIndices.size
                        
                        if (size == 0) {
                            ResultReporter.report(false)
                            return
                        }

                        // Several matches are treated like none: the target would be ambiguous, so
                        // installed stays false and a later call may retry.
                        if (size != 1) {
                            ResultReporter.report(false)
                            return
                        }

                        val singleIndex = targetIndices.first()
                        val originalWatcher = watchers[singleIndex] as Runnable
                        
                        // The original watcher is passed to the wrapper rather than dropped.
                        watchers[singleIndex] = GcWatcherWrapper(gcTrigger, originalWatcher)
                        GcWatcherState.installed = true
                        ResultReporter.report(true)
                    }
                } catch (e: Throwable) {
                    ResultReporter.report(false)
                }
            }
        }
    }
}
