/*
 * Decides which view-model scope applies to a component owner and builds the matching AssemVMLazy.
 * invoke classifies a container from the owner's context into a scope marker. It then may wrap the
 * owner, and each branch of the when assembles the same AssemVMLazy arguments from different
 * sources: producers over assemClass or the final owner, a store specific to the branch, and a
 * factory. A new AssemVMLazy is built on every invoke, and its view model is read at once.
 */
package app.ui

import adapter.ProviderAdapter
import adapter.ScopeAdapter
import android.content.Context
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.findContainer
import com.ss.android.ugc.aweme.toContainer
import host.ContextResolver
import kotlin.jvm.internal.AwS540S0100000_37_I1

/**
 * Picks the VM scope for [owner] and returns the view model that [AssemVMLazy] creates for that scope.
 */
class AssemVMLazyFactory3(
    val owner: ComponentOwner,
    val assemClass: AssemClass,
    val vmProducer: Function0<*>,
    val keyFactory: Function1<*, *>,
    val factoryProvider: Function0<*>?
) : () -> Any? {
    /**
     * The context is read from the owner at call time rather than at construction, so each invoke
     * reflects whatever context the owner holds then.
     */
    override fun invoke(): Any? {
        val context: Context = owner.getContext()
        // The activity context serves twice: as the source of the fallback container and as an
        // argument to WrappedComponentOwner.
        val activityContext: Context = TransformerPlugin.getActivityContext(context)
        val container = findContainer(context)

        // Falls back to the container resolved from the activity context
        val vmScope: Any = if (TransformerPlugin.isHostContainer(
                container ?: toContainer(ContextResolver.resolve(activityContext)),
                false,
                true
            )
        ) {
            // isHostContainer chooses between exactly two markers here: ScopeReady when it returns
            // true, NoopComponentMarker otherwise.
            ScopeReady
        } else {
            NoopComponentMarker
        }

        // When shouldWrapOwner is true, every producer below is built over WrappedComponentOwner,
        // which carries both the activity context and the original context; otherwise the caller's
        // owner is used unchanged.
        val finalComponentOwner: ComponentOwner = if (ComponentOwnerSettings.shouldWrapOwner()) {
            WrappedComponentOwner(owner, activityContext, context)
        } else {
            owner
        }

        // Based on the scope create the requested VM
        val lazy = when {
            // All producers are AwS540S0100000_37_I1 instances over assemClass or the final owner,
            // each with its own integer argument, with StoreAccessor as the store and no host
            // producer.
            vmScope == NoopComponentMarker -> {
                val classProducer = AwS540S0100000_37_I1(assemClass, 376)
                val store = StoreAccessor()
                val storeProducer = AwS540S0100000_37_I1(finalComponentOwner, 377)
                val registryProducer = AwS540S0100000_37_I1(finalComponentOwner, 378)
                // factoryProvider wins when non-null; otherwise an owner implementing
                // HasDefaultViewModelProviderFactory is adapted through ProviderAdapter, and
                // EmptyFactory is the last resort.
                val vmFactory = factoryProvider
                    ?: (finalComponentOwner as? HasDefaultViewModelProviderFactory)?.let { ProviderAdapter(it, 101) }
                    ?: EmptyFactory
                val scopeProducer = AwS540S0100000_37_I1(finalComponentOwner, 379)
                val extrasProducer = AwS540S0100000_37_I1(finalComponentOwner, 380)
                AssemVMLazy(
                    classProducer,
                    vmProducer,
                    store,
                    storeProducer,
                    registryProducer,
                    vmFactory,
                    keyFactory,
                    scopeProducer,
                    null,
                    extrasProducer
                )
            }

            // This branch matches by type rather than equality, so any NoopComponentMarkerB
            // instance qualifies, and it is the only branch that passes a host producer.
            vmScope is NoopComponentMarkerB -> {
                val ownerProducer = AwS540S0100000_37_I1(finalComponentOwner, 381)
                val vmFactory = factoryProvider
                    ?: (finalComponentOwner as? HasDefaultViewModelProviderFactory)?.let { ProviderAdapter(it, 94) }
                    ?: EmptyFactory
                val classProducer = AwS540S0100000_37_I1(assemClass, 365)
                // The store, registry, scope, host and extras producers all adapt this one
                // scopedProvider, so they draw from the same ScopeAdapter built over the scope
                // marker and the owner producer.
                val scopedProvider = LazyFactory.create(ScopeAdapter(vmScope, ownerProducer, 11))
                val storeProducer = ProviderAdapter(scopedProvider, 95)
                val registryProducer = ProviderAdapter(scopedProvider, 96)
                val scopeProducer = ProviderAdapter(scopedProvider, 97)
                val hostProducer = ProviderAdapter(scopedProvider, 98)
                val extrasProducer = ProviderAdapter(scopedProvider, 99)
                val store = LazyStore()
                AssemVMLazy(
                    classProducer,
                    vmProducer,
                    store,
                    storeProducer,
                    registryProducer,
                    vmFactory,
                    keyFactory,
                    scopeProducer,
                    hostProducer,
                    extrasProducer
                )
            }

            vmScope == DefaultVMScope -> {
                val classProducer = AwS540S0100000_37_I1(assemClass, 366)
                val store = DefaultScopeFactory()
                val storeProducer = AwS540S0100000_37_I1(finalComponentOwner, 367)
                val registryProducer = AwS540S0100000_37_I1(finalComponentOwner, 368)
                val vmFactory = factoryProvider
                    ?: (finalComponentOwner as? HasDefaultViewModelProviderFactory)?.let { ProviderAdapter(it, 100) }
                    ?: EmptyFactory
                val scopeProducer = AwS540S0100000_37_I1(finalComponentOwner, 369)
                val extrasProducer = AwS540S0100000_37_I1(finalComponentOwner, 370)
                AssemVMLazy(
                    classProducer,
                    vmProducer,
                    store,
                    storeProducer,
                    registryProducer,
                    vmFactory,
                    keyFactory,
                    scopeProducer,
                    null,
                    extrasProducer
                )
            }

            vmScope == NoopComponentMarkerA -> {
                val classProducer = AwS540S0100000_37_I1(assemClass, 371)
                val store = ChainLoader()
                val storeProducer = AwS540S0100000_37_I1(finalComponentOwner, 372)
                val registryProducer = AwS540S0100000_37_I1(finalComponentOwner, 373)
                // There is no HasDefaultViewModelProviderFactory check here: without
                // factoryProvider the factory is built straight from the final owner, and both
                // scope and host producers stay null.
                val vmFactory = factoryProvider ?: AwS540S0100000_37_I1(finalComponentOwner, 374)
                val extrasProducer = AwS540S0100000_37_I1(finalComponentOwner, 375)
                AssemVMLazy(
                    classProducer,
                    vmProducer,
                    store,
                    storeProducer,
                    registryProducer,
                    vmFactory,
                    keyFactory,
                    null,
                    null,
                    extrasProducer
                )
            }

            else -> throw IllegalArgumentException("Don't support this VMScope: $vmScope there")
        }
        // Reading value makes AssemVMLazy produce the view model now, so invoke returns the
        // instance itself rather than a lazy holder.
        return lazy.value
    }
}
