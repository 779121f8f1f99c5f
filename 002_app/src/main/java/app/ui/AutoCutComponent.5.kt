/*
 * Submits an auto-cut edit from the edit page and keeps the panel, preloader and logging state in
 * step with it. The main path runs in submitAutoCut. It reverts a theme that is still loading or
 * failed, then cancels the pending edit and saves the draft. Next it logs the edit-page events and
 * copies the editor's NLE data into the model. Last, it either stays on the page for plain photo
 * mode, or hides the panel and posts a prompt event. Many setters only store a field that
 * submitAutoCut or onRetryCache reads later. Others forward the value to the preloader through
 * notifyUpdate, to the view through postAction, or to the panel through setPanelCallback. Most
 * flows work on the owner taken from a holder rather than on this.
 */
package app.ui

import be.BaseDelegate
import com.ss.android.ugc.aweme.autocut.AutoCutHelper
import com.ss.android.ugc.aweme.creative.model.AutoCutMediaModel
import com.ss.android.ugc.aweme.creative.model.AutoCutThemeData
import com.ss.android.ugc.aweme.creative.model.ReusedMusicInfo
import com.ss.android.ugc.aweme.creative.model.edit.mixediting.SelectedMaterialItem
import com.ss.android.ugc.aweme.creative.model.edit.mixediting.TemplateMobParams
import com.ss.android.ugc.aweme.mvtheme.MvCreateVideoData
import com.ss.android.ugc.aweme.services.uikit.CreativeLoadingDialog

// This file shows part of the AutoCutComponent class. This part handles the submission of an
// auto-cut edit, the loading and theme state updates, and the callbacks that the edit page uses.
// Members used here and declared in other parts:
//   fun getEditAutoCutCancellationApi(): AutoCutPhotoState?
//   fun getModel(): VideoPublishEditModel
//   fun isPhotoModeChanged(): Boolean
//   fun getMusicModule(): EditVolumeV2Api?
//   fun saveDraft()
//   fun isPhotoMode(): Boolean
//   fun getShareModule(): EditToolbarView?
//   fun notifyLoadingDismissed()
//   fun getStateHolder2(): AutoCutPreviewPage?
//   fun getSafeMediaList(): List<AutoCutMediaModel>
//   fun getAutoCutService2(): AutoCutPreloader?
//   fun getPreloadService(): AutoCutPreloader?
//   fun reportEditPageShow()
//   fun getPlayerHolder(): EditPreviewApi
//   fun hide()
//   fun getDefaultState(): AutoCutOptions
//   fun getAutoCutTitles(): Map<Pair<Int, AutoCutSource>, List<AutoCutTitle>>?
//   fun getSelectedThemeId(): String?
//   fun getActivity(): HostActivity
//   fun getThemeList(): List<AutoCutThemeData>
//   private fun notifyUpdate(block: (AutoCutPreloader) -> Unit)
//   private fun buildTemplateList(list: List<AutoCutThemeData>): List<AutoCutThemeData>
//   fun setCoordinatorCallback(block: (AutoCutOptions) -> AutoCutOptions)
//   fun setPanelCallback(block: (ApplyCallback) -> Unit)
//   fun onPhotoModeChanged(type: PhotoModeType)
//   fun finishAutoCut(flag: Boolean)
//   fun setVideoChildFromImage(flag: Boolean)
//   fun onCancelSelect(index: Int, requestId: String)
//   fun setItemType(itemType: AutoCutMode, flag: Boolean)
//   fun applyThemeResult(self: AutoCutComponent, list: List<AutoCutThemeData>, preloader: AutoCutPreloader)
//   private fun getStateHelper(): AutoCutStatusHolder
//   private fun getCoordinatorHolder(): AutoCutEditHolder
//   fun getAutoCutContext(): ComponentHolder4
class AutoCutComponent : BaseDelegate<MixEditingView, AutoCutScene, AutoCutOptions, AutoCutEffect>(), MixEditingView, AutoCutEditDelegate {
    /**
     * Latest download request, stored by setDownloadStatus.
     */
    @JvmField var requestBase: AutoCutRequestBase? = null
    /**
     * Set by setMusicSource.
     */
    @JvmField var currentCoordinatorView: MusicSource? = null
    /**
     * Material recorded before entering a theme. submitAutoCut compares its index and source with
     * the current selection to decide whether to log a click event, and onRetryCache logs it on
     * cancel.
     */
    @JvmField var selectedMaterial: AutoCutTask2? = null
    @JvmField var pendingMusic: AutoCutPreloadRequest? = null
    /**
     * Set by setNoneSelected. When true, submitAutoCut reports the theme name and index as "none"
     * and the reused music type as "other", unless the model itself is none.
     */
    @JvmField var cancelledSelect = false
    @JvmField var photoModeFlag = false
    @JvmField var autoCutStatus: AutoCutRequest? = null
    /**
     * Guard for submitAutoCutOnce. It is set to true there and never cleared in this code.
     */
    @JvmField var hidden = false
    /**
     * Current mode. It decides the logged template type and action, and whether photo mode returns
     * early without hiding the panel.
     */
    @JvmField var itemType: AutoCutMode? = null
    @JvmField var loadingFlag = false
    @JvmField var finishedFlag = false
    @JvmField var loadingDialog: CreativeLoadingDialog? = null
    /**
     * Set to true by submitAutoCut once the editor's NLE data has been copied into the model.
     */
    @JvmField var dataLoaded = false

