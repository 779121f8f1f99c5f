/*
 * Exposes one typed leaf value to a component, located through a SourceType: a ChainedSourceType
 * names a root model class plus a path of property keys, and a NullSourceType is resolved by the
 * creation scope directly. Reads go through liveSource and currentValue, which look up the root
 * store under the store holder's lock and map its LiveData through each key's mapper. Writes go
 * through setValue, which hands the update to a ModelProvider2 obtained once from the creation
 * scope. creationScope and scopeTypeValue are injected lazily from diContainer, so nothing touches
 * them until a getter runs.
 */
package app.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

@Suppress("UNCHECKED_CAST")
abstract class BaseDataComponent<T : ApiComponent, ROOT, LEAF>(final override val diContainer: DiContainer) :
    BaseComponent<T>(), DiContainerOwner {
    /**
     * Filled by valueProvider on first use when initMode is zero or above; it stays null
     * otherwise.
     */
    private var cachedProvider: ModelProvider2<LEAF>? = null

    // Below zero the provider is resolved through a lazy delegate instead of the cached field.
    private val initMode = FeatureFlags52.initMode
    val creationScope: CreationScope by lazyDi(diContainer, CreationScope::class.java, null)
    val scopeTypeValue: ClassHolder2 by lazyDi(diContainer, ClassHolder2::class.java, null)
    /**
     * The block reads source only on first access, which comes after the subclass has initialised
     * its source property.
     */
    private val lazyProvider: Lazy<ModelProvider2<LEAF>>? = if (initMode < 0) lazy {
        // A chained source gets its writer from getWriter2 and a null source from getWriter3; both
        // receive this component's runtime class and the source itself.
        when (val src = source) {
            is ChainedSourceType<LEAF> -> creationScope.getWriter2(
                this::class.java,
                src.sourceType,
                src
            )

            is NullSourceType<LEAF> -> creationScope.getWriter3(
                this::class.java,
                src.sourceType,
                src
            )

            else -> throw IllegalArgumentException("impossible")
        }
    } else null

    abstract val source: SourceType<LEAF>

    /**
     * Chooses the writer the same way as lazyProvider and keeps it, so the creation scope is asked
     * once per component.
     */
    private val valueProvider: ModelProvider2<LEAF>
        get() {
            if (initMode < 0) {
                return lazyProvider!!.value
            }
            var provider = cachedProvider
            if (provider == null) {
                provider = when (val src = source) {
                    is ChainedSourceType<LEAF> -> creationScope.getWriter2(
                        this::class.java,
                        src.sourceType,
                        src
                    )

                    is NullSourceType<LEAF> -> creationScope.getWriter3(
                        this::class.java,
                        src.sourceType,
                        src
                    )

                    else -> throw IllegalArgumentException("impossible")
                }
                cachedProvider = provider
            }
            return provider
        }

    // Creates the root store when it is missing.
    val liveSource: LiveDataRegistry<LEAF, LEAF>
        get() {
            val src = source
            if (src is ChainedSourceType<LEAF>) {
                val storeHolder = creationScope.storeHolder
                val rootType = src.sourceType
                // The lookup, and any store creation, run under the holder's lock.
                val store = synchronized(storeHolder) {
                    storeHolder.provider.getOrCreateStore(rootType)
                }
                val data = store.leafLiveData
                var live: LiveData<Any?> = data as LiveData<Any?>
                // Each key wraps the previous LiveData in one more mapping. For
                // EditEffectModelDataComponent the list holds one key for
                // CreativeModel::editEffectModel, so the root LiveData of CreativeModel is mapped
                // once and yields its EditEffectModel; with no keys, live is the root LiveData
                // itself.
                for (key in CollectionUtils.toIterable(src.properties)) {
                    val mapper = key.mapper
                    live = LiveDataTransforms.map(live) { mapper.invoke(it) }
                }
                // The setter writes into the last LiveData of the chain, which is the mapped one
                // when keys exist, not the root store.
                return LiveDataRegistryImpl<LEAF, LEAF>(
                    { live.value as LEAF },
                    { value: LEAF -> (live as MutableLiveData<Any?>).value = value }
                )
            }
            if (src !is NullSourceType<LEAF>) {
                throw IllegalArgumentException("impossible")
            }
            return creationScope.get(src)
        }

    /**
     * Both branches fail the same way on a null current value and differ only in the message.
     */
    val valueOrThrow: LEAF
        get() {
            return when (source) {
                is ChainedSourceType<*> -> this.currentValue ?: throw IllegalArgumentException("not init")
                is NullSourceType<*> -> this.currentValue ?: throw IllegalArgumentException("value is null")
                else -> throw IllegalArgumentException("impossible")
            }
        }

    // Fails when the root store does not exist or holds no value yet.
    val safeLiveSource: LiveDataRegistry<LEAF, LEAF>
        get() {
            val src = source
            if (src is ChainedSourceType<LEAF>) {
                val storeHolder = creationScope.storeHolder
                val rootType = src.sourceType
                val store = synchronized(storeHolder) {
                    storeHolder.provider.getStore(rootType)
                }
                if (store != null) {
                    val data = store.leafLiveData
                    // Both the LiveData and its value must be present; otherwise control falls
                    // through to the not-found exception.
                    if (data != null && data.value != null) {
                        var live: LiveData<Any?> = data as LiveData<Any?>
                        for (key in CollectionUtils.toIterable(src.properties)) {
                            val mapper = key.mapper
                            live = LiveDataTransforms.map(live) { mapper.invoke(it) }
                        }
                        return LiveDataRegistryImpl<LEAF, LEAF>(
                            { live.value as LEAF },
                            { value: LEAF -> (live as MutableLiveData<Any?>).value = value }
                        )
                    }
                }
                throw IllegalArgumentException("$rootType not found")
            }
            if (src !is NullSourceType<LEAF>) {
                throw IllegalArgumentException("impossible")
            }
            return creationScope.get(src)
        }

    /**
     * A chained source needs its root model registered in the scope and throws without it, while a
     * null source returns quietly. In both cases the update goes through the writer, not through
     * the LiveData.
     */
    fun setValue(f: (LEAF) -> LEAF) {
        when (val src = source) {
            is ChainedSourceType<LEAF> -> {
                if (creationScope.getModel(src.sourceType) == null) {
                    throw IllegalStateException("Value not set")
                }
                valueProvider.setValue(f)
            }

            is NullSourceType<LEAF> -> {
                if (creationScope.getModel(src.sourceType) == null) {
                    return
                }
                valueProvider.setValue { f(it) }
            }
        }
    }

    /**
     * Both branches read through liveSource, so for a chained source, reading this, or
     * valueOrThrow, creates the root store when it is missing.
     */
    val currentValue: LEAF?
        get() {
            return when (source) {
                is ChainedSourceType<*> -> liveSource.get()
                is NullSourceType<*> -> liveSource.get()
                else -> throw IllegalArgumentException("impossible")
            }
        }
}
