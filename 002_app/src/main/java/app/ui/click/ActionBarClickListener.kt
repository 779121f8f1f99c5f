/*
 * Handles the click for whichever of three actions the actionType passed at construction names,
 * and casts host to a different type per action. The two dialog actions close the
 * TreasureBoxDialog and then ask the action-handler service to open a page; the history action
 * also sends an analytics event. The save action shows the fragment's loading dialog, then either
 * creates a new record through the view model or builds update params and subscribes to an update
 * request. Any other actionType falls back to the base class onClick.
 */
package app.ui.click

import android.view.View
import Y.ActionConsumer3
import Y.CallbackDispatcher
import app.ui.CountdownUserRepository
import app.ui.DataChannelProvider
import app.ui.DebouncedClickListener
import app.ui.EventFactory
import app.ui.NetworkRequestWrapper
import app.ui.RequestSchedulers
import app.ui.ResponseMapper
import app.ui.RightRequestHelper
import app.ui.ServiceLocator7
import app.ui.ServiceLocator9
import app.ui.ViewUtils
import app.ui.ViewUtils4
import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.textheader.anchor.AnchorTextHeaderCreationSheetFragment
import com.bytedance.android.live.liveinteract.multilive.model.TextHeaderRecordUpdateParams
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.textheader.common.api.ITextHeaderApi
import com.bytedance.android.livesdk.revenue.level.impl.superfan.treasurebox.TreasureBoxDialog
import kotlin.jvm.internal.AwS515S0100000_12_I1
import kotlin.jvm.internal.AwS546S0100000_12_I1
import webcast.data.multi_guest_play.TextHeaderMaterialInfo

/**
 * 直播相关点击监听器
 * 处理红包历史、超粉FAQ、文字头像保存等点击事件
 */
