/*
 * Fills one page of the media picker's lazy grid. Invoking the object with a LazyGridScope adds,
 * in order, an optional camera cell, one cell per media resource and an optional full-width
 * spacer. Each cell's content is a separate composable block that receives the view model, the
 * cell sizes and the click callback.
 */
package app.ui

import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource
import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel

class MediaGridContent(
    val viewModel: SocialMediaPickerViewModel,
    val index: Int,
    val mediaList: StableList<SocMediaResource>,
    val spacing: Float,
    val itemWidth: Float,
    val itemHeight: Float,
    val onItemClick: (Offset, SocMediaResource, Size) -> Unit
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        // The camera entry is only shown as the first cell of the first page
        if (viewModel.pickerConfig.mediaAreaUIConfig.hasCameraEntrance && index == 0) {
            scope.item(
                "Capture", null, "Capture",
                ComposableLambdaBlock(true, 1300437345, CameraEntryItem(itemWidth, itemHeight, viewModel))
            )
        }
        val view: List<SocMediaResource> = mediaList
        // Items are keyed by resource id, so cells keep their state when the list shifts. Their
        // content type is video or image, so the grid reuses a composition only between cells of
        // the same kind.
        scope.items(
            view.size,
            { position -> view[position].id },
            null,
            { position -> view[position].isVideo() },
            ComposableLambdaBlock(true, 699646206, MediaGridItems(view, viewModel, onItemClick, itemWidth, itemHeight))
        )
        // Full-width spacer below the media cells
        if (spacing > 0.0f) {
            // Skipped when spacing is zero or negative. The span callback takes maxLineSpan, so
            // the spacer fills a whole row.
            scope.item(
                null,
                { GridItemSpan(maxLineSpan) },
                null,
                ComposableLambdaBlock(true, 1081612184, { _: Any?, itemComposer: Composer, _: Int ->
                    Spacer(Modifier.height(spacing), itemComposer, 0)
                })
            )
        }
    }
}
