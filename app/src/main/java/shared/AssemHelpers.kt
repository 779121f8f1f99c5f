package shared

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelStoreOwner
import com.bytedance.assem.arch.core.UIAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.tux.navigation.TuxNavBar
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import online.lihon.tiktok.R
import java.io.Serializable
import kotlin.reflect.KClass

/** The view model's key in its store: its class's name; and the class itself. */
class VMKeyProvider<VM : AssemViewModel<*>>(val vmClass: KClass<VM>) : () -> String {
    override fun invoke(): String = vmClass.java.name
}

/** The view models live in their assem's host. */
object DefaultVMScope

/** View models are made by their no-argument constructors. */
object VMFactories {
    val DEFAULT = Unit
}

/** The initial state is the view model's defaultState. */
object DefaultStateInitializer

object AssemVMLazies {
    /** The store that holds the assem's view model: its host fragment's, or its activity's. */
    fun ownerProducer(assem: UIAssem, vmClass: KClass<*>): () -> ViewModelStoreOwner = { assem.hostFragment ?: assem.hostActivity }

    fun <VM : AssemViewModel<*>> create(
        assem: UIAssem, owner: () -> ViewModelStoreOwner, scope: Any?, factory: Any?, key: VMKeyProvider<VM>,
        initializer: Any?, parent: Any?, register: Boolean,
    ) = AssemVMLazy(key, { key.vmClass }, null, owner, parent, null, initializer, null, factory, null)
}

/** Reads the assem's argument [key] of [type] from its host fragment's arguments, or its activity's extras. */
class AssemArgProvider<T : Serializable>(val assem: UIAssem, val type: Class<T>, val key: String) : () -> Any? {
    override fun invoke(): Any? = (assem.hostFragment?.arguments ?: assem.hostActivity.intent.extras)?.getSerializable(key)
}

/** The argument, read once when first needed. */
class AssemArgLazy(prepared: Unit, provider: () -> Any?) : Lazy<Any?> by lazy(provider)

object AssemHostUtils {
    fun getActivity(assem: UIAssem): FragmentActivity? = assem.hostActivity

    fun getFragment(assem: UIAssem): Fragment? = assem.hostFragment
}

object AssemSubscriptions {
    /** Calls [subscriber] with what [prop] reads from the state, now and at each change, while the assem lives. */
    fun <S : Any, A> selectSubscribe(assem: UIAssem, vm: AssemViewModel<S>, prop: (S) -> A, config: Any?, subscriber: (A) -> Unit, mask: Int) =
        vm.collectUntilDestroyed(vm.stateFlow.map(prop).distinctUntilChanged(), assem, subscriber)
}

/** The assem's content view. */
class ContentHelperProvider(val assem: UIAssem) : () -> View {
    override fun invoke(): View = assem.LJJIZ()
}

class NavBarProvider(val assem: UIAssem) : () -> TuxNavBar {
    override fun invoke(): TuxNavBar = assem.LJJIZ().findViewById<TuxNavBar>(R.id.bill_home_nav_bar)!!
}

/** The list kept across the page's instances: none yet. */
class CachedListProvider : () -> List<String> {
    override fun invoke(): List<String> = emptyList()
}
