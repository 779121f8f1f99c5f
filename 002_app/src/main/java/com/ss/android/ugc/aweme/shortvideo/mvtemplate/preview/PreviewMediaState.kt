/*
 * Immutable preview state holding the full media list and the selected subset, both empty by
 * default.
 */
package com.ss.android.ugc.aweme.shortvideo.mvtemplate.preview

import app.ui.JediState
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel

data class PreviewMediaState(
    val mediaPath: List<TikTokMediaModel> = emptyList(),
    val selectedMediaPath: List<TikTokMediaModel> = emptyList()
) : JediState
