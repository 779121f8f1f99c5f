package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.ecommercelive.common.infra.region.IEcommerceRegionService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

// Picks the US or the default slot view depending on the e-commerce region.
class UsAwareViewFactory3 : (Context) -> Any {
    override fun invoke(context: Context): Any {
        // A missing region service falls back to IconSlotComponentView1, the same as non-US
        // regions.
        val service = pluggableSpi(IEcommerceRegionService::class.java) as IEcommerceRegionService?
        if (service != null && service.isUS()) {
            return IconSlotComponentView(context)
        }
        return IconSlotComponentView1(context)
    }
}
