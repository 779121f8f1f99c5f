/*
 * Fills its content view with a full-size no-network status screen. The screen's squared button
 * calls sendActionEvent when clicked. If the view is not a ViewGroup, nothing is added.
 */
package com.ss.android.ugc.aweme.slash.component

import android.view.View
import android.view.ViewGroup
import app.ui.AttrResolver
import app.ui.ButtonConfig2
import app.ui.ButtonStyle7
import app.ui.ButtonType3
import app.ui.ButtonWidthMode
import app.ui.StatusAction
import app.ui.StatusContentBuilder
import app.ui.StatusContentType
import app.ui.StatusFactory
import app.ui.StatusView
import com.bytedance.assem.arch.view.UIContentAssem
import online.lihon.tiktok.R

class SlashNoInternetAssem : UIContentAssem() {

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        (view as? ViewGroup)?.let { container ->
            StatusView(container.context).let {
                // The background color comes from a theme attribute; if it cannot be resolved, the
                // StatusView keeps its own background.
                AttrResolver.resolve(R.attr.statusBackgroundColor, view.context)?.let {
                    color ->
                    it.setBackgroundColor(color)
                }
                // Builds NO_NETWORK content with illustration-width button styling and passes null
                // for three content arguments. The trailing lambda is the button's click handler.
                it.setStatus(StatusFactory.build(container.context, it, StatusContentBuilder.create(
                    StatusContentType.NO_NETWORK,
                    ButtonStyle7(ButtonWidthMode.ILLUSTRATION),
                    null,
                    null,
                    null,
                    ButtonConfig2(
                        ButtonType3.SQUARED_BUTTON,
                        3,
                        config = 1
                    ) {
                        sendActionEvent()
                    },
                    StatusAction()
                )))
                // The status view is added to fill the container in both dimensions.
                container.addView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            }
        }
    }
}
