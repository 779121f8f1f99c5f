/*
 * Holds one styled text element from the card JSON: its text, the colour strings toCardModel
 * passes to ColorParser, and a starling_key value.
 */
package com.ss.android.ugc.aweme.creation.fyp.postgrowth

import app.ui.JsonName
import java.io.Serializable

public data class CreationPostGrowthFeedCardText(
    @JsonName("text")
    val text: String? = null,
    @JsonName("text_color")
    val textColor: String? = null,
    @JsonName("bg_color")
    val bgColor: String? = null,
    @JsonName("starling_key")
    val starlingKey: String? = null,
) : Serializable
