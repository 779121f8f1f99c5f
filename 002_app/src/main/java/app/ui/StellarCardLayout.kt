/*
 * A LinearLayout that inflates its own layout and shows cards built from CardDO lists in one of
 * three styles. setupLayout must run first. It picks the container: a plain group, a group
 * inflated from a stub, or a PowerListView backed by a CardBinder and a fragment-wide
 * StellarCardHostAbility. bindCards then either hands entries to the PowerList state, or builds a
 * CardView for each card through createCardView and adds its view to the container. cardViews
 * keeps weak references to some created card views, so refreshCards reaches only those still
 * alive.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.pipo.stellar.base.adapter.StellarCardAdapter
import com.bytedance.pipo.stellar.base.adapter.internal.StellarLottieAdapter
import com.bytedance.pipo.stellar.base.fragment.StellarCardHostAbility
import com.bytedance.pipo.stellar.base.fragment.createStellarCardHostAbility
import com.bytedance.pipo.stellar.base.model.CardDO
import java.lang.ref.WeakReference
import java.util.Locale
import online.lihon.tiktok.R

class StellarCardLayout : LinearLayout {

    companion object {
        /**
         * The index of the only card when bindCards checks for a single carousel card.
         */
        const val DEFAULT_INDEX = 0
    }

    /**
     * Both constructors inflate the same layout into this view, so the ids that setupLayout looks
     * up exist from construction on.
     */
    constructor(context: Context) : super(context) {
        inflateLayout(R.layout.d8g, layoutInflaterOf(context), this)
    }

    constructor(context: Context, set: AttributeSet) : super(context, set) {
        inflateLayout(R.layout.d8g, layoutInflaterOf(context), this)
    }

    /**
     * Stays null until setupLayout. Its runtime type decides which branch bindCards takes.
     */
    var container: ViewGroup? = null
    /**
     * Set only by the POWER_LIST style.
     */
    var binder: CardBinder? = null
    var config: ActionTrackingContext? = null
    /**
     * When true, createCardView tracks nesting depth in CardFactory.cacheDepth around each
     * creation.
     */
    var cacheEnabled: Boolean = false
    /**
     * Keyed by adapter type upper-cased with Locale.ROOT, for example "banner" becomes "BANNER".
     * With duplicate types, associateBy keeps the last adapter.
     */
    var adaptersByType: Map<String, StellarCardAdapter<*>> = emptyMap()
    val cardViews = mutableListOf<WeakReference<CardView>>()

    fun setupLayout(
        config: ActionTrackingContext,
        style: LayoutStyle,
        host: CardHost? = null,
        cacheEnabled: Boolean = false
    ) {
        // Setup only runs while container is null. Once a style has produced a container, later
        // calls change nothing, including config and cacheEnabled.
        if (container == null) {
            this.config = config
            this.cacheEnabled = cacheEnabled
            container = null
            binder = null
            adaptersByType = emptyMap()
            when (style) {
                LayoutStyle.LINE ->
                    container = findViewById(R.id.uvj)
                LayoutStyle.LINE_SCROLL -> {
                    // The stub is found by id only before it is inflated. The ?. skips the call
                    // when it is absent, and the inflated view is looked up by its own id.
                    findViewById<ViewStub>(R.id.v5w)?.inflateStub()
                    container = findViewById(R.id.v6k)
                }
                LayoutStyle.POWER_LIST -> {
                    findViewById<ViewStub>(R.id.sn9)?.inflateStub()
                    // Adapters are attached and item animations turned off before the list becomes
                    // the container.
                    val powerList = findViewById<PowerListView>(R.id.snc)?.apply {
                        initializePowerListAdapters(this)
                        itemAnimator = null
                    }
                    container = powerList
                    // Without a host, a FallbackPageContext wrapping this layout serves as the
                    // binder's host.
                    val actionHost = host ?: FallbackPageContext(this)
                    binder = powerList?.let { CardBinder(it, actionHost) }
                    // findFragment throws when this view is not inside a fragment's view, so
                    // POWER_LIST needs a fragment host. The ability is registered only if the
                    // fragment's store lacks one, so layouts in the same fragment share the first.
                    // Its lambda reads the powerList getter each time it is called.
                    val store = AbilityStores.of(FragmentManager.findFragment<Fragment>(this), null)
                    var ability = Abilities.find(store, StellarCardHostAbility::class.java, null)
                    if (ability == null) {
                        ability = createStellarCardHostAbility { this@StellarCardLayout.powerList }
                        Abilities.register(store, ability, StellarCardHostAbility::class.java, null, null)
                    }
                    // The binder is copied to a local so that the null check can smart-cast it.
                    val boundBinder = binder
                    if (powerList != null && boundBinder != null) {
                        ability.bindPowerList(powerList, boundBinder)
                    }
                }
            }
        }
    }

    /**
     * Gives the list a vertical LinearLayoutManager, fills adaptersByType from StellarAdapters,
     * and attaches every adapter to the list.
     */
    private fun initializePowerListAdapters(powerList: PowerListView) {
        // 设置 LayoutManager
        powerList.run {
            layoutManager = LinearLayoutManager(this@StellarCardLayout.context, RecyclerView.VERTICAL, false)

            // 初始化适配器映射
            val adapters = StellarAdapters.adapters()
            adaptersByType = adapters.associateBy { responder ->
                responder.type.uppercase(Locale.ROOT)
            }

            // 连接卡片适配器到 PowerList
            adapters.forEach { adapter ->
                adapter.attachTo(this)
            }
        }
    }

    /**
     * With cacheEnabled, the depth is raised around the factory call and restored afterwards, also
     * before an exception is rethrown. An outer call sees 0, sets 1, and removes the value at the
     * end. A nested call sees 1, sets 2, and puts 1 back.
     */
    fun createCardView(cardDO: CardDO, fragment: Fragment?): CardView? {
        return if (cacheEnabled) {
            // 记录嵌套深度，最外层调用结束时清除
            val depthHolder = CardFactory.cacheDepth
            val depth = depthHolder.get() ?: 0
            depthHolder.set(depth + 1)
            val cardView = try {
                CardFactory.createCardView(context, config, cardDO, fragment)
            } catch (e: Throwable) {
                if (depth == 0) {
                    CardFactory.cacheDepth.remove()
                } else {
                    CardFactory.cacheDepth.set(depth)
                }
                throw e
            }
            if (depth == 0) {
                depthHolder.remove()
            } else {
                depthHolder.set(depth)
            }
            cardView
        } else {
            CardFactory.createCardView(context, config, cardDO, fragment)
        }
    }

    /**
     * Refreshes every still-referenced card view; cleared references are skipped.
     */
    fun refreshCards() {
        cardViews.forEach {
            it.get()?.refresh()
        }
    }

    fun bindCards(
        fragment: Fragment?,
        cards: List<CardDO>
    ) {
        // Any exception while binding is caught and dropped, so cards handled before the failure
        // stay in place.
        runCatching {
            container.let { view ->
                when (view) {
                    is PowerListView -> {
                        val entries = mutableListOf<CardEntry>()
                        // A card gets an entry only if the binder has an adapter for its type and
                        // createEntry returns one. It is shown only when cardShow is "1". A
                        // StellarLottieAdapter's card view is recorded even when the card is
                        // hidden.
                        cards.forEach { cardDO ->
                            binder?.adapterFor(cardDO.type)?.let { adapter ->
                                    CardStyleUtils.createEntry(adapter, cardDO)?.let { entry ->
                                        val hasDisplayPermission = cardDO.cardShow == "1"
                                        if (hasDisplayPermission) entries.add(entry)
                                        if (adapter is StellarLottieAdapter) cardViews.add(WeakReference(adapter.cardView))
                                    }
                                }
                        }
                        // With a binder, the entries are also stored on it and set on its
                        // powerList, the same view as the container.
                        val b = binder
                        if (b != null) {
                            b.entries = entries
                            b.powerList.state.setItems(entries, null)
                        } else {
                            view.state.setItems(entries, null)
                        }
                    }
                    else -> {
                        // Existing child views are removed before new cards are added.
                        view?.clearViews()
                        // A single carousel card is built on a later message posted to this view,
                        // and only if the layout already has a parent. It is created without the
                        // fragment and is not added to cardViews.
                        if (cards.size == 1 && (cards[DEFAULT_INDEX].type == CardType.CARD_CAROUSEL.value || cards[DEFAULT_INDEX].type == CardType.CARD_CAROUSEL_V2.value)) {
                            if (parent != null) {
                                HandlerHook.viewPost(this@StellarCardLayout, Runnable {
                                    cards.forEach { card ->
                                        createCardView(card, null)?.view?.let { child -> container?.addView(child) }
                                    }
                                })
                            }
                        } else {
                            // Other lists are built right away with the fragment. Only
                            // RefreshableCardView instances are tracked for refreshCards.
                            cards.forEach {
                                createCardView(it, fragment)?.also { cardView ->
                                    if (cardView is RefreshableCardView) cardViews.add(WeakReference(cardView))
                                    cardView.view?.let { child -> container?.addView(child) }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Non-null only after the POWER_LIST style set a PowerListView as the container.
     */
    val powerList: PowerListView?
        get() = container as? PowerListView
}
