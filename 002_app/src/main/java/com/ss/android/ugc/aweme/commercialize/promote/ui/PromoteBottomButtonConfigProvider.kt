/*
 * Configures the promote bottom button for the standardized interaction framework. It supplies two
 * condition handlers, one for showing and one for clicking the post button, plus a lifecycle
 * observer factory. It returns null for mob params, event handling and protocol. The handlers
 * receive this provider, and they reach the promote service through getPromoteService. The
 * promoteServiceMode flag, read once at construction, fixes which lookup path that method takes.
 */
package com.ss.android.ugc.aweme.commercialize.promote.ui

import androidx.lifecycle.Lifecycle
import app.ui.ButtonClickHandler
import app.ui.ButtonConfig
import app.ui.ButtonShowHandler
import app.ui.ComponentConfig
import app.ui.FeatureFlags52
import app.ui.LifecycleObserverFactory
import app.ui.LifecycleTask
import app.ui.LsEventResult
import app.ui.ServiceLazyInitializer
import com.ss.android.ugc.aweme.commercialize.promote.interfaces.ICommercePromoteService
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.feed.platform.cell.interact.next.standardized.condition.IStandardConfigProvider
import java.lang.ref.WeakReference

class PromoteBottomButtonConfigProvider : IStandardConfigProvider {
    val serviceFlag = FeatureFlags52.promoteServiceMode
    /**
     * Created only when the flag is negative; otherwise it stays null and is never read.
     */
    val lazyPromoteService: Lazy<*>? = if (serviceFlag < 0) {
        lazy(ServiceLazyInitializer())
    } else null
    private var promoteService: ICommercePromoteService? = null
    override fun getProviderId() = "bottom_button_promote_bottom_button"
    override fun getMobParams(): ((WeakReference<ComponentConfig>, String) -> Map<String, String>)? =
        null

    override fun getEventHandlerFactory(): ((WeakReference<ComponentConfig>) -> ((Map<String, Any?>, (() -> Unit)?) -> Unit))? =
        null

    /**
     * The map keys are the condition ids; each handler is given this provider.
     */
    override fun getConditionFactories(): Map<String, (WeakReference<ComponentConfig>) -> suspend (VideoItemParams, Map<String, Any?>) -> LsEventResult> =
        mapOf(
            "bottom_button_promote_post_button_show" to ButtonShowHandler(this),
            "bottom_button_promote_post_button_click" to ButtonClickHandler(this)
        )

    override fun createObserver(): ((Lifecycle) -> LifecycleTask<*>)? = LifecycleObserverFactory()
    override fun createProtocol(): ((WeakReference<ComponentConfig>) -> ButtonConfig)? = null
    fun getPromoteService(): ICommercePromoteService? = run {
        if (serviceFlag < 0) {
            lazyPromoteService?.value as ICommercePromoteService?
        } else {
            // A null lookup result is stored too, so the next call tries again, while a non-null
            // service is reused from then on.
            promoteService ?: pluggableSpi<ICommercePromoteService>().also { promoteService = it }
        }
    }
}
