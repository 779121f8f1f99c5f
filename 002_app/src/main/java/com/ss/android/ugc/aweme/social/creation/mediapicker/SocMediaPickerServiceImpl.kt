/*
 * Builds and hosts the story-style social media picker. buildPickerConfig assembles the picker
 * configuration from experiment and settings flags. createScene hands scene creation to
 * MediaPickerLauncher. createPreviewView and createEnterView each get a SocialMediaPickerViewModel
 * from MediaPickerLauncher.prepare and wrap a themed ComposeView around it. createPreviewView also
 * builds its own preview configuration and entry parameters, merges the selected media with the
 * rest of the gallery, and seeds the view model's list, indices and selection before returning the
 * view. The only state the instance holds is pickerState, which getPickerState returns unchanged.
 */
package com.ss.android.ugc.aweme.social.creation.mediapicker

import X.AbstractMediaTransaction
import X.AspectRatio
import X.BpeaPermissionService
import X.ComposeHost
import X.DaylightFlags
import X.DefaultPublishConfig
import X.FirstScreenMediaCache
import X.FloatRect
import X.HostActivity
import X.MediaPickerLauncher
import X.MediaType3
import X.PermissionBannerStyle
import X.PickerStyle
import X.PublishMode
import X.ScreenExperiment
import X.ScreenshotFlag
import X.SettingsManager2
import X.SocialViewModelFactory
import X.StoryFeatures
import X.ThemeMode
import android.graphics.Rect
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelStoreOwner
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.shortvideo.model.ShootExtraData
import com.ss.android.ugc.aweme.social.creation.api.mediapicker.EnterStoryParam
import com.ss.android.ugc.aweme.social.creation.api.mediapicker.SocMediaPickerService
import com.ss.android.ugc.aweme.social.creation.api.mediapicker.SocialMediaPickerConfig

class SocMediaPickerServiceImpl : SocMediaPickerService {

    @JvmField
    val pickerState = BpeaPermissionService()

    override fun getPickerState(): BpeaPermissionService = pickerState

    override fun buildPickerConfig(): SocialMediaPickerConfig {
        val titleArea = SocialMediaPickerConfig.TitleAreaUIConfig(false, false, null, null)
        // The experiment value is read as a Number and compared with 1 and 2. Either value turns
        // on both the multi-entrance area and the album photo multi-entrance below; any other
        // value leaves both off.
        val newUiExperiment = ScreenExperiment.newUiExperiment
        val multiEntrance = SocialMediaPickerConfig.MultiEntranceAreaUIConfig(
            showMultiEntranceArea = (newUiExperiment.value as Number).toInt() == 1 ||
                (newUiExperiment.value as Number).toInt() == 2,
        )
        val stickySelector = SocialMediaPickerConfig.StickySelectorAreaUIConfig(
            showAlbumTitleBarArea = false,
            showStickySelectorArea = false,
        )
        val tabArea = SocialMediaPickerConfig.TabAreaUIConfig()
        // Fullscreen long press on album cells is enabled only when the integer setting read here
        // equals 0.
        val mediaArea = SocialMediaPickerConfig.MediaAreaUIConfig(
            enableAlbumPhotoMultiEntrance = (newUiExperiment.value as Number).toInt() == 1 ||
                (newUiExperiment.value as Number).toInt() == 2,
            supportAndroidCarousel = false,
            showAddPhotoView = false,
            cellAspectRatio = AspectRatio.WIDTH_HEIGHT_9_16,
            enableAlbumFullscreenLongPress = SettingsManager2.get()
                .getInt(10240 + 21504, 0, "enable_story_album_long_press_exp", true) == 0,
            showRecommendTag = false,
            useDmGalleryEnterInteraction = false,
        )
        // The floatBottomBanner flag picks the permission banner placement: true gives
        // FLOAT_BOTTOM, false gives FIXED_TOP.
        val loadingStrategy = SocialMediaPickerConfig.MediaLoadingStrategy(
            mediaType = MediaType3.IMAGE_AND_VIDEO,
            isEnableSupReso = false,
            useDmGalleryTransition = false,
            bannerCommonStyle = if (ScreenshotFlag.floatBottomBanner.value as Boolean) {
                PermissionBannerStyle.FLOAT_BOTTOM
            } else {
                PermissionBannerStyle.FIXED_TOP
            },
        )
        // The picker settings button is shown when the daylight flag is on or when the ad-safety
        // sticker check returns true.
        val showPickerSettingBtn = (DaylightFlags.enabled.value as Boolean) || StoryFeatures.needAdSafetyStickerAtImage()
        // Uses STORY_STYLE with every Dm transition option off, unlike the preview configuration
        // built in createPreviewView.
        return SocialMediaPickerConfig(
            pageUIConfig = SocialMediaPickerConfig.PageUIConfig(
                showMediaLibraryPageBackgroundColor = false,
                pickerStyle = PickerStyle.STORY_STYLE,
                useDmGalleryTransitionMode = false,
            ),
            titleAreaUIConfig = titleArea,
            multiEntranceAreaUIConfig = multiEntrance,
            stickySelectorAreaUIConfig = stickySelector,
            tabAreaUIConfig = tabArea,
            mediaAreaUIConfig = mediaArea,
            mediaLoadingStrategy = loadingStrategy,
            mediaSelectorStrategyConfig = SocialMediaPickerConfig.MediaSelectorStrategy(),
            showPhotoBackButton = false,
            transparentNavBar = false,
            showPickerSettingBtn = showPickerSettingBtn,
            useDmTransitionMode = false,
        )
    }

