/*
 * Builds a media picker's list screen from the view model's list UI state and hands it to a
 * scrolling list, optionally with a floating switch button over it. It keeps per-composition
 * holders in the composer: viewport height, item height, visible count, page count, settled page,
 * start time and a tracked set. It then launches keyed effects that keep those holders, the pager
 * and the view model in step. Data moves from the view model into int holders, from them into a
 * visible-item count, and from there into the item-builder lambda passed to ScrollingList.show.
 * The begin/end group pairs and the branches around them must keep their order, because cached
 * values are read back by position in the composer.
 */
package app.ui

import android.content.Context
import android.os.SystemClock
import androidx.compose.foundation.layout.c
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource
import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel
import java.util.LinkedHashSet
import kotlin.jvm.internal.AwS383S0200000_18_I1
import kotlin.jvm.internal.AwS414S0200000_18_I1
import kotlin.jvm.internal.AwS516S0100000_13_I1
import kotlin.jvm.internal.AwS521S0100000_18_I1
import kotlin.jvm.internal.AwS81S0210000_12_I1

/**
 * A function object that the composer invokes with a change bitmask; the constructor arguments are
 * what one composition of the list captures.
 */
class MediaPickerListContent(
    val viewModel: SocialMediaPickerViewModel,
    val modifier: UiModifier,
    val label: ReadableValue<String>,
    val loadingState: ReadableValue<Boolean>,
    val showPreview: Boolean,
    val itemSpacing: Float,
    val rowSpacing: Float,
    val contentPadding: Float,
    val onItemClick: (AnimationEvent, SocMediaResource, FloatRect) -> Unit,
    content: ComposableBlock,
) : (UiComposer, Int) -> Unit {

    /**
     * Kept as a three-argument function and passed unchanged to MediaPickerListItems; it is not
     * among the inputs compared before that builder is rebuilt.
     */
    val content: (UiModifier, UiComposer, Int) -> Unit = content

    override fun invoke(composer: UiComposer, changed: Int) {
        // Nothing to recompose when the caller reports no changes and the composer can skip.
        if ((changed and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            // Density is needed for the pixel-to-dp conversion of the screen size and is also
            // compared when deciding whether to rebuild the item builder.
            val density = composer.readLocal(CompositionLocals.localDensity) as DensityScope2
            val context = composer.readLocal(AndroidCompositionLocals_androidKt.LIZIZ) as Context
            val listState = viewModel.listUiState.listState

            // Each group below caches one value in the composer and only creates it on the first pass.
            composer.beginGroup(1849434622)
            var viewportCached = composer.cachedValue()
            val empty = ComposerEmpty.sentinel
            if (viewportCached === empty) {
                viewportCached = IntStates.mutableOf((viewModel.listUiState.viewportHeight as IntSource).currentValue())
                composer.storeCachedValue(viewportCached)
            }
            val viewportHeight = viewportCached as ProgressTracker
            composer.endGroup()

            composer.beginGroup(1849434622)
            var itemHeightCached = composer.cachedValue()
            if (itemHeightCached === empty) {
                itemHeightCached = IntStates.mutableOf((viewModel.listUiState.itemHeight as IntSource).currentValue())
                composer.storeCachedValue(itemHeightCached)
            }
            val itemHeight = itemHeightCached as ProgressTracker
            composer.endGroup()

            composer.beginGroup(1849434622)
            var earlyCached = composer.cachedValue()
            if (earlyCached === empty) {
                // The experiment is read once and cached, so the branch taken at the visible-count
                // step stays the same for the life of this composition, even if the config changes
                // later.
                earlyCached = PickerExperiments.isEnabled() && PickerExperiments.config().enableEarlyGridRender
                composer.storeCachedValue(earlyCached)
            }
            val earlyGridRender = earlyCached as Boolean
            composer.endGroup()

            composer.beginGroup(1849434622)
            var screenSizeCached = composer.cachedValue()
            if (screenSizeCached === empty) {
                // The screen size is converted from pixels to dp with the density read above and
                // boxed in a DpHolder so it can be stored as a cached value.
                val screenSize = density.pxToDp(ScreenSize.pixels(context))
                screenSizeCached = DpHolder(screenSize)
                composer.storeCachedValue(screenSizeCached)
            }
            val screenSizeDp = (screenSizeCached as DpHolder).value
            composer.endGroup()

            composer.beginGroup(1849434622)
            var startCached = composer.cachedValue()
            if (startCached === empty) {
                // This time is captured at the first composition and never refreshed; the select
                // action and the item builder both receive it as their starting point.
                startCached = SystemClock.elapsedRealtime()
                composer.storeCachedValue(startCached)
            }
            val startTime = (startCached as Number).toLong()
            composer.endGroup()

            val unit = Unit
            composer.beginGroup(5004770)
            var visibilityCached = composer.cachedValue()
            if (visibilityCached === empty) {
                visibilityCached = MediaPickerVisibilityAction(earlyGridRender, null)
                composer.storeCachedValue(visibilityCached)
            }
            val visibilityAction = visibilityCached as (suspend (Any?) -> Unit)
            composer.endGroup()
            // The key is Unit, which never changes, so recomposition does not restart this
            // visibility effect.
            Effects.launchOnKey(unit, visibilityAction, composer)

            val visibleCount: Int
            // Each branch opens its own group key, so the slots cached in one branch are kept
            // apart from those of the other.
            if (earlyGridRender) {
                composer.beginGroup(237813462)
                composer.beginGroup(1849434622)
                var derivedCached = composer.cachedValue()
                if (derivedCached === empty) {
                    // The visible count is derived from the two cached height holders, so here it
                    // follows their values without a separate effect.
                    derivedCached = MutableStates.derivedOf(AwS414S0200000_18_I1(viewportHeight, itemHeight, 149))
                    composer.storeCachedValue(derivedCached)
                }
                val derivedCount = derivedCached as StateFlowHolder
                composer.endGroup()
                visibleCount = (derivedCount.value as Number).toInt()
                composer.endGroup()
            } else {
                composer.beginGroup(238079411)
                composer.beginGroup(1849434622)
                var fittingCached = composer.cachedValue()
                if (fittingCached === empty) {
                    // In this branch the count starts from the view model's fitting count, and the
                    // height job receives the holder.
                    fittingCached = IntStates.mutableOf((viewModel.listUiState.fittingCount as IntSource).currentValue())
                    composer.storeCachedValue(fittingCached)
                }
                val fittingCount = fittingCached as ProgressTracker
                composer.endGroup()
                // Reading both heights here turns their current values into effect keys: if either
                // value changes, the height job is relaunched.
                val itemHeightValue = itemHeight.currentValue()
                val viewportHeightValue = viewportHeight.currentValue()
                composer.beginGroup(-1224400529)
                val viewModelChanged = composer.hasInstanceChanged(viewModel)
                var heightJobCached = composer.cachedValue()
                // The job is rebuilt when the view model instance changes, so it never keeps a
                // reference to an old view model.
                if (viewModelChanged || heightJobCached === empty) {
                    heightJobCached = MediaGridHeightJob(
                        itemHeight,
                        viewportHeight,
                        viewModel,
                        fittingCount,
                        null,
                    )
                    composer.storeCachedValue(heightJobCached)
                }
                val heightJob = heightJobCached as (suspend (Any?) -> Unit)
                composer.endGroup()
                Effects.launchOnKeys(
                    itemHeightValue,
                    viewportHeightValue,
                    heightJob,
                    composer,
                )
                // The count is read from the same fittingCount holder that the height job
                // receives.
                visibleCount = fittingCount.currentValue()
                composer.endGroup()
            }

            composer.beginGroup(1849434622)
            var flagCached = composer.cachedValue()
            if (flagCached === empty) {
                // A one-element array acts as a mutable flag cell that survives recomposition and
                // is shared with the select action; its instance stays the same, so it only counts
                // as changed on the first pass.
                flagCached = booleanArrayOf(false)
                composer.storeCachedValue(flagCached)
            }
            val reportedFlag = flagCached as BooleanArray
            composer.endGroup()
            // The effect below is keyed on this boolean rather than on the count: going from 0 to
            // 4 flips the key and relaunches it, while going from 4 to 6 does not.
            val hasVisibleItems = visibleCount > 0
            composer.beginGroup(-1224400529)
            val selectChanged =
                composer.hasIntChanged(visibleCount) or composer.hasInstanceChanged(reportedFlag)
            var selectCached = composer.cachedValue()
            // A new select action is cached whenever visibleCount changes, but the running effect
            // is keyed only on hasVisibleItems.
            if (selectChanged || selectCached === empty) {
                selectCached = MediaPickerSelectAction(
                    visibleCount,
                    reportedFlag,
                    earlyGridRender,
                    startTime,
                    null,
                )
                composer.storeCachedValue(selectCached)
            }
            val selectAction = selectCached as (suspend (Any?) -> Unit)
            composer.endGroup()
            Effects.launchOnKey(hasVisibleItems, selectAction, composer)

            composer.beginGroup(1849434622)
            var setCached = composer.cachedValue()
            if (setCached === empty) {
                // This insertion-ordered set lives for the whole composition and is passed to the
                // item builder; since its instance never changes, it does not trigger rebuilds
                // after the first pass.
                setCached = LinkedHashSet<Any?>()
                composer.storeCachedValue(setCached)
            }
            val trackedSet = setCached as MutableSet<*>
            composer.endGroup()

            composer.beginGroup(1849434622)
            var pageCountCached = composer.cachedValue()
            if (pageCountCached === empty) {
                val albums = viewModel.albumList()
                // The page count is seeded from the album count, or 1 when there is no album list:
                // three albums give 3, and null gives 1.
                pageCountCached = IntStates.mutableOf(if (albums != null) albums.size else 1)
                composer.storeCachedValue(pageCountCached)
            }
            val pageCount = pageCountCached as ProgressTracker
            composer.endGroup()
            val albums = viewModel.albumList()
            // indexOf returns -1 when the current album is not in the list, and a null list gives
            // 0; the check below clamps -1 to page 0.
            var initialPage = albums?.indexOf(viewModel.currentAlbum()) ?: 0
            if (initialPage < 0) {
                initialPage = 0
            }
            composer.beginGroup(5004770)
            var pageCountProviderCached = composer.cachedValue()
            if (pageCountProviderCached === empty) {
                // Cached once, so the pager state receives the same provider object built around
                // the pageCount holder on each pass.
                pageCountProviderCached = AwS521S0100000_18_I1(pageCount, 660)
                composer.storeCachedValue(pageCountProviderCached)
            }
            val pageCountProvider = pageCountProviderCached as Function0<*>
            composer.endGroup()
            val pagerState = PagerStates.rememberState(initialPage, pageCountProvider, composer, 384, 2)
            val gridStates = viewModel.listUiState.gridStates
            val pageCountValue = pageCount.currentValue()
            composer.beginGroup(-1633490746)
            val gridStatesChanged = composer.hasValueChanged(gridStates)
            var gridSyncCached = composer.cachedValue()
            // The grid sync action is rebuilt when gridStates changes, and the effect below is
            // relaunched when the current page count value changes.
            if (gridStatesChanged || gridSyncCached === empty) {
                gridSyncCached = ClickableState(
                    pageCount,
                    gridStates,
                    null,
                )
                composer.storeCachedValue(gridSyncCached)
            }
            val gridSync = gridSyncCached as (suspend (Any?) -> Unit)
            composer.endGroup()
            Effects.launchOnKey(pageCountValue, gridSync, composer)

            composer.beginGroup(1849434622)
            var settledPageCached = composer.cachedValue()
            if (settledPageCached === empty) {
                // The settled page starts at 0; PagerPageSync receives this holder, and the
                // current-grid derived state reads it.
                settledPageCached = IntStates.mutableOf(0)
                composer.storeCachedValue(settledPageCached)
            }
            val settledPage = settledPageCached as ProgressTracker
            composer.endGroup()

            composer.beginGroup(1849434622)
            var currentGridCached = composer.cachedValue()
            if (currentGridCached === empty) {
                // The current grid state combines gridStates with settledPage and is built only
                // once, capturing the gridStates value seen on the first pass.
                currentGridCached = MutableStates.derivedOf(
                    AwS414S0200000_18_I1(
                        gridStates,
                        settledPage,
                        148,
                    ),
                )
                composer.storeCachedValue(currentGridCached)
            }
            val currentGridState = currentGridCached as StateFlowHolder
            composer.endGroup()

            val collectorKey = viewModel
            composer.beginGroup(-1633490746)
            val collectorChanged = composer.hasInstanceChanged(viewModel) or composer.hasValueChanged(gridStates)
            var collectorCached = composer.cachedValue()
            // A new collector is built when either the view model or gridStates changes, but the
            // effect is keyed only on the view model instance.
            if (collectorChanged || collectorCached === empty) {
                collectorCached = MediaPickerListCollector(
                    viewModel,
                    gridStates,
                )
                composer.storeCachedValue(collectorCached)
            }
            val collector = collectorCached as (suspend (Any?) -> Unit)
            composer.endGroup()
            Effects.launchOnKey(collectorKey, collector, composer)

            composer.beginGroup(-1746271574)
            val pageSyncChanged = composer.hasValueChanged(pagerState) or composer.hasInstanceChanged(viewModel)
            var pageSyncCached = composer.cachedValue()
            // The page-sync action receives the pager, the view model and the settled-page holder,
            // and is relaunched whenever the pager state changes.
            if (pageSyncChanged || pageSyncCached === empty) {
                pageSyncCached = PagerPageSync(
                    pagerState,
                    viewModel,
                    settledPage,
                    null,
                )
                composer.storeCachedValue(pageSyncCached)
            }
            val pageSync = pageSyncCached as (suspend (Any?) -> Unit)
            composer.endGroup()
            Effects.launchOnKey(pagerState, pageSync, composer)

            // Keying the album-sync effect on the current album relaunches it each time the view
            // model reports a different album.
            val currentAlbum = viewModel.currentAlbum()
            composer.beginGroup(-1633490746)
            val albumChanged = composer.hasInstanceChanged(viewModel) or composer.hasValueChanged(pagerState)
            var albumSyncCached = composer.cachedValue()
            if (albumChanged || albumSyncCached === empty) {
                albumSyncCached = MediaPickerListBuilder(
                    viewModel,
                    pagerState,
                    null,
                )
                composer.storeCachedValue(albumSyncCached)
            }
            val albumSync = albumSyncCached as (suspend (Any?) -> Unit)
            composer.endGroup()
            Effects.launchOnKey(currentAlbum, albumSync, composer)

            composer.beginGroup(1849434622)
            var listPositionCached = composer.cachedValue()
            if (listPositionCached === empty) {
                // This derived state reads only listState; it feeds the scroll-enabled state and
                // the item builder.
                listPositionCached = MutableStates.derivedOf(
                    AwS516S0100000_13_I1(
                        listState,
                        114,
                    ),
                )
                composer.storeCachedValue(listPositionCached)
            }
            val listPositionState = listPositionCached as StateFlowHolder
            composer.endGroup()

            val pendingScrollTarget = viewModel.pendingScrollTarget
            // The outer group wraps the optional reset, so the slots below exist only while a
            // pending scroll target is set.
            composer.beginGroup(-2070369454)
            if (pendingScrollTarget != null) {
                composer.beginGroup(-1746271574)
                val scrollChanged = composer.hasValueChanged(listState) or
                        composer.hasValueChanged(pendingScrollTarget) or
                        composer.hasInstanceChanged(viewModel)
                var scrollResetCached = composer.cachedValue()
                if (scrollChanged || scrollResetCached === empty) {
                    scrollResetCached = MediaPickerListTimedReset(
                        viewModel,
                        listState,
                        pendingScrollTarget,
                        null,
                    )
                    composer.storeCachedValue(scrollResetCached)
                }
                val scrollReset = scrollResetCached as (suspend (Any?) -> Unit)
                composer.endGroup()
                // Keyed on Unit, so while the target stays non-null, a change of target rebuilds
                // the cached action without relaunching the effect.
                Effects.launchOnKey(unit, scrollReset, composer)
            }
            composer.endGroup()

            // Unlike earlyGridRender, this flag is read on each pass, and the scroll-enabled state
            // is rebuilt when it changes.
            val scrollUnlock = (PickerExperiments.isEnabled()
                    && PickerExperiments.config().enableFirstFrameScrollUnlock)
            composer.beginGroup(5004770)
            val unlockChanged = composer.hasBooleanChanged(scrollUnlock)
            var scrollEnabledCached = composer.cachedValue()
            if (unlockChanged || scrollEnabledCached === empty) {
                scrollEnabledCached = MutableStates.derivedOf(
                    AwS81S0210000_12_I1(
                        scrollUnlock,
                        listState,
                        listPositionState,
                        0,
                    ),
                )
                composer.storeCachedValue(scrollEnabledCached)
            }
            val scrollEnabledState = scrollEnabledCached as StateFlowHolder
            composer.endGroup()

            composer.beginGroup(1849434622)
            var switchInListCached = composer.cachedValue()
            if (switchInListCached === empty) {
                switchInListCached = MutableStates.derivedOf(
                    AwS414S0200000_18_I1(
                        viewModel,
                        listState,
                        150,
                    ),
                )
                composer.storeCachedValue(switchInListCached)
            }
            val switchInListState = switchInListCached as StateFlowHolder
            composer.endGroup()

            val settings = SettingsStore.instance()
            // stickyHandoff is true only when the stored setting reads exactly 1; any other value
            // leaves it false.
            val stickyHandoff = (1 == settings.readInt(
                31744,
                0,
                "story_album_sticky_nested_scroll_handoff",
                true,
            ))
            val albumsForPager = viewModel.albumList()
            // Multiple albums means more than one; a null list or a single album gives false.
            val hasMultipleAlbums = if (albumsForPager != null) albumsForPager.size > 1 else false
            val baseModifier = c.LJ(modifier)
            composer.beginGroup(-1633490746)
            val sizeCallbackChanged = composer.hasInstanceChanged(viewModel)
            var sizeCallbackCached = composer.cachedValue()
            if (sizeCallbackChanged || sizeCallbackCached === empty) {
                // The size callback receives the view model and the viewport-height holder, is
                // rebuilt on a view model change, and is attached to the list's modifier.
                sizeCallbackCached = AwS383S0200000_18_I1(viewModel, viewportHeight, 74)
                composer.storeCachedValue(sizeCallbackCached)
            }
            val sizeCallback = sizeCallbackCached as Function1<*, *>
            composer.endGroup()
            val listModifier = ModifierCallbacks.attach(baseModifier, sizeCallback)

            composer.beginGroup(-1224400529)
            // The item builder is rebuilt when any of these inputs differs. itemHeight,
            // earlyGridRender, startTime, screenSizeDp, listPositionState and currentGridState are
            // not compared because each comes from a slot set on the first pass only.
            val itemsChanged = composer.hasInstanceChanged(viewModel) or composer.hasValueChanged(label) or
                    composer.hasValueChanged(loadingState) or
                    composer.hasValueChanged(modifier) or
                    composer.hasBooleanChanged(showPreview) or
                    composer.hasFloatChanged(itemSpacing) or
                    composer.hasIntChanged(visibleCount) or
                    composer.hasInstanceChanged(trackedSet) or
                    composer.hasValueChanged(density) or
                    composer.hasBooleanChanged(stickyHandoff) or
                    composer.hasValueChanged(listState) or
                    composer.hasFloatChanged(rowSpacing) or
                    composer.hasFloatChanged(contentPadding) or
                    composer.hasValueChanged(onItemClick) or
                    composer.hasBooleanChanged(hasMultipleAlbums) or
                    composer.hasValueChanged(pagerState) or
                    composer.hasValueChanged(gridStates) or
                    composer.hasValueChanged(scrollEnabledState)
            var itemsCached = composer.cachedValue()
            if (itemsChanged || itemsCached === empty) {
                itemsCached = MediaPickerListItems(
                    viewModel,
                    showPreview,
                    label,
                    loadingState,
                    content,
                    modifier,
                    itemSpacing,
                    itemHeight,
                    hasMultipleAlbums,
                    pagerState,
                    gridStates,
                    stickyHandoff,
                    visibleCount,
                    earlyGridRender,
                    trackedSet,
                    startTime,
                    density,
                    listState,
                    rowSpacing,
                    contentPadding,
                    onItemClick,
                    screenSizeDp,
                    listPositionState,
                    currentGridState,
                    scrollEnabledState,
                )
                composer.storeCachedValue(itemsCached)
            }
            val listContent = itemsCached as Function1<*, *>
            composer.endGroup()
            // The list receives the modifier carrying the size callback, the shared listState and
            // the cached item builder; the other arguments are passed as fixed values.
            ScrollingList.show(
                listModifier,
                listState,
                null,
                false,
                null,
                null,
                null,
                false,
                null,
                listContent,
                composer,
                0,
                508,
            )

            // && binds tighter than ||, so FLOAT_TOGGLE shows the button regardless of the in-list
            // switch state, while CELL_BUTTON shows it only when switchInListState is false.
            if (viewModel.pickerConfig.getAiLiveSwitchStyle() == ShowdownLambdaD.FLOAT_TOGGLE ||
                viewModel.pickerConfig.getAiLiveSwitchStyle() == ShowdownLambdaD.CELL_BUTTON &&
                !(switchInListState.value as Boolean)
            ) {
                val switchViewModel = viewModel
                val boxScope = BoxAlignScope.instance
                // The button is aligned to the bottom-start corner of the box and then padded,
                // with the numbers passed straight to withPadding.
                val anchoredModifier = PaddingUtils.withPadding(
                    boxScope.placeAt(modifier, Alignments.bottomStart),
                    16f,
                    0.0f,
                    0.0f,
                    44f,
                    6,
                )
                composer.beginGroup(5004770)
                val clickChanged = composer.hasInstanceChanged(viewModel)
                var clickCached = composer.cachedValue()
                if (clickChanged || clickCached === empty) {
                    // The click lambda is cached per view model instance, so the button keeps the
                    // same handler across passes until the view model changes.
                    clickCached = AwS521S0100000_18_I1(viewModel, 661)
                    composer.storeCachedValue(clickCached)
                }
                val onSwitchClick = clickCached as Function0<*>
                composer.endGroup()
                AiLiveSwitchButton.render(
                    switchViewModel,
                    Clickables.onClick(anchoredModifier, false, null, null, onSwitchClick, 7),
                    composer,
                    0,
                    0,
                )
            }
        }
    }
}
