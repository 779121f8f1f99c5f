/*
 * Response body for a similar-sticker search that adds a nullable sticker list, keyed stickers, to
 * BaseResponse.
 */
package com.ss.android.ugc.aweme.im.sticker.impl.replytosticker.model

import X._02u2

import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.im.common.model.StickerItem

data class IMStickerSearchSimilarResponseV2(@_02u2("stickers") val stickerList: List<StickerItem>?) : BaseResponse()
