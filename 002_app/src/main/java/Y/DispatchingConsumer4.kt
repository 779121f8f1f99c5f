/*
 * Routes values from many unrelated asynchronous callbacks, such as download progress, network
 * results, errors, LiveData-style updates and countdown ticks, through one Consumer2
 * implementation, so that each call site builds an instance with a selector and the object it acts
 * on. accept branches on selector, casts the incoming value and target to the types that branch
 * expects, and mostly forwards the result to a listener, callback, continuation, view model or
 * view. Each branch brackets its work with TraceLogger.begin and TraceLogger.end using the same
 * label. An instance holds no state beyond its two fields, so one instance serves exactly one
 * callback role and the selector must match the target's type.
 */
package Y

import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProviders

import perf.PerfSwitch
import app.ui.AVMusicConverter
import shared.AccountService
import app.ui.ActivityHolder
import app.ui.AiContentLogTag
import app.ui.AiLivePhotoPromptScene
import shared.AlbumListCallback
import shared.AlbumListCallbackImpl
import shared.AlbumLogTag
import app.ui.AnalyticsLogger
import app.ui.AnimationController2
import app.ui.ApiException2
import app.ui.ArrayUtils
import shared.AssetResultEmitter
import app.ui.BackgroundExecutor
import app.ui.CameraLayoutGoNextComponent
import shared.CollectionUtils
import app.ui.CollectionUtils2
import shared.Consumer2
import app.ui.ContextUtils
import shared.CoroutineLauncher
import shared.DownloadProgress
import shared.DownloadProgressListener
import app.ui.EditModelUtils
import app.ui.Emitter3
import shared.ErrorHandler
import shared.ErrorReporter
import shared.EventBus4
import app.ui.EventParams3
import app.ui.EventTracker2
import shared.ForwardMediaChecker
import shared.HostActivity
import shared.InterpolatorFactory
import shared.LaunchScope
import app.ui.LinkCallState
import app.ui.ListUtils
import shared.LivePhotoInfoListener
import app.ui.LogTag2
import app.ui.LogTag5
import app.ui.Logger11
import shared.LongVideoNoticeStore
import app.ui.MaybeValue
import shared.MediaAvailability
import app.ui.MediaGroup
import shared.MusicFetchCallback
import shared.MusicFetchContext
import shared.MusicFetchListener
import shared.MusicFetchRequest
import shared.MusicFetchStats
import app.ui.MvImageAlbumAdapter
import shared.NoticeKeys
import shared.OnThisDayMusicComponent
import shared.PhotoMvGoNext
import shared.PlaylistReorderedEvent
import shared.QuickConnectLottieHelper
import shared.RecommendScopes
import shared.RecommendTopicTask
import shared.RecordDockBarViewModel
import shared.RefreshUploadHelper
import shared.ResourceUtils
import app.ui.Result2
import shared.ResultChannel
import shared.ResultFailure
import shared.Resumable
import app.ui.SceneHolder
import app.ui.ServiceLocator5
import shared.StorageTaskRunnable
import shared.StorageTaskState
import shared.StringBuilderUtils
import app.ui.StringUtils4
import shared.StyledTextView
import app.ui.TaskExecutor
import shared.TemplateContainer
import shared.TemplateEventReceiver
import shared.TemplateWithMusicDownloader
import shared.ToastBuilder
import shared.TraceLogger
import app.ui.UnknownStateException
import shared.ValueState
import shared.VideoChooseFragment
import app.ui.ViewModelProviderHelper2
import shared.ViewUtils
import app.ui.ViewVisibility

import com.bytedance.android.livesdk.widgets.giftwidget.presenter.FastGiftConfirmDialog
import com.bytedance.keva.Keva
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.scene.Scene
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.addyours.model.AddYoursStickerStruct
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.creative.model.edit.PhotoTemplateAsset
import com.ss.android.ugc.aweme.creative.model.forward.ForwardMedia
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.shortvideo.FirstPhotoViewModel
import com.ss.android.ugc.aweme.shortvideo.edit.PublishParamsFactory
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerTopicRepoApi
import com.ss.android.vesdk.VEMediaParser
import com.ss.android.vesdk.VEUtils

import java.util.Arrays

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AwS548S0100000_14_I1

import online.lihon.tiktok.R

// One consumer class serving many callbacks: selector picks the branch, target is the captured object.
open class DispatchingConsumer4 : Consumer2 {
    /**
     * The object the chosen branch acts on. It is mutable and may be null. Each branch casts it to
     * its own expected type, and a mismatch throws ClassCastException when a value arrives.
     */
    @JvmField
    var target: Any? = null
    /**
     * Picks the branch in accept and is fixed at construction. A selector outside 0 to 42 matches
     * no branch, so accept then does nothing at all, not even tracing.
     */
    @JvmField
    val selector: Int

    /**
     * Pairs a target with its branch. The caller must pass a target whose runtime type matches the
     * casts in that selector's branch.
     */
    constructor(target: Any?, selector: Int) {
        this.target = target
        this.selector = selector
    }

    /**
     * Builds an instance with a null target. Only branches that cast target to a nullable type and
     * check it, such as the function-forwarding ones, handle this; a branch with a non-null cast
     * throws on the first value.
     */
    constructor(selector: Int) {
        this.selector = selector
        this.target = null
    }

