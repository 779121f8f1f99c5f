/*
 * Routes values delivered to consumers elsewhere in the app to UI widgets, fragments, presenters
 * and plain functions. Each static acceptN method takes the dispatcher instance, casts its target
 * field to the single type that method expects, and performs one reaction on it, such as removing
 * a list row, applying a fetched response, showing or hiding a view, or forwarding the value to a
 * function. Every method wraps its work between TraceLogger.LIZ and TraceLogger.LIZIZ calls that
 * share one label. The target must therefore be set before a value arrives, and it must match the
 * type the handling method casts to, or that cast throws.
 */
package Y

import X._02td
import android.os.SystemClock
import android.text.TextUtils
import common.AccompanimentManager
import common.AgeVerifyHolder
import common.AgeVerifyKey
import app.ui.AnalyticsReporter9
import app.ui.BroadcastPresenter
import app.ui.ChannelDescriptor
import app.ui.CloseRoomEvent
import common.Consumer2
import app.ui.CoverEditState
import common.DetectHelper
import common.DetectInfoEvent
import common.DetectState
import app.ui.EventFactory
import common.FinishEncourageViewV2
import app.ui.GameStatusPresenter
import app.ui.GuestPreviewTracker
import app.ui.ItemBinder
import app.ui.KaraokeMode
import app.ui.KaraokeState
import app.ui.LiveCenterMainView
import common.LocalFile
import app.ui.Logger13
import common.MapHelper
import common.MarkedViewerAdapter
import app.ui.ModeratorChangeEvent
import app.ui.StickerSetCallback
import app.ui.StickerStatsReporter
import app.ui.TopProgressHolder
import common.TraceLogger
import app.ui.ToastUtils
import app.ui.VideoModeContainer
import common.ViewUtils
import app.ui.ViewUtils4
import common.VisibilityEvent
import common.ComposerFilterListView
import com.bytedance.android.live.effect.api.OnFilterSelectedEvent
import com.bytedance.android.live.effect.music.entity.Album
import com.bytedance.android.live.effect.music.entity.AlbumsResponse
import com.bytedance.android.live.liveinteract.multilive.model.GetLiveInfoResponse
import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.android.livesdk.broadcast.interaction.toolbar.LiveTitleEditDialogFragment
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.BasePreviewSettingMainFragmentSheetInitializer
import com.bytedance.android.livesdk.broadcast.trymode.TryModeBroadcastFragment
import com.bytedance.android.livesdk.chatroom.model.AnchorFinishEncourageData
import com.bytedance.android.livesdk.markviewer.MarkedViewerListFragmentSheet
import com.bytedance.android.livesdk.microom.MicRoomAnchorTimeControlWidget
import com.bytedance.android.livesdk.model.StickersSetResponse
import com.bytedance.android.livesdk.moderator.ModeratorListFragment
import com.bytedance.android.livesdk.moderator.ModeratorListFragmentSheet
import com.bytedance.android.livesdk.moderator.NewModeratorListSheet
import com.bytedance.android.livesdk.widget.LiveDetectInfoView
import com.bytedance.android.livesdk.widget.LiveMaskLayerWidget
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.collections.ListProtector
import kotlin.Pair
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import online.lihon.tiktok.R
import alrelin.api.anchor_data.AnchorFinishEncourageV2Response
import webcast.api.room.CppAgeVerifyResponse

// Static consumer callbacks; each handles one received value for the object held in [target].
class CallbackDispatcher5 : Consumer2 {

    @JvmField
    var target: Any? = null

