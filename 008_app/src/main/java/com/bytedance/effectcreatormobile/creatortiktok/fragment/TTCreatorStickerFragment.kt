/*
 * Hosts the sticker panel and turns media picked from the album into editor stickers. When the
 * picker returns, onActivityResult keeps only the last chosen item. A video goes through
 * addVideoSticker on an IO coroutine, then reportStickerAdded, then onStickerResult on the main
 * thread; an image is handed to ViewAnimUtils.loadImage with an ImageSelectionCallback. initView
 * swaps a shared liquify state provider, and onDestroy puts the saved one back and clears the
 * shared sticker tracking collections. The lazyMode flag is read once per instance and decides
 * whether the album view model and liquify service come from lazy delegates or from nullable
 * fields filled on first use.
 */
package com.bytedance.effectcreatormobile.creatortiktok.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import app.ui.ActiveEditorHolder
import app.ui.AlbumViewModel
import app.ui.AnalyticsRegistry
import app.ui.AnalyticsTracker8
import app.ui.BusModel2
import app.ui.CategoryChangeCallback
import app.ui.CategorySelectEvent
import app.ui.DefaultLiquifyStateProvider
import app.ui.EditMode2
import app.ui.EditorSession4
import app.ui.EntranceSourceParser
import app.ui.EntranceSourceParserHost
import app.ui.FeatureFlags52
import app.ui.ImageSelectionCallback
import app.ui.ImageSelectionHandler
import app.ui.IndexedItem5
import app.ui.LiquifyService
import app.ui.LiquifyStateProvider
import app.ui.LocalFile
import app.ui.Logger15
import app.ui.MediaChooseParams
import app.ui.PanelLocationCallback
import app.ui.PanelLocationReporter
import app.ui.RenderEngineHolder
import app.ui.ResultStatus2
import app.ui.ServiceHolder5
import app.ui.ServiceProvider3
import app.ui.StickerAddEvent
import app.ui.StickerAddResult
import app.ui.StickerPanelHolder2
import app.ui.StickerPanelSetup
import app.ui.StickerResultBus
import app.ui.StickerTrackParamsStore
import app.ui.StickerTrackingSet
import app.ui.TrackerContext
import app.ui.ViewAnimUtils
import app.ui.ViewUtil
import com.bytedance.effectcreatormobile.ckeapi.api.album.EditMedia
import com.bytedance.effectcreatormobile.editcore.feature.service.CKEffectEditorContext
import com.bytedance.effectcreatormobile.infrastructure.effectplatform.api.AssetsLibData
import com.ss.android.ies.ugc.cam.creator.panel.sticker.CreatorStickerFragment
import com.ss.android.ies.ugc.cam.creator.panel.sticker.CreatorStickerViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TTCreatorStickerFragment : CreatorStickerFragment() {

    /**
     * Used only when lazyMode is zero or more; getAlbumViewModel fills it on first call and reuses
     * it after that.
     */
    @JvmField
    var cachedAlbumViewModel: AlbumViewModel? = null

    /**
     * Used only when lazyMode is zero or more; onSelectCategory creates it on first use and
     * attaches a CategoryChangeCallback.
     */
    @JvmField
    var liquifyService: LiquifyService? = null

    /**
     * The provider that was registered before this panel opened, saved in initView so that
     * onDestroy can put it back.
     */
    @JvmField
    var liquifyStateProvider: LiquifyStateProvider? = null

    @JvmField
    var rootView: View? = null

    @JvmField
    var layoutContainer: RelativeLayout? = null

    /**
     * Read once at construction, so the lazy fields below and the branches in getAlbumViewModel
     * and onSelectCategory always agree for the life of this instance.
     */
    @JvmField
    val lazyMode: Int = FeatureFlags52.lazyMode

    /**
     * Non-null only when lazyMode is negative, which is what makes the !! in onSelectCategory
     * hold; the service and its callback are built on first access.
     */
    @JvmField
    val lazyLiquifyService: Lazy<LiquifyService?>? = if (lazyMode < 0) {
        lazy {
            ServiceHolder5.get()?.createService()?.also {
                it.setCallback(CategoryChangeCallback(this))
            }
        }
    } else {
        null
    }

    /**
     * Placeholder installed while the panel edits a specific object; initView treats it as "no
     * real provider" so it is never saved as the one to restore.
     */
    @JvmField
    val defaultStateProvider = DefaultLiquifyStateProvider()

    /**
     * Non-null exactly when lazyMode is negative, matching the check in getAlbumViewModel.
     */
    @JvmField
    val lazyAlbumViewModel: Lazy<AlbumViewModel>? = if (lazyMode < 0) lazy {
        AlbumViewModel()
    } else null

    override fun getLayoutId(): Int = 1678180612

    override fun initView(view: View) {
        super.initView(view)
        rootView = view
        layoutContainer = view.findViewById(1678115504)
        // Keep the previously registered provider unless it is our own placeholder
        var provider = ServiceProvider3.getService()?.getStateProvider()
        if (provider == null || provider == defaultStateProvider) {
            provider = liquifyStateProvider
        }
        liquifyStateProvider = provider
        // Only a panel opened for a specific object replaces the shared provider with the
        // placeholder.
        if (stickerConfig?.fromObject != null) {
            ServiceProvider3.getService()?.setStateProvider(defaultStateProvider)
        }
    }

    override fun initData() {
        super.initData()

        // Null arguments default to true; if arguments exist but lack the key, getBoolean gives
        // false. onBackPress follows the same rule.
        val enableNavManual =
            arguments?.getBoolean("key_enable_nav_manual") ?: true
        rootView?.let {
            StickerPanelSetup.setup(
                this,
                it,
                stickerConfig,
                (viewModel as CreatorStickerViewModel).apiComponent,
                enableNavManual
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        RenderEngineHolder.get()
            .setRenderMode(EditMode2.ONLY_RENDER_MODEL_SWITCH)
        // layoutContainer is set in initView; if it is still null here, no layout callback is
        // scheduled.
        layoutContainer?.let {
            ViewUtil.doOnLayout(
                it,
                PanelLocationCallback(it, this)
            )
        }
    }

    override fun getAlbumViewModel(): AlbumViewModel {
        if (lazyMode < 0) {
            return lazyAlbumViewModel!!.value
        }
        var albumViewModel = cachedAlbumViewModel
        if (albumViewModel == null) {
            albumViewModel = AlbumViewModel()
            cachedAlbumViewModel = albumViewModel
        }
        return albumViewModel
    }

    override fun openAlbum() {
        // Clicks while the fragment is not resumed are dropped, so no analytics event is sent and
        // the picker is not opened.
        if (!isResumed)
            return
        AnalyticsRegistry.get()?.onEvent("asset_sheet_album_click")
        ImageSelectionHandler.get()?.openAlbum(
            this, REQUEST_CODE_SELECT_MEDIA,
            MediaChooseParams(stickerConfig?.fromObject, 0, null, 220)
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_SELECT_MEDIA) {
            Logger15.i(TAG, "handleBackFromAlbum")
            // Loading is cleared right away; every failure branch below clears it again with true
            // as the second argument.
            ActiveEditorHolder.get()?.setLoading(false, false)
            val service = ImageSelectionHandler.get()

            if (service == null) {
                ActiveEditorHolder.get()?.setLoading(false, true)
                Logger15.e(TAG, "handleBackFromAlbum, albumService null")
                return
            }

            // If obtainResult returns null, nothing more happens after the first setLoading call.
            service.obtainResult(data)?.let {
                if (!isAdded) {
                    Logger15.e(TAG, "handleBackFromAlbum, !isAdded")
                    ActiveEditorHolder.get()?.setLoading(false, true)
                    return
                }
                // Only the last item of a multi-selection is used; an empty list gives null and
                // falls through to the "result empty" branch.
                val result: EditMedia? = it.lastOrNull()

                if (result != null) {
                    val startTime = System.currentTimeMillis()
                    val monitor = EntranceSourceParserHost.get()
                    monitor.start()
                    // The monitor started here is finished in reportStickerAdded, which reports
                    // the elapsed time since startTime.
                    monitor.extra.addFrom = "album"

                    if (result.isVideo) {
                        // Insertion runs on IO, and onStickerResult is then called on Main;
                        // lifecycleScope cancels the work if the fragment is destroyed first.
                        lifecycleScope.launch(Dispatchers.IO) {
                            val stickerAddResult =
                                addVideoSticker(
                                    result.path,
                                    result.width,
                                    result.height,
                                    result.coverPath,
                                    result.duration,
                                    false,
                                    false
                                )
                            reportStickerAdded(startTime, result.path, false)
                            withContext(Dispatchers.Main) {
                                onStickerResult(stickerAddResult)
                            }
                        }
                        return
                    }
                    Logger15.i(TAG, "handleSelectImage")
                    // The image path finishes in ImageSelectionCallback, which gets startTime and
                    // the chosen media.
                    ViewAnimUtils.loadImage(
                        result.path,
                        true,
                        null,
                        ImageSelectionCallback(
                            this,
                            startTime,
                            result
                        ),
                        28
                    )
                    return
                }
                Logger15.e(TAG, "handleBackFromAlbum, result empty")
                ActiveEditorHolder.get()?.setLoading(false, true)
                return
            }
        }
    }

    override fun resetSelection() {
        // Clears the selection by passing an empty list rather than null.
        ServiceProvider3.getService()?.setSelectedItems(emptyList())
    }

    override fun onSelectCategory(index: Int, category: AssetsLibData.AssetsLibCategory) {
        val event =
            CategorySelectEvent(
                index,
                category.name
            )
        val handler: LiquifyService?
        if (lazyMode < 0) {
            // The lazy service already has its callback attached, so the first access here both
            // creates and wires it.
            handler = lazyLiquifyService!!.value
        } else {
            val cached = liquifyService
            // After the first call the cached service is reused, so the callback is attached only
            // once.
            if (cached != null) {
                cached.onCategorySelected(event)
                return
            }
            // If no holder or service is available, liquifyService stays null, this event is
            // dropped, and the next category selection tries to create it again.
            val created = ServiceHolder5.get()?.createService()
            val callback = CategoryChangeCallback(this)
            created?.setCallback(callback)
            liquifyService = created
            handler = created
        }
        handler?.onCategorySelected(event)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Restores the provider saved in initView, even if that is null.
        ServiceProvider3.getService()?.setStateProvider(liquifyStateProvider)
        // These tracking collections are shared and outlive the fragment, so leaving them filled
        // would carry ids and params into the next panel.
        StickerTrackingSet.trackedIds.clear()
        (StickerTrackingSet.trackedParams as LinkedHashMap<*, *>).clear()
        ActiveEditorHolder.get()?.setLoading(false, true)
    }

    override fun onBackPress(): Boolean {
        val arguments = arguments
        // A bundle without the key counts as false, so the press is consumed without navigating;
        // only null arguments or an explicit true reach navigateUp.
        if (arguments != null && !arguments.getBoolean("key_enable_nav_manual")) {
            return true
        }
        NavHostFragment.findNavController(this).navigateUp()
        return true
    }

    companion object {

        const val _pnsPageId =
            "KyohZy0qPCAoKCEwLWspLyk2KzEvOyoyPCo+JCAxISkpZywhLSQ4JjHELIOS0nIS44JiR9LjctLiI2JjFiHRsQOiAtPSAhGzElKiQ2OgM+KCg+LSs4"

        private const val TAG = "TTCreatorStickerFragment"

        private const val REQUEST_CODE_SELECT_MEDIA = 1001
    }

    override fun reportCategoryClick(item: IndexedItem5<AssetsLibData.AssetsLibCategory>) {
        val params: HashMap<String, String?> = LinkedHashMap()
        // A missing entrance is parsed as an empty string, not skipped.
        val stickerEntrance = stickerConfig?.stickerEntrance ?: ""
        params["feature_type_name"] =
            PanelLocationReporter.toStickerType(EntranceSourceParser.parse(stickerEntrance))
        params["category_key"] = item.value.name
        AnalyticsTracker8.reportCategoryClick(TrackerContext.from(this), params)
    }

    override fun onPanelReset() {
    }

    override fun navigateToAssetList() {
        // Without a config there is nothing to pass on, so no navigation happens.
        val config = stickerConfig ?: return
        val categoryName = getAlbumViewModel().selectedCategory()?.name
        // Copies every field as is except the category slot, which gets the selected album
        // category name or "" when none is selected.
        val newConfig = config.copy(
            config.effectId, config.resourceId, config.stickerPrefabPath,
            config.stickerPrefabName, config.stickerPrefabId, config.stickerPanel, config.stickerEntrance,
            config.capabilities, config.fromObject, categoryName ?: "", config.trackingType, config.trackingName,
            config.effectModel
        )
        // Without router data the enter source stays empty
        var panelEnterFrom = ""
        val data = routerData
        if (data != null) {
            // With router data present, a null panelEnterFrom falls back to enterFrom; with no
            // router data the value stays "".
            panelEnterFrom = data.panelEnterFrom ?: enterFrom
        }
        // True only for the exact string "enter_from_edit_panel".
        val fromEditPanel = enterFrom == "enter_from_edit_panel"
        val bundle = bundleOf(
            "sticker_config" to newConfig,
            "panel_enter_from" to panelEnterFrom,
            "arg_key_from_edit_panel" to fromEditPanel,
            "key_enter_select_asset_id" to null
        )
        BusModel2.navigate(NavHostFragment.findNavController(this), 1678114847, bundle)
    }

    override fun onStickerResult(result: StickerAddResult) {
        // Emission runs in lifecycleScope while applyResult runs right away, so applyResult does
        // not wait for listeners of StickerResultBus.
        lifecycleScope.launch {
            StickerResultBus.emit(result)
        }
        applyResult(result)
    }

    // Selects the newly added sticker unless the panel was opened for a specific object
    fun applyResult(result: StickerAddResult) {
        // A panel opened for a specific object leaves the selection alone.
        if (stickerConfig?.fromObject != null) {
            return
        }

        if (result.status == ResultStatus2.SUCCESS) {
            // Nothing is selected if the sticker service is missing or cannot find the inserted
            // sticker.
            CKEffectEditorContext.getStickerService()?.findSticker(result.stickerInfo)?.let {
                AnalyticsTracker8.selectSticker(it, true)
            }
        }
    }

    fun reportStickerAdded(
        startTime: Long,
        path: String,
        cutout: Boolean
    ) {
        // Closes the monitor started in onActivityResult; the duration is the time since the album
        // result was handled, insertion included.
        val monitor = EntranceSourceParserHost.get()
        monitor.setSuccess(true)
        monitor.setDuration(System.currentTimeMillis() - startTime)
        monitor.report()
        // The match is case-sensitive: "a.gif" and "a.Gif" give "gif", "a.mp4" gives "video",
        // while "a.GIF" or "a.MP4" give "image".
        val textureType = if (!path.endsWith("gif") && !path.endsWith("Gif")) {
            if (path.endsWith(".mp4")) "video" else "image"
        } else {
            "gif"
        }
        val defaultTrackingType = EditorSession4.get().getDefaultTrackingType()
        val stickerType =
            PanelLocationReporter.toStickerType(EntranceSourceParser.parse(stickerConfig?.stickerEntrance ?: ""))
        // Uses the selected category id, or "" when no category is selected.
        val albumId = getAlbumViewModel().selectedCategory()?.id ?: ""
        val addMethod = PanelLocationReporter.toAddMethod(routerData?.panelEnterFrom ?: enterFrom)
        val params: HashMap<String, String?> = LinkedHashMap()
        params.putAll(
            mapOf(
                "sticker_add_from" to "album",
                "texture_type" to textureType,
                "ame_sticker_type" to stickerType,
                "sticker_album_id" to albumId,
                "ame_asset_id" to "",
                "add_method" to addMethod,
                "default_tracking_type" to defaultTrackingType,
                "is_image_cutout" to (if (cutout) "1" else "0"),
                "bottomtab_from" to "sticker"
            )
        )
        CKEffectEditorContext.postEvent(StickerAddEvent(params))
    }

    suspend fun addImageSticker(
        path: String,
        cutout: Boolean
    ): StickerAddResult {
        // requireActivity throws if the fragment is no longer attached, which can happen because
        // this runs inside a coroutine.
        val macroPrefabPathJson =
            StickerPanelHolder2(requireActivity(), stickerConfig)
        val name = LocalFile(path).name
        // substringBeforeLast keeps everything before the last dot: "clip.final.png" becomes
        // "clip.final", and a name with no dot is used whole.
        val stickerResource = AssetsLibData.AssetsItemData(
            assetsType = "",
            assetsDir = "",
            assetsFrom = "",
            assetsName = name.substringBeforeLast(".", name),
            assetsId = "",
            effect = null,
            assetsLocalPath = path,
            assetsHideTag = "",
            assetsMetaData = "",
        )

        val stickerAddResult = macroPrefabPathJson.insertAsset(
            true,
            stickerResource,
            null,
            "",
            routerData?.panelEnterFrom ?: enterFrom,
            addFrom = "album",
            isCutout = cutout
        )
        // Track params are keyed by the file path. Asset id and album id are written as empty
        // strings, unlike the album id sent in reportStickerAdded.
        val trackParams = StickerTrackParamsStore.get(path).params
        trackParams["asset_id"] = ""
        trackParams["sticker_album_id"] = ""
        trackParams["texture_type"] = "image"
        trackParams["sticker_add_from"] = "album"
        return stickerAddResult
    }

    suspend fun addVideoSticker(
        path: String,
        width: Int,
        height: Int,
        coverUrl: String,
        duration: Long,
        cutout: Boolean,
        fromCamera: Boolean
    ): StickerAddResult {
        val macroPrefabPathJson =
            StickerPanelHolder2(requireActivity(), stickerConfig)
        val name = LocalFile(path).name
        // Unlike the image path, size, cover, duration and the cutout flag are carried on the item
        // itself, and insertAsset gets fromCamera in place of named addFrom and isCutout
        // arguments.
        val stickerResource = AssetsLibData.AssetsItemData(
            assetsType = "",
            assetsDir = "",
            assetsFrom = "",
            assetsName = name.substringBeforeLast(".", name),
            assetsId = "",
            effect = null,
            assetsLocalPath = path,
            assetsHideTag = "",
            assetsMetaData = "",
            width = width,
            height = height,
            coverUrl = coverUrl,
            duration = duration,
            isCutout = cutout
        )
        val stickerAddResult = macroPrefabPathJson.insertAsset(
            true,
            stickerResource,
            null,
            "",
            routerData?.panelEnterFrom ?: enterFrom,
            fromCamera
        )
        // Same keys as in addImageSticker, with texture_type set to "video" whatever the file
        // extension.
        val trackParams = StickerTrackParamsStore.get(path).params
        trackParams["asset_id"] = ""
        trackParams["sticker_album_id"] = ""
        trackParams["texture_type"] = "video"
        trackParams["sticker_add_from"] = "album"
        return stickerAddResult
    }

}
