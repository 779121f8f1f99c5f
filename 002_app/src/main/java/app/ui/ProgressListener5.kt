package app.ui

import kotlin.jvm.internal.AwS119S0101000_36_I1
import kotlin.jvm.internal.AwS36S0102000_36_I1

/**
 * Listener relaying progress changes from the seek bar to the scene's [CountdownScene.viewModel] state.
 */
class ProgressListener5(
    val scene: CountdownScene,
) : OnProgressChangeListener {

    /**
     * Both callbacks pass their values to a handler that receives the view model's state through
     * withState.
     */
    override fun onSeek(progress: Int) {
        scene.withState(scene.viewModel, AwS119S0101000_36_I1(scene, progress, 8))
    }

    override fun onProgressChange(first: Int, second: Int) {
        scene.withState(scene.viewModel, AwS36S0102000_36_I1(scene, first, second, 2))
    }
}
