/*
 * Holds the models of one creation scope and controls which components may read or write which
 * parts of them. Each configured model class gets a ModelState and a ModelReader, and every
 * model's LiveData emission sends a fresh snapshot to all listeners. Components claim a path
 * through requestPermission, which rejects a claim already owned by a different component and
 * composes lenses along the path into a ScopeAccess. resolveWriter walks a writer tree, checks the
 * requested writer type and the component's ModelPermission annotation, and records which writer
 * each component holds. batchUpdate flags all models as batching, runs the block, then publishes
 * each pending value.
 */
package app.ui

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.OnLifecycleEvent

class CreationScope(
    @JvmField val registry: CreationScopeRegistry,
    @JvmField val scopeName: String,
    @JvmField val scopeType: String,
    configToModelMap: Map<Class<*>, ScopeModel>,
    @JvmField val listeners: List<ScopeListener>,
    @JvmField val defaults: Map<Class<*>, Any>
) {
    /**
     * Writers handed out, keyed by component class; resolveWriter consults it to refuse a writer
     * already held by another component.
     */
    @JvmField
    val permissions: MutableMap<Class<*>, MutableList<PropertyWriter>> = HashMap()

    @JvmField
    val models: MutableMap<Class<*>, ModelState<ScopeModel>> = HashMap()

    @JvmField
    val modelReaders: MutableMap<Class<*>, ModelReader<*>> = HashMap()

    @JvmField
    val owners = HashSet<LifecycleOwner>()

    /**
     * The reader lambda captures the ModelState, so it returns the value current at call time, not
     * the initial one. Listeners get one snapshot right away, then one per emission of any model;
     * observeForever is not bound to a lifecycle.
     */
    init {
        configToModelMap.forEach {
            val model = ModelState(it.value)
            models[it.key] = model
            modelReaders[it.key] = ModelReader(it.value) { model.value }
        }
        notifyListeners()
        models.forEach { (_, m) -> m.liveData.observeForever(LambdaObserver { notifyListeners() }) }
    }

    @JvmField
    val store = ScopeStore(ScopeReducers(this))

    @Suppress("UNCHECKED_CAST")
    fun <A> getModel(key: Class<A>): A? {
        // Reducer lookups are synchronized on the store.
        val reducer = synchronized(store) {
            store.reducers.getReducer(key)
        }
        return reducer?.value as A?
    }

    /**
     * Starts from the root reader reducer's LiveData and narrows it once per path segment, so path
     * [a, b] gives select(select(root, a), b). Disposing the handle nulls the captured reference,
     * after which the supplier returns null.
     */
    fun observe(r: ReaderRequest): ObserveHandle {
        val reducer = synchronized(store) {
            store.reducers.getReaderReducer(null)
        }
        var ret: LiveData<*>? = reducer.liveData
        r.path.toList().forEach {
            ret = LiveDataSelectors.select(ret!!, SegmentSelector(it))
        }
        return ObserveHandle({ ret }, {
            ret = null
        })
    }

    fun requestPermission(componentName: Class<*>, modelNameValue: Class<*>, r: WriterRequest): ScopeAccess {
        // The claim key pairs the model class with the property names, so [title] and [title,
        // text] on the same model are separate claims. The same component may claim a path again;
        // a different one throws.
        val claimKey = Pair(modelNameValue, r.path.toList().map { it.propertyName })
        if (store.claims[claimKey] != null && store.claims[claimKey] != componentName) {
            throw Exception("${componentName.name} request duplicated permission, previous component ${store.claims[claimKey]}")
        }
        store.claims[claimKey] = componentName
        val lensIndex = store.lensIndex
        var lens: Lens? = null
        // The first segment's lens starts the chain and each later one is composed onto it; an
        // empty path leaves the lens null.
        for (segment in r.path.toList()) {
            val next = lensIndex.lensesOf(segment.ownerClass)[segment.propertyName]
            lens = if (lens == null) next else lens.compose(next)
        }
        return ScopeAccess(lens, store, modelNameValue)
    }

    fun requestPermission(componentName: Class<*>, modelNameValue: Class<*>, r: ReaderRequest): ScopeAccess {
        // Shares store.claims with the writer overload, so a reader claim and a writer claim on
        // the same path by different components also conflict.
        val claimKey = Pair(modelNameValue, r.path.toList().map { it.propertyName })
        if (store.claims[claimKey] != null && store.claims[claimKey] != componentName) {
            throw Exception("${componentName.name} request duplicated permission, previous component ${store.claims[claimKey]}")
        }
        store.claims[claimKey] = componentName
        val lensIndex = store.lensIndex
        var lens: Lens? = null
        for (segment in r.path.toList()) {
            val next = lensIndex.lensesOf(segment.ownerClass)[segment.propertyName]
            lens = if (lens == null) next else lens.compose(next)
        }
        return ScopeAccess(lens, store, modelNameValue)
    }

    fun resolveWriter(requestValue: Class<*>, componentName: Class<*>, queryScope: ScopeTypeValue, query: RootWriter?, path: List<WriterPathSegment>): PropertyWriter? {
        var writer: PropertyWriter? = query
        // Set once the path went through a nullable property or a list element
        var throughNullable = false
        // Holds only the nullability of the last segment walked, whereas throughNullable remembers
        // any nullable step or list element.
        var nullable = false
        for (p in path) {
            if (writer != null) {
                val getter = writer.properties().find { it.property.name == p.property.name }?.getter
                    ?: throw Exception("can not convert property ${p.property.name} to writer property")
                nullable = writer.properties().find { it.property.name == p.property.name }?.nullable ?: false
                writer = getter.get(writer) as PropertyWriter?
                if (nullable) {
                    throughNullable = true
                }
                // A negative index selects no element; an index outside the list yields a null
                // writer instead of throwing.
                if (writer is ListPropertyWriter && p.index >= 0) {
                    writer = writer.items().getOrNull(p.index) as? PropertyWriter
                    throughNullable = true
                }
            }
        }
        // The requested class must match the registered triple: first for a plain path, second
        // when the last property is nullable, third when an earlier step was nullable or a list
        // element. A request class with no registered model skips these checks.
        ModelWriters.modelClassOf(requestValue)?.let {
            if (throughNullable) {
                if (nullable) {
                    if (requestValue != ModelWriters.writerTypes[it]?.second) throw Exception("Request ${requestValue.name} mismatch with real ModelNullWriter")
                } else {
                    if (requestValue != ModelWriters.writerTypes[it]?.third) throw Exception("Request ${requestValue.name} mismatch with real ModelWriteNullReader")
                }
            } else if (!nullable) {
                if (requestValue != ModelWriters.writerTypes[it]?.first) throw Exception("Request ${requestValue.name} mismatch with real ModelWriter")
            }
        }
        if (writer != null) {
            val writerValueType = writer::class.java
            // Model class registered for this writer implementation
            val writerModel = ModelWriters.implementations.entries.firstOrNull { it.value == writerValueType }?.key
            // The component class must carry a ModelPermission naming both the query scope class
            // and the writer's model class; list writers are exempt.
            if (writer !is ListPropertyWriter && componentName.annotations.any {
                    it is ModelPermission && it.scopes.any { s -> s.java == queryScope.scopeClass } && it.models.any { m -> m.java == writerModel }
                }.not()) throw Exception("${componentName.name} can not request ${requestValue.name} without permission")
        }
        permissions.forEach { (key, value) ->
            if (key != componentName && writer != null && value.contains(writer)) throw Exception("${componentName.name} request duplicated permission with ${key.name}")
        }
        if (writer != null) {
            permissions.putIfAbsent(componentName, arrayListOf(writer))
            permissions[componentName]?.add(writer)
        }
        return writer
    }

    fun batchUpdate(function: () -> Unit) {
        models.values.forEach { it.batching = true }
        function.invoke()
        models.values.forEach {
            it.batching = false
            it.value = it.pendingValue

            // setValue is only allowed on the main thread, so other threads use postValue.
            if (Looper.myLooper() === Looper.getMainLooper()) {
                it.liveData.value = it.value
            } else {
                it.liveData.postValue(it.value)
            }
        }
    }

    fun notifyListeners() {
        // The snapshot is built once, so every listener sees the same values.
        val snapshot = models.map {
            it.key to it.value.value
        }.toList()
        listeners.forEach {
            it.onModelsChanged(
                scopeName,
                scopeType,
                snapshot)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onLifecycleDestroy() {
        // The scope leaves the registry only when every tracked owner is destroyed; with no owners
        // at all it is removed straight away.
        var c = true
        owners.forEach {
            if (it.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                c = false
            }
        }
        if (c) {
            registry.listeners.remove(scopeType)
        }
    }
}
