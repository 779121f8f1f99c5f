/*
 * Builds the inline try-on entry shown next to a sale property, launches the try-on page and sends
 * its tracking events. buildSpm derives a spm string from spmSource and the try-on data, and both
 * trackParams and openTryOn use it. Wherever both are supplied, pageValueSource is used ahead of
 * scopeHolder. openTryOn preloads the schema, lets the chosen holder add params and gd info to the
 * schema, appends query parameters, and collects template data from the view model, bypass data
 * and card params. It then opens a Spark container.
 */
package app.ui

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.lynx.tasm.TemplateData
import com.ss.android.ugc.aweme.ecommerce.base.pdp.jsb.service.IPdpCardBridgeService
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.TryOnData
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpViewModel
import com.ss.android.ugc.aweme.ecommerce.base.sku.SkuPanelStarter
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SaleProp
import com.ss.android.ugc.aweme.ecommerce.base.sku.us.core.page.vm.SkuPanelAssemVM
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import online.lihon.tiktok.R
import org.json.JSONObject

@ObsoleteMarker
class TryOnEntry(
    private val tryOnData: TryOnData?,
    private val bypassData: JSONObject? = null,
    private val pdpViewModel: PdpViewModel? = null,
    private val pageValueSource: PageValueSource? = null,
    private val scopeHolder: ScopeHolder? = null,
    private val spmSource: String,
    private val context: Context,
    private val anchorView: View? = null,
    private val cardData: LaneContext?,
    private val entranceForm: String?,
    private val sourcePageType: String? =
        pdpViewModel?.enterParam?.trackParams?.get("source_page_type") as? String,
    private val enterParams: SkuPanelStarter.SkuEnterParams? = null,
    private val skuPanelVm: SkuPanelAssemVM? = null
) {

    companion object {
        const val DEFAULT_FLAGS = 0

        init {
            // Referring to the object here forces TryOnTrackUtils to initialize together with this
            // class's companion.
            TryOnTrackUtils // preInit.
        }
    }

    fun trackButtonClick(skuTrackParams: Map<String, Any>, entranceFrom: String) {
        val commonParams = pdpViewModel?.trackData?.commonTrackParams
        EcEventTracker.trackEvent("tiktokec_button_click") {
            // Keys go in as common params, then sku params, then entrance_form, so later entries
            // overwrite earlier ones that share a key.
            LinkedHashMap<String, Any?>().apply {
                commonParams?.let { putAll(it) }
                putAll(skuTrackParams)
                put("entrance_form", entranceFrom)
            }
        }
    }

    val trackParams: Map<String, Any>?
        get() =
            buildSpm().let { newSpm ->
                if (entranceForm == "first_image_dark_button") {
                    val tyro = mapOf("btm" to "a2270.b15912.c64701.d49471")
                    // In this branch the computed spm is unused. The fixed btm map is merged with
                    // the spm D taken from the try-on data.
                    DaInfoMerger.mergeParams(
                        DaInfoMerger.extractSpmD(tryOnData?.let(DaInfoMerger::daInfoOf)),
                        tyro
                    )
                } else if (pageValueSource != null) {
                    pageValueSource.buildTrackParams(newSpm)
                } else {
                    scopeHolder?.buildTrackParams(newSpm)
                }
            }

    /**
     * Keeps only the first dot-separated segment that starts with "c" and is longer than one
     * character, then appends the spm D. For example, "a1.b2.c3.d4" gives "c3.d49471" when no spm
     * D is found, or "c3.d7" when it is "d7". If no segment qualifies, spmSource is returned
     * unchanged.
     */
    fun buildSpm(): String = spmSource.run {
        val reSpmD = DaInfoMerger.extractSpmD(tryOnData?.let(DaInfoMerger::daInfoOf))
        var spmC: String? = null
        split(".").forEach { spm ->
            if (spmC == null && spm.startsWith("c") && spm.length > 1) {
                spmC = "$spm.${reSpmD ?: "d49471"}"
            }
        }
        spmC ?: this
    }

    /**
     * Returns a view only when try-on data exists, the prop id matches skuEntryPropId, enable is
     * true and the entry text is non-empty. In every other case it returns null.
     */
    fun buildEntranceView(prop: SaleProp, enable: Boolean): View? {
        val entryData = tryOnData ?: return null
        if (entryData.skuEntryPropId == prop.propId && enable) {
            val currentTryOnText = entryData.skuPropertyEntryText
            if (!currentTryOnText.isNullOrEmpty()) {
                val layout = LinearLayout(context)
                layout.orientation = LinearLayout.HORIZONTAL
                ViewUtils.setLayoutParams(
                    layout,
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                )
                layout.gravity = Gravity.CENTER
                val textView = TuxTextView(context)
                textView.text = currentTryOnText
                textView.setTuxFont(51)
                textView.setTextColorRes(R.attr.a2d)
                textView.maxLines = 1
                textView.ellipsize = TextUtils.TruncateAt.END
                // The 200dp cap works with one line and end ellipsis, so long entry text is cut
                // off with a trailing ellipsis.
                textView.maxWidth = DimenUtils.dpToPx(200)
                val iconView = TuxIconView(context)
                iconView.setIconRes(R.raw.icon_chevron_right_ltr)
                val iconSize: Int = 14
                // The same 14dp size is converted to pixels and rounded for both width and height.
                iconView.setIconWidth(NumberRounding.roundToInt(DpExtensions.toPx(iconSize)))
                iconView.setIconHeight(NumberRounding.roundToInt(DpExtensions.toPx(iconSize)))
                iconView.setTintColorRes(R.attr.a2d)
                layout.addView(textView)
                layout.addView(iconView)
                return layout
            }
        }
        return null
    }

    fun openTryOn(entryPointFrom: String?) {
        // Returns without doing anything when there is no try-on data or no schema.
        val data = tryOnData ?: return
        var schema = data.schema ?: return
        if (bypassData == null) {
            // A missing bypass object is reported, but the launch continues; the template then has
            // no "data" entry.
            ErrorReporter.report(ErrorCode.ERR10016, Throwable("byPass data is null"), null)
        }
        // Preload receives the schema as it is before gd info is attached below.
        TryOnPreloader.preload(schema, pdpViewModel, skuPanelVm)
        // post cal params.
        val addedParams = mapOf("traffic_from" to "ai_try_on")
        val newSpm = buildSpm()
        if (pageValueSource != null) {
            // The traffic_from param is stored before the gd info is built from the new spm.
            pageValueSource.putParams(addedParams, false)
            val gdInfo = pageValueSource.buildGdInfo(newSpm, null)
            schema = pageValueSource.attachGdInfo(schema, gdInfo)
        } else if (scopeHolder != null) {
            scopeHolder.putParams(addedParams, false)
            val gdInfo = scopeHolder.buildGdInfo(newSpm, null)
            schema = scopeHolder.attachGdInfo(schema, gdInfo)
        }

        val sparkContext = SparkContext()
        val builder = UriProtector.parse(schema).buildUpon()
        builder.appendQueryParameter("_ec_start_time", System.currentTimeMillis().toString())
        builder.appendQueryParameter("entrance_form", entranceForm)
        builder.appendQueryParameter("ec_native_prefetch_skip_network_init", "1")
        // A missing source page type is sent as an empty value rather than left out.
        builder.appendQueryParameter("source_page_type", sourcePageType ?: "")
        if (entryPointFrom != null) {
            builder.appendQueryParameter("init_try_on_tab", entryPointFrom)
        }

        val templateData = LinkedHashMap<String, Any?>()
        var picIndex: Int? = null
        if (pdpViewModel != null) {
            val schemaBuilder = PdpSchemaBuilder(pdpViewModel)
            // For this entrance form no picture index is sent, and picIndex stays null, so the
            // card params below do not get one either.
            if (entranceForm != "try_on_clolors_pdp") {
                picIndex = pdpViewModel.currentPicIndex
                builder.appendQueryParameter("product_pic_index", picIndex.toString())
            }
            templateData["buyNowSchema"] =
                PdpSchemaBuilder.buildSchema(schemaBuilder, if (pdpViewModel.useAltBuyNow) 11 else 1)
            templateData["gotoCartSchema"] = PdpSchemaBuilder.buildSchema(schemaBuilder, 2)
        }

        enterParams?.let { params ->
            builder.appendQueryParameter("jump_params", JsonUtils.toJson(params))
        }

        // The url is fixed at this point. Bypass and card data that follow go only into template
        // data, not into the url.
        val url = builder.build().toString()
        sparkContext.LJJLIIJ(url)

        bypassData?.let { templateData["data"] = it }

        if (cardData != null) {
            pluggableSpi(IPdpCardBridgeService::class.java)?.let { pdpCardBridgeSpi ->
                pdpCardBridgeSpi.buildCardParams(cardData)?.let { card ->
                    picIndex?.let { card["product_pic_index"] = it }
                    templateData["params"] = card
                }
            }
        }

        EcLogger.log { url }

        // Template data is attached only after every key has been filled in.
        SparkDataHelper.setTemplateData(sparkContext, TemplateData.LJII(templateData))

        val liteConfig = LiteConfig()
        liteConfig.enable = true
        sparkContext.liteLynxConfig = liteConfig

        SparkLauncher(context, sparkContext).open()
    }

    fun trackButtonShow(originSkuTrackParams: Map<String, Any>, pageData: Map<String, Any>) {
        // viewModel is null, so pageData is used exactly as given. trackParams is passed as
        // commonParams, which are put after the sku params.
        TryOnTrackUtils.trackButtonShowEvent(
            skuTrackParams = originSkuTrackParams,
            entranceFrom = entranceForm,
            viewModel = null,
            pageData = pageData,
            commonParams = trackParams
        )
    }

}
