/*
 * Requests plus panel items for the assem's current session info.
 */
package app.ui

import com.ss.android.ugc.aweme.im.pluspanel.impl.assem.PlusPanelPanelAssem

internal suspend fun PlusPanelPanelAssem.`loadConfig$1$metaData$1`() =
    requestPanelItems(sessionInfo)
