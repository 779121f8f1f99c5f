/*
 * Requests plus panel items for the given session info, which may be null.
 */
package app.ui

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.pluspanel.impl.assem.PlusPanelPanelAssem

internal suspend fun PlusPanelPanelAssem.`refreshConfig$metaData$1`(info: SessionInfo?) =
    requestPanelItems(info)
