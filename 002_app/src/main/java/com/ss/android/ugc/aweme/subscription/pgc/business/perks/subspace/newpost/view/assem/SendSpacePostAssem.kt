/*
 * Wires the post sheet's topic label to SubSpaceNewPostVM. A tap on the label calls the VM's
 * onTopicClicked. A successful PostSendEvent writes its text into the label, and a TopicViewEvent
 * writes the chosen topic's title.
 */
package com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.newpost.view.assem

import app.ui.AssemEventBinder
import app.ui.AssemVMDefaults
import app.ui.AssemVMFactory
import app.ui.DefaultVMScope
import app.ui.PollModel
import app.ui.PostSendEvent
import app.ui.TopicViewEvent
import app.ui.ViewUtils

import android.view.View
import android.widget.TextView

import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.newpost.vm.SubSpaceNewPostVM

import online.lihon.tiktok.R

class SendSpacePostAssem : UIContentAssem(){

    val vm: SubSpaceNewPostVM by SubSpaceNewPostVM::class.let { vmClass ->
        AssemVMFactory.create(
            this,
            AssemVMFactory.vmClassOf(this, vmClass),
            DefaultVMScope,
            AssemVMDefaults.DEFAULT,
            { vmClass.java.name },
            { it },
            null,
            true
        )
    }
    private var topicSource: PollModel? = null
    private var topicView: TextView? = null

    override fun onViewCreated(view: View?) {
        super.onViewCreated(view)
        // view!! throws when the host view is null; the id lookup itself may still give null, so
        // later uses stay null-safe.
        topicView = view!!.findViewById(R.id.tv_item_sub_only_space_post_topic)
        topicView?.let { ViewUtils.setOnClick({ vm.onTopicClicked() }, it) }

        // A send that is not successful leaves the label unchanged.
        AssemEventBinder.bind(this, vm, PostSendEvent, null, {
            if(it.isSuccess) topicView?.text = it.text
        }, 6)
        // A null topicContent or title sets the text to null, which a TextView shows as empty.
        AssemEventBinder.bind(this, vm, TopicViewEvent, null, {
            topicView?.text = it.topicContent?.title
        }, 6)
    }
}
