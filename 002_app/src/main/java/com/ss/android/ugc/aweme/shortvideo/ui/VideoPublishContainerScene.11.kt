/*
 * Runs the video and photo publish page as a scene: it builds the page's root view and routes
 * every activity result back into the shared VideoPublishEditModel. onCreateView picks a theme
 * from the upload state and the creation arguments, then takes the root view from a layout preload
 * service, from a cache of views inflated ahead of time, or by inflating it directly.
 * onActivityResult works in three passes: media, crop and album results come first, then
 * permission, panel and cover results, then the download checkbox. Every result path reads
 * editModel with a non-null assertion, so editModel must be set before any result arrives.
 */
package com.ss.android.ugc.aweme.shortvideo.ui

import android.content.Context
import android.content.Intent
import android.content.MutableContextWrapper
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.anchor.service.AnchorLock.IAnchorStateService
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.creative.model.album.ImportVideoInfo
import com.ss.android.ugc.aweme.creative.model.edit.ImageAlbumData
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.image.thumbnail.MediaMetadata
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.mvtheme.MvCreateVideoData
import com.ss.android.ugc.aweme.net.ui.INetworkStandardUIService
import com.ss.android.ugc.aweme.services.external.IComplianceService
import com.ss.android.ugc.aweme.services.optimization.ILayoutPreloadServiceForPublishPage
import com.ss.android.ugc.aweme.services.publish.IAVPublishExtension
import com.ss.android.ugc.aweme.shortvideo.PermissionPageHolder
import com.ss.android.ugc.aweme.shortvideo.PublishPanelHelper
import com.ss.android.ugc.aweme.shortvideo.component.submiteffect.SubmitEffectView
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.image.ImageCarouselHolder
import com.ss.android.ugc.aweme.shortvideo.util.PublishTextUtils
import com.ss.android.ugc.aweme.shortvideo.vechoosecover.ChooseCoverBackData
import common.AVServiceProvider
import app.ui.AnalyticsLogger
import app.ui.AvatarImageView
import common.CoroutineLauncher
import common.CoroutineScopeFactory
import common.CoverBitmapTask
import common.CoverHost
import common.CoverPreviewProvider
import common.CoverResultParser
import common.CoverSelectionListener
import common.CreationFeature
import common.CreationTracer
import common.CreativeIntentHelper
import common.CropActivityLauncher
import common.DispatcherRegistry
import common.DispatcherSet
import common.DisplayUnits
import common.EditCacheSettings
import common.EditModelChecks
import common.EditModelObserver
import common.FileChecks
import app.ui.ImageEditAbTest
import app.ui.ImageEditIntentHelper
import common.IoDispatcher
import common.ObjectRef
import common.PairEntry
import common.PermissionPage
import common.PermissionPageController
import common.PermissionPageDelegate
import common.PermissionPageHost
import common.PermissionResultListener
import common.PreloadLogger
import common.PublishDraftHost
import app.ui.PublishEventInfo
import common.PublishExtensionHost
import common.PublishLogger
import common.PublishPageState
import common.PublishSceneApi
import common.PublishServiceApi
import common.PublishStateOwner
import app.ui.SingleImageDataFactory
import common.StringBuilderUtils
import common.ThemeUtils
import common.ThirdPartyAppAuthHelper
import common.UriChecker
import app.ui.VideoCoverFeatureToggle
import common.ViewUtils
import coverintent.IntentHandler
import download.AllowDownloadConfig
import imagedata.ImageDataUpdater
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import online.lihon.tiktok.R
import postedit.PostEditChecker
import services.ServiceLocator
import app.status.StatusCodes

/**
 * Scene hosting the video publish page.
 */
