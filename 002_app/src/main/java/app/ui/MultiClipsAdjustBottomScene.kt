/*
 * Decides which bottom panels are visible in the multi-clip adjust screen and moves between the
 * clip list layout and single-clip editing. Subscriptions set up in onActivityCreated react to
 * bottom view-model state: tab index, edit mode, selected clip, exit from single edit and clip
 * swaps. Each handler shows or hides panels and forwards indices and flags to editCutInternalApi.
 * The mutable flags currentMode and canShowEditor are shared by these handlers and read back
 * through updateBottomPanels and canShowBottomPanel. Panels are created lazily, so the first show
 * or hide call builds them.
 */
package app.ui

import adapters.ClipsSceneObserver
import adapters.VideoEditObserver
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.bytedance.jedi.arch.BaseJediViewModel
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.shortvideo.cut.model.VideoSegment
import com.ss.android.ugc.aweme.shortvideo.cut.videoedit.VideoEditViewModel
import com.ss.android.ugc.aweme.shortvideo.edit.x4
import com.ss.android.ugc.aweme.shortvideo.editcut.EditAdjustClipsBottomViewModel
import online.lihon.tiktok.R

class MultiClipsAdjustBottomScene(
    diContainer: DiContainer,
    parentScene: EditAdjustClipsScene
) : EditCutBaseScene(diContainer, parentScene) {

    private var editPanelView: View? = null
    private var durationIndicator: TextView? = null
    /**
     * Injected from sceneApiProvider; its adjustType and editParams are two of the four gates in
     * canShowBottomPanel.
     */
    val adjustClipsModel: EditAdjustClipsModel by ApiDelegates.inject(sceneApiProvider, EditAdjustClipsModel::class.java, null)
    var needsRefresh: Boolean = true
    /**
     * Each panel is built on first access through diContainer, with this scene as its parent.
     */
    private val adjustPanel: PanelScene by lazy { diContainer.adjustPanel(this) }
    private val editorPanel: PanelScene by lazy { diContainer.editorPanel(this) }
    private val cutPanel: PanelScene by lazy { diContainer.cutPanel(this) }
    private val singleEditPanel: SingleEditModeBottomScene by lazy { SingleEditModeBottomScene(diContainer, this) }
    private val musicPanel: PanelScene by lazy { diContainer.musicPanel(this) }

    private val videoEditViewModel: VideoEditViewModel by ApiDelegates.inject(sceneApiProvider, VideoEditViewModel::class.java, null)
    val editAdjustApi: EditAdjustClipsApi by ApiDelegates.inject(sceneApiProvider, EditAdjustClipsApi::class.java, null)
    val editCutInternalApi: AutoCutNleBridge by ApiDelegates.inject(sceneApiProvider, AutoCutNleBridge::class.java, null)
    private val bottomViewModel: EditAdjustClipsBottomViewModel by ApiDelegates.inject(sceneApiProvider, EditAdjustClipsBottomViewModel::class.java, null)

    /**
     * Starts at 1, which updateBottomPanels treats as the non-adjust layout even on tab 0 until
     * the editMode subscription overwrites it.
     */
    var currentMode = 1

    /**
     * Cleared by onClipSelected and set again by onClipsChanged; while false, canShowBottomPanel
     * returns false, so the editor panel stays hidden.
     */
    var canShowEditor = true

    var lastIndex = -1
    var pendingIndex = -1

    override fun bindViews() {
        super.bindViews()
        editPanelView = requireViewById(R.id.il5)
        videoEditView = requireViewById(R.id.videoEditView)
        durationIndicator = requireViewById(R.id.tv_duration_indicator)
    }

    /**
     * True only when adjustType is 0, FeatureFlags93 is enabled, canShowEditor is set and the x4
     * check on editParams returns false. It is re-evaluated at each call, so callers see the
     * current state.
     */
    fun canShowBottomPanel(): Boolean {
        return adjustClipsModel.adjustType == 0
                && FeatureFlags93.enabled
                && canShowEditor
                && !x4.LJIIIIZZ(adjustClipsModel.editParams)
    }

    fun updateBottomPanels() {
        val currentTab = bottomViewModel.g63().currentTabIndex
        // For example, tab 0 with mode 2 takes the first branch, while tab 0 with mode 1 or tab 1
        // with any mode takes the else branch.
        val isAdjustMode = currentTab == 0 && currentMode != 1

        if (isAdjustMode) {
            ViewUtils.setVisibility(View.GONE, editPanelView)
            musicPanel.show()
            cutPanel.hide()
            adjustPanel.hide()
            if (canShowBottomPanel()) {
                editorPanel.show()
            }
        } else {
            // Shows the editor panel when allowed and the adjust panel otherwise. Neither is
            // hidden here, so one left visible by an earlier call stays visible. The duration
            // indicator follows the same condition.
            ViewUtils.setVisibility(View.VISIBLE, editPanelView)
            musicPanel.hide()
            if (canShowBottomPanel()) {
                editorPanel.show()
            } else {
                adjustPanel.show()
            }
            cutPanel.show()
            ViewUtils.updateVisibility(
                if (!canShowBottomPanel()) View.GONE else View.VISIBLE,
                durationIndicator
            )
        }
    }

    override fun getTag(): String {
        return "MultiClipsAdjustBottomScene"
    }

    override fun getContentLayout(): Int {
        return R.layout.th
    }

    /**
     * clipInfo.second indexes the s53() list, and the whole pair goes to vi2. canShowEditor is
     * cleared before the panels change, so a later updateBottomPanels cannot bring the editor back
     * during single-clip editing.
     */
    fun onClipSelected(clipInfo: Pair<Int, Int>) {
        ViewUtils.updateVisibility(View.GONE, durationIndicator)
        val clip: VideoSegment = ListProtector.get(videoEditViewModel.s53(), clipInfo.second)
        canShowEditor = false
        editorPanel.hide()
        cutPanel.hide()
        adjustPanel.show()

        // On any tab other than 0 the content scene is shown; on tab 0 it is removed from its
        // parent group, but only if it is currently showing.
        if (bottomViewModel.g63().currentTabIndex != 0) {
            lazyContent.value.show()
        } else {
            val contentScene = lazyContent.value
            if (contentScene.parentGroup.isShowing(contentScene)) {
                contentScene.parentGroup.remove(contentScene)
            }
        }

        val singleEdit = singleEditPanel
        singleEdit.show()

        // TextUtils.isEmpty counts null as empty, so a null or empty thumbnail falls back to
        // LJFF(false).
        val thumbnailUrl = if (TextUtils.isEmpty(clip.thumbnail)) clip.LJFF(false) else clip.thumbnail
        val coverView = singleEdit.coverView
        val borderColor = ColorUtils4.withAlpha(0x25FFFFFF, 0x25FFFFFF, 0, DensityUtils6.dp(2.0))
        // Loads into the cover view of the single-edit panel shown above, using a 48 dp size and
        // that panel's thumbnailCache.
        ImageLoader7.load(coverView, thumbnailUrl, borderColor, DensityUtils6.dp(48.0), singleEdit.thumbnailCache)

        val editCutApi = editCutInternalApi
        editCutApi.vi2(clipInfo.first, clipInfo.second)
    }

    /**
     * Reverses onClipSelected. On init, a null or fully deleted clip list calls nr2 and returns
     * before any panel changes.
     */
    fun onClipsChanged(changed: Boolean, isInit: Boolean) {
        if (isInit) {
            val clips = videoEditViewModel.w53()
            val validClips = clips?.filter { !it.isDeleted } ?: emptyList()
            // Nothing left to edit once every clip is deleted
            if (validClips.isEmpty()) {
                (editAdjustApi as AutoCutNleBridge).nr2()
                return
            }
        }

        canShowEditor = true
        val contentScene = lazyContent.value
        if (contentScene.parentGroup.isShowing(contentScene)) {
            contentScene.parentGroup.remove(contentScene)
        }
        singleEditPanel.hide()
        // When the bottom panel is not allowed, the adjust panel keeps whatever visibility it had.
        if (canShowBottomPanel()) {
            adjustPanel.hide()
            editorPanel.show()
        }
        cutPanel.show()
        editCutInternalApi.C21(changed, isInit)
        ViewUtils.updateVisibility(
            if (canShowBottomPanel()) View.VISIBLE else View.GONE,
            durationIndicator
        )
    }

    /**
     * Called for swapClips state; LJIIIIZZ runs on the multi-video view model before both pairs
     * and the flag go to fY2.
     */
    fun onAudioAdjustApplied(stickerStartInfo: Pair<Int, Int>, stickerEndInfo: Pair<Int, Int>, changed: Boolean) {
        getMultiVideoViewModel().LJIIIIZZ()
        val editCutApi = editCutInternalApi
        editCutApi.fY2(stickerStartInfo, stickerEndInfo, changed)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Null values are ignored. Pair.first becomes the changed flag and Pair.second becomes
        // isInit.
        BaseJediViewModel.b63(bottomViewModel, this, EditAdjustClipsBottomState::exitSingleEdit) { exit: Pair<Boolean, Boolean>? ->
            if (exit != null) {
                onClipsChanged(exit.first, exit.second)
            }
        }
        BaseJediViewModel.b63(bottomViewModel, this, EditAdjustClipsBottomState::currentTabIndex) { _: Int ->
            updateBottomPanels()
        }
        BaseJediViewModel.b63(bottomViewModel, this, EditAdjustClipsBottomState::swapClips) { swap: Triple<Pair<Int, Int>, Pair<Int, Int>, Boolean>? ->
            if (swap != null) {
                onAudioAdjustApplied(swap.first, swap.second, swap.third)
            }
        }
        BaseJediViewModel.b63(bottomViewModel, this, EditAdjustClipsBottomState::selectedClip) { selected: Pair<Int, Int>? ->
            if (selected != null) {
                onClipSelected(selected)
            }
        }
        BaseJediViewModel.b63(bottomViewModel, this, EditAdjustClipsBottomState::editMode) { mode: Int ->
            currentMode = mode
            updateBottomPanels()
        }

        val videoVm = videoEditViewModel
        // Each observer receives this scene and a distinct integer code; what each code does lives
        // in VideoEditObserver.
        videoVm.LLJL.observe(this, VideoEditObserver(this, 294))
        videoVm.LLJLIL.observe(this, VideoEditObserver(this, 295))
        videoVm.LLJLILLLLZIIL.observe(this, VideoEditObserver(this, 296))
        videoVm.LLJLL.observe(this, VideoEditObserver(this, 297))

        getSceneViewModel().buildFlag.observe(this, ClipsSceneObserver(this, 83))

        // Sets the initial layout, because subscriptions may not fire until state changes.
        updateBottomPanels()
    }
}
