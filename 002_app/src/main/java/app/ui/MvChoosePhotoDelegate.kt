/*
 * Adapts a media-choosing scene to ChooseSceneCallback, keeping no state of its own and reading or
 * writing fields on the scene object instead. The limit getters count items in the scene's mixed
 * controller list against the scene's maximums, and report false when there is no controller or
 * list. The selection callbacks update the scene's selected lists, tab-name map and counters, fire
 * selection events and launch the editor. onVideoSelectionChanged keeps lastVideoCount current,
 * and both isSelectLimitReached and that method's own event check read it.
 */
package app.ui

import android.util.Size
import android.view.View
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.services.optimization.ILayoutPreloadServiceForEditPage
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoScene
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel

class MvChoosePhotoDelegate(@JvmField val scene: MvChoosePhotoScene) : ChooseSceneCallback {
    // ---- ChooseSceneCallback 实现：跟随 scene 实例上的委托字段 ----

    override val isPhotoLimitReached: Boolean
        get() {
            val helper = scene.videoImageMixedController
            return if (helper == null) {
                false
            } else {
                val mixedMediaList = helper.mixedMediaList ?: return false
                // A missing controller or list means no limit. Each element is cast to MediaModel,
                // so any other element type throws.
                val videoCount = mixedMediaList
                    .filter { (it as MediaModel).isVideo() }
                    .size
                val photoCount = mixedMediaList
                    .filter { (it as MediaModel).isPhoto() }
                    .size
                // Photos get whatever the shared maximum leaves after videos. With
                // maxPhotoSelectCount 10 and 3 videos selected, the limit is reached at 7 photos.
                photoCount >= scene.maxPhotoSelectCount - videoCount
            }
        }

    override val isVideoLimitReached: Boolean
        get() {
            val helper = scene.videoImageMixedController
            if (helper == null) {
                return false
            } else {
                val mixedMediaList = helper.mixedMediaList ?: return false
                val videoCount = mixedMediaList
                    .filter { (it as MediaModel).isVideo() }
                    .size
                // Videos are measured only against their own maximum, so selected photos never
                // lower it.
                return videoCount >= scene.maxVideoSelectCount
            }
        }

    override val isLimitDisabled: Boolean
        get() = false

    override val isSelectLimitReached: Boolean
        get() {
            // Outside mixed scenes, apart from scene 15, the limit comes from lastVideoCount,
            // which onVideoSelectionChanged maintains, rather than from the controller list.
            if (!AppInfo2.isMixedScene(scene.chooseScene, false) && scene.chooseScene != 15) {
                return scene.lastVideoCount >= scene.maxVideoSelectCount
            }
            if (scene.isCelebrationMode) {
                val mixedList = scene.videoImageMixedController?.mixedMediaList
                // A missing controller or list counts as size 0. The limit is then reached only if
                // maxVideoSelectCount is 0 or less.
                val selected =
                    (mixedList?.size ?: 0) >= scene.maxVideoSelectCount
                return selected
            } else {
                val helper = scene.videoImageMixedController ?: return false
                val mixedList = helper.mixedMediaList
                // The mixed list counts photos and videos together against the video maximum. With
                // 5 items and a maximum of 5 this gives true, while a null or empty list gives
                // false.
                return if (!mixedList.isNullOrEmpty() &&
                    mixedList.size >= scene.maxVideoSelectCount
                ) {
                    true
                } else {
                    false
                }
            }
        }

    override fun onSelectFinish(order: ChooseSelectionType) {
        MvChoosePhotoScene.`initChooseListener$onSelectFinishInternal`(scene, order)
    }