    // Assigned when the component is constructed.
    @JvmField val serviceContainer: DiContainer
    /**
     * Receives the request id at the end of each submitAutoCut path that does not return early for
     * photo mode.
     */
    @JvmField val promptEvents: EventLiveData2<String>
    /**
     * Posted by onRetryCache after the cancel or retry cleanup.
     */
    @JvmField val dismissEvents: EventLiveData2<Unit>
    @JvmField val selectionEvents: EventLiveData2<Pair<Int, Int>>
    @JvmField var mediaModels: List<AutoCutMediaModel>? = null
    @JvmField val componentTag: String
    @JvmField var firstHandle: ComponentHandle? = null
    @JvmField var secondHandle: ComponentHandle? = null

    /**
     * Records the request on the owner and maps it to a path for the options: a URL request gives
     * its url, a file request its filePath, a template request its templateId, and the none
     * request gives null. For example, an AutoCutRequestFile with path p sets optionsUrl to p and
     * optionsStatus to that request.
     */
    override fun onDownloadStatus(request: AutoCutRequestBase) {
        val self = getStateHelper().owner
        self.setDownloadStatus(request)
        val path: String? = when (request) {
            is AutoCutRequestNone -> null
            is AutoCutRequestUrl -> request.url
            is AutoCutRequestFile -> request.filePath
            is AutoCutTemplateRequest -> request.templateId
        }
        self.setCoordinatorCallback { it.copy(optionsUrl = path, optionsStatus = request) }
        EditLogger.log(
            LogChannel.MAIN,
            "EditAutoCutComponentV2",
            "emitDownloadingStatus=$request".toString()
        )
    }

