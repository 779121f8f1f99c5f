/*
 * Routes notice events into the view model state. A notice whose scene matches the current notice
 * scene is shown; any other notice only has its code stored. A scene change hides that scene, and
 * release and hide events do nothing.
 */
package app.ui

import com.ss.android.ugc.aweme.chatnotice.viewmodel.BaseCommonChatNoticeViewModel

class ChatNoticeStateListener(
    private val model: BaseCommonChatNoticeViewModel
) : NoticeListener {

    override fun onNoticeChanged(notice: NoticeType) {
        // When noticeScene is null this only matches a null sceneId, so such notices usually take
        // the code-only branch.
        if (notice.sceneId == model.state.noticeScene?.value) {
            model.setState { showNotice(notice) }
        } else {
            model.setState { setNoticeCode(notice) }
        }
    }

    override fun onSceneChanged(sceneId: ContainerPosition) {
        model.setState { hideNotice(sceneId) }
    }

    override fun onNoticeReleased() = Unit

    override fun onNoticeHidden() = Unit
}
