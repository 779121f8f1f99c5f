package com.ss.android.ugc.aweme.tag.assem

import app.ui.AssemConfig
import app.ui.AssemLazyValue
import app.ui.AssemScopes
import app.ui.AssemViewModelFactory
import app.ui.AwemeHolder7
import app.ui.BulletinRecyclerView
import app.ui.FeatureGate
import app.ui.FeedAwemeHolder
import app.ui.FeedTaggedListState
import app.ui.FeedTaggedListVmFactory
import app.ui.InteractionHolder
import app.ui.SecurityHelper
import app.ui.StateProviderFactory
import app.ui.TagEvents
import app.ui.assemEventBind
import flags.FeatureFlags32
import Y.AObjectS97S0100000_32_I1
import android.view.View
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.tag.FeedTaggedEditCell
import com.ss.android.ugc.aweme.tag.FeedTaggedListCell
import com.ss.android.ugc.aweme.tag.viewmodel.FeedTaggedListViewModel
import kotlin.jvm.internal.AFwS249S0000000_32_I1
import online.lihon.tiktok.R

class FeedTaggedListAssem : UIContentAssem() {

    lateinit var listView: BulletinRecyclerView

    val vm: FeedTaggedListViewModel by run {
        val vmClass = FeedTaggedListViewModel::class
        AssemViewModelFactory.create(
            this,
            AssemViewModelFactory.ownerOf(this, vmClass),
            AssemScopes.instance,
            AssemConfig.DEFAULT,
            AObjectS97S0100000_32_I1(vmClass, 258),
            FeedTaggedListVmFactory.instance,
            null,
            true
        )
    }

    val sharedVm: AssemLazyValue<FeedTaggedListState> = AssemLazyValue(
        checkSupervisorPrepared(),
        StateProviderFactory(this, FeedTaggedListState::class.java, null)
    )

    override fun onViewCreated(view: View) {
        listView = getContainerView().findViewById(R.id.iai)
        listView.apply {
            registerCells(FeedTaggedListCell::class.java, FeedTaggedEditCell::class.java)
            itemAnimator = null
        }
        sharedVm.value.users?.map {
            listView.state.add(
                InteractionHolder(
                    it,
                    AwemeHolder7(
                        sharedVm.value.aweme,
                        sharedVm.value.hasLoaded
                    )
                )
            )
        }
        sharedVm.value.aweme?.let { item ->
            if (FeatureGate.isEnabled() || FeatureFlags32.instance.isLowEnd()) {
                if (SecurityHelper.isAuthor(item.getAuthorUid())) {
                    listView.state.add(
                        FeedAwemeHolder(
                            AwemeHolder7(
                                item,
                                sharedVm.value.hasLoaded
                            )
                        )
                    )
                }
            }

        }
        assemEventBind(vm, TagEvents.instance, subscriber = AFwS249S0000000_32_I1.`get$arr$`(4))
    }
}
