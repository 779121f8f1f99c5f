/*
 * Builds the activity's root content view, a FrameLayout with id R.id.v1m, installs it with
 * setContentView and returns it, with PerfTracker timers around the work. A KevaPrefs flag decides
 * whether a NullPointerException from setContentView gets one narrow recovery attempt before it is
 * rethrown.
 */
package app.ui

import android.os.Build
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.ContentFrameLayout
import online.lihon.tiktok.R

class ContentViewCreator : ContentViewProvider {
    override fun createContentView(activity: HostActivity): View {
        // The outer timer is started first and ended last, so it spans view creation,
        // setContentView and the splash timer pair.
        PerfTracker.getInstance().start("method_main_set_content_view_duration", false)
        PerfTracker.getInstance().start("method_main_async_content_view_duration", false)
        val realContent = FrameLayout(activity).also {
            it.id = R.id.v1m
        }
        PerfTracker.getInstance().end("method_main_async_content_view_duration", false)
        val context = ViewUtils.toContext(activity)
        // Any failure while reading the flag counts as false, so the plain setContentView path is
        // used.
        val npeFixEnable = kotlin.runCatching {
            KevaPrefs.getBoolean(
                context,
                "main_activity_content_npe_fix",
                false,
            )
        }.getOrDefault(false)
        if (npeFixEnable) {
            try {
                activity.setContentView(realContent)
            } catch (npe: NullPointerException) {
                var recovered = false
                // On API 36, give the AppCompat content frame the android.R.id.content id and retry once
                runCatching {
                    if (Build.VERSION.SDK_INT == 36) {
                        // Recovery needs an AppCompatDelegateImpl frame in the NPE's stack and no
                        // view already holding android.R.id.content. An exception thrown during
                        // these checks is swallowed by runCatching and leaves recovered false.
                        val fromDelegate = npe.stackTrace.any {
                            it.className == "androidx.appcompat.app.AppCompatDelegateImpl"
                        }
                        if (fromDelegate && ViewUtils.findViewOrNull(activity.window, android.R.id.content) == null) {
                            val v = ViewUtils.findViewOrNull(activity.window, R.id.a2z)
                            if (v is ContentFrameLayout) {
                                v.id = android.R.id.content
                                recovered = true
                            }
                        }
                    }
                }
                // recovered 则进入成功分支，否则这里一定有异常
                if (!recovered) {
                    throw npe
                }
                // The retry is not guarded, so a second exception propagates to the caller.
                activity.setContentView(realContent)
            }
        } else {
            activity.setContentView(realContent)
        }
        PerfTracker.getInstance().start("method_main_inflate_splash_viewstub", false)
        PerfTracker.getInstance().end("method_main_inflate_splash_viewstub", false)
        PerfTracker.getInstance().end("method_main_set_content_view_duration", false)
        return realContent
    }
}
