/*
 * Shows a full-size unavailable status screen over its content view. Unlike the other status
 * assems, its button hides the whole container instead of sending an action event. The status view
 * also gets the no-op touch listener from NoOpTouchHolder.
 */
package com.ss.android.ugc.aweme.slash.component

import android.view.View
import android.view.ViewGroup
import app.ui.AttrResolver
import app.ui.ButtonConfig2
import app.ui.ButtonStyle7
import app.ui.ButtonType3
import app.ui.ButtonWidthMode
import app.ui.NoOpTouchHolder
import app.ui.StatusAction
import app.ui.StatusContentBuilder
import app.ui.StatusContentType
import app.ui.StatusFactory
import app.ui.StatusView
import com.bytedance.assem.arch.view.UIContentAssem
import online.lihon.tiktok.R

class SlashUnavailableAssem : UIContentAssem() {

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        (view as? ViewGroup)?.let { container ->
            StatusView(container.context).let {
                it.setOnTouchListener(NoOpTouchHolder.OnTouchListener)
                // The background color is resolved from the theme attribute and left as the
                // default when the attribute is missing.
                AttrResolver.resolve(R.attr.statusBackgroundColor, view.context)?.let {
                        color ->
                    it.setBackgroundColor(color)
                }
                // UNAVAILABLE content passes fixed integer values for two content arguments and
                // for the button, where the other status screens pass null or omit them.
                it.setStatus(StatusFactory.build(container.context, it, StatusContentBuilder.create(
                    StatusContentType.UNAVAILABLE,
                    ButtonStyle7(ButtonWidthMode.ILLUSTRATION),
                    null,
                    2131846204,
                    2131846203,
                    ButtonConfig2(
                        ButtonType3.SQUARED_BUTTON,
                        3,
                        2131846205,
                        1
                    ) {
                        // Hides the container rather than removing the status view, so the whole
                        // slot disappears but stays in the layout.
                        container.visibility = View.GONE
                    },
                    StatusAction()
                )))
                // Fills the container in both dimensions.
                container.addView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            }
        }

    }
}
