/*
 * Renders the create entry of the playlist choose panel. It finds the create row, its tip view and
 * its label, and sets the label from a string resource. It attaches a click handler to the row and
 * feeds the tip view from the view model's state through a subscription keyed by
 * ShowCreateTipSelector. The view model is resolved by class key in fragment scope, as the panel
 * fragment does, so both share one PlaylistChoosePanelViewModel.
 */
package com.ss.android.ugc.aweme.mix.choose

import adapters.CapturedClickListener
import adapters.CapturedLambda
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.AssemVMFactory
import app.ui.CreateAssemArgsAcceptor
import app.ui.FragmentScope
import app.ui.HierarchyDataGetter
import app.ui.LazyValue3
import app.ui.PlaylistChoosePanelHierarchyData
import app.ui.ShowCreateTipSelector
import app.ui.SubscribeHelper
import app.ui.ViewModelInitModes
import app.ui.ViewUtils
import com.bytedance.assem.arch.view.UISlotAssem
import kotlin.jvm.internal.AwS580S0100000_15_I1
import online.lihon.tiktok.R

internal class PlaylistChoosePanelCreateAssem : UISlotAssem() {

    val hierarchyLazy: LazyValue3<PlaylistChoosePanelHierarchyData> = LazyValue3(
        checkSupervisorPrepared(),
        HierarchyDataGetter(this, PlaylistChoosePanelHierarchyData::class.java, null)
    )

    private val viewModel: PlaylistChoosePanelViewModel by AssemVMFactory.create(
        this,
        AssemVMFactory.keyOf(this, PlaylistChoosePanelViewModel::class),
        FragmentScope.INSTANCE,
        ViewModelInitModes.DEFAULT,
        CapturedLambda(PlaylistChoosePanelViewModel::class, 278),
        CreateAssemArgsAcceptor.INSTANCE,
        null,
        true
    )

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        val createV = view.findViewById<LinearLayout>(R.id.ro9)
        val createTipV = view.findViewById<View>(R.id.ro_)
        val createTxtV = view.findViewById<TextView>(R.id.roa)
        // The label is set to an empty string when the slot has no context.
        val str = context?.getString(2131841841) ?: ""
        createTxtV.text = str

        ViewUtils.setOnClickListener(createV, CapturedClickListener(this, 100))

        SubscribeHelper.subscribe(
            this,
            viewModel,
            ShowCreateTipSelector.INSTANCE,
            null,
            AwS580S0100000_15_I1(createTipV, 104),
            6
        )
    }

    override val layoutId: Int
        get() = R.layout.e2p
}
