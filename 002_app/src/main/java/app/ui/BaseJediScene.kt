/*
 * A base scene that lazily builds its view model from a subclass factory and redraws through
 * bindViews whenever that model's UI state is emitted. It forwards every subscribe and
 * selectSubscribe variant to JediSubscribeHelper, with the scene itself as receiver and lifecycle
 * owner. obtainViewModelStore picks which store to use and caches it. A root scene takes the store
 * of the nearest ancestor that is a ViewModelStoreOwnerRoot, while other scenes use the activity's
 * store. On destroy, non-root scenes remove their model from that store's private map by
 * reflection.
 */
package app.ui

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.ViewModelStores
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.scene.Scene
import com.bytedance.ui_component.UiState
import java.lang.reflect.Field

abstract class BaseJediScene<T> : BaseComponent(), CountDownReceiver where T : JediViewModel<out UiState>, T : LifecycleOwner, T : ApiComponent {

    companion object {
        @JvmField
        val handlerHolder = lazy(fun(): Handler {
            return Handler(Looper.getMainLooper())
        })

        @JvmField
        val fieldHolder = lazy(fun(): Field {
            val field = ViewModelStore::class.java
                .getDeclaredField("mMap")

            field.isAccessible = true
            return field
        })
    }

    /**
     * Holds the resolved store for non-negative modes, filled on the first obtainViewModelStore
     * call.
     */
    private var viewModelStore: ViewModelStore? = null

    // 小于 0 时使用页面自己的 ViewModelStore
    private val storeMode: Int = ViewModelStoreConfig.mode

    /**
     * Non-null only when storeMode is negative, the one branch where obtainViewModelStore
     * dereferences it, so the !! there holds.
     */
    private val localViewModelStoreLazy: Lazy<ViewModelStore>? =
        if (storeMode < 0) lazy(LazyThreadSafetyMode.NONE, fun(): ViewModelStore {
            return ViewModelStore()
        }) else null

    abstract fun isRootScene(): Boolean

    abstract fun getParentScene(): SceneHost?

    abstract fun getModelFactory(): () -> T

    open fun onInitHook() {

    }

    abstract fun bindViews()

    val model: T
        get() = modelLazy.value

    /**
     * The first read of model runs onInitHook before the factory. NONE mode takes no lock, so that
     * first read must stay on one thread.
     */
    private val modelLazy = lazy(LazyThreadSafetyMode.NONE, fun(): T {
        onInitHook()
        return getModelFactory()()
    })

    /**
     * Reading apiComponent forces the model to be created.
     */
    final override val apiComponent: ApiComponent
        get() = model

    override fun onCreate() {
        super.onCreate()
        val subscribeConfig = SubscribeConfig<Tuple1<UiState>>()
        // Emissions are delivered via a handler, and each UiState selection calls bindViews; the
        // receiver and value arguments are ignored.
        subscribeConfig.mustUseHandler = true
        JediSubscribeHelper.selectSubscribe(this, model, UiStateSelector, subscribeConfig) { _, _ ->
            bindViews()
        }
    }

    final override fun getReceiver(): Receiver = this

    final override val lifecycleOwnerHolder: LifecycleOwnerHolder = LifecycleOwnerHolderImpl(this)

    final override val lifecycleOwner: LifecycleOwner
        get() = this

    final override val uniqueOnlyGlobal: Boolean
        get() = true

    final override val receiverHolder: JediReceiverHolder<JediReceiver>
        get() = this

    final override fun <VM1 : JediViewModel<S1>, S1 : JediState, R> withState(model: VM1, block: (S1) -> R): R {
        // Runs block synchronously on the value y53 returns, with no subscription kept.
        return block(model.y53())
    }

    final override fun <S : JediState> subscribe(
        model: JediViewModel<S>,
        subscribeConfig: SubscribeConfig<S>,
        onEach: (JediReceiver, S) -> Unit
    ): Disposable {
        return JediSubscribeHelper.subscribe(
            this,
            model,
            subscribeConfig,
            onEach
        )
    }

    final override fun <S : JediState, A> selectSubscribe(
        model: JediViewModel<S>,
        stateSelector: StateSelector<S, out A>,
        subscribeConfig: SubscribeConfig<Tuple1<A>>,
        onEach: (JediReceiver, A) -> Unit
    ): Disposable {
        return JediSubscribeHelper.selectSubscribe(
            this,
            model,
            stateSelector,
            subscribeConfig,
            onEach
        )
    }

    final override fun <S : JediState, A, B> selectSubscribe(
        model: JediViewModel<S>,
        selection1: StateSelector<S, out A>,
        selection2: StateSelector<S, out B>,
        subscribeConfig: SubscribeConfig<Tuple2<A, B>>,
        onEach: (JediReceiver, A, B) -> Unit
    ): Disposable {
        return JediSubscribeHelper.selectSubscribe(
            this, model,
            selection1, selection2,
            subscribeConfig, onEach
        )
    }

