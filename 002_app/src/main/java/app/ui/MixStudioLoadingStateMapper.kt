/*
 * Builds the suspend mapper that turns a mix studio status and a task status into a LoadingState;
 * outside the IMAGINE_LOADING mode it always yields the default state.
 */
package app.ui

import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioEntranceControl

internal fun mixStudioLoadingStateMapper(mixStudioEntranceControl: MixStudioEntranceControl?): suspend (MixStudioStatus, ResultsState) -> LoadingState {
    return { status, taskStatus ->
        TraceLogger.beginSection("ChatroomInputButtonKt@5cca.assembleMixStudioLoading$1\$1")
        val state: LoadingState
        if (status == MixStudioModeStatus(MixStudioMode.IMAGINE_LOADING)) {
            // COMPLETED and ERROR need the entrance control to be present and shown, while LOADING
            // needs only an in-progress task.
            if (taskStatus is CompletedTaskStatus && mixStudioEntranceControl != null && mixStudioEntranceControl.isShown()) {
                state = LoadingState(true, LoadingPhase.COMPLETED)
            } else if (taskStatus is InProgressTaskStatus) {
                state = LoadingState(true, LoadingPhase.LOADING)
            } else if (StickerTaskPolicy.isBlockedState(taskStatus) && mixStudioEntranceControl != null && mixStudioEntranceControl.isShown()) {
                state = LoadingState(true, LoadingPhase.ERROR)
            } else {
                // Any other task status, or a hidden or null control, falls back to the default
                // LoadingState.
                state = LoadingState()
            }
        } else {
            state = LoadingState()
        }
        TraceLogger.endSection("ChatroomInputButtonKt@5cca.assembleMixStudioLoading$1\$1")
        state
    }
}
