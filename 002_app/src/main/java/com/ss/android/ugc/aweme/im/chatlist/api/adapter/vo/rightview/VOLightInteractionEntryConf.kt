/*
 * Holds the optional display settings for a light-interaction entry, each field mapped from the
 * JSON key given in its JsonName annotation. Every field defaults to null, and Serializable lets
 * the object travel inside a Bundle or Intent.
 */
package com.ss.android.ugc.aweme.im.chatlist.api.adapter.vo.rightview

import app.JsonName
import java.io.Serializable

data class VOLightInteractionEntryConf(
    @JsonName("icon_url") val iconUrl: String? = null,
    @JsonName("light_mode_url") val lightModeUrl: String? = null,
    @JsonName("dark_mode_url") val darkModeUrl: String? = null,
    @JsonName("text") val text: String? = null,
    @JsonName("interaction_name") val interactionName: String? = null,
    @JsonName("hint") val hint: String? = null,
) : Serializable
