/*
 * Inflates this fan spotlight slot's layout and, once the view exists, sets a click listener on
 * contentView and a doOnVisible callback on the view.
 */
package com.ss.android.ugc.aweme.music.assem.list.cell.fanspotlight

import android.view.View
import app.ui.doOnVisible
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import online.lihon.tiktok.R

class MusicFanSpotlightEmptyAssem : ReusedUISlotAssem<MusicFanSpotlightEmptyAssem>() {

    override fun getLayoutId(): Int = R.layout.en_

    override fun onViewCreated(view: View) {
        contentView.setOnClickListener {
        }

        view.doOnVisible {
        }
    }
}
