/*
 * Once avatarView, if set, is ready, hands the texture, host and view lifecycle owner to the
 * presenter's bindLifecycle. Its trace label ends in $2, unlike the fragment overload's $1.
 */
package app.ui

import android.view.TextureView
import androidx.lifecycle.LifecycleOwner

suspend fun AMECorePresenter.onViewCreated(binding: TextureView?, lifecycleOwner: ActivityHost?, viewLifecycleOwner: LifecycleOwner?, importTask: InitListener?) {
    TraceLogger.begin("AMECorePresenter@ee9a.onViewCreated\$2")
    avatarView?.awaitReady()
    getPresenter().bindLifecycle(binding, lifecycleOwner, viewLifecycleOwner, importTask)
    TraceLogger.end("AMECorePresenter@ee9a.onViewCreated\$2")
}
