/*
 * Immutable preview state: which media, and its position; defaults to null and -1.
 */
package com.ss.android.ugc.aweme.tako.multipletemplate.gallery

import X.JediState

data class PreviewMediaState(
    val media: TikTokMediaModel? = null,
    val position: Int = -1
) : JediState
