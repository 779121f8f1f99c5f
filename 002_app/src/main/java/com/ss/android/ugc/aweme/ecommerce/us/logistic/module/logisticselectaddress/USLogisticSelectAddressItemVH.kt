/*
 * A list item view holder for one reachable shipping address on the address select page. onBind
 * reads a ReachableAddress and does nothing more when its address is null. Otherwise it makes the
 * item clickable from the reachable flag, shows the selection check and the background, sets the
 * error tip style and message, and attaches click handlers to the item and to one child view. It
 * then subscribes to a state and event pair on the shared view model and queues an
 * AddressPostRunnable on the item view. Address and rich info clicks from AddressItemListener are
 * all forwarded to the same AddressItemDelegate, and addLaneParams fills tracking parameters for
 * an item.
 */
package com.ss.android.ugc.aweme.ecommerce.us.logistic.module.logisticselectaddress

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.AddressClickBinder
import app.ui.AddressItemDelegate
import app.ui.AddressItemListener
import app.ui.AddressPostRunnable
import app.ui.AddressSubscribeEvent
import app.ui.AddressSubscribeState
import app.ui.CheckableView
import app.ui.DisableView
import app.ui.ErrorTipsStyleFactory
import app.ui.JediSubscribeHelper
import app.ui.ViewHider
import app.ui.ViewUtils
import app.ui.ViewVisibility
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.jedi.arch.JediViewModel
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Address
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.ShippingAddressRichInfo
import com.ss.android.ugc.aweme.ecommerce.base.delivery.page.address.AddressSelectViewModel
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.ReachableAddress
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichTextExtraInfo
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams
import com.ss.android.ugc.aweme.ecommercebase.view.ECJediViewHolder
import ecommerce.clicklisteners.AddressClickHandler
import kotlin.jvm.internal.AwS238S0300000_16_I1
import kotlin.jvm.internal.AwS611S0100000_16_I1
import online.lihon.tiktok.R

/**
 * Logistic address list item viewHolder.
 */
class USLogisticSelectAddressItemVH(container: ViewGroup) :
    ECJediViewHolder(
        ViewUtils.inflate(ViewUtils.getLayoutInflater(container.context), R.layout.b1n, container, false)
    ),
    AddressItemListener {

    /**
     * Receives every click callback this holder forwards, both from AddressClickBinder and from
     * the listener methods below.
     */
    val presenter = AddressItemDelegate()
    val viewModelLazy: Lazy<Any?>

    init {
        val viewModelClass = AddressSelectViewModel::class
        // Resolves the same view model type as the district holder, lazily on first access.
        viewModelLazy = lazy(AwS238S0300000_16_I1(this, viewModelClass, viewModelClass, 100))
    }

    override fun onBind(data: Any?) {
        val bindMap = data as ReachableAddress
        // Restores the background drawable to full opacity (255) before visibility is decided
        // below; a null background is skipped.
        itemView.findViewById<View>(R.id.fuy).background?.setAlpha(255)
        bindMap.address?.let { address ->
            val isBlur = bindMap.reachable ?: false
            itemView.isClickable = isBlur
            ViewHider.hide(itemView.findViewById<View>(R.id.bb3))
            ViewVisibility.setVisibility(0, itemView.findViewById<View>(R.id.h1z))
            ViewVisibility.setVisibility(0, itemView.findViewById<View>(R.id.tov))
            itemView.findViewById<CheckableView>(R.id.tov).setChecked(bindMap.isSelect)
            // 8 and 0 are View.GONE and View.VISIBLE, so the background view is hidden when the
            // address has no background.
            ViewUtils.setVisibility(
                if (!address.hasBackground()) 8 else 0,
                itemView.findViewById<View>(R.id.fuy)
            )

            // null means no handler is given for rich info tag clicks.
            bindAddressClick(
                isBlur,
                itemView,
                address,
                null
            )
            itemView.findViewById<DisableView>(R.id.hs5)
                .let {
                    it.setStyle(ErrorTipsStyleFactory.create(bindMap.hintMessageStyle))
                    it.setMsg(bindMap.invalidHintMessage)
                }

            // The same arguments are wired to the h1z child here and to the whole item below, with
            // only the final int differing.
            ViewUtils.setClickListener(
                AddressClickHandler(this, isBlur, address, bindMap, 0),
                itemView.findViewById<View>(R.id.h1z)
            )
            ViewUtils.setClickListener(
                AddressClickHandler(this, isBlur, address, bindMap, 1),
                itemView
            )
            // The callback captures this item's address, so each bind subscribes with the address
            // currently shown.
            JediSubscribeHelper.subscribePair(
                this,
                viewModelLazy.value as JediViewModel<*>,
                AddressSubscribeState.INSTANCE,
                AddressSubscribeEvent.INSTANCE,
                AwS611S0100000_16_I1(address, 30)
            )
            // The runnable is queued against itemView rather than run inside onBind.
            HandlerHook.viewPost(
                itemView,
                AddressPostRunnable(
                    address,
                    bindMap,
                    this,
                    isBlur
                )
            )
        }
    }

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(owner, event)
    }

    fun bindAddressClick(
        isBlur: Boolean,
        itemView: View,
        addressItem: Address?,
        onRichInfoTagClick: ((View, String, ECRichTextExtraInfo) -> Unit)?
    ) {
        // Binds with the shared presenter, so clicks reach it directly rather than through
        // onAddressSelected.
        AddressClickBinder.bind(presenter, isBlur, itemView, addressItem, onRichInfoTagClick)
    }

    override fun onAddressSelected(isBlur: Boolean, itemView: View, addressItem: Address?) {
        presenter.onAddressSelected(isBlur, itemView, addressItem)
    }

    override fun onRichInfoClick(
        isBlur: Boolean,
        itemView: View,
        richInfo: ShippingAddressRichInfo?,
        onRichInfoTagClick: ((View, String, ECRichTextExtraInfo) -> Unit)?
    ) {
        presenter.onRichInfoClick(isBlur, itemView, richInfo, onRichInfoTagClick)
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Writes six entries into bundle, with flags written as "1" or "0". Note the mapping:
         * isBlur sets is_valid, needBlurBg sets is_address_deliverable and isPrimaryAddress sets
         * is_selected. For example isBlur = true, isDefault = false and rank = 2 give is_valid
         * "1", is_default "0" and rank 2.
         */
        @JvmStatic
        fun addLaneParams(
            bundle: LaneParams,
            isBlur: Boolean,
            isDefault: Boolean,
            rank: Int,
            isPrimaryAddress: Boolean,
            needBlurBg: Boolean
        ) {
            bundle.plusAssign("module_name", "address")
            bundle.plusAssign("is_default", if (isDefault) "1" else "0")
            bundle.plusAssign("is_valid", if (isBlur) "1" else "0")
            // rank is passed as an Int, unlike the string flags.
            bundle.plusAssign("rank", rank)
            bundle.plusAssign("is_address_deliverable", if (needBlurBg) "1" else "0")
            bundle.plusAssign("is_selected", if (isPrimaryAddress) "1" else "0")
        }
    }
}
