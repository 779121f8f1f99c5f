/*
 * Decides whether live-photo optimizations apply, using a device-exclusion check and flags from
 * the photo-mode experiment model, and sorts scenes into low-end and super-low-end tiers by
 * comparing PinchOptGuard's score with thresholds from that model. Jank optimization builds on
 * isDarkNewEnabled, which needs enable, enableFloat and enableDarkNew. The model is read again on
 * every call, so results follow its current values.
 */
package app.ui

import kotlin.text.b0

object LivePhotoDegradeHelper {
    public fun isJankOptEnabled(): Boolean {
        val deviceExcluded = ColorConstants.isDeviceExcluded()
        if (deviceExcluded) {
            return false
        }
        // Jank optimization also needs every flag that isDarkNewEnabled checks; its own
        // device-exclusion check repeats the one above.
        return isDarkNewEnabled()
            && PhotoModeExperimentHolder.getExperimentModel().enableJankOpt == true
    }

    public fun isFloatEnabled(sceneId: String?): Boolean {
        val deviceExcluded = ColorConstants.isDeviceExcluded()
        if (deviceExcluded) {
            return false
        }
        // `== true` makes a null flag count as off; the float feature is further limited to the
        // "homepage_hot" scene.
        return PhotoModeExperimentHolder.getExperimentModel().enable == true
            && PhotoModeExperimentHolder.getExperimentModel().enableFloat == true
            && sceneId == "homepage_hot"
    }

    public fun isLowEndScene(sceneId: String?): Boolean {
        val degradeScene = PhotoModeExperimentHolder.getExperimentModel().degradeScene
        // Degrading only applies when degradeScene is non-null and ListUtils3.contains returns
        // true for this scene; a null sceneId is passed through to that call.
        if (degradeScene == null || ListUtils3.contains(sceneId, degradeScene) != true) {
            return false
        }

        var threshold = PhotoModeExperimentHolder.getExperimentModel().lowEndScore
        // When the b0 call on the scene and "explore" returns true, lowEndScoreForExplore replaces
        // lowEndScore as the threshold.
        if (sceneId != null && b0.LJJIJIIJI(sceneId, "explore", false)) {
            threshold = PhotoModeExperimentHolder.getExperimentModel().lowEndScoreForExplore
        }

        val score = PinchOptGuard.getScore()
        // A negative threshold or score disables the tier, and the upper bound is inclusive: with
        // threshold 40, scores 35 and 40 give true, 41 gives false.
        return threshold >= 0
            && score >= 0.0F
            && score <= threshold.toFloat()
    }

    public fun isSuperLowEndScene(sceneId: String?): Boolean {
        val degradeScene = PhotoModeExperimentHolder.getExperimentModel().degradeScene
        if (degradeScene == null || ListUtils3.contains(sceneId, degradeScene) != true) {
            return false
        }

        val superLowScoreRaw = PhotoModeExperimentHolder.getExperimentModel().superLowEndScore

        var lowScoreRaw = PhotoModeExperimentHolder.getExperimentModel().lowEndScore
        if (sceneId != null && b0.LJJIJIIJI(sceneId, "explore", false)) {
            lowScoreRaw = PhotoModeExperimentHolder.getExperimentModel().lowEndScoreForExplore
        }

        val score = PinchOptGuard.getScore()
        // Passes only for superLow <= score < low, with superLow not above low: for low 40 and
        // superLow 20, score 25 gives true, while 40 and 15 give false.
        return lowScoreRaw >= 0
            && superLowScoreRaw >= 0.0F
            && superLowScoreRaw <= lowScoreRaw.toFloat()
            && score >= 0.0F
            && score < lowScoreRaw.toFloat()
            && score >= superLowScoreRaw
    }

    public fun isDarkNewEnabled(): Boolean {
        val deviceExcluded = ColorConstants.isDeviceExcluded()
        if (deviceExcluded) {
            return false
        }
        // All three experiment flags must be exactly true.
        return PhotoModeExperimentHolder.getExperimentModel().enable == true
            && PhotoModeExperimentHolder.getExperimentModel().enableFloat == true
            && PhotoModeExperimentHolder.getExperimentModel().enableDarkNew == true
    }

    const val DEFAULT_LEVEL: Int = 0
}
