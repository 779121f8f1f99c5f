/*
 * Classifies a recording context. It is special when any of three mode checks matches, and regular
 * only when none of the duet, restricted, editor-pro, special, custom or story conditions hold.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext

object ShortVideoModeUtils {
    fun isSpecialRecordMode(shortVideoContext: ShortVideoContext): Boolean {
        return PrimaryModeCheck.matches(shortVideoContext) ||
                SecondaryModeCheck.matches(shortVideoContext) ||
                TertiaryModeCheck.matches(shortVideoContext)
    }

    fun isRegularRecordMode(shortVideoContext: ShortVideoContext): Boolean {
        val cameraComponentModel = shortVideoContext.cameraComponentModel
        val duetContext = cameraComponentModel.duetContext
        // A duet counts as set up only when both the video and audio paths are non-empty. A single
        // path alone does not exclude regular mode here.
        val isDuet = !duetContext.duetVideoPath.isNullOrEmpty() &&
            !duetContext.duetAudioPath.isNullOrEmpty()
        // Any one true condition makes the result false. For example, a story recording with no
        // duet paths returns false.
        return shortVideoContext.shootWay != "duet" &&
            !isDuet &&
            !shortVideoContext.isDuetMode &&
            !shortVideoContext.isRestrictedShootMode() &&
            !cameraComponentModel.isEditorProRecordMode &&
            !shortVideoContext.isSpecialShootMode() &&
            !shortVideoContext.isCustomShootMode() &&
            !cameraComponentModel.editorProRecordUsedForPip &&
            !shortVideoContext.isStory
    }
}
