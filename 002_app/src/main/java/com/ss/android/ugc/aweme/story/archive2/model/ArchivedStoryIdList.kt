/*
 * Wraps a list of story ID strings, defaulting to empty when absent.
 */
package com.ss.android.ugc.aweme.story.archive2.model

import app.ui.SerializedName
import java.io.Serializable

class ArchivedStoryIdList(
    @SerializedName("story_ids")
    val storyIds: List<String> = emptyList()
) : Serializable