@CreationFeature(featureKey = "tiktok_creation_publish")
public open class VideoPublishContainerScene : TikTokPublishGroupScene(), CoverHost, PublishSceneApi, IComplianceService,
    CoverSelectionListener, CoverPreviewProvider, PublishStateOwner, PermissionPageHost, PublishExtensionHost,
    PublishDraftHost, PermissionResultListener {
    /**
     * Shows the cropped image sent back under request code 10001; when null, the crop result is
     * dropped.
     */
    public var submitEffectView: SubmitEffectView? = null
    public var publishPanelHelper: PublishPanelHelper? = null
    public var avatarImageView: AvatarImageView? = null
    public var permissionPageHolder: PermissionPageHolder? = null
    /**
     * Its requestCode is compared with each incoming result, and its downloadChecked flag is
     * written from the returned extra.
     */
    public var allowDownloadConfig: AllowDownloadConfig? = null
    public var editModel: VideoPublishEditModel? = null
    /**
     * Receives every activity result that is not claimed by the crop, album or direct-publish
     * branches, in list order.
     */
    public var publishExtensions: List<PairEntry<Class<*>, IAVPublishExtension<*>>>? = null
    /**
     * Must be non-null when an album result with request code 10005 succeeds, because it is
     * dereferenced with an assertion there.
     */
    public var imageCarouselHolder: ImageCarouselHolder? = null
    /**
     * Assigned in onCreateView and returned from it as the scene's view.
     */
    public var publishRootView: View? = null
    /**
     * Registered in onCreateView only when the anchor-lock status check passes.
     */
    public val anchorStateService: IAnchorStateService
    public val publishPageState: PublishPageState

    public final override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Read before any branch, so a result that arrives while editModel is null throws here,
        // even for request codes that never use the creative model.
        val creativeModel: CreativeModel = editModel!!.creativeModel
        run l1@{
            if (requestCode == 12301) {
                if (intent != null) {
                    val selection: ArrayList<Parcelable>? = intent.getParcelableArrayListExtra("extra_result_selection")
                    // Takes the first entry of the multi-selection list when there is one, and
                    // otherwise falls back to the intent's data URI.
                    val uri: Uri? = if (selection != null && !selection.isEmpty()) ListProtector.get(selection, 0) as Uri? else intent.data
                    if (uri != null && UriChecker.isValid(getContext(), uri)) {
                        try {
                            // The 10001 argument is the request code handled by the next branch,
                            // so the cropped result comes back into this method and reaches the
                            // effect preview.
                            CropActivityLauncher.instance.gotoCropActivity(requireActivity(), uri.toString(), false, 1.0f, DisplayUnits.dpToPx(16.0f, requireContext()).toInt(), 10001, 250, 250, 1101, false, null, false)
                        } catch (e: IllegalStateException) {
                            // the scene may no longer be attached to an activity
                        }
                    }
                }
            } else if (requestCode == 10001) {
                if (intent != null && intent.data != null) {
                    val effectView: SubmitEffectView? = this.submitEffectView
                    if (effectView != null) {
                        effectView.showEffectPreview(intent.data)
                    }
                }
            } else {
                // A successful album return (result -1) ends the first pass early; a failed one
                // falls through to the extension loop at the end of this block.
                if (requestCode == 10005) {
                    if (resultCode == -1) {
                        AVServiceProvider.get().publishService.markAlbumReturned()
                        CreationTracer.trace("image_mode_open_album")
                        // The creation id is logged only in photo mode, while the media merge
                        // below runs in both modes.
                        if (EditModelChecks.isPhotoMode(this.editModel!!)) {
                            PublishLogger.info(StringBuilderUtils.release(StringBuilderUtils.acquire().append(" image add image back  in publish creationId = ").append(this.editModel!!.creationId)))
                        }
                        val model: VideoPublishEditModel = this.editModel!!
                        val addedMedia: ArrayList<MediaModel>? = intent!!.getParcelableArrayListExtra("photo_mode_add_media_data")
                        val chosenMedia: ArrayList<Parcelable>? = intent.getParcelableArrayListExtra("key_choose_media_data")
                        val aigcTypes: ArrayList<MediaMetadata>? = intent.getParcelableArrayListExtra("aigc_type_for_add_images")
                        // The saved edit state is restored before new media is merged, so the
                        // merge appends to the restored album.
                        ImageEditIntentHelper.restoreEditState(intent, model)
                        // The merge needs both the added-media list and the chosen-media list to
                        // be non-empty; otherwise only the extras, refresh and notify steps below
                        // run.
                        if (addedMedia != null && !addedMedia.isEmpty() && chosenMedia != null && !chosenMedia.isEmpty()) {
                            // Throws IllegalArgumentException when the model has no album data,
                            // even though the next read treats it as nullable.
                            val imageAlbumData: ImageAlbumData = requireNotNull(model.imageAlbumData)
                            val size: Int = imageAlbumData.imageList.size
                            // New images are numbered after the existing ones: with 3 images
                            // already in the album, two added items get indices 3 and 4.
                            val addedImages: List<SingleImageData> = addedMedia.mapIndexed { index, mediaModel ->
                                val imageData: SingleImageData = SingleImageDataFactory.create(mediaModel, model, index + size)
                                if (aigcTypes != null) {
                                    // AIGC types are matched to media by id; media with no
                                    // matching entry keep their default type.
                                    val mediaMetadata: MediaMetadata? = aigcTypes.firstOrNull { it.id == mediaModel.id }
                                    if (mediaMetadata != null) {
                                        imageData.imageAIGCType = mediaMetadata.aigcType
                                    }
                                }
                                imageData
                            }
                            val currentAlbumData: ImageAlbumData? = model.imageAlbumData
                            if (currentAlbumData != null) {
                                // Builds a new list of the current images followed by the added
                                // ones and assigns it back, so holders of the old list reference
                                // do not see the additions.
                                val imageList = ArrayList(currentAlbumData.imageList)
                                imageList.addAll(addedImages)
                                currentAlbumData.imageList = imageList
                            }
                            val mvCreateVideoData: MvCreateVideoData? = model.mvCreateVideoData
                            if (mvCreateVideoData != null) {
                                val selectMediaList = mvCreateVideoData.selectMediaList
                                if (selectMediaList != null) {
                                    // The original import path is preferred; the source image path
                                    // is used only when there is no original album data.
                                    val paths = addedImages.map { singleImageData ->
                                        val originAlbumImageData: ImportVideoInfo? = singleImageData.originAlbumImageData
                                        originAlbumImageData?.originImportPath ?: singleImageData.srcImageInfo.path
                                    }
                                    selectMediaList.addAll(paths)
                                }
                            }
                        }
                        // Steps run in a fixed order: extras applied to the model, image data
                        // updated, carousel notified, edit state refreshed, so each step sees the
                        // previous one's changes.
                        ImageEditIntentHelper.applyResultExtras(intent, this.editModel!!)
                        ImageDataUpdater.update(this.editModel!!)
                        this.imageCarouselHolder!!.notifyImagesChanged()
                        refreshEditState()
                        // The cover path is read after the update, so it reflects the merged image
                        // list.
                        val coverPath: String? = PublishTextUtils.getImageCoverPath(this.editModel!!)
                        if (PostEditChecker.shouldUpdateCover(this.editModel!!) && EditModelChecks.isPhotoMode(this.editModel!!)) {
                            val currentModel: VideoPublishEditModel? = this.editModel
                            val carouselHolder: ImageCarouselHolder? = this.imageCarouselHolder
                            val coverView: AvatarImageView? = this.avatarImageView
                            // Cover regeneration is skipped unless the model, the carousel, the
                            // cover view and the cover file on disk are all present.
                            if (currentModel != null && carouselHolder != null && coverView != null && FileChecks.exists(coverPath)) {
                                val bitmapRef: ObjectRef<Bitmap> = ObjectRef<Bitmap>()
                                val dispatchers: DispatcherSet = DispatcherRegistry.instance
                                // Loads the cover bitmap in CoverBitmapTask on a scope built on
                                // the IO dispatcher, with bitmapRef as the shared holder for the
                                // result.
                                CoroutineLauncher.launch(CoroutineScopeFactory.create(IoDispatcher.instance), null, null,
                                    CoverBitmapTask(bitmapRef, currentModel, coverView, carouselHolder, true, coverPath, null), 3)
                            }
                        }
                        // Observers are notified once, after all album, image-data and cover work
                        // for this result has been started.
                        EditModelObserver.notifyChanged(this.editModel!!)
                        // Leaves the first pass only; permission, panel and download handling
                        // below still run for this result.
                        return@l1
                    }
                } else if (requestCode == 12354) {
                    // Only direct-publish single-photo posts submit here; other creations just end
                    // the first pass.
                    if (creativeModel.imagePublishModel.singlePhotoDirectPublish) {
                        var arguments: Bundle? = getArguments()
                        // A missing arguments bundle is replaced with an empty one, so is_upload
                        // reads as false and both strings read as null.
                        if (arguments == null) {
                            arguments = Bundle()
                        }
                        val isUpload: Boolean = arguments.getBoolean("is_upload", false)
                        submitPublish(arguments.getString("upload_item_type"), arguments.getString("extra_edit_effect_uid"), false, isUpload, false)
                    }
                    return@l1
                }
                val extensions: List<PairEntry<Class<*>, IAVPublishExtension<*>>>? = this.publishExtensions
                if (extensions != null) {
                    for (entry in extensions) {
                        entry.second.onActivityResult(requestCode, resultCode, intent)
                    }
                }
            }
        }
        // The second pass runs for every request code, including ones already handled above.
        val permissionPage: PermissionPageController? = this.permissionPageHolder
        run l3@{
            // An existing permission page is refreshed on every result, before any request code is
            // checked.
            if (permissionPage != null) {
                val delegate: PermissionPage.Delegate? = permissionPage.delegate
                if (delegate != null) {
                    (delegate as PermissionPageDelegate).page.refresh()
                }
                // Request code 2 belongs to the permission page: a -1 result passes the returned
                // permission to it, with 0 when the extra is missing, and the panel and cover
                // branches are then skipped.
                if (requestCode == 2) {
                    if (resultCode == -1 && intent != null) {
                        val permission: Int = intent.getIntExtra("extra.PERMISSION", 0)
                        val currentDelegate: PermissionPage.Delegate? = permissionPage.delegate
                        if (currentDelegate != null) {
                            (currentDelegate as PermissionPageDelegate).page.onPermissionResult(permission)
                        }
                    }
                    return@l3
                }
            }
            // Request code 1 marks the result as received whatever the result code, while codes 3
            // and 11 do so only on a -1 result.
            if (requestCode == 1) {
                this.editModel!!.creativeModel.transientPostPageModel.resultReceived = true
            } else if (requestCode == 3) {
                if (resultCode == -1) {
                    this.publishPanelHelper!!.applyResult(intent)
                    this.editModel!!.creativeModel.transientPostPageModel.resultReceived = true
                }
            } else if (requestCode == 11) {
                if (resultCode == -1) {
                    this.publishPanelHelper!!.applyResult(intent)
                    this.editModel!!.creativeModel.transientPostPageModel.resultReceived = true
                    // Request code 11 also runs the same extras handling as request code 10 below.
                    handleIntentExtras(intent)
                }
            } else if (requestCode == 4 && resultCode == -1) {
                // A pending pre-publish is run before the returned cover data is applied.
                if (this.editModel!!.creativeModel.transientPostPageModel.prePublishPending) {
                    prePublish()
                }
                IntentHandler.handle(intent)
                if (VideoCoverFeatureToggle.isEnabled()) {
                    // With the toggle on, the parsed back data is applied to the current model;
                    // when parsing yields null, nothing is published.
                    val chooseCoverBackData: ChooseCoverBackData? = CoverResultParser.parseBackData(intent)
                    if (chooseCoverBackData != null) {
                        chooseCoverBackData.applyTo(this.editModel!!)
                        if (EditCacheSettings.isEnabled()) {
                            this.editModel!!.startCache()
                        }
                        startPublish()
                    }
                } else {
                    val coverModel: VideoPublishEditModel? = CoverResultParser.parseEditModel(intent)
                    if (coverModel != null) {
                        // The returned model's creative model replaces the current one, but it
                        // takes the current save model, so the save model is kept across the cover
                        // round trip.
                        coverModel.saveModel = this.editModel!!.saveModel
                        this.editModel!!.creativeModel = coverModel.creativeModel
                        // Caching, when enabled, starts after the cover data is in place and
                        // before publishing.
                        if (EditCacheSettings.isEnabled()) {
                            this.editModel!!.startCache()
                        }
                        startPublish()
                    }
                }
            }
        }
        // The third pass runs after the permission block for every request code, whatever the
        // second pass did.
        if (requestCode == 10 && resultCode == -1) {
            handleIntentExtras(intent)
        }
        val downloadConfig: AllowDownloadConfig? = this.allowDownloadConfig
        if (downloadConfig != null && requestCode == downloadConfig.requestCode && resultCode == -1 && intent != null) {
            // A missing extra counts as unchecked.
            downloadConfig.downloadChecked = intent.getBooleanExtra("download_item_checked", false)
        }
    }

    public final override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The publish service is notified after the base scene has finished its own onCreate.
        ServiceLocator.instance.publishService().onCreate()
    }

    public final override fun onCreateView(layoutInflater: LayoutInflater?, viewGroup: ViewGroup?, bundle: Bundle?): ViewGroup? {
        // The publish step is logged before the theme and root view are chosen.
        AnalyticsLogger.instance.step("av_video_publish", "onCreate")
        val publishService: PublishServiceApi = AVServiceProvider.get().publishService
        // When no upload is running, the theme is reset and reapplied to the scene context, and
        // creation mode 2 switches it to a dedicated style.
        if (!publishService.isUploading()) {
            setTheme(0)
            if (getSceneContext() != null) {
                ThemeUtils.applyTheme(getSceneContext(), getSceneContext().theme)
            }
            val arguments: Bundle? = getArguments()
            if (arguments != null && CreativeIntentHelper.fromArguments(arguments).creationTypeModel.creationMode == 2) {
                setTheme(R.style.mx)
            }
        } else {
            val arguments2: Bundle? = getArguments()
            val sceneContext: Context? = getSceneContext()
            if (arguments2 != null && sceneContext != null) {
                // During an upload the theme comes from the publish service; without arguments or
                // a context it falls back to 0.
                setTheme(publishService.computeFlags(sceneContext, CreativeIntentHelper.fromArguments(arguments2)))
            } else {
                setTheme(0)
            }
        }
        val window: Window? = getWindow()
        window?.clearFlags(1024)
        this.publishRootView = run l1@{
            // The preload service is used only when the A/B check passes and a parent view group
            // exists; the result is returned as the root view.
            if (ImageEditAbTest.isEnabled() && viewGroup != null) {
                return@l1 ServiceManager.get().getService(ILayoutPreloadServiceForPublishPage::class.java)
                    .loadMainLayoutFiles("fragment_video_publish layout file", getSceneContext(), layoutInflater, R.layout.cb6, viewGroup, false)
            }
            val context: Context = requireSceneContext()
            // Reuse a view inflated ahead of time under this key, otherwise inflate it here.
            if (!TextUtils.isEmpty("publish2131562305")) {
                val preloadedViews: ConcurrentHashMap<String, PublishEventInfo> = ThirdPartyAppAuthHelper.preloadedViews
                if (preloadedViews.containsKey("publish2131562305")) {
                    val publishEventInfo: PublishEventInfo? = preloadedViews.get("publish2131562305")
                    // The latch lets this thread wait while another thread is still inflating the
                    // view that is stored under the same key.
                    val countDownLatch: CountDownLatch? = ThirdPartyAppAuthHelper.latches.get("publish2131562305")
                    if (publishEventInfo != null) {
                        val view: View? = publishEventInfo.view
                        if (view == null && publishEventInfo.inflating && countDownLatch != null) {
                            try {
                                countDownLatch.await()
                            } catch (e: InterruptedException) {
                                PreloadLogger.logError(e.localizedMessage)
                            }
                        }
                        // Only a view that was already present when the entry was read is taken;
                        // the entry and its latch are then removed so the view is handed out once.
                        if (view != null) {
                            publishEventInfo.view = null
                            publishEventInfo.payload = null
                            ThirdPartyAppAuthHelper.preloadedViews.remove("publish2131562305")
                            ThirdPartyAppAuthHelper.latches.remove("publish2131562305")
                            // The preloaded view was inflated under a wrapper context, which is
                            // now pointed at this scene's context.
                            val mutableContextWrapper: MutableContextWrapper? = view.context as? MutableContextWrapper
                            mutableContextWrapper?.setBaseContext(context)
                            return@l1 view
                        }
                        // An entry without a usable view is marked abandoned, and the layout is
                        // inflated directly below.
                        publishEventInfo.abandoned = true
                    }
                }
            }
            // Without an inflater no root view is created, and the method returns null.
            if (layoutInflater != null) {
                ViewUtils.inflate(layoutInflater, R.layout.cb6, viewGroup, false)
            } else {
                null
            }
        }
        if (StatusCodes.isAnchorLockEnabled()) {
            this.anchorStateService.register()
        }
        ServiceManager.get().getService(INetworkStandardUIService::class.java).registerForNetworkChangeToasts()
        // A null root view returns null, and a root view that is not a ViewGroup throws
        // ClassCastException here.
        return this.publishRootView as ViewGroup?
    }
}
