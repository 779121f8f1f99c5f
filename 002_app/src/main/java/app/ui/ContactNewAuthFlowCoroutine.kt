/*
 * Collects the contact flow; each emission ignores its value and reruns globalContactAuthProcess
 * with the original allowed flag and lifecycle owner.
 */
package app.ui

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope

internal suspend inline fun CoroutineScope.contactNewAuthFlow(
    context: Context,
    allowed: Boolean,
    lifecycleOwner: LifecycleOwner
) {
    FlowFactory.create(context, ContactNoFriendsExtension(this, allowed))!!
        .provide()!!
        .collect { result ->
            globalContactAuthProcess(context, allowed, lifecycleOwner)
        }
}
