/*
 * Runs the removal dialog flow and routes each emitted result to handleMlbbRemoveAuthResult; a
 * null factory result or provider throws NullPointerException through the !! operators.
 */
package app.ui

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope

internal suspend inline fun CoroutineScope.showMlbbRemoveDialog(
    context: Context,
    lifecycleOwner: LifecycleOwner
) {
    FlowFactory.create(context, MlbbRemoveDialogExtension(this))!!
        .provide()!!
        .collect { result ->
            handleMlbbRemoveAuthResult(context, lifecycleOwner, result)
        }
}
