/*
 * Runs as a suspending CoroutineScope extension: it logs entry, asks AuthDialogProvider to show a
 * dialog built from the scope, config and args, then suspends on the result's flow before logging
 * exit.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.AwS215S0300000_24_I1

/**
 * Shows the auth dialog center for AuthDialogHelper and waits on its flow.
 */
suspend fun CoroutineScope.authDialogCenterCoroutine(
    context: Context,
    config: AuthDialogConfig,
    args: Bundle
) {
    TraceLogger.enter("AuthDialogHelper@208f.newAuthDialogCenter$1")
    val dialogResult = AuthDialogProvider.show(context, AwS215S0300000_24_I1(this, config, args, 34))
    if (dialogResult != null) {
        (dialogResult as DialogResultImpl).getFlow()?.awaitFirst()
    }
    TraceLogger.exit("AuthDialogHelper@208f.newAuthDialogCenter$1")
}
