package Y

import app.ui.AnchorSettingsReporter
import app.ui.AnchorSettingsTransformer
import app.ui.AppContext
import app.ui.BizHelper
import common.Consumer2
import common.CoHostSession
import common.DiffResultHolder
import app.ui.EnterRoomParams
import common.EventKey2
import common.EventReporter7
import common.GsonHolder2
import app.ui.GuestAdapter
import app.ui.GuestSessionHolder
import common.Logger7
import common.PanelController
import common.TraceLogger
import common.ViewUtils3

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playentity.NoticeboardEntity
import com.bytedance.android.live.liveinteract.multilive.model.MultiLiveGuestInfoList
import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.android.livesdk.chatroom.model.multilive.MultiLiveAnchorPanelSettings
import com.bytedance.mt.protector.impl.GsonProtectorUtils

import kotlin.jvm.internal.AFwS139S0000000_18_I1

// switchBranch selects which handler accept runs.
class GuestListConsumer(
    var target: Any?,
    var callbackOne: Any?,
    var callbackTwo: Any?,
    val switchBranch: Int
) : Consumer2 {
    @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
    override fun accept(t: Any?) {
        when (switchBranch) {
            0 -> {
                TraceLogger.begin("FeedGuestUserManager@3346.fetchUserListForFeed\$1")
                val response = t as BaseResponse<MultiLiveGuestInfoList>?
                val requestId = response?.requestId ?: ""

                GuestSessionHolder.requestId = requestId

                val listsUser = response?.data

                if (listsUser != null) {
                    val helper = target as BizHelper
                    val success = callbackOne as ((Any?) -> Unit)?
                    val completion = callbackTwo as ((Any?) -> Unit)?
                    Logger7.info("FeedGuestUserManager", "fetchUserListForFeed success size=${listsUser.onLineUsers?.size ?: 0}")
                    helper.guestListState().update(listsUser)
                    success?.invoke(helper.guestListState())
                    helper.onGuestListFetched(listsUser, "feed")
                    completion?.invoke(helper.guestListState())
                }
                TraceLogger.end("FeedGuestUserManager@3346.fetchUserListForFeed\$1")
            }
            1 -> {
                TraceLogger.begin("MultiGuestV3Manager@4508.createChannelInternal\$1\$onSuccess\$4\$1")
                AnchorSettingsTransformer.applySettings(target as MultiLiveAnchorPanelSettings)
                Logger7.debug("OneVn_MultiGuestV3Manager", "transform anchor setting succ")
                if ((callbackOne as Pair<*, *>).second as Boolean) {
                    ViewUtils3.postDelayed(10000L, AFwS139S0000000_18_I1.`get$arr$`(8))
                }
                AnchorSettingsReporter.INSTANCE.reportSettings(callbackTwo as MultiLiveAnchorPanelSettings, AppContext.current().channelId, "anchor_create_channel_transform")
                TraceLogger.end("MultiGuestV3Manager@4508.createChannelInternal\$1\$onSuccess\$4\$1")
            }
            2 -> {
                TraceLogger.begin("NoticeboardEntity@cd1e.prepareNoticeboardDraft\$draftDisposable\$2")
                val error = t as Throwable
                EventReporter7.report(EventKey2.of(306, (target as NoticeboardEntity).playContext.id), "prepareNoticeboardDraft error=${error.message}, noticeboardData=${callbackOne as EnterRoomParams?}", null, null)
                (callbackTwo as ((Throwable) -> Unit)?)?.invoke(error)
                TraceLogger.end("NoticeboardEntity@cd1e.prepareNoticeboardDraft\$draftDisposable\$2")
            }
            3 -> {
                TraceLogger.begin("NoticeboardEntity@cd1e.readyToEdit\$1")
                val data = GsonProtectorUtils.toJson(GsonHolder2.gson, target as EnterRoomParams?)
                (callbackOne as PanelController?)?.openEditor((callbackTwo as CoHostSession).key, data)
                TraceLogger.end("NoticeboardEntity@cd1e.readyToEdit\$1")
            }
            4 -> {
                TraceLogger.begin("MultiGuestMultiTypeAdapter@bee1.setItemsWithCallback\$2\$1")
                t as DiffResultHolder
                val self = target as GuestAdapter
                self.items = callbackOne as MutableList<Any>
                try {
                    t.dispatchUpdatesTo(self)
                } catch (e: Exception) {
                    Logger7.debug("MultiGuestMultiTypeAdapter", e.message)
                    self.notifyDataSetChanged()
                }
                self.visibleItems.clear()
                (callbackOne as List<Any?>).forEach {
                    it?.let { item ->
                        self.visibleItems.add(item)
                    }
                }
                (callbackTwo as () -> Unit).invoke()
                TraceLogger.end("MultiGuestMultiTypeAdapter@bee1.setItemsWithCallback\$2\$1")
            }
        }
    }
}
