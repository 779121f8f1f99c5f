/*
 * Static lookup tables for a product detail page layout: one set of section names and two maps
 * from style keys to the classes used for those styles. STYLE_CELL_CLASSES only admits
 * CellDataModel subclasses, while STYLE_DATA_CLASSES accepts any class. The key
 * pdp_product_interlink_style_1 appears in both maps with ProductInterlinkVO. PDPLogisticModule
 * serves two different styles in the data map.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PDPLogisticModule;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.TabBarItemVO;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.carousel.ProductCarouselItemDataModel;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.desc.AboutThisProductVO;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.divider.UsPdpDividerDataModel;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.insurance.InsuranceInfoVO;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.navbar.model.PdpNavBarItemDataModel;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.productinterlink.ProductInterlinkVO;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.productrecommend.ProductRecommendVO;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.promotion.USDealsEntranceVO;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.richtext.UsPdpRichTitleDataModel;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.shop.USSESSellerModuleVO;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.shoprecommend.ShopRecommendVO;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.sku.assem.dropdown.PdpSkuPropDropdownItemDataModel;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.sku.assem.selection.SkuPropSelectionItemDataModel;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.topstoreidentity.UsPdpTopStoreIdentityBodyDataModel;

import java.util.Map;
import java.util.Set;

import kotlin.Pair;

public final class PdpModuleRegistry {

    /**
     * Set built by ArraySetUtils.toSet from four section names, so a lookup matches only on the
     * exact string.
     */
    public final static Set<String> SECTION_KEYS = ArraySetUtils.toSet(new String[] { "page", "header", "footer", "body" });

    /**
     * Nine style keys, each mapped to a CellDataModel subclass; the bounded wildcard rejects any
     * other class at compile time. Keys must match in full, including the style number, so
     * pdp_divider_style_3 does not cover other divider styles.
     */
    public final static Map<String, Class<? extends CellDataModel>> STYLE_CELL_CLASSES = MapUtils2.mapOf(new Pair("pdp_product_interlink_style_1", ProductInterlinkVO.class), new Pair("pdp_header_nav_bar_style_1", PdpNavBarItemDataModel.class), new Pair("pdp_header_tab_bar_style_1", TabBarItemVO.class), new Pair("pdp_top_store_identity_style_1", UsPdpTopStoreIdentityBodyDataModel.class), new Pair("pdp_sku_prop_selection_style_1", SkuPropSelectionItemDataModel.class), new Pair("pdp_sku_prop_dropdown_style_1", PdpSkuPropDropdownItemDataModel.class), new Pair("pdp_rich_title_style_1", UsPdpRichTitleDataModel.class), new Pair("pdp_divider_style_3", UsPdpDividerDataModel.class), new Pair("product_carousel_style_1", ProductCarouselItemDataModel.class));

    /**
     * Nine entries with unbounded Class values, so these data types need not share a supertype.
     * Both pdp_delivery_style_1 and pdp_return_policy_style_1 map to PDPLogisticModule, so going
     * from a class back to a single style key is not unique.
     */
    public final static Map<String, Class<?>> STYLE_DATA_CLASSES = MapUtils2.mapOf(new Pair("pdp_shop_profile_style_2", USSESSellerModuleVO.class), new Pair("pdp_coupons_style_2", USDealsEntranceVO.class), new Pair("pdp_product_interlink_style_1", ProductInterlinkVO.class), new Pair("pdp_shop_recommend_style_2", ShopRecommendVO.class), new Pair("pdp_delivery_style_1", PDPLogisticModule.class), new Pair("pdp_insurance_style_1", InsuranceInfoVO.class), new Pair("pdp_product_recommend_algo_style_1", ProductRecommendVO.class), new Pair("pdp_about_this_product_collapsible_style_1", AboutThisProductVO.class), new Pair("pdp_return_policy_style_1", PDPLogisticModule.class));
}
