/*
 * Holds the soul sub-record of a bot, each property tagged with its JSON key.
 */
package com.ss.android.ugc.aweme.im.bot.impl.api

import common.JsonField
import java.io.Serializable

/**
 * Every property has a default, so Kotlin also emits a no-argument constructor.
 */
data class DMStreakPetBotSoulFromHttp(
    @JsonField("selection_status") val selectionStatus: Int = 0,
    @JsonField("style") val style: Int = 0,
    @JsonField("mbti") val mbti: String? = null,
    @JsonField("selector_uid") val selectorUid: String? = null,
    @JsonField("select_time") val selectTime: Long = 0,
) : Serializable
