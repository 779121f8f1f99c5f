/*
 * Renders a gift cell inside the campaign panel scope. It looks up the gift by the cell's id,
 * shows its image, name and diamond price, and wires the action button to SendGiftAction. A
 * missing gift is logged and replaced by a fixed fallback gift, and whether that happened travels
 * with the click to SendGiftAction. Scope and store-owner wiring match the other campaign panel
 * binders.
 */
package com.bytedance.android.livesdk.impl.revenue.strategy.panel.rechargeconsumption.consumption.binder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.host.AbilityHosts
import app.ui.AbilityHost
import app.ui.ActionButton3
import app.ui.BindingHelper2
import app.ui.ErrorEvent3
import app.ui.EventLogger9
import app.ui.FeatureFlags52
import app.ui.GiftCellData
import app.ui.ImageLoader11
import app.ui.LayoutInflaterHelper
import app.ui.NoticeBoardFormatter
import app.ui.ResourceUtils
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.ScopedCell
import app.ui.SendGiftAction
import app.ui.ViewInsetsHelper
import app.ui.ViewUtils
import app.ui.assemViewModel
import com.bytedance.android.live.gift.GiftService
import com.bytedance.android.livesdk.impl.revenue.strategy.panel.common.communication.CampaignPanelScope
import com.bytedance.android.livesdk.impl.revenue.strategy.panel.rechargeconsumption.consumption.ConsumptionTaskViewModel
import com.bytedance.ies.powerlist.PowerCell
import online.lihon.tiktok.R

class SendGiftBinder :
    PowerCell<GiftCellData>(),
    ScopedCell,
    ScopeProvider {
    var store: ViewModelStore? = null
    val featureFlag: Int = FeatureFlags52.value
    private val consumeVM by assemViewModel<ConsumptionTaskViewModel>()
    val parentScopesLazy: Lazy<List<Class<*>>>? = if (featureFlag < 0) {
        lazy { listOf<Class<*>>(CampaignPanelScope::class.java) }
    } else {
        null
    }
    private val ownerScope by lazy {
        getAbilityHost().requireFragment()
    }

    override fun getAbilityHost(): AbilityHost {
        return AbilityHosts.of(this)
    }

    override fun getStoreOwner(): ViewModelStoreOwner {
        return ownerScope
    }

    public override fun checkParentScope() {
        ScopeChecker.check(this, arrayOf<Class<*>>(CampaignPanelScope::class.java))
    }

    public override fun getParentScopes(): List<Class<*>> {
        return arrayListOf<Class<*>>(CampaignPanelScope::class.java)
    }

    public override fun onCreateItemView(parent: ViewGroup): View {
        val inflater = LayoutInflaterHelper.wrap(ViewUtils.asContext(parent.context))
        return ViewUtils.inflate(inflater, R.layout.g_k, parent, false)
    }

    override fun onBindItemView(item: GiftCellData) {
        var giftNotFound = false
        val service = GiftService.INSTANCE
        var gift = service.findGiftById(item.giftId)
        // giftNotFound is set before the fallback lookup, so it stays true even when the fallback
        // gift is shown.
        if (gift == null) {
            EventLogger9.log(ErrorEvent3.TP_GIFT_NOT_FOUND, null)
            giftNotFound = true
            // Fall back to a default gift so the cell can still be shown
            gift = service.findGiftById(5655L)
            // If the fallback gift is also missing, binding stops here. The view keeps whatever it
            // showed before, and its click listener is not updated.
            if (gift == null) return
        }

        BindingHelper2.bind(itemView, item.binding)
        val view = itemView.findViewById<ImageView>(R.id.f0_)
        // The image, name and price views are each filled only if they are found in the layout.
        view?.let {
            ImageLoader11.load(it, gift.image)
        }
        val textView = itemView.findViewById<TextView>(R.id.f0a)
        textView?.let {
            it.text = gift.name
        }
        val textView2 = itemView.findViewById<TextView>(R.id.f0b)
        textView2?.let {
            it.text = gift.diamondCount.toString()
            // The price text gets a leading drawable on the start side, placed at its intrinsic
            // size.
            val drawable = ResourceUtils.getDrawable(R.drawable.eyy)
            textView2.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
        }
        val button = itemView.findViewById<ActionButton3>(R.id.f0c)
        // Button insets are cleared and its background rebound only when the clickable text
        // carries a background. Otherwise the button keeps its existing styling.
        item.clickableText?.background?.let { background ->
            ViewInsetsHelper.clear(button, null)
            BindingHelper2.bind(button, background)
        }

        // Null clickable text clears the button label.
        button.text = item.clickableText?.text?.let { NoticeBoardFormatter.format(it) }
        // The click passes this binder, the button, the cell data and the fallback flag, all as
        // captured at bind time.
        ViewUtils.setClickListener(button) {
            SendGiftAction.execute(
                this,
                button,
                item,
                giftNotFound
            )
        }
    }
}
