/*
 * Drives the nav bar of the single-chat detail page from SingleDetailViewModel. It shows the more
 * menu only when the model allows chatting, and it binds menu events and relation observation only
 * behind a feature flag. When the nav is ready it builds and shows an action sheet with an
 * optional block item. When the nav is closed it files a report plus an analytics event. Both of
 * those methods read the imUser from the model's state and return early if it or the activity is
 * missing.
 */
package detailpage.assem

import app.ui.AccountService2
import app.ui.AssemVMFactory
import app.ui.DslBuilderHolder
import helpers.FeatureFlags
import app.ui.FragmentUtils3
import app.ui.MenuPanelBuilder
import helpers.MenuType
import helpers.NavEventConfig
import helpers.NavStateFactory
import app.ui.NoopComponentMarker
import helpers.ReportParams
import helpers.ReportRequest
import app.ui.ReportServiceProvider
import app.ui.SheetItem3
import app.ui.SingleDetailState
import app.ui.SubscribeHelper

import callbacks.RelationObserver
import callbacks.SheetItemListener
import callbacks.VmKeyLambda

import com.bytedance.tux.sheet.actionsheet.TuxActionSheet
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.messagelist.api.IIMMessageAdapterAnalytics
import com.ss.android.ugc.aweme.im.report.api.IReportUtils
import com.ss.android.ugc.aweme.im.saas.host.api.feature.friends.RelationFeature
import com.ss.android.ugc.aweme.im.sdk.chatdetail.redesign.detailpage.assem.common.ChatDetailNavAssem

import detailpage.vm.SingleDetailViewModel

import kotlin.jvm.internal.AwS380S0200000_15_I1
import kotlin.jvm.internal.AwS586S0100000_21_I1

import online.lihon.tiktok.R

/**
 * 单聊详情关系观察 + "..." 菜单弹窗 NavAssem
 */
class SingleDetailNavAssem : ChatDetailNavAssem() {

    val vm: SingleDetailViewModel by AssemVMFactory.create(
        this,
        AssemVMFactory.defaultKey(this, SingleDetailViewModel::class),
        DslBuilderHolder.INSTANCE,
        NoopComponentMarker.INSTANCE,
        VmKeyLambda(SingleDetailViewModel::class, 532),
        NavStateFactory.INSTANCE,
        null,
        true
    )

    /**
     * A null result means no menu; MORE is returned only when canChat is true.
     */
    override fun getMenuType(): MenuType? {
        if (vm.canChat()) {
            return MenuType.MORE
        }
        return null
    }

    override fun bindMenuItems() {
        // With the flag off, neither the event subscription nor the relation observer is set up.
        if (FeatureFlags.isEnabled()) {
            SubscribeHelper.subscribe(this, vm, NavEventConfig.INSTANCE, null, AwS586S0100000_21_I1(this, 185), 6)
            val feature = RelationFeature.Companion.get()
            if (feature != null) {
                val data = feature.getRelationLiveData()
                data?.observe(this, RelationObserver(this, 25))
            }
        }
    }

    override fun onNavReady() {
        val model = vm
        val activity = FragmentUtils3.findActivity(this) ?: return
        val user = (model.getState_2() as SingleDetailState).user.imUser ?: return

        val items = ArrayList<SheetItem3>()
        // When chatting is not allowed, the list stays empty and an empty sheet is still shown.
        if (model.canChat()) {
            val item = SheetItem3()
            item.setIcon(R.raw.icon_block_fill)
            // The title switches on isBlock: one text id when the user is blocked, the other when
            // not.
            item.setTitle(if (user.isBlock) 2131836132 else 2131836128)
            item.itemType = 0
            item.listener = SheetItemListener(model, 120)
            items.add(item)
        }

        val builder = MenuPanelBuilder()
        builder.setItems(items)
        val dialog: TuxActionSheet = builder.build()
        dialog.show(activity.supportFragmentManager, "single_detail_dialog")

        // Queued after show, with both the dialog and the activity handed to the posted task.
        model.runOnUIThread(AwS380S0200000_15_I1(dialog, activity, 231))
    }

    override fun onNavClosed() {
        val activity = FragmentUtils3.findActivity(this) ?: return
        val model = vm
        val user = (model.getState_2() as SingleDetailState).user.imUser ?: return
        // Both ids come from nullable casts of model values; a missing session id or conversation
        // id ends the method before anything is reported.
        val sessionId = model.sessionId.value as String? ?: return
        val conversationId = model.stateLazy.value as Long? ?: return

        // 1: mutual relation, 2: commerce user, 0: otherwise
        val contactInfo = model.getContact()
        // A mutual contact wins: a mutual contact with commerceUserLevel 3 gives 1, a non-mutual
        // user with level 3 gives 2, and a non-mutual user with level 0 gives 0.
        val relation = if (contactInfo != null && contactInfo.isMutual) 1 else if (user.commerceUserLevel > 0) 2 else 0

        val conversationIdText = conversationId.toString()
        val uid = user.uid
        // A null uid is sent as an empty string instead of skipping the report.
        val fromUserId = uid ?: ""
        val contactName = user.contactName
        val reportTag = ReportServiceProvider.getReportTag(user)
        val blockStatus: Boolean = user.isBlock
        val nickName = user.nickName
        val displayAvatar = user.displayAvatar
        val followingCount: Int = user.followingCount
        val followerCount: Int = user.followerCount
        val followStatus: Int = user.followStatus
        // The conversation id goes in twice, as text in the first slot and as the Long in the
        // fourth.
        val reportParams = ReportParams(
            conversationIdText, fromUserId, sessionId, conversationId, reportTag, blockStatus, "im", relation,
            "click_head", contactName, 0, false, false, nickName, displayAvatar, followingCount, followerCount,
            followStatus, null, "", "chat", "im_detail_page"
        )
        val reportRequest = ReportRequest(reportParams)

        // Reporting and analytics are independent: each is skipped only when its own service
        // lookup returns null.
        val utils: IReportUtils? = ReportServiceProvider.getReportUtils()
        utils?.report(reportRequest, activity, "1", null, true)

        val analytics: IIMMessageAdapterAnalytics? = pluggableSpiForReal(IIMMessageAdapterAnalytics::class.java)
        analytics?.logReportClick(user, AccountService2.getCurrentUserId(), "chat")
    }
}