    override fun selectSingleMedia(model: MediaModel?) {
        // Single-type scenes handle the whole selection themselves and skip the steps below.
        if (ChooseSceneChecker.isSingleType(scene.chooseScene)) {
            scene.chooseSingleMedia(model)
            return
        }
        if (model != null) {
            scene.updateSelectMediaForMob(1)
            // This converted model supplies the ratio and size for the event. The list element
            // passed alongside it is converted separately.
            val tkConverted = TikTokMediaModel.convert(scene.mediaModelFactory, model)
            scene.chooseVideoMediaEvent(
                listOf(
                    (TikTokMediaModel.convert(scene.mediaModelFactory, model)),
                ),
                ChooseSourceType.THUMBNAIL,
                tkConverted.mediaRatio,
                Size(tkConverted.width, tkConverted.height),
                model,
            )
            // The tab name is stored under the model id so the selection stays tied to the tab it
            // came from.
            scene.tabNameMap.put(model.id, scene.tabNameForCurrentPosition)
            MediaEditorLauncher.launchEditor(
                scene.shortVideoContext,
                mutableListOf(model),
                scene.mArguments,
                scene.chooseScene == 0,
            )
        }
        // The selection is replaced by this model alone; a null model leaves it empty. The
        // finishing steps still run in either case.
        scene.selectMediaModel.clear()
        if (model != null) {
            scene.selectMediaModel.add(model)
        }
        scene.chosenMediaType = 2
        scene.firstSelect()
        scene.processLibraryBeforeFinish(null)
    }

    override fun canDeselectMedia(
        media: TikTokMediaModel?,
        order: ChooseSelectionType,
    ): Boolean {
        return true
    }

    override fun canChooseMedia(
        media: MediaModel?,
        order: ChooseSelectionType,
    ): Boolean {
        // Without a scene context nothing can be chosen.
        val ctx = scene.sceneContext ?: return false
        // Both branches run a kids-mode check on the resolved path. Video selection uses the
        // path-only check with an empty callback, while the other branch passes the context and
        // the "video_upload" tag.
        if (SelectionTypeChecker.isVideoSelection(order)) {
            val resolvePath = FileNameResolver.resolve(media)
            val kidsBlock = KidsModeChecker.checkKidsModeByPath(resolvePath) {}
            // Blocked media is always refused. The scene is also closed when the private album is
            // enabled and the guard is not active.
            if (kidsBlock) {
                if (PrivateAlbumPolicy.isPrivateAlbumEnabled() &&
                    !ChooseSceneGuard.isGuardActive()
                ) {
                    scene.finishScene(false)
                }
                return false
            }
        } else {
            val resolvePath = FileNameResolver.resolve(media)
            val kidsBlock = KidsModeChecker.checkKidsMode(ctx, resolvePath, "video_upload")
            if (kidsBlock) {
                if (PrivateAlbumPolicy.isPrivateAlbumEnabled() &&
                    !ChooseSceneGuard.isGuardActive()
                ) {
                    scene.finishScene(false)
                }
                return false
            }
        }

        val cutSameController = scene.cutSameController
        // With a cut-same controller, its verdict on the current mixed selection decides;
        // otherwise the media is allowed.
        return if (cutSameController != null) {
            scene.applicationContext
            cutSameController.shouldAllowCutSame(
                scene.videoImageMixedController,
                media,
            )
        } else {
            true
        }
    }

    override fun unselectMedia(model: MediaModel?) {
        scene.mobUnselectMedia(model, MediaUnselectReason.UNSELECT_O)
    }

    override fun showToast(msg: String?) {
        scene.toastMob(msg)
    }

    override fun enterPreview(media: TikTokMediaModel?, previewView: View?) {
        if (media == null) return
        if (previewView == null) return
        // Re-entry is blocked only while already previewing in UGC template mode; other modes can
        // enter again.
        if (scene.isEnterPreviewing && scene.isUgcTemplateMode()) return
        // The previewing flag is set before any preview setup begins.
        scene.isEnterPreviewing = true

        if (scene.isEditorProReplace()) {
            // If the arguments or the key are missing, the duration is -1.
            val replaceDuration = scene.mArguments?.getLong("Key_replace_item_duration", -1L) ?: -1L
            scene.chooseMediaViewModel?.applyClipDurationToMedia(replaceDuration)
        }

        // The filter is switched to videos and the list rebuilt from the cache before the preview
        // index is looked up.
        scene.chooseMediaViewModel?.let { vm ->
            vm.mediaFilterType = MediaMode.VIDEOS
            vm.updateFilteredMediaList(vm.cachedMediaList)
        }
        scene.previewIndex = scene.findTargetPreviewIndex(media)
        scene.isMixedPreview = false
        // The scene gets three callbacks: one supplying this media, one for dismissal, and one
        // routing deselection back to the scene.
        scene.enterPreviewScene(
            { media },
            { scene.onPreviewDismissed() },
            { item, order -> scene.onMediaDeselected(item, order) },
        )
    }

