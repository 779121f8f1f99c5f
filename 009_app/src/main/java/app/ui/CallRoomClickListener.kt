/*
 * Handles a tap on the call room's fold control by moving the call into a floating button. It
 * first points the shared FloatButtonSnapManager at the current activity, subscribing once to the
 * call service's window-state stream, and then shows the floating button with the call's store and
 * a show action. When the snap manager returns bounds, it plays a fold animation toward them.
 * Otherwise it closes the screen at once with zero durations. A lock-screen activity is closed or
 * exited, and any other activity has its call-room dialog dismissed. The "fold" click is reported
 * on every tap, even when no activity is found.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.im.callroom.callkit.CallkitLockScreenActivity
import com.ss.android.ugc.aweme.im.callroom.ui.callroom.CallRoomAssem
import com.ss.android.ugc.aweme.im.callroom.ui.callroom.CallRoomDialogFragment

class CallRoomClickListener(assem: CallRoomAssem) : View.OnClickListener {

    val assem: CallRoomAssem = assem

    override fun onClick(view: View?) {
        // When no activity is found, the whole fold is skipped and only the click report at the
        // end runs.
        val activity = AssemUtils.getActivity(assem)
        if (activity != null) {
            // A failure while setting up the snap manager is swallowed, so the fold itself still
            // goes ahead.
            try {
                val snapManager = FloatButtonSnapManager
                val curActivity = snapManager.getCurrentActivity()
                if (curActivity == null) {
                    // The subscribed flag makes the window-state subscription happen only on the
                    // first tap that finds no current activity.
                    if (!snapManager.subscribed) {
                        snapManager.subscribed = true
                        snapManager.disposable =
                            (CallServiceProvider.getService() as CallService)
                                .windowStateObservable()
                                .subscribe(InternalCallWindowConsumer)
                    }
                    snapManager.setActivity(activity)
                    FloatButtonSnapManager.reset()
                } else if (activity != snapManager.getCurrentActivity()) {
                    snapManager.setActivity(activity)
                    FloatButtonSnapManager.reset()
                }
                // The helper is bound on every successful setup, even when the activity was
                // unchanged.
                FloatButtonSnapManager.activityHelper.bind(activity)
            } catch (th: Throwable) {
                // Errors are ignored.
            }

            // The parameters may be null, and then the user passed to the show action is null too.
            val params = assem.callParamsState.value
            val user = params?.callUser

            // The lock-screen path has no dialog fragment, so null is passed to show.
            if (activity is CallkitLockScreenActivity) {
                val dialogShowAction = CallRoomDialogShowAction(user, params)

                val snapManager = FloatButtonSnapManager
                val bounds = snapManager.computeBounds(activity)
                // With no target bounds, both durations are 0, the fold event is still reported
                // and the activity finishes without animating.
                if (bounds == null) {
                    snapManager.show(activity, null, assem.getStoreHolder().getStore(), dialogShowAction, 0L, 0L)
                    assem.getEventReporter().onFold()
                    activity.finish()
                } else {
                    snapManager.show(activity, null, assem.getStoreHolder().getStore(), dialogShowAction, 165L, 135L)
                    assem.getEventReporter().onFold()
                    // The two components of the bounds become the width and height of the fold
                    // animation's target.
                    val width = bounds.first!!.toFloat()
                    val height = bounds.second!!.toFloat()
                    val window = activity.window
                    assem.playFoldAnimation(width, height, window, null, CallkitLockScreenExitAction(activity))
                }
            } else {
                // The current dialog instance may be null, and the later calls then pass null or
                // skip the dismiss.
                val dialogFragment = CallRoomDialogFragment.currentInstance
                if (dialogFragment != null) {
                    val dialog = dialogFragment.dialog
                    // Clearing the window animations through both the setter and the attributes
                    // stops the dialog's own enter and exit animation from running alongside the
                    // fold.
                    if (dialog != null && (dialog?.window) != null) {
                        val window = dialog.window
                        window?.setWindowAnimations(0)

                        val layoutParams = window?.attributes
                        layoutParams?.windowAnimations = 0
                        window?.setAttributes(layoutParams)
                    }
                }

                val dialogShowAction2 = CallRoomDialogLauncher(user, params, assem)
                val snapManager = FloatButtonSnapManager
                val bounds = snapManager.computeBounds(activity)
                if (bounds == null) {
                    snapManager.show(activity, dialogFragment, assem.getStoreHolder().getStore(), dialogShowAction2, 0L, 0L)
                    assem.getEventReporter().onFold()
                    // The state-loss variant dismisses even after the activity's state has been
                    // saved, without throwing.
                    dialogFragment?.dismissAllowingStateLoss()
                } else {
                    snapManager.show(activity, dialogFragment, assem.getStoreHolder().getStore(), dialogShowAction2, 165L, 135L)
                    assem.getEventReporter().onFold()
                    val width = bounds.first!!.toFloat()
                    val height = bounds.second!!.toFloat()
                    val dialogWindow = dialogFragment?.dialog?.window
                    val contentView = this.assem.getContainerView()
                    assem.playFoldAnimation(
                        width,
                        height,
                        dialogWindow,
                        if (contentView.parent is View) contentView.parent as View else null,
                        CallRoomOverlayAttacher(activity, dialogFragment)
                    )
                }
            }
        }

        // This runs whether or not an activity was found.
        assem.getEventReporter().reportClick("fold")
    }
}
