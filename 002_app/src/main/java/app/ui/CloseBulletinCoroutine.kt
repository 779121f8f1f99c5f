/*
 * Closes a bulletin channel through the view model's operator and steps archiveState from CLOSING
 * to CLOSED, or to ERROR. On success it refreshes page state, applies the account edit, pushes the
 * new status to the board data service and recomputes the share model. Where the refreshed share
 * model goes depends on whether DC sync mode is on.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.inbox.bulletin.core.service.IBulletinBoardDataService
import com.ss.android.ugc.aweme.inbox.bulletin.share.BulletinShareModel
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileViewModel

suspend fun closeBulletin(model: BulletinProfileViewModel, channelId: Long) {
        TraceLogger.begin("BulletinProfileViewModel@3b06.closeBulletin\$1")
        // CLOSING is set before the request, so the UI shows progress while the call is suspended.
        model.setState { copy(archiveState = BulletinArchiveState(BulletinArchiveState.Step.CLOSING)) }

        val response = (model.operatorLazy.operator as BulletinOperator).close(channelId)
        // Success needs a non-null response with statusCode 0. Otherwise the state becomes ERROR,
        // carrying the response message, or null when there is no response. A successful response
        // without accountInfo leaves archiveState at CLOSING.
        if (response?.statusCode == 0 && response != null) {
            response.accountInfo?.let { info ->
                model.updatePageState(info)
                // The account edit is applied only when the view model has a current bulletin id.
                response.accountInfo?.let { latestInfo ->
                    model.currentBulletinId?.let { bulletinId ->
                        model.setState { model.reduceAccountEdit(this, bulletinId, response, latestInfo) }
                    }
                }

                // The status is pushed only when the info has one and the data service resolves.
                info.status?.let { status ->
                    pluggableSpi(IBulletinBoardDataService::class.java)?.updateBulletinStatus(
                        status,
                        channelId.toString()
                    )
                }

                // The state is read after the updates above, so the new share starts from the
                // current share model, with the returned board info applied. If there is no share
                // model, newShare is null.
                val cur = (model.state as BulletinProfileState)
                val newShare = cur.shareModel?.let { share ->
                    BulletinShareModel.copyWithBoardInfo(share, info)
                }

                // In DC mode the share goes to the data center as an event, and the CLOSED state
                // carries no share. Otherwise the share travels inside the CLOSED archive state.
                if (model.isDcSyncMode()) {
                    // DC 模式下把更新后的分享信息同步给数据中心
                    newShare?.let { share ->
                        model.eventSink?.dispatch { BulletinDataEvent.UpdateShare(share) }
                    }
                    model.setState { copy(archiveState = BulletinArchiveState(BulletinArchiveState.Step.CLOSED)) }
                } else {
                    model.setState {
                        copy(
                            archiveState = BulletinArchiveState(
                                BulletinArchiveState.Step.CLOSED,
                                shareModel = newShare
                            )
                        )
                    }
                }
            }
        } else {
            model.setState {
                copy(
                    archiveState = BulletinArchiveState(
                        BulletinArchiveState.Step.ERROR,
                        errorMessage = response?.message
                    )
                )
            }
        }
        TraceLogger.end("BulletinProfileViewModel@3b06.closeBulletin\$1")
}
