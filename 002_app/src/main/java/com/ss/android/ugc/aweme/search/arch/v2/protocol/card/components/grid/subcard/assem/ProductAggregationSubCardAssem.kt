/*
 * Abstract base for a grid sub-card that shows one ad product. On each bind it reports the slot to
 * the ProductAggregationAbility of the enclosing SearchGridScope, then fills the title and price
 * views from the first product of the item's ad info. Click, long-click, attach, detach and active
 * events are all routed to the SubCardConfig that the subclass supplies. Most hooks are final, and
 * several are empty, so a subclass shapes behaviour only through getSubCardConfig and cardType.
 */
package com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.grid.subcard.assem

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StrikethroughSpan
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.AbilityHost
import app.ui.AbilityScope
import app.ui.AnchorCardInfo
import app.ui.AssemBindable
import app.ui.AssemLifecycle
import app.ui.AssemScopes
import app.ui.AssemViewModelFactory
import app.ui.AssemViewModelLazy
import app.ui.CardStyleUtils
import app.ui.CardTypeEnum
import app.ui.ContextUtils
import app.ui.ItemModel
import app.ui.OleCardListSpec
import app.ui.ProductAggregationAbility
import app.ui.ScopeProvider
import app.ui.SearchItem
import app.ui.SlotIndex
import app.ui.SubCardConfig
import app.ui.bindOnClick
import app.ui.bindOnLongClick
import app.ui.isValid
import app.ui.updateVisibility
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.grid.communication.SearchGridScope
import online.lihon.tiktok.R

abstract class ProductAggregationSubCardAssem<DATA: AnchorCardInfo> : ReusedUISlotAssem<ProductAggregationSubCardAssem<DATA>>(), AssemBindable, ScopeProvider {

    @Volatile
    private var gridAbility: ProductAggregationAbility? = null
    /**
     * Host and scope are cached by findGridAbility and are only written inside its synchronized
     * block.
     */
    private var abilityHost: AbilityHost? = null
    private var gridScope: AbilityScope? = null

    /**
     * The shared card-list spec view model; its cardStyle is applied to the view in onViewCreated.
     */
    private val cardSpecLazy = AssemViewModelLazy<OleCardListSpec>(
        checkSupervisorPrepared(),
        AssemViewModelFactory(this, OleCardListSpec::class.java, null)
    )
    /**
     * These views are looked up on first access after the view exists, and are null if the layout
     * lacks the id.
     */
    private val contentContainer: FrameLayout? by lazy { getView().findViewById(R.id.c7u) }

    private val rootLayout: ConstraintLayout? by lazy { getView().findViewById(R.id.b1k) }
    val priceView: TuxTextView? by lazy { getView().findViewById(R.id.el3) }

    private val titleView: TuxTextView? by lazy { getView().findViewById(R.id.vzj) }
    private val originalPriceView: TuxTextView? by lazy { getView().findViewById(R.id.ek1) }

    open val cardType: String = CardTypeEnum.ADS.value

    @LayoutRes
    final override fun dr() = R.layout.f1c

    final override fun getParentScopes() = arrayListOf<Class<*>>(SearchGridScope::class.java)

    final override fun checkParentScope() {
        AssemScopes.checkParentScope(this, SearchGridScope::class.java)
    }

    final override fun wrapContext(context: Context): Context {
        return if (ContextUtils.shouldUseViewContext()) getView().context else context
    }

    // Resolves the grid ability from the parent SearchGridScope once and caches it.
    fun findGridAbility(): ProductAggregationAbility? {
        // Fast path with no locking, taken only once a non-null ability has been stored.
        val cached = gridAbility
        if (cached != null) {
            return cached
        }
        // The field is checked again under the lock, so two threads racing past the fast path
        // resolve the ability only once.
        return synchronized(this) {
            val current = gridAbility
            if (current != null) {
                current
            } else {
                var scope = gridScope
                // The host is fetched once and cached, and it is then used to find the grid scope.
                val ability = if (scope == null) {
                    var host = abilityHost
                    if (host == null) {
                        host = AssemScopes.getHost(this)
                        abilityHost = host
                    }
                    scope = AssemScopes.findScope(host, SearchGridScope::class.java)
                    gridScope = scope
                    scope?.getAbility(ProductAggregationAbility::class.java)
                } else {
                    scope.getAbility(ProductAggregationAbility::class.java)
                }
                // A null result is stored as well, but the fast path ignores null, so later calls
                // repeat the lookup while reusing the cached host.
                gridAbility = ability
                ability
            }
        }
    }

