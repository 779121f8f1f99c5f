/*
 * Reopens a closed bulletin channel. It steps archiveState from OPENING to OPENED or ERROR and
 * logs a restore analytics event before the request. On success it refreshes page state, applies
 * the account edit, pushes the status to the board data service and rebuilds the share model. The
 * shape of the OPENED state depends on DC sync mode.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.inbox.bulletin.core.service.IBulletinBoardDataService
import com.ss.android.ugc.aweme.inbox.bulletin.share.BulletinShareModel
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileViewModel

suspend fun reopenBulletin(model: BulletinProfileViewModel, channelId: Long) {
        TraceLogger.begin("BulletinProfileViewModel@3b06.reopenBulletin\$1")
        model.setState { copy(archiveState = BulletinArchiveState(BulletinArchiveState.Step.OPENING)) }
        val channelIdText = channelId.toString()
        // The analytics event is sent before the request, so it is logged even when reopening
        // fails.
        val params = EventParamsBuilder()
        params.append("enter_from", "bulletin_board_page")
        params.append("channel_id", channelIdText)
        EventLogger.onEvent("restore_bulletin_board", params.params)
        val response = (model.operatorLazy.operator as BulletinOperator).reopen(channelId)
        // Success needs a non-null response with statusCode 0. A successful response without
        // accountInfo leaves archiveState at OPENING.
        if (response?.statusCode == 0 && response != null) {
            response.accountInfo?.let { info ->
                model.updatePageState(info)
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
                // current share model, with the returned board info applied.
                val cur = (model.state as BulletinProfileState)
                val newShare = cur.shareModel?.let { share ->
                    BulletinShareModel.copyWithBoardInfo(share, info)
                }

                // In DC mode the share is sent as an event, and OPENED carries the account info
                // plus a channel description. A blank or missing description becomes null; for
                // example, "  " gives null.
                if (model.isDcSyncMode()) {
                    // DC 模式下把更新后的分享信息同步给数据中心
                    newShare?.let { share ->
                        model.eventSink?.dispatch { BulletinDataEvent.UpdateShare(share) }
                    }
                    model.setState {
                        copy(
                            archiveState = BulletinArchiveState(
                                BulletinArchiveState.Step.OPENED,
                                accountInfo = response.accountInfo,
                                channelDesc = response.accountInfo?.description?.takeIf { it.isNotBlank() }
                            )
                        )
                    }
                } else {
                    // Outside DC mode, OPENED carries the share model and the account info, but no
                    // channel description.
                    model.setState {
                        copy(
                            archiveState = BulletinArchiveState(
                                BulletinArchiveState.Step.OPENED,
                                shareModel = newShare,
                                accountInfo = response.accountInfo
                            )
                        )
                    }
                }
            }
        } else {
            // A failed or missing response records ERROR with the response message, or null when
            // there is no response.
            model.setState {
                copy(
                    archiveState = BulletinArchiveState(
                        BulletinArchiveState.Step.ERROR,
                        errorMessage = response?.message
                    )
                )
            }
        }
        TraceLogger.end("BulletinProfileViewModel@3b06.reopenBulletin\$1")
}
