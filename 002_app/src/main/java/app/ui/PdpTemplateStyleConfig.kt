/*
 * Decides once, when the object initializes, whether the product page uses the split architecture,
 * and reports style containers whose class is listed in STYLE_NAMES while splitEnabled is true.
 * computeSplitEnabled reads a settings model and compares a resolved template number with
 * TextAlignment.DEFAULT.template along one of three paths: an explicit biz line, a region-based
 * lookup when the V2 template flag is set, or a final TTS lookup. splitEnabled stores the negation
 * of that comparison.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.ecommerce.core.ab.PdpSplitConfig
import com.ss.android.ugc.aweme.ecommerce.dependency.location.LocationDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.location.ILocationDependencyService
import pdpbundle.VoucherPriceTipsView
import pdpheader.AddressHeaderBuildingTipsView
import pdpshop.ShopLimitedEventModel
import pdpstyle.PdpWidgetStyle

object PdpTemplateStyleConfig {
    @JvmField
    val STYLE_NAMES: Map<String, String> = mapOf(
        AddressHeaderBuildingTipsView::class.java.name to "DefaultPdpHeaderWidgetStyle",
        ShopLimitedEventModel::class.java.name to "DefaultShopRecommendStyle",
        VoucherPriceTipsView::class.java.name to "DefaultBundleStyle",
    )

    @JvmField
    val splitEnabled: Boolean = !computeSplitEnabled()

    @JvmStatic
    fun checkContainerStyle(container: PdpWidgetStyle?) {
        if (container == null || !splitEnabled) {
            return
        }
        // The lookup uses the runtime class name, so only the exact listed classes match and their
        // subclasses do not. A match reports the text "class name" followed by the style name, and
        // the method returns normally.
        val styleName = STYLE_NAMES[container::class.java.name]
        if (styleName != null) {
            val message = buildString {
                append("class name ")
                append(styleName)
            }
            ErrorReporter.report(
                ErrorCode.ERR_PDP_US_COTAINER_USE_SEA_CODE, IllegalStateException(message), null
            )
        }
    }

    @JvmStatic
    fun computeSplitEnabled(): Boolean {
        // A null settings value falls back to DEFAULT_MODEL, so update is never null below.
        val update = (SettingsManager.getInstance().getValue(
            PdpSplitConfig.PdpSplitConfigModel::class.java, PdpSplitConfig.DEFAULT_MODEL,
            "pdp_architecture_split_config",
            true
        ) as PdpSplitConfig.PdpSplitConfigModel?) ?: PdpSplitConfig.DEFAULT_MODEL
        if (!update.biz.isNullOrEmpty()) {
            // Only "ttf" and "tts" select a biz line, and any other non-empty value skips this
            // branch and ends at the TTS lookup at the bottom.
            val biz = when (update.biz) {
                "ttf" -> {
                    BizLine.TTF
                }

                "tts" -> {
                    BizLine.TTS
                }

                else -> {
                    null
                }
            }
            if (biz != null) {
                val region = EntranceResolver.resolveTemplate(
                    biz = biz,
                    pageName = "product_detail",
                )
                GLog.iWithMsSinceBootTime(
                    "pdp region biz config.biz ${update.biz} template $region"
                )
                return region == TextAlignment.DEFAULT.template
            }
        } else if (update.useV2Tempalte == true) {
            val biz = BizLine.TTF
            val service: IECommerceHostService?
            if (MonsterPluginSwitch.isEnabled()) {
                HostServiceLoader.init()
                val elapsedRealtime = SystemClock.elapsedRealtime()
                service = LocationDependencyService.createILocationDependencyServicebyMonsterPlugin(false)
                ServiceLoadTracker.track(
                    elapsedRealtime, 1, ILocationDependencyService::class.java.name,
                    service?.javaClass?.name, service != null
                )
            } else {
                HostServiceLoader.init()
                service = HostServiceLoader.registry.getService(ILocationDependencyService::class.java)
            }
            // The region code is upper-cased before it goes into the region-specific key, and it
            // is compared case-insensitively with the page biz list regions.
            val cc = (service as ILocationDependencyService).getCurrentRegionCode().uppercase()
            val key = EntranceResolver.getBizPageKey(biz.bizName, "product_detail")
            var regionV2: Int? = null
            // The page-level template entry wins when it exists and is not -1. The also call
            // stores the value it reads even when that value is -1, and the else branch then
            // replaces it.
            if ((EntranceResolver.getTemplateData().contains(key) &&
                        EntranceResolver.getTemplateData().getInt(key, -1)
                            .also { regionV2 = it } != -1)
            ) {
                // do nothing
            } else {
                val keyV2 =
                    EntranceResolver.getBizPageKey(biz.bizName, cc, "product_detail")
                regionV2 = if (EntranceResolver.getTemplateDataV2().contains(keyV2)) {
                    EntranceResolver.getTemplateDataV2().getInt(keyV2, -1)
                } else {
                    if (!EntranceResolver.getTemplateDataV2()
                            .contains(keyV2) || (PageBizConfigProvider.get().page_biz_list?.let {
                            it.firstOrNull()?.region
                        } == "mx" || EntranceResolver.hasExp("product_detail"))
                    ) {
                        // Among page biz list entries for this biz line and page, an entry
                        // matching the region code is preferred, then a wildcard "*" entry. When
                        // neither exists, regionV2 keeps its earlier value.
                        PageBizConfigProvider.get().page_biz_list?.let {
                            it.find { it.biz_line == biz.bizName && it.page_name == "product_detail" && it.region.equals(cc, ignoreCase = true) }?.template
                        }?.also {
                            regionV2 = it
                        } ?: PageBizConfigProvider.get().page_biz_list?.let {
                            it.find { it.biz_line == biz.bizName && it.page_name == "product_detail" && it.region.equals("*", ignoreCase = false) }?.template
                        }?.also {
                            regionV2 = it
                        }
                    } else {
                        EntranceResolver.getTemplateDataV2()
                            .getInt(keyV2, TextAlignment.DEFAULT.template)
                            .also { regionV2 = it }
                    }
                }
            }
            // A null or -1 value means no template was found, and control falls through to the TTS
            // lookup. For example, a found template equal to the default one returns true here,
            // which makes splitEnabled false.
            regionV2?.let {
                if (it != -1) {
                    GLog.iWithMsSinceBootTime("pdp region v2 templateV2 $it")
                    return it == TextAlignment.DEFAULT.template
                }
            }
        }
        // This is reached when biz is empty and the V2 flag is not true, when biz is unrecognized,
        // or when the V2 lookups found nothing.
        return EntranceResolver.resolveTemplate(
            biz = BizLine.TTS,
            pageName = "product_detail",
        ) == TextAlignment.DEFAULT.template
    }
}
