/*
 * Runnable that carries out a mini-program exit request from a bridge call. run wraps
 * exitMiniProgram in Tracer begin and end, and rethrows only the throwables ThrowableFilter does
 * not swallow. A back press closes the fragment at once and reports success. Otherwise a
 * confirmation dialog is shown, and the reply is left to its button handlers and cancel listener,
 * which are given the same ExitConfirmState.
 */
package app.ui

import android.app.Dialog
import com.ss.android.ugc.aweme.minis.page.main.fragment.MiniGameFragment
import kotlin.jvm.internal.AwS104S0400000_25_I1
import org.json.JSONObject

class ExitMiniProgramTask(
    val bridge: GameExitBridgeMethod,
    val callbackId: Number,
    val backPressed: Boolean,
    val fragment: MiniGameFragment,
    val dialogContext: HostActivity,
) : Runnable {

    fun exitMiniProgram() {
        // A request the bridge refuses for this callback id ends here, with no reply sent by this
        // method.
        if (!bridge.isAllowed(callbackId, "exit_minis_ui_dispatch")) return

        try {
            if (backPressed) {
                fragment.closeMinis(ExitReason.BACKPRESS, false)
                // Success is sent right after closeMinis, with an empty JSON object.
                bridge.sendSuccess(callbackId, JSONObject())
                return
            }

            // This one state object is passed both to the button handlers and to the cancel
            // listener.
            val cancellable = ExitConfirmState()
            val builder = DialogBuilder3(dialogContext)
                .apply {
                    setTitle("Notice")
                    setMessage("Are you sure you want to exit?")
                }
            DialogButtons.applyButtons(builder, AwS104S0400000_25_I1(bridge, fragment, callbackId, cancellable, 17))
            val dialog: Dialog = ConfirmDialog(builder).show()

            dialog.setOnCancelListener(UserCancelListener(cancellable, bridge, callbackId))
        } catch (e: Exception) {
            bridge.sendFailure(
                callbackId,
                JSONObject().put("error_code", 2).put("error_msg", "exit mini program failed: ${e.message}")
            )
        }
    }

    override fun run() {
        Tracer.begin("ExitMiniProgramMethodNative@3587.handle\$3")
        try {
            exitMiniProgram()
        } catch (e: Throwable) {
            if (!ThrowableFilter.shouldSwallow(e)) {
                throw e
            }
        }
        Tracer.end("ExitMiniProgramMethodNative@3587.handle\$3")
    }
}
