/*
 * Holds one optional media item with a timestamp, so two updates for the same item usually differ.
 */
package com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia

import app.ui.JediState
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel

data class MediaState(
    val media: TikTokMediaModel?,
    val value: Long,
) : JediState