    /**
     * Finishes the auto-cut edit. The steps run in this order: revert an unfinished selection,
     * cancel the pending edit, save the draft, log, sync NLE data, stop preloading, then hide or
     * return. The requestId is passed to the log call and posted to promptEvents.
     */
    fun submitAutoCut(requestId: String) {
        val self = getCoordinatorHolder().owner
        val selectedTheme = self.getSelectedThemeId()
        // A selected theme whose item state is LOADING or FAILED cannot be applied. The selection
        // falls back to the index of the model's current theme in the theme list.
        if (selectedTheme != null) {
            val item = self.getDefaultState().itemStates[selectedTheme]
            val state = item?.state
            if (state == LoadState17.LOADING || state == LoadState17.FAILED) {
                val autoCutModel = self.getModel().creativeModel.autoCutModel
                val index = AutoCutHelper.getCurIndex(autoCutModel, self.getThemeList())
                self.onCancelSelect(index, selectedTheme)
                // A negative index means no theme in the list matches the model. In photo mode
                // this also switches the photo mode to PHOTO_MODE_NONE.
                if (self.isPhotoMode() && index < 0) {
                    self.onPhotoModeChanged(PhotoModeType.PHOTO_MODE_NONE)
                }
            }
        }
        self.getEditAutoCutCancellationApi()?.cancelEdit()
        self.reportEditPageShow()
        val autoCutModel = self.getModel().creativeModel.autoCutModel
        self.saveDraft()
        val theme = AutoCutThemeHelper.getTheme(
            self.getThemeList(),
            autoCutModel.curIndexFromSource,
            AutoCutSourceHelper.toSource(autoCutModel.curSource)
        )
        // One-based index for logging. A theme index of 0 gives "1", and -1 gives "0".
        var themeIndex: String? = (AutoCutThemeHelper.getThemeIndex(
            self.getThemeList(),
            autoCutModel.curIndexFromSource,
            AutoCutSourceHelper.toSource(autoCutModel.curSource)
        ) + 1).toString()
        // isNone is checked first, so a none model logs null even when cancelledSelect is set.
        themeIndex = when {
            autoCutModel.isNone -> null
            self.cancelledSelect -> "none"
            else -> themeIndex
        }
        val musicId = theme?.musicId
        // Because && binds tighter than ||, autoCutModel.isNone alone gives null, even outside
        // auto-cut mode. In auto-cut mode, SLIDESHOW gives the slideshow template value and NONE
        // gives null. Any other case uses curTemplateType.
        val templateType: Int? = when {
            AutoCutModeChecker.isAutoCutMode(self.getModel()) && self.itemType == AutoCutMode.SLIDESHOW -> SlideshowTemplateType.SLIDESHOW_TEMPLATE.getValue()
            AutoCutModeChecker.isAutoCutMode(self.getModel()) && self.itemType == AutoCutMode.NONE || autoCutModel.isNone -> null
            else -> autoCutModel.curTemplateType
        }
        // Logged as 1 only when the current index from the source is 0.
        val firstPage = if (autoCutModel.curIndexFromSource == 0) 1 else 0
        // Uses the same condition as the null branch of templateType, so "cancel" matches a null
        // template type except in the slideshow case.
        val action = if (AutoCutModeChecker.isAutoCutMode(self.getModel()) && self.itemType == AutoCutMode.NONE || autoCutModel.isNone) "cancel" else "save"
        val list = self.getSafeMediaList()
        val mShootWay = self.getModel().mShootWay
        val creationId = self.getModel().creationId
        val themeName = if (self.cancelledSelect) "none" else AutoCutHelper.getThemeName(
            autoCutModel.curIndexFromSource,
            autoCutModel,
            AutoCutSourceHelper.toSource(autoCutModel.curSource)
        )
        val editMusicSyncMode = self.getModel().editMusicSyncMode
        val reusedMusicType = if (self.cancelledSelect) "other" else AutoCutHelper.getReuseMusicType(autoCutModel, null, null)
        val origin = self.getModel().origin
        val editSource = AdvancedEditChecker.getEditSource(self.getModel(), AutoCutSourceHelper.toSource(autoCutModel.curSource), null)
        val curTemplateId = autoCutModel.curTemplateId
        val taskId = self.getModel().creativeModel.autoCutModel.taskId
        val map = self.getAutoCutTitles()
        val title = map?.get(Pair(autoCutModel.curIndexFromSource, AutoCutSourceHelper.toSource(autoCutModel.curSource)))
        val curTemplateGroupId = autoCutModel.curTemplateGroupId
        val curTemplateTag = autoCutModel.curTemplateTag
        val categorySource = AutoCutCategoryUtils.getCategorySource(self.getModel())
        // The trailing lambda receives a plan id and forwards it to the preloader through
        // notifyUpdate.
        AutoCutLogger2.logEditPage(
            list,
            "video_edit_page",
            mShootWay,
            creationId,
            themeName,
            themeIndex,
            action,
            firstPage,
            editMusicSyncMode,
            reusedMusicType,
            origin,
            musicId,
            templateType,
            editSource,
            curTemplateId,
            taskId,
            title,
            autoCutModel,
            curTemplateGroupId,
            curTemplateTag,
            categorySource,
            theme?.category?.categoryName,
            theme?.category?.categoryKey,
            requestId,
            self.getModel()
        ) { i -> self.notifyUpdate { it.setPlanId(i) } }
        // The click event is logged if any of these hold: the current index differs from a known
        // selected material index that is not -1, the source differs, or the photo mode changed. A
        // null selectedMaterial always logs, because its source compares unequal to a non-null
        // source. Example: material index 2, current index 2, same source, no mode change, so no
        // click log.
        if ((!(self.selectedMaterial != null && autoCutModel.curIndexFromSource == self.selectedMaterial?.index) && !(self.selectedMaterial != null && self.selectedMaterial?.index == -1)) || AutoCutSourceHelper.toSource(autoCutModel.curSource) != self.selectedMaterial?.source || self.isPhotoModeChanged()) {
            // Only the second and third components of the returned triple are used, converted to
            // Int for the click log.
            val zipCount = AutoCutLogger2.logEditPageEnter(self.getSafeMediaList())
            val first = zipCount.first
            val second = zipCount.second.toInt()
            val third = zipCount.third.toInt()
            // A multi-image entry in TEMPLATE mode is reported as NONE. Any other entry reports
            // its own item type.
            val editPageTextMode = if (self.getModel().creativeModel.photoModeEnterEditingStage.photoModeEntryMode == PhotoModeEntryMode.MULTI_IMAGE && self.getModel().creativeModel.photoModeEnterEditingStage.itemType == AutoCutMode.TEMPLATE) {
                AutoCutMode.NONE
            } else self.getModel().creativeModel.photoModeEnterEditingStage.itemType
            autoCutModel.clickFromMostRecent = "edit_page"
            val clickFrom = autoCutModel.clickFrom
            val entryType = AutoCutEntryType.SWITCH_GENERATE_AUTOCUT.getValue()
            // A null template type is logged as -1.
            val templateTypeInt = templateType?.toInt() ?: -1
            val curTemplateId2 = autoCutModel.curTemplateId
            val curTemplateGroupId2 = autoCutModel.curTemplateGroupId
            val creationId2 = self.getModel().creationId
            val mShootWay2 = self.getModel().mShootWay
            val origin2 = self.getModel().origin
            val categoryName = theme?.category?.categoryName
            val categoryKey = theme?.category?.categoryKey
            AutoCutLogger2.logEditPageClick(
                clickFrom,
                "edit_page",
                entryType,
                templateTypeInt,
                curTemplateId2,
                curTemplateGroupId2,
                false,
                creationId2,
                mShootWay2,
                "video_edit_page",
                origin2,
                musicId,
                themeIndex,
                second,
                third,
                categoryName,
                categoryKey,
                editPageTextMode,
                self.itemType,
                autoCutModel.curSceneType
            )
        }
        val currentMode = self.itemType
        if (currentMode != null) {
            // Re-applies the current mode with the flag false so the mode state is refreshed after
            // logging.
            self.setItemType(currentMode, false)
        }
        val kt = self.getModel()
        val pf = self.getPlayerHolder().getCurrentEditor()
        // Copies the current editor's NLE data into the model and its anchor model. With no editor
        // the data becomes null.
        kt.nleData = pf?.getNle()?.nleData
        self.getModel().creativeModel.autoCutAnchorModel.nleData = self.getModel().nleData
        self.dataLoaded = true
        autoCutModel.isAutoCutPopupShow = false
        val preloader = self.getPreloadService()
        preloader?.cancelPreload()
        // The session and tracker are cleared only when the model has left auto-cut mode.
        if (!self.getModel().isCurrentAutoCutMode()) {
            AutoCutSession.active = false
            AutoCutTracker.reset()
        }
        // Counts as enabled only if the flags service resolves and reports true. A missing service
        // counts as disabled.
        val focused = self.serviceContainer.get(null, AutoCutFeatureFlags::class.java)?.isEnabled() == true
        // Plain photo mode with the flag off stays on the page. It removes the two emoji sticker
        // types, clears the video-from-image flag and returns without hiding the panel or posting
        // a prompt.
        if (self.isPhotoMode() && self.itemType == AutoCutMode.NONE && !focused) {
            self.setItemType(AutoCutMode.NONE, false)
            for (stickerType in listOf(StickerType.EMOJI_SLIDER, StickerType.INTERACTIVE_EMOJI)) {
                StickerModelHelper.removeByType(self.getModel().creativeModel.stickerModel, stickerType)
            }
            self.setVideoChildFromImage(false)
            return
        }
        self.hide()
        val selectedTheme2 = ListUtils3.getSelectedTheme(self.getThemeList())
        // For a sound-sync selection that matches no theme (index -1), the prompt is posted and
        // the music and share modules are refreshed before returning. Every other case posts the
        // prompt only.
        if (selectedTheme2?.getSource() == AutoCutSource.SOUND_SYNC) {
            val selected = AutoCutHelper.getCurIndex(autoCutModel, self.getThemeList())
            if (selected == -1) {
                self.promptEvents.post(requestId)
                self.getMusicModule()?.applyVolume(true, false, true, true)
                self.getShareModule()?.refresh()
                self.getShareModule()?.setItemChecked(15, true)
                return
            }
        }
        self.promptEvents.post(requestId)
    }

