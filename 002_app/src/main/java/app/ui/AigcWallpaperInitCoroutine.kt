/*
 * Suspends to collect the dialog view model's event flow with a collector built from the dialog;
 * with no view model or flow it closes the trace span and returns.
 */
package app.ui

import Y.AgS274S0100000_12_I1

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.view.dialog.guest.AigcWallpaperInvitedDialog

suspend fun AigcWallpaperInvitedDialog.initViewModel() {
    TraceLogger.begin("AigcWallpaperInvitedDialog@675a.initViewModel\$1")
    val eventFlow = viewModel?.eventFlow
    if (eventFlow == null) {
        TraceLogger.end("AigcWallpaperInvitedDialog@675a.initViewModel\$1")
        return
    }
    eventFlow.collect(AgS274S0100000_12_I1(this, 17))
}
