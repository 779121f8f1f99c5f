/*
 * Runs the FindWasTenFriendsExtension flow and passes each emitted result to
 * handleRemoveContactAuthResult with the same context.
 */
package app.ui

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.removeContactNewAuthFlow(
    context: Context?,
    lifecycleOwner: LifecycleOwner
) {
    // With a null context, factory result or provider nothing runs and the function returns
    // without error.
    context?.let { ctx ->
        FlowFactory.create(ctx, FindWasTenFriendsExtension(this))
            ?.provide()
            ?.collect { result ->
                handleRemoveContactAuthResult(ctx, lifecycleOwner, result)
            }
    }
}
