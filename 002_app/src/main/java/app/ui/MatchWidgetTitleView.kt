/*
 * Shows and clears the match title area of a match widget. onLoad stores the widget, shows the
 * R.id.n1m container and, when a fragment is found, loads the layout from buildTitleLayout through
 * LifecycleBinder. unload relies on that stored widget. It hides the container, asks the
 * fragment's supervisor via LJIIIZ to unload MatchWidgetTitleLayout, logs the result (false when
 * there is no supervisor), and then empties the container.
 */
package app.ui

import android.view.View
import android.widget.FrameLayout

import com.bytedance.android.live.liveinteract.multimatch.ui.audience.v2.views.MatchWidgetTitleLayout
import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget

import online.lihon.tiktok.R

/**
 * match widget 的标题
 */
class MatchWidgetTitleView {

    /**
     * Only onLoad assigns this. Before that, unload finds no container or fragment and does little
     * beyond logging.
     */
    var widget: MatchBaseWidget? = null

    /**
     * 取消逻辑
     */
    fun unload() {
        Logger.logDebug("MatchWidgetTitleView", " on destroy called ")
        val curTitleContainer = widget?.findViewById<FrameLayout>(R.id.n1m)
        ViewUtils.hide(curTitleContainer)
        widget?.let { mWidget ->
            (mWidget.widgetCallback?.fragment
                ?: FragmentFinder.findFragment(mWidget.view))?.let { mFragment ->
                (FragmentUtils.findSupervisor(mFragment)?.LJIIIZ(null, MatchWidgetTitleLayout::class)
                    ?: false).also { unloadSuccess ->
                    Logger.logDebug(
                        "MatchWidgetTitleView",
                        " unloadSuccess = $unloadSuccess"
                    )
                }
            }
        }
        // The container is emptied after the layout unload is attempted, whether or not that
        // attempt succeeded.
        curTitleContainer?.let { UiUtils.removeAllChildren(it) }
    }

    fun onLoad(widget: MatchBaseWidget?, matchType: MatchType) {
        Logger.logDebug("MatchWidgetTitleView", "onLoad, show match title view")
        this.widget = widget
        val container = widget?.findViewById<View>(R.id.n1m)
        container?.let {
            ViewUtils.show(it)
        }
        Logger.logDebug(
            "MatchWidgetTitleView",
            "matchType = $matchType, widget = $widget, container = $container, fragment = ${
                widget?.let { it.widgetCallback?.fragment ?: FragmentFinder.findFragment(it.view) }
            }"
        )
        widget?.let { mWidget ->
            (mWidget.widgetCallback?.fragment ?: FragmentFinder.findFragment(mWidget.view))?.let { fragment ->
                LifecycleBinder.load(fragment) {
                    buildTitleLayout(fragment, mWidget)
                }
            }
        }
    }
}
