/*
 * Coordinates the AI pick flow on the album scene. It installs an AutoCut dock button, tracks
 * whether the pick preview is open, and moves the selected media between four places: the album
 * controller, the shared ChooseMediaViewModel selection, a session-keyed snapshot in
 * AutoPickTransferStore, and the persisted autoPickModel.mediaList. Most selection changes go
 * through writeAutoPickSelectedMediasToSharedState, which updates the view model and the preview
 * list, and in add-media mode also the snapshot and the persisted list. Add-media mode is detected
 * only from pre-selected ids in the scene arguments. The nested album is launched with request
 * code 61231 and its result comes back through onActivityResult, which needs the registry
 * registration done in onCreate. Launching AutoCut chooses between the Chat Editor, the legacy
 * path and a coroutine continuation, depending on the service flags.
 */
package app.ui

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.lifecycle.lifecycleScope

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.autocut.AutoCutHelper
import com.ss.android.ugc.aweme.autopick.api.AutoPickServiceApi
import com.ss.android.ugc.aweme.creative.model.AutoCutMediaModel
import com.ss.android.ugc.aweme.creative.model.AutoPickMediaModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.mediachoose.helper.LivePhotoInfo
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.album.SelectMaterialScene
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChooseMediaViewModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoScene
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.videoimagemixed.VideoImageMixedController

import kotlinx.coroutines.launch

import online.lihon.tiktok.R

/**
 * Add-media page coordinator.
 *
 * Manages the AI pick flow within the album page:
 * - Adds the AutoCut button to the bottom layout
 * - Keeps the AutoPick preview and selection state
 * - Launches AI AutoCut, AI Chat Editor or the legacy AutoCut flow
 * - Transfers selections between the parent page and the add-media album
 */
