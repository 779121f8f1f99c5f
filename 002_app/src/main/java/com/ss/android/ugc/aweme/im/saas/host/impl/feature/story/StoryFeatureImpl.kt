/*
 * Answers story-related questions for the IM host: whether stories are on, an A/B flag of "1" or
 * "0", whether a chat message counts as a story chat, and a user's story status. It also styles a
 * story background view from the current color theme. Story status is read through an
 * ISocPubStatusRepoService found with pluggableSpi.
 */
package com.ss.android.ugc.aweme.im.saas.host.impl.feature.story

import app.ui.AiChatbotChecker
import app.ui.AiMojiFeature
import app.ui.AppServices
import app.ui.ChatMessage2
import app.ui.ChatSessionType
import app.ui.DarkModeChecker2
import app.ui.ProgressStyle
import app.ui.ShaderBuilder
import app.ui.ShaderGradient
import app.ui.StoryColorTheme
import app.ui.StoryBackgroundView
import app.ui.StoryAbSettings
import app.ui.StoryGate
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.saas.host.api.feature.story.StoryFeature
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.service.ISocPubStatusRepoService
import com.ss.android.ugc.aweme.story.setting.ui.color.ColorConfig

class StoryFeatureImpl : StoryFeature {

    override fun getStoryEnabled(): Boolean? {
        return AppServices.getStoryEnabled()
    }

    override fun getStoryAbFlag(): String {
        // All three checks must pass to return "1". The lazily computed suppression value blocks
        // it even when both the settings and the gate allow it.
        if (StoryAbSettings.isEnabled() && StoryGate.isAvailable() && !StoryGate.suppressedLazy.value) {
            return "1"
        }
        return "0"
    }

    override fun isStoryChatEligible(bag: ChatMessage2?): Boolean {
        // Because && binds tighter than ||, a chatbot message is eligible even when
        // DarkModeChecker2 is off. Story reply, story reaction and AI sticker scenes qualify only
        // when it is on.
        return DarkModeChecker2.isEnabled() &&
            (bag?.scene == "story_reply" || bag?.scene == "story_reaction" || AiMojiFeature.getInstance().isAiStickerScene(bag?.scene))
            || bag != null && AiChatbotChecker.isChatbot(bag)

    }

    override fun applyStoryBackground(view: StoryBackgroundView) {
        if (!StoryColorTheme.enabledFlag) {
            view.mode = ProgressStyle.VERSION2_BACKGROUND
        } else {
            val colorConfig: ColorConfig = AppServices.getStoryThemeSource().getCurrent().colorConfig
            // A shader theme can leave colors and shaderPosition null when no shader is built. A
            // single-color theme with no color leaves the view's mode unchanged.
            if (colorConfig.isShader) {
                view.mode = ProgressStyle.SHADER_MODE
                val shader: ShaderGradient? = ShaderBuilder.buildShader(colorConfig, view.context)
                view.colors = shader?.colors
                view.shaderPosition = shader?.shaderPosition
            } else {
                val singleColor = colorConfig.singleColor
                if (singleColor != null) {
                    view.singleColor = ShaderBuilder.resolveColor(view.context, singleColor)
                    view.mode = ProgressStyle.COLOR_MODE
                }
            }

        }

    }

    override fun getStoryIndex(uid: String?): Int {
        val storyService = pluggableSpi(ISocPubStatusRepoService::class.java)
        // Answers 0 when the service is absent or reports no status.
        return storyService?.getStoryStatus(ChatSessionType.STORY, uid) ?: 0
    }

    override fun refreshStoryOf(user: User) {
        // Unlike getStoryIndex, this throws when the service is absent, and only after that check
        // does it write both fields on the user.
        val storyService = pluggableSpi(ISocPubStatusRepoService::class.java) ?: throw IllegalArgumentException("null ISocPubStatusRepoService service")
        user.storyStatus = storyService.getStoryStatus(ChatSessionType.STORY, user.uid)
        user.allStoryMetadata = storyService.getAllStoryMetadata(ChatSessionType.STORY, user.uid)

    }
}