    override fun createScene(
        activity: HostActivity,
        shootWay: String,
        entranceBundle: Bundle,
        enterParam: EnterStoryParam,
        transaction: AbstractMediaTransaction,
    ): SocialCreationMediaPickerScene {
        // Passes every argument straight to the launcher, which builds the scene.
        return MediaPickerLauncher.launchStandalone(
            activity = activity,
            entranceBundle = entranceBundle,
            enterParam = enterParam,
            shootWay = shootWay,
            transaction = transaction,
        )
    }

    /**
     * The returned view previews only the selected media. The other gallery items are fed into the
     * snapshot build, but they are filtered out before the view model is seeded.
     */
    override fun createPreviewView(
        activity: HostActivity,
        selectedMedia: List<MediaModel>,
        selectedIds: List<String>,
        initialSelectedIndex: Int,
        transaction: AbstractMediaTransaction,
        maxSelectCount: Int,
        currentItemBounds: Rect?,
        allMedia: List<MediaModel>,
    ): ComposeView {
        // Unlike buildPickerConfig, this preview config uses DM_DETAIL_STYLE, leaves the title,
        // multi-entrance, sticky and tab areas null, and takes its photo limit from
        // maxSelectCount.
        val previewConfig = SocialMediaPickerConfig(
            pageUIConfig = SocialMediaPickerConfig.PageUIConfig(
                showMediaLibraryPageBackgroundColor = true,
                pickerStyle = PickerStyle.DM_DETAIL_STYLE,
                useDmGalleryTransitionMode = true,
            ),
            titleAreaUIConfig = null,
            multiEntranceAreaUIConfig = null,
            stickySelectorAreaUIConfig = null,
            tabAreaUIConfig = null,
            mediaAreaUIConfig = SocialMediaPickerConfig.MediaAreaUIConfig(
                cellAspectRatio = AspectRatio.WIDTH_HEIGHT_9_16,
                useDmGalleryEnterInteraction = true,
            ),
            mediaLoadingStrategy = SocialMediaPickerConfig.MediaLoadingStrategy(
                mediaType = MediaType3.IMAGE_AND_VIDEO,
                isEnableSupReso = false,
                useDmGalleryTransition = false,
                bannerCommonStyle = PermissionBannerStyle.FIXED_TOP,
            ),
            mediaSelectorStrategyConfig = SocialMediaPickerConfig.MediaSelectorStrategy(
                maxPhotoSelectMaxCount = maxSelectCount,
            ),
            showPhotoBackButton = false,
            transparentNavBar = false,
            showPickerSettingBtn = false,
            useDmTransitionMode = false,
        )
        // Every positional argument is null, false or zero, so the preview entry carries no
        // shooting context.
        val shootExtraData = ShootExtraData(
            null, "", 0, false,
            null, null, null, null, null, null, null, null, null,
            false,
            null, null, null, null, null, null, null, null, null,
            false, false,
        )
        // Carries previewConfig and a default publish config into prepare, with
        // PublishMode.DEFAULT.
        val previewParam = EnterStoryParam(
            "story", "unknown", "unknown",
            null, null, null, null, null,
            shootExtraData,
            true, false, false, 0, 0.0f, 6,
            DefaultPublishConfig(),
            previewConfig,
            null, null, null, null,
            false, null, false,
            PublishMode.DEFAULT,
            null,
        )
        // Scoping the view model to the activity's viewModelStore ties its lifetime to the
        // activity rather than to the returned view.
        val result = MediaPickerLauncher.prepare(
            entranceBundle = previewParam,
            shootWay = "soc_standalone_media_preview",
            vmStore = activity.viewModelStore,
            vmFactory = SocialViewModelFactory(activity.application, activity, activity) { activity },
        )
        val previewViewModel = result.viewModel
        // The transaction is attached before the lists and indices are seeded below.
        previewViewModel.transaction = transaction

        val selectedIdSet = selectedMedia.mapTo(HashSet()) { it.id }
        // Copy so that the original id set is kept for filtering below.
        val seenIds = selectedIdSet.toHashSet()
        // The filter keeps an item only if seenIds.add returns true, which drops items that are
        // already selected and repeats within allMedia. Example: selected ids {a, b} and allMedia
        // [b, c, c, d] give [c, d], so extraMedia becomes [a, b, c, d].
        val dedupedAllMedia = allMedia.filter { seenIds.add(it.id) }
        val extraMedia = selectedMedia + dedupedAllMedia
        // A null hint from the transaction becomes an empty string. The list is passed as a fresh
        // ArrayList copy.
        val snapshotMedia = FirstScreenMediaCache().buildSnapshot(
            hint = transaction.getHint() ?: "",
            initialMedia = ArrayList(extraMedia),
        )
        // Keeps snapshot items in snapshot order, but only those whose id is among the selected
        // media.
        val renderInputMedia = snapshotMedia.filter { selectedIdSet.contains((it.tiktokMediaModel as MediaModel).id) }
        // If the snapshot holds two items with the same id, the later one wins.
        val renderMediaById = snapshotMedia.associateBy { (it.tiktokMediaModel as MediaModel).id }
        // Follows the caller's selectedIds order and silently drops ids that have no snapshot
        // item.
        val renderSelectedMedia = selectedIds.mapNotNull(renderMediaById::get)
        // The caller's index refers to selectedMedia, so it is mapped to an id and then located in
        // renderInputMedia. Example: selectedMedia [a, b, c], index 2 and renderInputMedia [a, c]
        // resolve to 1. An out-of-range index or a missing id falls back to 0.
        val initialItemId = selectedMedia.getOrNull(initialSelectedIndex)?.id
        val resolvedInitialIndex = initialItemId?.let { itemId ->
            renderInputMedia.indexOfFirst { (it.tiktokMediaModel as MediaModel).id == itemId }.takeIf { it >= 0 }
        } ?: 0

        previewViewModel.mediaList.value = renderInputMedia
        // lastIndex is -1 for an empty list, and coerceIn would throw when its minimum exceeds its
        // maximum. Raising the bound to 0 keeps an empty preview at index 0.
        previewViewModel.selectedIndex.value =
            resolvedInitialIndex.coerceIn(0, renderInputMedia.lastIndex.coerceAtLeast(0))
        // The preview starts on the same item that is marked as selected.
        previewViewModel.currentIndex.value = previewViewModel.selectedIndex.value
        previewViewModel.updateSelection(previewViewModel.selectionState.copy(ArrayList(renderSelectedMedia)))
        // This is false when none of the selected media survived the snapshot build.
        previewViewModel.hasSelection.value = renderInputMedia.isNotEmpty()

        // Integer bounds become a FloatRect. Without bounds the source is FloatRect.ZERO.
        val source = currentItemBounds?.let {
            FloatRect(
                it.left.toFloat(),
                it.top.toFloat(),
                it.right.toFloat(),
                it.bottom.toFloat(),
            )
        } ?: FloatRect.ZERO

        // The preview is always dark-themed, whatever daylight support the config has.
        return ComposeView(activity).apply {
            ComposeHost.setThemedContent(this, ThemeMode.Dark) {
                SocialMediaPreviewContent(
                    viewModel = previewViewModel,
                    transaction = transaction,
                    source = source,
                )
            }
        }
    }

