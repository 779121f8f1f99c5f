/*
 * Holds an icon's tux token, image URL and dark-mode URL, all nullable, as a Serializable value.
 */
package com.ss.android.ugc.aweme.ui.standard.tag

import X._02u2
import java.io.Serializable

data class DynamicIcon(
    @_02u2("tux_token")
    val tuxToken: String?,
    @_02u2("image_url")
    val imageUrl: String?,
    @_02u2("dark_mode_url")
    val darkModeUrl: String?
) : Serializable
