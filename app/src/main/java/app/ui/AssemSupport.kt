package app.ui

import androidx.lifecycle.ViewModelStoreOwner
import com.bytedance.assem.arch.core.UIAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.assem.arch.viewModel.AssemViewModel
import java.util.WeakHashMap
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/** Where an assem's view model lives: in its host activity (shared by the page's assems) or its own host. */
open class ViewModelScopeKind(val activity: Boolean)

object ActivityScope : ViewModelScopeKind(true)

object AssemConfig : ViewModelScopeKind(true)

object AssemScopes {
    @JvmField
    val DEFAULT = ViewModelScopeKind(false)

    /** The dispatcher that subscribers are called on. */
    fun get(): CoroutineDispatcher = Dispatchers.Main.immediate
}

object VMScopes {
    @JvmField
    val DEFAULT = AssemScopes.DEFAULT
}

val AssemLazyConfig = AssemScopes.DEFAULT

/** Hands the lazy its view model's class. */
class ViewModelClassProvider<VM : Any>(private val kClass: KClass<VM>) : () -> KClass<VM>, AssemblyBase, AssemComponent {
    override fun invoke() = kClass

    override fun javaType(): Class<*> = kClass.java
}

typealias ForYouVMKeyProvider<VM> = ViewModelClassProvider<VM>
typealias MainPageVMKeyProvider<VM> = ViewModelClassProvider<VM>
typealias TabLayoutVMProvider<VM> = ViewModelClassProvider<VM>
typealias TagPanelVMProvider<VM> = ViewModelClassProvider<VM>

/** The initial state's defaults: the view models' own defaultState. */
object ViewModelDefaults

val ForYouVMDefaults = ViewModelDefaults
val MainPageVMDefaults = ViewModelDefaults
val TabLayoutVMState = ViewModelDefaults
val TagPanelVMState = ViewModelDefaults

class ViewModelOwnerFactory(private val assem: UIAssem) : () -> ViewModelStoreOwner {
    override fun invoke() = assem
}

/** The assem's parent view model scope: assems here have none. */
class ParentScopeLookup(private val assem: UIAssem) : () -> Any? {
    override fun invoke(): Any? = null
}

class ForYouVMOwnerProvider(private val assem: UIAssem) : () -> ViewModelStoreOwner {
    override fun invoke() = assem
}

/** Creates the lazies of assems' view models, and keeps each under its assem and key. */
object AssemViewModelFactory {
    private val lazies = WeakHashMap<UIAssem, MutableMap<String, Lazy<*>>>()

    fun keyProvider(assem: UIAssem, vmClass: KClass<*>): () -> String = AssemblyNameSupplier2(ViewModelClassProvider(vmClass))


    fun keyFactory(assem: UIAssem, vmClass: KClass<*>) = keyProvider(assem, vmClass)

    /** The view model of [vmClass] in [owner]'s store, as the assems of [owner]'s page share it. */
    fun <VM : AssemViewModel<*>> find(owner: ViewModelStoreOwner, vmClass: KClass<VM>): VM =
        AssemVMLazy(AssemblyNameSupplier2(ViewModelClassProvider(vmClass)), { vmClass }, null, { owner }, null, null, null, null, null, null).value

    fun storeOwnerOf(assem: UIAssem, vmClass: KClass<*>) = keyProvider(assem, vmClass)

    fun hostProvider(assem: UIAssem): () -> ViewModelStoreOwner = { assem.hostFragment ?: assem.hostActivity }

    fun ownerSupplier(assem: UIAssem) = hostProvider(assem)

    fun parentProvider(assem: UIAssem) = ParentScopeLookup(assem)

    fun slugSupplier(assem: UIAssem): () -> String = { assem.javaClass.name }

    fun <VM : AssemViewModel<*>> createLazy(
        assem: UIAssem,
        keyProvider: () -> String,
        scope: ViewModelScopeKind,
        vmScope: ViewModelScopeKind,
        classProvider: () -> KClass<VM>,
        defaults: Any?,
        parent: Any?,
        register: Boolean,
    ): Lazy<VM> {
        val owner: () -> ViewModelStoreOwner = if (scope.activity) ({ assem.hostActivity }) else hostProvider(assem)
        val lazy = AssemVMLazy(keyProvider, classProvider, null, owner, parent, null, defaults, null, null, null)
        if (register) registerLazy(assem, keyProvider, lazy)
        return lazy
    }

    fun <VM : AssemViewModel<*>> create(
        assem: UIAssem,
        keyProvider: () -> String,
        scope: ViewModelScopeKind,
        vmScope: ViewModelScopeKind,
        classProvider: () -> KClass<VM>,
        defaults: Any?,
        parent: Any?,
        register: Boolean,
    ) = createLazy(assem, keyProvider, scope, vmScope, classProvider, defaults, parent, register)

    @Synchronized
    fun registerLazy(assem: UIAssem, keyProvider: () -> String, lazy: Lazy<*>) {
        lazies.getOrPut(assem) { HashMap() }[keyProvider()] = lazy
    }

    fun register(assem: UIAssem, keyProvider: () -> String, lazy: Lazy<*>) = registerLazy(assem, keyProvider, lazy)
}

/** Calls [action] with what [prop] reads from the view model's state, now and at each change, while the assem lives. */
fun <S : Any, A> UIAssem.subscribe(
    vm: AssemViewModel<S>,
    prop: (S) -> A,
    dispatcher: CoroutineDispatcher? = null,
    action: UIAssem.(A) -> Unit,
) {
    val flow = vm.stateFlow.map(prop).distinctUntilChanged()
    vm.collectUntilDestroyed(if (dispatcher == null) flow else flow.flowOn(dispatcher), this) { action(this, it) }
}

object AssemEventBinder {
    fun <S : Any, A> bind(assem: UIAssem, vm: AssemViewModel<S>, prop: (S) -> A, config: Any?, callback: UIAssem.(A) -> Unit, mask: Int) =
        assem.subscribe(vm, prop, action = callback)

    fun <S : Any, A> subscribe(assem: UIAssem, vm: AssemViewModel<S>, prop: (S) -> A, dispatcher: CoroutineDispatcher? = null, subscriber: UIAssem.(A) -> Unit) =
        assem.subscribe(vm, prop, dispatcher, subscriber)
}

object AssemEventConfig {
    fun defaultConfig(): Any? = null
}
