/*
 * Holds one bot record with a nested soul record, each property tagged with its snake_case JSON
 * key; every property has a default, so an instance can be built with no arguments.
 */
package com.ss.android.ugc.aweme.im.bot.impl.api

import common.JsonField
import java.io.Serializable

/**
 * Implements java.io.Serializable, and the nested soul type does too, which Java serialization of
 * this class needs whenever soul is non-null.
 */
data class DMStreakPetBotFromHttp(
    @JsonField("bot_id") val botId: String? = null,
    @JsonField("biz_id") val bizId: Int = 0,
    @JsonField("app_id") val appId: Int = 0,
    @JsonField("scene") val scene: Int = 0,
    @JsonField("status") val status: Int = 0,
    @JsonField("conversation_id") val conversationId: String? = null,
    @JsonField("name") val name: String? = null,
    @JsonField("avatar") val avatar: String? = null,
    @JsonField("avatar_circle") val avatarCircle: String? = null,
    @JsonField("soul") val soul: DMStreakPetBotSoulFromHttp? = null,
    @JsonField("create_time") val createTime: Long = 0,
    @JsonField("update_time") val updateTime: Long = 0,
) : Serializable
