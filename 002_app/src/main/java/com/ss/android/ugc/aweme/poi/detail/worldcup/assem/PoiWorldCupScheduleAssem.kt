/*
 * Shows a World Cup match schedule on a POI detail page: date chips, match cards for the selected
 * date, and an optional view-all entry. onViewCreated finds the views and sets single selection on
 * the chips. onBind drops dates without matches, picks the date to select, renders its matches and
 * then installs a listener built from the filtered list. A hash of the module's match list,
 * default date index and schema decides whether a remembered selection survives a rebind. The
 * view-all button, the whole container and each match card all navigate through openSchemaWithPoi,
 * which adds the POI id and the entry method.
 */
package com.ss.android.ugc.aweme.poi.detail.worldcup.assem

import common.AssemExtensions
import common.ChartSourceInfo
import common.ChipGroupView
import common.ChipItem
import common.ComponentShowLogger
import common.DateSelectedListener
import common.EventParamsProvider
import app.ui.EventReporter
import common.MultiSelectionMode
import common.NoOpReselectedListener
import common.ProgrammaticSelection
import common.SingleSelectionMode
import common.SlashComponentUtils
import common.TrackParams
import common.ViewAllButtonState
import common.ViewAllCell
import common.ViewAnimator
import common.ViewUtils
import app.ui.WorldCupMatchView
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.router.SmartRouter
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.poi.detail.worldcup.model.PoiWorldCupScheduleModule
import com.ss.android.ugc.aweme.poi.detail.worldcup.model.WorldCupDateMatchGroup
import com.ss.android.ugc.aweme.poi.detail.worldcup.model.WorldCupMatch
import com.ss.android.ugc.aweme.slash.component.BaseSlashReusedComponent
import online.lihon.tiktok.R
import org.json.JSONObject

