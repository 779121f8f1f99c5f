package com.ss.android.ugc.aweme.inbox.bulletin.assem.publishpanel

import android.view.View
import app.ui.ArgsDescriptor
import app.ui.ArgsLazy
import app.ui.AssemVMFactory
import app.ui.BulletinArgs
import app.ui.DefaultVMArgs
import app.ui.DefaultVMScope
import app.ui.LifecycleBinder
import app.ui.PublishPanelSlotEvent
import app.ui.PublishPanelStateInit
import app.ui.Reflection
import app.ui.SubscribeHelper
import com.bytedance.assem.arch.view.UISlotAssem
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.publishpanel.BulletinPublishPanelViewModel
import kotlin.jvm.internal.AFwS228S0000000_14_I1
import kotlin.jvm.internal.AwS549S0100000_15_I1
import lambdas.VmClassProvider
import online.lihon.tiktok.R

class BulletinPublishPanelAssem : UISlotAssem(){

    override fun getLayoutId(): Int {
        return R.layout.a8b
    }

    val bulletinPublishPanelVM: BulletinPublishPanelViewModel by run {
        val viewModelClass = Reflection.kotlinClass(BulletinPublishPanelViewModel::class.java)
        AssemVMFactory.createLazy(
            this,
            AssemVMFactory.ownerKey(this, viewModelClass),
            DefaultVMArgs.INSTANCE,
            DefaultVMScope.INSTANCE,
            VmClassProvider(viewModelClass, 160),
            PublishPanelStateInit.INSTANCE,
            null,
            true
        )
    }

    val publishData = ArgsLazy(
        checkSupervisorPrepared(),
        ArgsDescriptor(this, BulletinArgs::class.java, "bulletin_publish_data")
    )

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        LifecycleBinder.observe(this, AwS549S0100000_15_I1(this, 267))
        if (isContainerViewReady()) {
            containerView().isClickable = true
        }

        SubscribeHelper.selectSubscribe(
            this,
            bulletinPublishPanelVM,
            PublishPanelSlotEvent.INSTANCE,
            null,
            AFwS228S0000000_14_I1.`get$arr$`(22),
            6
        )
    }

}
