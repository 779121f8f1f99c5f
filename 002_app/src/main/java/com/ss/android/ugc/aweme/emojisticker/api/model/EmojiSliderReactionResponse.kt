/*
 * Wraps the nullable emoji slider result, tagged emoji_slider_result, in a BaseResponse subclass.
 */
package com.ss.android.ugc.aweme.emojisticker.api.model

import X._02u2
import com.ss.android.ugc.aweme.base.api.BaseResponse

data class EmojiSliderReactionResponse(
    @_02u2("emoji_slider_result")
    val emojiSliderReactionResult: EmojiSliderReactionResult?,
) : BaseResponse()
