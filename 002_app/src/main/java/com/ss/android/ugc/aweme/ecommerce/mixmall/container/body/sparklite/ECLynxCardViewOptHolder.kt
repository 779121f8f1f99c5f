/*
 * Shows a LynxCard inside the container by posting the bind work to an executor, and on recycle
 * detaches the card view and queues the card, keyed by its item type, for reuse. Two settings
 * flags change how it behaves. With fixLifecycleObserverLeak on, one observer is tracked,
 * re-registered on bind and attach, and removed on recycle; with it off, an anonymous observer is
 * added once in init. With fixMatchParentChildrenLeak on, recycling also removes the card view
 * from the container's private child array through reflection. Visibility, timing and rebind calls
 * are forwarded to the current card and its request spec.
 */
package com.ss.android.ugc.aweme.ecommerce.mixmall.container.body.sparklite

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.BindCardRunnable
import app.ui.CoroutineLauncher2
import app.ui.ContainerCallbackImpl
import app.ui.ECBaseHolder
import app.ui.ECCardListener
import app.ui.ECLynxCardModel
import app.ui.ECTracker
import app.ui.HostProvider
import app.ui.LiveLog2
import app.ui.LiveSettings6
import app.ui.LynxCard
import app.ui.LynxCardEventHandler
import app.ui.SharedViewPool
import app.ui.StringBuilderUtils
import app.ui.ViewUtils
import java.util.LinkedList
import java.util.Queue
import org.json.JSONObject

