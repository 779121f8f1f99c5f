/*
 * Handles a tap on a series center card. It works out the card's 1-based rank and a source-card
 * name, builds the extra map used to open the series and passes it to compileSeries, then reports
 * a click event. Both steps read the same view model list state and fall back to defaults when it
 * is absent. The cell and item are fixed at construction, and the base class is built with 1000L.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.feed.model.SeriesCategory
import com.ss.android.ugc.aweme.model.DramaExtraTrackingParams
import com.ss.android.ugc.aweme.series.feed.model.SeriesCenterSceneEnum
import com.ss.android.ugc.aweme.series.feed.seriescenter.assme.SeriesCenterItemCell
import org.json.JSONObject

class SeriesCenterClickListener(
    val cell: SeriesCenterItemCell,
    val item: SeriesCenterItem
) : DebouncedClickListener6(1000L) {

    override fun onClick(view: View?) {
        if (view == null) return

        // A bound cell reports adapterPosition + 1, so the first row gives 1. An unbound cell
        // (NO_POSITION) falls back to the item's stored itemIndex, which is not shifted by one.
        val adapterPosition = cell.bindingAdapterPosition
        val position = if (adapterPosition == RecyclerView.NO_POSITION) {
            item.itemIndex
        } else adapterPosition + 1
        val viewModel = cell.viewModel
        val context = cell.context ?: cell.itemView.context
        // TREND and ALL get fixed names; any other scene uses its category id, or an empty string
        // when no scene is set. For example, enterFrom "series_center" with scene ALL gives
        // series_enter_entrance "series_center_all".
        val sourceCard = when (viewModel.currentScene) {
            SeriesCenterSceneEnum.TREND -> "trending"
            SeriesCenterSceneEnum.ALL -> "all"
            else -> viewModel.state.scene?.categoryId.orEmpty()
        }
        val enterFrom = viewModel.listState?.enterFrom ?: "series_center"
        val extraMap = mutableMapOf(
            "source_card" to sourceCard,
            "series_enter_entrance" to "${enterFrom}_$sourceCard",
            "root_scene" to "2",
            "drama_extra_tracking_params" to DramaExtraTrackingParams(
                item.isForcedInsertion,
                item.isForcedInsertion,
                if (item.isForcedInsertion) "series_center_card" else "",
                "",
                viewModel.listState?.enterFrom == "series_discover",
                false
            ).toJson(),
            "event_tracking" to JSONObject().apply {
                // The same rank is sent again as position in the click event below, so both
                // reports agree.
                put("cover_rank_num", position)
            }.toString()
        )
        val appDiff = SeriesCenterAppDiffHolder.appDiff
        // The protocol's params are merged last, so any of its keys override the same-named
        // entries built above.
        extraMap.putAll(appDiff.value.extraParams())
        val isInnerSeries = viewModel.listState?.isFromInnerfeedDiscover == true
        // The enter method is read, but an empty one is passed on.
        appDiff.value.enterMethod
        ConstantHolder.compileSeries(
            enterFrom,
            item.model.collectionId,
            item.model.category ?: SeriesCategory.DEFAULT,
            null,
            extraMap,
            isInnerSeries,
            "",
            false
        )

        // Result unused; the event source is passed as "series_center".
        SeriesCenterEtAppDiffHolder.protocol.value.eventSource()
        // Both session ids fall back to the view model's own session id when list state is
        // missing. Category ids are joined with commas, and the rank computed above is reused as
        // position.
        SeriesTracker.reportClickEvent(
            from = "series_center",
            previousPage = viewModel.listState?.previousPage.orEmpty(),
            sessionId = viewModel.listState?.sessionId ?: viewModel.sessionId,
            dynamicSessionId = viewModel.listState?.dynamicSessionId ?: viewModel.sessionId,
            seriesId = item.model.collectionId?.toString().orEmpty(),
            categoryIds = viewModel.state.categoryIds.joinToString(",") { it.toString() },
            categoryId = viewModel.state.scene?.categoryId.orEmpty(),
            position = position,
            category = item.model.category,
            isLimitedFree = item.model.isLimitedFree(),
            isFromInnerFeed = viewModel.listState?.isFromInnerfeedDiscover == true,
            isForcedInsertion = item.isForcedInsertion,
            forcedInsertionFrom = item.forcedInsertionFrom,
            internalExtra = item.model.logExtra
        )
    }
}
