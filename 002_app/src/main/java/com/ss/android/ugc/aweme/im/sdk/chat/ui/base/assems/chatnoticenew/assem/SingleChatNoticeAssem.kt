/*
 * Concrete single-chat notice assem that backs the base class with a SingleChatNoticeViewModel and
 * adds event-bus driven behaviour. Follow-status changes mark notice types for re-request and then
 * call refreshNotice(300L), and an AI group shot publish marks the group-shot promotion. While the
 * assem exists it is registered with the default EventBus, and when the friend anniversary gate is
 * on it listens to the anniversary presenter for the conversation. Streak work runs on a
 * background dispatcher in the view model's scope, both on resume and on streak events.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.chatnoticenew.assem

import app.ui.AssemHosts
import app.ui.ConfirmDialogBuilder
import app.ui.CurrentUserProvider
import app.ui.DimenUtils
import app.ui.DispatcherProvider
import app.ui.DpConverter
import app.ui.FriendAnniversaryGate
import app.ui.NoticeType
import app.ui.NotificationPermissionUtils
import app.ui.OnEvent
import app.ui.StoryStreaksEvent
import app.ui.ViewModelLazies

import android.content.DialogInterface

import androidx.lifecycle.viewModelScope

import com.ss.android.ugc.aweme.im.reminduser.api.IRemindUsersViewHelper
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.chatnoticenew.viewmodel.SingleChatNoticeViewModel
import com.ss.android.ugc.aweme.profile.model.FollowStatus
import com.ss.android.ugc.aweme.services.dm.IMMediaPublishEvent
import com.ss.android.ugc.aweme.story.friendanniversary.StoryFriendAnniversaryService

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

class SingleChatNoticeAssem() : BaseSingleChatNoticeAssem() {

    private val singleChatNoticeViewModelLazy = ViewModelLazies.create(this)
    private val singleChatNoticeViewModel: SingleChatNoticeViewModel by singleChatNoticeViewModelLazy

    /**
     * Set only by streak events and read on each resume; it starts false, so a resume before any
     * streak event passes false to updateStreakState.
     */
    private var streakEnabled = false

    override fun getNoticeViewModel(): SingleChatNoticeViewModel {
        return chatNoticeViewModel
    }

    override fun onFollowStatusChanged(status: FollowStatus) {
        // Status 1 or 2 re-requests the matched-friend notice, and only 2 also re-requests the
        // message-request banner; every status re-requests the permission message.
        if (status.followStatus == 1 || status.followStatus == 2) {
            chatNoticeViewModel.updateRequestStates(NoticeType.MATCHED_FRIEND)
            if (status.followStatus == 2) {
                chatNoticeViewModel.updateRequestStates(NoticeType.MESSAGE_REQUEST_BANNER)
            }
        }
        IRemindUsersViewHelper.get()?.notifyFollowStatusChanged(status.followStatus)
        chatNoticeViewModel.updateRequestStates(NoticeType.PERMISSION_MESSAGE)
        refreshNotice(300L)
    }

    private val chatNoticeViewModel
        get() = singleChatNoticeViewModel

    @OnEvent
    fun onAIGroupShotPublished(event: IMMediaPublishEvent.AIGroupShotPhotoPublishEvent) {
        chatNoticeViewModel.updateRequestStates(NoticeType.GROUP_SHOT_GET_STARTED_PROMOTION)
    }

    override fun onCreate() {
        super.onCreate()
        EventBus.getDefault().LJIJJ(this)
        val session = getSession()

        // The listener is added and the load starts only when there is a session and the gate is
        // on; onDestroy removes the listener using the same conversation id.
        if (session != null && FriendAnniversaryGate.isEnabled()) {
            val presenter = StoryFriendAnniversaryService.get()
                ?.presenterFor(CurrentUserProvider.get())
            presenter?.addListener(session.conversationId) { refreshNotice(0L) }
            presenter?.load(null, null)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().LJJI(this)
        if (FriendAnniversaryGate.isEnabled()) {
            // The early return skips only the anniversary cleanup; the EventBus call above has
            // already run.
            val session = this.getSession() ?: return
            StoryFriendAnniversaryService.get()
                ?.presenterFor(CurrentUserProvider.get())
                ?.remove(session.conversationId)
        }
    }

    override fun onResume() {
        super.onResume()
        // The view model, flag and context are copied to locals before launch, so the background
        // coroutine uses their values as of this resume.
        val model = chatNoticeViewModel
        val enabled = streakEnabled
        val context = context_2
        model.viewModelScope.launch(DispatcherProvider.background + model.exceptionHandler) {
            model.updateStreakState(enabled, context)
        }
    }

    @OnEvent
    fun onStreaksPushClickTurnOnButtonEvent(event: StoryStreaksEvent) {
        streakEnabled = event.enabled
        // Turning streaks off disables them in the background and, when an activity is available,
        // shows a confirm dialog whose positive button requests notification permission; turning
        // them on requests the permission directly.
        if (!streakEnabled) {
            val model = chatNoticeViewModel
            val context = context_2
            val activity = AssemHosts.activityOf(this)
            model.viewModelScope.launch(DispatcherProvider.background + model.exceptionHandler) {
                model.disableStreaks()
            }
            val title = context?.getString(2131850819)
            val message = context?.getString(2131850818)
            if (activity != null) {
                val builder = ConfirmDialogBuilder(activity)
                builder.params.buttonOrientation = 2
                builder.setTheme(online.lihon.tiktok.R.style.y1)
                builder.params.iconType = 0
                builder.setTitle(title)
                val params = builder.params
                params.message = message
                params.positiveListener = DialogInterface.OnClickListener { _, _ ->
                    NotificationPermissionUtils.requestPermission(context)
                }
                builder.setTopMargin(DimenUtils.toInt(DpConverter.toPx(70)))
                builder.show()
            }
            // This return keeps the direct permission request below for the enabled case only.
            return
        }
        NotificationPermissionUtils.requestPermission(context_2)
    }
}
