package app.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Parameters kept until the message list can be initiated.
 */
data class PendingInitiationParams(
    val rootSceneView: View?,
    val messageList: PowerListView,
    val owner: LifecycleOwner,
    val storeOwner: ViewModelStoreOwner,
)
