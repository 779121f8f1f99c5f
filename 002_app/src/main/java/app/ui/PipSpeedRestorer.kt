/*
 * Applies a pending speed to the PiP player once and records the aweme, speed and ratio in
 * AutoScrollManager. Then, while PiP is active, it resets PiP when the given id equals the current
 * aweme's aid.
 */
package app.ui

import com.ss.android.ugc.feed.platform.panel.pip.RecommendFeedPipComponent

class PipSpeedRestorer(val pip: RecommendFeedPipComponent) : Function1<Any?, Unit> {
    override fun invoke(data: Any?) {
        // Apply the pending speed to the player and record it
        if (pip.speedPending) {
            pip.pipAbility()?.getPlayerManager()
                ?.setSpeed(pip.viewModel().speedState.speed)
            val aweme = pip.viewModel().currentAweme.getValue()
            val speed = pip.viewModel().speedState.speed
            val ratio = pip.viewModel().speedState.speedRatio
            AutoScrollManager.CURRENT_AWEME = aweme
            AutoScrollManager.CURRENT_SPEED = speed
            AutoScrollManager.CURRENT_RATIO = ratio
            // The flag is cleared so the speed is applied only once per pending request.
            pip.speedPending = false
        }
        if (!pip.pipActive) return
        var currentId = data
        if (currentId == null) return
        val current = pip.viewModel().currentAweme.getValue()
        // The data is compared with the aid as it is, so only a value equal to the aid triggers a
        // reset.
        if (current?.getAid() == currentId) {
            pip.resetPip()
        }
    }
}
