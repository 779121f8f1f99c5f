/*
 * Routes a promotion banner's jump. navigate first attaches item-click tracking params to the
 * banner's content view. Only when the banner sits inside a PdpFragment does it start the
 * WaistJumpStarter ability with the page's enter param and the schema. The ability is looked up in
 * the page scope and cached on the banner. trackClick attaches reminder-click params and does not
 * navigate.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.WaistJumpSchema
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.carousel.assem.PdpCarouselPromotionBannerAssem
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.PdpFragment

class PromotionBannerNavigator(private val banner: PdpCarouselPromotionBannerAssem) : WaistJumpNavigator {
    override fun navigate(context: Context, schema: WaistJumpSchema?, logsParam: String, eventType: String) {
        banner.contentView.bindEvent(ItemClickAction(), { banner.appendItemClickParams(it, logsParam, eventType) })

        // checkNotNull throws IllegalStateException when the banner has no fragment, so the banner
        // must be attached before navigate is called.
        val fragment = checkNotNull(banner.findFragment())
        if (fragment is PdpFragment) {
            // Lazily resolve the enter ability once, guarded by the banner's lock
            var ability = banner.pdpEnterAbility
            if (ability == null) {
                // The field is read again inside the lock so that two callers do not both run the
                // lookup. A null lookup result is stored, which means the next call tries the
                // lookup again.
                synchronized(banner) {
                    ability = banner.pdpEnterAbility
                    if (ability == null) {
                        ability = banner.getPageScope()?.getAbility(WaistJumpStarter::class.java)
                        banner.pdpEnterAbility = ability
                    }
                }
            }
            // Nothing starts when the page scope or the ability is missing. A null enter param is
            // passed through as is.
            ability?.start(fragment, context, banner.getPageAbility()?.getEnterParam(), schema, "product_detail", eventType)
        }
    }

    override fun trackClick(logsParam: String, eventType: String) {
        banner.contentView.bindEvent(ReminderClickAction(), { banner.appendReminderClickParams(it, logsParam, eventType) })
    }
}
