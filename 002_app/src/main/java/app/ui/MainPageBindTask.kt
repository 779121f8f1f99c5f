/*
 * Runs as a callable task. When MainPageGuard is ready and touch points are enabled, it binds the
 * coin bottom tab, extra tab and feed top tab view models, each guarded by its own initialized
 * flag. It then either hands off to the special-activity listener or falls back to trigger tasks
 * and the incentive flow.
 */
package app.ui

import com.bytedance.touchpoint.api.config.IIncentiveManager
import com.bytedance.touchpoint.api.viewmodel.BaseTouchPointDataVM
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.specact.SpecActServiceImpl

class MainPageBindTask(val specActService: SpecActServiceImpl) : () -> Unit {
    override fun invoke() {
        if (!MainPageGuard.isReady()) {
            MainPageGuard.reportSkip("mainPageBind")
            return
        }
        if (FeatureSwitch2.settings.isTouchPointEnabled()) {
            // The coin tab is marked before bindData, so a bind that throws is not retried. The
            // other two tabs are marked only after bindData returns.
            if (!CoinBottomTabViewModelHolder.initialized) {
                CoinBottomTabViewModelHolder.initialized = true
                (CoinBottomTabViewModelHolder.viewModelLazy.value as BaseTouchPointDataVM).bindData(DataModelPropertyRef2, AssemScopes.mainScope(), CoinBottomTabSyncAction())
            }
            if (!ExtraTabViewModelHolder.initialized) {
                (ExtraTabViewModelHolder.viewModelLazy.value as BaseTouchPointDataVM).bindData(DataModelPropertyRef, null, ExtraTabSyncAction())
                ExtraTabViewModelHolder.initialized = true
            }
            // This refresh runs on every invocation with touch points on, whether or not any tab
            // was bound this time.
            TouchPointOptProvider.get()?.refresh()
            if (!FeedTopTabViewModelHolder.initialized) {
                (FeedTopTabViewModelHolder.viewModelLazy.value as BaseTouchPointDataVM).bindData(DataModelPropertyRef3, null, FeedTopTabSyncAction())
                FeedTopTabViewModelHolder.initialized = true
            }
        }
        // An active special activity ends the task here, so the fallback, triggers and incentives
        // are skipped.
        if (SpecActHelper.isSpecActActive()) {
            DelayedTask.schedule(SpecActHelper.specActId().toLong(), specActService.listener, false)
            return
        }
        specActService.onFallback()
        val triggerScene = TriggerScene.FEED_BEFORE.value
        val registry = TriggerRegistry.registryLazy.value
        SafeExecutor.runSafely(TriggerTask(registry, false, triggerScene))
        if (FeatureFlagHolder.flag.value as Boolean) {
            ViewUtils.showIncentive(AppHolder.context(), specActService.listener)
        } else {
            // If no IIncentiveManager is registered, the safe call skips the grant.
            pluggableSpi(IIncentiveManager::class.java)?.grant(1)
        }
    }
}
