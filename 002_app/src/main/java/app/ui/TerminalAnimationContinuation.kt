/*
 * Runs the add-to-cart animation and hands onTerminal a terminal state: the animator's own result,
 * CANCELLED if a CancellationException escapes (coroutine cancellation included), or FAILED for
 * any other throwable.
 */
package app.ui

import java.util.concurrent.CancellationException

internal class TerminalAnimationContinuation(
    private val animator: AddToCartAnimator,
    private val onTerminal: (TerminalState) -> Unit,
) {
    suspend fun run() {
        MethodTrace.begin("AddToCartAnimator@dcff.startWithTerminal\$1")
        val terminalState = try {
            animator.animate()
        } catch (e: CancellationException) {
            TerminalState.CANCELLED
        } catch (e: Throwable) {
            TerminalState.FAILED
        }
        onTerminal(terminalState)
        MethodTrace.end("AddToCartAnimator@dcff.startWithTerminal\$1")
    }
}
