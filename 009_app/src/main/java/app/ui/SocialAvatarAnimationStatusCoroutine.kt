/*
 * Starts an animation for one sticker on the supplied status service, inside a trace span.
 */
package app.ui

import com.ss.android.ugc.ur.socialavatar.ISAStickerAnimationStatusService

suspend fun SocialAvatarAnimationStatusCoroutine(
  iSAStickerAnimationStatusService: ISAStickerAnimationStatusService,
  key: String,
  stickerId: Long,
  type: Int,
  extra: String
) {
  TraceLogger.begin("SocialAvatarStickersPageCell@6f94.onAnimationActionClicked$3")
  // Callers pass key first, but the service receives type, stickerId, key, extra in that order.
  iSAStickerAnimationStatusService.startAnimation(type, stickerId, key, extra)
  TraceLogger.end("SocialAvatarStickersPageCell@6f94.onAnimationActionClicked$3")
}
