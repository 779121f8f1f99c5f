/*
 * Runs when an activity reference is delivered and keeps the floating call button tied to a live
 * activity. It finds the activity, then refreshes the snap helper. It then either restores a
 * pending floating view, tears it down, or moves it onto the new activity.
 */
package app.ui

import X._02vk

object InternalCallWindowConsumer : _02vk<Any?> {
    override fun accept(it: Any?) {
        // The returns further down only leave their let blocks, so endSection below still runs and
        // the trace section stays balanced.
        TraceLogger.beginSection("InternalCallWindow@fc9d.ensureLifecycleRegistered\$1")
        val ref = it as ActivityRef

        // The button is shown only when viewModel is an ImageContentItem and the activity is a
        // HostActivity. Otherwise the helper is hidden and released, including when the cast gives
        // null.
        fun HostActivity?.show() {
            FloatButtonSnapManager.snapHelper.update(this, ref.viewModel)
            if (ref.viewModel is ImageContentItem && this != null) {
                FloatButtonSnapManager.snapHelper.show(this)
            } else {
                FloatButtonSnapManager.snapHelper.hide()
                FloatButtonSnapManager.snapHelper.release()
            }
        }

        val activity = ref.resolveActivity()
        activity?.let { destroyedActivity ->
            destroyedActivity.let(ActivityResolver::findActivity)?.let { readyActivity ->
                (readyActivity as? HostActivity).show()
                // A pending show is handled once, because isShowing is cleared before the restore
                // or teardown runs.
                if (FloatButtonSnapManager.isShowing &&
                    FloatButtonSnapManager.displayState == DisplayState.STATE_SHOW
                ) {
                    FloatButtonSnapManager.isShowing = false

                    // The comparison with false sends a missing config, state or session to
                    // teardown, the same as an ended call.
                    if (
                        FloatButtonSnapManager.config
                            ?.currentState
                            ?.callSession
                            ?.isEnded() == false
                    ) {
                        FloatButtonSnapManager.setActivity(readyActivity)
                        FloatButtonSnapManager.activityHelper.attach(readyActivity)
                        FloatButtonSnapManager.showView(readyActivity, null)
                        return@let
                    }
                    FloatButtonSnapManager.destroy()
                    FloatButtonSnapManager.clear()
                    return@let
                }

                // The tracked activity is replaced only when it differs from the new one and is
                // finishing. A live activity stays owned.
                val currentActivity = FloatButtonSnapManager.getActivity()
                currentActivity?.let {
                    if (it != readyActivity && it.isFinishing)
                        FloatButtonSnapManager.setActivity(readyActivity)

                    if (FloatButtonSnapManager.displayState == DisplayState.STATE_SHOW) {
                        FloatButtonSnapManager.activityHelper.attach(readyActivity)
                        FloatButtonSnapManager.showView(readyActivity, null)
                        FloatButtonSnapManager.dialogFragment?.dialog?.hide()
                    } else {
                        // With nothing displayed, a finishing stale activity only triggers clear
                        // and is not reattached.
                        if (it != readyActivity && it.isFinishing) {
                            FloatButtonSnapManager.clear()
                        }
                    }
                }
            }
        }

        TraceLogger.endSection("InternalCallWindow@fc9d.ensureLifecycleRegistered\$1")
    }
}
