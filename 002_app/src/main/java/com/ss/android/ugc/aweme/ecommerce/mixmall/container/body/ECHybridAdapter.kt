/*
 * Feeds items of several model types to a RecyclerView through registered binders, and gives each
 * binder the adapter's host context and host provider. It owns a shared view pool and a hybrid
 * view pool, each created on first request. The mode flag, read once, decides whether a pool comes
 * from a Kotlin lazy delegate (negative mode) or from a nullable field filled on the first getter
 * call. When the host lifecycle stops or is destroyed, both pools and the provider's tracker hub
 * are cleared.
 */
package com.ss.android.ugc.aweme.ecommerce.mixmall.container.body

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.ui.AddDelegateBase
import app.ui.CoroutineLauncher2
import app.ui.ECBaseHolder
import app.ui.ECItemBinder
import app.ui.ECItemModel
import app.ui.FeatureFlags52
import app.ui.HostContext
import app.ui.HostProvider
import app.ui.HybridViewPool
import app.ui.ItemFactoryRegistry
import app.ui.MultiTypeAdapter
import app.ui.SharedViewPool
import app.ui.StickyRecyclerView

class ECHybridAdapter(
    val hostContext: HostContext,
    val hostProvider: HostProvider,
    binderMap: HashMap<Int, AddDelegateBase<*,*>>
) : MultiTypeAdapter(emptyList(), ItemFactoryRegistry(binderMap)) {

    private var viewPool: HybridViewPool? = null
    private var sharedPool: SharedViewPool? = null
    private var hybridRecyclerView: StickyRecyclerView? = null
    private val mode = FeatureFlags52.mode
    /**
     * The delegate exists only when mode is negative, for example -1; with mode 0 it is null and
     * the getter fills the field instead.
     */
    private val sharedPoolLazy =
        if (mode < 0) lazy { SharedViewPool() } else null
    private val viewPoolLazy =
        if (mode < 0) lazy { HybridViewPool(hostProvider.getPoolConfig()) } else null

    fun getSharedPool(): SharedViewPool {
        return when {
            // The !! holds because mode is a val, so the delegate is non-null exactly in this
            // branch.
            mode < 0 -> sharedPoolLazy!!.value
            else -> sharedPool ?: SharedViewPool().also { sharedPool = it }
        }
    }

    fun getViewPool(): HybridViewPool {
        return when {
            mode < 0 -> viewPoolLazy!!.value
            else -> viewPool ?: HybridViewPool(hostProvider.getPoolConfig()).also { viewPool = it }
        }
    }

    /**
     * The constructor parameter of the same name only seeds ItemFactoryRegistry; this map is keyed
     * by model class, and registering a class again replaces its binder.
     */
    private val binderMap = mutableMapOf<Class<out ECItemModel>, ECItemBinder<*, *>>()

    fun <T : ECItemModel, V : ECBaseHolder<T>> registerBinder(clazz: Class<out T>, ab: ECItemBinder<T, V>) {
        addBinder(clazz, ab)
        this.binderMap[clazz] = ab
        ab.hostContext = hostContext
        ab.hostProvider = hostProvider
    }

    init {
        // If no lifecycle owner is found, no observer is added and the pools are never cleared
        // automatically.
        CoroutineLauncher2.findLifecycleOwner(hostProvider.getHostInfo().owner)?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onStop(owner: LifecycleOwner) {
                getSharedPool().clear()
                getViewPool().clear()
                hostProvider.getTrackerHub().clear()
            }

            override fun onDestroy(owner: LifecycleOwner) {
                getSharedPool().clear()
                getViewPool().clear()
                hostProvider.getTrackerHub().clear()
            }

        })
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // A plain RecyclerView leaves hybridRecyclerView null and gets no controller.
        hybridRecyclerView = (recyclerView as? StickyRecyclerView)?.also {
            it.setController(hostProvider)
        }
    }

    companion object {
        const val DEFAULT_MODE = 0
    }

}
