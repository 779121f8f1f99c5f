/*
 * Runs page-level lifecycle work for the single-chat detail screen. On each start it replaces its
 * event subscription to the shared view model, and on destroy it disposes the last one. On each
 * resume it asks the contact repository to observe the chat partner by uid and secUid, using a
 * BlockUserCallback bound to the activity and view model.
 */
package detailpage.assem

import app.ui.AssemVMFactory
import app.ui.BlockUserCallback
import app.ui.ContactApiProvider
import app.ui.ContactRepository2
import app.ui.DslBuilderHolder
import app.ui.FragmentUtils3
import helpers.LogicEventConfig
import helpers.LogicStateFactory
import app.ui.NoopComponentMarker
import app.ui.Subscription2
import app.ui.SubscribeHelper

import callbacks.VmKeyLambda

import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi
import com.ss.android.ugc.aweme.im.sdk.chatdetail.redesign.detailpage.assem.common.ChatDetailLogicAssem

import detailpage.vm.SingleDetailViewModel

import kotlin.jvm.internal.AwS586S0100000_21_I1

/**
 * 单聊详情页面级 Assem — 管理 onStart/onResume 生命周期
 */
class SingleDetailLogicAssem : ChatDetailLogicAssem() {

    /**
     * Holds the current subscription. Because each onStart disposes the previous one before
     * subscribing again, at most one stays live across start and stop cycles. It is null until the
     * first onStart.
     */
    @JvmField
    var pendingJob: Subscription2? = null

    private val vm: SingleDetailViewModel by AssemVMFactory.create(
        this,
        AssemVMFactory.defaultKey(this, SingleDetailViewModel::class),
        DslBuilderHolder.INSTANCE,
        NoopComponentMarker.INSTANCE,
        VmKeyLambda(SingleDetailViewModel::class, 529),
        LogicStateFactory.INSTANCE,
        null,
        true
    )

    override fun get_assem_onResume_isOnResumeEmpty_combytedanceassemarchcoreAssem(): Boolean = false

    override fun get_assem_onStart_isOnStartEmpty_combytedanceassemarchcoreAssem(): Boolean = false

    override fun onDestroy() {
        super.onDestroy()
        pendingJob?.dispose()
    }

    override fun onStart() {
        super.onStart()
        pendingJob?.dispose()
        pendingJob = SubscribeHelper.subscribe(this, vm, LogicEventConfig.INSTANCE, null, AwS586S0100000_21_I1(this, 183), 6)
    }

    override fun onResume() {
        super.onResume()
        // Each early return silently skips observation when there is no activity, contact API or
        // repository; uid and secUid are passed as found, and either may be null.
        val activity = FragmentUtils3.findActivity(this) ?: return
        val value = vm
        val api: IMContactApi = ContactApiProvider.getApi() ?: return
        val repository: ContactRepository2 = api.getContactRepository() ?: return
        val uid = value.getContact()?.contact?.uid
        val secUid = value.getContact()?.contact?.secUid
        repository.observeUser(BlockUserCallback(activity, value), uid, secUid, "im_chat_detail", false)
    }
}
