/*
 * Fills its content view with a full-size status screen of type SOMETHING_WRONG. The screen's
 * squared button calls sendActionEvent when clicked. Content views that are not a ViewGroup get
 * nothing.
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

class SlashSomethingWrongAssem : UIContentAssem() {

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        (view as? ViewGroup)?.let { container ->
            StatusView(container.context).let {
                // The theme attribute supplies the background color; if it cannot be resolved, the
                // StatusView keeps its own background.
                AttrResolver.resolve(R.attr.statusBackgroundColor, view.context)?.let {
                        color ->
                    it.setBackgroundColor(color)
                }
                // Builds SOMETHING_WRONG content with illustration-width button styling and null
                // for three content arguments, matching the no-network screen. Only the content
                // type differs between the two screens.
                it.setStatus(StatusFactory.build(container.context, it, StatusContentBuilder.create(
                    StatusContentType.SOMETHING_WRONG,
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
                // Added with MATCH_PARENT in both dimensions so the screen covers the whole
                // container.
                container.addView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            }
        }
    }
}