    override fun setDownloadStatus(requestBase: AutoCutRequestBase) {
        this.requestBase = requestBase
    }

    /**
     * Forwarded to the preloader through notifyUpdate rather than stored on this component, like
     * the other notifyUpdate setters below.
     */
    fun setLoadingVisible(visible: Boolean) {
        notifyUpdate { it ->
            it.setLoadingVisible(visible)
        }
    }

    fun setLoadingFlag(flag: Boolean) {
        loadingFlag = flag
    }

    fun setNoneSelected(selected: Boolean) {
        cancelledSelect = selected
    }

    fun setTemplateIndex(index: Int) {
        notifyUpdate { it ->
            it.setTemplateIndex(index)
        }
    }

    /**
     * The template list is built at once, and only applying it to the view goes through
     * postAction.
     */
    override fun onThemesLoaded(list: List<AutoCutThemeData>) {
        val built = buildTemplateList(list)
        postAction {
            it.manageTemplateGroup(built)
        }
    }

    // Submits the edit only on the first call.
    fun submitAutoCutOnce(requestId: String) {
        val self = getCoordinatorHolder().owner
        // hidden is set before the call, so a second call, even a re-entrant one during
        // submission, returns without submitting again.
        if (!self.hidden) {
            self.hidden = true
            self.submitAutoCut(requestId)
        }
    }

