/*
 * Dispatches a dialog dismissal by tag to one of four handlers, each casting obj and obj2 to the
 * types it needs. Tag 0 notifies a Dismissable and reports the dismiss cause to a
 * PostNotificationPresenter. Tag 1 compares the dubbing toggle with its saved state and, on a
 * change, cancels any pending request, sends a new toggle request and updates the video's dubbed
 * flag. Tag 2 forwards to a bottom dialog's own listener and hands the tagged fragment to the
 * shared ListenerGroup. Tag 3 clears a session's dialog reference. Other tags do nothing.
 */
package Y

import X.AiDubbingApi
import X.ApiConstants
import X.ChatPanelMarker
import X.ComputationScheduler
import X.DialogAction
import X.Dismissable
import X.Disposable5
import X.ErrorLogger
import X.FeedbackBack
import X.FragmentNavigator
import X.HostActivity
import X.ListenerGroup
import X.ListenerRegistry
import X.NavigationTarget
import X.PostNotificationPresenter
import X.RetrofitBuilder
import X.SchedulerProvider
import X.TabletBarSession
import X.ToggleState
import android.app.Dialog
import android.content.DialogInterface
import android.widget.CompoundButton
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.feed.model.video.TranslatedVideo
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.live.notification.ui.NotificationLiveBottomDialog
import com.ss.android.ugc.aweme.share.improve.action.aidubbing.AIDubbingSheetFragment
import com.ss.android.ugc.aweme.share.improve.action.aidubbing.AiDubbingToggleRequest

open class ADListenerS309S0200000_30_I1(
    @JvmField var obj: Any?,
    @JvmField var obj2: Any?,
    @JvmField val tag: Int
) : DialogInterface.OnDismissListener {
    private fun onDismissDismissable(dialogInterface: DialogInterface) {

        (obj as Dismissable).onDismissed()

        val NO_ID_TEXTUAL = TuxSheet._pnsPageId

        val dialogAction: DialogAction? = FragmentNavigator.getDismissAction(dialogInterface)

        // NavigationTarget and FeedbackBack both reach the click_background report below.
        // ChatPanelMarker reports click_close_button, and any other action, null included, reports
        // nothing.
        if (dialogAction != NavigationTarget.INSTANCE) {
            if (dialogAction != FeedbackBack.INSTANCE) {
                if (dialogAction == ChatPanelMarker.INSTANCE) {
                    (obj2 as PostNotificationPresenter).reportDismiss("click_close_button")
                    return
                }
                return
            }
        }
        (obj2 as PostNotificationPresenter).reportDismiss("click_background")
    }

    private fun onDismissAiDubbing(dialogInterface: DialogInterface) {

        val aIDubbingSheetFragment = obj as AIDubbingSheetFragment

        val toggle: CompoundButton? = aIDubbingSheetFragment.getToggle()

        // When the toggle view is missing, defaultChecked stands in for the user's choice.
        val isChecked = if (toggle != null) toggle.isChecked else aIDubbingSheetFragment.defaultChecked

        val toggleState = obj2 as ToggleState

        // Nothing is sent or changed when the choice equals the saved state.
        if (isChecked != toggleState.savedState) {

            // Disposing the earlier subscription first means an in-flight request from a previous
            // dismissal no longer reaches its subscriber.
            val disposable: Disposable5? = toggleState.pending
            if (disposable != null) {
                disposable.dispose()
            }

            val aid: String? = toggleState.item.aid
            if (aid != null) {
                // A missing or non-numeric aid skips the request, but the translated video is
                // still updated below. For example, "123" parses to 123L, while "abc" gives null.
                val parse: Long? = aid.toLongOrNull()
                if (parse != null) {

                    val iRetrofitFactory = pluggableSpi(IRetrofitFactory::class.java) as IRetrofitFactory?
                    if (iRetrofitFactory != null) {
                        val retrofitBuilder: RetrofitBuilder? = iRetrofitFactory.createBuilder(ApiConstants.BASE_URL)

                        if (retrofitBuilder != null) {
                            val retrofit = retrofitBuilder.build().retrofit

                            val aidubbingApi: AiDubbingApi? = retrofit.create(AiDubbingApi::class.java)

                            if (aidubbingApi != null) {
                                // The request runs on the computation scheduler and its result is
                                // observed on the SchedulerProvider scheduler. The new
                                // subscription is kept in pending so the next change can cancel
                                // it.
                                toggleState.pending = aidubbingApi.toggle(AiDubbingToggleRequest(parse, isChecked))
                                    .subscribeOn(ComputationScheduler.get())
                                    .observeOn(SchedulerProvider.get())
                                    .subscribe(AfS52S0110000_30_I1(toggleState, isChecked, 2), ErrorLogger.ON_ERROR) as Disposable5
                            }
                        }
                    }
                }
            }


            val translatedVideo: TranslatedVideo? = toggleState.item.translatedVideo
            if (translatedVideo != null) {
                translatedVideo.setShowDubbedVideo(isChecked)
            }
        }
    }

    private fun onDismissDialogListener(dialogInterface: DialogInterface) {
        val notificationLiveBottomDialog = obj as NotificationLiveBottomDialog
        notificationLiveBottomDialog.dismissListener.onDismiss(dialogInterface)
        val listenerGroup: ListenerGroup = ListenerRegistry.listenerGroup
        // If the lookup finds no fragment, or finds one that is not a DialogFragment, setDialog
        // receives null.
        val fragment: Fragment? = (obj2 as HostActivity).supportFragmentManager.findFragmentByTag("NotificationLiveDialog")
        listenerGroup.setDialog(fragment as? DialogFragment)
    }

    private fun onDismissSession(dialogInterface: DialogInterface) {

        val sheetSession = obj as TabletBarSession
        // The identity check means a session that has since switched to another dialog keeps that
        // newer reference.
        if (sheetSession.dialog === obj2 as Dialog?) {
            sheetSession.dialog = null
        }
    }

    // The tag selects which of the merged dismiss listeners this instance stands for.
    final override fun onDismiss(dialogInterface: DialogInterface) {
        when (tag) {
            0 -> onDismissDismissable(dialogInterface)
            1 -> onDismissAiDubbing(dialogInterface)
            2 -> onDismissDialogListener(dialogInterface)
            3 -> onDismissSession(dialogInterface)
        }
    }
}
