/*
 * Shows group information in a slot inflated from layout cm0. Its views are resolved lazily
 * through factory callbacks, and updates come from one subscription on GroupInfoSelector. The flag
 * mode is read once at construction and decides whether the avatar loader comes from a lazy value
 * or from the avatarLoader field.
 */
package com.ss.android.ugc.aweme.invitation.newdesign.assem

import Y.AObjectS86S0100000_21_I1
import android.view.View
import app.ui.AssemVMFactory
import app.ui.AssemVMOptions
import app.ui.AssemVMScope
import app.ui.FeatureFlags52
import app.ui.GroupInfoSelector
import app.ui.GroupInfoVmArgs
import app.ui.LazyFactory
import app.ui.SubscribeHelper
import com.bytedance.assem.arch.view.UISlotAssem
import com.ss.android.ugc.aweme.im.avatarloader.api.IDMAvatarLoader
import com.ss.android.ugc.aweme.invitation.newdesign.vm.GroupInvitationVM
import kotlin.jvm.internal.AwS524S0100000_21_I1
import kotlin.jvm.internal.AwS586S0100000_21_I1
import online.lihon.tiktok.R

class GroupInvitationGroupInfoAssem : UISlotAssem() {

    var avatarLoader: IDMAvatarLoader? = null

    /**
     * Read once per instance, so a flag change later does not affect an assem that already exists.
     */
    val mode: Int = FeatureFlags52.mode

    val vm: GroupInvitationVM by run {
        val vmClass = GroupInvitationVM::class
        AssemVMFactory.create(
            this,
            AssemVMFactory.ownerFor(this, vmClass),
            AssemVMScope.INSTANCE,
            AssemVMOptions.DEFAULT,
            AObjectS86S0100000_21_I1(vmClass, 381),
            GroupInfoVmArgs.INSTANCE,
            null,
            true,
        )
    }

    val nameLazy = LazyFactory.create(AwS524S0100000_21_I1(this, 559))
    val titleLazy = LazyFactory.create(AwS524S0100000_21_I1(this, 561))
    val descLazy = LazyFactory.create(AwS524S0100000_21_I1(this, 560))
    val avatarViewLazy = LazyFactory.create(AwS524S0100000_21_I1(this, 563))
    val iconLazy = LazyFactory.create(AwS524S0100000_21_I1(this, 562))
    val bannerLazy = LazyFactory.create(AwS524S0100000_21_I1(this, 564))

    // Only created in the negative mode; otherwise the loader is cached in avatarLoader.
    val avatarLoaderLazy = if (mode < 0) LazyFactory.create(AwS524S0100000_21_I1(this, 558)) else null

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // Every group-info update from the view model is routed to the callback built with this
        // assem.
        SubscribeHelper.subscribe(this, vm, GroupInfoSelector.INSTANCE, null, AwS586S0100000_21_I1(this, 245), 6)
    }

    override fun ur(): Int = R.layout.cm0
}
