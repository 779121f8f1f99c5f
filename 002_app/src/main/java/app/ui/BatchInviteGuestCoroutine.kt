/*
 * Sends one batch invite request built from the guests selected on the go-live page, then updates
 * shared channel state and reports each invitee. Friends and recommended users are read from the
 * selection channel and turned into invite entries in that order. The request is posted through
 * the network API inside runCatching. Both outcomes clear the selection and reset the pre-invite
 * flag and guide uid list. Success also marks users invited and may show a guide toast, while
 * failure shows an error toast.
 */
package app.ui

import com.bytedance.android.live.broadcast.api.LiveInviteGuestSelectedChannel
import com.bytedance.android.live.liveinteract.linkroom.dataholder.LinkControlDataHolder
import com.bytedance.android.live.liveinteract.multiguestv3.HasPreInviteGuestModuleChannel
import com.bytedance.android.live.liveinteract.multiguestv3.PreviewMgGuideInviteUidListChannel
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiLiveApi
import com.bytedance.android.live.liveinteract.multilive.social.model.BatchInviteGuestReq
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import kotlinx.coroutines.CoroutineScope

class BatchInviteGuestCoroutine : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("MultiGuestUtil@525a.batchInviteGuest$1")
        // Declared outside runCatching so the reporting loop below still sees the entries after a
        // success or a failure; if the failure comes before the lists are added, nothing is
        // reported.
        val inviteUsers = ArrayList<BatchInviteGuestReq.InviteUser>()
        val result = runCatching {
            // A null selection gives empty friend and recommended lists, so the request is sent
            // with no invite users.
            val selection = DataChannelGlobal.get(LiveInviteGuestSelectedChannel::class.java) as InviteGuestSelection?
            val req = BatchInviteGuestReq()
            req.source = "MULTI_GUEST_INVITE_FROM_GO_LIVE_PAGE"
            val roomId = RoomIdProvider.getRoomId()
            // runCatching is inline, so this return leaves invoke itself: no result handler,
            // toast, channel reset or report runs when there is no room id.
            if (roomId == null) {
                TraceLogger.end("MultiGuestUtil@525a.batchInviteGuest$1")
                return
            }
            req.roomId = roomId
            req.channelId = ChannelIdUtils.getChannelId(LiveRoomContext.current())
            req.anchorId = MultiGuestUtil.getAnchorId()
            // Friends are invited with type 2, recommended users with type 1
            val friends = selection?.friendUsers?.map { user ->
                val inviteUser = BatchInviteGuestReq.InviteUser()
                inviteUser.userId = user.id
                inviteUser.inviteUserType = 2
                inviteUser
            }?.toMutableList() ?: mutableListOf()
            val recommended = selection?.recommendUsers?.map { user ->
                val inviteUser = BatchInviteGuestReq.InviteUser()
                inviteUser.userId = user.id
                inviteUser.inviteUserType = 1
                inviteUser
            }?.toMutableList() ?: mutableListOf()
            // Friends go first, so with two friends and one recommended user the report indices
            // are 0 and 1 for the friends and 2 for the recommended user.
            inviteUsers.addAll(friends)
            inviteUsers.addAll(recommended)
            req.inviteUsers = inviteUsers
            val api = NetworkService.getService(MultiLiveApi::class.java)
            api.batchInviteGuest(req)
        }
        result.onSuccess {
            DataChannelGlobal.put(
                LiveInviteGuestSelectedChannel::class.java,
                InviteGuestSelection(emptyList(), emptyList(), emptyList())
            )
            inviteUsers.map { it.userId }.forEach { userId ->
                val holder = ScopedLinkInjector.getInstance("LINK_CONTROL_DATA_HOLDER") as LinkControlDataHolder?
                holder?.markInvited(userId)
            }
            // Only an explicit false matches, so a null channel value skips the guide toast. One
            // uid gives the single-user message and more than one gives the other; both use the
            // first entry's display name.
            if (DataChannelGlobal.get(HasPreInviteGuestModuleChannel::class.java) == false) {
                val uidList = DataChannelGlobal.get(PreviewMgGuideInviteUidListChannel::class.java) as List<*>?
                if (!uidList.isNullOrEmpty()) {
                    val guideUser = uidList.firstOrNull() as GuideInviteUser?
                    if (guideUser != null) {
                        if (uidList.size == 1) {
                            ToastUtils.showWithArg(2131856477, guideUser.displayName)
                        } else if (uidList.size > 1) {
                            ToastUtils.showWithArg(2131856478, guideUser.displayName)
                        }
                    }
                }
            }
            LiveLogger.info("MultiGuestUtil", "batchInviteGuest success")
            // Reset on both outcomes so a later batch starts without the old guide state.
            DataChannelGlobal.put(HasPreInviteGuestModuleChannel::class.java, false)
            DataChannelGlobal.put(PreviewMgGuideInviteUidListChannel::class.java, emptyList<Any>())
        }.onFailure { error ->
            DataChannelGlobal.put(
                LiveInviteGuestSelectedChannel::class.java,
                InviteGuestSelection(emptyList(), emptyList(), emptyList())
            )
            LiveLogger.error("MultiGuestUtil", "batchInviteGuest error,", error)
            ToastUtils.show(2131856476)
            DataChannelGlobal.put(HasPreInviteGuestModuleChannel::class.java, false)
            DataChannelGlobal.put(PreviewMgGuideInviteUidListChannel::class.java, emptyList<Any>())
        }
        // Runs after either outcome, reporting in request order with each entry's position as the
        // index.
        inviteUsers.forEachIndexed { index, user ->
            val userId = user.userId
            val tagList = InviteInfoCache.getTagList(userId)
            val reasonList = InviteInfoCache.getReasonList(userId)
            val params = LinkedHashMap<String, String>()
            params["source"] = "multiguest_icon"
            params["link_page"] = "multiguest_icon"
            // Type 2 entries are reported as friends, with 2 as the numeric type argument; every
            // other entry is reported as recommended, with 0.
            params["link_reason"] = if (user.inviteUserType == 2) "outroom_friend" else "outroom_recommend_user"
            params["link_page_entrance"] = "multiguest_icon"
            val logParams = LinkLogParams.current()
            val gson = GsonHolder.gson
            LinkEventReporter.reportInvite(
                userId, logParams, "pre_batch_invite", GsonProtectorUtils.toJson(gson, reasonList),
                GsonProtectorUtils.toJson(gson, tagList), tagList.size, if (user.inviteUserType == 2) 2 else 0, true, index,
                "multiguest_icon", false, false, "1", false, params, InviteReportExtras.build(), false
            )
        }
        TraceLogger.end("MultiGuestUtil@525a.batchInviteGuest$1")
    }
}
