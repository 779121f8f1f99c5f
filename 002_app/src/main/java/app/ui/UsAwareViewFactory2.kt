package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.ecommercelive.common.infra.region.IEcommerceRegionService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

// Picks the US or the default slot view depending on the e-commerce region.
class UsAwareViewFactory2 : (Context) -> Any {
    override fun invoke(context: Context): Any {
        // Without a region service, or outside the US, RichLoadingIconSlotComponentView is built.
        val service = pluggableSpi(IEcommerceRegionService::class.java) as IEcommerceRegionService?
        if (service != null && service.isUS()) {
            return LoadingIconSlotComponentView1(context)
        }
        return RichLoadingIconSlotComponentView(context)
    }
}