class PoiWorldCupScheduleAssem :
    BaseSlashReusedComponent<PoiWorldCupScheduleModule>() {

    var scheduleContainer: View? = null
    var titleView: TuxTextView? = null
    var viewAllButton: ViewAllCell? = null
    var chipGroup: ChipGroupView? = null
    var matchContainer: LinearLayout? = null

    /**
     * Hash of the last bound inputs. When it changes, selectedIndexCache is cleared, so a
     * selection made on other data is not reused. That cache holds an index into the unfiltered
     * match list.
     */
    var cachedHash: Int? = null
    var selectedIndexCache: Int? = null

    /**
     * Filtered date groups in chip order, so position i here is chip i.
     */
    var dateGroups: List<WorldCupDateMatchGroup> = emptyList()

    val trackParams = TrackParams("poi_detail", "world_cup_schedule", null)

    override fun getLayoutId(): Int = R.layout.e_8

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        scheduleContainer = view.findViewById(R.id.schedule_container)
        titleView = view.findViewById(R.id.tv_world_cup_schedule_title)
        viewAllButton = view.findViewById(R.id.d42)
        val chips = view.findViewById<ChipGroupView>(R.id.cg_world_cup_dates)
        chipGroup = chips
        matchContainer = view.findViewById(R.id.match_container)

        chips.setSelectionMode(SingleSelectionMode)
        chips.setOnReselectedListener(NoOpReselectedListener)
        chips.setTrackParams(trackParams)
        chips.setHorizontalMargin(16)
    }

    override fun onComponentShow() {
        // Marks the component shown, then logs using the page's enter-from value, or the component
        // name when that is null.
        SlashComponentUtils.markShown(this)
        val owner = AssemExtensions.getOwner(this)
        val enterFrom = SlashComponentUtils.getEnterFrom(this)
        ComponentShowLogger.logShow(
            owner,
            enterFrom ?: getComponentName(),
            getComponentName(),
            EventParamsProvider(PageFinder.via(contentView))
        )
    }

    override fun onBind(data: PoiWorldCupScheduleModule) {
        super.onBind(data)

        // The bind stops if any view is missing or no date group has matches. In that case the
        // views keep what the previous bind left.
        val container = scheduleContainer ?: return
        val title: TextView = titleView ?: return
        val viewAll = viewAllButton ?: return
        val chips = chipGroup ?: return

        // withIndex keeps each group's position in the unfiltered list so data indexes still match
        // after filtering. Example: [A(empty), B, C] yields entries with indexes 1 and 2 at
        // positions 0 and 1.
        val matches = data.getMatchList().orEmpty().withIndex()
            .filter { (_, group) -> group.matches?.isNotEmpty() == true }
        if (matches.isEmpty()) {
            return
        }

        // Combines the three inputs by multiplying by 31 and adding, with 0 for nulls. Unchanged
        // data keeps the cached selection.
        val newHash = ((data.getMatchList()?.hashCode() ?: 0) * 31 +
                (data.getDateDisplayIndex()?.hashCode() ?: 0)) * 31 +
                (data.getViewAllSchema()?.hashCode() ?: 0)
        if (cachedHash != newHash) {
            cachedHash = newHash
            selectedIndexCache = null
        }
        dateGroups = matches.map { it.value }

        title.setText(2131861145)

        // The old listener is removed before the chips are replaced and selected in code, so those
        // changes do not reach it.
        chips.setOnSelectedChangeListener(null)
        val chipViews = dateGroups.map { group ->
            ChipItem(group.dateDisplay.orEmpty(), 6)
        }
        chips.setChips(chipViews)

        // Default selection is the position whose original index equals getDateDisplayIndex. If
        // none matches, -1 is raised to 0, the first chip.
        var selectedPosition =
            matches.indexOfFirst { it.index == data.getDateDisplayIndex() }.coerceAtLeast(0)

        val cachedIndex = selectedIndexCache
        // The cached selection wins only if its original index survived the filter; otherwise the
        // default stays.
        if (cachedIndex != null) {
            val cachedPosition =
                matches.indexOfFirst { it.index == cachedIndex }
            if (cachedPosition >= 0) {
                selectedPosition = cachedPosition
            }
        }

        val strip = chips.chipStrip
        // Selection is applied to the strip according to its mode; a position outside the chip
        // list throws instead of being clamped.
        if (selectedPosition < 0 || selectedPosition >= strip.chips.size) {
            throw IndexOutOfBoundsException("No chip at position $selectedPosition.")
        }
        when (strip.selectionMode) {
            is SingleSelectionMode -> strip.selectSingle(selectedPosition, ProgrammaticSelection, false)
            is MultiSelectionMode -> strip.setChipSelected(selectedPosition, true, ProgrammaticSelection, false)
        }

        // The listener is installed only after the initial render, with the filtered list so it
        // can map positions back.
        renderMatches(
            ListProtector.get(dateGroups, selectedPosition).matches.orEmpty()
        )
        chips.setOnSelectedChangeListener(
            DateSelectedListener(
                this@PoiWorldCupScheduleAssem,
                matches
            )
        )

        val schema = data.getViewAllSchema()
        // A null or blank schema hides the button and clears click handling on both the button and
        // the container. Otherwise both open the schema, told apart by the enter_method they pass.
        if (!schema.isNullOrBlank()) {
            val oldVisibility = viewAll.visibility
            viewAll.visibility = View.VISIBLE
            ViewAnimator.onVisibilityChanged(oldVisibility, View.VISIBLE, viewAll)
            val buttonState = ViewAllButtonState(viewAll.context.getString(2131861144))
            viewAll.setTrackParams(trackParams)
            viewAll.setState(buttonState)
            // Each tap reports the click event first, then opens the schema.
            val viewAllClick: (String) -> Unit = { enterMethod ->
                trackEnterMethodClick(enterMethod)
                openSchemaWithPoi(schema, enterMethod)
            }
            ViewUtils.setOnClick({
                viewAllClick("poi_detail_bottom_schedule_view_all_click")
            }, viewAll)
            ViewUtils.setOnClick({
                viewAllClick("poi_detail_bottom_schedule_component_click")
            }, container)
        } else {
            val oldVisibility = viewAll.visibility
            viewAll.visibility = View.GONE
            ViewAnimator.onVisibilityChanged(oldVisibility, View.GONE, viewAll)
            ViewUtils.resetClickState(viewAll)
            ViewUtils.setOnClick(null, container)
            container.isClickable = false
        }
    }

    /**
     * Clears the old cards and inflates one card per match. Every card except the last gets an 8dp
     * bottom margin, truncated to pixels: at density 2.625 that is 21 px.
     */
    fun renderMatches(matches: List<WorldCupMatch>) {
        val container = matchContainer ?: return
        ViewUtils.removeAllViews(container)

        val inflater = ViewUtils.getLayoutInflater(container.context)

        matches.forEachIndexed { index, match ->
            val matchView = ViewUtils.inflate(
                inflater,
                R.layout.e8i,
                container,
                false
            ) as WorldCupMatchView
            // A card opens its jumpSchema; a match without one returns from the click lambda and
            // nothing opens.
            matchView.bind(match) { clicked ->
                openSchemaWithPoi(
                    clicked.jumpSchema ?: return@bind,
                    "poi_detail_bottom_schedule_card_click"
                )
            }

            if (index < matches.size - 1) {
                val layoutParams = matchView.layoutParams
                if (layoutParams is LinearLayout.LayoutParams) {
                    layoutParams.bottomMargin = (8 * matchView.resources.displayMetrics.density).toInt()
                }
            }

            container.addView(matchView)
        }
    }

    /**
     * Does nothing without a root view or context. The poi id comes from the page state's data as
     * ChartSourceInfo, or an empty string when missing.
     */
    fun openSchemaWithPoi(schema: String, enterMethod: String) {
        val content = rootView ?: return
        val context = content.context ?: return
        val pageState = SlashComponentUtils.getPageState(this)
        val poiId = (pageState?.data as ChartSourceInfo?)?.poiId.orEmpty()
        SmartRouter.buildRoute(context, schema).apply {
            withParam("poi_id", poiId)
            withParam("enter_from", "poi_detail")
            withParam("enter_method", enterMethod)
        }.open()
    }

    /**
     * Reports only when rootView exists, with enter_method as the only custom field and event
     * params located from that view.
     */
    fun trackEnterMethodClick(enterMethod: String) {
        rootView?.let { view ->
            JSONObject().apply {
                put("enter_method", enterMethod)
            }.let {
                EventReporter.report(
                    "ttls_poi_worldcup_matches_click",
                    it,
                    EventParamsProvider(PageFinder.via(view))
                )
            }
        }
    }
}
