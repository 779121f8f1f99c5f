/*
 * Wraps the nullable interactive emoji result, tagged interactive_emoji_result, in a BaseResponse
 * subclass.
 */
package com.ss.android.ugc.aweme.emojisticker.api.model

import X._02u2
import com.ss.android.ugc.aweme.base.api.BaseResponse

data class InteractiveEmojiReactionResponse(
    @_02u2("interactive_emoji_result") val interactiveEmojiReactionResult:
        InteractiveEmojiReactionResult?,
) : BaseResponse()