    final override fun onUpdate(update: Any?) {
    }

    /**
     * Payloads are ignored, so every partial update does a full rebind.
     */
    final override fun onBindItem(item: ItemModel, payloads: List<Any>) {
        onBind(item)
    }

    final override fun isSameItem(newItem: Any?): Boolean {
        return true
    }

    final override fun onViewRecycled() {
    }

    final override fun onBind(item: Any?) {
        // The cast fails for null or for any type other than SearchItem.
        val data = item as SearchItem

        // This is skipped when no grid ability is found in the scope.
        findGridAbility()?.onItemBind(SlotIndex.of(this), data)

        val searchFormatType = item.aweme.awemeRawAd?.searchAdInfo?.searchFormatType
        // Only the first product is used; with no ad info or an empty product list, the views are
        // left as they were.
        item.aweme.awemeRawAd?.searchAdInfo?.productsInfo?.firstOrNull()?.let { productInfo ->
            if (productInfo.title.isValid()) {
                titleView?.text = productInfo.title
                // A searchFormatType of 55 gets a one-line title; any other value, including null,
                // gets two lines.
                if (searchFormatType == 55) {
                    titleView?.maxLines = 1
                } else {
                    titleView?.maxLines = 2
                }
                titleView?.updateVisibility(View.VISIBLE)
            }
            // Example: a price of "$10" with an original of "$15" shows "$10" and a struck-through
            // "$15"; with an empty price, the price view shows "$15" alone.
            if (productInfo.formatOriginPriceNumber.isValid()) {
                if (!productInfo.formatPriceNumber.isNullOrEmpty() || !productInfo.formatOriginPriceNumber.isValid()) {
                    priceView?.text = productInfo.formatPriceNumber

                    val strSpan = SpannableStringBuilder().apply {
                        append(productInfo.formatOriginPriceNumber)
                    }
                    val delSpan = StrikethroughSpan()
                    try {
                        // The span covers the whole text from 0 to its length, so the entire
                        // original price is struck through.
                        strSpan.setSpan(
                            delSpan,
                            0,
                            strSpan.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    } catch (e: Throwable) {
                    }
                    originalPriceView?.text = strSpan
                    originalPriceView?.updateVisibility(View.VISIBLE)
                } else {
                    priceView?.text = productInfo.formatOriginPriceNumber
                }
                priceView?.updateVisibility(View.VISIBLE)
            } else if (productInfo.brandName.isValid()) {
                priceView?.text = productInfo.brandName
                priceView?.setTuxFont(72)
                priceView?.setTextColorRes(R.attr.a2c)
                priceView?.updateVisibility(View.VISIBLE)
            }
        }
    }

    final override fun onViewCreated(view: View) {
        CardStyleUtils.applyStyle(getView(), cardSpecLazy.value.cardStyle)

        // A tap on the content container and a long press on the root layout are both passed to
        // the config.
        contentContainer?.bindOnClick {
            getSubCardConfig().onClick(it)
        }
        rootLayout?.bindOnLongClick {
            getSubCardConfig().onLongClick(it)
        }
        // getSubCardConfig is called again for each event and is not cached.
        getView().addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                getSubCardConfig().onAttached(v)
            }

            override fun onViewDetachedFromWindow(v: View) {
                getSubCardConfig().onDetached(v)
            }
        })
        // The active callback receives the view from onViewCreated.
        AssemLifecycle.doOnActive(this, null) {
            getSubCardConfig().onActive(view)
        }
    }

    final override fun onBeforeDestroy() {
    }

    final override fun unBind() {
    }

    abstract fun getSubCardConfig(): SubCardConfig

}
