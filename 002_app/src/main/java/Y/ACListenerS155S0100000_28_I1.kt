package Y

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.view.View
import app.ui.AnalyticsHub
import app.ui.Base64Encoder2
import app.ui.BattleFeatureHelper
import app.ui.BattleInfoNotifier
import app.ui.BlueVerificationImageHelper
import app.ui.ByteEncoder
import app.ui.CheckableView2
import app.ui.ClipAction
import app.ui.CoHostEnlargeWindowView
import app.ui.ContentResolverUtils
import app.ui.CountdownHolder
import app.ui.DialogUtils
import app.ui.EventFactory
import app.ui.EventTracker31
import app.ui.FragmentNavigator
import app.ui.GuideType4
import app.ui.ListenerHolder4
import common.ModelFactory
import app.ui.NavigationTarget
import app.ui.NetworkChecker
import app.ui.ReplayDialogHelper
import common.ResourceUtils
import app.ui.ServiceLocator18
import app.ui.ServiceLocator7
import common.SheetBuilder
import common.StringBuilderUtils
import app.ui.ToastUtils
import app.ui.UploadFileModel
import app.ui.UploadModel
import app.ui.UriPathResolver
import common.ViewUtils
import app.ui.WaitingListPresenter
import kotlin.jvm.internal.AFwS185S0000000_20_I1
import kotlin.jvm.internal.AwS531S0100000_28_I1
import kotlin.jvm.internal.AwS562S0100000_28_I1
import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.live.function.IRoomFunctionService
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.livesetting.broadcast.LiveSheetDemoLynxUrlSetting
import com.bytedance.android.livesdk.sheet.SheetDemoFragment
import com.bytedance.android.livesdk.sheet.TextIconItem
import com.bytedance.android.livesdk.widget.LCCCloseWidget
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.session.EnterRoomConfig
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.live.WelcomeVideoPlayerDialogFragment
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.LiveReplayVideoPlayerDialogFragment
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.clip.LiveClipBottomConfirmDialog
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.clip.LiveReplayVideoClipActivity
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.music.HighlightChangeVolumeDialogFragment
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.music.HighlightChooseMusicDialogFragment
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.replaylist.ui.LiveReplayListFooterCell
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.replaylistv2.tabs.highlight.HighLightItemAssem
import com.ss.android.ugc.aweme.live.toplives.watchlater.StreamCardCell
import com.ss.android.ugc.aweme.setting.verification.BlueVerificationActivity
import com.ss.android.ugc.aweme.tako.otherpage.waiting.TakoWaitingListActivity
import online.lihon.tiktok.R
import org.json.JSONObject
import java.io.IOException

