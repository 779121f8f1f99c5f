/*
 * For the fragment-based onViewCreated overload, waits for avatarView if one is set, then passes
 * the texture, fragment and listener unchanged to the presenter.
 */
package app.ui

import android.view.TextureView
import androidx.fragment.app.Fragment

suspend fun AMECorePresenter.onViewCreated(ctx: TextureView?, fragment: Fragment?, task: InitListener?) {
    TraceLogger.begin("AMECorePresenter@ee9a.onViewCreated\$1")
    avatarView?.awaitReady()
    getPresenter().onViewCreated(ctx, fragment, task)
    TraceLogger.end("AMECorePresenter@ee9a.onViewCreated\$1")
}
