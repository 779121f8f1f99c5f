package app.ui

class RealApplyCoroutine(
    private val renderer: BoardRenderer
) {
    suspend operator fun invoke(): Any? {
        // Runs the real apply step under the manager's guard and passes its result on
        return runGuarded(renderer.applyGuard, RealApplyStep(renderer))
    }
}