    final override fun <S : JediState, A, B, C> selectSubscribe(
        model: JediViewModel<S>,
        selection1: StateSelector<S, out A>,
        selection2: StateSelector<S, out B>,
        selection3: StateSelector<S, out C>,
        subscribeConfig: SubscribeConfig<Tuple3<A, B, C>>,
        onEach: (JediReceiver, A, B, C) -> Unit
    ): Disposable {
        return JediSubscribeHelper.selectSubscribe(
            this,
            model,
            selection1,
            selection2,
            selection3,
            subscribeConfig,
            onEach
        )
    }

    final override fun <S : JediState, A, B, C, D> selectSubscribe(
        model: JediViewModel<S>,
        selection1: StateSelector<S, out A>,
        selection2: StateSelector<S, out B>,
        selection3: StateSelector<S, out C>,
        selection4: StateSelector<S, out D>,
        subscribeConfig: SubscribeConfig<Tuple4<A, B, C, D>>,
        onEach: (JediReceiver, A, B, C, D) -> Unit
    ): Disposable {
        return JediSubscribeHelper.selectSubscribe(
            this,
            model,
            selection1, selection2,
            selection3, selection4, subscribeConfig, onEach
        )
    }

    final override fun <S : JediState, A, B, C, D, E> selectSubscribe(
        model: JediViewModel<S>,
        selection1: StateSelector<S, out A>,
        selection2: StateSelector<S, out B>,
        selection3: StateSelector<S, out C>,
        selection4: StateSelector<S, out D>,
        selection5: StateSelector<S, out E>,
        subscribeConfig: SubscribeConfig<Tuple5<A, B, C, D, E>>,
        onEach: (JediReceiver, A, B, C, D, E) -> Unit
    ): Disposable {
        return JediSubscribeHelper.selectSubscribe(
            this, model, selection1, selection2,
            selection3, selection4,
            selection5, subscribeConfig, onEach
        )
    }

    final override fun <S : JediState, T> asyncSubscribe(
        model: JediViewModel<S>,
        stateSelector: StateSelector<S, out AsyncValue<out T>>,
        subscribeConfig: SubscribeConfig<Tuple1<AsyncValue<T>>>,
        onFail: (JediReceiver, Throwable) -> Unit,
        onLoading: (JediReceiver) -> Unit,
        onSuccess: (JediReceiver, T) -> Unit,
    ): Disposable {
        return JediSubscribeHelper.asyncSubscribe(
            this, model, stateSelector,
            subscribeConfig, onFail, onLoading, onSuccess
        )
    }

    /**
     * For a non-root scene this resolves the store the same way obtainViewModelStore does: the
     * local store when storeMode is negative, otherwise the activity's. It then drops the entry
     * keyed by the model's canonical class name. If that name is null, the map's nullable key type
     * lets a null key be removed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (!isRootScene()) {
            val viewModelStore = obtainViewModelStore()
            val className = model.javaClass.canonicalName
            // 通过反射从 ViewModelStore 的缓存中移除当前模型
            @Suppress("UNCHECKED_CAST")
            val viewModelMap: MutableMap<String?, Any> =
                fieldHolder.value[viewModelStore] as MutableMap<String?, Any>
            viewModelMap.remove(className)
        }
    }

    /**
     * With storeMode -1, every call returns the one local store. With storeMode 0 and a non-root
     * scene, the first call resolves the activity store and later calls reuse the cached value.
     */
    fun obtainViewModelStore(): ViewModelStore {
        if (storeMode < 0) {
            return localViewModelStoreLazy!!.value
        }
        var store = viewModelStore
        if (store == null) {
            if (isRootScene()) {
                // 向上查找最近的 ViewModelStoreOwnerRoot
                var parentScene: Scene? = getParentScene()
                // The loop walks parentScene links upward until it finds a ViewModelStoreOwnerRoot
                // or runs out of parents.
                while (parentScene != null && parentScene !is ViewModelStoreOwnerRoot) {
                    parentScene = parentScene.parentScene
                }
                // Casting null yields null, so a missing root reaches the throw. A found scene
                // that is not a ViewModelStoreOwner would fail the cast instead.
                val owner = parentScene as ViewModelStoreOwner?
                    ?: throw IllegalArgumentException("ViewModelStoreOwnerRoot not found")
                store = owner.viewModelStore
            } else {
                // Non-root scenes share the activity-scoped store resolved from the parent scene.
                store = ViewModelStores.of(SceneUtils.getActivity(getParentScene()))
            }
            viewModelStore = store
        }
        return store
    }

}
