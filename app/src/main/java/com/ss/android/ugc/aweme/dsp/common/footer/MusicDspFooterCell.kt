package com.ss.android.ugc.aweme.dsp.common.footer

import android.content.Context
import app.ui.FooterCell
import online.lihon.tiktok.R

/** The footer under the music lists. */
class MusicDspFooterCell : FooterCell {
    override fun text(context: Context): String = context.getString(R.string.music_list_footer)
}
