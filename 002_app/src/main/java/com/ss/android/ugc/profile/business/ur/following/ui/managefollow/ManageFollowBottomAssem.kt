package com.ss.android.ugc.profile.business.ur.following.ui.managefollow

import app.ui.ActionButton2
import app.ui.AssemLayoutDefaults
import app.ui.AssemViewModelFactory
import app.ui.BottomArgumentsAcceptor
import app.ui.BottomStateProperty
import app.ui.DefaultViewModelLookup
import app.ui.SelfVMScope
import app.ui.SubscribeHelper
import app.ui.ViewUtils

import Y.ACListenerS116S0200000_35_I1
import Y.AObjectS100S0100000_35_I1

import android.view.View

import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.profile.business.ur.following.ui.assem.IFollowingListAbility

import kotlin.jvm.internal.AFwS160S0000000_35_I1
import kotlin.jvm.internal.AwS442S0200000_15_I1

class ManageFollowBottomAssem : UIContentAssem() {
    val layoutResId: Int = AssemLayoutDefaults.LAYOUT_ID

    private val vm: ManageFollowVM by AssemViewModelFactory.create(
        this,
        AssemViewModelFactory.keyOf(this, ManageFollowVM::class),
        SelfVMScope.INSTANCE,
        DefaultViewModelLookup.INSTANCE,
        AObjectS100S0100000_35_I1(ManageFollowVM::class, 211),
        BottomArgumentsAcceptor.INSTANCE,
        null,
        true
    )

    var followingListAbility : IFollowingListAbility? = null

    var isFollowingBound = false

    // Only created when no valid layout id is available
    val layoutViewLazy: Lazy<*>? =
        if (layoutResId < 0) lazy(AFwS160S0000000_35_I1.`get$arr$`(417)) else null

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        (view as? ActionButton2)?.let {
            SubscribeHelper.selectSubscribe(
                this,
                vm,
                BottomStateProperty.INSTANCE,
                null,
                AwS442S0200000_15_I1(view, it, 19),
                6
            )
            ViewUtils.bindTouchListener(it, ACListenerS116S0200000_35_I1(this, view, 17))
        }
    }
}