class ActionBarClickListener(
    var host: Any,
    val actionType: Int
) : DebouncedClickListener(300) {

    /**
     * Each handler returns at once on a null view; if host is not the type the action expects, its
     * cast throws ClassCastException.
     */
    override fun onClick(view: View?) {
        when (actionType) {
            ACTION_RED_PACKET_HISTORY -> onRedPacketHistoryClick(view)
            ACTION_SUPER_FAN_FAQ -> onSuperFanFaqClick(view)
            ACTION_TEXT_HEADER_SAVE -> onTextHeaderSaveClick(view)
            else -> super.onClick(view)
        }
    }

    /**
     * 红包历史点击
     * @param view 点击的View
     */
    private fun onRedPacketHistoryClick(view: View?) {
        if (view == null) return
        val dialog = host as TreasureBoxDialog
        dialog.closeDialog()

        ServiceLocator7.getService(IActionHandlerService::class.java)
            .handle(dialog.context, "aweme://roma_redirect/?spark_page=treasure_box_superfans_history")

        // The data channel may be null; the is_anchor value below then comes out as 0.
        val dataChannel = DataChannelProvider.getDataChannel(host as TreasureBoxDialog)
        val eventBuilder = EventFactory.create("livesdk_redpacket_history_click")
        eventBuilder.withDataChannel(dataChannel)
        eventBuilder.addParam("super_fan", "redpacket_type")
        // is_anchor is 1 only when a channel exists and ViewUtils4.isAnchor returns true for it;
        // every other case gives 0.
        eventBuilder.addParam(
            if (dataChannel?.let { ViewUtils4.isAnchor(it) } == true) 1 else 0,
            "is_anchor"
        )
        // Sent only after the channel and both params are attached.
        eventBuilder.send()
    }

    /**
     * 超粉FAQ点击
     * @param view 点击的View
     */
    private fun onSuperFanFaqClick(view: View?) {
        if (view == null) return
        val dialog = host as TreasureBoxDialog
        dialog.closeDialog()

        ServiceLocator7.getService(IActionHandlerService::class.java)
            .handle(dialog.context, "aweme://roma_redirect/?spark_page=treasure_box_super_fans_faq")
    }

    /**
     * 文字头像保存点击
     * @param view 点击的View
     */
    private fun onTextHeaderSaveClick(view: View?) {
        if (view == null) return
        val fragment = host as AnchorTextHeaderCreationSheetFragment
        val header = fragment.currentTextHeader

        // The loading dialog is shown only while the fragment has a context and the dialog is not
        // already showing, so a second click does not show it twice.
        if (fragment.context != null && !fragment.loadingDialog.value.isShowing) {
            ViewUtils.showDialog(fragment.loadingDialog.value)
        }

        // isNewRecord picks between creating a record through the view model and the update
        // request below.
        if (fragment.isNewRecord) {
            val crownRank: Int?
            val headerText: String

            // A selected material key wins. The preset key is used only when the current header
            // equals the preset header. Otherwise crownRank is null and the text is empty.
            // Example: empty selected key, preset key "k", header equal to the preset gives
            // crownRank 0 and text "k".
            if (fragment.selectedMaterialKey.isNotEmpty()) {
                crownRank = 1
                headerText = fragment.selectedMaterialKey
            } else if (fragment.presetMaterialKey.isNotEmpty() && header == fragment.presetTextHeader) {
                crownRank = 0
                headerText = fragment.presetMaterialKey
            } else {
                crownRank = null
                headerText = ""
            }

            // If the fragment has no view model, no record is created.
            fragment.viewModel?.createRecord(
                header,
                crownRank,
                AwS546S0100000_12_I1(fragment, 46),
                AwS515S0100000_12_I1(fragment, 43),
                headerText,
                fragment.materialSource
            )
        } else {
            // The update path also stops when the fragment has no view model.
            val model = fragment.viewModel ?: return
            val recordId = fragment.recordId
            val onSuccess = AwS546S0100000_12_I1(fragment, 47)
            val onError = AwS515S0100000_12_I1(fragment, 42)
            val playModel = model.playModel

            // The update targets the current room and the fragment's record id.
            val updateParams = TextHeaderRecordUpdateParams()
            updateParams.roomId = CountdownUserRepository.currentRoomId()
            updateParams.recordId = recordId

            val textHeaderMaterialInfo = TextHeaderMaterialInfo()
            textHeaderMaterialInfo.text = header.text
            textHeaderMaterialInfo.fontName = header.fontName
            // The boolean stroke flag is sent as 1 or 0.
            textHeaderMaterialInfo.stroke = if (header.hasStroke) 1 else 0
            textHeaderMaterialInfo.color = header.color
            updateParams.textHeaderMaterialInfo = textHeaderMaterialInfo

            ServiceLocator9.getInstance()
            val api = ServiceLocator9.createService(ITextHeaderApi::class.java) as ITextHeaderApi

            // The update call is monitored under the model and method labels, subscribed on the
            // background scheduler, wrapped and mapped by ResponseMapper. It is then bound to the
            // view model's request scope, with onSuccess and onError delivered through
            // CallbackDispatcher and onError also given to ActionConsumer3.
            RightRequestHelper.subscribe(
                NetworkRequestWrapper.wrap(
                    NetworkRequestWrapper.monitor(
                        api.updateRecord(updateParams),
                        "AnchorTextHeaderModel",
                        "updateRecord"
                    ).subscribeOn(RequestSchedulers.BACKGROUND)
                ).map(ResponseMapper()),
                model.requestScope(),
                CallbackDispatcher(onSuccess, onError, 11),
                ActionConsumer3(onError, 56),
                24
            )
        }
    }

    /**
     * These values are what callers pass as actionType to choose a handler.
     */
    companion object {
        /** 红包历史 */
        const val ACTION_RED_PACKET_HISTORY = 0
        /** 超粉FAQ */
        const val ACTION_SUPER_FAN_FAQ = 1
        /** 文字头像保存 */
        const val ACTION_TEXT_HEADER_SAVE = 2
    }
}