    companion object {

        /**
         * @see com.bytedance.android.livesdk.markviewer.MarkedViewerListFragmentSheet.fetchMarkedViewerList
         */
        @JvmStatic
        fun accept67(holder: CallbackDispatcher5, value: Any?) {
            // Opens a trace section. The identical label passed to TraceLogger.LIZIZ at the end
            // pairs the two calls, so a label change must be made in both places; the same pattern
            // holds in every method below.
            TraceLogger.LIZ("MarkedViewerListFragmentSheet@1abb.fetchMarkedViewerList\$2")
            val target = holder.target as MarkedViewerListFragmentSheet
            // The emitted value is not used by this handler, and the flag is set before the view
            // is touched.
            target.LLLLII = true
            ViewUtils4.LLFFF(target.LLLJL.value)
            // The safe call skips setStatus when the held view is null, while ViewUtils4.LLFFF on
            // the line above still receives that possibly null value.
            target.LLLJL.value?.setStatus(target.LLLLIIIILLL.value)
            TraceLogger.LIZIZ("MarkedViewerListFragmentSheet@1abb.fetchMarkedViewerList\$2")
        }

        /**
         * @see com.bytedance.android.livesdk.markviewer.MarkedViewerListFragmentSheet.onViewCreated
         */
        @JvmStatic
        fun accept68(holder: CallbackDispatcher5, value: Any?) {
            TraceLogger.LIZ("MarkedViewerListFragmentSheet@1abb.onViewCreated\$4")
            // The value must be a Pair whose first element is a numeric id and whose second is a
            // nullable Boolean. The smart cast keeps value typed as Pair for the rest of the
            // method.
            value as Pair<*, *>
            // Only the trace calls run unless ViewUtils4.LJJIFFI accepts the Boolean, which may be
            // null.
            if (ViewUtils4.LJJIFFI(value.second as Boolean?)) {
                val adapter: MarkedViewerAdapter = (holder.target as MarkedViewerListFragmentSheet).LLLLIILL.value
                // Any Number is accepted and widened to Long before comparing with each item's
                // LIZJ; for example, an Int 42 becomes 42L.
                val uid = (value.first as Number).toLong()
                // -1 when no item matches
                val index = adapter.LLJJI.indexOfFirst { it.LIZJ == uid }
                // The row is removed by position from the adapter's backing list, and the same
                // index then goes to notifyItemRemoved so the displayed rows stay in step with the
                // list.
                ListProtector.remove(adapter.LLJJI, index)
                adapter.notifyItemRemoved(index)
                adapter.LLJJI.isEmpty()
                // The count is read after the removal, so the empty-state branch runs only when
                // this removal left no items.
                if ((holder.target as MarkedViewerListFragmentSheet).LLLLIILL.value.itemCount == 0) {
                    (holder.target as MarkedViewerListFragmentSheet).vT("show")
                    (holder.target as MarkedViewerListFragmentSheet).zT(true)
                }
            }
            TraceLogger.LIZIZ("MarkedViewerListFragmentSheet@1abb.onViewCreated\$4")
        }

        /**
         * @see com.bytedance.android.livesdk.microom.MicRoomAnchorTimeControlWidget.endTimeCountDown
         */
        @JvmStatic
        fun accept69(holder: CallbackDispatcher5, value: Any?) {
            TraceLogger.LIZ("MicRoomAnchorTimeControlWidget@9904.endTimeCountDown\$1")
            (holder.target as MicRoomAnchorTimeControlWidget).I()
            // Closing trace call; the widget's I() above ignores the emitted value.
            TraceLogger.LIZIZ("MicRoomAnchorTimeControlWidget@9904.endTimeCountDown\$1")
        }

        /**
         * Consumer of ToolbarBroadcastEffectBehavior; forwards the value to the held function.
         */
        @JvmStatic
        fun accept7(holder: CallbackDispatcher5, value: Any?) {
            // Forwards the value unchanged. The target must be a one-argument function, and its
            // Unit result is discarded.
            TraceLogger.LIZ("ToolbarBroadcastEffectBehavior@9419.sam\$io_reactivex_functions_Consumer\$0")
            (holder.target as Function1<Any?, Unit>).invoke(value)
            TraceLogger.LIZIZ("ToolbarBroadcastEffectBehavior@9419.sam\$io_reactivex_functions_Consumer\$0")
        }

        /**
         * @see com.bytedance.android.livesdk.microom.MicRoomAnchorTimeControlWidget.startTimeCountDown
         */
        @JvmStatic
        fun accept70(holder: CallbackDispatcher5, value: Any?) {
            TraceLogger.LIZ("MicRoomAnchorTimeControlWidget@9904.startTimeCountDown\$1")
            (holder.target as MicRoomAnchorTimeControlWidget).LLJILLL?.liveSubOnly = 0L
            // The order is fixed: liveSubOnly is cleared on LLJILLL when that object exists,
            // KaraokeState.LJ then receives SUB_ONLY, and only after both does the widget's G run.
            KaraokeState.LJ(KaraokeMode.SUB_ONLY)
            (holder.target as MicRoomAnchorTimeControlWidget).G()
            TraceLogger.LIZIZ("MicRoomAnchorTimeControlWidget@9904.startTimeCountDown\$1")
        }

        /**
         * @see com.bytedance.android.livesdk.moderator.ModeratorListFragment.onViewCreated
         */
        @JvmStatic
        fun accept71(holder: CallbackDispatcher5, value: Any?) {
            TraceLogger.LIZ("ModeratorListFragment@de65.onViewCreated\$9")
            // A value of any other type makes this cast throw, and so does null, because the cast
            // is to a non-null type.
            val event = value as ModeratorChangeEvent
            (holder.target as ModeratorListFragment).onEvent(event)
            TraceLogger.LIZIZ("ModeratorListFragment@de65.onViewCreated\$9")
        }

        /**
         * @see com.bytedance.android.livesdk.moderator.ModeratorListFragmentSheet.onViewCreated
         */
        @JvmStatic
        fun accept72(holder: CallbackDispatcher5, value: Any?) {
            TraceLogger.LIZ("ModeratorListFragmentSheet@9215.onViewCreated\$1")
            // Same event handling as accept71, delivered to ModeratorListFragmentSheet instead.
            val event = value as ModeratorChangeEvent
            (holder.target as ModeratorListFragmentSheet).onEvent(event)
            TraceLogger.LIZIZ("ModeratorListFragmentSheet@9215.onViewCreated\$1")
        }

        /**
         * @see com.bytedance.android.livesdk.moderator.NewModeratorListSheet.onViewCreated
         */
        @JvmStatic
        fun accept73(holder: CallbackDispatcher5, value: Any?) {
            TraceLogger.LIZ("NewModeratorListSheet@3aa7.onViewCreated\$1")
            // Same again, for NewModeratorListSheet.
            val event = value as ModeratorChangeEvent
            (holder.target as NewModeratorListSheet).onEvent(event)
            TraceLogger.LIZIZ("NewModeratorListSheet@3aa7.onViewCreated\$1")
        }

        /**
         * Consumer of StickerManager.requsetStickerSet; passes the loaded sticker set on.
         */
        @JvmStatic
        fun accept74(holder: CallbackDispatcher5, value: Any?) {
            TraceLogger.LIZ("StickerManager@42fa.requsetStickerSet\$1\$1")
            // The type argument is erased at runtime, so this cast checks only BaseResponse. A
            // wrong data type would surface later, where the data is used.
            val resp = value as BaseResponse<StickersSetResponse>
            // The stats call runs before the callback, even when resp.data is null, and the
            // callback then receives that null.
            StickerStatsReporter.LIZIZ(2, 1, "")
            (holder.target as StickerSetCallback).LIZ(resp.data)
            TraceLogger.LIZIZ("StickerManager@42fa.requsetStickerSet\$1\$1")
        }

        /**
         * Consumer of LiveReplayVideoClipActivity.clipOrSaveLiveReplayFragment; forwards the value.
         */
        @JvmStatic
        fun accept75(holder: CallbackDispatcher5, value: Any?) {
            // Same forwarding as accept7, under a different trace label.
            TraceLogger.LIZ("LiveReplayVideoClipActivity@182e.clipOrSaveLiveReplayFragment\$4")
            (holder.target as Function1<Any?, Unit>).invoke(value)
            TraceLogger.LIZIZ("LiveReplayVideoClipActivity@182e.clipOrSaveLiveReplayFragment\$4")
        }

        /**
         * @see com.bytedance.android.livesdk.broadcast.trymode.TryModeBroadcastFragment.queryAgeVerifyStatus
         */
        @JvmStatic
        fun accept76(holder: CallbackDispatcher5, value: Any?) {
            // Nothing beyond tracing happens when either the response data or its
            // ageVerificationInfo is null. Otherwise the same info is published twice: into the
            // fragment's data channel, keyed by the broadcast package's CppAgeVerifyResponse class
            // rather than the imported webcast one, and onto the global AgeVerifyHolder when one
            // is registered under AgeVerifyKey.
            TraceLogger.LIZ("TryModeBroadcastFragment@9777.queryAgeVerifyStatus\$1")
            (value as BaseResponse<CppAgeVerifyResponse.Data>).data?.let { data ->
                data.ageVerificationInfo?.let { verifyInfo ->
                    (holder.target as TryModeBroadcastFragment).dataChannel.k00(
                        com.bytedance.android.livesdk.broadcast.CppAgeVerifyResponse::class.java, verifyInfo
                    )
                    (DataChannelGlobal.LLJJIJI.Rk0(AgeVerifyKey::class.java) as AgeVerifyHolder?)
                        ?.LIZJ = verifyInfo
                }
            }
            TraceLogger.LIZIZ("TryModeBroadcastFragment@9777.queryAgeVerifyStatus\$1")
        }

        /**
         * @see com.bytedance.android.livesdk.broadcast.trymode.TryModeBroadcastFragment.registerRxBus
         */
        @JvmStatic
        fun accept77(holder: CallbackDispatcher5, value: Any?) {
            TraceLogger.LIZ("TryModeBroadcastFragment@9777.registerRxBus\$1")
            // Values of any other type are ignored here, unlike the moderator handlers, which cast
            // and throw.
            if (value is CloseRoomEvent) {
                (holder.target as TryModeBroadcastFragment).onEvent(value)
            }
            TraceLogger.LIZIZ("TryModeBroadcastFragment@9777.registerRxBus\$1")
        }

        /**
         * Consumer from the BaseDecorationView constructor.
         */
        @JvmStatic
        fun accept78(holder: CallbackDispatcher5, value: Any?) {
            // The emitted value is ignored; every emission triggers E0 on a target that must be a
            // ChannelDescriptor.
            TraceLogger.LIZ("BaseDecorationView@7e15.<init>\$2")
            (holder.target as ChannelDescriptor).E0()
            TraceLogger.LIZIZ("BaseDecorationView@7e15.<init>\$2")
        }

        /**
         * @see com.bytedance.android.livesdk.widget.LiveDetectInfoView.registerEvent
         */
        @JvmStatic
        fun accept79(holder: CallbackDispatcher5, value: Any?) {
            TraceLogger.LIZ("LiveDetectInfoView@9ae6.registerEvent\$1")

            // The && short-circuits, so event is dereferenced only when DetectState.LIZLLL is 0.
            // The path must also be non-empty, and TextUtils.isEmpty treats null as empty.
            val event = value as DetectInfoEvent?
            if (DetectState.LIZLLL == 0 && !TextUtils.isEmpty(event!!.LIZ)) {
                // The path string is wrapped as a LocalFile and handed, together with the view and
                // the argument 32, to a RunnableDispatcher.
                val path = LocalFile(event.LIZ)
                val view = holder.target as LiveDetectInfoView
                // The runnable is posted to the view's G() with a 1000 ms delay rather than run
                // immediately.
                view.G().postDelayed(RunnableDispatcher(path, view, 32), 1000L)
                // DetectHelper.LJI runs only while DetectState.LJII is null. It runs right after
                // posting, not after the delay.
                if (DetectState.LJII == null) {
                    DetectHelper.LJI(view.G())
                }
            }

            TraceLogger.LIZIZ("LiveDetectInfoView@9ae6.registerEvent\$1")
        }

        /**
         * Consumer of ToolbarLiveTitleBehavior.onClick; applies the fetched live title.
         */
        @JvmStatic
        fun accept8(holder: CallbackDispatcher5, value: Any?) {
            TraceLogger.LIZ("ToolbarLiveTitleBehavior@2781.onClick\$1\$1")
            // The nullable cast and the safe call below let a null response or null data end the
            // handler after tracing.
            val resp = value as BaseResponse<GetLiveInfoResponse.ResponseData>?
            resp?.data?.let { data ->
                (holder.target as LiveTitleEditDialogFragment).also {
                    // The title is stored on the dialog first, and CS then receives that stored
                    // field, so both hold the same string.
                    it.LL = data.title
                    it.CS(it.LL)
                }
                // The title is also written to the static CoverEditState.LJIIJ, which is visible
                // beyond this dialog.
                CoverEditState.LJIIJ = data.title
            }
            TraceLogger.LIZIZ("ToolbarLiveTitleBehavior@2781.onClick\$1\$1")
        }

        /**
         * @see com.bytedance.android.livesdk.widget.LiveMaskLayerWidget.initView
         */
        @JvmStatic
        fun accept80(holder: CallbackDispatcher5, value: Any?) {
            TraceLogger.LIZ("LiveMaskLayerWidget@bc55.initView\$1L")
            (value as VisibilityEvent?)?.takeIf {
                // A null event is dropped by the safe call. Events for another widget are filtered
                // out by comparing the event's LIZ with the id of this widget's LLJILLL.
                it.LIZ == (holder.target as LiveMaskLayerWidget).LLJILLL.id
            }?.let {
                // An event with a matching id and LIZIZ set to false, for example, calls hide();
                // true calls show().
                if (it.LIZIZ) {
                    (holder.target as LiveMaskLayerWidget).show()
                } else {
                    (holder.target as LiveMaskLayerWidget).hide()
                }
            }
            TraceLogger.LIZIZ("LiveMaskLayerWidget@bc55.initView\$1L")
        }

        /**
         * Consumer of LiveCenterMainView.requestPerceptionAppeal.
         */
        @JvmStatic
        fun accept81(holder: CallbackDispatcher5, value: Any?) {
            TraceLogger.LIZ("LiveCenterMainView@9a36.requestPerceptionAppeal\$2")
            // Shows the toast for this resource id, then clears LLJJIJIL on the view. The emitted
            // value itself is not used.
            ToastUtils.LJFF(2131845485)
            (holder.target as LiveCenterMainView).LLJJIJIL = false
            TraceLogger.LIZIZ("LiveCenterMainView@9a36.requestPerceptionAppeal\$2")
        }

        /**
         * Consumer of VideoModeContainer.showExposureGuideAnim.
         */
        @JvmStatic
        fun accept82(holder: CallbackDispatcher5, value: Any?) {
            TraceLogger.LIZ("VideoModeContainer@8970.showExposureGuideAnim\$1")
            // Both static fields on ItemBinder are set before ItemBinder.LIZ is called, so that
            // call sees the flag and the animation_guide label.
            ItemBinder.LJII = true
            ItemBinder.LJIIIIZZ = "animation_guide"
            // Here the target is a GuestPreviewTracker, and its LLLLLLLLL is passed alongside it.
            val presenter = holder.target as GuestPreviewTracker
            ItemBinder.LIZ(presenter, presenter.LLLLLLLLL)
            TraceLogger.LIZIZ("VideoModeContainer@8970.showExposureGuideAnim\$1")
        }

        /**
         * Consumer of VideoModeContainerRevision.initCameraFocusView.
         */
        @JvmStatic
        fun accept83(holder: CallbackDispatcher5, value: Any?) {
            TraceLogger.LIZ("VideoModeContainerRevision@ec60.initCameraFocusView\$2")
            // Unlike accept82 and accept84, the static flag and label are not set here, so
            // ItemBinder.LIZ runs with whatever values they already hold.
            val presenter = holder.target as VideoModeContainer
            ItemBinder.LIZ(presenter, presenter.LLLLIIL)
            TraceLogger.LIZIZ("VideoModeContainerRevision@ec60.initCameraFocusView\$2")
        }

        /**
         * Consumer of VideoModeSimpleContainer.showExposureGuideAnim.
         */
        @JvmStatic
        fun accept84(holder: CallbackDispatcher5, value: Any?) {
            TraceLogger.LIZ("VideoModeSimpleContainer@7233.showExposureGuideAnim\$1")
            ItemBinder.LJII = true
            ItemBinder.LJIIIIZZ = "animation_guide"
            // Same steps as accept82, with a GameStatusPresenter and its LLLJIL as the arguments.
            val presenter = holder.target as GameStatusPresenter
            ItemBinder.LIZ(presenter, presenter.LLLJIL)
            TraceLogger.LIZIZ("VideoModeSimpleContainer@7233.showExposureGuideAnim\$1")
        }

        /**
         * @see com.bytedance.android.livesdk.broadcast.preview.widget.setting.BasePreviewSettingMainFragmentSheetInitializer.updateGiftPermission
         */
        @JvmStatic
        fun accept85(holder: CallbackDispatcher5, value: Any?) {
            TraceLogger.LIZ("BasePreviewSettingMainFragmentSheetInitializer@5293.updateGiftPermission\$2")
            // Acts as an error consumer: the value must be a Throwable, and it is logged under the
            // initializer's tag.
            Logger13.LJFF("BasePreviewSettingMainFragmentSheetInitializer", "updateGiftPermission failed", value as Throwable)
            (holder.target as BasePreviewSettingMainFragmentSheetInitializer).LLLJL?.isEnabled = true
            ToastUtils.LJFF(2131853735)
            TraceLogger.LIZIZ("BasePreviewSettingMainFragmentSheetInitializer@5293.updateGiftPermission\$2")
        }

        /**
         * Consumer of RecordCommentsAndGiftsSwitch.updateRecord.
         */
        @JvmStatic
        fun accept86(holder: CallbackDispatcher5, value: Any?) {
            // Ignores the emitted value and invokes the zero-argument function held in target.
            TraceLogger.LIZ("RecordCommentsAndGiftsSwitch@b065.updateRecord\$2")
            (holder.target as Function0<Unit>).invoke()
            TraceLogger.LIZIZ("RecordCommentsAndGiftsSwitch@b065.updateRecord\$2")
        }

        /**
         * Consumer of LiveComposerFilterListView.registerEvent.
         */
        @JvmStatic
        fun accept87(holder: CallbackDispatcher5, value: Any?) {
            TraceLogger.LIZ("LiveComposerFilterListView@6589.registerEvent\$2")
            (holder.target as ComposerFilterListView).LJ()
            // LJ runs on every emission, while the filter event is published only when
            // ViewUtils4.LJIL() returns true.
            if (ViewUtils4.LJIL()) {
                (holder.target as ComposerFilterListView).let {
                    // The element of LJII at index LJIIIZ is published under the
                    // OnFilterSelectedEvent key on LIZLLL. The safe call skips publishing when
                    // LIZLLL is null.
                    it.LIZLLL?.wI0(OnFilterSelectedEvent::class.java, ListProtector.get(it.LJII, it.LJIIIZ))
                }
            }
            TraceLogger.LIZIZ("LiveComposerFilterListView@6589.registerEvent\$2")
        }

        /**
         * Consumer of AccompanimentManager.getAccompanimentAlbums; stores the loaded albums.
         */
        @JvmStatic
        fun accept88(holder: CallbackDispatcher5, value: Any?) {
            TraceLogger.LIZ("AccompanimentManager@5ec3.getAccompanimentAlbums\$1")
            val response = (value as BaseResponse<AlbumsResponse>)
            // The shared album list is cleared first, so it then holds only this response's albums
            // in response order. The callback later receives this same list object, not a copy,
            // and is skipped when target is null.
            AccompanimentManager.LLJJJJJIL.clear()
            // A response whose data is null throws at this !! after the clear has already run,
            // leaving the shared list empty.
            for (accompanimentAlbum in response.data!!.albumPacks) {
                val album = accompanimentAlbum.album
                AccompanimentManager.LLJJJJJIL.add(album)
                // The count entry is written only when the album id has none, so an id seen before
                // keeps its first count. For example, an album stored with 3 that now arrives with
                // 5 accompaniments stays at 3.
                if (AccompanimentManager.LJI()[accompanimentAlbum.album.id] == null) {
                    AccompanimentManager.LJI().put(
                        accompanimentAlbum.album.id,
                        accompanimentAlbum.accompaniments.size.toLong()
                    )
                }
                // MapHelper.LIZ receives, for each album id, only the accompaniments whose url is
                // non-empty. Of three accompaniments where one has an empty url, for example, two
                // are passed.
                MapHelper.LIZ(
                    AccompanimentManager.LLJJL,
                    accompanimentAlbum.album.id,
                    accompanimentAlbum.accompaniments.filter { it.url.isNotEmpty() })
            }
            (holder.target as Function1<List<Album>, Unit>?)?.invoke(AccompanimentManager.LLJJJJJIL)
            TraceLogger.LIZIZ("AccompanimentManager@5ec3.getAccompanimentAlbums\$1")
        }

        /**
         * Error consumer of AccompanimentManager.getAccompanimentAlbums.
         */
        @JvmStatic
        fun accept89(holder: CallbackDispatcher5, value: Any?) {
            // Error path: the emitted value is ignored, and the nullable target function, if set,
            // receives _02td.INSTANCE.
            TraceLogger.LIZ("AccompanimentManager@5ec3.getAccompanimentAlbums\$2")
            (holder.target as Function1<Any?, Unit>?)?.invoke(_02td.INSTANCE)
            TraceLogger.LIZIZ("AccompanimentManager@5ec3.getAccompanimentAlbums\$2")
        }

        /**
         * Consumer of ToolbarMoreBehavior.setPinIconVisible; hides the pin icon.
         */
        @JvmStatic
        fun accept9(holder: CallbackDispatcher5, value: Any?) {
            TraceLogger.LIZ("ToolbarMoreBehavior@e3c8.setPinIconVisible\$1")
            // findViewById runs only when LLJJJJLIIL is non-null. Otherwise ViewUtils4.LJLJLLL
            // receives null along with false.
            ViewUtils4.LJLJLLL((holder.target as BroadcastPresenter).LLJJJJLIIL?.findViewById(R.id.nls), false)
            TraceLogger.LIZIZ("ToolbarMoreBehavior@e3c8.setPinIconVisible\$1")
        }

        /**
         * Consumer of BroadcastPollCountdownUtil.endPoll.
         */
        @JvmStatic
        fun accept90(holder: CallbackDispatcher5, value: Any?) {
            // Ignores the value and, when a function is set, calls it with false.
            TraceLogger.LIZ("BroadcastPollCountdownUtil@43c8.endPoll\$3")
            (holder.target as Function1<Boolean, Unit>?)?.invoke(false)
            TraceLogger.LIZIZ("BroadcastPollCountdownUtil@43c8.endPoll\$3")
        }

        /**
         * Consumer of EndIncentiveSettlementView.requestFinishEncourage.
         */
        @JvmStatic
        fun accept91(holder: CallbackDispatcher5, value: Any?) {
            TraceLogger.LIZ("EndIncentiveSettlementView@c046.requestFinishEncourage\$1")
            val response = value as BaseResponse<AnchorFinishEncourageData>
            // Only tracing happens when the response has no data, unlike accept92, which reports
            // timing in that case.
            if (response.data != null) {
                (holder.target as TopProgressHolder).handler.removeCallbacks((holder.target as TopProgressHolder).LLLFF)
                (holder.target as TopProgressHolder).liveBroadcastLoadingViewFromXml?.let {
                    // The pending LLLFF callback is removed from the handler before this, so it
                    // cannot run once the data has arrived. The loading view, if present, is then
                    // passed with 8 to ViewUtils.LLLIILIL.
                    ViewUtils.LLLIILIL(it, 8)
                }
                (holder.target as TopProgressHolder).setData(response.data!!)
                val data = response.data
                // The analytics event is built and sent after setData, so it fires once for each
                // response that carries data.
                val event = EventFactory.LIZ("livesdk_positive_feedback_page_trigger")
                event.LJJIIZ(AnalyticsReporter9.LJII(data))
                event.LIZ()
            }
            TraceLogger.LIZIZ("EndIncentiveSettlementView@c046.requestFinishEncourage\$1")
        }

        /**
         * Consumer of EndIncentiveSettlementViewV2.requestFinishEncourage.
         */
        @JvmStatic
        fun accept92(holder: CallbackDispatcher5, value: Any?) {
            TraceLogger.LIZ("EndIncentiveSettlementViewV2@4182.requestFinishEncourage\$1")
            val response = value as BaseResponse<AnchorFinishEncourageV2Response.Data>
            if (response.data != null) {
                (holder.target as FinishEncourageViewV2).LL.removeCallbacks((holder.target as FinishEncourageViewV2).LLLII)
                (holder.target as FinishEncourageViewV2).setData(response.data!!.containers)
                // Unlike accept91, no loading view is touched here. The containers list feeds both
                // setData and the analytics parameters.
                val containers = response.data!!.containers
                val event = EventFactory.LIZ("livesdk_positive_feedback_page_trigger")
                event.LJJIIZ(AnalyticsReporter9.LJIIIIZZ(containers))
                event.LIZ()
            } else {
                // With no data, the report receives 0 and the time since LLJLIL measured with
                // SystemClock.uptimeMillis, so LLJLIL must be an uptimeMillis reading. For
                // example, LLJLIL 10000 and a current time of 12500 give 2500 ms.
                AnalyticsReporter9.LJ(
                    0,
                    SystemClock.uptimeMillis() - (holder.target as FinishEncourageViewV2).LLJLIL,
                    (holder.target as FinishEncourageViewV2).LLJJJJ
                )
            }
            TraceLogger.LIZIZ("EndIncentiveSettlementViewV2@4182.requestFinishEncourage\$1")
        }

    }
}
