// Stand-in for the Assem UI library's host type, which the first commit names app.ui.AssemHost: what
// an assem offers to the code around it of its host (context, lifecycle, view model store and factory).
package app.ui

import android.content.Context
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner

interface AssemHost : LifecycleOwner, ViewModelStoreOwner, HasDefaultViewModelProviderFactory {
    val context: Context
}
