/*
 * Represents a user mentioned in a prompt as a parcelable sealed type with two variants. Both
 * variants carry the five fields declared abstract here, so callers can read id, nickname, avatar
 * and prompt positions without knowing the subtype. Only the class tells the two apart.
 */
package com.ss.android.ugc.aweme.im.ai.canvas.api.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

sealed class AiCanvasMention : Parcelable {

    abstract val userId: String

    abstract val nickname: String

    abstract val avatarUrl: String

    abstract val startInPrompt: Int

    abstract val orderInPrompt: Int

    @Parcelize
    data class AiSelf(
        override val userId: String,
        override val nickname: String,
        override val avatarUrl: String,
        override val startInPrompt: Int,
        override val orderInPrompt: Int
    ) : AiCanvasMention()

    @Parcelize
    data class SocialAvatar(
        override val userId: String,
        override val nickname: String,
        override val avatarUrl: String,
        override val startInPrompt: Int,
        override val orderInPrompt: Int
    ) : AiCanvasMention()
}
