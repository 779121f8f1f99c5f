/*
 * Passes the alive info's text, or null when the info is absent, to the story button component's
 * translation service.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.AIAliveInfo
import com.ss.android.ugc.aweme.story.feed.immersive.component.bottombutton.ailive.StoryAILiveButtonComponent

internal suspend fun initForMainCreation(buttonComponent: StoryAILiveButtonComponent, aliveInfo: AIAliveInfo?) {
  buttonComponent.aiLiveService.translateAnchorText(aliveInfo?.text)
}