// Click listener shared by many views: kind selects the handler, target is the object it acts on.
class ACListenerS155S0100000_28_I1(
    var target: Any?,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (this.kind) {
            0 -> {
                // Rematch click report
                val isOwner = BattleFeatureHelper.isRoomOwner()
                val battleId = ServiceLocator18.getService().getMatchInfo(false)?.getBattleId()
                EventTracker31.reportRematch(0, battleId, isOwner)
                EventTracker31.source = "match_invite"

                val matchParams = JSONObject()
                BattleInfoNotifier.putParams(matchParams, true)
                BattleInfoNotifier.sendEvent(BattleInfoNotifier, "rematch_click", matchParams, false, 48)

                val holder = this.target as CountdownHolder
                holder.reset()
                holder.avatarView?.let { ViewUtils.setVisibility(it, 8) }
                val holder2 = this.target as CountdownHolder
                holder2.avatarView?.let { it.label.update() }

                ServiceLocator18.getAppServices().getGuideService().show(GuideType4.PK_REMATCH.getValue())

                val holder3 = this.target as CountdownHolder
                holder3.pkModule?.let { pk ->
                    val manager = pk.interactiveModeManager
                    if (manager.enabled) {
                        val lastSource = EventTracker31.lastSource
                        manager.matchEngine?.onLinkMicStart(lastSource)
                    }
                }

                val holder4 = this.target as CountdownHolder
                holder4.pkModule?.show(true)
            }
            1 -> {
                (this.target as CountdownHolder).reset()
                ServiceLocator18.getAppServices().getGuideService().show(GuideType4.PK_REMATCH.getValue())

                val holder = this.target as CountdownHolder
                holder.pkModule?.let { pk ->
                    val manager = pk.interactiveModeManager
                    if (manager.enabled) {
                        val lastSource = EventTracker31.lastSource
                        manager.matchEngine?.onLinkMicStart(lastSource)
                    }
                }

                val isOwner = BattleFeatureHelper.isRoomOwner()
                val battleId = ServiceLocator18.getService().getMatchInfo(false)?.getBattleId()
                EventTracker31.reportRematch(1, battleId, isOwner)
            }
            10 -> {
                (this.target as CoHostEnlargeWindowView).onFollowClicked()
            }
            11 -> {
                (this.target as CoHostEnlargeWindowView).onMuteClicked()
            }
            12 -> {
                (this.target as CoHostEnlargeWindowView).onMuteClicked()
            }
            100 -> {
                ToastUtils.showMessage(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append((this.target as TextIconItem).iconName).append(" clicked")))
            }
            101 -> {
                ToastUtils.showMessage(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append((this.target as TextIconItem).iconName).append(" clicked")))
            }
            102 -> {
                ServiceLocator7.getService(IActionHandlerService::class.java).handle((this.target as SheetDemoFragment).getContext(), LiveSheetDemoLynxUrlSetting.sparkOfflineOverlay())
            }
            103 -> {
                ServiceLocator7.getService(IActionHandlerService::class.java).handle((this.target as SheetDemoFragment).getContext(), LiveSheetDemoLynxUrlSetting.sparkOfflineNavigate())
            }
            104 -> {
                val roomStatus = ServiceLocator7.getService(IRoomFunctionService::class.java).getRoomStatus()
                val widget = this.target as LCCCloseWidget
                val context = widget.context
                val dataChannelService = widget.dataChannel
                val roomId = (dataChannelService?.getChannelValue(RoomChannel::class.java) as Room?)?.getId()
                if (!roomStatus.checkRoom(context, roomId, AwS531S0100000_28_I1(this.target as LCCCloseWidget, 466))) {
                    (this.target as LCCCloseWidget).reportExitClick()
                }
            }
            105 -> {
                val checkable = this.target as CheckableView2
                if (checkable.isEnabled()) {
                    val current = this.target as CheckableView2
                    current.setChecked(!current.isChecked())
                }
            }
            106 -> {
                (this.target as WelcomeVideoPlayerDialogFragment).dismiss()
                (this.target as WelcomeVideoPlayerDialogFragment).onDestroy()
            }
            107 -> {
                (this.target as WelcomeVideoPlayerDialogFragment).dismiss()
                (this.target as WelcomeVideoPlayerDialogFragment).onDestroy()
            }
            108 -> {
                val holder = this.target as ListenerHolder4
                val listeners = holder.listeners
                val iter = listeners.iterator()
                while (iter.hasNext()) {
                    iter.next().onChange(holder.coverData)
                }

                val holder2 = this.target as ListenerHolder4
                val coverData = holder2.coverData
                if (coverData.isLive) {
                    val context = holder2.context
                    val userId = coverData.userId
                    val roomId = coverData.roomId
                    val config = EnterRoomConfig()
                    config.mRoomsData.userId = userId.toString()
                    config.mRoomsData.roomId = roomId
                    val source = holder2.coverData.source
                    config.mRoomsData.enterFromMerge =
                        if (source != "toplive" && source == "following") "homepage_follow" else "live_merge"
                    config.mRoomsData.enterMethod = "live_cover"
                    config.mRoomsData.enterType = "click"
                    config.mLogData.anchorType = "click"
                    config.mRoomsData.windowMode = "full_screen"
                    val liveOuterService = pluggableSpi(ILiveOuterService::class.java)
                    liveOuterService?.getLiveService()?.watchLive(context, config)
                }
            }
            109 -> {
                val fragment = this.target as LiveReplayVideoPlayerDialogFragment
                if (fragment.getContentView().getAlpha() < 0.99) {
                    val debugMatcherView = fragment.debugMatcherView
                    debugMatcherView?.dismissMask()
                } else {
                    val fragmentToggle = this.target as LiveReplayVideoPlayerDialogFragment
                    if (fragmentToggle.isClipping) {
                        when (fragmentToggle.clipStatus) {
                            7, 10 -> {
                                if (NetworkChecker.isStorageLow(ResourceUtils.getAppContext())) {
                                    ToastUtils.showRes(2131852873)
                                    val toastEvent = EventFactory.create("livesdk_toast_msg_show")
                                    toastEvent.param("ttlive_LIVEreplayTranscode_download_toast", "msg_id")
                                    toastEvent.param("download_toast", "extra")
                                    toastEvent.send()
                                }
                                (this.target as LiveReplayVideoPlayerDialogFragment).reportClick("livesdk_live_replay_click", "ready_to_processing")
                                ReplayDialogHelper.show(
                                    (this.target as LiveReplayVideoPlayerDialogFragment).getActivity(),
                                    (this.target as LiveReplayVideoPlayerDialogFragment).replayId,
                                    (this.target as LiveReplayVideoPlayerDialogFragment).replayNumber.toString(),
                                    AwS562S0100000_28_I1(this.target as LiveReplayVideoPlayerDialogFragment, 366)
                                )
                            }
                            8 -> {
                                fragmentToggle.reportClick("livesdk_live_replay_click", "processing")
                                ToastUtils.showRes(2131843846)
                            }
                            11 -> {
                                ToastUtils.showRes(2131843449)
                            }
                            else -> {
                                fragmentToggle.handleUnknownState()
                            }
                        }
                    } else {
                        when (fragmentToggle.replayStatus) {
                            1, 4 -> {
                                (this.target as LiveReplayVideoPlayerDialogFragment).reportClick("livesdk_live_replay_click", "ready_to_preparing")
                                ReplayDialogHelper.show(
                                    (this.target as LiveReplayVideoPlayerDialogFragment).getActivity(),
                                    (this.target as LiveReplayVideoPlayerDialogFragment).replayId,
                                    (this.target as LiveReplayVideoPlayerDialogFragment).replayNumber.toString(),
                                    AwS562S0100000_28_I1(this.target as LiveReplayVideoPlayerDialogFragment, 367)
                                )
                            }
                            2 -> {
                                fragmentToggle.reportClick("livesdk_live_replay_click", "preparing")
                                ToastUtils.showRes(2131843846)
                            }
                            5 -> {
                                ToastUtils.showRes(2131843449)
                            }
                            else -> {
                                fragmentToggle.handleUnknownState()
                            }
                        }
                    }
                }
            }
            110 -> {
                (this.target as LiveClipBottomConfirmDialog).feedView.invoke()
                val dialog = this.target as LiveClipBottomConfirmDialog
                dialog.dismiss()
                DialogUtils.dismissSafely(dialog)
            }
            111 -> {
                (this.target as LiveReplayVideoClipActivity).handleAction(ClipAction.SAVE)
            }
            112 -> {
                val chooser = this.target as HighlightChooseMusicDialogFragment
                val manager = chooser.hostFragmentManager
                val musicMap = chooser.musicMap
                val volumeCallback = ADListenerS437S0100000_28_I1(chooser, 2)
                val volumeFragment = HighlightChangeVolumeDialogFragment(musicMap)
                // Shows the volume dialog inside a bottom sheet
                val builder = SheetBuilder(false)
                builder.sheet.contentFragment = volumeFragment
                builder.setHeightMode(4)
                val sheet = builder.sheet
                sheet.showHeader = false
                sheet.showDragBar = false
                sheet.fullScreen = true
                sheet.hideable = true
                builder.setTheme(R.style.y1, false)
                val dismissListener = ADListenerS437S0100000_28_I1(volumeCallback, 6)
                val shownSheet = builder.sheet
                shownSheet.dismissListener = dismissListener
                shownSheet.show(manager, "HighlightChangeVolumeDialogFragment")
                val pnsPageId = TuxSheet._pnsPageId
                FragmentNavigator.navigate(this.target as HighlightChooseMusicDialogFragment, NavigationTarget)
                AnalyticsHub.report("volume", null, null, (this.target as HighlightChooseMusicDialogFragment).musicMap)
            }
            113 -> {
                val footerCell = this.target as LiveReplayListFooterCell
                footerCell.getLoadMoreListener()?.loadMore()
                footerCell.footerState?.loading = false
            }
            114 -> {
                val assem = this.target as HighLightItemAssem
                assem.getStateView().setState(AFwS185S0000000_20_I1.`get$arr$`(458))
            }
            115 -> {
                val assem = this.target as HighLightItemAssem
                assem.getStateView().setState(AFwS185S0000000_20_I1.`get$arr$`(458))
            }
            116 -> {
                (this.target as StreamCardCell).unsubscribeLiveEvent()
            }
            117 -> {
                (this.target as StreamCardCell).subscribeLiveEvent()
            }
            118 -> {
                (this.target as StreamCardCell).unsubscribeLiveEvent()
            }
            119 -> {
                (this.target as StreamCardCell).subscribeLiveEvent()
            }
            120 -> {
                (this.target as StreamCardCell).followAnchor()
            }
            121 -> {
                (this.target as WaitingListPresenter).refresh()
            }
            122 -> {
                val activity = this.target as BlueVerificationActivity
                val imageBytes = activity.imageBytes
                if (imageBytes != null) {
                    val bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
                    val matrix = Matrix()
                    matrix.postRotate(90.0f)
                    val rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true)

                    // Any failure while writing the rotated image abandons the upload
                    try {
                        val outputUri = activity.imageUri ?: BlueVerificationImageHelper.createUri(activity) ?: return
                        val outputStream = ContentResolverUtils.openOutputStream(activity.getContentResolver(), outputUri)
                        outputStream?.use {
                            rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 95, it)
                            it.flush()
                        }
                    } catch (e: Exception) {
                        return
                    }

                    val tempFilePath = BlueVerificationImageHelper.tempFilePath
                    val uploadFileModel = ModelFactory.create(UploadFileModel::class.java, null) as UploadFileModel
                    uploadFileModel.setTempFilePath(tempFilePath)
                    uploadFileModel.setSize(imageBytes.size)

                    val realPath = UriPathResolver.resolve(activity, UriProtector.parse(tempFilePath))
                    var base64 = ""
                    try {
                        base64 = Base64Encoder2.encode(ByteEncoder.encode(realPath ?: ""))
                    } catch (e: IOException) {
                    }
                    uploadFileModel.setBase64Data(base64)

                    BlueVerificationImageHelper.completionBlock?.let { block ->
                        val uploadModel = ModelFactory.create(UploadModel::class.java, null)
                        uploadModel.setTempFiles(uploadFileModel)
                        block.onSuccess(uploadModel, "")
                    }
                    activity.finish()
                }
            }

            123 -> {
                (this.target as TakoWaitingListActivity).finish()
            }
            124 -> {
                (this.target as TakoWaitingListActivity).finish()
            }
        }
    }

}
