/*
 * Feed cell slot that shows a join-group button for a video reached through an invite code. On
 * bind it looks up the cached invite code for the video's aid and fetches the invite popup. When
 * the user can join, it posts a GroupJoinTask to the main thread. Later, a JoinedGroupEvent for
 * the same aid clears the cache entry and hides the view.
 */
package com.ss.android.ugc.aweme.im.saas.host.impl.feature.feed.invitation

import app.DescriptionProvider
import app.GroupJoinStatus
import app.GroupJoinTask
import app.IconProvider
import app.InviteCodeCache
import app.JoinedGroupEvent
import app.LazyFactory
import app.LoadingDialog
import app.MainThreadPoster
import app.ui.Subscribe
import app.TitleProvider
import app.ViewVisibility
import com.ss.android.ugc.aweme.IMGroupChatApi
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent
import online.lihon.tiktok.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode

class JoinGroupBottomButtonAssem : BaseCellSlotComponent<VideoItemParams>() {
    @JvmField
    val titleView = LazyFactory.create(TitleProvider(this))
    @JvmField
    val descriptionView = LazyFactory.create(DescriptionProvider(this))
    @JvmField
    val iconView = LazyFactory.create(IconProvider(this))
    @JvmField
    var loadingDialog: LoadingDialog? = null

    override fun getLayoutId(): Int {
        return R.layout.b_6
    }

    override fun onBind(data: Any) {
        val params = data as VideoItemParams
        val aid = params.aweme.aid
        val inviteCode = InviteCodeCache.getInviteCode(aid)
        if (aid.isEmpty() || inviteCode.isNullOrEmpty()) {
            return
        }
        // A missing group chat service, a null popup result or a non-zero error_code ends binding
        // without touching the view.
        val result = IMGroupChatApi.Companion.getService()?.fetchInvitePopup(inviteCode) ?: return
        if (result.error_code != 0) {
            return
        }
        val meta = result.popupMeta
        val groupForInvitation = meta.groupInfo
        if (GroupJoinStatus.fromCode(meta.userGroupStatus) == GroupJoinStatus.CAN_JOIN) {
            // 用户可以加入该群
            MainThreadPoster.post(
                GroupJoinTask(
                    this@JoinGroupBottomButtonAssem,
                    groupForInvitation,
                    aid
                ))
        }
    }

    override fun onSlotAttached() {
        EventBus.getDefault().LJJI(this)
    }

    override fun shouldStartAsync(): Boolean {
        return false
    }

    override fun onSlotDetached() {
        EventBus.getDefault().LJIJJ(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onJoinedGroupSuccess(event: JoinedGroupEvent) {
        // Events for other videos are ignored, and a null event aid returns at this check whenever
        // the bound aid is set. Removing the cache entry means a later bind of this aid finds no
        // invite code and returns early.
        if (event.aid != (apiComponent?.params as VideoItemParams).aweme.aid) {
            return
        }
        val aid = event.aid ?: return
        InviteCodeCache.cache.remove(aid)
        ViewVisibility.hide(getContentView())
    }
}
