/*
 * Base for the cut scenes embedded in the adjust-clips panel. It inflates a shared frame around a
 * layout supplied by the subclass, then, once the activity exists, configures the video edit view
 * and subscribes to the cutter, bottom and video-edit view models. Subclasses fill in views
 * through bindViews, which runs before the edit-view setup; videoEditView must be assigned by then
 * or that setup is skipped. While the scene is started, a refresh runnable is posted on a handler
 * that is either cached in a field or taken from a lazy, depending on a feature flag. seekTo
 * drives the player and can push the edit view's selected time back to the bottom view model.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.callbacks.CutSceneObserver
import app.callbacks.EditStateObserver
import app.callbacks.PostRunnable
import app.listeners.ClickDispatcher
import com.bytedance.jedi.arch.BaseJediViewModel
import com.ss.android.ugc.aweme.shortvideo.SafeHandler
import com.ss.android.ugc.aweme.shortvideo.cut.CutMultiVideoViewModel
import com.ss.android.ugc.aweme.shortvideo.cut.videoedit.VideoEditViewModel
import com.ss.android.ugc.aweme.shortvideo.cut.viewmodel.VEVideoCutterViewModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.editcut.EditAdjustClipsBottomViewModel
import com.ss.android.vesdk.VEEditor
import kotlin.jvm.internal.AwS534S0100000_31_I1
import kotlin.jvm.internal.AwS539S0100000_36_I1
import kotlin.jvm.internal.AwS565S0100000_31_I1
import online.lihon.tiktok.R

abstract class EditCutBaseScene(
    final override val diContainer: DiContainer,
    adjustClipsScene: EditAdjustClipsScene
) : SceneHost(), EditCutListener, DiContainerOwner {

    abstract fun getContentLayout(): Int

    // A negative value makes the handler come from a lazy instead of being cached here
    val handlerMode: Int = FeatureFlags52.flagValue
    /**
     * hostScene and containerId tell the adjust-clips scene where to add this scene, which is its
     * R.id.co2 container.
     */
    val hostScene: SceneHost = adjustClipsScene
    val containerId: Int = R.id.co2
    /**
     * Filled on the first obtainHandler call, and only when handlerMode is not negative.
     */
    private var handler: SafeHandler? = null
    /**
     * The same runnable instance is posted in onStart and removed in onStop, so the removal
     * matches what was posted.
     */
    private val refreshRunnable = PostRunnable(this, 67)
    private var maskView: View? = null
    var videoEditView: VideoEditView? = null

    private val lazyHandler: Lazy<*>? = if (handlerMode < 0) lazy(AwS539S0100000_36_I1(this, 1264)) else null
    private val lazyContent = lazy(AwS534S0100000_31_I1(this, 430))

    val cutMultiVideoViewModel by diContainer.instance<CutMultiVideoViewModel>()
    val videoEditViewModel by diContainer.instance<VideoEditViewModel>()
    val bottomViewModel by diContainer.instance<EditAdjustClipsBottomViewModel>()
    val editCutterViewModel by diContainer.instance<VEVideoCutterViewModel>()
    val editCutInternalApi by diContainer.instance<EditCutInternalApi>()

    val playerController by diContainer.instance<CaptionSubscriber>()
    private val model by diContainer.instance<VideoPublishEditModel>()

    private val editAdjustClipsModel by diContainer.instance<AdjustClipsModel>()


    /**
     * The player is always asked to seek and auto-play. When seekVideoEdit is true, videoEditView
     * must be set, because it is dereferenced with !! to sync the selected time.
     */
    fun seekTo(seekPosition: Long, seekMode: VEEditor.SEEK_MODE, seekVideoEdit: Boolean) {
        playerController.seekWithMode(seekPosition, seekMode, shouldAutoPlay = true)
        if (seekVideoEdit) {
            bottomViewModel.syncSelectedTime(videoEditView!!.selectedTime)
        }
    }

    /**
     * Runs before videoEditView is read in onActivityCreated. An override that skips super loses
     * the mask view and its click binding.
     */
    open fun bindViews() {
        maskView = requireViewById(R.id.mhb)
        ViewUtils.bindClickListener(ClickDispatcher(this, 60), maskView)
    }

    /**
     * Final, so every cut scene shares the tf frame. The subclass layout is inflated with
     * attachToRoot true directly into the frame's ij4 container.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup {
        val containerView = ViewUtils.inflate(inflater, R.layout.tf, container, false)
        val content = containerView.findViewById<ViewGroup?>(R.id.ij4)
        ViewUtils.inflate(inflater, getContentLayout(), content, true)
        return containerView as ViewGroup
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // bindViews runs first, so any views it assigns, including videoEditView, are set before
        // the setup block reads them.
        bindViews()
        videoEditView?.run {
            setMaxVideoLength(VideoLengthConfig.getMaxVideoLength())
            val isWideEdit = editAdjustClipsModel.isWide
            setMultiEditEnableForStickPointMode(true)
            setExtractFramesInRoughMode(true)

            // A layout direction of 0 is left-to-right, whatever the locale.
            setLayoutDirection(0)
            // A null isMusicSyncMode falls back to false.
            setDefaultMode(bottomViewModel.getModeConfig().isMusicSyncMode ?: false)
            // A wide edit maps to display type 1, otherwise 0. setEditViewHeight then gets the
            // opposite flag: true for the narrow layout.
            initialize(
                lifecycleOwner = LifecycleUtils.getLifecycleOwner(this@EditCutBaseScene),
                viewModelProvider = SceneViewModelProviders.of(this@EditCutBaseScene, null, null, 6),
                multiVideoViewModel = cutMultiVideoViewModel,
                videoEditViewModel = videoEditViewModel,
                nleEditor = editCutInternalApi.nleEditor,
                displayType = if (isWideEdit) 1 else 0
            )
            setEditViewHeight(!editAdjustClipsModel.isWide)

            // The edit view is bound to the internal API only after it has been initialized.
            editCutInternalApi.bindVideoEdit(this)
        }

        editCutterViewModel.cutResult.observe(this, CutSceneObserver(this, 59))

        // The two bottom view model subscriptions use the same callback class with codes 348 and
        // 349, one for each action.
        BaseJediViewModel.b63(bottomViewModel, this, EditCutAction.action, AwS565S0100000_31_I1(this, 348))
        BaseJediViewModel.b63(
            bottomViewModel,
            this,
            EditCutAction2.action,
            AwS565S0100000_31_I1(this, 349)
        )
        // Each video-edit LiveData gets its own EditStateObserver code, from 144 to 156, all tied
        // to this scene's lifecycle.
        videoEditViewModel.stateData.observe(this, EditStateObserver(this, 153))
        videoEditViewModel.progressData.observe(this, EditStateObserver(this, 154))
        videoEditViewModel.errorData.observe(this, EditStateObserver(this, 155))
        videoEditViewModel.loadingData.observe(this, EditStateObserver(this, 156))
        videoEditViewModel.clipsData.observe(this, EditStateObserver(this, 144))
        videoEditViewModel.cutterData.observe(this, EditStateObserver(this, 145))
        videoEditViewModel.rangeData.observe(this, EditStateObserver(this, 146))
        videoEditViewModel.trimData.observe(this, EditStateObserver(this, 147))
        videoEditViewModel.selectionData.observe(
            this,
            EditStateObserver(this, 148)
        )
        videoEditViewModel.cursorData.observe(this, EditStateObserver(this, 149))
        videoEditViewModel.speedData.observe(this, EditStateObserver(this, 150))
        videoEditViewModel.volumeData.observe(this, EditStateObserver(this, 151))
        videoEditViewModel.exportData.observe(this, EditStateObserver(this, 152))
    }

    /**
     * Final, so subclasses cannot break the pairing of the post here with the removal in onStop.
     */
    final override fun onStart() {
        super.onStart()
        obtainHandler().post(refreshRunnable)
    }

    final override fun onStop() {
        super.onStop()
        obtainHandler().removeCallbacks(refreshRunnable)
    }

    /**
     * handlerMode is a val, so the choice is fixed per instance. With -1, every call reads
     * lazyHandler. With 0, the first call creates a SafeHandler and later calls return that same
     * one, so onStop removes the runnable from the handler that onStart posted it to.
     */
    fun obtainHandler(): SafeHandler {
        if (handlerMode < 0) {
            return lazyHandler!!.value as SafeHandler
        }
        return handler ?: SafeHandler(this).also { handler = it }
    }
}
