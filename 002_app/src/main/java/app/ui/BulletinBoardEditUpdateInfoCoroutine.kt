/*
 * Calls updateInfo on the edit view model's operator inside a named trace section and returns its
 * untyped result.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.bulletin.assem.BulletinBoardEditAssem

suspend inline fun bulletinBoardEditUpdateInfoCoroutine(assem: BulletinBoardEditAssem): Any? {
    TraceLogger.beginSection("BulletinBoardEditAssem@f3cf.initData\$1\$updateInfo\$1")
    val result = assem.getEditViewModel().operatorHolder().operator.updateInfo()
    // The section closes before returning, so the trace covers only the call.
    TraceLogger.endSection("BulletinBoardEditAssem@f3cf.initData\$1\$updateInfo\$1")
    return result
}
