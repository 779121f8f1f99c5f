/*
 * Fills the privacy page header with a fixed drawable icon and the page title string when its view
 * is created.
 */
package com.ss.android.ugc.aweme.im.sdk.chatdetail.privacy.assem

import app.ui.DrawableBuilder
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.assem.arch.view.UIContentAssem
import online.lihon.tiktok.R

class AiChatPrivacyHeaderAssem : UIContentAssem() {
    /**
     * Both views are looked up lazily on first use, which happens inside onViewCreated after the
     * view exists.
     */
    private val iconView by lazy { findViewById<ImageView>(R.id.kw0) }
    private val titleView by lazy { findViewById<TextView>(R.id.kw2) }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        iconView.setImageDrawable(DrawableBuilder().apply {
            resId = R.drawable.p9
        }.build(view.context))
        titleView.setText(R.string.aiim_conv_data_privacy_page_title)
    }
}
