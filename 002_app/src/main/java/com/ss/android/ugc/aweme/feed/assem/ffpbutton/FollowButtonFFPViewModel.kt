/*
 * Holds the follow-button state for one feed video. Every param sync resets it to
 * FollowButtonState(true). updateFollowStatus copies an incoming follow status into the video's
 * author, then pushes a new state, but only when the event's user id matches that author.
 */
package com.ss.android.ugc.aweme.feed.assem.ffpbutton

import app.ui.ViewState
import app.ui.FollowButtonState

import com.ss.android.ugc.aweme.feed.assem.base.FeedBaseViewModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.profile.model.FollowStatus

import kotlin.jvm.internal.AwS22S0010000_24_I1

/**
 * 首页用户关注按钮
 */
class FollowButtonFFPViewModel : FeedBaseViewModel() {

    override fun defaultState(): ViewState = FollowButtonState(true)

    // 关注按钮状态回调事件处理
    fun updateFollowStatus(aweme: Aweme, followStatus: FollowStatus) {
        // 只处理事件用户和当前视频作者是同一个的情况，避免发生数据交叉更新
        if (followStatus.userId != aweme.getAuthorUid()) {
            return
        }

        // 事件携带的用户 id 和当前视频 author 相同， 进行 author 关注状态刷数据
        aweme.author?.followStatus = followStatus.followStatus

        // 更新界面
        val isFollowed = followStatus.followStatus != 0
        setState(AwS22S0010000_24_I1(isFollowed, 1))
    }

    /**
     * Ignores both the previous state and the params.
     */
    override fun paramSync2StateAccept(state: ViewState, params: VideoItemParams): ViewState {
        return FollowButtonState(true)
    }
}
