/*
 * Shows the edit view model's data as a power list. The assem returns its lazily built view model,
 * a lazily resolved list view and a default list config through the base class overrides.
 * onViewCreated lets the base class set up the view first, then subscribes to list events from the
 * same view model.
 */
package com.ss.android.ugc.profile.business.ur.socialavatar.review

import app.ui.AssemVMFactories
import app.ui.AssemViewModels
import app.ui.DefaultVMScope
import app.ui.ListConfig
import app.ui.ListEventKey
import app.ui.ListViewModelKey
import app.ui.PowerListView
import app.ui.SubscribeHelper

import android.view.View

import com.bytedance.ext_power_list.AssemListViewModel
import com.bytedance.ext_power_list.UIListContentAssem

import kotlin.jvm.internal.AwS524S0100000_21_I1
import kotlin.jvm.internal.AwS586S0100000_21_I1

class SocialAvatarListAssem : UIListContentAssem() {
    // 创建ViewModel，使用SocialAvatarEditViewModel
    private val vm: SocialAvatarEditViewModel by run {
        val vmClass = SocialAvatarEditViewModel::class
        AssemViewModels.lazyViewModel(
            this,
            AssemViewModels.defaultOwner(this, vmClass),
            DefaultVMScope,
            AssemVMFactories.DEFAULT,
            { vmClass.java.name },
            ListViewModelKey,
            null,
            true
        )
    }
    private val listStateDelegate = lazy(AwS524S0100000_21_I1(this, 931))

    override fun getViewModel(): AssemListViewModel = vm
    /**
     * The list view is created on first call, and the cast throws ClassCastException if that value
     * is not a PowerListView.
     */
    override fun getListAssem(): PowerListView = listStateDelegate.value as PowerListView

    // 返回列表配置
    override fun getListConfig(): ListConfig = ListConfig()

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        SubscribeHelper.selectSubscribe(this, vm, ListEventKey, null, AwS586S0100000_21_I1(this, 167))
    }
}
