/*
 * Passes every panel-type value from the sheet's panel view model to an AssemEmitter built from
 * the sheet, once a trace section opens.
 */
package app.ui

import Y.AssemEmitter
import com.ss.android.ugc.aweme.internalshare.impl.sharetouser.ShareToUserSheet

suspend fun shareSheetInitCoroutine(sheet: ShareToUserSheet) {
    TraceLogger.begin("ShareToUserSheet@b46a.initViewModel\$1")
    // Collecting the panel flow never completes normally.
    sheet.panelStateVM
        .panelTypeFlow
        .collect(AssemEmitter(sheet, 217))
}
