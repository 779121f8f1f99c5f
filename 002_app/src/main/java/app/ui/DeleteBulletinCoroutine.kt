/*
 * Deletes a bulletin channel and steps protocolState through DELETING to either DELETED or
 * DELETE_ERROR. On success it also removes the channel from the board data service.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.inbox.bulletin.core.service.IBulletinBoardDataService
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileViewModel

suspend fun deleteBulletin(model: BulletinProfileViewModel, channelId: Long) {
        TraceLogger.begin("BulletinProfileViewModel@3b06.deleteBulletin\$1")
        model.setState { copy(protocolState = BulletinProtocolState(BulletinProtocolState.Phase.DELETING)) }
        val response = (model.operatorLazy.operator as BulletinOperator).deleteBulletin(channelId)
        // Success depends only on the message being exactly "success", not on a status code. A
        // null response or any other message leads to DELETE_ERROR.
        if (response?.message == "success") {
            model.setState { copy(protocolState = BulletinProtocolState(BulletinProtocolState.Phase.DELETED)) }
            // The entry is removed from the data service after the state already shows DELETED.
            pluggableSpi(IBulletinBoardDataService::class.java)?.removeBulletin(channelId.toString())
        } else {
            model.setState {
                copy(protocolState = BulletinProtocolState(BulletinProtocolState.Phase.DELETE_ERROR, errorMessage = response?.message))
            }
        }
        TraceLogger.end("BulletinProfileViewModel@3b06.deleteBulletin\$1")
}
