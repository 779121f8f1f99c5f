/*
 * Shows a post preview inside a UI slot and keeps it in step with the shared settings view model.
 * The layout comes from ur(). Once the view exists, the preview view is made visible. From then
 * on, a selective subscription on the view model passes that view and this assem to a callback
 * object.
 */
package com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.setting.view.assem

import X.AssemStateSubscriber
import X.AssemVMLazyFactory
import X.DefaultVMScope
import X.VMFactoryProvider
import X.ViewUtils
import X._0oi5
import X._0oi6

import Y.AObjectS87S0100000_22_I1

import android.view.View

import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.setting.vm.SubSpaceSettingVM

import kotlin.jvm.internal.AwS448S0200000_22_I1

import online.lihon.tiktok.R

class SpacePostPreviewAssem : UISlotAssem() {
    /**
     * Built with the default scope but resolved lazily, so the view model is first created or
     * looked up when onViewCreated reads value.
     */
    private val vmLazy: AssemVMLazy<SubSpaceSettingVM> =
        SubSpaceSettingVM::class.let { vmClass ->
            AssemVMLazyFactory.create(
                this,
                AssemVMLazyFactory.resolveViewModelClass(this, vmClass),
                DefaultVMScope,
                VMFactoryProvider.DEFAULT,
                AObjectS87S0100000_22_I1(vmClass, 145),
                _0oi6.LL,
                null,
                true
            )
        }


    override fun ur(): Int {
        return R.layout.fmn
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val postPreviewView = view.findViewById<View>(R.id.i9m)
        // Visibility 0 is View.VISIBLE, so the preview shows even before the first state arrives.
        ViewUtils.setVisibility(0, postPreviewView)
        AssemStateSubscriber.selectSubscribe(
            this,
            vmLazy.value,
            _0oi5.LL,
            null,
            AwS448S0200000_22_I1(postPreviewView, this, 3)
        )
    }
}
