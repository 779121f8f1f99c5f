/*
 * Registers an observer on the host activity's lifecycle for the ad hybrid container when invoked.
 * When a settings flag is on, it also hands the presenter a callback that removes that observer
 * again.
 */
package app.ui

import androidx.activity.ComponentActivity
import com.ss.android.ugc.aweme.commercialize.hybrid.impl.AdHybridContainerManager
import com.ss.android.ugc.aweme.commercialize.hybrid.impl.AdHybridContainerObserver

/**
 * 广告 Hybrid 容器生命周期绑定器：向宿主 Activity 的生命周期注册容器观察者。
 */
class HybridContainerLifecycleBinder(
    val contextHolder: PresenterHost,
    presenter: HybridPresenter,
    val containerManager: AdHybridContainerManager,
) : () -> Unit {
    val presenter: PresenterBase = presenter

    override fun invoke() {
        // If the context does not resolve to a ComponentActivity, nothing is registered and no
        // removal callback is handed over.
        val activity = ContextUtils.getActivity(contextHolder.context)
        if (activity !is ComponentActivity) {
            return
        }
        val observer = AdHybridContainerObserver(
            activity = activity,
            containerManager = containerManager,
            presenter = presenter,
        )
        val lifecycle = activity.lifecycle
        // A SafeLifecycleRegistry gets the addObserver call through runOperation with the
        // ADD_OBSERVER mode. Any other lifecycle gets addObserver directly.
        if (lifecycle is SafeLifecycleRegistry) {
            lifecycle.runOperation(ThreadMode.ADD_OBSERVER) { lifecycle.addObserver(observer) }
        } else {
            lifecycle.addObserver(observer)
        }
        val isPopupWindowEnabled = PairSettingAlpha.isEnabled.value
        if (isPopupWindowEnabled) {
            // Removal runs only when the presenter runs this action.
            presenter.handleAction { activity.lifecycle.removeObserver(observer) }
        }
    }
}