class ECLynxCardViewOptHolder(
        lifecycleOwner: LifecycleOwner?,
        protected val recyclerView: ContainerCallbackImpl<ECLynxCardModel>,
        hostProvider: HostProvider,
        protected val sharedPool: SharedViewPool?
) : ECBaseHolder<ECLynxCardModel>(recyclerView, hostProvider), ECCardListener {
    private val lifecycleOwner: LifecycleOwner? = lifecycleOwner

    @JvmField
    protected var lynxCard: LynxCard? = null


    /**
     * The observer is removed in onViewRecycled, so reattaching must register it again.
     */
    override fun onCardAttached() {
        resetCard()
        if (fixLifecycleObserverLeak) {
            registerLifecycleObserver()
        }
    }

    override fun onCardHidden() {
        hideCard()
    }

    protected var cacheEnabled = false

    /**
     * Rebinds only the card's existing request spec, and returns early when there is no card, no
     * spec, or caching is off; the base implementation is not called here.
     */
    override fun attachBinding(itemModel: ECLynxCardModel, popupChannel: ECTracker?) {
        val lynxViewHolderTask = lynxCard ?: return
        val requestSpec = lynxViewHolderTask.requestSpec ?: return
        if (!cacheEnabled) return

        lynxCard?.bindSpec(requestSpec)
    }

    fun rebind(popupChannel: ECTracker?) {
        // Goes straight to the base class binding, skipping the override above; does nothing
        // without a current item.
        super.attachBinding(currentItem ?: return, popupChannel)
    }

    override fun findViewByName(name: String) = lynxCard?.findViewByName(name)

    fun recycleCard() {
        val cacheContainer = lynxCard ?: return
        // The field is cleared before any early return, so the holder drops its card even when the
        // card is not queued.
        lynxCard = null
        val view = cacheContainer.view
        ViewUtils.detachView(recyclerView, view)
        if (fixMatchParentChildrenLeak && view != null) {
            if (recyclerView.indexOfChild(view) < 0) {
                // The detached view can still be left in the container's children array
                runCatching {
                    @Suppress("UNCHECKED_CAST")
                    (childrenFieldLazy.value?.get(recyclerView) as? ArrayList<View>)?.iterator()?.apply {
                        while (hasNext()) {
                            val child = next()
                            if (child === view) {
                                remove()
                            }
                        }
                    }
                }
            }
        }
        // A card with no item type, or one that is not cacheable, is dropped rather than queued.
        val key = cacheContainer.itemType ?: return
        // View type 1 queues into the store from avatarView and every other type into sharedPool;
        // a missing sharedPool drops the card. A FIFO queue is created the first time a key is
        // seen.
        if (currentItem?.viewType == 1) {
            val store = avatarView.getStore()
            if (cacheContainer.isCacheable) {
                var list: Queue<LynxCard>? = store.queues.get(key)
                if (list == null) {
                    list = LinkedList()
                    store.queues.put(key, list)
                }
                (list as Queue<LynxCard?>).offer(cacheContainer)
            }
        } else {
            val store = sharedPool ?: return
            if (cacheContainer.isCacheable) {
                var list: Queue<LynxCard>? = store.queues.get(key)
                if (list == null) {
                    list = LinkedList()
                    store.queues.put(key, list)
                }
                (list as Queue<LynxCard?>).offer(cacheContainer)
            }
        }
    }

    /**
     * The same value is applied as the container's minimum height in init.
     */
    override fun getMaxCount() = 5

    override fun isEmptyContainer(): Boolean {
        // An itemView that is not a ViewGroup counts as not empty.
        return (itemView as? ViewGroup)?.run {
            childCount == 0
        } ?: false
    }

    override fun bindData(model: ECLynxCardModel) {
        if (fixLifecycleObserverLeak) {
            registerLifecycleObserver()
        }
        // Binding happens later, when the executor runs the posted runnable, so lynxCard can still
        // be null right after this call.
        avatarView.executor.apply {
            post(BindCardRunnable(this@ECLynxCardViewOptHolder, model), "feed_card")
        }
    }

    private var itemId: String? = null
    private var cardType: String? = null

    private val fixLifecycleObserverLeak = LiveSettings6.getInstance().fixLynxCardLifecycleObserverLeak

    private val fixMatchParentChildrenLeak = LiveSettings6.getInstance().fixLynxCardMatchParentChildrenLeak

    /**
     * When the flag is off this is null, which turns registerLifecycleObserver into a no-op.
     */
    private val lifecycleObserver = if (fixLifecycleObserverLeak) object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            if (LiveLog2.isEnabled) {
                StringBuilderUtils.release(StringBuilderUtils.obtain().append("item_id=").append(itemId).append(", onDestroy"))
                LiveLog2.flush()
            }
            lynxCard?.release()

        }
    } else null

    override fun recordStartTime() {
        // Missing card, spec or tracker skips the timestamp silently; recordEndTime does the same.
        val cacheContainer = lynxCard ?: return
        val requestSpec = cacheContainer.requestSpec ?: return
        requestSpec.tracker?.startTime = System.currentTimeMillis()
    }

    override fun recordEndTime() {
        val cacheContainer = lynxCard ?: return
        val requestSpec = cacheContainer.requestSpec ?: return
        requestSpec.tracker?.endTime = System.currentTimeMillis()
    }

    private var observedLifecycle: Lifecycle? = null

    /**
     * Repeated calls with the same lifecycle return early; a different lifecycle takes the
     * observer over from the old one, so it is registered at most once.
     */
    fun registerLifecycleObserver() {
        val observer = lifecycleObserver ?: return
        val owner = lifecycleOwner ?: CoroutineLauncher2.findLifecycleOwner(recyclerView) ?: return

        val lifecycle = owner.lifecycle

        lifecycle?.let {
            if (observedLifecycle === it) {
                return
            }
            observedLifecycle?.removeObserver(observer)
            it.addObserver(observer)
            observedLifecycle = it
        }
    }

    /**
     * Removing the observer first stops the lifecycle from holding this holder while it waits in
     * the pool.
     */
    override fun onViewRecycled() {
        if (fixLifecycleObserverLeak) {
            lifecycleObserver?.let { observer ->
                observedLifecycle?.removeObserver(observer)
                observedLifecycle = null
            }
        }
        recycleCard()
    }

    init {
        if (fixLifecycleObserverLeak) {
            registerLifecycleObserver()
        } else {
            (lifecycleOwner ?: CoroutineLauncher2.findLifecycleOwner(recyclerView))?.let {
                it.lifecycle?.addObserver(object : DefaultLifecycleObserver {

                    override fun onDestroy(owner: LifecycleOwner) {
                        super.onDestroy(owner)
                        if (LiveLog2.isEnabled) {
                            StringBuilderUtils.release(StringBuilderUtils.obtain().append("item_id=").append(itemId).append(", onDestroy"))
                            LiveLog2.flush()
                        }

                        lynxCard?.release()

                    }
                })
            }
        }
        recyclerView.minimumHeight = getMaxCount()
        recyclerView.setVHRef(this)
    }

    private val cardEventHandler by lazy { LynxCardEventHandler(this, hostProvider) }

    override fun isCacheEnabled(): Boolean {
        return cacheEnabled
    }

    /**
     * For example, visible with a null itemId sends {"visible":1,"item_id":""} to the card.
     */
    override fun onVisibilityChanged(visibility: Boolean) {
        super.onVisibilityChanged(visibility)
        val cacheContainer = lynxCard ?: return
        val params = JSONObject().apply {
            put("visible", if (visibility) 1 else 0)
            put("item_id", itemId ?: "")
        }
        cacheContainer.sendVisibilityEvent(params)
    }

    companion object {
        /**
         * Looks up ViewGroup's private child array once; if the lookup throws, the runCatching in
         * recycleCard catches it.
         */
        private val childrenFieldLazy = lazy(LazyThreadSafetyMode.NONE) { ViewGroup::class.java.getDeclaredField("mChildren").apply { isAccessible = true } }
    }

}
