/*
 * Holds the wallet home screen state as a ShoppingState, which starts with no data and a loading
 * event. WalletHomeViewAssem assigns hierarchyData and pipoCardItem, then calls loadHomeData,
 * which runs the loading coroutine on lifecycleScope. When the model is cleared, a separate
 * background scope runs the clearing coroutine.
 */
package com.ss.android.ugc.aweme.home

import com.bytedance.assem.arch.viewModel.AssemViewModel
import kotlin.jvm.internal.AwS530S0100000_27_I1
import kotlinx.coroutines.CoroutineExceptionHandler
import shared.AppDispatchers
import app.ui.ClearCoroutine
import shared.CoroutineLauncher
import shared.CoroutineScopeFactory
import shared.FeatureFlags
import app.ui.HomeNoticeStore
import app.ui.LoadDataCoroutineVm
import shared.OperatorHolder
import app.ui.PipoCardItem
import app.ui.PresenterExceptionHandler
import app.ui.ShoppingState
import shared.UiEventLoading
import shared.ViewModelLazy
import app.ui.WalletHierarchyData
import app.ui.WalletRepoKey
import app.ui.WalletStateHolder

class WalletHomeViewModel : AssemViewModel<ShoppingState>() {
    var stateHolder: WalletStateHolder? = null
    /**
     * Null until WalletHomeViewAssem assigns it, which it does just before calling loadHomeData.
     */
    var hierarchyData: WalletHierarchyData? = null
    var pipoCardItem: PipoCardItem? = null
    private val buildFlag = FeatureFlags.DEV_FLAG
    private val noticeStoreLazy = ViewModelLazy(this, WalletRepoKey::class)
    private val deferredValue = lazy(AwS530S0100000_27_I1(this, 245))
    /**
     * Created only when the build flag is negative; otherwise it stays null.
     */
    private val flagDeferredValue = if (buildFlag < 0) lazy(AwS530S0100000_27_I1(this, 246)) else null
    val exceptionHandler = PresenterExceptionHandler(CoroutineExceptionHandler.Key)

    override fun defaultState(): ShoppingState {
        return ShoppingState(null, UiEventLoading.INSTANCE, true)
    }

    fun loadHomeData() {
        CoroutineLauncher.launch(lifecycleScope, exceptionHandler, null, LoadDataCoroutineVm(this, null), 2)
    }

    override fun onCleared() {
        super.onCleared()
        // Runs on a newly created scope that combines the background dispatcher with
        // exceptionHandler, not on lifecycleScope.
        CoroutineLauncher.launch(
            CoroutineScopeFactory.create(AppDispatchers.BACKGROUND.plus(exceptionHandler)),
            null,
            null,
            ClearCoroutine(this, null),
            3
        )
    }

    @Suppress("UNCHECKED_CAST")
    fun noticeStoreHolder(): OperatorHolder<HomeNoticeStore> {
        // At runtime only the raw OperatorHolder type is checked, because the HomeNoticeStore type
        // argument is erased.
        return noticeStoreLazy.value as OperatorHolder<HomeNoticeStore>
    }
}
