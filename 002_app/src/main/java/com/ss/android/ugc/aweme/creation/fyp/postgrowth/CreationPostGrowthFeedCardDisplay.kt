/*
 * Holds the display part of the card as read from JSON, each property mapped to its JSON key by
 * JsonName. Every field is nullable and defaults to null, so an absent key leaves it null and
 * toCardModel falls back field by field.
 */
package com.ss.android.ugc.aweme.creation.fyp.postgrowth

import app.ui.JsonName
import com.ss.android.ugc.aweme.base.model.UrlModel
import java.io.Serializable

public data class CreationPostGrowthFeedCardDisplay(
    @JsonName("video")
    val video: CreationPostGrowthFeedCardVideo? = null,
    @JsonName("cover")
    val cover: UrlModel? = null,
    @JsonName("title")
    val title: CreationPostGrowthFeedCardText? = null,
    @JsonName("privacy_hint")
    val privacyHint: CreationPostGrowthFeedCardText? = null,
    @JsonName("author")
    val author: CreationPostGrowthFeedCardAuthor? = null,
    @JsonName("action_button")
    val actionButton: CreationPostGrowthFeedCardText? = null,
    @JsonName("not_interested_button")
    val notInterestedButton: CreationPostGrowthFeedCardText? = null,
    @JsonName("background")
    val background: CreationPostGrowthFeedCardBackground? = null,
    @JsonName("schema")
    val schema: String? = null,
) : Serializable
