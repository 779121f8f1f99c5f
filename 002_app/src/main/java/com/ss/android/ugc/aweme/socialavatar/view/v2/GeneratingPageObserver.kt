/*
 * On each ON_RESUME, works out the notification permission and writes it into the scene's view
 * model. The scene registers this observer while its upload view is shown.
 */
package com.ss.android.ugc.aweme.socialavatar.view.v2

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.ui.NotificationPermission
import app.ui.NotificationPermissionChecker
import app.ui.PushOptionStore
import com.ss.android.ugc.aweme.socialavatar.viewmodel.BaseSocialAvatarCreationVM

class GeneratingPageObserver(
    val scene: SocialAvatarCameraSceneV2,
    val context: Context
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            val vm: BaseSocialAvatarCreationVM = scene.viewModel
            // The system switch is checked first and wins. If it is off, the result is
            // SYSTEM_DENIED. Only when it is on does an "other_channel" value of 0 give
            // IN_APP_DENIED; any other value gives ALLOWED.
            val permission = if (!NotificationPermissionChecker(context).isEnabled()) {
                NotificationPermission.SYSTEM_DENIED
            } else if (PushOptionStore.instance.getOptionValue("other_channel") == 0) {
                NotificationPermission.IN_APP_DENIED
            } else NotificationPermission.ALLOWED
            val flow = vm.mutablePermissionFlow
            // Retries the swap against a fresh read until it succeeds, so the flow ends up holding
            // this permission even if another writer changes it in between.
            while (!flow.compareAndSet(flow.value, permission)) {
            }
        }
    }
}
