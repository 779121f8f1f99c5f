/*
 * Hosts the product card. It finds the card view, wraps it in a ProductCardPresenter that is given
 * the view model's eventParams, and sets that presenter as the card's click listener. Unlike the
 * other playback assems, it passes itself as the lifecycle owner when subscribing to the
 * product-card property.
 */
package com.ss.android.ugc.aweme.ecommercelive.audience.common.playback.assem

import adapters.ViewModelLambda
import android.view.View
import app.ui.AssemVMFactory
import app.ui.DslBuilderHolder
import app.ui.NoopComponentMarker
import app.ProductCardPresenter
import app.ProductCardProperty
import app.ui.ProductCardState2
import app.ProductCardStateKeys
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.ecommercelive.audience.common.playback.ECLivePlaybackViewModel
import kotlin.jvm.internal.AwS568S0100000_34_I1
import online.lihon.tiktok.R

class ECLivePlaybackProductCardAssem : UIContentAssem() {

    val vmLazy: AssemVMLazy = ECLivePlaybackViewModel::class.let { vmClass ->
        AssemVMFactory.create(
            this,
            AssemVMFactory.resolveOwner(this, vmClass),
            NoopComponentMarker.INSTANCE,
            DslBuilderHolder.DEFAULT,
            ViewModelLambda(vmClass, 64),
            ProductCardStateKeys.INSTANCE,
            null,
            true,
        )
    }
    var productCardView: ProductCardState2? = null
    var productCardPresenter: ProductCardPresenter? = null

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        productCardView = view.findViewById(R.id.uqk)
        productCardView?.let {
            // eventParams is null when EventParams() threw during view model setup. The presenter
            // receives it unchanged.
            productCardPresenter = ProductCardPresenter(it, (vmLazy.value as ECLivePlaybackViewModel).eventParams)
        }
        // The presenter exists only when the card view was found, so on this line it is either set
        // together with the view or the safe call skips both.
        productCardView?.setClickListener(productCardPresenter)

        (vmLazy.value as ECLivePlaybackViewModel).subscribeState(
            ProductCardProperty.INSTANCE,
            this,
            AwS568S0100000_34_I1(this, 24),
        )
    }
}
