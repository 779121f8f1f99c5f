/*
 * Holds shared helpers for the try-on entry: a visibility check for a sale property and a tracker
 * for the button-show event.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.TryOnData
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpViewModel
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SaleProp

object TryOnTrackUtils {
    @JvmStatic
    fun isTryOnVisible(
        data: TryOnData?,
        prop: SaleProp
    ): Boolean {
        // All four conditions must hold: data present, matching prop id, try-on enabled in
        // settings, and non-empty entry text. Null data gives false.
        return (data != null && data.skuEntryPropId == prop.propId && TryOnSettings.isEnabled()
                && StringUtils.isNotEmpty(data.skuPropertyEntryText))
    }

    @JvmStatic
    fun trackButtonShowEvent(
        skuTrackParams: Map<String, Any>,
        entranceFrom: String?,
        viewModel: PdpViewModel? = null,
        pageData: Map<String, Any>? = viewModel?.trackData?.commonTrackParams,
        commonParams: Map<String, Any>? = null
    ) {
        EcEventTracker.trackEvent("tiktokec_button_show") {
            // Later maps overwrite earlier keys in this order: page data, sku params, common
            // params, entrance_form. For example, a key present in both pageData and commonParams
            // ends up with the commonParams value.
            LinkedHashMap<String, Any?>().apply {
                pageData?.let { putAll(it) }
                putAll(skuTrackParams)
                commonParams?.let { putAll(it) }
                put("entrance_form", entranceFrom)
            }
        }
    }

}
