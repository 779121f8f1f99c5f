/*
 * Binds the title and subtitle of the single-chat detail name area. The title is driven by a
 * subscription to SingleDetailViewModel events and gets a ClickHandler of kind 32, while the
 * subtitle is always hidden. Once the view is created, a RelationObserver of kind 36 watches
 * relation LiveData tied to this assem as lifecycle owner.
 */
package detailpage.assem

import app.ui.AssemVMFactory
import app.ui.DslBuilderHolder
import helpers.NameEventConfig
import helpers.NameStateFactory
import app.ui.NoopComponentMarker
import app.ui.SubscribeHelper
import helpers.ViewUtils

import callbacks.RelationObserver
import callbacks.VmKeyLambda

import android.view.View

import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.im.saas.host.api.feature.friends.RelationFeature
import com.ss.android.ugc.aweme.im.sdk.chatdetail.redesign.detailpage.assem.common.ChatDetailNameAssem

import app.ui.click.ClickHandler

import detailpage.vm.SingleDetailViewModel

import kotlin.jvm.internal.AwS586S0100000_21_I1

/**
 * 单聊详情界面 Name Assem
 */
class SingleDetailNameAssem : ChatDetailNameAssem() {

    private val vm: SingleDetailViewModel by AssemVMFactory.create(
        this,
        AssemVMFactory.defaultKey(this, SingleDetailViewModel::class),
        DslBuilderHolder.INSTANCE,
        NoopComponentMarker.INSTANCE,
        VmKeyLambda(SingleDetailViewModel::class, 531),
        NameStateFactory.INSTANCE,
        null,
        true
    )

    override fun bindTitle() {
        SubscribeHelper.subscribe(this, vm, NameEventConfig.INSTANCE, null, AwS586S0100000_21_I1(this, 184), 6)
        val view: TuxTextView = titleView
        ViewUtils.setClickListener(ClickHandler(this, 32), view)
    }

    /**
     * The subtitle is hidden unconditionally, whatever the view model state.
     */
    override fun bindSubtitle() {
        // 8 == View.GONE
        ViewUtils.setVisibility(subtitleView, 8)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val feature = RelationFeature.Companion.get()
        // Observation is skipped entirely when either the relation feature or its LiveData is
        // null.
        if (feature != null) {
            val data = feature.getRelationLiveData()
            data?.observe(this, RelationObserver(this, 36))
        }
    }
}