class AutoPickAlbumCoordinator(
    override val diContainer: DiContainer
) : BaseComponent(),
    AutoPickCoordinator,
    DiContainerOwner,
    ActivityResultListener {

    /**
     * The same object typed as AutoPickCoordinator; asApiComponent and getApiComponent both hand
     * this out.
     */
    private val coordinator: AutoPickCoordinator = this

    /**
     * Set in onCreate and cleared in onDestroy; the registration held here is what routes activity
     * results, including request 61231, into onActivityResult.
     */
    @JvmField
    var activityRegistry: MaterialSelectHost? = null

    /**
     * Every use goes through getPhotoScene, which casts this to MvChoosePhotoScene, so the
     * injected root scene must be of that type or each call throws ClassCastException.
     */
    private val rootScene: TikTokSAARootGroupScene by DiProvider.inject(diContainer, TikTokSAARootGroupScene::class.java, null)

    /**
     * Source of the creation id, shoot way and creativeModel.autoPickModel, which this class both
     * reads and mutates (mediaList, flags, trackEnterFrom).
     */
    val shortVideoContext: ShortVideoContext by DiProvider.inject(diContainer, ShortVideoContext::class.java, null)

    private val mediaModelFactory: TikTokMediaModelFactory by DiProvider.inject(diContainer, TikTokMediaModelFactory::class.java, null)

    /**
     * Optional dependency; every use is null-safe, so without it shared-selection reads come back
     * empty and shared writes fall back to numbering the input list.
     */
    private val chooseMediaViewModel: ChooseMediaViewModel? by DiProvider.injectOptional(diContainer, ChooseMediaViewModel::class.java, null)

    /**
     * Only launchChooseScene is read from it, when the nested add-media album is opened.
     */
    private val selectMaterialContext: SelectMaterialContext by DiProvider.inject(diContainer, SelectMaterialContext::class.java, null)

    /** Whether AI AutoCut entrance has been shown. */
    @JvmField
    var alreadyShown = false

    /** AutoPick 预览页是否已进入 */
    @JvmField
    var previewActive: Boolean = false

    /** AutoPick 预览页媒体列表快照 */
    @JvmField
    var previewMediaList: List<TikTokMediaModel>? = null

    /**
     * Live Photo infos keyed by media id, captured when the nested album is opened and used when
     * its result arrives; onActivityResult resets it to null for request 61231 whatever the result
     * code.
     */
    @JvmField
    var savedLivePhotoInfos: Map<String, LivePhotoInfo>? = null

    /** True once the add-media dock has been set up. */
    @JvmField
    var autoPickStarted: Boolean = false

    /**
     * Runs the entrance resolve at most once per coordinator. alreadyShown is set only after the
     * flow check passes, so while the flow is disabled every later call, such as each dock
     * selection change, checks again.
     */
    private fun tryShowAutoCutEntrance() {
        if (alreadyShown) {
            ToolsLogger.debug(
                LogTag.ALBUM,
                "[AiAutoCutEntranceShow][add_media] skip alreadyShown creationId=${shortVideoContext.getCreationId()}"
            )
            return
        }
        // A missing service and a disabled flow are treated alike: both give a non-true value and
        // skip.
        val autoPickService = pluggableSpi(AutoPickServiceApi::class.java)
        val aiAutoCutFlowEnabled = autoPickService?.isAiAutoCutFlowEnabled()
        if (aiAutoCutFlowEnabled != true) {
            ToolsLogger.debug(
                LogTag.ALBUM,
                "[AiAutoCutEntranceShow][add_media] skip aiAutoCutFlowEnabled=$aiAutoCutFlowEnabled " +
                    "serviceNull=${autoPickService == null} creationId=${shortVideoContext.getCreationId()}"
            )
            return
        }
        // Set before the task is launched so that repeated selection-change callbacks cannot start
        // a second resolve task.
        alreadyShown = true
        // "add_media" maps to "upload_page" in resolveEnterFrom, and that value picks the scene
        // name on the next line.
        val enterFrom = resolveEnterFrom("add_media")
        val sceneName = AiAutoCutSceneResolver.resolve(enterFrom)
        ToolsLogger.debug(
            LogTag.ALBUM,
            "[AiAutoCutEntranceShow][add_media] resolve start enterFrom=$enterFrom scene=$sceneName " +
                "creationId=${shortVideoContext.getCreationId()} " +
                "pickId=${shortVideoContext.creativeModel.autoPickModel.pickId} " +
                "pickType=${shortVideoContext.creativeModel.autoPickModel.pickType} " +
                "pickTheme=${shortVideoContext.creativeModel.autoPickModel.themeName}"
        )
        // The resolve task runs in the root scene's lifecycleScope, so it is cancelled when that
        // lifecycle is destroyed.
        rootScene.lifecycleScope.launch(block = AiAutoCutEntranceResolveTask(this, enterFrom, sceneName))
    }

    /**
     * Returns a copy of the selection held by the album page currently shown in the view pager, or
     * an empty list when there is no pager, the page is not an AlbumListScene, or it has no
     * selection adapter yet.
     */
    private fun getCurrentFragmentMedias(): List<TikTokMediaModel> {
        val viewPager = getPhotoScene().viewPager
        if (viewPager != null) {
            val scene = getPhotoScene().currentFragment(viewPager.currentItem)
            if (scene is AlbumListScene) {
                val selectionAdapter = scene.selectionAdapter ?: return ArrayList()
                return ArrayList(selectionAdapter.selectedMedias)
            }
        }
        return emptyList()
    }

    /**
     * Turns the row that holds the tab strip into the AutoCut dock. It hides every existing child,
     * resizes the row to 48dp with 12dp top and side margins and 4dp bottom margin, then appends
     * the AutoCut button and, under the side-by-side experiment, a second button. It returns
     * silently if any of the three views is missing.
     */
    private fun addAutoCutButtonToLayout() {
        val view = getPhotoScene().findViewById<View>(R.id.p9d) ?: return
        val tabStrip = view.findViewById<View>(R.id.xvl) ?: return
        val linearLayout = tabStrip.parent as? LinearLayout ?: return
        // Every existing child is hidden, including the tab strip, so only the buttons added below
        // are visible in the row.
        for (index in 0 until linearLayout.childCount) {
            ViewUtils.setVisibility(8, linearLayout.getChildAt(index))
        }
        val lp = linearLayout.layoutParams
        if (lp != null) {
            lp.height = DimenUtils.roundToPx(DpConverter.dpToPx(48))
        }
        val layoutParamsAs = linearLayout.layoutParams as? LinearLayout.LayoutParams
        if (layoutParamsAs != null) {
            layoutParamsAs.topMargin = DimenUtils.roundToPx(DpConverter.dpToPx(12))
            layoutParamsAs.bottomMargin = DimenUtils.roundToPx(DpConverter.dpToPx(4))
            layoutParamsAs.marginStart = DimenUtils.roundToPx(DpConverter.dpToPx(12))
            layoutParamsAs.marginEnd = DimenUtils.roundToPx(DpConverter.dpToPx(12))
        }
        linearLayout.setPadding(0, 0, 0, 0)
        ViewUtils.updateLayoutParams(linearLayout, linearLayout.layoutParams)
        val context = linearLayout.context
        // The experiment decides the layout: two buttons sharing the row by weight, or one
        // full-width AutoCut button.
        val isSideBySide = AutoPickDockExperiment.isEnabled()
        val autoPickService = pluggableSpi(AutoPickServiceApi::class.java)
        val isAiAutoCut = autoPickService != null && autoPickService.isAiAutoCutEntranceEnabled()
        // The AI label is looked up by name at runtime; getIdentifier returns 0 when no such
        // string exists, and then the literal text is used.
        val ctaText = if (isAiAutoCut) {
            val resId = ViewUtils.getIdentifier(
                context.resources,
                "pickForMe_album_pickingModal_ctaAutoCut", "string",
                context.packageName
            )
            if (resId != 0) context.getString(resId) ?: "AI AutoCut" else "AI AutoCut"
        } else {
            context.getString(R.string.creation_autocut_entry_point)
        }
        val autoCutButton = ActionButton(context, null, 6, 0)
        autoCutButton.setStretch(true)
        autoCutButton.setButtonSize(2)
        autoCutButton.setText(ctaText)
        // Example: with side-by-side on, the button gets width 0, weight 1 and an 8dp end margin,
        // so it and the second button split the row equally; with it off, it gets MATCH_PARENT
        // width, weight 0 and no margin.
        val width = if (isSideBySide) 0 else ViewGroup.LayoutParams.MATCH_PARENT
        val weight = if (isSideBySide) 1.0f else 0f
        val autoCutParams = LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT, weight)
        autoCutParams.marginEnd = if (isSideBySide) DimenUtils.roundToPx(DpConverter.dpToPx(8)) else 0
        ViewUtils.setLayoutParams(autoCutButton, autoCutParams)
        autoCutButton.setButtonStartIcon(if (isAiAutoCut) R.raw.icon_ai_autocut else R.raw.icon_autocut_clapperboard)
        if (isAiAutoCut) {
            // The gradient depends on layout and theme: the side-by-side button picks a dark or
            // light set, while the full-width button always uses one set.
            val gradientColors = if (isSideBySide) {
                if (DarkModeChecker.isDarkMode(context)) AutoCutButtonColors.SIDE_BY_SIDE_DARK else AutoCutButtonColors.SIDE_BY_SIDE_LIGHT
            } else AutoCutButtonColors.FULL_WIDTH
            autoCutButton.setBackgroundProvider {
                GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, gradientColors)
            }
            autoCutButton.setIconTintColorRes(R.attr.zr)
            // Falls back to a fixed color when the theme attribute does not resolve.
            val iconColor = AttrResolver.resolveColor(R.attr.auv, context) ?: -16777216
            autoCutButton.setTextColor(iconColor)
        } else {
            autoCutButton.setBackgroundProvider(null)
            autoCutButton.setButtonVariant(1)
            val textPrimary = AttrResolver.resolveColor(R.attr.a2a, context) ?: -1
            // In dark mode the icon takes the resolved primary text color; in light mode it takes
            // a fixed color constant.
            val defaultColor = if (DarkModeChecker.isDarkMode(context)) textPrimary else -119723
            autoCutButton.setIconTintColor(defaultColor)
        }
        // Clicks pass null medias with source "add_media", so getCurrentAiAutoCutMedias reads the
        // live selection through the bridge instead of a caller-supplied list.
        ViewUtils.setOnClickListener(autoCutButton, View.OnClickListener {
            launchCurrentPageAiAutoCut(null, "add_media")
        })
        ToolsLogger.debug(
            LogTag.ALBUM,
            "[AiAutoCutEntranceShow][add_media] trigger=addMediaAiAutoCutBtnSetup alreadyShown=$alreadyShown creationId=${shortVideoContext.getCreationId()}"
        )
        // Called on every dock setup, but the alreadyShown guard keeps repeated calls from
        // launching another resolve.
        tryShowAutoCutEntrance()
        linearLayout.addView(autoCutButton)
        if (isSideBySide) {
            val aiContentButton = ActionButton(context, null, 6, 0)
            aiContentButton.setText(context.getString(R.string.n09))
            aiContentButton.setStretch(true)
            aiContentButton.setButtonVariant(0)
            aiContentButton.setButtonSize(3)
            ViewUtils.setLayoutParams(aiContentButton, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f))
            ViewUtils.setOnClickListener(aiContentButton, View.OnClickListener {
                // Forwards the tap to the hidden tab strip, reusing its click handling even though
                // the strip itself is no longer visible.
                tabStrip.performClick()
            })
            linearLayout.addView(aiContentButton)
        }
        // Only a real VideoImageMixedController is switched into dock mode; each dock selection
        // change then retries the AutoCut entrance.
        val mixedController = getPhotoScene().videoImageMixedController
        if (mixedController is VideoImageMixedController) {
            mixedController.autoPickDockEnabled = true
            mixedController.onAutoPickDockSelectionChanged = { tryShowAutoCutEntrance() }
        }
        // The fragment adapters get a callback that refreshes the visible album items.
        getPhotoScene().configureAutoPickFragmentAdapters(Runnable {
            getPhotoScene().refreshAlbumVisibleItems()
        })
        ToolsLogger.info(LogTag.ALBUM, "AutoPickPreview [addMedia] setupAutoPickAddMediaDock done")
    }

    /**
     * Builds the key shared by save, peek and clear of the transfer snapshot, as
     * "creationId#clusterId"; for example creation "c1" and cluster "k7" give "c1#k7". A missing
     * part is replaced by placeholder text, so the parent page and the nested album find the same
     * snapshot only when both resolve the same two values.
     */
    private fun buildSessionKey(): String {
        val creationId = shortVideoContext.getCreationId() ?: getPhotoScene().creativeInfo.creationId ?: "no_creation_id"
        val theme = shortVideoContext.creativeModel.autoPickModel.clusterId ?: "no_cluster_id"
        return "$creationId#$theme"
    }

    /**
     * Besides logging, in add-media mode it writes the latest selection into shared state, the
     * snapshot and the persisted list, so leaving the nested album keeps what was selected there.
     */
    private fun logPauseState() {
        val currentFragmentSelected: List<TikTokMediaModel> = getCurrentFragmentMedias()
        // The latest selection is computed once and used for both the log line and the write
        // below.
        val routeEntries = if (isAutoPickAddMedia()) {
            mergeLatestSelection(getLatestAutoPickSelectedMediasForBridge("on_pause"))
        } else {
            emptyList()
        }
        logDebug(
            "onPause", "isAutoPickAddMedia=${isAutoPickAddMedia()} " +
                "currentAdapter=${describeMedias(getPhotoScene().videoImageMixedController?.getAdapterMedias())} " +
                "currentSelected=${describeMedias(getPhotoScene().videoImageMixedController?.getSelectedMedias())} " +
                "fragmentSelected=${describeMedias(currentFragmentSelected)} " +
                "latest=${describeMedias(routeEntries)}"
        )
        if (isAutoPickAddMedia()) {
            writeAutoPickSelectedMediasToSharedState(routeEntries, "add_media_album_pause")
        }
    }

    /**
     * On resume it takes one of three paths: clear the pick state and resync from shared state, do
     * a plain resync, or, for the nested add-media album returning from its preview, keep the
     * album as it is and only reapply the live shared selection.
     */
    private fun logResumeState() {
        val viewModel = chooseMediaViewModel
        val previewBackToAlbum = viewModel != null && viewModel.isBackFromPreview
        // The skip case needs both conditions, so it can only be true when returning from the
        // preview.
        val shouldSkipAutoPickResumeRestore = isAutoPickAddMedia() && previewBackToAlbum
        logDebug(
            "onResume", "previewBackToAlbum=$previewBackToAlbum " +
                "previewActive=${isPreviewActive()} " +
                "isFromAutoCutAgent=${getPhotoScene().choosePhotoConfig.previewPageConfig.isFromAutoCutAgent} " +
                "isAutoPickAddMedia=${isAutoPickAddMedia()} " +
                "shouldSkipAutoPickResumeRestore=$shouldSkipAutoPickResumeRestore " +
                "currentSelected=${describeMedias(getPhotoScene().videoImageMixedController?.getSelectedMedias())}"
        )
        ToolsLogger.info(LogTag.ALBUM,
            "AutoPickPreview [onResume] previewBackToAlbum=$previewBackToAlbum, previewActive=${isPreviewActive()}, isFromAutoCutAgent=${getPhotoScene().choosePhotoConfig.previewPageConfig.isFromAutoCutAgent}, selectedCount=${getPhotoScene().videoImageMixedController?.getSelectedMedias()?.size}, isAutoPickAddMedia=${isAutoPickAddMedia()}"
        )
        // Returning from the preview always ends the preview state; selections are cleared only
        // outside the skip case.
        if (previewBackToAlbum) {
            if (isPreviewActive() && !shouldSkipAutoPickResumeRestore) {
                setPreviewActive(false)
                clearAutoPickSelections()
            } else if (isPreviewActive()) {
                setPreviewActive(false)
            }
        }
        // previewActive can still be true here only when not returning from the preview, because
        // the block above resets it in that case; shouldSkipAutoPickResumeRestore is then false as
        // well.
        if (isPreviewActive()) {
            if (!shouldSkipAutoPickResumeRestore) {
                ToolsLogger.info(LogTag.ALBUM,
                    "AutoPickPreview [onResume] previewActive still true after previewBackToAlbum check, clearing anyway, selectedCount=${getPhotoScene().videoImageMixedController?.getSelectedMedias()?.size}"
                )
                setPreviewActive(false)
                clearAutoPickSelections()
                syncAutoPickSelectedMediasFromSharedState("on_resume")
                logDebug("onResume", "afterSync shared=${describeMedias(chooseMediaViewModel?.copySelectedMedia())}")
                return
            }
        } else if (!shouldSkipAutoPickResumeRestore) {
            syncAutoPickSelectedMediasFromSharedState("on_resume")
            logDebug("onResume", "afterSync shared=${describeMedias(chooseMediaViewModel?.copySelectedMedia())}")
            return
        }
        // Reached only in the skip case. Here the live view-model selection is reapplied to the
        // album without clearing anything.
        val liveSelected = chooseMediaViewModel?.copySelectedMedia().orEmpty()
        logDebug(
            "onResume",
            "skip selection restore for add-media nested preview return, sync live state only shared=${describeMedias(liveSelected)}"
        )
        // An empty live selection leaves the album untouched.
        if (liveSelected.isNotEmpty()) {
            restoreAutoPickAddMediaSelections(liveSelected, "on_resume_preview_return")
        }
        logDebug("onResume", "afterSync shared=${describeMedias(chooseMediaViewModel?.copySelectedMedia())}")
    }

    override fun isPreviewActive(): Boolean {
        return previewActive
    }

    /**
     * Reports album entry, then shows the pick panel. The panel's first callback calls
     * uploadWithStoragePermission, which calls this method again once storage permission is held.
     * Missing creation id, shoot way or enter-from values become empty strings in the panel
     * config.
     */
    override fun reportAutoPickEntry() {
        val autoPickService = pluggableSpi(AutoPickServiceApi::class.java)
        autoPickService?.reportAlbumEnter(
            shortVideoContext.creativeInfo?.creationId,
            shortVideoContext.shootWay,
            shortVideoContext.enterFrom
        )
        val autoPickServiceForPanel = pluggableSpi(AutoPickServiceApi::class.java)
        // With no service or no panel, only the report above runs.
        val panel = autoPickServiceForPanel?.getPickPanel() ?: return
        val config = PickConfig(
            creationId = shortVideoContext.creativeInfo?.creationId ?: "",
            pageType = shortVideoContext.shootWay ?: "",
            enterFrom = shortVideoContext.enterFrom ?: "",
        )
        panel.show(
            getPhotoScene(),
            config,
            { uploadWithStoragePermission() },
            {},
        )
    }

    /**
     * Needs a HostActivity context and an enclosing navigation scene; with no navigation scene it
     * only reports the error. If storage permission is already held the grant action runs at once;
     * otherwise a permission dialog is shown, and both cancel and settings-denied end in the
     * failure toast.
     */
    override fun uploadWithStoragePermission() {
        val activity = ContextProvider.getContext(getPhotoScene()) as? HostActivity ?: return
        if (NavigationSceneFinder.find(getPhotoScene()) == null) {
            SceneErrorReporter.report()
            return
        }
        val onPermissionGranted: () -> Unit = { reportAutoPickEntry() }
        if (CameraPermissionUtils.hasStoragePermission()) {
            onPermissionGranted.invoke()
            return
        }
        val requestBuilder = PermissionRequestBuilder()
        requestBuilder.target34Token = "bpea-tools_request_storage_permission_manual_click_upload_target34"
        requestBuilder.target33Token = "bpea-tools_request_storage_permission_manual_click_upload_target33"
        requestBuilder.defaultToken = "bpea-tools_request_storage_permission_manual_click_upload"
        // The three tokens set on the builder are turned into the single certificate passed to the
        // permission dialog.
        val bpeaCert = requestBuilder.build().toTokenCert()
        PermissionDialogHelper.showMediaPermissionDialog(
            activity = activity,
            shortVideoContext = shortVideoContext,
            callback = AutoPickPermissionCallback(this, onPermissionGranted),
            onCancelCallback = { showFailureToast() },
            onSettingsDeniedCallback = { showFailureToast() },
            isForceRequest = false,
            bpeaCert = bpeaCert,
        )
    }

    override fun getPreviewMediaList(): List<TikTokMediaModel>? {
        return previewMediaList
    }

    /**
     * Resets pick state. It captures the controller selection and the preview list before changing
     * anything, so the logs show the prior state. It then marks those models unselected, drops the
     * preview list, marks every controller media unselected, and refreshes the visible items so
     * the cells redraw without selection numbers.
     */
    override fun clearAutoPickSelections() {
        val controllerBefore = getPhotoScene().videoImageMixedController?.getSelectedMedias()
        val previewBefore = getPreviewMediaList()
        logDebug(
            "clearAutoPickSelections", "before controllerCount=${controllerBefore?.size ?: 0} " +
                "previewCount=${previewBefore?.size ?: 0} " +
                "controller=${describeMedias(controllerBefore)} " +
                "preview=${describeMedias(previewBefore)}"
        )
        ToolsLogger.info(LogTag.ALBUM, "AutoPickPreview [clearSelections] START, "
                + "controllerCount=${controllerBefore?.size ?: 0}, "
                + "previewMediasCount=${previewBefore?.size ?: 0}, "
                + "isFromAutoCutAgent=${getPhotoScene().choosePhotoConfig.previewPageConfig.isFromAutoCutAgent}, "
                + "mixedController=${getPhotoScene().videoImageMixedController != null}, "
                + "albumFragmentReady=${getPhotoScene().isAlbumFragmentReady()}, "
                + "controllerSample=${controllerBefore?.take(3)?.map { "id=${it.id},sel=${it.selectIndex}" }}, "
                + "previewSample=${previewBefore?.take(3)?.map { "id=${it.id},sel=${it.selectIndex}" }}"
        )
        // 列表页的 selectIndex 需要手动重置
        getPhotoScene().choosePhotoConfig.previewPageConfig.isFromAutoCutAgent = false

        // -1 is the unselected value here; selected media are numbered from 1 elsewhere in this
        // class.
        previewBefore?.forEach { it.selectIndex = -1 }
        controllerBefore?.forEach { it.selectIndex = -1 }

        setPreviewMediaList(null)
        ToolsLogger.info(LogTag.ALBUM,
            "AutoPickPreview [clearSelections] reset selectIndex: "
                + "previewModels=${previewBefore?.size ?: 0}, "
                + "controllerModels=${controllerBefore?.size ?: 0}"
        )
        // Covers models held by the controller that were not in either captured list.
        getPhotoScene().videoImageMixedController?.updateMedias { media ->
            media?.selectIndex = -1
        }
        getPhotoScene().refreshAlbumVisibleItems()
        ToolsLogger.info(LogTag.ALBUM, "AutoPickPreview [clearSelections] DONE, controllerAfter=${getPhotoScene().videoImageMixedController?.getSelectedMedias()?.size ?: 0}"
        )
        logDebug("clearAutoPickSelections", "after controller=${describeMedias(getPhotoScene().videoImageMixedController?.getSelectedMedias())}")
    }

    /**
     * True only when the scene arguments hold a non-empty list of pre-selected ids.
     * openAlbumForAutoPickAddMedia writes that key, so the nested album it opens answers true
     * whenever at least one media was passed in.
     */
    override fun isAutoPickAddMedia(): Boolean {
        val arguments = getPhotoScene().arguments
        val preSelectedIds = arguments?.getStringArrayList("key_auto_pick_pre_selected_media_ids")
        return !preSelectedIds.isNullOrEmpty()
    }

    /**
     * Unchecked cast on every call; see rootScene.
     */
    fun getPhotoScene(): MvChoosePhotoScene {
        return rootScene as MvChoosePhotoScene
    }

    /**
     * The sheet is unlocked first, so the controller is no longer frozen under the dock experiment
     * when the selections are cleared.
     */
    override fun onPanelClose() {
        ToolsLogger.info(LogTag.ALBUM,
            "AutoPickPreview [onPanelClose] called, previewActive=${isPreviewActive()}, selectedCount=${getPhotoScene().videoImageMixedController?.getSelectedMedias()?.size}"
        )
        setBottomSheetLocked(false)
        setPreviewActive(false)
        clearAutoPickSelections()
    }

    fun asApiComponent(): AutoPickCoordinator = coordinator

    override fun getApiComponent(): ApiComponent = coordinator

    /**
     * Does nothing when the scene has no context.
     */
    fun showFailureToast() {
        val context = ContextProvider.getContext(getPhotoScene()) ?: return
        val builder = CreativeToastBuilder()
        builder.messageRes(2131834195)
        ToastHelper.show(context, 1062, builder)
    }

    /**
     * Prefers the scene's own activity registry and falls back to a default holder created for the
     * scene; without registration, results for request 61231 never reach onActivityResult.
     */
    override fun onCreate() {
        super.onCreate()
        val registry = getPhotoScene().avListenableActivityRegistry
            ?: DefaultActivityRegistryHolder.getOrCreate(getPhotoScene())
        activityRegistry = registry
        registry?.register(this)
    }

    /**
     * Unregisters before the base teardown so no result is delivered to a destroyed coordinator.
     */
    override fun onDestroy() {
        activityRegistry?.unregister(this)
        activityRegistry = null
        super.onDestroy()
    }

    /**
     * The selection is saved only after the base pause work has run.
     */
    override fun onPause() {
        super.onPause()
        logPauseState()
    }

    /**
     * Restores selections after the base resume work has run.
     */
    override fun onResume() {
        super.onResume()
        logResumeState()
    }

    override fun isAutoPickStarted(): Boolean {
        return autoPickStarted
    }

    /**
     * Builds a map from media id to a copy() of the media's LivePhotoInfo, taken from each Live
     * Photo that has info. It returns null instead of an empty map, so a null savedLivePhotoInfos
     * means there is nothing to restore.
     */
    private fun getBlockedSavedLivePhotoInfos(medias: List<TikTokMediaModel>): Map<String, LivePhotoInfo>? {
        val restored = LinkedHashMap<String, LivePhotoInfo>()
        medias.forEach { media ->
            val livePhotoInfo = media.livePhotoInfo
            if (!media.isLivePhoto() || livePhotoInfo == null) return@forEach
            restored[media.id] = livePhotoInfo.copy(
                videoPath = livePhotoInfo.videoPath,
                videoDuration = livePhotoInfo.videoDuration,
                livePhotoPreviewModeStr = livePhotoInfo.livePhotoPreviewModeStr,
                hasUserClickedIcon = livePhotoInfo.hasUserClickedIcon,
            )
        }
        return restored.takeIf { it.isNotEmpty() }
    }

    /**
     * Rebuilds each model through the factory; an empty list is returned as is.
     */
    private fun rebuildMediaModels(medias: List<TikTokMediaModel>): List<TikTokMediaModel> {
        if (medias.isEmpty()) return medias
        return medias.map { media ->
            TikTokMediaModel.fromMediaModel(mediaModelFactory, media)
        }
    }

    /**
     * Maps each Live Photo's id to its preview mode string; non-Live-Photos and Live Photos
     * without info are left out. The result goes into the album bundle.
     */
    private fun getLivePhotoPreviewModes(medias: List<TikTokMediaModel>): HashMap<String, String> {
        val result = HashMap<String, String>()
        medias.forEach { media ->
            val livePhotoInfo = media.livePhotoInfo
            if (!media.isLivePhoto() || livePhotoInfo == null) return@forEach
            result[media.id] = livePhotoInfo.getLivePhotoPreviewMode()
        }
        return result
    }

    /**
     * Only the keys of the saved map are used. Each media that is still a Live Photo and whose id
     * was saved is pushed into the view model, and a change is signalled for that id.
     */
    private fun restoreSavedLivePhotoStates(medias: List<TikTokMediaModel>) {
        val restored = savedLivePhotoInfos ?: return
        medias.forEach { media ->
            if (!restored.containsKey(media.id) || !media.isLivePhoto()) return@forEach
            // Without the view model the loop does nothing for any media.
            val viewModel = chooseMediaViewModel ?: return@forEach
            viewModel.updateMedia(media)
            viewModel.notifyMediaChanged { it.id == media.id }
        }
    }

    /**
     * Removes the snapshot for the current session key; the removed flag only tells whether one
     * existed.
     */
    private fun clearAutoPickTransferSnapshot(source: String) {
        val key = buildSessionKey()
        val removed = AutoPickTransferStore.snapshots.remove(key) != null
        logDebug(
            methodName = "clearAutoPickTransferSnapshot",
            message = "source=$source sessionKey=$key removed=$removed"
        )
    }

    /**
     * Reads the snapshot without removing it, passing the stored medias through
     * AutoPickTransferStore.copyMedias; it returns an empty list when nothing is stored for the
     * key.
     */
    private fun peekAutoPickTransferSnapshot(source: String): List<TikTokMediaModel> {
        val key = buildSessionKey()
        val snapshot = AutoPickTransferStore.snapshots[key]?.let {
            TransferSnapshot(it.source, it.updatedAt, AutoPickTransferStore.copyMedias(it.medias))
        }
        logDebug(
            methodName = "peekAutoPickTransferSnapshot",
            message = "source=$source sessionKey=$key found=${snapshot != null} ${snapshot?.let { describeMedias(it.medias) } ?: ""}"
        )
        return snapshot?.medias ?: emptyList()
    }

    /**
     * Examples: "preview" or "nested_preview" give "upload_preview_page" in add-media mode and
     * "aipick_edit_page" otherwise; "add_media" gives "upload_page"; any other source, such as
     * "go_to_preview", gives "aipick_edit_page".
     */
    private fun resolveEnterFrom(source: String): String = when (source) {
        "preview", "nested_preview" -> {
            if (isAutoPickAddMedia()) "upload_preview_page" else "aipick_edit_page"
        }
        "add_media" -> "upload_page"
        else -> "aipick_edit_page"
    }

    /**
     * Last-resort source of the selection: rebuilds models from autoPickModel.mediaList, which
     * persistAutoPickSelectedMediasForOutput writes.
     */
    private fun restoreAutoPickSelectedMediasFromPersistedOutput(source: String): List<TikTokMediaModel> {
        val persistedMediaList = shortVideoContext
            .creativeModel
            .autoPickModel
            .mediaList
            .orEmpty()
        if (persistedMediaList.isEmpty()) {
            logDebug(
                methodName = "restoreAutoPickSelectedMediasFromPersistedOutput",
                message = "source=$source persistedEmpty=true"
            )
            return emptyList()
        }
        // Entries with a blank resId or a blank filePath are dropped. The file path is reused as
        // the origin URI and the thumbnail, and the type is set from isVideoType.
        val restored = persistedMediaList.mapNotNull { pickMedia ->
            if (pickMedia.resId.isBlank() || pickMedia.filePath.isBlank()) {
                return@mapNotNull null
            }
            MediaModel(pickMedia.resId).apply {
                setFilePath(pickMedia.filePath)
                originLocalUriPath = pickMedia.filePath
                width = pickMedia.width
                height = pickMedia.height
                duration = pickMedia.duration
                thumbnail = pickMedia.filePath
                type = if (pickMedia.isVideoType) 4 else 1
            }.let { TikTokMediaModel.fromMediaModel(mediaModelFactory, it) }
        }
        logDebug(
            methodName = "restoreAutoPickSelectedMediasFromPersistedOutput",
            message = "source=$source persistedCount=${persistedMediaList.size} restored=${describeMedias(restored)}"
        )
        return restored
    }

    /**
     * Freezes selection only while the block runs; finally unfreezes it even when the block
     * throws. When the controller is not a VideoImageMixedController, the block runs without
     * freezing.
     */
    private fun runWithSelectionFrozen(block: () -> Unit) {
        val controller = getPhotoScene().videoImageMixedController as? VideoImageMixedController
        controller?.setSelectionFrozen(true)
        try {
            block()
        } finally {
            controller?.setSelectionFrozen(false)
        }
    }

    /**
     * Collects Live Photo infos by id and hands them to the scene; when there are none, the scene
     * call is skipped entirely.
     */
    private fun applyPreSelectedLivePhotoInfos(medias: List<TikTokMediaModel>) {
        val livePhotoInfoMap = LinkedHashMap<String, LivePhotoInfo>()
        medias.forEach { media ->
            val livePhotoInfo = media.livePhotoInfo
            if (!media.isLivePhoto() || livePhotoInfo == null) return@forEach
            livePhotoInfoMap[media.id] = livePhotoInfo
        }
        if (livePhotoInfoMap.isNotEmpty()) {
            getPhotoScene().setPreSelectedLivePhotoInfoMap(livePhotoInfoMap)
        }
    }

    /**
     * Returns null when the latest selection is empty, so setAutoPickAddMediaResultIfNeeded sets
     * no result. Otherwise it writes the selection to shared state and packs it under the key that
     * onActivityResult reads for request 61231.
     */
    private fun buildAutoPickAddMediaResultIntent(source: String): Intent? {
        val route = getLatestAutoPickSelectedMediasForBridge(source)
        if (route.isEmpty()) {
            logDebug(
                methodName = "buildAutoPickAddMediaResultIntent",
                message = "source=$source skip empty latest medias"
            )
            return null
        }

        val result = mergeLatestSelection(route)
        writeAutoPickSelectedMediasToSharedState(result, "${source}_result")
        val intent = Intent().apply {
            putParcelableArrayListExtra(
                "key_auto_pick_result_media_list",
                ArrayList(result)
            )
        }
        logDebug(
            methodName = "buildAutoPickAddMediaResultIntent",
            message = "source=$source ${describeMedias(result)}"
        )
        return intent
    }

    /**
     * Returns the given list itself. Its only effect is
     * AutoPickSelectionSync.restoreLivePhotoInfos against the current shared selection and the
     * saved infos; an empty route returns at once without that call.
     */
    private fun mergeLatestSelection(route: List<TikTokMediaModel>): List<TikTokMediaModel> {
        if (route.isEmpty()) return emptyList()
        val currentShared = chooseMediaViewModel?.copySelectedMedia().orEmpty()
        AutoPickSelectionSync.restoreLivePhotoInfos(route, currentShared, savedLivePhotoInfos)
        return route
    }

    /**
     * Picks the freshest selection. The controller's list wins unless the visible album page has
     * more items; when both are empty, the adapter list is used. Examples: controller 3 and page 2
     * give the controller list; controller 2 and page 3 give the page list. With equal, non-empty
     * sizes in a different order, the experiment flag decides: on keeps the controller list, off
     * takes the page list.
     */
    override fun getLatestAutoPickSelectedMediasForBridge(source: String): List<TikTokMediaModel> {
        val controllerSelected = getPhotoScene().videoImageMixedController?.getSelectedMedias().orEmpty()
        val fragmentSelected = getCurrentFragmentMedias()
        val adapterSelected = getPhotoScene().videoImageMixedController?.getAdapterMedias().orEmpty()
        val chosen = if (fragmentSelected.size <= controllerSelected.size &&
            (AbTestManager.getInstance().getBooleanValue(31744, "autopick_add_media_bridge_order_fix", true, true) ||
                fragmentSelected.size != controllerSelected.size ||
                fragmentSelected.isEmpty() ||
                isSameMediaOrder(fragmentSelected, controllerSelected))
        ) {
            if (controllerSelected.isNotEmpty()) controllerSelected else adapterSelected
        } else {
            fragmentSelected
        }
        // Only used for the log: each Live Photo as id:previewMode.
        val livePhotos = chosen.filter { it.isLivePhoto() }
            .joinToString { "${it.id}:${it.livePhotoInfo?.livePhotoPreviewModeStr}" }

        logDebug(
            methodName = "getLatestAutoPickSelectedMediasForBridge",
            message = "source=$source " +
                "controller=${describeMedias(controllerSelected)} " +
                "fragment=${describeMedias(fragmentSelected)} " +
                "adapter=${describeMedias(adapterSelected)} " +
                "chosen=${describeMedias(chosen)} " +
                "livePhotos=[$livePhotos]"
        )
        return chosen
    }

    /**
     * Opens the nested add-media album. Before launching, it records the input in the snapshot,
     * the persisted list and savedLivePhotoInfos, so both the nested album and the result handler
     * can read it.
     */
    override fun openAlbumForAutoPickAddMedia(launchInput: List<TikTokMediaModel>) {
        val context = ContextProvider.getContext(getPhotoScene()) ?: return
        // With source "open_add_media", a non-empty launchInput is always used and written to
        // shared state.
        var normalizedLaunchInput = getSharedAutoPickSelectedMediasOrFallback(launchInput, "open_add_media")
        if (AutoPickFlags.isModelTransferEnabled()) {
            normalizedLaunchInput = rebuildMediaModels(normalizedLaunchInput)
        }
        saveAutoPickTransferSnapshot(normalizedLaunchInput, "open_add_media_parent")
        persistAutoPickSelectedMediasForOutput(normalizedLaunchInput, "open_add_media_parent")
        // Kept until onActivityResult handles request 61231, which uses it and then sets it to
        // null.
        savedLivePhotoInfos = getBlockedSavedLivePhotoInfos(normalizedLaunchInput)
        logDebug(
            methodName = "openAlbumForAutoPickAddMedia",
            message = "beforeLaunch ${describeMedias(normalizedLaunchInput)} " +
                "sessionKey=${buildSessionKey()} " +
                "savedLivePhotoCount=${savedLivePhotoInfos?.size ?: 0}"
        )
        // These ids make isAutoPickAddMedia true in the nested album; empty input gives an empty
        // list, and the nested album is then not in add-media mode.
        val defaultSelectedIds = ArrayList(normalizedLaunchInput.map { it.id })
        val currentLaunchChooseScene = selectMaterialContext.launchChooseScene
        ToolsLogger.info(LogTag.ALBUM,
            "AutoPickPreview [addMedia] launching new album, preSelect ${defaultSelectedIds.size} items, launchChooseScene=$currentLaunchChooseScene, requestCode=1"
        )
        // The same limit is used for photos and videos, with a minimum of one each.
        val defaultPhotoMaxCount = ImageResizeHelper.getMaxSelectCount()

        // 预选 LivePhoto 的 mediaId → previewMode 映射
        val selectedLivePhotoModes = getLivePhotoPreviewModes(normalizedLaunchInput)

        val bundle = Bundle().apply {
            putInt("key_support_flag", 14)
            putBoolean("key_enable_selected_medias_container_ui", true)
            putInt("key_photo_select_max_count", defaultPhotoMaxCount)
            putInt("key_photo_select_min_count", 1)
            putInt("key_video_select_max_count", defaultPhotoMaxCount)
            putInt("key_video_select_min_count", 1)
            ViewUtils.putString("shoot_way", shortVideoContext.shootWay, this)
            ViewUtils.putString("creation_id", shortVideoContext.getCreationId(), this)
            ViewUtils.putString("enter_from", "video_shoot_page", this)
            putBoolean("Key_enable_multi_video", true)
            putLong("Key_min_duration", ClipDurationConfig.getMinDuration())
            ViewUtils.putParcelable(this, "key_short_video_context", shortVideoContext)
            putInt("key_choose_request_code", 1)
            putInt("key_set_column_count", 3)
            putInt("key_choose_scene", currentLaunchChooseScene)
            // Launch timestamp in epoch milliseconds.
            putLong("invoke_uploadpage_time", System.currentTimeMillis())
            ViewUtils.putStringArrayList(this, "key_auto_pick_pre_selected_media_ids", defaultSelectedIds)
            // Full models are passed only under the model-transfer flag, matching the rebuild done
            // above.
            if (AutoPickFlags.isModelTransferEnabled()) {
                ViewUtils.putParcelableArrayList(this, "key_auto_pick_pre_selected_media_models", ArrayList(normalizedLaunchInput))
            }
            putBoolean("Key_enable_multi_select", true)
            putBoolean("Key_enable_single_select", false)
            ViewUtils.putString("album_from_scene", AlbumFromScene.AIPICK_ADD_PHOTO.value, this)
            // The preview-mode map is added only when at least one pre-selected media is a Live
            // Photo.
            if (selectedLivePhotoModes.isNotEmpty()) {
                ViewUtils.putSerializable(this, "key_auto_pick_pre_selected_live_photo_modes", selectedLivePhotoModes)
            }
            if (AlbumFluencyOpt.isEnabled()) {
                putBoolean("album_fluency_opt", true)
            }
        }
        // 61231 must match the requestCode branch in onActivityResult, or the result is ignored.
        CreativeSceneLauncher.launchAlbum(
            context,
            bundle,
            1,
            61231,
        )
    }

    /**
     * Locking freezes the selection under the dock experiment and makes the bottom sheet
     * non-hideable; unlocking does the reverse. setHideable is skipped when the behavior already
     * has the wanted value, and does nothing when there is no behavior.
     */
    override fun setBottomSheetLocked(locked: Boolean) {
        if (AutoPickDockExperiment.isEnabled()) {
            val mixedController = getPhotoScene().videoImageMixedController as? VideoImageMixedController
            mixedController?.setSelectionFrozen(locked)
        }

        val hideable = !locked
        val bottomSheetBehavior = getPhotoScene().behavior
        if (bottomSheetBehavior != null && bottomSheetBehavior.isHideable() == hideable) {
            return
        }
        getPhotoScene().behavior?.setHideable(hideable)
    }

    /**
     * Logs the request and hands the media to the scene to select in the album.
     */
    override fun selectMedia(mediaModel: TikTokMediaModel) {
        ToolsLogger.info(LogTag.ALBUM,
            "AutoPickPreview [selectMedia] id=${mediaModel.id}, selectIndex=${mediaModel.selectIndex}, autoPickPreviewActive=${isPreviewActive()}, currentSelectedCount=${getPhotoScene().videoImageMixedController?.getSelectedMedias()?.size}"
        )
        getPhotoScene().selectMediaInAlbum(mediaModel)
    }

    /**
     * Example: ids a and b with selectIndex 1 and 2 give "count=2, sample=[a#1, b#2]"; at most
     * five items are sampled, and null is treated as empty.
     */
    override fun describeMedias(medias: List<TikTokMediaModel>?): String {
        val input = medias.orEmpty()
        val sample = input.take(5).joinToString { "${it.id}#${it.selectIndex}" }
        return "count=${input.size}, sample=[$sample]"
    }

    /**
     * Logs the count and hands the list to the scene's video tab.
     */
    override fun selectMedias(medias: List<TikTokMediaModel>) {
        ToolsLogger.info(LogTag.ALBUM,
            "AutoPickPreview [selectMedias] count=${medias.size}, autoPickPreviewActive=${isPreviewActive()}, currentSelectedCount=${getPhotoScene().videoImageMixedController?.getSelectedMedias()?.size}"
        )
        getPhotoScene().selectMediasInVideoTab(medias)
    }

    /**
     * Restores in order: the transfer snapshot is written to shared state first. If the view model
     * is still empty, the persisted output is tried. A non-empty result then becomes the preview
     * list, is pushed to the preview fragment's view model when that fragment is on the navigation
     * stack, and is reapplied to the album in add-media mode.
     */
    override fun syncAutoPickSelectedMediasFromSharedState(source: String) {
        val bridge = peekAutoPickTransferSnapshot(source)
        if (bridge.isNotEmpty()) {
            writeAutoPickSelectedMediasToSharedState(bridge, "${source}_bridge_restore")
            // The parent page consumes the snapshot, while the nested album keeps it so later
            // resumes can still use it.
            if (!isAutoPickAddMedia()) {
                clearAutoPickTransferSnapshot("${source}_parent_consumed")
            }
        }

        var shared = chooseMediaViewModel?.copySelectedMedia().orEmpty()
        if (shared.isEmpty()) {
            val restored = restoreAutoPickSelectedMediasFromPersistedOutput(source)
            if (restored.isNotEmpty()) {
                // shared is replaced by the list the write returns, which is non-empty here
                // because restored is non-empty.
                shared = writeAutoPickSelectedMediasToSharedState(restored, "${source}_persisted_restore")
            }
        }
        logDebug(
            methodName = "syncAutoPickSelectedMediasFromSharedState",
            message = "source=$source afterRestore isAutoPickAddMedia=${isAutoPickAddMedia()} bridge=${describeMedias(bridge)} shared=${describeMedias(shared)}"
        )
        val sharedSelected = shared
        if (sharedSelected.isEmpty()) {
            return
        }

        setPreviewMediaList(sharedSelected)
        val navigationScene = NavigationSceneFinder.find(getPhotoScene())
        // The view-model lists are only touched when the preview fragment is on the stack.
        if (navigationScene != null && SceneNavigationUtils.containsScene(navigationScene, AutoPickPreviewFragment::class.java)) {
            chooseMediaViewModel?.setPreviewMediaList(ArrayList(sharedSelected))
            chooseMediaViewModel?.setMediaList(ArrayList(sharedSelected))
            val viewModel = chooseMediaViewModel
            if (viewModel != null) {
                val mediaList = ArrayList(sharedSelected)
                // The filter is switched to MIXED before the preview list is set again, so photos
                // and videos both stay in the preview.
                viewModel.mediaFilterType = MediaMode.MIXED
                viewModel.setPreviewMediaList(mediaList)
            }
        }

        if (isAutoPickAddMedia()) {
            restoreAutoPickAddMediaSelections(sharedSelected, source)
        }

        ToolsLogger.info(LogTag.ALBUM,
            "AutoPickPreview [$source] restored shared medias count=${sharedSelected.size}, isAutoPickAddMedia=${isAutoPickAddMedia()}"
        )
    }

    override fun setPreviewActive(active: Boolean) {
        this.previewActive = active
    }

    override fun setPreviewMediaList(medias: List<TikTokMediaModel>?) {
        previewMediaList = medias
    }

    /**
     * Only the nested add-media album running as a SelectMaterialScene sets a result. The return
     * value tells whether RESULT_OK with the media list was set.
     */
    override fun setAutoPickAddMediaResultIfNeeded(source: String): Boolean {
        if (!isAutoPickAddMedia() || getPhotoScene() !is SelectMaterialScene) {
            return false
        }
        val result = buildAutoPickAddMediaResultIntent(source) ?: return false
        getPhotoScene().setResult(Activity.RESULT_OK, result)
        logDebug(
            methodName = "setAutoPickAddMediaResultIfNeeded",
            message = "source=$source setResult=OK"
        )
        return true
    }

    /**
     * Hands the chosen media to the pick loading flow. It converts them, stops if any video is
     * blocked by the kids-mode check, writes them to shared state, replaces the scene's selection,
     * marks autoPickModel as coming from the panel with the navigation flag set, and finishes with
     * the loading UI and launch type 0.
     */
    override fun triggerAutoPickLoadingFlow(mediaList: List<MediaModel>) {
        ToolsLogger.info(LogTag.ALBUM, "triggerAutoPickLoadingFlow: mediaList.size=${mediaList.size}")
        val selectBefore = getPhotoScene().getSelectedMediaModels().map {
            TikTokMediaModel.fromMediaModel(mediaModelFactory, it)
        }
        val incoming = mediaList.map {
            TikTokMediaModel.fromMediaModel(mediaModelFactory, it)
        }
        if (blockIfContainsKidsVideo(incoming, "auto_pick_loading")) {
            ToolsLogger.error(LogTag.ALBUM, "AutoPickPreview [auto_pick_loading] AI AutoCut abort: contains kids-mode video")
            return
        }
        // The write returns empty only for empty input, so the fallback only matters when incoming
        // is empty.
        val sharedInput = writeAutoPickSelectedMediasToSharedState(incoming, "auto_pick_loading").ifEmpty { incoming }
        logDebug(
            methodName = "triggerAutoPickLoadingFlow",
            message = "incoming=${describeMedias(incoming)} " +
                "sharedInput=${describeMedias(sharedInput)} " +
                "shared=${describeMedias(chooseMediaViewModel?.copySelectedMedia())} " +
                "selectBefore=${describeMedias(selectBefore)}"
        )
        getPhotoScene().replaceSelectedMediaModels(sharedInput)
        shortVideoContext.creativeModel.autoPickModel.isFromAutoPickPanel = true
        shortVideoContext.creativeModel.autoPickModel.albumNavigationFlag = true
        getPhotoScene().setAlbumFromScene(AlbumFromScene.AIPICK_ADD_PHOTO.value)
        val selectAfter = getPhotoScene().getSelectedMediaModels().map {
            TikTokMediaModel.fromMediaModel(mediaModelFactory, it)
        }
        logDebug(
            methodName = "triggerAutoPickLoadingFlow",
            message = "selectAfter=${describeMedias(selectAfter)} isFromAutoPickPanel=${shortVideoContext.creativeModel.autoPickModel.isFromAutoPickPanel}"
        )
        finishForAutoPick(true, 0)
    }

    /**
     * The regular next step with both autoPickModel flags cleared. Launch type: any video with a
     * single media gives 13, several media with a video give 2, no video gives 11. Example: one
     * video plus two photos with duration 0 gives type 2, and each photo gets 3000 ms.
     */
    override fun triggerAlbumRegularNextStepForAutoPick(selectedList: List<MediaModel>) {
        ToolsLogger.info(LogTag.ALBUM, "triggerAlbumRegularNextStepForAutoPick: mediaList.size=${selectedList.size}")
        val selected = selectedList.map {
            TikTokMediaModel.fromMediaModel(mediaModelFactory, it)
        }
        if (blockIfContainsKidsVideo(selected, "regular_next")) {
            ToolsLogger.error(LogTag.ALBUM, "AutoPickPreview [regular_next] abort: contains kids-mode video")
            return
        }
        shortVideoContext.creativeModel.autoPickModel.albumNavigationFlag = false
        shortVideoContext.creativeModel.autoPickModel.isFromAutoPickPanel = false
        val videoCount = selected.count { it.isVideo() }
        val launchType: Int
        if (videoCount > 0) {
            launchType = if (selected.size == 1) 13 else 2
            // 含视频时，为没有时长的图片补默认时长
            selected.forEach { media ->
                if (!media.isVideo() && media.duration <= 0L) {
                    media.duration = 3000L
                }
            }
        } else {
            launchType = 11
        }
        logDebug(
            methodName = "triggerAlbumRegularNextStepForAutoPick",
            message = "resolvedType=$launchType incoming=${describeMedias(selected)}"
        )
        getPhotoScene().replaceSelectedMediaModels(selected)
        finishForAutoPick(true, launchType)
    }

    /**
     * Sets up the dock at most once, and only in add-media mode. A call with show false leaves
     * autoPickStarted unset, so a later call with true can still set it up.
     */
    override fun setupAutoPickAddMediaDockIfNeeded(show: Boolean) {
        if (!isAutoPickAddMedia() || isAutoPickStarted()) {
            return
        }
        if (show) {
            // Set before the layout work so a nested call during setup cannot run it twice.
            autoPickStarted = true
            addAutoCutButtonToLayout()
        }
    }

    /**
     * For "add_media" it reads the live selection through the bridge. Other sources go through
     * getSharedAutoPickSelectedMediasOrFallback, where the "_ai_autocut" suffix makes a non-empty
     * input win. An empty pick falls back to the given medias, and a kids-mode block returns an
     * empty list, which the caller treats as abort.
     */
    private fun getCurrentAiAutoCutMedias(
        medias: List<TikTokMediaModel>,
        source: String,
    ): List<TikTokMediaModel> {
        val shared = if (source == "add_media") {
            getLatestAutoPickSelectedMediasForBridge("${source}_ai_autocut")
        } else {
            getSharedAutoPickSelectedMediasOrFallback(medias, "${source}_ai_autocut")
        }.ifEmpty { medias }
        if (blockIfContainsKidsVideo(shared, source)) {
            return emptyList()
        }
        logDebug(
            methodName = "getCurrentAiAutoCutMedias",
            message = "source=$source input=${describeMedias(medias)} latest=${describeMedias(shared)}"
        )
        return shared
    }

    /**
     * Selection stays frozen while the scene finishes, and finally unfreezes it even if finishing
     * throws.
     */
    private fun finishForAutoPick(showStartFlowLoading: Boolean, launchType: Int) {
        val controller = getPhotoScene().videoImageMixedController as? VideoImageMixedController
        controller?.setSelectionFrozen(true)
        try {
            getPhotoScene().finishFromAutoPick(showStartFlowLoading, launchType)
        } finally {
            controller?.setSelectionFrozen(false)
        }
    }

    /**
     * Reapplies a selection to the nested add-media album. Live Photo infos and state are applied
     * first. If the controller's adapter list already has the same ids in the same order, only the
     * choose-media UI is updated. Otherwise the scene restores the selections, updates the UI, and
     * runs the Live Photo sync once more, posted to the scene view's queue, or at once when there
     * is no view.
     */
    private fun restoreAutoPickAddMediaSelections(medias: List<TikTokMediaModel>, source: String) {
        applyPreSelectedLivePhotoInfos(medias)
        syncAddMediaLivePhotoState(medias, source)
        val currentControllerSelected = getPhotoScene().videoImageMixedController?.getAdapterMedias().orEmpty()
        logDebug(
            methodName = "restoreAutoPickAddMediaSelections",
            message = "source=$source " +
                "current=${describeMedias(currentControllerSelected)} " +
                "incoming=${describeMedias(medias)}"
        )
        if (isSameMediaOrder(currentControllerSelected, medias)) {
            ToolsLogger.info(
                LogTag.ALBUM,
                "AutoPickPreview [$source] add-media restore skipped: same order count=${medias.size}"
            )
            getPhotoScene().updateUIWhenChooseMedia(medias.isNotEmpty())
            return
        }

        getPhotoScene().restoreAutoPickSelections(medias, mediaModelFactory)
        getPhotoScene().updateUIWhenChooseMedia(medias.isNotEmpty())
        val sceneView = getPhotoScene().view
        if (sceneView != null) {
            HandlerHook.viewPost(sceneView, Runnable {
                syncAddMediaLivePhotoState(medias, "${source}_post_restore")
            })
        } else {
            syncAddMediaLivePhotoState(medias, "${source}_post_restore")
        }
        ToolsLogger.info(
            LogTag.ALBUM,
            "AutoPickPreview [$source] add-media restore applied count=${medias.size}"
        )
    }

    /**
     * Empty lists are never stored, so an earlier snapshot for the same session stays in place.
     * Each save replaces the entry for the key and records the time in epoch milliseconds.
     */
    private fun saveAutoPickTransferSnapshot(medias: List<TikTokMediaModel>, source: String) {
        if (medias.isEmpty()) {
            logDebug(
                methodName = "saveAutoPickTransferSnapshot",
                message = "skip empty source=$source sessionKey=${buildSessionKey()}"
            )
            return
        }
        val key = buildSessionKey()
        val copiedMedias = AutoPickTransferStore.copyMedias(medias)
        val updatedAt = System.currentTimeMillis()
        val snapshot = TransferSnapshot(source, updatedAt, copiedMedias)
        AutoPickTransferStore.snapshots[key] = snapshot
        logDebug(
            methodName = "saveAutoPickTransferSnapshot",
            message = "saved source=$source sessionKey=$key updatedAt=$updatedAt ${describeMedias(copiedMedias)}"
        )
    }

    /**
     * Picks the selection in this order: a non-empty launchInput for "open_add_media",
     * "go_to_preview" or any "_ai_autocut" source, written to shared state; then the transfer
     * snapshot; then the view model's selection; and last launchInput written to shared state,
     * which returns empty if it is empty. Example: "preview_ai_autocut" with empty input falls to
     * the snapshot.
     */
    private fun getSharedAutoPickSelectedMediasOrFallback(
        launchInput: List<TikTokMediaModel>,
        source: String,
    ): List<TikTokMediaModel> {
        val preferLaunchInput = (
            source == "open_add_media" ||
                source == "go_to_preview" ||
                source.endsWith("_ai_autocut")
            ) && launchInput.isNotEmpty()
        if (preferLaunchInput) {
            logDebug(
                methodName = "getSharedAutoPickSelectedMediasOrFallback",
                message = "source=$source chosen=launchInput ${describeMedias(launchInput)}"
            )
            return writeAutoPickSelectedMediasToSharedState(launchInput, source)
        }

        peekAutoPickTransferSnapshot("${source}_get").takeIf { it.isNotEmpty() }?.let {
            logDebug(
                methodName = "getSharedAutoPickSelectedMediasOrFallback",
                message = "source=$source chosen=bridge ${describeMedias(it)}"
            )
            return it
        }

        val shared = chooseMediaViewModel?.copySelectedMedia().orEmpty()
        if (shared.isNotEmpty()) {
            logDebug(
                methodName = "getSharedAutoPickSelectedMediasOrFallback",
                message = "source=$source chosen=shared ${describeMedias(shared)}"
            )
            return shared
        }

        logDebug(
            methodName = "getSharedAutoPickSelectedMediasOrFallback",
            message = "source=$source chosen=fallback ${describeMedias(launchInput)}"
        )
        return writeAutoPickSelectedMediasToSharedState(launchInput, source)
    }

    /**
     * Compares ids position by position; lists of different sizes are never equal, and two empty
     * lists are equal.
     */
    private fun isSameMediaOrder(
        currentMedias: List<TikTokMediaModel>,
        targetMedias: List<TikTokMediaModel>,
    ): Boolean {
        return currentMedias.size == targetMedias.size &&
            currentMedias.indices.all { index ->
                (ListProtector.get(currentMedias, index) as MediaModel).id ==
                    (ListProtector.get(targetMedias, index) as MediaModel).id
            }
    }

    /**
     * Starts AutoCut for the current selection and aborts when it is empty or blocked. For
     * "add_media" it first logs the click and, with the AI flow disabled, launches AutoCutLauncher
     * directly. It then tries the AI Chat Editor when enabled, and finally either the legacy
     * launch or, with the AI flow enabled, a continuation in the root scene's lifecycleScope.
     */
    override fun launchCurrentPageAiAutoCut(medias: List<TikTokMediaModel>?, source: String) {
        val shared = getCurrentAiAutoCutMedias(medias.orEmpty(), source)
        if (shared.isEmpty()) {
            ToolsLogger.error(LogTag.ALBUM, "AutoPickPreview [$source] AI AutoCut abort: medias isNullOrEmpty")
            return
        }

        val enterFrom = resolveEnterFrom(source)
        // The write returns empty only for empty input, so the fallback keeps the non-empty list
        // checked above.
        val writeBackMedias = writeAutoPickSelectedMediasToSharedState(shared, "${source}_output").ifEmpty { shared }
        val autoPickService = pluggableSpi(AutoPickServiceApi::class.java)
        // A missing service counts as the AI flow being disabled, which also selects the legacy
        // branch further down.
        val aiAutoCutFlowEnabled = autoPickService != null && autoPickService.isAiAutoCutFlowEnabled()
        if (source == "add_media") {
            if (aiAutoCutFlowEnabled) {
                val aiAutoCutPathType = AiAutoCutSceneResolver.resolve(enterFrom)
                ToolsLogger.log(
                    "ttcrt_click_ai_autocut",
                    "[path=$enterFrom][source=AutoPickAlbumCoordinator.launchCurrentPageAiAutoCut:$source] " +
                        "media_count=${writeBackMedias.size} " +
                        "creation_id=${shortVideoContext.getCreationId()} " +
                        "shoot_way=${shortVideoContext.shootWay}",
                )
                AutoPickEventLogger.logAiAutoCutClick(
                    shortVideoContext,
                    enterFrom,
                    shortVideoContext.creativeModel.autoPickModel.pickId,
                    aiAutoCutPathType,
                )
            } else {
                // Without a context, this direct launch is skipped.
                val ctx = ContextProvider.getContext(getPhotoScene())
                if (ctx != null) {
                    ToolsLogger.log(
                        "click_autocut",
                        "[path=$enterFrom][source=AutoPickAlbumCoordinator.launchCurrentPageAiAutoCut:$source] " +
                            "media_count=${writeBackMedias.size} " +
                            "creation_id=${shortVideoContext.getCreationId()} " +
                            "shoot_way=${shortVideoContext.shootWay}",
                    )
                    // The music range comes from the chosen music and the camera's music start;
                    // first and second are used as range start and end.
                    val musicRange = AutoCutHelper.getMusicRange(
                        shortVideoContext.creativeModel.musicBuzModel,
                        shortVideoContext.cameraComponentModel.mMusicStart,
                    )
                    val musicRangeStart = musicRange.first
                    val musicRangeEnd = musicRange.second
                    val selectedMediaModels = writeBackMedias.map { media ->
                        AutoCutMediaModel.fromMediaModel(ctx, media)
                    }
                    AutoCutLauncher.launch(
                        selectedMediaModels = selectedMediaModels,
                        enterFrom = enterFrom,
                        shootWay = shortVideoContext.shootWay,
                        creationId = shortVideoContext.getCreationId(),
                        musicChoose = false,
                        videoLength = shortVideoContext.getVideoLength(),
                        startTime = 0,
                        musicId = shortVideoContext.getMusicId(),
                        musicChooseType = shortVideoContext.getMusicChooseType(),
                        isReshoot = false,
                        musicRangeStart = musicRangeStart,
                        musicRangeEnd = musicRangeEnd,
                        onAutoCutDone = { persistAutoPickSelectedMediasForOutput(writeBackMedias, enterFrom) },
                    )
                }
            }
        }

        // The Chat Editor path needs an activity. It persists the medias and records
        // trackEnterFrom before opening, and returns only when open succeeds; a failed open falls
        // through to the paths below.
        if (autoPickService != null && autoPickService.isAiChatEditorEnabled()) {
            val activity = ContextUtils.findActivity(getPhotoScene().requireSceneContext())
            if (activity == null) {
                ToolsLogger.error(LogTag.ALBUM, "AutoPickPreview [$source] AI Chat Editor abort: activity is null")
                return
            }

            persistAutoPickSelectedMediasForOutput(writeBackMedias, source)
            shortVideoContext.creativeModel.autoPickModel.trackEnterFrom = enterFrom

            ToolsLogger.info(LogTag.ALBUM, "AutoPickPreview [$source] AI AutoCut using AI Chat Editor path, mediaCount=${writeBackMedias.size}, enterFrom=$enterFrom")

            val chatEditorImpl = AiChatEditorLauncher
            val opened = chatEditorImpl.open(activity, writeBackMedias, shortVideoContext, enterFrom)
            if (!opened) {
                ToolsLogger.error(LogTag.ALBUM, "AutoPickPreview [$source] AI Chat Editor open failed, fallback to AutoCut flow")
            } else {
                return
            }
        }

        // Without the AI flow the legacy launcher runs inside an activity; with it, the
        // continuation needs a context and otherwise stops silently.
        if (!aiAutoCutFlowEnabled) {
            val activity = ContextUtils.findActivity(getPhotoScene().requireSceneContext())
            if (activity == null) {
                ToolsLogger.error(LogTag.ALBUM, "AutoPickPreview [$source] AI AutoCut abort: activity is null")
                return
            }
            ToolsLogger.info(LogTag.ALBUM, "AutoPickPreview [$source] AI AutoCut using legacy path, mediaCount=${writeBackMedias.size}")
            AutoCutDecider.launchLegacyAutoCut(writeBackMedias, shortVideoContext, enterFrom, diContainer, activity)
        } else {
            val context = ContextProvider.getContext(getPhotoScene()) ?: return
            rootScene.lifecycleScope.launch(
                block = AutoPickAiCutContinuation(context, source, writeBackMedias, this, enterFrom),
            )
        }
    }

    /**
     * Replaces autoPickModel.mediaList completely with the converted medias. An empty input leaves
     * the previous list in place, so restoreAutoPickSelectedMediasFromPersistedOutput can still
     * fall back to it.
     */
    fun persistAutoPickSelectedMediasForOutput(medias: List<TikTokMediaModel>, source: String) {
        if (medias.isEmpty()) {
            logDebug(
                methodName = "persistAutoPickSelectedMediasForOutput",
                message = "skip empty source=$source"
            )
            return
        }
        val mediaModels = medias.map { media ->
            TikTokMediaModel.toMediaModel(media)
        }
        val pickMediaList = mediaModels.map { media ->
            AutoPickMediaModel.fromMediaModel(media)
        }
        val autoPickModel = shortVideoContext.creativeModel.autoPickModel
        autoPickModel.mediaList.clear()
        autoPickModel.mediaList.addAll(pickMediaList)
        logDebug(
            methodName = "persistAutoPickSelectedMediasForOutput",
            message = "source=$source persistedCount=${pickMediaList.size} ${describeMedias(medias)}"
        )
        ToolsLogger.info(LogTag.ALBUM, "AutoPickPreview [$source] persisted mediaCount=${pickMediaList.size}")
    }

    /**
     * Every debug line goes to the "AIDebug" tag and is prefixed with "MvChoosePhotoScene."
     * whatever the caller.
     */
    override fun logDebug(methodName: String, message: String) {
        ToolsLogger.log("AIDebug", "MvChoosePhotoScene.$methodName: $message")
    }

    /**
     * Sends a pick report with the current autoPickModel values; via is used both as the config's
     * enterFrom and as a separate argument. Nothing is sent without the service.
     */
    override fun reportAutoPickEvent(via: String, entranceSource: Int) {
        val autoPickModel = shortVideoContext.creativeModel.autoPickModel
        val autoPickService = pluggableSpi(AutoPickServiceApi::class.java) ?: return
        autoPickService.reportPick(
            PickConfig(
                creationId = shortVideoContext.getCreationId() ?: "",
                pageType = shortVideoContext.shootWay ?: "",
                enterFrom = via,
                logPbForEnterResolve = autoPickModel.pickId,
                pickType = autoPickModel.pickType,
                pickTheme = autoPickModel.themeName ?: "",
            ),
            autoPickModel.isFirstTry,
            autoPickModel.isRepick,
            via,
            entranceSource,
        )
    }

    /**
     * Returns false at once when there is no video. Otherwise it checks videos in order and stops
     * at the first one the checker blocks, so later videos are not checked and at most one toast
     * is shown. With a context the checker also shows the toast; without one, a silent check with
     * an empty callback is used.
     */
    fun blockIfContainsKidsVideo(currentMedias: List<TikTokMediaModel>, source: String): Boolean {
        if (currentMedias.none { it.isVideo() }) {
            return false
        }
        val context = ContextProvider.getContext(getPhotoScene())
        val blockedMedia = currentMedias.firstOrNull { media ->
            if (!media.isVideo()) return@firstOrNull false
            val mediaPath = MediaPathResolver.getFilePath(media)
            if (context != null) {
                KidsModeChecker.checkAndToast(context, mediaPath, "video_upload")
            } else {
                KidsModeChecker.isBlocked(mediaPath) {}
            }
        } ?: return false
        logDebug(
            methodName = "blockIfContainsKidsVideo",
            message = "source=$source blockedMediaId=${blockedMedia.id} medias=${describeMedias(currentMedias)}"
        )
        return true
    }

    /**
     * Only Live Photos that carry info are synced, against both the selected list and the adapter
     * list, and then the controller's own state; shouldRefresh only decides whether the sync is
     * logged.
     */
    fun syncAddMediaLivePhotoState(medias: List<TikTokMediaModel>, source: String) {
        val livePhotoMedias = medias.filter { media ->
            media.isLivePhoto() && media.livePhotoInfo != null
        }
        if (livePhotoMedias.isEmpty()) {
            return
        }

        val selectedMedias = getPhotoScene().videoImageMixedController?.getSelectedMedias().orEmpty()
        val adapterMedias = getPhotoScene().videoImageMixedController?.getAdapterMedias().orEmpty()
        var shouldRefresh = false
        livePhotoMedias.forEach { media ->
            shouldRefresh = LivePhotoUtils.updateLivePhotoState(media, selectedMedias) || shouldRefresh
            shouldRefresh = LivePhotoUtils.updateLivePhotoState(media, adapterMedias) || shouldRefresh
            (getPhotoScene().videoImageMixedController as? VideoImageMixedController)
                ?.syncLivePhotoState(media)
        }
        if (shouldRefresh) {
            ToolsLogger.info(LogTag.ALBUM, "AutoPickPreview [$source] synced add-media LivePhoto state")
        }
    }

    /**
     * Central shared-state write. It pushes the list to the view model and reads it back. If the
     * view model gives nothing, the input models are numbered in place: [a, b, c] get selectIndex
     * 1, 2, 3 and mediaIndex 0, 1, 2. The result becomes the preview list and, in add-media mode,
     * the snapshot and the persisted output. The returned list is empty only when the input is
     * empty.
     */
    override fun writeAutoPickSelectedMediasToSharedState(medias: List<TikTokMediaModel>, source: String): List<TikTokMediaModel> {
        if (medias.isEmpty()) {
            logDebug(
                methodName = "writeAutoPickSelectedMediasToSharedState",
                message = "skip empty source=$source"
            )
            ToolsLogger.info(LogTag.ALBUM, "AutoPickPreview [$source] skip shared sync: empty list")
            return emptyList()
        }
        chooseMediaViewModel?.updateSelectedMedia(medias)
        val currentSelected = chooseMediaViewModel?.copySelectedMedia().orEmpty()
        val targetMedia = if (currentSelected.isEmpty()) {
            medias.mapIndexed { index, media ->
                media.apply {
                    selectIndex = index + 1
                    mediaIndex = index
                }
            }
        } else {
            currentSelected
        }
        setPreviewMediaList(targetMedia)
        logDebug(
            methodName = "writeAutoPickSelectedMediasToSharedState",
            message = "source=$source isAutoPickAddMedia=${isAutoPickAddMedia()} ${describeMedias(targetMedia)}"
        )
        if (isAutoPickAddMedia()) {
            saveAutoPickTransferSnapshot(targetMedia, source)
            persistAutoPickSelectedMediasForOutput(targetMedia, "${source}_add_media_bridge")
        }
        ToolsLogger.info(LogTag.ALBUM, "AutoPickPreview [$source] shared sync count=${targetMedia.size}")
        return targetMedia
    }

    /**
     * Uses the shared list instead of the caller's list only when the shared list looks like the
     * caller's list with items removed and still holds the tapped media. Example: explicit [a, b,
     * c], shared [a, c], tapped a gives shared; tapped b gives explicit; shared [a, d] gives
     * explicit because d is not in the explicit list.
     */
    private fun resolvePreviewInputMedias(
        mediaModel: TikTokMediaModel,
        explicitList: List<TikTokMediaModel>,
        sharedList: List<TikTokMediaModel>,
    ): List<TikTokMediaModel> {
        if (explicitList.isEmpty() || sharedList.isEmpty()) return explicitList
        val explicitIds = explicitList.map { it.id }
        val sharedIds = sharedList.map { it.id }
        if (explicitIds == sharedIds || !sharedIds.contains(mediaModel.id)) return explicitList
        val explicitUniqueIds = explicitIds.toSet()
        val sharedUniqueIds = sharedIds.toSet()
        val looksLikeDeletedSubset =
            sharedIds.size < explicitIds.size && explicitUniqueIds.containsAll(sharedUniqueIds)
        if (looksLikeDeletedSubset) {
            logDebug(
                methodName = "resolvePreviewInputMedias",
                message = "prefer shared deleted subset over explicit for preview open, " +
                    "mediaId=${mediaModel.id} explicit=${describeMedias(explicitList)} shared=${describeMedias(sharedList)}"
            )
            return sharedList
        }
        return explicitList
    }

    /**
     * Opens the pick preview. The chosen list is numbered from 1, the preview config flags are
     * set, both view-model lists are filled, and AutoPickPreviewFragment is pushed with a callback
     * holding the first index and the data; an empty selection aborts before any state changes.
     */
    override fun goToPreviewPage(previewMediaModel: TikTokMediaModel, medias: List<TikTokMediaModel>, source: String) {
        val sharedSelected = chooseMediaViewModel?.copySelectedMedia().orEmpty()
        val resolvedInputMedias = resolvePreviewInputMedias(previewMediaModel, medias, sharedSelected)
        // With source "go_to_preview", a non-empty resolved list always wins and is written to
        // shared state.
        val preferredMedias = getSharedAutoPickSelectedMediasOrFallback(resolvedInputMedias, "go_to_preview")
        if (preferredMedias.isEmpty()) {
            logDebug(
                methodName = "goToPreviewPage",
                message = "abort empty medias mediaId=${previewMediaModel.id} title=$source"
            )
            return
        }
        logDebug(
            methodName = "goToPreviewPage",
            message = "source=go_to_preview title=$source mediaId=${previewMediaModel.id} " +
                "explicit=${describeMedias(medias)} sharedBefore=${describeMedias(sharedSelected)} input=${describeMedias(resolvedInputMedias)} " +
                "chosen=${describeMedias(preferredMedias)}"
        )
        setBottomSheetLocked(false)
        val data = preferredMedias
        ToolsLogger.info(LogTag.ALBUM,
            "AutoPickPreview [goToPreviewPage] START mediaCount=${data.size}, title=$source, mediaModel.id=${previewMediaModel.id}, mediaModel.selectIndex=${previewMediaModel.selectIndex}, mediaModel.mediaIndex=${previewMediaModel.mediaIndex}"
        )
        // The nested add-media album keeps previewActive false, so logResumeState does not take
        // its clear-on-return branch there.
        setPreviewActive(!isAutoPickAddMedia())
        setPreviewMediaList(data)

        getPhotoScene().choosePhotoConfig.previewPageConfig.apply {
            isFromAutoCutAgent = true
            showDockInPreviewPage = true
            isFromAutoPickAddMedia = false
        }
        ToolsLogger.info(LogTag.ALBUM,
            "AutoPickPreview [config] showDockInPreviewPage=${getPhotoScene().choosePhotoConfig.previewPageConfig.showDockInPreviewPage}, forceHideMediaRecyclerView=${getPhotoScene().choosePhotoConfig.previewPageConfig.forceHideMediaRecyclerView}, isFromAutoCutAgent=${getPhotoScene().choosePhotoConfig.previewPageConfig.isFromAutoCutAgent}"
        )

        // Renumbers the same model objects that shared state and the preview list hold.
        data.forEachIndexed { i, item ->
            item.selectIndex = i + 1
            item.mediaIndex = i
        }
        ToolsLogger.info(LogTag.ALBUM,
            "AutoPickPreview [selectIndex] assigned: ${data.joinToString { it.selectIndex.toString() }}"
        )
        // Example: the tapped id found at position 2 gives 2; if the tapped media is not in the
        // list, the preview opens at 0.
        val firstIndex = data.indexOfFirst { it.id == previewMediaModel.id }.takeIf { it >= 0 } ?: 0
        ToolsLogger.info(LogTag.ALBUM, "AutoPickPreview [firstEnterIndex] $firstIndex")

        val callback = AutoPickPreviewCallback(firstIndex, data, this)

        val list = ArrayList(data)
        ToolsLogger.info(LogTag.ALBUM, "AutoPickPreview [ViewModel] setting previewMediaList size=${list.size}")
        chooseMediaViewModel?.setPreviewMediaList(list)
        chooseMediaViewModel?.setMediaList(list)
        ToolsLogger.info(LogTag.ALBUM, "AutoPickPreview [ViewModel] after set: mediaList items: ${list.joinToString { it.id }}")

        val navScene = NavigationSceneFinder.find(getPhotoScene())
        ToolsLogger.info(LogTag.ALBUM, "AutoPickPreview [push] navigationScene=${navScene != null}, isSelectMaterialScene=${getPhotoScene() is SelectMaterialScene}")

        getPhotoScene().push(
            AutoPickPreviewFragment::class.java,
            false,
            true,
            callback,
            source,
        )
        ToolsLogger.info(LogTag.ALBUM, "AutoPickPreview [push] DONE")
    }

    /**
     * Handles only the nested album's request 61231 and consumes it whatever the result code;
     * other request codes return false.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        logDebug(
            methodName = "onActivityResult",
            message = "requestCode=$requestCode resultCode=$resultCode hasData=${data != null} isAutoPickAddMedia=${isAutoPickAddMedia()}"
        )
        return when (requestCode) {
            61231 -> {
                val newList = data?.getParcelableArrayListExtra<TikTokMediaModel>(
                    "key_auto_pick_result_media_list",
                )
                val latest: List<TikTokMediaModel> = newList ?: emptyList()
                logDebug(
                    methodName = "onActivityResult",
                    message = "addMediaResult resultCode=$resultCode ${describeMedias(latest)}"
                )
                // Only an OK result with a non-empty list changes state; a cancel only drops the
                // saved Live Photo infos.
                if (resultCode == Activity.RESULT_OK && latest.isNotEmpty()) {
                    val currentSelectedBefore = chooseMediaViewModel?.copySelectedMedia().orEmpty()
                    // Live Photo infos are restored against the selection held before the write
                    // below replaces it.
                    AutoPickSelectionSync.restoreLivePhotoInfos(latest, currentSelectedBefore, savedLivePhotoInfos)
                    writeAutoPickSelectedMediasToSharedState(latest, "add_media_result")
                    // Cleared after the write because, on a page that is itself in add-media mode,
                    // the write has just saved a snapshot; without clearing, the sync below would
                    // read that snapshot instead of the view model.
                    clearAutoPickTransferSnapshot("add_media_result_authoritative")
                    persistAutoPickSelectedMediasForOutput(latest, "add_media_result_parent")
                    syncAutoPickSelectedMediasFromSharedState("add_media_result")
                    restoreSavedLivePhotoStates(latest)
                }
                // Cleared after restoreSavedLivePhotoStates has used it, so a later result cannot
                // reuse stale infos.
                savedLivePhotoInfos = null
                true
            }
            else -> false
        }
    }
}
