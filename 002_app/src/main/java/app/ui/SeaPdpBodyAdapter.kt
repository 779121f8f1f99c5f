/*
 * Feeds a body list of product cards by registering view holder factories from three sources into
 * a ListItemBinder: the card registry in the data channel, injected ISeaPdpListUIRegisterService
 * implementations, and key sets passed to bindKeys or bindMynaKeys. Item view types come from that
 * registry. The lifecycle overrides first call the base class and then forward attach, detach and
 * recycle events to holders that implement the matching interfaces. A bound full-span holder
 * reports its position through the optional onItemBound callback.
 */
package app.ui

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.ecommerce.base.pdp.basicui.listitem.common.AbsFullSpanVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.adapter.ISeaPdpListUIRegisterService
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.register.CardRegisterProvider
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.vh.AbsCardVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.ui.SeaPdpFragment
import com.ss.android.ugc.aweme.ecommerce.common.ECBaseFragment
import com.ss.android.ugc.aweme.framework.services.ServiceManager

class SeaPdpBodyAdapter(
    pdpFragment: SeaPdpFragment,
    headerCount: Int?,
    env: PanelConfig2?,
    cardRegisterProvider: CardRegisterProvider?,
    onItemBound: ((position: Int) -> Unit)?,
) : CardListAdapter<Any>(pdpFragment, SeaPdpBodyDiffCallback(), headerCount, env, cardRegisterProvider) {
    val fragment: ECBaseFragment = pdpFragment
    val onItemBound = onItemBound
    val env = env
    val cardRegisterProvider = cardRegisterProvider

    override fun registerItems(itemRegistry: ListItemBinder) {
        // The flag is read once, so the same value decides every registry entry in this pass.
        val enableMynaTestLocal = DebugFlags.lazyEnableMynaTest.value == true
        (dataChannel?.get("card_register") as? CardRegisterProvider)?.mapCardRegistry?.forEach { (key, factory) ->
            if (enableMynaTestLocal && key == "sea_pdp_list_body_myna") return@forEach
            itemRegistry.register(
                { item: Any? -> factory.isMatch(this, item) },
                { parent: ViewGroup -> factory.createViewHolder(parent, this) },
                null
            )
        }

        // A missing or non-numeric "biz_type" passes null to fromValue.
        val bizType = BizTypeHelper.fromValue(dataChannel?.get("biz_type")?.toString()?.toIntOrNull())

        // No biz env was handed in, so one is created for the product detail page
        if (dataChannel?.get("biz_env") !is PanelConfig2) {
            // The new env id is reported together with the page name and the biz type's name.
            val envId = BizEnvManager.createEnv(bizType, "product_detail")
            BizEnvReporter.report(envId, "product_detail", bizType.bizName)
        }

        //  外部模块向 PDP SEA 注入 View
        for (service in ServiceManager.get().getServices(ISeaPdpListUIRegisterService::class.java)) {
            // These services run after the card registry loop, so each one receives an
            // itemRegistry that already holds those registrations.
            service.register(this, itemRegistry)
        }
    }

    fun bindKeys(keys: Set<String>) {
        for (key in keys) {
            // Each key gets a holder wrapping an empty FrameLayout, so items whose type key
            // matches show a blank view.
            adapter.register(
                { item: Any? -> typeKeyOf(item) == key },
                { parent: ViewGroup -> EmptyViewHolder(FrameLayout(parent.context)) },
                null
            )
        }
    }

    fun bindMynaKeys(keys: Set<String>) {
        // Does nothing unless the debug flag is on, which pairs with the skip in registerItems.
        if (DebugFlags.lazyEnableMynaTest.value != true) return

        val factory = cardRegisterProvider?.mapCardRegistry?.get("sea_pdp_list_body_myna") as? MynaFactory
        // Stops without registering anything when the registry has no such entry or the entry
        // isn't a MynaFactory.
        factory ?: return

        for (key in keys) {
            adapter.register(
                { item: Any? -> typeKeyOf(item) == key },
                { parent: ViewGroup -> factory.createViewHolder(parent, this) },
                null
            )
        }
    }

    override fun getBasicItemViewType(position: Int): Int {
        return adapter.itemViewType(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        // Only full-span holders trigger the callback, and negative positions are filtered out.
        if (holder is AbsFullSpanVH && position >= 0) {
            onItemBound?.invoke(position)
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is AbsFullSpanVH) {
            (holder.itemView.layoutParams as? FullSpanLayoutParams)?.fullSpan = true
        }
        if (holder is ConfigurationChangedListener) {
            holder.onViewAttachedToWindow()
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is ConfigurationChangedListener) {
            holder.onViewDetachedFromWindow()
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is AbsCardVH<*, *>) {
            // Card holders get an unbind call each time their view goes back to the recycle pool.
            holder.onUnbind()
        }
    }
}
