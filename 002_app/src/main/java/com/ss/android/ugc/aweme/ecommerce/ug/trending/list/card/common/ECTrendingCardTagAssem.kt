/*
 * Content assem that acts only when its view is a MuteView. It initialises the mute control,
 * installs a click listener on it and subscribes it to CardTagProperty of the
 * TrendingListViewModel so that updates reach the view.
 */
package com.ss.android.ugc.aweme.ecommerce.ug.trending.list.card.common

import kotlin.jvm.internal.AgreementClickLambdaHandler
import adapters.ClickListenerAdapter
import adapters.ViewModelKeyAdapter
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.ecommerce.ug.trending.list.vm.TrendingListViewModel
import android.view.View
import app.ui.AssemVMFactory
import helpers.CardTagParamsBuilder
import helpers.CardTagProperty
import app.ui.DslBuilderHolder
import helpers.MuteView
import app.ui.NoopComponentMarker
import app.ui.SubscribeHelper

public class ECTrendingCardTagAssem : UIContentAssem() {
    @JvmField
    val viewModelLazy: AssemVMLazy

    init {
        val viewModelClass = TrendingListViewModel::class
        viewModelLazy = AssemVMFactory.lazyViewModel(
            this,
            AssemVMFactory.ownerOf(this, viewModelClass),
            NoopComponentMarker,
            DslBuilderHolder.defaultBuilder,
            ViewModelKeyAdapter(viewModelClass, 39),
            CardTagParamsBuilder.INSTANCE,
            null,
            true
        )
    }

    /**
     * Views of any other type get no setup, no listener and no subscription.
     */
    override fun onViewCreated(view: View) {
        if (view is MuteView) {
            val muteView = view
            // The first argument is the slot ECTrendingLiveAssem fills with a card's muteSyncId;
            // here it is a fixed 0L.
            muteView.setup(0L, false)
            muteView.setMuteClickListener(ClickListenerAdapter(this, 14))
            // Reading viewModelLazy.value here resolves the view model no later than view
            // creation.
            SubscribeHelper.subscribe(
                this,
                viewModelLazy.value,
                CardTagProperty.INSTANCE,
                null,
                AgreementClickLambdaHandler(muteView, 12),
                6
            )
        }
    }
}
