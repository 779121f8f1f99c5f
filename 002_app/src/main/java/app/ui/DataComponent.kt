/*
 * Binds a UI component to its CreationScope: the scope key and scope type come from the DI
 * container, the scope is looked up once at construction, and typed property writers are handed
 * out through getSubModel. Subclasses must override getModelClass and modelPropertyBuilder, whose
 * defaults throw.
 */
package app.ui

import com.bytedance.creationmodel.framework.ScopeKey
import model.SubModel

abstract class DataComponent<T : UiState, SUB_MODEL : SubModel>(diContainer: DiContainer) : UiComponent<T>(),
    DiContainerOwner {

    private val diContainer: DiContainer = diContainer

    val scopeKey: ScopeKey
            by Injection.inject(getDiContainer(), ScopeKey::class.java, null)

    @PublishedApi
    internal val creationScope: CreationScope

    init {
        // scopeKey is declared above, so its delegate exists by the time this runs; a missing
        // scope aborts construction.
        this.creationScope = CreationScopes.find(
            scopeKey
        ) ?: throw IllegalArgumentException("CreationScope not found")
    }

    val scopeTypeValue: ScopeTypeValue
            by Injection.inject(getDiContainer(), ScopeTypeValue::class.java, null)

    /**
     * Resolves the RootWriter of the sub-model's state, then lets resolveWriter walk the built
     * path; passing T's class lets it check the requested writer type. Throws if the model class
     * is not in the scope.
     */
    inline fun <reified T : PropertyWriter> getSubModel(): T {
        val scope = creationScope
        val query = scope.models[getModelClass()]!!.resolve(RootWriter::class.java)
        val scopeType = scopeTypeValue
        val builder = modelPropertyBuilder()
        // The requesting component's annotations decide whether the writer may be handed out
        return scope.resolveWriter(T::class.java, javaClass, scopeType, query, builder.build()) as T
    }

    open fun modelPropertyBuilder(): ModelPropertyBuilder {
        throw IllegalArgumentException("Child DataComponent must override modelPropertyBuilder")
    }

    open fun getModelClass(): Class<SUB_MODEL> {
        throw IllegalArgumentException("Child DataComponent must override modelPropertyBuilder")
    }

    fun batchUpdate(function: () -> Unit) {
        creationScope.batchUpdate(function)
    }

    final override fun getDiContainer(): DiContainer {
        return diContainer
    }

    fun getCreationScope(): CreationScope {
        return creationScope
    }

}
