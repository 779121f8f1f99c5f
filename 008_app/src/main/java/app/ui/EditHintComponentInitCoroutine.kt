/*
 * Parses the effect extra string and, when parsing succeeds, installs the green screen component
 * on the main dispatcher; a null or empty string does nothing.
 */
package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun EditHintPanelHolder.initComponent(extraDataString: String?) {
    TraceLogger.begin("TTEditHintPanelComponentManager@d39d.initComponent\$1")
    if (extraDataString != null && extraDataString.length != 0) {
        val extra = EffectSdkExtraParser.loadExtra(extraDataString)
        if (extra == null) {
            TraceLogger.end("TTEditHintPanelComponentManager@d39d.initComponent\$1")
            return
        }
        // Installation attaches a panel to the view container, so it runs on the main dispatcher.
        withContext(Dispatchers.Main) {
            installGreenScreenComponent(extra)
        }
    }
    TraceLogger.end("TTEditHintPanelComponentManager@d39d.initComponent\$1")
}