    override fun onMediaDeselected(
        isSelected: Boolean,
        media: TikTokMediaModel?,
        order: ChooseSelectionType,
    ): Int {
        scene.removeSelectedMediaPreviewPathOnDeselect(media, isSelected)
        scene.firstSelect()

        // An edit target is built only for non-null media; otherwise the launcher receives a null
        // target.
        val jumpTarget =
            if (media != null) {
                scene.tabNameMap.put(media.id, "videos")
                scene.updateMaxSelectItemRank(isSelected, media, order)
                MediaEditorLauncher.createEditTarget(media, media.duration)
            } else {
                null
            }

        scene.chooseMediaViewModel?.resetSelectedMedia()
        MediaEditorLauncher.launchEditorWithTarget(
            jumpTarget,
            isSelected,
            scene.shortVideoContext,
            scene.chooseScene == 0,
            false,
        )

        // When a controller exists, the all-tab and mixed-scene paths return the controller's own
        // result. The all-tab path first updates the all-media fragment.
        val helper = scene.videoImageMixedController
        if (helper != null) {
            if (scene.enableAllTab() && media != null) {
                scene.chooseAllFragment?.updateSelection(media, isSelected)
                return helper.selectMediaInMixed(media, isSelected, true, order)
            }
            if (AppInfo2.isMixedScene(scene.chooseScene, false) && media != null) {
                return helper.selectMediaInMixed(media, isSelected, true, order)
            }
        }

        val listIsNullOrNot = scene.selectVideoList
        // Otherwise this is the size of selectVideoList, or 1 when that list is null or empty, so
        // zero selected videos still yields 1.
        val count =
            if (!listIsNullOrNot.isNullOrEmpty()) {
                listIsNullOrNot.size
            } else {
                1
            }
        return count
    }

    override fun onPreviewDismissed() {
    }

    override fun tryInitMixedController(): Boolean = scene.tryInitVideoImageMixed()

    override fun onVideoSelectionChanged(
        selectedVideos: List<TikTokMediaModel>?,
        sourceType: ChooseSourceType,
        lastSelectedMedia: TikTokMediaModel?,
    ) {
        scene.syncDmAlbumSelectionToStore(selectedVideos)
        // A null list counts as 0 selected.
        val selCount =
            selectedVideos?.size ?: 0
        // The event fires only when the count grows: going from 2 to 3 fires it, going from 3 to 2
        // does not. Ratio and size stay null when there is no last selected media.
        if (scene.lastVideoCount < selCount) {
            var ratio: String? = null
            var sizePair: Size? = null
            scene.updateSelectMediaForMob(null)
            if (lastSelectedMedia != null) {
                ratio = lastSelectedMedia.mediaRatio
                sizePair = Size(lastSelectedMedia.width, lastSelectedMedia.height)
            }
            scene.chooseVideoMediaEvent(
                selectedVideos,
                sourceType,
                ratio,
                sizePair,
                lastSelectedMedia,
            )
        }
        // The new count is stored only after the comparison, so the check above sees the previous
        // value.
        scene.lastVideoCount = selCount
        scene.selectVideoList = selectedVideos
        scene.updateUIWhenChooseMedia(scene.hasSelectedMedia())
        scene.showOrHideSureText(selectedVideos)
        scene.showOrHideOneMinuteVideoHint(selCount)
        // Upload layouts are preloaded only outside editor pro mode.
        if (!scene.isEditorProMode()) {
            ServiceManager.get()
                .getService<ILayoutPreloadServiceForEditPage>(ILayoutPreloadServiceForEditPage::class.java)
                .preloadLayoutFilesForUpload(scene, "upload")
        }
        // Listeners are notified last, after the counters, list and UI have been updated.
        scene.notifyDmAlbumSelectionChanged()
    }
}