    /**
     * The view model lives in the given owner's store when one is passed, otherwise in the
     * activity's store.
     */
    override fun createEnterView(
        activity: ComponentActivity,
        shootWay: String,
        enterStoryParam: EnterStoryParam,
        transaction: AbstractMediaTransaction,
        topOffset: Long?,
        bottomOffset: Long?,
        isSaveTempDraft: Boolean?,
        viewModelStoreOwner: ViewModelStoreOwner?,
    ): ComposeView {
        val vmStore = viewModelStoreOwner?.viewModelStore ?: activity.viewModelStore
        val result = MediaPickerLauncher.prepare(
            entranceBundle = enterStoryParam,
            shootWay = shootWay,
            vmStore = vmStore,
            vmFactory = SocialViewModelFactory(activity.application, activity, activity) { activity },
        )
        // The Compose view receives the parameters as returned by prepare, not the enterStoryParam
        // passed in.
        val effectiveParam = result.enterParam
        val viewModel = result.viewModel
        return ComposeView(activity).apply {
            // Auto theming is used only when the page config supports daylight mode; otherwise the
            // theme is Dark.
            val themeMode = if (viewModel.uiConfig.pageUIConfig.supportDaylightMode) ThemeMode.Auto else ThemeMode.Dark
            ComposeHost.setThemedContent(this, themeMode) {
                // A null isSaveTempDraft is treated as false.
                SocMediaPickerEnterView(
                    viewModel = viewModel,
                    transaction = transaction,
                    activity = activity,
                    enterParam = effectiveParam,
                    topHeight = topOffset,
                    bottomHeight = bottomOffset,
                    isSaveTempDraft = isSaveTempDraft ?: false,
                )
            }
        }
    }
}
