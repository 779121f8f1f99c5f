/*
 * Connects a status view to the landing page's view model, which is created lazily on first
 * access. Once the view exists, and only if the root is a StatusView, it subscribes to one
 * selected piece of view-model state. It passes both the view and this assem to the callback.
 */
package com.ss.android.ugc.aweme.poi.reviews.landing.ui

import app.ui.AssemVMFactory
import shared.DefaultVMOwner
import shared.DefaultVMStore
import shared.StatusView
import app.ui.SubscribeHelper

import X._0vGS
import X._0vGT

import Y.AObjectS90S0100000_25_I1

import android.view.View

import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.poi.reviews.landing.viewmodel.PoiReviewsLandingViewModel

import kotlin.jvm.internal.AwS451S0200000_25_I1

class PoiReviewsStatusAssem : UIContentAssem() {
    val contentVM: PoiReviewsLandingViewModel by run {
        val vmClass = PoiReviewsLandingViewModel::class
        AssemVMFactory.assemViewModel(
            this,
            AssemVMFactory.defaultKey(this, vmClass),
            DefaultVMStore,
            DefaultVMOwner,
            AObjectS90S0100000_25_I1(vmClass, 480),
            _0vGT.LL,
            null,
            true
        )
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        // With any other root view type the assem never subscribes, so state changes are not
        // reflected on screen.
        if (view is StatusView) {
            SubscribeHelper.selectSubscribe(this, contentVM, _0vGS.LL, null, AwS451S0200000_25_I1(view, this, 14), 6)
        }
    }
}