    /**
     * Invoked once per emitted item. Value may be a progress object, list, Boolean, Throwable or
     * other type, depending on the selector, and each branch casts it unchecked. A wrong type
     * throws before the matching TraceLogger.end runs.
     */
    final override fun accept(value: Any?) {
        // A when without else used as a statement, so unmatched selectors fall through silently.
        when (this.selector) {
            0 -> {
                // Forwards download progress to the downloader's current listener. The second
                // argument is always false here, and the update is dropped when no listener is
                // set.
                TraceLogger.begin("TemplateWithMusicDownloader@9a2f.subscribeProgressSubject\$1")
                var continuation: DownloadProgress? = value as DownloadProgress?
                var continuation2: DownloadProgressListener? = (this.target as TemplateWithMusicDownloader).progressListener
                if (continuation2 != null) {
                    continuation2.onProgress(continuation, false)
                }
                TraceLogger.end("TemplateWithMusicDownloader@9a2f.subscribeProgressSubject\$1")
            }
            1 -> {
                TraceLogger.begin("FastGiftConfirmDialog@e3a5.onViewCreated\$1\$4\$1")
                var bitmap: Bitmap = value as Bitmap
                // The converted size of 28.0f is used for both width and height, so the gift
                // bitmap becomes a square of that size whatever its original aspect ratio.
                var resources: Int = ResourceUtils.dpToPx(28.0f).toInt()
                // The final true requests bilinear filtering for a smoother downscale.
                var bitmap2: Bitmap? = Bitmap.createScaledBitmap(bitmap, resources, resources, true)
                var continuation: FastGiftConfirmDialog = this.target as FastGiftConfirmDialog
                // Looks up the diamond text view lazily. On first use it is found in the fragment
                // view and cached back on the dialog, so later calls skip findViewById.
                var view: View? = continuation.diamondText
                if (view == null) {
                    var continuation2: View? = continuation.view
                    // If the dialog has no view yet, view stays null and the AppCompatTextView
                    // cast on the next statement throws.
                    view = if (continuation2 != null) continuation2.findViewById<View>(R.id.jg4) else null
                    continuation.diamondText = view as StyledTextView?
                }
                (view as AppCompatTextView).setCompoundDrawablesWithIntrinsicBounds(
                    BitmapDrawable(
                        (this.target as FastGiftConfirmDialog).getResources(),
                        bitmap2
                    ), null, null, null)
                TraceLogger.end("FastGiftConfirmDialog@e3a5.onViewCreated\$1\$4\$1")
            }
            2 -> {
                TraceLogger.begin("StorageTask@1a26.run\$background\$1")
                // True asks for a background run. It is started only when a non-null context
                // exists and StorageTaskState.running is false, so a second true while running
                // does not queue a duplicate.
                if ((value as Boolean)) {
                    var continuation: Context? = this.target as Context?
                    if (continuation != null && !StorageTaskState.running) {
                        // The runnable gets the unwrapped context and runs on the shared
                        // background executor instead of the caller's thread.
                        TaskExecutor.execute(
                            StorageTaskRunnable(
                                ViewUtils.unwrapContext(continuation)
                            ), BackgroundExecutor.executor(), null)
                    }
                } else if (StorageTaskState.running) {
                    // A false value during a run only records rerunPending. Nothing here starts or
                    // cancels work for that case.
                    StorageTaskState.rerunPending = true
                }
                TraceLogger.end("StorageTask@1a26.run\$background\$1")
            }
            3 -> {
                TraceLogger.begin("CollectionContentFragment@3f31.renameCollection\$2\$onInputConfirm\$2")
                // The toast appears only when ErrorHandler.handle returns false, meaning the
                // generic handler did not deal with the rename error itself.
                if (!ErrorHandler.handle(value as Throwable?, this.target as HostActivity?, false)) {
                    var continuation: ToastBuilder = ToastBuilder((this.target as HostActivity?))
                    continuation.setTextRes(2131835018)
                    continuation.show()
                }
                TraceLogger.end("CollectionContentFragment@3f31.renameCollection\$2\$onInputConfirm\$2")
            }
            4 -> {
                TraceLogger.begin("FeedAddToFavoritesPopToast@bc43.requestAddToCollection\$execute\$1\$ignore\$2")
                // Same error path as the rename branch, but the handler's result is ignored, so no
                // fallback toast is shown.
                ErrorHandler.handle(value as Throwable?, this.target as HostActivity?, false)
                TraceLogger.end("FeedAddToFavoritesPopToast@bc43.requestAddToCollection\$execute\$1\$ignore\$2")
            }
            5 -> {
                TraceLogger.begin("VideoEditMobHelperKt@d050.mobLandscapeTextGuidanceShow\$2")
                // MaybeValue wraps optional video file info; orNull below passes null to
                // appendVideoInfo when probing produced nothing.
                var emitter: MaybeValue<*> = value as MaybeValue<*>
                var bundle: EventParams3 = EventParams3()
                // All four fields come from the same VideoPublishEditModel target, and
                // appendVideoInfo adds the file details to the same bundle before the event is
                // sent.
                bundle.put("creation_id", (this.target as VideoPublishEditModel).getCreationId())
                bundle.put("content_source", EditModelUtils.contentSource(this.target as VideoPublishEditModel))
                bundle.put("shoot_way", (this.target as VideoPublishEditModel).mShootWay)
                bundle.put("content_type", EditModelUtils.contentType(this.target as VideoPublishEditModel))
                PublishParamsFactory.appendVideoInfo(
                    bundle, emitter.orNull() as VEUtils.VEVideoFileInfo?, this.target as VideoPublishEditModel)
                EventTracker2.onEvent("landscape_text_guide_show", bundle.params)
                TraceLogger.end("VideoEditMobHelperKt@d050.mobLandscapeTextGuidanceShow\$2")
            }
            6 -> {
                TraceLogger.begin("MvChoosePhotoScene@c985.showAllowLongVideoNoticeView\$3")
                // Only a true value writes to the store. For the current user's key the stored
                // flag becomes false; a false value leaves the store untouched.
                if ((value as Boolean)) {
                    var str: String? = (this.target as AccountService).getCurrentUserID()
                    (LongVideoNoticeStore.keva.getValue() as Keva).storeBoolean(NoticeKeys.longVideoNoticeKey(str), false)
                }
                TraceLogger.end("MvChoosePhotoScene@c985.showAllowLongVideoNoticeView\$3")
            }
            7 -> {
                TraceLogger.begin("AlbumAiContentRepositoryImpl@e3c.fetchAiMediaModel\$1\$disposable\$2")
                // Reports the failure first and then propagates it, so the downstream emitter
                // still terminates with the original error.
                var error: Throwable = value as Throwable
                ErrorReporter.report(AiContentLogTag.TAG, "AlbumAiContentRepository", "fetchAiMediaModel failed", error)
                (this.target as Emitter3).onError(error)
                TraceLogger.end("AlbumAiContentRepositoryImpl@e3c.fetchAiMediaModel\$1\$disposable\$2")
            }
            8 -> {
                var mvImageAlbumAdapter: MvImageAlbumAdapter = this.target as MvImageAlbumAdapter
                var livePhoto: Boolean? = value as Boolean?
                TraceLogger.begin("MvImageAlbumAdapter@5488.updateImageLivePhotoInfo\$2L")
                // Set in both the success branch and the error branch 9, so the adapter records
                // the live-photo lookup as finished either way.
                mvImageAlbumAdapter.livePhotoInfoLoaded = true
                var listener: LivePhotoInfoListener? = mvImageAlbumAdapter.livePhotoListener
                if (listener != null) {
                    // Passes the adapter's current position with the result, which may be null, so
                    // the listener can match it to an item.
                    listener.onLivePhotoInfoUpdated(mvImageAlbumAdapter.currentPosition(), livePhoto)
                }
                TraceLogger.end("MvImageAlbumAdapter@5488.updateImageLivePhotoInfo\$2L")
            }
            9 -> {
                var mvImageAlbumAdapter: MvImageAlbumAdapter = this.target as MvImageAlbumAdapter
                var throwable: Throwable = value as Throwable
                TraceLogger.begin("MvImageAlbumAdapter@5488.updateImageLivePhotoInfo\$3L")
                // On failure no listener is told. Only the loaded flag and an error log of the
                // joined stack trace are produced.
                mvImageAlbumAdapter.livePhotoInfoLoaded = true
                Logger11.logError(
                    AlbumLogTag.TAG,
                    StringBuilderUtils.build(StringBuilderUtils.obtain().append("get live photo info").append(Arrays.toString(throwable.getStackTrace()))))
                TraceLogger.end("MvImageAlbumAdapter@5488.updateImageLivePhotoInfo\$3L")
            }
            10 -> {
                TraceLogger.begin("CameraVideoTemplaRootComponent@770f.initEventFromOut\$1\$2")
                // The list may be null and is passed through unchanged. The true flag is forwarded
                // to updateMediaList as given, and nothing happens when the holder has no template
                // receiver.
                var valueArrayList: ArrayList<*>? = value as ArrayList<*>?
                var component: TemplateEventReceiver? = (this.target as SceneHolder).templateReceiver
                if (component != null) {
                    component.updateMediaList(valueArrayList, true)
                }
                TraceLogger.end("CameraVideoTemplaRootComponent@770f.initEventFromOut\$1\$2")
            }
            11 -> {
                TraceLogger.begin("VideoTemplateSlotMixedView\$VideoTemplateSlotMixedAdapter@e4e2.VideoTemplateSlotMixedViewHolder\$bindClippedVideoCoverData\$1\$5")
                // Logs the thumbnail error and then releases the parser, so the parser is not
                // reused after this callback.
                var e: Throwable? = value as Throwable?
                Logger11.logException(LogTag2.TAG, "bindClippedVideoCoverData - RxJava error", e)
                (this.target as VEMediaParser).release()
                TraceLogger.end("VideoTemplateSlotMixedView\$VideoTemplateSlotMixedAdapter@e4e2.VideoTemplateSlotMixedViewHolder\$bindClippedVideoCoverData\$1\$5")
            }
            12 -> {
                TraceLogger.begin("PreloadMediaDataTask@4ab2.fetchImageDataList\$1")
                // Plain relay. The optional callback receives the fetched image data unchanged,
                // and a null target drops it.
                var function1: Function1<Any?, Any?>? = this.target as Function1<Any?, Any?>?
                if (function1 != null) {
                    function1.invoke(value)
                }
                TraceLogger.end("PreloadMediaDataTask@4ab2.fetchImageDataList\$1")
            }
            13 -> {
                TraceLogger.begin("AddYoursStickerTopicRepo@822c.requestRecommendTopicsByContent\$2$" + "1")
                var addYoursTopicRecommendResp: AddYoursStickerTopicRepoApi.AddYoursTopicRecommendResp =
                    value as AddYoursStickerTopicRepoApi.AddYoursTopicRecommendResp
                var recommendTopics4: List<AddYoursStickerTopicRepoApi.AddYoursTopicRecommendInfo> =
                    addYoursTopicRecommendResp.recommendTopics
                var z: Boolean = false
                // z stays false for an empty topic list, so an empty response never resumes the
                // continuation from this branch.
                if (!recommendTopics4.isEmpty()) {
                    // Only the first recommended topic is checked. Its sticker text must have text
                    // for the response to count as usable.
                    var addYoursSticker: AddYoursStickerStruct? = ListProtector.get(recommendTopics4, 0).addYoursSticker
                    z = StringUtils4.hasText(if (addYoursSticker != null) addYoursSticker.text else null)
                }
                var statusCode: Int? = addYoursTopicRecommendResp.statusCode
                // Worked example: statusCode 0 with a first topic whose sticker text is non-blank
                // resumes with the whole response. A statusCode of 1, a null statusCode or blank
                // text leaves the continuation not resumed by this branch.
                if (statusCode != null && statusCode == 0 && z) {
                    (this.target as Resumable<Any?>).resumeWith(Result2.box_impl(addYoursTopicRecommendResp))
                }
                TraceLogger.end("AddYoursStickerTopicRepo@822c.requestRecommendTopicsByContent\$2$" + "1")
            }
            14 -> {
                TraceLogger.begin("AddYoursStickerTopicRepo@822c.requestRecommendTopicsByContent\$2$" + "2")
                (this.target as Resumable<Any?>).resumeWith(ResultFailure(value as Throwable?))
                TraceLogger.end("AddYoursStickerTopicRepo@822c.requestRecommendTopicsByContent\$2$" + "2")
            }
            15 -> {
                TraceLogger.begin("PhotoMvResDownloadService@398f.downloadMvRes\$1\$1\$onSuccess\$4")
                // A null asset is stored as is, replacing any asset already on the creative
                // model's template data.
                var photoTemplateAsset: PhotoTemplateAsset? = value as PhotoTemplateAsset?
                (this.target as CreativeModel).imageEffectTemplateData.templateAsset = photoTemplateAsset
                TraceLogger.end("PhotoMvResDownloadService@398f.downloadMvRes\$1\$1\$onSuccess\$4")
            }
            16 -> {
                TraceLogger.begin("AILivePhotoPromptV2Scene@d033.onClick\$6")
                var error: Throwable? = value as Throwable?
                ErrorReporter.report(LogTag5.TAG, "AILivePhotoV2Scene", "ai write failed", error)
                // The error is always reported, but the toast needs the scene's activity. With no
                // activity only the report happens.
                var activity: Activity? = (this.target as AiLivePhotoPromptScene).mActivity
                if (activity != null) {
                    var continuation: ToastBuilder = ToastBuilder(activity)
                    continuation.setText(activity.getString(2131825524))
                    continuation.show()
                }
                TraceLogger.end("AILivePhotoPromptV2Scene@d033.onClick\$6")
            }
            17 -> {
                TraceLogger.begin("OnThisDayMusicComponent@6083.onCreate\$2")
                // A null list skips the whole branch, so musicList and any applied music stay as
                // they were.
                var list: MutableList<MusicModel>? = value as MutableList<MusicModel>?
                if (list != null) {
                    var component: OnThisDayMusicComponent = this.target as OnThisDayMusicComponent
                    // The capacity comes from CollectionUtils.sizeOrDefault with a fallback of 10.
                    // Each MusicModel is converted by a new AVMusicConverter, keeping list order.
                    var arrayList: ArrayList<Any?> = ArrayList(CollectionUtils.sizeOrDefault(list, 10))
                    var mIt: MutableIterator<MusicModel> = list.iterator()
                    while (mIt.hasNext()) {
                        arrayList.add(AVMusicConverter().apply(mIt.next()))
                    }
                    // The converted list is stored before the check below, which then reads
                    // musicList back from the component.
                    component.musicList = arrayList
                    // Music is applied automatically only when forwarded media exists, has local
                    // media, the converted list is non-empty and the checker supports that media.
                    // Otherwise the list is just stored.
                    var forwardMedia: ForwardMedia? = (this.target as OnThisDayMusicComponent).forwardMediaProvider.invoke()
                    if (forwardMedia != null && forwardMedia.localMedia != null) {
                        var list2: List<*>? = (this.target as OnThisDayMusicComponent).musicList
                        // An empty music list from the server therefore never triggers applyMusic
                        // even when the media is supported.
                        if (list2 != null && !list2.isEmpty() && ForwardMediaChecker.of(forwardMedia).isSupported()) {
                            (this.target as OnThisDayMusicComponent).applyMusic(false, false)
                        }
                    }
                }
                TraceLogger.end("OnThisDayMusicComponent@6083.onCreate\$2")
            }
            18 -> {
                TraceLogger.begin("MuteStripApiServiceImpl@f239.startMuteStrip\$2")
                // The failure callback gets a message only for ApiException2 errors, taken from
                // errorMsg. Any other throwable, or null, yields a null message.
                var functionFailedCallback: Throwable? = value as Throwable?
                var function1: Function1<String?, Any?>? = this.target as Function1<String?, Any?>?
                if (function1 != null) {
                    // The is-check also smart-casts the throwable, which is what makes errorMsg
                    // readable here.
                    function1.invoke(if (functionFailedCallback !is ApiException2) null else functionFailedCallback.errorMsg)
                }
                TraceLogger.end("MuteStripApiServiceImpl@f239.startMuteStrip\$2")
            }
            19 -> {
                TraceLogger.begin("AddYoursRecommendManager@6e64.observeAddYoursRecommendResult\$2$" + "1")
                // Each emitted topic string, possibly null, starts a new RecommendTopicTask in the
                // shared recommendation scope that reports into the target channel. Repeated
                // emissions start repeated tasks.
                var topic: String? = value as String?
                CoroutineLauncher.launchDefault(
                    RecommendScopes.scope.getValue() as LaunchScope, null, null,
                    RecommendTopicTask(topic, this.target as ResultChannel?, null), 3)
                TraceLogger.end("AddYoursRecommendManager@6e64.observeAddYoursRecommendResult\$2$" + "1")
            }
            20 -> {
                // Pushes the value unchanged into effectCoverImageUrl. MutableLiveData.setValue
                // must run on the main thread, so this consumer has to be delivered there.
                TraceLogger.begin("RecordDockBarComponent@54f8.registerObservers\$16")
                ((this.target as RecordDockBarViewModel).effectCoverImageUrl as MutableLiveData<Any?>).setValue(value)
                TraceLogger.end("RecordDockBarComponent@54f8.registerObservers\$16")
            }
            21 -> {
                TraceLogger.begin("CameraLayoutGoNextComponent@83b8.onCreate\$9")
                // The progress value, possibly null, is wrapped together with the fixed constant
                // 361 and handed to the component's updateState.
                var float: Float? = value as Float?
                var componentApi: CameraLayoutGoNextComponent = this.target as CameraLayoutGoNextComponent
                componentApi.updateState(AwS548S0100000_14_I1(float, 361))
                TraceLogger.end("CameraLayoutGoNextComponent@83b8.onCreate\$9")
            }
            22 -> {
                // Resumes the waiting continuation with the suggested music result exactly as
                // delivered, without wrapping.
                TraceLogger.begin("RecordServiceBaseImpl@d40c.startChangeBanMusic\$1\$1\$intent\$1\$suggestedMusicList\$1\$1")
                (this.target as Resumable<Any?>).resumeWith(value)
                TraceLogger.end("RecordServiceBaseImpl@d40c.startChangeBanMusic\$1\$1\$intent\$1\$suggestedMusicList\$1\$1")
            }
            23 -> {
                // Error counterpart of branch 22. The continuation resumes with null instead of an
                // exception, so the caller sees no suggestions rather than a failure.
                TraceLogger.begin("RecordServiceBaseImpl@d40c.startChangeBanMusic\$1\$1\$intent\$1\$suggestedMusicList\$1\$2")
                (this.target as Resumable<Any?>).resumeWith(null)
                TraceLogger.end("RecordServiceBaseImpl@d40c.startChangeBanMusic\$1\$1\$intent\$1\$suggestedMusicList\$1\$2")
            }
            24 -> {
                // Target must be an AlbumListCallbackImpl at runtime; the cast on the call below
                // throws for any other implementation.
                var arrayList2: AlbumListCallback? = this.target as AlbumListCallback?
                var arrayList3: List<*>? = value as List<*>?
                TraceLogger.begin("MediaManager@e18e.loadAlbumList\$2L")
                // Success path: the loaded albums, possibly null, are passed with true.
                if (arrayList2 != null) {
                    (arrayList2 as AlbumListCallbackImpl).onAlbumsLoaded(arrayList3, true)
                }
                TraceLogger.end("MediaManager@e18e.loadAlbumList\$2L")
            }
            25 -> {
                var arrayList2: AlbumListCallback? = this.target as AlbumListCallback?
                TraceLogger.begin("MediaManager@e18e.loadAlbumList\$3L")
                // Failure path: the callback always gets a null list and false, whatever the error
                // was.
                ServiceLocator5.get().isDebugConfigOpen()
                if (arrayList2 != null) {
                    (arrayList2 as AlbumListCallbackImpl).onAlbumsLoaded(null, false)
                }
                TraceLogger.end("MediaManager@e18e.loadAlbumList\$3L")
            }
            26 -> {
                TraceLogger.begin("MultiCoHostSettingsFragment@804c.backGroundAnimation\$1")
                // Interpolates between the two theme colors in ARGB space, so intermediate frames
                // blend each channel rather than jumping.
                var ofObject: ValueAnimator = ValueAnimator.ofObject(
                    ArgbEvaluator(), ResourceUtils.getColor(R.color.a_i), ResourceUtils.getColor(R.color.aa8))
                // The target view goes to the update listener, which receives every animated color
                // frame.
                var continuation: View? = this.target as View?
                ofObject.setDuration(1700L)
                // A repeat count of 0 plays the 1700 ms animation exactly once.
                ofObject.setRepeatCount(0)
                // A second dispatching class with its own selector handles each frame.
                ofObject.addUpdateListener(DispatchingUpdateListener(continuation, 100))
                ofObject.start()
                TraceLogger.end("MultiCoHostSettingsFragment@804c.backGroundAnimation\$1")
            }
            27 -> {
                // Forwards the asset fetch error to the emitter as its terminal error.
                TraceLogger.begin("PhotoTemplateRepo@4654.fetchItemAsset\$1\$3\$onSuccess\$3")
                (this.target as AssetResultEmitter).onError(value as Throwable?)
                TraceLogger.end("PhotoTemplateRepo@4654.fetchItemAsset\$1\$3\$onSuccess\$3")
            }
            28 -> {
                TraceLogger.begin("IMContactShareUtils@b101.subscribeActivityResumed\$obs\$1")
                var activityHolder: ActivityHolder = value as ActivityHolder
                var function1: Function1<Any?, Any?> = this.target as Function1<Any?, Any?>
                // No resumed activity maps to null, so the callback is invoked on every emission
                // even when nothing is in the foreground.
                var resumedActivity: Activity? = activityHolder.currentActivity()
                // Otherwise the callback receives the context built by ContextUtils from that
                // activity.
                function1.invoke(if (resumedActivity != null) ContextUtils.fromActivity(resumedActivity) else null)
                TraceLogger.end("IMContactShareUtils@b101.subscribeActivityResumed\$obs\$1")
            }
            29 -> {
                TraceLogger.begin("PhotoMvGoNextImpl@10f4.downloadEffectTemplateAsset\$2")
                // The double-bang on shortVideoContext makes this throw NullPointerException when
                // the go-next object has no context. A null asset is still stored.
                var photoTemplateAsset2: PhotoTemplateAsset? = value as PhotoTemplateAsset?
                (this.target as PhotoMvGoNext).shortVideoContext!!.creativeModel.imageEffectTemplateData.templateAsset = photoTemplateAsset2
                TraceLogger.end("PhotoMvGoNextImpl@10f4.downloadEffectTemplateAsset\$2")
            }
            30 -> {
                TraceLogger.begin("LocalImageThumbnailUtils@28a9.load\$disposable\$2")
                // The emitted value, an error, is ignored. The optional callback always gets null,
                // which marks a failed thumbnail load.
                var componentApi: Function1<Any?, Any?>? = this.target as Function1<Any?, Any?>?
                if (componentApi != null) {
                    // Skipped entirely when built without a target.
                    componentApi.invoke(null)
                }
                TraceLogger.end("LocalImageThumbnailUtils@28a9.load\$disposable\$2")
            }
            31 -> {
                TraceLogger.begin("PlaylistManageCacheRepo@3757.commitPlaylistReorder\$1")
                // The reorder event is posted before the completion action runs, so bus
                // subscribers observe the change first, and it is posted even with a null action.
                EventBus4.post(PlaylistReorderedEvent())
                var action: Function0<Any?>? = this.target as Function0<Any?>?
                if (action != null) {
                    action.invoke()
                }
                TraceLogger.end("PlaylistManageCacheRepo@3757.commitPlaylistReorder\$1")
            }
            32 -> {
                TraceLogger.begin("PreloadBitmapTask@7b8d.mergeFetchImageAndVideoDataList\$2")
                // Relay like branch 12: the merged preload result goes unchanged to the optional
                // callback.
                var function1: Function1<Any?, Any?>? = this.target as Function1<Any?, Any?>?
                if (function1 != null) {
                    function1.invoke(value)
                }
                TraceLogger.end("PreloadBitmapTask@7b8d.mergeFetchImageAndVideoDataList\$2")
            }
            33 -> {
                TraceLogger.begin("PreloadMediaDataTask@4ab2.fetchVideoDataList\$1")
                // Relay for the video data list, identical in shape to the image relay in branch
                // 12.
                var function1: Function1<Any?, Any?>? = this.target as Function1<Any?, Any?>?
                if (function1 != null) {
                    function1.invoke(value)
                }
                TraceLogger.end("PreloadMediaDataTask@4ab2.fetchVideoDataList\$1")
            }
            34 -> {
                TraceLogger.begin("PreloadMediaDataTask@4ab2.mergeFetchImageAndVideoDataList\$2")
                // Relay for the merged image and video list from PreloadMediaDataTask.
                var function1: Function1<Any?, Any?>? = this.target as Function1<Any?, Any?>?
                if (function1 != null) {
                    function1.invoke(value)
                }
                TraceLogger.end("PreloadMediaDataTask@4ab2.mergeFetchImageAndVideoDataList\$2")
            }
            35 -> {
                TraceLogger.begin("MusicListFetchProcessor@9afa.fetchMusicImpl\$2")
                // An empty or null hot-music list is treated as a failure, not as an empty
                // success.
                var hotMusicList: List<Any?>? = value as List<Any?>?
                if (CollectionUtils2.isNullOrEmpty(hotMusicList)) {
                    // Duration is the stopwatch reading narrowed with toInt.
                    var elapsed: Long = (this.target as MusicFetchContext).stopwatch.elapsed()
                    var request: MusicFetchRequest = (this.target as MusicFetchContext).request
                    var stats: MusicFetchStats? = request.stats
                    if (stats != null) {
                        stats.duration = elapsed.toInt()
                        stats.errorMessage = "hotmusic list null"
                        // The failure stats record status 5, the same value the error branch 36
                        // writes, and then the request callback is told it failed.
                        stats.status = 5
                    }
                    var callback: MusicFetchCallback? = request.callback
                    if (callback != null) {
                        callback.onFailed()
                    }
                } else {
                    // The success path records duration and list size in the same stats object,
                    // and leaves status as it was.
                    var elapsed: Long = (this.target as MusicFetchContext).stopwatch.elapsed()
                    var stats: MusicFetchStats? = (this.target as MusicFetchContext).request.stats
                    if (stats != null) {
                        stats.duration = elapsed.toInt()
                        // The double-bang is certain to pass, because isNullOrEmpty ruled out null
                        // in the branch above.
                        stats.count = hotMusicList!!.size
                    }
                    var listener: MusicFetchListener? = (this.target as MusicFetchContext).listener
                    if (listener != null) {
                        // Only the first element reaches the listener. For a list of three items
                        // count becomes 3 and onResult receives the first one.
                        listener.onResult(ListProtector.get(hotMusicList, 0))
                    }
                }
                TraceLogger.end("MusicListFetchProcessor@9afa.fetchMusicImpl\$2")
            }
            36 -> {
                TraceLogger.begin("MusicListFetchProcessor@9afa.fetchMusicImpl\$3")
                var e: Throwable = value as Throwable
                // Stats are updated in two passes on the same request, duration and message first
                // and status second, before the callback is told it failed.
                var elapsed: Long = (this.target as MusicFetchContext).stopwatch.elapsed()
                var stats: MusicFetchStats? = (this.target as MusicFetchContext).request.stats
                if (stats != null) {
                    stats.duration = elapsed.toInt()
                    stats.errorMessage = e.message
                }
                // The callback gets no error detail; the message lives only in stats and the log
                // line below.
                var request: MusicFetchRequest = (this.target as MusicFetchContext).request
                var stats2: MusicFetchStats? = request.stats
                if (stats2 != null) {
                    // Status 5 here matches the empty-list failure in branch 35, so both failures
                    // look the same in stats.
                    stats2.status = 5
                }
                var callback: MusicFetchCallback? = request.callback
                if (callback != null) {
                    callback.onFailed()
                }
                // Logs the message after callback.onFailed, so the log happens even if the
                // callback does not.
                Logger11.logError(
                    LogTag2.TAG,
                    StringBuilderUtils.build(StringBuilderUtils.obtain().append("Get Hot Music Failed. Reason:").append(e.message)))
                TraceLogger.end("MusicListFetchProcessor@9afa.fetchMusicImpl\$3")
            }
            37 -> {
                TraceLogger.begin("RefreshUploadHelper@fd45.refesh\$1\$1")
                // An empty media list leaves the first-photo model untouched, but the performance
                // step below is still logged.
                var mediaGroup: MediaGroup = value as MediaGroup
                var componentApi: RefreshUploadHelper = this.target as RefreshUploadHelper
                // Only a non-empty group updates the first-photo state.
                if (!mediaGroup.mediaList.isEmpty()) {
                    var scene: Scene? = componentApi.scene
                    // Uses a scene-scoped view model when the helper has a scene and otherwise the
                    // owner's, so the FirstPhotoViewModel instance differs between the two hosts.
                    var model: FirstPhotoViewModel = (
                        if (scene != null) {
                            ViewModelProviderHelper2.sceneProvider(scene, null, null, 6)
                        } else {
                            ViewModelProviders.of(componentApi.owner)
                        }).get(FirstPhotoViewModel::class.java)
                    // Trimming to at most two items keeps only what the preview needs.
                    var arrayList3: List<*> = mediaGroup.mediaList
                    // Worked example: five media give a copy holding items 0 and 1, and a single
                    // item gives a copy holding just item 0. Each item is cast to MediaModel.
                    var mediaGroup2: MediaGroup = MediaGroup.copyWithMedia(
                        mediaGroup,
                        if (arrayList3.size < 2) ListUtils.asList(
                            (ListProtector.get(arrayList3, 0) as MediaModel)) else ListUtils.asList(
                            (ListProtector.get(arrayList3, 0) as MediaModel),
                            (ListProtector.get(arrayList3, 1) as MediaModel)))
                    // setValue on the LiveData requires the main thread, as in branch 20.
                    model.firstPhotoGroup.setValue(mediaGroup2)
                }
                // The step is logged only when tracing or profiling is enabled.
                if (PerfSwitch.isTracingEnabled() || PerfSwitch.isProfilingEnabled()) {
                    AnalyticsLogger.INSTANCE.step("tool_performance_show_album_icon", "setFirstPhoto")
                }
                TraceLogger.end("RefreshUploadHelper@fd45.refesh\$1\$1")
            }
            38 -> {
                // The Boolean state is true only for LinkCallState.CALLING; every other state,
                // including null, sets false.
                TraceLogger.begin("AnchorPanelFullNativeCellsKt@a87e.QuickCallContent\$4\$1\$d\$1")
                (this.target as ValueState<Boolean>).setValue(value == LinkCallState.CALLING)
                TraceLogger.end("AnchorPanelFullNativeCellsKt@a87e.QuickCallContent\$4\$1\$d\$1")
            }
            39 -> {
                TraceLogger.begin("MultiGuestIconQuickConnectAnimationHelper@eaa0.trySetupCountDownTimerListener\$1")
                // Value is the remaining countdown. Worked example: 12 shows the icon, 10
                // cross-fades icon to countdown text, and 7 only updates the number.
                var cast: Long = value as Long
                // Above 10 the icon is made visible, 0 being View.VISIBLE, and the countdown is
                // not updated.
                if (cast > 10L) {
                    var view: View? = (this.target as AnimationController2).iconView
                    if (view != null) {
                        // Skipped when the icon view is not inflated.
                        ViewVisibility.applyVisibility(0, view)
                    }
                } else if (cast == 10L) {
                    (this.target as AnimationController2).updateCountdown(cast)
                    // At exactly 10 the number is set first, then a 600 ms cross-fade starts, and
                    // it runs once as the count passes 10.
                    var animationController2: AnimationController2 = this.target as AnimationController2
                    var animatorSet: AnimatorSet = AnimatorSet()
                    // Either animator stays null when its view is missing, and nonNullList drops
                    // those so playTogether gets only real animators.
                    var arrayOfNulls: Array<ObjectAnimator?> = arrayOfNulls<ObjectAnimator>(2)
                    var mImageBtn: View? = animationController2.iconView
                    arrayOfNulls[0] = if (mImageBtn != null) {
                        var objectAnimator: ObjectAnimator = ObjectAnimator.ofFloat(mImageBtn, View.ALPHA, 1.0f, 0.0f)
                        objectAnimator.setDuration(600L)
                        objectAnimator.setInterpolator(InterpolatorFactory.defaultInterpolator())
                        objectAnimator
                    } else null
                    var mImageBtn2: TuxTextView? = animationController2.countdownText
                    arrayOfNulls[1] = if (mImageBtn2 != null) {
                        var objectAnimator2: ObjectAnimator = ObjectAnimator.ofFloat(mImageBtn2, View.ALPHA, 0.0f, 1.0f)
                        objectAnimator2.setDuration(600L)
                        objectAnimator2.setInterpolator(InterpolatorFactory.defaultInterpolator())
                        objectAnimator2
                    } else null
                    // Both fades start together with the same duration and interpolator, so the
                    // icon reaches alpha 0 as the text reaches alpha 1.
                    animatorSet.playTogether(
                        ArrayUtils.nonNullList(arrayOfNulls)
                    )
                    animatorSet.start()
                } else {
                    (this.target as AnimationController2).updateCountdown(cast)
                }
                TraceLogger.end("MultiGuestIconQuickConnectAnimationHelper@eaa0.trySetupCountDownTimerListener\$1")
            }
            40 -> {
                TraceLogger.begin("QuickConnectLottieHelper@d90f.listenAndTransfromQuickConnectStatusToAnimationState\$1")
                // Maps the call state to an animation state string based on the current one. Any
                // state other than CALLING or IDLE, including null, throws UnknownStateException.
                when (value as LinkCallState?) {
                    LinkCallState.CALLING -> {
                        // For CALLING, a null or already "LOADING" state emits "LOADING" again,
                        // and any other current state emits "START".
                        if ((this.target as QuickConnectLottieHelper).animationState.currentValue() == null ||
                            (this.target as QuickConnectLottieHelper).animationState.currentValue() == "LOADING") {
                            (this.target as QuickConnectLottieHelper).animationState.onNext("LOADING")
                        } else {
                            (this.target as QuickConnectLottieHelper).animationState.onNext("START")
                        }
                        TraceLogger.end("QuickConnectLottieHelper@d90f.listenAndTransfromQuickConnectStatusToAnimationState\$1")
                    }
                    LinkCallState.IDLE -> {
                        // For IDLE, a null or already "IDEL" state emits "IDEL", and any other
                        // state emits "END". The strings are matched exactly as written.
                        if ((this.target as QuickConnectLottieHelper).animationState.currentValue() == null ||
                            (this.target as QuickConnectLottieHelper).animationState.currentValue() == "IDEL") {
                            (this.target as QuickConnectLottieHelper).animationState.onNext("IDEL")
                        } else {
                            (this.target as QuickConnectLottieHelper).animationState.onNext("END")
                        }
                        TraceLogger.end("QuickConnectLottieHelper@d90f.listenAndTransfromQuickConnectStatusToAnimationState\$1")
                    }
                    else -> throw UnknownStateException()
                }
            }
            41 -> {
                TraceLogger.begin("LiveReplayVideoClipActivity@182e.tryShowTemplateView\$2")
                // Hides the template container with 8, View.GONE, whatever value arrived.
                ViewUtils.setVisibility(this.target as TemplateContainer?, 8)
                TraceLogger.end("LiveReplayVideoClipActivity@182e.tryShowTemplateView\$2")
            }
            42 -> {
                var fragment: VideoChooseFragment = this.target as VideoChooseFragment
                var state: MediaAvailability = value as MediaAvailability
                TraceLogger.begin("MusVideoChooseFragment@1503.onCreateView\$1L")
                // The hint is GONE only when the media has neither video nor image, and VISIBLE
                // when either exists. Example: hasVideo false and hasImage true makes it visible.
                ViewUtils.setVisibilityIfPresent(fragment.hintView, if (!state.hasVideo && !state.hasImage) 8 else 0)
                TraceLogger.end("MusVideoChooseFragment@1503.onCreateView\$1L")
            }
        }
    }
}
