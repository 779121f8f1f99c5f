package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.ecommercelive.common.infra.region.IEcommerceRegionService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

// Picks the US or the default slot view depending on the e-commerce region.
class UsAwareViewFactory1 : (Context) -> Any {
    override fun invoke(context: Context): Any {
        // A missing region service builds the default view, just as a non-US region does.
        val service = pluggableSpi(IEcommerceRegionService::class.java) as IEcommerceRegionService?
        if (service != null && service.isUS()) {
            return UsIconSlotComponentView(context)
        }
        return DefaultIconSlotComponentView(context)
    }
}
