/*
 * Manages the font panel for text stickers: it fetches font categories asynchronously, merges them
 * and keeps the panel state in step with the sticker being edited. Loading fetches one list for
 * the panel name and one for the effect cache directory on the IO dispatcher, merges them and
 * publishes categories, deduplicated tabs, selected index and selected font through setState.
 * Sticker changes arrive through onStickerChanged, which must set stickerModel before any resync
 * or apply can reflect the current sticker. A font click applies a font that is already on disk,
 * or hands it to a background download task, which a notice dialog can block. Applying builds a
 * TextFontModel, picks a render mode and posts the result to the listener on the main thread.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import base.BaseComponent
import com.ss.android.ugc.aweme.editSticker.text.font.TextFontStyleData
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.tools.integration.plugin.integration.api.CreativeToolsPluginService
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextFontModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.expectedMd5
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 字体面板
 */
class TextFontPanelPresenter(
    private val useLegacyLoad: Boolean,
    private val isAutoApply: Boolean,
    parent: ParentScene,
    override val diContainer: DiContainer
) : BaseComponent<ControlBarC, PanelViewHolder3, EffectPanelState3, FontPanelView>(parent), ControlBarC, DiContainerOwner {

    companion object

    private var pageName = "editor_pro_font_panel"
    private var cacheDir =
        EditPageBootstrapState.getEffectConfig().cacheDir
    /**
     * Only read here, by lookups that can run inside updateFontList on the IO dispatcher; while it
     * is empty every lookup returns null and nothing is applied.
     */
    var fontStyles: List<TextFontStyleData> = CopyOnWriteArrayList()

    val textMobService: ITextStickerMobService? by DiProvider.inject(
        diContainer,
        ITextStickerMobService::class.java,
        null
    )

    /**
     * The sticker mode saved on entering mode 5 for a mask-blur font; it is restored on leaving
     * that font and then reset to 1.
     */
    private var previousMode = 1

    public var stickerModel = TextStickerModel()

    /**
     * Last value passed to setPanelState; reportFontShow logs nothing while it is SHOW.
     */
    private var panelState = ShowMode2.HIDE

    private val stateFactory: Function0<EffectPanelState3> = { EffectPanelState3() }

    private val viewFactory: Function0<FontPanelView> = { FontPanelView(this) }

    private var listener: FontPanelListener? = null

    private var job: Job? = null

    override fun setListener(ijo: FontPanelListener) {
        this.listener = ijo
    }

    /**
     * Any value other than SHOW hides the panel only when the state currently shows it, and also
     * clears the selected font.
     */
    override fun setPanelState(m: ShowMode2) {
        panelState = m
        if (m == ShowMode2.SHOW) {
            setState { copy(showMode = ShowMode2.SHOW) }
        }else if (currentState().showMode == ShowMode2.SHOW) {
            setState { copy(showMode = ShowMode2.HIDE) }
            setState { copy(selectedFont = null) }
            return
        }
    }

    override fun refreshPanel() {
        updatePanelState(currentState(), true)
    }

    /**
     * Each showing clears the error flag; the first showing with no categories starts a load,
     * later ones only force a resync with the sticker.
     */
    override fun onPanelShown() {
        show()
        setState { copy(isError = false) }
        if (currentState().categories.isNullOrEmpty()) {
            loadFontList(forceRefresh = false, shouldSelectFirstAfter = false)
        }else {
            updatePanelState(currentState(), true)
        }
    }

    override fun onDetach() {
        setState { copy(isLoading = false) }
        // This cancels only the job stored by the non-legacy load path.
        job?.cancel(null)
    }

    override fun getEffectFactory(): Function0<FontPanelView> {
        return viewFactory
    }

    override fun getStateFactory(): Function0<EffectPanelState3> {
        return stateFactory
    }

    override fun createSelectionHandler(): Function0<PanelViewHolder3> {
        return { PanelViewHolder3(this) }
    }

    override fun onStickerChanged(model: TextStickerModel) {
        // The sticker must be stored first because updatePanelState reads the selection from
        // stickerModel.
        this.stickerModel = model
        //字体分类和选中字体同步
        updatePanelState(currentState(), false)
    }

    /**
     * This acts only when the sticker has no font id yet. Without categories it defers the choice
     * to the load that it starts.
     */
    override fun ensureDefaultFont(model: TextStickerModel) {
        if(model.fontModel.fontId.isEmpty()){
            if (currentState().categories.isNullOrEmpty()) {
                loadFontList(forceRefresh = false, shouldSelectFirstAfter = true)
                return
            }
            selectFirstFont()
        }
    }

    override fun selectCategory(index: Int) {
        setState { copy(selectedIndex = index) }
    }

    fun onPageSelected(index: Int) {
        setState { copy(selectedIndex = index) }
        // The refresh runs only when the page is the sticker's own category. indexOfCategory falls
        // back to 0, so a sticker with an unknown category refreshes on page 0.
        if (indexOfCategory(stickerModel.fontModel.fontCategoryId, currentState().categories) == index) {
            refreshPanel()
        }
        textMobService?.logCategoryShow(
            currentState().tabs?.getOrNull(index)?.categoryId,
            "font_pager"
        )
    }

    /** Selects the first font of the first category. */
    private fun selectFirstFont() {
        // This returns silently when there are no categories or the first category holds no
        // effect.
        val effect = currentState().categories?.firstOrNull()?.effects?.firstOrNull()?.effect ?: return
        val fontId = FontIdentity(effect.effectId, effect.resourceId)
        setState { copy(selectedFont = fontId) }
        findFontByEffect(fontId)?.let { fontStyle ->
            applyFontStyle(fontStyle, true)
        }
    }

    /** Category id of the currently selected page, if any. */
    private fun selectedCategoryId(): String? {
        // A missing selectedIndex counts as 0, and an out-of-range index yields null.
        val index = currentState().selectedIndex ?: 0
        return currentState().categories?.getOrNull(index)?.categoryId
    }

    /**
     * Clearing the repository cache before a forced load makes the fetch go back to the source
     * instead of reusing cached results.
     */
    private fun loadFontList(forceRefresh: Boolean, shouldSelectFirstAfter: Boolean) {
        if(forceRefresh){
            TextFontStyleRepository.clearCache()
        }
        val dispatcher = Dispatchers.IO
        // The panel-name fetch starts at once, so in both paths it runs alongside the
        // cache-directory fetch.
        val deferred = lifecycleScope.async(dispatcher) {
            fetchFontCategories(pageName)
        }
        if(!useLegacyLoad){
            job?.cancel(null)
            setState { copy(isLoading = true, isError = false) }
            // Cancelling this job does not cancel the deferred panel fetch, which is a separate
            // child of lifecycleScope.
            job = lifecycleScope.launch(dispatcher) {
                updateFontList(
                    mergeCategories(deferred.await(), fetchFontCategories(cacheDir)),
                    shouldSelectFirstAfter
                )
            }
            return
        }
        val defer2 = lifecycleScope.async(dispatcher) {
            fetchFontCategories(cacheDir)
        }
        job?.cancel(null)
        setState { copy(isLoading = true, isError = false) }
        // In this path the launched coroutine is not stored in job.
        lifecycleScope.launch(dispatcher) {
            updateFontList(
                mergeCategories(deferred.await(), defer2.await()),
                shouldSelectFirstAfter
            )
        }
    }

    fun refreshFonts() {
        setState { copy(isError = false) }
        loadFontList(true, false)
    }

    /**
     * The coroutine suspends until FontListCallback, which holds the continuation, resumes it. The
     * retry flag is set when no network is available at request time.
     */
    suspend fun fetchFontCategories(panel: String): List<EffectGroup> =
        suspendCancellableCoroutine { cont ->
            val request = TextFontStyleRepository.forPanel(panel)
            val callback = FontListCallback(this, cont, panel)
            val retryAtFailure = !NetworkStatus.isAvailable()
            val startTime = System.currentTimeMillis()
            val service = pluggableSpi(CreativeToolsPluginService::class.java)
            // The plugin service is warmed up only when it exists and is not ready yet.
            if (service != null && !CreativeToolsPluginState.isReady()) {
                service.warmUp()
            }
            val downloadRequest = FontFetchRequest(request, startTime, retryAtFailure, callback)
            EditPageBootstrapState.getEffectPlatform().fetchPanelInfo(
                request.panel, false, downloadRequest
            )
        }

    fun mergeCategories(first: List<EffectGroup>, second: List<EffectGroup>): List<EffectGroup> {
        // The merger is chosen on each call, so a change to the language setting applies to the
        // next load.
        return (if (FontCategoryLanguageSetting.isEnabled()) {
            LocalizedCategoryMerger(AppLanguageProvider.getInstance().appLanguage)
        } else {
            DefaultCategoryMerger()
        }).merge(first, second)
    }

    fun updateFontList(list: List<EffectGroup>, shouldSelectFirstAfter: Boolean) {
        // An empty merged list means both sources returned nothing; the panel goes to error state
        // instead of showing empty tabs.
        if (list.isEmpty()) {
            setState { copy(isLoading = false, isError = true) }
            return
        }
        // For a default pick this is the first effect of the first category; otherwise the
        // identity comes from the sticker.
        val fontId: FontIdentity = if (shouldSelectFirstAfter){
            val first = list.firstOrNull()?.effects?.firstOrNull()?.effect
            FontIdentity(first?.effectId, first?.resourceId)
        }
        else{
            resolveFontIds(list)
        }
        val tabs = list.map { tabEff ->
            FontCategoryTab(
                tabEff.categoryId,
                tabEff.categoryName,
                tabEff.categoryKey,
            )
        }
        // Tabs are deduplicated by categoryId but categories are not, so with repeated ids the two
        // lists can differ in length and index.
        val distinctTabs = tabs.distinctBy { it.categoryId }
        val categoryId = stickerModel.fontModel.fontCategoryId

        val index = indexOfCategory(categoryId, list)
        // The whole state is replaced with a copy of what currentState returns at this point.
        val newState = currentState().copy(
            categories = list,
            tabs = distinctTabs,
            selectedIndex = index,
            selectedFont = fontId,
            isLoading = false,
            isError = false,
        )
        setState { newState }
        if (shouldSelectFirstAfter) {
            findFontByEffect(fontId)?.let { fontStyle ->
                applyFontStyle(
                    fontStyle,
                    true
                )
            }
        }
    }

    /**
     * A style matches when its effectId or expected MD5 equals fontName, or its resourceId equals
     * resourceId; the first match in list order wins.
     */
    private fun findFontByEffect(fontId: FontIdentity): TextFontStyleData? {
        return fontStyles.firstOrNull { fontStyle ->
            fontStyle.effect.effectId == fontId.fontName || expectedMd5(
                fontStyle.effect
            ) == fontId.fontName || fontStyle.effect.resourceId == fontId.resourceId
        }
    }

    /**
     * Matching is by the effect's extra field only, so two styles with equal extra resolve to the
     * first one.
     */
    private fun findFontByExtra(effect: Effect?): TextFontStyleData? {
        if (effect == null) {
            return null
        }
        return fontStyles.firstOrNull { it.effect.extra == effect.extra }
    }

    /**
     * The priority is the sticker's fontId, then its resource id, then nothing. With fontId "" and
     * fontResId "r1", the categories are searched for an effect whose resourceId is "r1", and
     * effectId stays null if none is found.
     */
    private fun resolveFontIds(list: List<EffectGroup>?): FontIdentity {
        val currentFontId = stickerModel.fontModel.fontId
        if (currentFontId.isNotEmpty()) {
            val currentResId = stickerModel.fontModel.fontResId.takeIf { it.isNotEmpty() }
            return FontIdentity(
                currentFontId,
                currentResId
            )
        }

        val currentResId = stickerModel.fontModel.fontResId
        if (currentResId.isNotEmpty()) {
            val effectHolder = list?.flatMap { it.effects }?.find {
                it.effect?.resourceId == currentResId
            }
            val effectId = effectHolder?.effect?.effectId
            return FontIdentity(effectId, currentResId)
        }
        return FontIdentity(null, null)
    }

    private fun hasLocalFile(itemData: TextFontStyleData): Boolean {
        return TextFontStyleRepository.findResearchFolderByPrefix(itemData.fileName) != null
    }

    /**
     * This does nothing until categories are loaded.
     */
    private fun updatePanelState(ijc: EffectPanelState3, forceRefresh: Boolean) {
        if (ijc.categories.isNullOrEmpty()) return
        val fontIds = resolveFontIds(ijc.categories)
        val currentFontId = fontIds.fontName
        val currentResId = fontIds.resourceId
        val currentCategoryId = stickerModel.fontModel.fontCategoryId
        val currentIndex = indexOfCategory(currentCategoryId, ijc.categories)


        // && binds tighter than ||, so without force or an index change the state updates only
        // when both the name and the resource id differ from the selection. A change in just one
        // of them is ignored.
        if (forceRefresh ||
            currentIndex != ijc.selectedIndex ||
            (currentFontId != ijc.selectedFont?.fontName) &&
            (currentResId != ijc.selectedFont?.resourceId)) {
            setState { copy(selectedIndex = currentIndex, selectedFont = fontIds) }
        }
    }

    fun onFontClick(
        index: Int,
        extra: Int,
        fontInfo: EffectHolder6
    ) {
        // The feature flag is read on every click, so both paths can be taken within one session.
        if (FeatureFlagManager.instance.isNewFontPanelEnabled()) {
            onFontSelectedWithDownload(index, extra, fontInfo)
        } else {
            onFontSelectedLegacy(index, extra, fontInfo)
        }
    }

    private fun onFontSelectedWithDownload(
        index: Int,
        extra: Int,
        fontInfo: EffectHolder6
    ) {
        val item = findFontByExtra(fontInfo.effect) ?: return
        val selectedEffectId = fontInfo.effect?.effectId
        // A local font is applied before the selection is marked. A font that has to be downloaded
        // leaves the selection unchanged here.
        if (hasLocalFile(item)) {
            applyFontStyle(item, false)
            setState { copy(selectedFont = FontIdentity(selectedEffectId, fontInfo.effect?.resourceId)) }
        } else {
            // While the notice setting is on and the notice is not confirmed, a click only shows
            // the dialog and does not start the download.
            if (FontNoticeSetting.isEnabled()){
                if (!FontNoticeExperiment.isNoticeConfirmed()) {
                    checkAndShowNotice()
                    return
                }
            }
            downloadFont(item, fontInfo)
        }
    }

    private fun onFontSelectedLegacy(index: Int, extra: Int, fontInfo: EffectHolder6) {
        val item = findFontByExtra(fontInfo.effect) ?: return
        // Unlike the download path, the legacy path marks the selection before it knows whether
        // the font is local.
        setState {
            copy(selectedFont = FontIdentity(fontInfo.effect?.effectId, fontInfo.effect?.resourceId))
        }
        if (hasLocalFile(item)) {
            applyFontStyle(item, false)
        } else {
            downloadFont(item, fontInfo)
        }
    }

    fun checkAndShowNotice() {
        // The dialog is shown only under the new-panel flag, so the notice gate in
        // onFontSelectedWithDownload relies on that flag too.
        if (!FeatureFlagManager.instance.isNewFontPanelEnabled()) return
        FontNoticeDialog.show(ComponentHost.getActivity(this), false)
    }

    /** 上报字体展示埋点 */
    fun reportFontShow(index: Int, extra: Int, fontInfo: EffectHolder6) {
        if (panelState == ShowMode2.SHOW) {
            return
        }
        val mobService = textMobService
        mobService?.apply {
            // The index picks the tab whose categoryId is logged; an index beyond the tabs logs
            // null.
            this.logFontShow(
                fontInfo.effect?.resourceId,
                currentState().tabs?.getOrNull(index)?.categoryId,
                fontInfo.effect?.panel
            )
        }
    }

    private fun downloadFont(itemData: TextFontStyleData, fontInfo: EffectHolder6) {
        // This returns without downloading when the effect has no panel.
        val fileName = TextFontStyleRepository.forPanel(itemData.effect?.panel ?: return)
        ComponentHost.getActivity(this)
        val download = FontDownloadCallback(this, fontInfo)
        val progress = NoticeGuardRateLimiter()
        val needRetry = !NetworkStatus.isAvailable()
        val startMs = System.currentTimeMillis()
        // The download runs as a task on TaskDispatcher; results reach this presenter through
        // FontDownloadCallback, which is built with this presenter and fontInfo.
        TaskDispatcher.execute(
            ProgressReporterCore(
                startMs, download,
                fileName, itemData,
                progress, needRetry
            )
        )
    }

    fun applyFontStyle(itemData: TextFontStyleData, shouldFetchList: Boolean) {
        val currentCategoryId = selectedCategoryId()
        // A sticker without a font gets a default size of 22 or 28; one that already has a font
        // keeps its current size.
        val currentFontSize = if (stickerModel.fontModel.fontId.isEmpty()) {
            if (TextStickerUtils.useSmallDefaultFontSize(stickerModel)) 22 else 28
        } else {
            stickerModel.fontModel.fontSize
        }

        val itemName = itemData.effect?.effectId ?: ""
        val resourceId = itemData.effect?.resource_id ?: ""
        val panel = itemData.effect?.panel ?: ""
        val fontName = itemData.fontName ?: ""
        // The category comes from the selected page, not from the clicked font, and falls back to
        // "trending".
        val fontCategoryId = currentCategoryId ?: "trending"
        val title = itemData.title ?: ""
        val fileName = itemData.fileName ?: ""
        val url = itemData.coverUrl ?: ""
        val enableBgColor = itemData.enableBgColor == 1
        val enableMaskBlurLightColor = itemData.enableMaskBlurLightColor == 1
        val fontSize = currentFontSize

        val fontStyle = TextFontModel(
            fontId = itemName, fontResId = resourceId, fontPanelId = panel, fontName = fontName,
            fontCategoryId = fontCategoryId, fontCategoryName = title, fontSize = fontSize,
            fileName = fileName, coverUrl = url, enableBgColor = enableBgColor,
            enableMaskBlurLightColor = enableMaskBlurLightColor
        )

        // Fonts with mask blur light color use mode 5; the previous mode is restored when switching away
        var targetMode = if (fontStyle.enableMaskBlurLightColor) 5 else stickerModel.mode


        // Without a text style, a mask-blur font saves the current mode and targets 5. Leaving a
        // mask-blur font restores the saved mode. With a text style, a click targets mode 1.
        // Example: mode 3, then a mask-blur font gives previousMode 3 and target 5. A plain font
        // after that gives target 3 and previousMode 1.
        if (stickerModel.textStyle == null) {
            if (fontStyle.enableMaskBlurLightColor) {
                if (stickerModel.mode != 5) {
                    previousMode = stickerModel.mode
                }
                targetMode = 5
            } else if (stickerModel.fontModel.enableMaskBlurLightColor) {
                targetMode = previousMode
                previousMode = 1
            }
        } else if (!shouldFetchList) {
            targetMode = 1
        }

        // The listener is called on the main thread because applyFontStyle can be reached from
        // updateFontList on the IO dispatcher.
        MainThreadExecutor5.post {
            listener?.onFontChanged(fontStyle, targetMode, currentCategoryId)
        }
    }

    /**
     * A null list, or a category id not found, yields index 0. Example: ids [a, b, c] with "c"
     * give 2, and "x" gives 0.
     */
    private fun indexOfCategory(currentCategoryId: String?, list: List<EffectGroup>?): Int {
        return list?.indexOfFirst { it.categoryId == currentCategoryId }
            ?.takeIf { it >= 0 } ?: 0
    }



}
