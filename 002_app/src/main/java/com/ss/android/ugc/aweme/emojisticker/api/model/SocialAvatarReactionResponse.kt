/*
 * Wraps the nullable social avatar result, tagged social_avatar_sticker_result, in a BaseResponse
 * subclass.
 */
package com.ss.android.ugc.aweme.emojisticker.api.model

import X._02u2
import com.ss.android.ugc.aweme.base.api.BaseResponse

data class SocialAvatarReactionResponse(
    @_02u2("social_avatar_sticker_result")
    val socialAvatarReactionResult: SocialAvatarReactionResult?,
) : BaseResponse()