    fun setFinishedFlag(flag: Boolean) {
        finishedFlag = flag
    }

    fun setProgressVisible(visible: Boolean) {
        notifyUpdate { it ->
            it.setProgressVisible(visible)
        }
    }

    /**
     * Unlike setSelectedMaterial, which stores the field read by submitAutoCut, this only forwards
     * the material to the preloader.
     */
    fun setSelectedMaterialAsync(material: AutoCutTask2) {
        notifyUpdate {
            it.setSelectedMaterial(material)
        }
    }

    fun setPreloader(preloader: AutoCutPreloadRequest) {
        notifyUpdate { it ->
            it.setPreloader(preloader)
        }
    }

    fun setThemes(list: List<AutoCutThemeData>) {
        notifyUpdate { it ->
            it.setThemes(list)
        }
    }

    /**
     * Forwarded to the view through postAction and does not touch the hidden field used by
     * submitAutoCutOnce.
     */
    fun setHideFlag(flag: Boolean) {
        postAction {
            it.setHidden(flag)
        }
    }

    override fun setMusicSource(source: MusicSource) {
        currentCoordinatorView = source
    }

    override fun setMusicId(musicId: String) {
        setPanelCallback { it.setMusicId(musicId) }
    }

    fun setThemeCache(request: AutoCutRequest) {
        autoCutStatus = request
    }

