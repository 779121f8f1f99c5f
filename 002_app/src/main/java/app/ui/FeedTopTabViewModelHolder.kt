/*
 * Creates the ViewModelDelegate for FeedTopTabViewModel against the shared ViewModelOwnerHost,
 * with no key and no init or dispose hooks, and keeps an initialization flag beside it.
 */
package app.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import com.bytedance.touchpoint.data.parser.notify.FeedTopTabViewModel

object FeedTopTabViewModelHolder {
    /**
     * Built when this object is first accessed, so ViewModelOwnerHost.instance must be available
     * by then.
     */
    val viewModelDelegate: ViewModelDelegate<FeedTopTabViewModel> =
        ViewModelDelegate(
            modelClass = FeedTopTabViewModel::class,
            keyArg = null,
            keyFactory = EmptyCallback(),
            viewModelStoreOwner = AssemViewModelFactory.createFor(ViewModelOwnerHost.instance),
            initializerDesc = AssemContextProvider.provide(
                ViewModelOwnerHost.instance as? HasDefaultViewModelProviderFactory
            ),
            viewModelCreator = { FeedTopTabViewModel() },
            modelMappingKey = null,
            onModelInit = null,
            onModelDispose = null,
        )

    var hasInitialized = false
}
