/*
 * Fills a LazyListScope with the media picker's rows in a fixed order. First come an optional
 * multi-entrance area, an optional error message and an optional fixed-top permission banner. Then
 * comes either one delegate-supplied "permission" item, or the default sticky header followed by a
 * single row holding the grid. Each condition is read from the view model's config or the passed
 * states when invoke runs.
 */
package app.ui

import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource
import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel
import kotlin.jvm.internal.AwS471S0200000_18_I1
import kotlin.jvm.internal.AwS612S0100000_17_I1
import kotlin.jvm.internal.AwS613S0100000_18_I1

/**
 * Constructor values are only captured here; no rows are built until invoke is called with a
 * scope.
 */
class MediaPickerListBuilder(
    @JvmField val viewModel: SocialMediaPickerViewModel,
    @JvmField val showStickyHeader: Boolean,
    @JvmField val errorMessage: MutableState<String>,
    @JvmField val permissionBannerVisible: MutableState<Boolean>,
    @JvmField val headerContent: Function3<Modifier2, Composer?, Int, Unit>,
    @JvmField val modifier: Modifier2,
    @JvmField val headerHeight: Float,
    @JvmField val stickyHeaderState: ClipActionSpec,
    @JvmField val isGridMode: Boolean,
    listState: DefaultMediaPreviewPager,
    @JvmField val itemSizeCache: ClipListSpec<Int, GiftPanelState>,
    @JvmField val isMultiSelect: Boolean,
    @JvmField val columnCount: Int,
    @JvmField val isCameraEnabled: Boolean,
    @JvmField val selectedIndices: Set<Int>,
    @JvmField val lastUpdateTime: Long,
    @JvmField val density: DensityScope2,
    @JvmField val contentPadding: AutoPickSheetScope,
    @JvmField val itemSpacing: Float,
    @JvmField val bottomPadding: Float,
    @JvmField val itemContent: Function3<DensityScope, SocMediaResource, FloatRect, Unit>,
    @JvmField val topPadding: Float,
    @JvmField val visibleIndex: ValueHolder<Int?>,
    @JvmField val sizeState: ValueHolder<GiftPanelState?>,
    @JvmField val permissionState: ValueHolder<Boolean>
) : AbstractLambda(1), Function1<LazyListScope, Unit> {

    /**
     * Stored as MediaPreviewPager, the type MediaPickerItemContent expects for its pager argument.
     */
    @JvmField
    val listState: MediaPreviewPager = listState

    override fun invoke(scope: LazyListScope) {
        val hasTopAreaEntrance =
            viewModel.config.multiEntranceAreaUIConfig != null

        if (hasTopAreaEntrance) {
            // Null key and content type leave this row keyed by position, so every later row
            // shifts index whenever this condition flips.
            scope.item(null, null, TrackedComposableLambda(true, -1182062524, AwS613S0100000_18_I1(viewModel, 29)))
        }

        // Error message
        if (StringChecks.hasText(errorMessage.value)) {
            scope.item(null, null, TrackedComposableLambda(true, 1794261549, AwS613S0100000_18_I1(errorMessage, 30)))
        }

        // Top permission banner, only when visible and styled as fixed top
        val bannersVisible =
            permissionBannerVisible.value

        // With any other banner style, or a false banner flag, no banner row is added here.
        if (bannersVisible &&
            viewModel.config.mediaLoadingStrategy.permissionBannerStyle == PermissionBannerStyle.FIXED_TOP
        ) {
            scope.item(null, null, TrackedComposableLambda(true, 1040237260, AwS471S0200000_18_I1(modifier, headerContent, 6)))
        }

        // Delegate-provided permission item, otherwise the default sticky header and content
        val socMediaDelegate: SocMediaPickerDelegate? = viewModel.pickerDelegate
        // Safe calls turn a missing delegate into a null builder and a null factory, which sends
        // control to the default branch.
        val customUIBuilder = socMediaDelegate?.let { delegate: SocMediaPickerDelegate ->
            delegate.headerInfo()
        }
        val contentFactory = customUIBuilder?.contentFactory()

        // Use the delegate's content only when all parts exist and the permission flag is set
        val shouldUseExternalModuleUI = socMediaDelegate != null &&
                customUIBuilder != null &&
                contentFactory != null &&
                (viewModel.permissionFlow as ReadOnlyState).value as Boolean

        // Because && short-circuits, permissionFlow is read and cast only after the delegate,
        // builder and factory are all non-null; a false flag still falls back to the default rows.
        if (shouldUseExternalModuleUI) {
            // The fixed string serves as both key and content type, so this row keeps its identity
            // across recompositions.
            scope.item(
                "permission",
                "permission",
                TrackedComposableLambda(true, 286212971, AwS612S0100000_17_I1(contentFactory, 11))
            )
        } else {
            // Use default sticky header
            if (showStickyHeader) {
                // The fixed key keeps the header's state tied to it even as the unkeyed rows
                // before it appear or vanish.
                scope.stickyHeader(
                    "StickyHeaderItemKey",
                    null,
                    TrackedComposableLambda(true, 2081116347, StickyHeaderContent(viewModel, headerHeight, stickyHeaderState))
                )
            }
            // Arguments are matched by position. So isGridMode arrives as showPermissionBanner,
            // isMultiSelect as hasSelection, showStickyHeader as isEnabled, and isCameraEnabled as
            // isMultiSelect.
            scope.item(
                null,
                null,
                TrackedComposableLambda(
                    true,
                    1853036034,
                    MediaPickerItemContent(isGridMode, listState, itemSizeCache, isMultiSelect, showStickyHeader, columnCount, isCameraEnabled, selectedIndices, lastUpdateTime, density, viewModel, contentPadding, itemSpacing, bottomPadding, itemContent, topPadding, visibleIndex, sizeState, permissionState)
                )
            )
        }
    }
}
