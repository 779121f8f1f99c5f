/*
 * Refreshes the app's own home screen widgets. It sends each of its providers that has placed
 * instances an explicit ACTION_APPWIDGET_UPDATE broadcast that carries those widget ids.
 */
package com.ss.android.ugc.aweme

import android.appwidget.AppWidgetManager
import android.content.Intent
import app.ui.AppContextHolder2

/** Asks each of the app's widget providers that has widgets placed to update them. */
class AppWidgetServiceImpl : IAppWidgetService {
    override fun refreshWidgets() {
        val context = AppContextHolder2.get()
        val manager = AppWidgetManager.getInstance(context) ?: return
        for (provider in manager.installedProviders) {
            // installedProviders lists the providers of every installed package, so those of other
            // packages are skipped.
            if (provider.provider.packageName != context.packageName) continue
            val ids = manager.getAppWidgetIds(provider.provider)
            if (ids.isEmpty()) continue
            context.sendBroadcast(
                Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider.provider)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
            )
        }
    }
}
