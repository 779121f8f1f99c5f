package app.ui

import app.observers.ObserverCallback
import kotlin.jvm.internal.AwS86S0210000_20_I1

/**
 * Runs the group chat sticker guide once the observed edit data emits:
 * the mix material preview data for content source models, otherwise the
 * edit session's event.
 *
 * @param useDefaultGuide Whether to use the default sticker guide
 * @param callback Callback passed on to the guide
 */
internal fun NewEditToolbarScene.showNewToolbarPromoteObserver(
    useDefaultGuide: Boolean,
    callback: () -> Boolean
) {
    TraceLogger.begin("NewEditToolbarScene@2309.showDMGroupChatPromote\$1\$1")
    val guideAction = AwS86S0210000_20_I1(this, callback, useDefaultGuide, 5)
    if (ContentSourceUtils.isContentSource(this.editModel)) {
        // With a null mixMaterialApi nothing is observed and the guide never runs; there is no
        // fallback to the ready event.
        this.mixMaterialApi?.previewData()?.observe(this, ObserverCallback(guideAction, 54))
    } else {
        this.editSession().readyEvent().observe(this, ObserverCallback(guideAction, 55))
    }
    TraceLogger.end("NewEditToolbarScene@2309.showDMGroupChatPromote\$1\$1")
}
