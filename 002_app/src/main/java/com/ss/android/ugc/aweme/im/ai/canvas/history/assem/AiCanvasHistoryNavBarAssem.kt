/*
 * Nav bar section of the history page. Once the view exists, it attaches a separate click handler
 * to each of two views, skipping any view the layout lacks.
 */
package com.ss.android.ugc.aweme.im.ai.canvas.history.assem

import app.ui.ViewClickUtils
import android.view.View
import com.bytedance.assem.arch.view.UIContentAssem
import kotlin.jvm.internal.AwS563S0100000_29_I1
import online.lihon.tiktok.R

/**
 * AiCanvasHistoryNavBarAssem — nav bar Assem of the history page.
 */
class AiCanvasHistoryNavBarAssem : UIContentAssem() {

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // Each handler carries this assem and its own numeric tag.
        contentView.findViewById<View>(R.id.kpu)?.let { view ->
            ViewClickUtils.setClickListener(view, AwS563S0100000_29_I1(this, 68))
        }
        contentView.findViewById<View>(R.id.kpv)?.let { view ->
            ViewClickUtils.setClickListener(view, AwS563S0100000_29_I1(this, 69))
        }
    }
}
