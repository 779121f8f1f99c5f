/*
 * Event-bus subscriber that starts a web content share when a panel click on the "web" channel
 * arrives and both the holder and its share service exist. The context and anchor view are fetched
 * from the providers only when a share happens.
 */
package app.ui

import android.content.Context
import android.text.TextUtils
import android.view.View

class WebShareEventHandler(
    private val contextProvider: () -> Context,
    private val viewProvider: () -> View
) {
    @Subscribe
    fun onEvent(panelItemClick: CellLoadListener) {
        if (TextUtils.equals("web", panelItemClick.channel)) {
            val api = IMSharePanelHolder.get()
            if (api != null && api.getShareService() != null) {
                ShareContentFactory.shareWebContent(
                    context = contextProvider(),
                    anchor = viewProvider(),
                    event = panelItemClick
                )
            }
        }
    }
}
