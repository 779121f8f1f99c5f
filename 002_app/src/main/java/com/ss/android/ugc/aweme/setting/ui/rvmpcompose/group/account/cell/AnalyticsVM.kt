/*
 * Drives the analytics cell and opens an analytics page when the cell is tapped. Its red-dot flag
 * is read from a stored boolean when the default state is built, and openAnalytics writes false to
 * it, so states built later show no dot. lifecycleObserver is registered on ON_CREATE and
 * unregistered both on ON_DESTROY and in onCleared. It is therefore removed even if no destroy
 * event arrives.
 */
package com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.account.cell

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.AnalyticsClickAction
import app.ui.AnalyticsLifecycleObserver
import app.ui.InsightsCellState
import app.ui.LifecycleObserverRegistry
import app.ui.DisplayUtils2
import app.ui.SettingsStorage
import app.ui.StringBuilderUtils
import app.ui.ViewState
import app.ui.WebViewRouter
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.experiment.AnalyticsSDUISetting
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.BaseCellSettingsVM
import online.lihon.tiktok.R

class AnalyticsVM : BaseCellSettingsVM<ViewState>() {
    /**
     * The same instance must reach both register and unregister, so it is held for the view
     * model's whole life.
     */
    val lifecycleObserver = AnalyticsLifecycleObserver(this)

    override fun defaultState(): ViewState {
        return InsightsCellState(
            title = R.string.u_b,
            clickAction = AnalyticsClickAction(this),
            detailTextProvider = this::requestDetailText,
            showRedDotText = SettingsStorage.getRepo("show_insights_red")
                .getBoolean("show_insights_red", false)
        )
    }

    override fun onCleared() {
        LifecycleObserverRegistry.unregister(lifecycleObserver)
        super.onCleared()
    }

    fun openAnalytics(context: Context?) {
        // The flag is cleared before the null check on context, so the dot is cleared even when no
        // page can be opened.
        SettingsStorage.getRepo("show_insights_red")
            .putBoolean("show_insights_red", false)
        context?.let {
            val bundle = hashMapOf<String, String>().apply {
                put("anchor_type", "analytics")
            }
            // A non-null page setting takes precedence. Its entry URL and query params are joined
            // as they are, and the fixed ampersand before status_bar_height assumes queryParams
            // already starts the query string.
            AnalyticsSDUISetting.getH5AnalyticsInfo()?.let { setting ->
                SmartRouter.buildRoute(
                    it,
                    buildString {
                        append(setting.creatorToolEntryURL)
                        append(setting.queryParams)
                        append("&status_bar_height=")
                        append(DisplayUtils2.dpToPx(44))
                    }
                ).open()
            } ?: WebViewRouter.openWebView(
                context = it,
                url = buildString {
                    append("https://www.tiktok.com/insight?hide_nav_bar=1&should_full_screen=1&status_bar_height=")
                    append(DisplayUtils2.dpToPx(44))
                },
                requestParams = bundle
            )
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Borrows a pooled builder, appends the event and source, and hands it straight back to
        // the pool.
        StringBuilderUtils.release(
            StringBuilderUtils.acquire().append("AnalyticsCell: ").append(event).append(" | source: ").append(source)
        )
        when (event) {
            Lifecycle.Event.ON_CREATE -> LifecycleObserverRegistry.register(lifecycleObserver)
            Lifecycle.Event.ON_DESTROY -> LifecycleObserverRegistry.unregister(lifecycleObserver)
            else -> {}
        }
    }
}
