/*
 * Coordinates leaving or publishing from an edit screen. compileWithFirstFrame resolves a
 * first-frame cover before handing off to sticker compilation, and showConfirmDialog asks the user
 * to confirm the listed edits through one of two dialog styles. Both confirm paths end in
 * notifyEditorState, which packs flags into a request for the adapter held in shareComponent.
 * editModel must be set before either flow runs. cachedMusicService and loadingDialog gate
 * showConfirmDialog, and featureFlag decides whether the trending-topic service comes from an
 * injected lazy value or a cached singleton.
 */
package app.ui

import Y.ARunnableS0S0720000_23_I1
import android.app.Dialog
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.PublishParamsFactory
import com.ss.android.ugc.aweme.topic.trendingtopic.IVideoTrendingTopicService
import com.ss.android.ugc.aweme.topic.trendingtopic.VideoTrendingTopicServiceImpl

import java.util.ArrayList

import kotlin.jvm.internal.AwS0S0430000_23_I1
import kotlin.jvm.internal.AwS526S0100000_23_I1
import kotlin.jvm.internal.AwS557S0100000_23_I1
import kotlin.jvm.internal.Ref

import media.MediaAction

@EditFeature(featureKey = "tiktok_creation_edit")
class EditRootScene : AiLiveHostContext(), BackPressable, DiContainerOwner {
    /**
     * A negative value makes getTrendingTopicService use trendingLazy; any other value uses the
     * cached singleton path.
     */
    val featureFlag = FeatureFlags52.TRENDING_TOPIC_MODE

    /**
     * These lateinit fields throw if read before assignment, so whatever wires this scene must set
     * them first.
     */
    lateinit var lazyStateK: LazyValue<EffectEventBus>
    lateinit var lazyStateL: LazyValue<ImageUiBinder>
    lateinit var disposableB: ViewModelDelegate<ImageEditVm>
    lateinit var lazyStateZ: LazyValue<MusicPlayer>
    lateinit var eventProvider: ViewModelDelegate<EffectUiVm>
    lateinit var disposableF: LazyValue<EditorProAdapterApi>
    lateinit var trendingLazy: LazyValue<IVideoTrendingTopicService>
    lateinit var stickerHost: EffectEventBus

    /**
     * Filled on first use by getTrendingTopicService when featureFlag is not negative.
     */
    var trendingTopicCache: IVideoTrendingTopicService? = null
    var editModel: VideoPublishEditModel? = null
    var canvasComponent: ImageUiBinder? = null
    /**
     * While this is non-null and reports busy, showConfirmDialog does nothing.
     */
    var cachedMusicService: EditorProApi? = null
    var shareComponent: EditorProAdapterApi? = null
    var adjustComponent: MusicPlayer? = null
    /**
     * Holds the last dialog shown; while it is showing, showConfirmDialog returns instead of
     * stacking a second one.
     */
    var loadingDialog: Dialog? = null

    fun compileWithFirstFrame(
        z: Boolean,
        isEnter: Boolean,
        onSuccess: Runnable?,
        onFail: Runnable?,
        extraFinish: Boolean,
        extraSuccess: Runnable?
    ) {
        val ref = Ref.ObjectRef<String?>()
        val coverMs = Ref.IntRef()
        // Default cover time is videoCoverStartTm scaled by 1000 and truncated, so 1.5 becomes
        // 1500.
        coverMs.element = (editModel!!.videoCoverStartTm * 1000).toInt()
        val exportResult = MediaAction<Boolean?>()
        // When findFirstFrame returns a pair, its path and time replace the defaults; otherwise
        // the path stays null and the scaled cover time is kept.
        ModelSaver.findFirstFrame(editModel, false, null).let {
            if (it != null) {
                ref.element = it.first
                coverMs.element = it.second
            }
        }
        // A missing frame path is stored as an empty string, never null.
        editModel!!.creativeModel.publishPreviewModel.firstFramePath = ref.element ?: ""

        // The Ref holders carry the resolved path and time into the runnable, which runs after
        // sticker compilation.
        compileStickerThenRun(
            z,
            isEnter,
            onSuccess,
            extraFinish,
            ARunnableS0S0720000_23_I1(this, ref, coverMs, extraSuccess, exportResult, onFail, z, isEnter, onSuccess, 1)
        )
    }

