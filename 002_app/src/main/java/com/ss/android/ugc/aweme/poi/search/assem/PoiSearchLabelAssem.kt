package com.ss.android.ugc.aweme.poi.search.assem

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.assem.arch.view.UISlotAssem
import com.ss.android.ugc.aweme.poi.search.PoiSearchVM
import com.ss.android.ugc.aweme.poi.search.creator.tag.PoiSearchCreatorCategoryLabelCell
import kotlin.jvm.internal.AFwS147S0000000_25_I1
import kotlin.jvm.internal.AFwS194S0000000_25_I1
import kotlin.jvm.internal.AwS528S0100000_25_I1
import kotlin.jvm.internal.AwS590S0100000_25_I1
import online.lihon.tiktok.R
import ui.AssemContextProvider
import ui.AssemEventBinder
import ui.AssemSubscriber
import ui.AssemViewModelFactory
import ui.BulletinRecyclerView
import ui.ClassRefs
import ui.ConsumeBinding
import ui.FeatureEnabledProp
import ui.LabelSpacingDecoration
import ui.ViewModelDelegate
import ui.ViewModelKeyFactory

class PoiSearchLabelAssem : UISlotAssem() {
    var labelList: BulletinRecyclerView? = null

    val logTag: String

    val viewModelDelegate: ViewModelDelegate<PoiSearchVM>

    init {
        logTag = "PoiSearchLabelAssem"
        val keyFactory = AFwS147S0000000_25_I1.`get$arr$`(418)
        val vmClass = ClassRefs.of(PoiSearchVM::class.java)
        val argsFactory = AFwS194S0000000_25_I1.`get$arr$`(448)
        val ownerFactory = AwS528S0100000_25_I1(this, 1405)
        val consumeBinding = ConsumeBinding(this, true, true)
        val eventBinder = AssemEventBinder(this)
        viewModelDelegate = ViewModelDelegate(
            vmClass, keyFactory, ViewModelKeyFactory(), AssemContextProvider.from(this),
            AssemViewModelFactory.from(this), argsFactory, ownerFactory, consumeBinding, eventBinder
        )
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        labelList = contentView.findViewById(R.id.saa)
        labelList?.let { labelList ->
            labelList.layoutManager = LinearLayoutManager(labelList.context, LinearLayoutManager.HORIZONTAL, false)
            labelList.registerCells(PoiSearchCreatorCategoryLabelCell::class.java)
            labelList.addItemDecoration(LabelSpacingDecoration(labelList))
        }

        AssemSubscriber.subscribe(
            this, viewModelDelegate.value, FeatureEnabledProp.INSTANCE, null,
            AwS590S0100000_25_I1(this, 144), 6
        )
    }

    override fun getLayoutId(): Int = R.layout.eeg
}
