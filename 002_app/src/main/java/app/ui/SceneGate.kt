/*
 * Decides whether a named scene is shown: TakoFeatureFlag must be on, then that scene's switch is
 * read from the settings control, or from an all-true default when settings supply none.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.experiment.TakoTaskMigrationSceneControl

object SceneGate {
    val defaultControl = TakoTaskMigrationSceneControl(
        iTopTitle = true,
        iAttachedLanding = true,
        iInChat = true,
        gFeedAiPlay = true,
        tCreativeHelper = true,
        gTryNow = true,
        tFeedBanner = true,
        gSug = true,
        tSug = true,
        iOnboarding = true,
        tCommentRelated = true,
    )

    /**
     * Resolved on first use only, so later settings changes are not seen.
     */
    val controlLazy = lazy {
        SettingsManager.scene_control ?: defaultControl
    }

    fun isSceneEnabled(scene: String): Boolean {
        if (!TakoFeatureFlag.enabled) return false
        val ctrl = controlLazy.value
        // Any switch value other than false enables its scene, while unknown scene names are
        // always disabled.
        return when (scene) {
            "i_top_title" -> ctrl.iTopTitle != false
            "i_attached_landing" -> ctrl.iAttachedLanding != false
            "i_in_chat" -> ctrl.iInChat != false
            "g_feed_aiplay" -> ctrl.gFeedAiPlay != false
            "t_creative_helper" -> ctrl.tCreativeHelper != false
            "g_try_now" -> ctrl.gTryNow != false
            "t_feed_banner" -> ctrl.tFeedBanner != false
            "g_sug" -> ctrl.gSug != false
            "t_sug" -> ctrl.tSug != false
            "i_onboarding" -> ctrl.iOnboarding != false
            "t_comment_related" -> ctrl.tCommentRelated != false
            else -> false
        }
    }
}