    /**
     * A caller-supplied preState skips buildPublishState.
     */
    fun showConfirmDialog(z: Boolean = false, isFromPublish: Boolean = false, preState: PublishOptions? = null, enterParams: GestureFlags2? = null, onCancel: AwS526S0100000_23_I1? = null) {
        val editorPro = cachedMusicService
        if (editorPro == null || !editorPro.isBusy()) {
            val shownDialog = loadingDialog
            if (shownDialog == null || !shownDialog.isShowing) {
                val publishState = preState ?: buildPublishState(z)
                val hdPhoto = editModel
                if (PublishParamsFactory.isPhotoCanvas(hdPhoto)) {
                    editModel!!.editorProModel.isFromPhotoCanvas = true
                }

                // With nothing to confirm, onCancel runs and the editor state is forwarded at
                // once, with no dialog.
                if (!publishState.needConfirm) {
                    onCancel?.invoke()
                    notifyEditorState(false, z, false, isFromPublish, enterParams = enterParams)
                    return
                }

                // Collects one label per changed part; video and canvas labels are omitted when z
                // is true. For example, audio and text changes alone give two labels joined as
                // "a,b" with no space.
                val result = ArrayList<String>()
                if (publishState.hasVideoChange && !z) {
                    result.add(getString(2131825406))
                }
                if (publishState.hasAudioChange) {
                    result.add(getString(2131834236))
                }
                if (publishState.hasCanvasChange && !z) {
                    result.add(getString(2131827324))
                }
                if (publishState.hasTextChange) {
                    result.add(getString(2131860839))
                }
                if (publishState.hasEffectChange) {
                    result.add(getString(2131820744))
                }
                val text = result.joinToString(",")
                // With the caption feature on, confirmMessageRes is always used; otherwise only
                // photo edits use it and the rest use the fixed resource.
                val stringRes = if (!AiCaptionFeature.isEnabled()) {
                    val hdCheck = editModel
                    if (PublishParamsFactory.isPhotoEdit(hdCheck)) EditStringProvider.confirmMessageRes() else 2131825408
                } else EditStringProvider.confirmMessageRes()

                // Without a context the method returns before any dialog is built, leaving
                // loadingDialog unchanged.
                val ctx = ContextProvider3.contextOf(this) ?: return
                // The remote boolean defaults to true, so the builder-based dialog is used unless
                // the setting turns it off.
                val useNewDialog = SettingsManager.getInstance().getBooleanValue("tiktok_edit_ep_night_dialog_fix_enable", true)

                if (useNewDialog) {
                    val builder = DialogBuilder3(ctx)
                    builder.setMessage(getString(stringRes, text))
                    // The confirm callback receives the same publish state and flags as the direct
                    // path above.
                    DialogHelper3.addConfirmButton(
                        builder,
                        AwS0S0430000_23_I1(
                            publishState,
                            this,
                            z,
                            onCancel,
                            false,
                            isFromPublish,
                            enterParams,
                            1
                        )
                    )
                    builder.setOnDismiss(AwS557S0100000_23_I1(this, 411))

                    // Storing the dialog here is what makes the isShowing guard block repeated
                    // calls.
                    loadingDialog = DialogShower(builder).show()
                    return
                }

                // Old style dialog
                val alertBuilder = AlertDialogBuilder2(ctx)
                alertBuilder.message = getString(stringRes, text)
                alertBuilder.setPositiveButton(
                    online.lihon.tiktok.R.string.g35,
                    ConfirmClickListener3(publishState, this, z, onCancel, false, isFromPublish, enterParams),
                    false
                )
                alertBuilder.setOnDismiss(AwS557S0100000_23_I1(this, 447))
                // Only the old-style dialog gets an explicit negative button.
                alertBuilder.setNegativeButton(online.lihon.tiktok.R.string.f_t, DismissListener11.INSTANCE, false)

                loadingDialog = AlertDialogShower(alertBuilder).show()
            }
        }
    }

    /**
     * Refreshes the HDR enhance state first, then sends the flags with fixed false or null values
     * in the remaining slots. If shareComponent is null, the request is dropped.
     */
    fun notifyEditorState(
        manualMode: Boolean,
        isAutoSave: Boolean = false,
        isFromPublish: Boolean = false,
        finish: Boolean = false,
        isSaveAsTemplate: Boolean = false,
        isInspired: Boolean = false,
        what: Boolean = true,
        isDifferent: Boolean = false,
        enterParams: GestureFlags2? = null
    ) {
        refreshHdrEnhanceState()
        System.currentTimeMillis()

        val request = PublishRequest3(
            workspace,
            manualMode,
            isAutoSave,
            isFromPublish,
            finish,
            false,
            what,
            isDifferent,
            enterParams,
            false,
            false,
            false,
            null,
            isSaveAsTemplate,
            isInspired
        )
        shareComponent?.handleRequest(this, request)
    }

    fun getTrendingTopicService(): IVideoTrendingTopicService {
        if (featureFlag < 0) {
            return trendingLazy.value
        }
        // Once cached, later calls skip getInstance and return the same object.
        var value = trendingTopicCache
        if (value == null) {
            value = VideoTrendingTopicServiceImpl.getInstance()
            trendingTopicCache = value
        }
        return value
    }
}
