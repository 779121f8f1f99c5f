/*
 * Renders one leaderboard tab card inside the horizontal row: a title, an optional theme logo, a
 * view-all button and up to three place rows. onViewCreated wires up the place list and exposure
 * reporting once. onBind takes a TabLayoutView2, keeps it in tabData and builds the tracking
 * parameters that both the exposure callback and the view-all cell read. Clicks on the card or on
 * view-all go through openLeaderboardSchema, which reads tabData again. Until onBind has run,
 * exposures and clicks therefore do nothing.
 */
package com.ss.android.ugc.aweme.poi.detail.aoileaderboard.horizontallist

import android.graphics.Outline
import android.graphics.Rect
import android.view.View
import android.view.ViewOutlineProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.AssemBindable
import app.ui.AssemFragmentUtils
import app.ui.BtmTokenBuilder
import app.ui.DarkModeChecker
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.EventParams
import app.ui.ExposureUtils
import app.ui.FragmentUtils
import app.ui.GridSpacingDecoration
import app.ui.ImageRequestBuilder
import app.ui.ImageRequestOptions
import app.ui.MapFiller
import app.ui.PoiCellItem
import app.ui.PoiDetailContextFinder
import app.ui.PoiEventReporter
import app.ui.TabLayoutView2
import app.ui.ViewBindingDelegate
import app.ui.ViewHolder2
import app.ui.ViewUtils
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.poi.detail.aoileaderboard.poicell.AoiLeaderboardPoiCell
import com.ss.android.ugc.tiktok.poi.databinding.PoiAoiLeaderboardTabCardLayoutBinding
import online.lihon.tiktok.R

