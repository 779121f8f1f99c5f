/*
 * For female and then male, starts the icon preload, waits five seconds and then shows that
 * gender's preload handle if one exists.
 */
package app.ui

import kotlinx.coroutines.delay

suspend fun iconGenPreloadSuspend(iconController: AiMakeupIconController) {
    TraceLogger.begin("TTNewCreatorFragment@9077.initIconGenPreloadTaskIfNeed\$1")
    for (genderType in arrayOf(EditPage.FEMALE, EditPage.MALE)) {
        iconController.startPreload(genderType)
        // With two genders, the whole loop takes about ten seconds.
        delay(5000L)
        iconController.getPreloadHandle(genderType)?.setVisible(true)
    }
    TraceLogger.end("TTNewCreatorFragment@9077.initIconGenPreloadTaskIfNeed\$1")
}
