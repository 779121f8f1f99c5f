/*
 * Resolves the "enter from" source string reported for a search by walking a fixed order of
 * fallbacks over a nullable SearchEnterInfo. getEnterFrom prefers the "enter_from_second" entrance
 * value, then a fixed value for shop-video entries, then the base value from getEnterSearchFrom.
 * getEcEnterFrom and getResultEnterFrom try longer chains of entrance data and logged values
 * before they reach that same base value. The base value is "" when the info is null.
 * resolveEnterFrom and resolveLiveEnterFrom let a tab name or a live source take priority over
 * these chains.
 */
package app.ui

object SearchEnterFromHelper {

    const val DEFAULT_CODE = 0

    @JvmStatic
    fun getEnterFrom(eag: SearchEnterInfo?): String {
        val info = eag?.ecSearchEntranceData?.getStringOrNullStrategy("enter_from_second")
        if (eag != null) {
            if (info != null) {
                return info
            } else if (eag.isFromShopVideo) {
                return "ecom_search_video"
            }
        }
        return getBaseEnterFrom(eag)
    }


    @JvmStatic
    @EventParamProvider
    fun getEcEnterFrom(eag: SearchEnterInfo?): String {
        // E-commerce entrances skip the chain below and use getEnterFrom's shorter order.
        if (SearchEntranceUtils.isEcSearchEntrance(eag)) {
            return getEnterFrom(eag)
        }
        val info = eag?.ecSearchEntranceData?.getStringOrNullStrategy("enter_from_second")


        if (info != null && eag != null) {
            return info
        }
        if (SearchEntranceUtils.isEcSearchEntrance(eag)) {
            return getEnterFrom(eag)
        }

        eag?.let {
            // A PDP entrance maps to "product_detail" before "middle_search_position" is checked,
            // so the PDP mapping wins even when a shop position is present.
            if (it.ecSearchEntranceValue == FeedVisionSource.PDP.value) {
                return "product_detail"
            }
        }
        val enterFromShopPosition = eag?.ecSearchEntranceData?.getStringOrNullStrategy("middle_search_position")

        if (enterFromShopPosition != null && eag != null) {
            return enterFromShopPosition
        }

        // Logged values count only when non-empty. For example, a "search_entrance" of "" falls
        // through to "enter_from", and then to getResultEnterFrom.
        val info2 = eag?.obtainEcLogData("search_entrance")?.toString()
        if (info2 != null && StringUtils.isNotEmpty(info2)) {
            return info2
        }
        val info3 = eag?.obtainEcLogData("enter_from")?.toString()
        if (info3 != null && StringUtils.isNotEmpty(info3)) {
            return info3
        }
        return getResultEnterFrom(eag)

    }


    @JvmStatic
    @EventParamProvider
    fun getResultEnterFrom(eag: SearchEnterInfo?): String {
        // For e-commerce entrances, "result_search_entrance" is ignored and the base value is
        // returned directly.
        if (SearchEntranceUtils.isEcSearchEntrance(eag)) {
            return getBaseEnterFrom(eag)
        }
        val eventValue_1 = eag?.obtainEcLogData("result_search_entrance")?.toString()
        if (eventValue_1 != null && StringUtils.isNotEmpty(eventValue_1))
            return eventValue_1
        return eag?.getEnterSearchFrom() ?: ""
    }

    @JvmStatic
    fun getBaseEnterFrom(eag: SearchEnterInfo?): String {
        return eag?.getEnterSearchFrom() ?: ""
    }

    @JvmStatic
    fun resolveEnterFrom(eag: SearchEnterInfo?, tabName: String?): String? {

        // On the shop tab, a "vertical_search_scene" that is present and differs from
        // "goods_search" replaces the tab name. A null or "goods_search" scene keeps the tab name.
        if (tabName == TabType.SHOP.tabName) {
            val info = eag?.ecSearchEntranceData?.getStringOrNullStrategy("vertical_search_scene")
            val isNullOrEmpty = (info != null && info != "goods_search")
            if (eag != null) {
                return if (isNullOrEmpty) info else tabName
            }
            return tabName
        }
        // Any other tab name wins unless it is null or "", in which case getEnterFrom decides.
        if (tabName != null) {
            if (tabName != "") return tabName
        }
        return getEnterFrom(eag)
    }

    @JvmStatic
    fun resolveLiveEnterFrom(enterLive: Int, liveEnterFrom: String?): String? {
        // Both live product-list sources map to one fixed value. Any other source passes
        // liveEnterFrom through unchanged, including null.
        if (enterLive == FeedVisionSource.LIVE_PRODUCT_LIST_MAGNIFIER.value || enterLive == FeedVisionSource.LIVE_PRODUCT_LIST_GUESS_WORDS.value) {
            return "live_cart_search_result"
        }
        return liveEnterFrom
    }
}
