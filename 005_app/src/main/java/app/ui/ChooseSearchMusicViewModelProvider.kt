/*
 * Finds the view model that belongs to the ChooseSearchMusicFragment enclosing a given fragment,
 * and returns it at once. The lookup first walks up the fragment parent chain until it reaches
 * that fragment. It then builds a lazy view-model delegate tied to that fragment, using a set of
 * providers that depends on the scope. Finally it reads the delegate's value, so the caller gets
 * the resolved view model rather than a lazy handle. Callers must pass a fragment that is, or sits
 * inside, a ChooseSearchMusicFragment; otherwise an IllegalArgumentException is thrown.
 */
package app.ui

import androidx.fragment.app.Fragment
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.search.pages.choosemusic.core.ui.ChooseSearchMusicFragment
import com.ss.android.ugc.aweme.search.pages.choosemusic.core.viewmodel.ChooseSearchMusicStateViewModel

object ChooseSearchMusicViewModelProvider {

    @Suppress("ConstPropertyName")
    const val DEFAULT_VALUE = 0

    @JvmStatic
    fun findChooseSearchMusicViewModel(fragment: Fragment?): ChooseSearchMusicStateViewModel {
        // A null fragment is rejected up front instead of producing any view model.
        if (fragment == null) {
            throw IllegalArgumentException("fragment is null!")
        }
        var fixedFragment: Fragment = fragment
        var contains = fixedFragment is ChooseSearchMusicFragment
        // The walk starts from the given fragment itself: a fragment that already is the target
        // needs no steps, and a child hosted directly inside it takes one step. Reaching a
        // fragment with no parent before a match throws, so the loop can only end on a
        // ChooseSearchMusicFragment.
        while (!contains) {
            fixedFragment = fixedFragment.parentFragment
                ?: throw IllegalArgumentException("fragment parent is not ChooseSearchMusicFragment")
            contains = fixedFragment is ChooseSearchMusicFragment
        }
        val viewModelClass = ChooseSearchMusicStateViewModel::class
        // The scope is fixed to ComponentScope, so which branch below runs depends on that object
        // alone. Branches are tried in order and the first match wins; any value matching none of
        // them falls through to the exception.
        val scope: Any = ComponentScope
        val classProvider = ViewModelClassProvider(viewModelClass)
        val keyProvider = ViewModelKeyProvider
        val delegate = when (scope) {
            NoopComponentMarker -> {
                AssemVMLazy(
                    getAssemViewModelCreator(
                        fixedFragment,
                        viewModelClass
                    ),
                    classProvider,
                    StartCoroutinesProvider(),
                    ViewModelStoreProvider(fixedFragment, true),
                    ComponentProvider(fixedFragment, true),
                    NoopViewModelScopeProvider(fixedFragment),
                    keyProvider,
                    VmNameProvider(fixedFragment, true),
                    VmPerfProvider(fixedFragment, true),
                    VmVccProvider(fixedFragment, true)
                )
            }
            is ComponentFactory -> {
                val scopeProvider = FactoryViewModelScopeProvider(fixedFragment)
                AssemVMLazyFactory.constructViewModelLazy(
                    fixedFragment,
                    scope,
                    getAssemViewModelCreator(
                        fixedFragment,
                        viewModelClass
                    ),
                    classProvider,
                    scopeProvider,
                    keyProvider,
                    null,
                    null,
                    null
                )
            }
            ComponentScope -> {
                AssemVMLazy(
                    getAssemViewModelCreator(
                        fixedFragment,
                        viewModelClass
                    ),
                    classProvider,
                    StartCoroutinesProvider(),
                    getViewModelStoreProviderCommon(fixedFragment),
                    getComponentProviderCommon(fixedFragment),
                    ComponentViewModelScopeProvider(fixedFragment),
                    keyProvider,
                    VmNameProvider(fixedFragment, false),
                    VmPerfProvider(fixedFragment, false),
                    VmVccProvider(fixedFragment, false)
                )
            }
            else -> throw IllegalArgumentException("Do not support this scope here.")
        }
        // Reading value resolves the delegate immediately. The cast assumes the creator produced
        // the class passed as viewModelClass.
        return delegate.value as ChooseSearchMusicStateViewModel
    }
}