    fun setPhotoModeFlag(flag: Boolean) {
        photoModeFlag = flag
    }

    override fun onLoadingChanged(flag: Boolean) {
        postAction {
            it.notifyLoading(flag)
        }
    }

    fun postSelection(pair: Pair<Int, Int>) {
        selectionEvents.post(pair)
    }

    fun setSelectedMaterial(material: AutoCutTask2) {
        selectedMaterial = material
    }

    fun setDataLoaded(loaded: Boolean) {
        dataLoaded = loaded
    }

    override fun setCreationId(creationId: String) {
        setPanelCallback { it.setCreationId(creationId) }
    }

    fun setLoadingDialog(dialog: CreativeLoadingDialog) {
        loadingDialog = dialog
    }

    fun setTimelineAllowed(allowed: Boolean) {
        val mt = getStateHolder2()
        mt?.setAllowed(allowed)
    }

    /**
     * Runs the full submission with the path as its request id, bypassing the hidden guard used by
     * submitAutoCutOnce.
     */
    override fun setDraftPath(path: String) {
        getCoordinatorHolder().owner.submitAutoCut(path)
    }

    fun setPendingMusic(request: AutoCutPreloadRequest) {
        pendingMusic = request
    }

    fun setTemplateMobParams(params: TemplateMobParams) {
        notifyUpdate {
            it.setTemplateMobParams(params)
        }
    }

    /**
     * Chooses an origin label in priority order. First, reused music matching the theme's music id
     * returns the reused origin. Second, a cut-same template returns "original" when its music
     * post is unavailable, otherwise "lv_sync". Anything else, including a null theme, returns
     * "auto_cut_music_recommend".
     */
    override fun getMusicOrigin(data: AutoCutThemeData?): String {
        val self = getAutoCutContext().owner
        val autoCutModel = self.getModel().creativeModel.autoCutModel
        if (autoCutModel.reusedMusicInfo != null) {
            self.getModel()
            val reusedMusicInfo: ReusedMusicInfo? = autoCutModel.reusedMusicInfo
            if (AutoCutCategoryUtils.isSameMusic(reusedMusicInfo?.reusedMusicId, data?.musicId)) {
                val reusedMusicInfo1: ReusedMusicInfo? = autoCutModel.reusedMusicInfo
                return reusedMusicInfo1?.reusedMusicOrigin.toString()
            }
        }
        if (data != null && data.templateType == AutoCutTemplateType.CUT_SAME.getValue()) {
            if (data.musicPostUnavailable == true) {
                return "original"
            }
            return "lv_sync"
        }
        return "auto_cut_music_recommend"
    }

    fun setCurrentItemType(mode: AutoCutMode?) {
        itemType = mode
    }

    fun setSessionInfo(info: EditSessionInfo) {
        notifyUpdate {
            it.setSessionInfo(info)
        }
    }

    fun setTimestamp(timestamp: Long) {
        notifyUpdate {
            it.setTimestamp(timestamp)
        }
    }

    /**
     * With no preloader available, no theme is reported as present.
     */
    override fun containsTheme(pair: Pair<Int, AutoCutSource>): Boolean {
        val preloader = getAutoCutService2()
        if (preloader != null) {
            return preloader.containsTheme(pair)
        }
        return false
    }

    fun setMaterialItem(item: SelectedMaterialItem) {
        notifyUpdate {
            it.setMaterialItem(item)
        }
    }

    /**
     * Applies the themes at once if the preloader is registered. Otherwise it waits for the
     * registry to report the preloader as available, keeping the same list.
     */
    fun applyThemes(list: List<AutoCutThemeData>) {
        val preloader = serviceContainer.resolve(ComponentRegistry4::class.java, null).getOrNull(AutoCutPreloader::class.java)
        if (preloader != null) {
            applyThemeResult(this, list, preloader)
        } else {
            serviceContainer.resolve(ComponentRegistry4::class.java, null).onAvailable(AutoCutPreloader::class.java) { it ->
                applyThemeResult(this, list, it)
            }
        }
    }

