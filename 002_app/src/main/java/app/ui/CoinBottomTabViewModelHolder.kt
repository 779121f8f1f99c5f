/*
 * Supplies a CoinBottomTabViewModel, built through a ViewModelDelegate tied to the shared
 * ViewModelOwnerHost, as the base touch point data view model that TouchPointDataHolder requires.
 */
package app.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import com.bytedance.touchpoint.api.viewmodel.BaseTouchPointDataVM
import com.bytedance.touchpoint.data.parser.notify.CoinBottomTabViewModel

object CoinBottomTabViewModelHolder : TouchPointDataHolder() {

    /**
     * Built when this object is first accessed, so ViewModelOwnerHost.instance must be ready by
     * then.
     */
    val viewModelDelegate: ViewModelDelegate<CoinBottomTabViewModel> =
        ViewModelDelegate(
            modelClass = CoinBottomTabViewModel::class,
            keyArg = null,
            keyFactory = EmptyCallback(),
            viewModelStoreOwner = AssemViewModelFactory.createFor(ViewModelOwnerHost.instance),
            initializerDesc = AssemContextProvider.provide(
                ViewModelOwnerHost.instance as? HasDefaultViewModelProviderFactory
            ),
            viewModelCreator = { CoinBottomTabViewModel() },
            modelMappingKey = null,
            onModelInit = null,
            onModelDispose = null,
        )

    /**
     * Each read goes through viewModelDelegate rather than constructing a view model directly.
     */
    override val viewModel: BaseTouchPointDataVM by viewModelDelegate
    var hasInitialized = false
}
