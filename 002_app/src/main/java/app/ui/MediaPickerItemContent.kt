package app.ui

import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource
import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel
import kotlin.jvm.internal.AFwS174S0000000_13_I1

class MediaPickerItemContent(
    @JvmField val showPermissionBanner: Boolean,
    @JvmField val previewPager: MediaPreviewPager,
    @JvmField val itemSizeCache: ClipListSpec<Int, GiftPanelState>,
    @JvmField val hasSelection: Boolean,
    @JvmField val isEnabled: Boolean,
    @JvmField val columnCount: Int,
    @JvmField val isMultiSelect: Boolean,
    @JvmField val selectedIndices: Set<Int>,
    @JvmField val lastUpdateTime: Long,
    @JvmField val arrangement: DensityScope2,
    @JvmField val viewModel: SocialMediaPickerViewModel,
    @JvmField val contentPadding: AutoPickSheetScope,
    @JvmField val itemSpacing: Float,
    @JvmField val bottomPadding: Float,
    @JvmField val itemContent: Function3<DensityScope, SocMediaResource, FloatRect, Unit>,
    @JvmField val topPadding: Float,
    @JvmField val visibleIndex: ValueHolder<Int?>,
    @JvmField val sizeState: ValueHolder<GiftPanelState?>,
    @JvmField val permissionState: ValueHolder<Boolean>
) : AbstractLambda(3), Function3<Any?, Composer, Int, Unit> {

    override fun invoke(columnScope: Any?, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val lambdaComposable = ComposableLambdaFactory.composableLambda(
                530896064,
                MediaPickerGrid(
                    columnCount,
                    isMultiSelect,
                    selectedIndices,
                    lastUpdateTime,
                    arrangement,
                    viewModel,
                    isEnabled,
                    hasSelection,
                    contentPadding,
                    itemSpacing,
                    bottomPadding,
                    itemContent,
                    topPadding,
                    visibleIndex
                ),
                composer
            )
            if (showPermissionBanner) {
                composer.startReplaceableGroup(587131587)
                val permissionGranted =
                    (sizeState.value?.isReady ?: false)
                val shouldShow =
                    !permissionGranted
                val visible: MediaPreviewPager =
                    previewPager
                composer.startReplaceableGroup(1849434622)
                var remembered: Any? = composer.rememberedValue()
                if (remembered === Composer.Companion.Empty) {
                    remembered = AFwS174S0000000_13_I1.`get$arr$`(82)
                    composer.updateRememberedValue(remembered)
                }
                composer.endReplaceableGroup()
                PermissionBanner.show(
                    visible,
                    null,
                    null,
                    null,
                    1,
                    0.0F,
                    null,
                    null,
                    shouldShow,
                    false,
                    remembered as Function1<Any?, Unit>,
                    null,
                    null,
                    null,
                    ComposableLambdaFactory.composableLambda(
                        307876198,
                        PermissionBannerContent(itemSizeCache, lambdaComposable, hasSelection, previewPager, permissionState),
                        composer
                    ),
                    composer,
                    24576,
                    24582,
                    15086
                )
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(588165654)
                val size: GiftPanelState = itemSizeCache.get(0) ?: run {
                    val newEntry =
                        GiftPanelState(0, 0)
                    itemSizeCache.put(0, newEntry)
                    newEntry
                }
                lambdaComposable.invoke(
                    0,
                    size,
                    (!hasSelection && isEnabled && !permissionState.value),
                    composer,
                    3078
                )
                composer.endReplaceableGroup()
            }
        }
    }
}