    override fun removeAsset(asset: AutoCutSource) {
        setPanelCallback { it.removeAsset(asset) }
    }

    /**
     * Handles leaving auto-cut. It dismisses loading and finishes auto-cut first, may clear cached
     * data, restores the editor resolution and posts the dismiss event last.
     */
    fun onRetryCache(index: Int) {
        val self = getCoordinatorHolder().owner
        self.notifyLoadingDismissed()
        self.finishAutoCut(true)
        // A negative index is treated as a cancel. Cached preloader data is cleared only when the
        // maintain_autocut_data_after_cancel setting reads false. If the preloader is not yet
        // registered, clearing waits until it becomes available.
        if (index < 0) {
            val selectedMat = self.selectedMaterial
            EditLogger.log(
                LogChannel.MAIN,
                "EditAutoCutComponentV2",
                "EditAutoCutComponentV2 cancel: clear cache, beforeEnterTheme=$selectedMat"
            )
            if (!SettingsManager2.getInstance().getBoolean(31744, "maintain_autocut_data_after_cancel", true, false)) {
                val preloader = self.serviceContainer.resolve(ComponentRegistry4::class.java, null).getOrNull(AutoCutPreloader::class.java)
                if (preloader != null) {
                    AutoCutEditHolder.clear(preloader)
                } else {
                    self.serviceContainer.resolve(ComponentRegistry4::class.java, null).onAvailable(AutoCutPreloader::class.java) { listener ->
                        AutoCutEditHolder.clear(listener)
                    }
                }
            }
        }
        // When the model carries MV creation data, the editor's resolution and fill mode are reset
        // to that data's destination values.
        val mvCreateVideoData: MvCreateVideoData? = self.getModel().mvCreateVideoData
        if (mvCreateVideoData != null) {
            val pf = self.getPlayerHolder().getCurrentEditor()
            pf?.getNle()?.setResolution(mvCreateVideoData.resDestWidth, mvCreateVideoData.resDestHeight, mvCreateVideoData.resFillMode)
        }
        self.dismissEvents.post(Unit)
    }

    fun setMaterialPending(material: AutoCutTask2) {
        notifyUpdate {
            it.setMaterialPending(material)
        }
    }

    fun setMediaModels(list: List<AutoCutMediaModel>) {
        mediaModels = list
    }

    /**
     * Logs a theme click. It returns early when no theme exists at the index, the activity is
     * finishing, the resolved theme index is negative or the id is null.
     */
    override fun onThemeClicked(index: Int) {
        val contextHolder = getAutoCutContext()
        val owner = contextHolder.owner
        val theme = ListUtils3.getThemeAt(index, owner.getThemeList())
        if (theme == null) return
        val pair = AutoCutThemeHelper.getSelection(index, owner.getThemeList())
        val themeIndex = pair.first
        val themeId = pair.second
        if (owner.getActivity().isFinishing || themeIndex < 0 || themeId == null) return
        val self = contextHolder.owner

        // The logged position is one-based. For a categorized theme it is the theme's rank among
        // earlier themes of the same category. Example: list [A in X, B in Y, C in X], clicking C
        // gives 2. The loop stops at the first entry equal to the theme.
        var innerIndex = index + 1
        if (theme.category != null) {
            innerIndex = 1
            for (itx in self.getThemeList()) {
                if (itx == theme) break
                if (itx.category == theme.category) {
                    innerIndex++
                }
            }
        }
        val reusedMusicType = AutoCutHelper.getReuseMusicType(owner.getModel().creativeModel.autoCutModel, themeId, themeIndex)
        val editSource = AdvancedEditChecker.getEditSource(owner.getModel(), theme.getSource(), null)
        val templateId = theme.templateId
        // The template id is logged when present and non-blank. Otherwise the music id is logged.
        val id = if (templateId.isNullOrBlank()) theme.musicId else templateId
        AutoCutLogger2.logThemeClick(
            innerIndex,
            editSource,
            theme.templateType,
            "3",
            reusedMusicType,
            id
        )
    }
}
