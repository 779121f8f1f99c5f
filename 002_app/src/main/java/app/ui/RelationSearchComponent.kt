/*
 * Base panel for relation search that lazily resolves a RelationSearchVM through AssemVMLazy and
 * derives an enter-from string from that view model's relation list data. The view model is only
 * created on the first read of searchVM or enterFrom. vmScope is read once from FeatureFlags52 at
 * construction. It decides whether enterFrom is held in a lazy delegate (negative values) or in a
 * nullable cache field that is filled on first read.
 */
package app.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.profile.business.ur.following.vm.RelationSearchVM

abstract class RelationSearchComponent : BaseFeedPanel(), ViewModelHost {

    val vmScope = FeatureFlags52.value

    /**
     * Every branch builds AssemVMLazy keyed by the view model class name, and the scope chooses
     * the owner lambdas. ParentVMScope, SelfVMScope and IsolatedVMScope use this component, while
     * KeyedVMScope resolves an owner through scope.ownerFor. Any other scope throws
     * IllegalArgumentException as soon as the property is initialised.
     */
    protected val searchVMLazy = run {
        val scope: Any = SelfVMScope
        val vmClass = RelationSearchVM::class
        val viewModelClassProducer = { vmClass.java }
        val stateInitializer = { state: Any -> state }
        // The scope decides which owner the view model is resolved from
        when (scope) {
            ParentVMScope -> {
                // The default factory is only supplied when this component implements
                // HasDefaultViewModelProviderFactory. Otherwise the producer yields null.
                val factory = this as? HasDefaultViewModelProviderFactory
                val factoryProducer = if (factory != null) {
                    { factory.defaultViewModelProviderFactory }
                } else {
                    { null }
                }
                AssemVMLazy(
                    { vmClass.java.name },
                    viewModelClassProducer,
                    { state: Any -> state },
                    { this },
                    { this },
                    factoryProducer,
                    stateInitializer,
                    { this },
                    null,
                    { this }
                )
            }
            is KeyedVMScope -> {
                val ownerProducer = { this }
                val factory = this as? HasDefaultViewModelProviderFactory
                val factoryProducer = if (factory != null) {
                    { factory.defaultViewModelProviderFactory }
                } else {
                    { null }
                }
                // Resolved on first use and shared by every owner lambda below, so ownerFor is
                // called at most once.
                val owner = lazy { scope.ownerFor(ownerProducer()) }
                AssemVMLazy(
                    { vmClass.java.name },
                    viewModelClassProducer,
                    ScopedStateMapper(),
                    { owner.value },
                    { owner.value },
                    factoryProducer,
                    stateInitializer,
                    { owner.value },
                    { owner.value },
                    { owner.value }
                )
            }
            SelfVMScope -> {
                val factory = this as? HasDefaultViewModelProviderFactory
                val factoryProducer = if (factory != null) {
                    { factory.defaultViewModelProviderFactory }
                } else {
                    { null }
                }
                AssemVMLazy(
                    { vmClass.java.name },
                    viewModelClassProducer,
                    { state: Any -> state },
                    { this },
                    { this },
                    factoryProducer,
                    stateInitializer,
                    { this },
                    null,
                    { this }
                )
            }
            IsolatedVMScope -> AssemVMLazy(
                { vmClass.java.name },
                viewModelClassProducer,
                { state: Any -> state },
                { this },
                { this },
                { (this as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory },
                stateInitializer,
                null,
                null,
                { this }
            )
            else -> throw IllegalArgumentException("Don't support this VMScope: $scope there")
        }
    }

    val searchKeywordState = ValueStream<String>()

    var lastQueryId: Long = -1

    val lifecycleHelper = DisposableBag()

    // Only created when vmScope is negative; enterFrom then reads from it instead of the cache
    private val enterFromLazy = vmScope.takeIf { it < 0 }?.let {
        lazy {
            EnterFromResolver.resolve(searchVM.relationListData.enterFromFlag, searchVM.relationListData.relationType)
        }
    }

    /**
     * Only used when enterFromLazy is null, that is when vmScope is zero or positive.
     */
    private var enterFromCache: String? = null

    val searchVM: RelationSearchVM
        get() = searchVMLazy.value

    val enterFrom: String
        get() {
            // When vmScope is negative, the lazy value is used. Otherwise the first read resolves
            // the value and stores it in enterFromCache, so later reads return the cached string
            // without touching searchVM.
            return enterFromLazy?.value ?: enterFromCache ?: run {
                EnterFromResolver.resolve(searchVM.relationListData.enterFromFlag, searchVM.relationListData.relationType).also {
                    enterFromCache = it
                }
            }
        }
}
