/*
 * Hands the alive info's text, or null when the info is absent, to the anchor's translation call.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.AIAliveInfo

internal suspend fun videoPlayWithAnchor(anchor: AiLivePhotoAnchor, aliveInfo: AIAliveInfo?) {
  anchor.aiLiveService.translateAnchorText(aliveInfo?.text)
}
