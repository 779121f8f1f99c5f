/*
 * Runs the stored target as a no-argument callback when the dialog is dismissed, for kind 0, 1 or
 * 2; any other kind does nothing.
 */
package listener

import android.content.DialogInterface
import kotlin.jvm.internal.AwS416S0200000_20_I1

open class AuthDismissListener(
  target: AwS416S0200000_20_I1,
  @JvmField val kind: Int,
) : DialogInterface.OnDismissListener {

  @JvmField
  var target: Any? = target

  final override fun onDismiss(dialog: DialogInterface?) {
    when (kind) {
      0 -> (target as () -> Unit)()
      1 -> (target as () -> Unit)()
      2 -> (target as () -> Unit)()
    }
  }
}
