/*
 * Decides when the signed-in creator should be prompted about the care mode comment filter, and
 * shows those prompts. The two predicates compare the video's author with the current account and
 * read the stored care mode state and group from SettingsRepository. showFilterAllExpiredSheet
 * uses the first predicate as its gate, then builds a confirmation sheet and logs that it was
 * shown. The two push methods check the scene and feature gates, then pass a PushPopupLambda to
 * PopupManager. No state is kept between calls, so each call reads the current settings.
 */
package com.ss.android.ugc.tiktok.tns.commentsafety.creator.caremode

import androidx.fragment.app.Fragment
import com.bytedance.poplayer.core.PopupManager
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.authorUid
import common.AccountServiceHolder
import common.CareModeGroup
import common.CareModeState
import common.CommentSafetyGate
import app.ui.ConfirmDialogBuilder
import app.ui.DrawableBuilder
import common.EventLogger2
import common.FilterAllCancelLambda
import common.FilterAllConfig
import common.FilterAllConfirmLambda
import common.HostActivity
import common.ObjectRef
import common.PushPopupLambda
import common.PushScene
import common.ReminderLogger
import common.SettingsRepository
import common.SheetDismissLambda
import common.UserInfoProvider
import common.VulnerableCreatorChecker
import common.WhiteListChecker
import online.lihon.tiktok.R

class CommentCareModeServiceImpl : ICommentCareModeService {

    override fun shouldShowFilterAllExpired(aweme: Aweme?): Boolean {
        // A null aweme makes the author uid null, so the owner check fails whenever the current
        // user id is non-null.
        val isOwner = (aweme?.authorUid) == AccountServiceHolder.getService().curUserId
        if (!isOwner) return false
        val state = SettingsRepository.getCareModeState()
        // EXPIRED always qualifies, but NOT_ON qualifies only after a reminder has already been
        // shown.
        val isRelevantState = state == CareModeState.EXPIRED.value ||
            (state == CareModeState.NOT_ON.value && SettingsRepository.hasShownReminder())
        return isRelevantState && FilterAllConfig.isEnabled()
    }

    /**
     * True when the owner belongs to the vulnerable or white-list group but has not turned care
     * mode on.
     */
    override fun isOwnAwemeRestricted(aweme: Aweme?): Boolean {
        val status = SettingsRepository.getCareModeStatus()
        return aweme?.authorUid == AccountServiceHolder.getService().curUserId &&
               (status == CareModeGroup.VULNERABLE.value || status == CareModeGroup.WHITE_LIST.value) &&
               !SettingsRepository.isCareModeOn()
    }

    override fun showFilterAllExpiredSheet(fragment: Fragment?, aweme: Aweme?) {
        // Each early return here skips both the sheet and the logging below, so no show event is
        // recorded.
        if (!shouldShowFilterAllExpired(aweme)) return
        val f = fragment ?: return
        val context = f.context ?: return

        // The confirm callback gets this ref and not the sheet, because the sheet does not exist
        // until build() runs. The ref is filled further down, before show.
        val tuxSheetRef = ObjectRef<TuxSheet?>()
        val dialog = ConfirmDialogBuilder().apply {
            icon = DrawableBuilder().apply { iconRes = R.drawable.wr }.build(context)
            type = 2
            title = context.getString(R.string.d45)
            message = context.getString(R.string.d44)

            setPrimaryButton(context.getString(R.string.vd_), FilterAllCancelLambda(f))
            setSecondaryButton(context.getString(R.string.d46), FilterAllConfirmLambda(f, tuxSheetRef, context))

            cancelable = true
            autoDismiss = true
        }.build()

        // The dismiss listener is attached before show, so dismissals during the first display are
        // also caught.
        val dismissListener = SheetDismissLambda(f)
        val sheet = dialog.sheet
        sheet.LL = dismissListener
        tuxSheetRef.element = sheet

        sheet.show(f.getParentFragmentManager(), "filter_all_expired")
        EventLogger2.logEvent("filter_all_close_reminder_page_show", mapOf("enter_from" to "comment_zone"))
        ReminderLogger.logShown(FilterAllConfig.getReminderId())
    }

    /**
     * Only the batch-delete scene passes. aeStatusService must be true, both CommentSafetyGate
     * checks must be enabled and care mode must be off.
     */
    override fun showBatchDeletePushPopup(activity: HostActivity?, aeStatusService: Boolean, enterScene: PushScene) {
        if (activity == null) return
        if (enterScene != PushScene.COMMENT_BATCH_DELETE_PUSH) return
        if (!aeStatusService || !CommentSafetyGate.isEnabled() || SettingsRepository.isCareModeOn() || !CommentSafetyGate.isPushEnabled()) return
        PopupManager.LJIJJ(PushPopupLambda(activity, enterScene), true)
    }

    override fun showCommentPushPopup(activity: HostActivity?, aweme: Aweme?, aeComment: Comment?, enterScene: PushScene) {
        // Any missing argument ends the call before the scene is examined.
        if (activity == null || aweme == null || aeComment == null) return

        when (enterScene) {
            PushScene.COMMENT_DELETE_PUSH -> {
                val awemeAuthorUid = aweme.authorUid
                // Both push scenes require someone else's comment on the current user's own video.
                // A comment the creator wrote on their own video is rejected at the next check.
                if (awemeAuthorUid != (AccountServiceHolder.getService() as UserInfoProvider).getCurUserId()) return
                val commentAuthorUid = Comment.getAuthorUid(aeComment)
                if (commentAuthorUid == (AccountServiceHolder.getService() as UserInfoProvider).getCurUserId()) return
                // The delete scene needs only the gates and care mode being off. It does not look
                // at the care mode group.
                if (!CommentSafetyGate.isEnabled() || SettingsRepository.isCareModeOn() || !CommentSafetyGate.isPushEnabled()) return
            }
            PushScene.COMMENT_DISLIKE_PUSH -> {
                val awemeAuthorUid = aweme.authorUid
                if (awemeAuthorUid != (AccountServiceHolder.getService() as UserInfoProvider).getCurUserId()) return
                val commentAuthorUid = Comment.getAuthorUid(aeComment)
                if (commentAuthorUid == (AccountServiceHolder.getService() as UserInfoProvider).getCurUserId()) return
                if (!CommentSafetyGate.isEnabled()) return
                val content = SettingsRepository.isCareModeOn()
                if (content) return
                // The dislike scene also needs the group to be VULNERABLE or WHITE_LIST, and each
                // group has its own allowance checker. Any other group returns before the popup.
                val getCareModeStatus = SettingsRepository.getCareModeStatus()
                val shouldShow = when (getCareModeStatus) {
                    CareModeGroup.VULNERABLE.value -> VulnerableCreatorChecker.isPushAllowed()
                    CareModeGroup.WHITE_LIST.value -> WhiteListChecker.isPushAllowed()
                    else -> return
                }
                if (!shouldShow) return
            }
            else -> return
        }

        // Reached only when the matching scene branch passed every check. Every other scene has
        // already returned.
        PopupManager.LJIJJ(PushPopupLambda(activity, enterScene), true)
    }
}
