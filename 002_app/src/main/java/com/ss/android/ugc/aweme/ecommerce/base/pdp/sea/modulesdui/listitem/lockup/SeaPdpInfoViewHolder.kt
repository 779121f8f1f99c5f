/*
 * Shows the product-information block of the product page and ties its interactions back to this
 * holder. The init block builds one listener per product-info section and hands each to the
 * CommerceProductInfoView. onBind expects a PromotionLogoListState, resets the view's size, and
 * binds it in one of two modes depending on whether the BNPL section is shown. The SeaPdpViewModel
 * is scoped to the fragment, so the holder shares its refine flag, track id and listener list with
 * the rest of the page.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.lockup

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.ui.BnplListener
import app.ui.CciListener
import app.ui.FavoriteListener
import app.ui.PdpViewInflater
import app.ui.PromotionLabelsListener
import app.ui.PromotionLogoListState
import app.ui.RatingListener
import app.ui.SalesInfoListener
import app.ui.SeaItemAction
import app.ui.TitleListener
import app.ui.ViewUtils
import com.ss.android.ugc.aweme.ecommerce.base.pdp.basicui.listitem.common.AbsFullSpanVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpPaymentModule
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel
import com.ss.android.ugc.aweme.ecommerce.common.ECBaseFragment
import com.ss.android.ugc.aweme.ecommerce.core.view.CommerceProductInfoView
import online.lihon.tiktok.R

class SeaPdpInfoViewHolder(
    group: ViewGroup,
    fragment: ECBaseFragment
) : AbsFullSpanVH(
        PdpViewInflater.inflate(
            R.layout.axc,
            group.context,
            group,
            false,
            true
        )
    ) {
    var boundPosition: Long = -1L

    val fragment: Fragment = fragment
    private val productInfoView: CommerceProductInfoView = itemView.findViewById(R.id.sz5)

    /**
     * Created on first access, from a provider bound to the fragment and keyed by the class name,
     * so every holder on the same fragment gets the same instance.
     */
    val viewModelLazy: Lazy<SeaPdpViewModel> =
        SeaPdpViewModel::class.let { viewModelClass ->
            lazy { ViewModelProvider(this.fragment).get(viewModelClass.java.name, viewModelClass.java) }
        }
    val viewModel: SeaPdpViewModel
        get() = viewModelLazy.value

    /**
     * Every listener except CciListener receives this holder, and SalesInfoListener also receives
     * the parent group, so their callbacks can reach the holder's fragment and view model.
     */
    init {
        val ratingListener = RatingListener(this)
        val favoriteListener = FavoriteListener(this)
        val bnplListener = BnplListener(this)
        val cciListener = CciListener()
        val promotionLabelsListener = PromotionLabelsListener(this)
        val titleListener = TitleListener(this)
        val salesInfoListener = SalesInfoListener(this, group)
        productInfoView.ratingListener = ratingListener
        productInfoView.salesInfoListener = salesInfoListener
        productInfoView.favoriteListener = favoriteListener
        productInfoView.bNPLListener = bnplListener
        productInfoView.cCIListener = cciListener
        productInfoView.promotionLabelsListener = promotionLabelsListener
        productInfoView.titleListener = titleListener
    }

    /**
     * The cast is unchecked, so binding any item other than a PromotionLogoListState throws.
     */
    override fun onBind(item: Any?) {
        (item as PromotionLogoListState).let { state ->
            val layoutParams = (productInfoView.layoutParams as? FrameLayout.LayoutParams)
            if (layoutParams != null) {
                // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the block fills the row width and
                // sizes its height to its content.
                layoutParams.width = -1
                layoutParams.height = -2
                ViewUtils.setLayoutParams(productInfoView, layoutParams)
            }
            (itemView.layoutParams as? ViewGroup.LayoutParams)?.run {
                width = -1
                height = -2
                ViewUtils.setLayoutParams(itemView, this)
            }

            // Refine mode always shows BNPL. Otherwise, with actionType 1 the section shows and
            // any other value hides it.
            val hideBnpl = !viewModel.isRefine &&
                shouldHideBnpl(state.paymentModule)
            if (hideBnpl) {
                // 8 is View.GONE and 0 is View.VISIBLE; the second argument to bind is 1 when BNPL
                // is hidden and 2 when it is shown.
                ViewUtils.setVisibility(8, productInfoView.bnplChevron)
                productInfoView.bind(state, 1, viewModel.delegatedProperties?.trackId)
            } else {
                ViewUtils.setVisibility(0, productInfoView.bnplChevron)
                productInfoView.bind(state, 2, viewModel.delegatedProperties?.trackId)
            }
        }
    }
    override fun isFullSpanEnabled(): Boolean {
        // The cast throws unless avatarView is a PromotionLogoListState.
        return (avatarView as PromotionLogoListState).fullSpan
    }
    override fun onCreate() {
        super.onCreate()
        // The listener added here makes the product info view lay itself out again whenever the
        // view model fires its listeners.
        val onEfficientVisitFinished = viewModel
        val listener = { _: Any? -> productInfoView.requestLayout() }
        if (!onEfficientVisitFinished.listeners.contains(listener)) {
            onEfficientVisitFinished.listeners.add(listener)
        }
    }

    override fun onResume() {
        // Sends the current avatarView to the holder's action handler each time the holder
        // resumes.
        dispatchAction(SeaItemAction(avatarView))
    }


    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        super.onStateChanged(source, event)
    }

    companion object {
        /**
         * In the following cases we need hide the BNPL section:
         * 1. paymentModule == null
         * 2. paymentModule.bnplTopWidget == null
         * 3. paymentModule.bnplTopWidget.actionType != 1
         * Otherwise we need show the BNPL section
         */
        @JvmStatic
        fun shouldHideBnpl(module: PdpPaymentModule?): Boolean {
            // A null module or widget yields null, which is not 1, so the section is hidden; only
            // an actionType of exactly 1 returns false.
            return module?.bnplTopWidget?.actionType != 1
        }
    }
}
