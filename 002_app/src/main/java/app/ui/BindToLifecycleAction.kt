/*
 * When bindToLifecycle runs, it passes the holder's lifecycle owner and a CallbackRunnable
 * wrapping the callback to LifecycleOwnerExtensionsKt.LIZ.
 */
package app.ui

import callbacks.CallbackRunnable
import com.bytedance.als.extensions.LifecycleOwnerExtensionsKt

class BindToLifecycleAction(val holder: FragmentHolder6, val callback: () -> Unit)
    : LifecycleActionBase() {
    
    override fun bindToLifecycle() {
        LifecycleOwnerExtensionsKt.LIZ(holder.lifecycleOwner, CallbackRunnable(callback, 163))
    }
}
