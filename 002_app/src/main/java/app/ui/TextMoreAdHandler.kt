/*
 * Chooses the text-more ad panel from the common parameters and loads its unit group assembly
 * before its root assembly into the host fragment.
 */
package app.ui

import android.view.ViewGroup
import android.widget.FrameLayout
import com.ss.android.ugc.aweme.feed.model.isTextMoreAdV2
import com.ss.android.ugc.aweme.feed.model.isTextMoreAdV2IAB
import com.ss.android.ugc.aweme.feed.model.isTextMoreAdV2TIP

/**
 * 文字更多创意广告面板 Handler
 *
 * 条件：标题点击方式为 "click_more"，Aweme 是 text_more V2 广告，且为 IAB 或 TIP 类型。
 */
class TextMoreAdHandler : PanelHandler {

    override fun shouldShow(context: PanelContext) = context.commonParam.run {
        // A null aweme makes the run block yield false before the click method is compared.
        val adAweme = aweme ?: return@run false
        // Because && short-circuits, the ad flags are read only when the click method is exactly
        // "click_more".
        titleClickMethod == "click_more" &&
            adAweme.isTextMoreAdV2 &&
            (adAweme.isTextMoreAdV2IAB || adAweme.isTextMoreAdV2TIP)
    }

    override fun attachPanel(panelHost: PanelHost, container: ViewGroup) {
        // A container that is not a FrameLayout makes this cast throw.
        val host = container as FrameLayout
        val fragment = panelHost.fragment
        AssemLoader.load(fragment) {
            add(TextMoreAdPanelUnitGroupAssem(host)).viaVM()
            add(TextMoreAdRootAssem(host)).viaVM()
        }
    }
}
