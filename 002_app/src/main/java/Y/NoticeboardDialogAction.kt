package Y

import X.ObjectRef
import X.ComputationScheduler
import X.NoticeBoardType
import X.EventType9
import X.CachedSingle
import X.BoardState3
import X.NoticeboardTracker
import X.NoticeboardWrapper
import X.TemplateDeleteListener
import X.CanvasLayout
import X.LayoutSettingSaver
import X.ContextHolderView
import X.DialogAction

import android.content.Context

import com.bytedance.android.live.design.app.LiveDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.noticeboard.common.multicanvas.tools.CloudDraftItemManager
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.noticeboard.common.multicanvas.tools.MultiCanvasUtils

import kotlin.jvm.internal.AFwS160S0000000_35_I1
import kotlin.jvm.internal.AwS431S0200000_35_I1
import kotlin.jvm.internal.AwS538S0100000_35_I1
import kotlin.jvm.internal.AwS76S0100100_35_I1

open class NoticeboardDialogAction(@JvmField var firstArg: Any?, @JvmField var secondArg: Any?, @JvmField var thirdArg: Any?, @JvmField val caseId: Int) : DialogAction {

    final override fun onClick(dialog: LiveDialog) {
        when (caseId) {
            0 -> handleNoticeboardAction(dialog)
            1 -> deleteNoticeboardTemplate(dialog)
            2 -> handleNoticeboardActionWithContext(dialog)
        }
    }

    fun handleNoticeboardAction(dialog: LiveDialog) {
        when ((firstArg as ObjectRef<*>).element as NoticeBoardType) {
            NoticeBoardType.CREATE -> {
                val state = (secondArg as ObjectRef<*>).element as BoardState3?
                if (state != null) {
                    val view = thirdArg as ContextHolderView?
                    val dialogWrapper = AwS431S0200000_35_I1(view, state, 17)
                    // At the cloud draft limit the action only runs after the limit dialog
                    if (NoticeboardTracker.cloudDrafts.size < NoticeboardTracker.maxDraftCount) {
                        dialogWrapper.invoke()
                    } else {
                        val retryAndDismiss = AFwS160S0000000_35_I1.`get$arr$`(52)
                        NoticeboardTracker.showLimitDialog(view!!.context, AwS538S0100000_35_I1(dialogWrapper, 67), retryAndDismiss)
                        dialog.dismiss()
                        return
                    }
                }
            }
            NoticeBoardType.UPDATE -> {
                val state = (secondArg as ObjectRef<*>).element as BoardState3?
                if (state != null) {
                    CachedSingle(CloudDraftItemManager.updateDraft(state).runOn(ComputationScheduler.get()).doOnResult(ActionConsumer8(state, 9))).start().subscribe()
                }
            }
            NoticeBoardType.SAVE -> {
                val state = (secondArg as ObjectRef<*>).element as BoardState3?
                if (state != null) {
                    val id = state.draftId
                    if (id != null) {
                        val view = thirdArg as ContextHolderView?
                        val dialogWrapper = AwS76S0100100_35_I1(id, secondArg as ObjectRef<*>, 0)
                        if (NoticeboardTracker.cloudDrafts.size < NoticeboardTracker.maxDraftCount) {
                            dialogWrapper.invoke()
                        } else {
                            val retryAndDismiss = AFwS160S0000000_35_I1.`get$arr$`(51)
                            NoticeboardTracker.showLimitDialog(view!!.context, AwS538S0100000_35_I1(dialogWrapper, 66), retryAndDismiss)
                            dialog.dismiss()
                            return
                        }
                    }
                }
            }
            NoticeBoardType.NOTHING -> {
            }
        }
        dialog.dismiss()
    }

    fun deleteNoticeboardTemplate(dialog: LiveDialog) {
        (firstArg as TemplateDeleteListener?)?.onTemplateDeleted((secondArg as NoticeboardWrapper).template.noticeboardTemplateId)
        LayoutSettingSaver.report(EventType9.DELETE, (secondArg as NoticeboardWrapper).template.noticeboardTemplateId, "personal", MultiCanvasUtils.getLayoutType(thirdArg as CanvasLayout?), "in_spots")
        dialog.dismiss()
    }

    fun handleNoticeboardActionWithContext(dialog: LiveDialog) {
        when ((firstArg as ObjectRef<*>).element as NoticeBoardType) {
            NoticeBoardType.CREATE -> {
                val state = (secondArg as ObjectRef<*>).element as BoardState3?
                if (state != null) {
                    val context = thirdArg as Context?
                    val dialogWrapper = AwS431S0200000_35_I1(context, state, 79)
                    // At the cloud draft limit the action only runs after the limit dialog
                    if (NoticeboardTracker.cloudDrafts.size < NoticeboardTracker.maxDraftCount) {
                        dialogWrapper.invoke()
                    } else {
                        val retryAndDismiss = AFwS160S0000000_35_I1.`get$arr$`(603)
                        NoticeboardTracker.showLimitDialog(context, AwS538S0100000_35_I1(dialogWrapper, 1093), retryAndDismiss)
                        dialog.dismiss()
                        return
                    }
                }
            }
            NoticeBoardType.UPDATE -> {
                val state = (secondArg as ObjectRef<*>).element as BoardState3?
                if (state != null) {
                    CachedSingle(CloudDraftItemManager.updateDraft(state).runOn(ComputationScheduler.get()).doOnResult(ActionConsumer8(state, 40))).start().subscribe()
                }
            }
            NoticeBoardType.SAVE -> {
                val state = (secondArg as ObjectRef<*>).element as BoardState3?
                if (state != null) {
                    val id = state.draftId
                    if (id != null) {
                        val context = thirdArg as Context?
                        val dialogWrapper = AwS76S0100100_35_I1(id, secondArg as ObjectRef<*>, 5)
                        if (NoticeboardTracker.cloudDrafts.size < NoticeboardTracker.maxDraftCount) {
                            dialogWrapper.invoke()
                        } else {
                            val retryAndDismiss = AFwS160S0000000_35_I1.`get$arr$`(602)
                            NoticeboardTracker.showLimitDialog(context, AwS538S0100000_35_I1(dialogWrapper, 1092), retryAndDismiss)
                            dialog.dismiss()
                            return
                        }
                    }
                }
            }
            NoticeBoardType.NOTHING -> {
            }
        }
        dialog.dismiss()
    }
}