class AoiLeaderboardTabCardReusedAssem :
    ReusedUISlotAssem<AoiLeaderboardTabCardReusedAssem>(),
    AssemBindable {

    // region view
    val viewBinding: PoiAoiLeaderboardTabCardLayoutBinding by ViewBindingDelegate {
        PoiAoiLeaderboardTabCardLayoutBinding.bind(containerView)
    }

    // endregion

    // region assem
    var tabData: TabLayoutView2? = null
    var trackParams: EventParams? = null

    override fun onViewCreated(view: View) {
        viewBinding.root.setTag(R.id.f6u, CARD_TITLE)
        // Automatic show reporting is turned off, so the view-all show event comes only from the
        // exposure callback just below.
        viewBinding.viewAllCell.autoReportViewAllShow = false
        val viewAllCell = viewBinding.viewAllCell
        ExposureUtils.bindExposure(viewAllCell) {
            viewAllCell.reportViewAllShow()
        }

        with(viewBinding.poiList) {
            registerCell(AoiLeaderboardPoiCell::class.java)
            layoutManager = LinearLayoutManager(getCellContext())
            addItemDecoration(GridSpacingDecoration(29))
        }

        ExposureUtils.bindExposure(view) {
            // Exposure can fire before any data is bound, and nothing is reported in that case.
            if (tabData == null) return@bindExposure
            PoiEventReporter.reportShow(trackParams)
        }
    }

    override fun onBind(data: Any?) {
        data as TabLayoutView2
        tabData = data

        val params = mutableMapOf<String, String>()
        val fragment = AssemFragmentUtils.getFragment(this)
        // Starts from the fragment's own params when a fragment is found. The two ttls keys are
        // assigned last, so they replace any fragment params with the same name.
        MapFiller.putAll(params, fragment?.let { FragmentUtils.getParams(it, null) })
        AssemFragmentUtils.putCollectInfo(data.tab?.collectInfo, params)
        // add ttls params
        params["ttls_module_name"] = "poi_charts"
        params["ttls_btn_location"] = "top_right"

        val eventParams = EventParams(
            "poi_detail_page",
            "aoi_top_header",
            params
        )
        // Kept so the exposure callback set up in onViewCreated reports with the params from the
        // latest bind.
        trackParams = eventParams
        viewBinding.viewAllCell.setTrackParams(eventParams)

        // Only a themeId of exactly "2" selects the alternate background; a null tab, a null id or
        // any other id gets the default.
        val background = if (data.tab?.themeId == "2") {
            R.drawable.cx7
        } else {
            R.drawable.cx6
        }

        viewBinding.root.setBackgroundResource(background)
        // Posted so the size is read after layout. If the view still has zero width or height, no
        // rounded outline is set. The outline keeps the size captured here until the next bind.
        HandlerHook.viewPost(viewBinding.root, Runnable {
            val width = viewBinding.root.width
            val height = viewBinding.root.height
            if (width <= 0 || height <= 0) return@Runnable

            // 8 dp rounded to whole pixels, for example 24 px at a density of 3.
            val radius = DimenUtils.roundToInt(DpConverter.dpToPx(8)).toFloat()
            viewBinding.root.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(
                    view: View,
                    outline: Outline
                ) {
                    outline.setRoundRect(Rect(0, 0, width, height), radius)
                }
            }
        })

        val tabCard = data.tab

        viewBinding.titleView.text = tabCard?.themeName ?: ""
        val logoView = viewBinding.logoView
        // Picks the dark or light logo by the current mode and uses only its first URL. A missing
        // or empty URL hides the logo view.
        val logo =
            if (DarkModeChecker.isDarkMode(logoView.context)) data.tab?.leaderboardThemeLogoDark else data.tab?.leaderboardThemeLogo
        val logoUri = logo?.url_list?.getOrNull(0)
        if (logoUri.isNullOrEmpty()) {
            logoView.setVisibility(View.GONE)
        } else {
            logoView.setVisibility(View.VISIBLE)

            // Taken from the page's detail context and may be null. It is only passed into the
            // image request options.
            val poiId = AssemFragmentUtils.getFragment(this)
                ?.let { PoiDetailContextFinder.find(it) }
                ?.createScope()
                ?.value
                ?.poiId
            ImageRequestBuilder("poi_detail", "aoi_leaderboard_title", null).apply {
                options = ImageRequestOptions(poiId)
            }.buildRequest(logoUri).apply {
                requestLog.setScene("poi_aoi_leaderboard")
                into(logoView)
                load()
            }
        }

        val scheme = tabCard?.schema
        // Without a schema, the view-all cell is hidden and both click handlers are cleared, so a
        // recycled card never keeps the previous tab's link.
        if (tabCard == null || scheme.isNullOrBlank()) {
            viewBinding.viewAllCell.setVisibility(View.GONE)
            ViewUtils.removeClickListener(viewBinding.viewAllCell)
            ViewUtils.setClickListener(viewBinding.root, null)
        } else {
            viewBinding.viewAllCell.setVisibility(View.VISIBLE)
            // Both handlers call the same method, which reads tabData again at click time instead
            // of using this bind's schema.
            ViewUtils.setDebouncedClickListener({ openLeaderboardSchema(it) }, viewBinding.viewAllCell)
            ViewUtils.setDebouncedClickListener({ openLeaderboardSchema(it) }, viewBinding.root)
        }

        viewBinding.poiList.state.setData(
            data.tab?.poiList.orEmpty().take(3).mapIndexed { index, poiCard ->
                PoiCellItem(
                    poiCard,
                    data.tab?.collectInfo,
                    index
                )
            },
            null
        )
    }

    fun openLeaderboardSchema(view: View) {
        // Returns without doing anything if no tab is bound or the schema is blank.
        val tab = tabData ?: return
        val schema = tab.tab?.schema
        if (schema.isNullOrBlank()) return

        val fragment = AssemFragmentUtils.getFragment(this)
        val poiEnterParams = fragment
            ?.let { PoiDetailContextFinder.find(it) }
            ?.createScope()
            ?.value
            ?.enterParams

        val btmToken = BtmTokenBuilder.build(
            "c33207.d43239",
            PageFinder.via(view),
            null
        )
        // The enter params from the page context are forwarded here, each defaulting to an empty
        // string when the context or the field is missing.
        SmartRouter.buildRoute(view.context, schema)
            .withParam("initial_poi_enter_from", poiEnterParams?.initialEnterFrom ?: "")
            .withParam("initial_poi_enter_method", poiEnterParams?.initialEnterMethod ?: "")
            .withParam("initial_poi_id", poiEnterParams?.initialPoiId ?: "")
            .withParam("initial_poi_from_group_id", poiEnterParams?.initialPoiFromGroupId ?: "")
            .withParam("enter_from", "poi_detail_page")
            .withParam("roma_enable_with_param", "1")
            .withParam("source_btm_token", btmToken)
            .open()
    }

    override fun getItemLayoutRes(): Int = R.layout.e4m

    override fun unBind() {
    }

    override fun onBindWithPayloads(
        holder: ViewHolder2,
        payloads: List<Any>
    ) {
        onBind(holder)
    }

    override fun onViewRecycled() {
    }

    override fun canBind(holder: Any?) = true

    override fun onPreBind(holder: Any?) {
    }

    /**
     * Card and margin sizes in pixels, computed once from dp. For example, at a density of 2 the
     * card is 656 by 580 px.
     */
    companion object {
        @JvmField
        val LEADING_MARGIN = DimenUtils.roundToInt(DpConverter.dpToPx(32))
        @JvmField
        val TRAILING_MARGIN = DimenUtils.roundToInt(DpConverter.dpToPx(70))

        @JvmField
        val CARD_WIDTH = DimenUtils.roundToInt(DpConverter.dpToPx(328))
        @JvmField
        val CARD_HEIGHT = DimenUtils.roundToInt(DpConverter.dpToPx(290))

        private const val CARD_TITLE = "title"
    }
    // endregion
}
