/*
 * Supplies the choose-search-music state view model for a dynamic search music middle page
 * fragment. When SearchMusicFeatureGate is enabled, the lookup is handed to
 * ChooseSearchMusicViewModelProvider. Otherwise an Assem view model lazy is built around the
 * fragment and read at once. The gate is checked again on every invoke, and the fallback builds a
 * new lazy each time.
 */
package app.ui

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.search.pages.choosemusic.core.viewmodel.ChooseSearchMusicStateViewModel
import com.ss.android.ugc.aweme.search.pages.choosemusic.middlepage.core.ui.DynamicSearchMusicMiddlePageFragment

class DynamicSearchMusicViewModelProvider(
    private val fragment: DynamicSearchMusicMiddlePageFragment
) : () -> ChooseSearchMusicStateViewModel {

    override fun invoke(): ChooseSearchMusicStateViewModel =
        if (SearchMusicFeatureGate.isEnabled()) {
            ChooseSearchMusicViewModelProvider.findChooseSearchMusicViewModel(fragment)
        } else {
            buildInternal()
        }

    /**
     * Pairs the view model class with a dynamic class factory and state initializer, picks store
     * owners and providers by scope, then forces the lazy.
     */
    private fun buildInternal(): ChooseSearchMusicStateViewModel {
        val viewModelClass = ChooseSearchMusicStateViewModel::class
        // Typed as Any so the when can match both the object scopes and the is ParentScope check.
        // Since the value is ActivityScope, the first branch is the one taken. A scope that
        // matches no branch throws IllegalArgumentException.
        val scope: Any = ActivityScope
        val classFactory = DynamicClassFactory(viewModelClass)
        val stateInitializer = DynamicStateInitializer
        // The store owners and providers handed to the lazy depend on the scope
        val lazy = when (scope) {
            // Owner and store providers are fragment-based with true, and DynamicStoreOwner is the
            // store owner.
            ActivityScope -> AssemVMLazy(
                AssemViewModelFactory.getAssemFactory(fragment, viewModelClass as AssemComponent),
                classFactory,
                DefaultArgumentsProvider(),
                FragmentOwnerProvider(fragment, true),
                FragmentStoreProvider(fragment, true),
                DynamicStoreOwner(fragment),
                stateInitializer,
                FragmentHostProvider(fragment, true),
                FragmentViewProvider(fragment, true),
                FragmentParentProvider(fragment, true)
            )
            is ParentScope -> {
                // The parent scope uses its own parent store owner, and its last three arguments
                // are passed as null.
                val parentStoreOwner = DynamicParentStoreOwner(fragment)
                ScopedVMLazy.create(
                    fragment,
                    scope,
                    AssemViewModelFactory.getAssemFactory(fragment, viewModelClass as AssemComponent),
                    classFactory,
                    parentStoreOwner,
                    stateInitializer,
                    null,
                    null,
                    null
                )
            }
            // Owner and store come from the activity through AssemViewModelFactory, and the host,
            // view and parent providers get false instead of true.
            SharedScope -> AssemVMLazy(
                AssemViewModelFactory.getAssemFactory(fragment, viewModelClass as AssemComponent),
                classFactory,
                DefaultArgumentsProvider(),
                AssemViewModelFactory.activityOwnerProvider(fragment),
                AssemViewModelFactory.activityStoreProvider(fragment),
                DynamicSharedStoreOwner(fragment),
                stateInitializer,
                FragmentHostProvider(fragment, false),
                FragmentViewProvider(fragment, false),
                FragmentParentProvider(fragment, false)
            )
            else -> throw IllegalArgumentException("Do not support this scope here.")
        }
        // Reading value resolves the view model here, so callers get the instance itself and not
        // the lazy.
        return lazy.value
    }
}
