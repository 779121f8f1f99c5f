/*
 * Wires up a claim header view: once the view exists, it looks up a left icon, a title and a right
 * icon in the container, binds a click handler to each icon it finds, and subscribes to
 * ClaimHeaderEvent from the shared PoiClaimViewModel, so later changes arrive through that event
 * binding.
 */
package com.ss.android.ugc.aweme.poi.claim.view

import Y.AObjectS90S0100000_25_I1
import android.view.View
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.poi.claim.vm.PoiClaimViewModel
import common.AssemConfig
import common.AssemEventBinder
import common.AssemLazyConfig
import common.AssemViewModelFactory
import common.ClaimHeaderEvent
import common.ClaimOwnerDefaults
import common.ViewUtils
import kotlin.jvm.internal.AwS590S0100000_25_I1
import online.lihon.tiktok.R
import app.listeners.AxS660S0100000_25_I1

class PoiClaimHeaderAssem : UIContentAssem() {

    /**
     * Created lazily by the factory on first read, which here happens in onViewCreated's event
     * binding.
     */
    val vm: PoiClaimViewModel by AssemViewModelFactory.create(
        this,
        AssemViewModelFactory.ownerProvider(this, PoiClaimViewModel::class),
        AssemConfig,
        AssemLazyConfig.DEFAULT,
        AObjectS90S0100000_25_I1(PoiClaimViewModel::class, 68),
        ClaimOwnerDefaults,
        null,
        true
    )
    var leftIcon: TuxIconView? = null
    var titleView: TuxTextView? = null
    var rightIcon: TuxIconView? = null

    override fun onViewCreated(view: View) {
        leftIcon = getContainerView().findViewById(R.id.mey)
        titleView = getContainerView().findViewById(R.id.tv_poi_claim_title)
        rightIcon = getContainerView().findViewById(R.id.mez)
        // An icon whose id is absent from the layout stays null and gets no click handler.
        leftIcon?.let { icon ->
            ViewUtils.bindClickListener(AxS660S0100000_25_I1(this, 57), icon)
        }
        rightIcon?.let { icon ->
            ViewUtils.bindClickListener(AxS660S0100000_25_I1(this, 58), icon)
        }
        AssemEventBinder.bind(
            this,
            vm,
            ClaimHeaderEvent,
            null,
            AwS590S0100000_25_I1(this, 183),
            6
        )
    }
}
