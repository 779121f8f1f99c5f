/*
 * Declares one GET call that sends a music id as a query parameter and emits a nullable response
 * whose only added field is an integer identification code.
 */
package com.ss.android.ugc.aweme.shortvideo.subtitle

import app.ui.GetRequest
import app.ui.HttpQuery
import app.ui.JsonName
import app.ui.Observable2

import com.ss.android.ugc.aweme.base.api.BaseResponse

interface MusicCopyrightApi {
   @GetRequest("/tiktok/ugc_sound/check/")
   fun checkMusicCopyright(@HttpQuery("music_id") musicId: String): Observable2<MusicCopyrightCheckResponse?>

   data class MusicCopyrightCheckResponse(
      @field:JsonName("music_identification")
      @JvmField
      val musicIdentification: Int? = null
   ) : BaseResponse()
}
