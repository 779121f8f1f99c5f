/*
 * Fills the content slot of the publish panel. It inflates its layout and keeps references to an
 * avatar and two text views. It puts a click handler on one child view and subscribes to the
 * publish panel view model, so ContentPanelEvent selections reach a handler bound to this assem.
 * The view references stay null until onViewCreated runs.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.assem.publishpanel

import android.view.View
import app.ui.AssemVMFactory
import app.ui.AvatarImageView
import app.ui.ContentPanelEvent
import app.ui.DefaultVMArgs
import app.ui.DefaultVMScope
import app.ui.PublishContentStateInit
import app.ui.Reflection
import app.ui.SubscribeHelper
import app.ui.ViewUtils
import app.ui.click.ClickListenerAdapter
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.publishpanel.BulletinPublishPanelViewModel
import kotlin.jvm.internal.AwS580S0100000_15_I1
import lambdas.VmClassProvider
import online.lihon.tiktok.R

class BulletinPublishPanelContentAssem : UISlotAssem(){

    override fun getLayoutId(): Int {
        return R.layout.a8_
    }

    val bulletinPublishPanelVM: BulletinPublishPanelViewModel by run {
        val viewModelClass = Reflection.kotlinClass(BulletinPublishPanelViewModel::class.java)
        AssemVMFactory.createLazy(
            this,
            AssemVMFactory.ownerKey(this, viewModelClass),
            DefaultVMArgs.INSTANCE,
            DefaultVMScope.INSTANCE,
            VmClassProvider(viewModelClass, 161),
            PublishContentStateInit.INSTANCE,
            null,
            true
        )
    }

    /**
     * These three stay null before onViewCreated, and also after it if the layout has no view with
     * the id looked up, so each reader must handle null.
     */
    var avatarView: AvatarImageView? = null
    var titleView: TuxTextView? = null
    var subtitleView: TuxTextView? = null

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        avatarView = view.findViewById<View>(R.id.dao) as AvatarImageView?
        titleView = view.findViewById<View>(R.id.daq) as TuxTextView?
        subtitleView = view.findViewById<View>(R.id.dar) as TuxTextView?

        view.findViewById<View>(R.id.dan)?.let {
            // Reached only when the child view was found, so a layout without it gets no click
            // handler and no error.
            ViewUtils.setOnClick(ClickListenerAdapter(this, 5, 42), it)
        }
        SubscribeHelper.selectSubscribe(
            this,
            bulletinPublishPanelVM,
            ContentPanelEvent.INSTANCE,
            null,
            AwS580S0100000_15_I1(this, 194),
            6
        )
    }

}
