/*
 * Handles debounced clicks in a product detail page's seller module, running one of thirteen
 * handlers chosen by a kind fixed at construction (0 to 12; any other kind goes to the base
 * class). The handlers open shop, store-label or detail routes, show a shop card or size guide, or
 * pass a schema to the holder, and several send a tracking event afterwards. Each handler casts
 * the shared data and holder fields to the types its kind expects. The three seller view holder
 * types (USSESSellerModuleV3VH, V2VH and VH) each have their own kinds, so a listener built with
 * the wrong pair of objects fails with ClassCastException on click. Each handler ignores a null
 * view.
 */
package ecommerce.clicklisteners;

import app.ui.CardType6;
import app.ui.DebouncedClickListener3;
import app.ui.FloatParser;
import app.ui.JsonUtils3;
import app.ui.PdpTracker;
import app.ui.SizeGuideListener;
import app.ui.SpecSelectionCallback;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.router.SmartRouter;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ShopPerformanceInfo;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SizeGuide;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.starter.IPdpStarter;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.shop.PdpShopLogicAssem;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.shop.USSESSellerModuleV2VH;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.shop.USSESSellerModuleV3VH;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.shop.USSESSellerModuleVH;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.shop.USSESSellerModuleVO;
import com.ss.android.ugc.aweme.ecommerce.showcase.service.vo.StoreIdentityAuthorizedData;
import com.ss.android.ugc.aweme.ecommerce.showcase.service.vo.StoreIdentityDTCData;
import com.ss.android.ugc.aweme.ecommerce.showcase.service.vo.StoreIdentityLabelData;
import com.ss.android.ugc.aweme.ecommerce.showcase.service.vo.TopRatedInfo;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.text.b0;

public class ShopSellerClickListener extends DebouncedClickListener3 {
    /**
     * Fixed per listener, so a listener cannot switch actions after construction.
     */
    public final int kind;
    /**
     * Model object the handler reads: ShopPerformanceInfo (kinds 0, 10), USSESSellerModuleVO (1,
     * 5, 7), StoreIdentityLabelData (2, 6, 8), StoreIdentityDTCData (3), TopRatedInfo (4, 11),
     * StoreIdentityAuthorizedData (9) or SpecSelectionCallback (12).
     */
    public Object data;
    /**
     * Supplies context, view model and tracking: USSESSellerModuleV3VH for kinds 0 to 4, 9 and 11,
     * USSESSellerModuleV2VH for 5, 6 and 10, and USSESSellerModuleVH for 7 and 8; for kind 12 it
     * is the SizeGuide to show.
     */
    public Object holder;

    /**
     * General constructor usable for any kind; the caller must pair data and holder as the chosen
     * kind expects.
     */
    public ShopSellerClickListener(Object data, Object holder, int i) {
        // All four constructors pass 700L to the base class.
        super(700L);
        this.data = data;
        this.holder = holder;
        this.kind = i;
    }

    /**
     * Convenience form for a V3 holder: the seller VO becomes data, which suits kind 1; the text
     * view argument is not stored.
     */
    public ShopSellerClickListener(USSESSellerModuleVO uSSESSellerModuleVO, TuxTextView tuxTextView, USSESSellerModuleV3VH uSSESSellerModuleV3VH, int i) {
        super(700L);
        this.data = uSSESSellerModuleVO;
        this.holder = uSSESSellerModuleV3VH;
        this.kind = i;
    }

    @Override // app.ui.DebouncedClickListener3
    public final void onDebouncedClick(View view) {
        switch (this.kind) {
            case 0:
                openShopDetailPage(this, view);
                break;
            case 1:
                openAboutShopPage(this, view);
                break;
            case 2:
                openStoreLabelExplanation(this, view);
                break;
            case 3:
                openDtcSchema(this, view);
                break;
            case 4:
                // Kinds 4 and 11 run identical code, and the DTC, top-rated and authorized
                // handlers differ only in data type and the fixed string they pass.
                openTopRatedSchema(this, view);
                break;
            case 5:
                openAboutShopV2(this, view);
                break;
            case 6:
                openStoreLabelExplanationV2(this, view);
                break;
            case 7:
                openAboutShopVH(this, view);
                break;
            case 8:
                openStoreLabelExplanationVH(this, view);
                break;
            case 9:
                openAuthorizedSchema(this, view);
                break;
            case 10:
                openShopDetailPageV2(this, view);
                break;
            case 11:
                openTopRatedSchemaFromList(this, view);
                break;
            case 12:
                openSizeGuide(this, view);
                break;
            // Any kind outside 0 to 12 falls back to the base class.
            default:
                super.onDebouncedClick(view);
                return;
        }
    }

    /**
     * Same as above for a V2 holder, matching kind 5 when data is the seller VO.
     */
    public ShopSellerClickListener(USSESSellerModuleVO uSSESSellerModuleVO, TuxTextView tuxTextView, USSESSellerModuleV2VH uSSESSellerModuleV2VH, int i) {
        super(700L);
        this.data = uSSESSellerModuleVO;
        this.holder = uSSESSellerModuleV2VH;
        this.kind = i;
    }

    /**
     * Same again for a USSESSellerModuleVH holder, matching kind 7.
     */
    public ShopSellerClickListener(USSESSellerModuleVO uSSESSellerModuleVO, TuxTextView tuxTextView, USSESSellerModuleVH uSSESSellerModuleVH, int i) {
        super(700L);
        this.data = uSSESSellerModuleVO;
        this.holder = uSSESSellerModuleVH;
        this.kind = i;
    }

    /**
     * Passes the schema and a fixed tracking string to the V3 holder's trackBrandExplanationClick;
     * a missing schema makes the click do nothing.
     */
    public static final void openTopRatedSchema(ShopSellerClickListener shopSellerClickListener, View view) {
        if (view != null) {
            String schema = ((TopRatedInfo) shopSellerClickListener.data).schema;
            if (schema != null) {
                ((USSESSellerModuleV3VH) shopSellerClickListener.holder).trackBrandExplanationClick(schema, "c2857.d24710");
            }
        }
    }

    public static final void openStoreLabelExplanation(ShopSellerClickListener shopSellerClickListener, View view) {
        if (view != null) {
            // The route is opened with the label's explanationSchema, using the holder's item view
            // context.
            SmartRouter.buildRoute(((USSESSellerModuleV3VH) shopSellerClickListener.holder).itemView.getContext(), ((StoreIdentityLabelData) shopSellerClickListener.data).explanationSchema).open();
            // The badge event is sent only after navigation and only when the view model has a
            // current PdpTracker.
            PdpTracker pdpTracker = ((USSESSellerModuleV3VH) shopSellerClickListener.holder).getViewModel().currentTag;
            if (pdpTracker != null) {
                PdpTracker.sendEvent$default(pdpTracker, "shop_badge", null, ((USSESSellerModuleV3VH) shopSellerClickListener.holder).buildBadgeParams(), 2);
            }
        }
    }

    /**
     * Same shape as the top-rated handler, but with DTC data and its own fixed string.
     */
    public static final void openDtcSchema(ShopSellerClickListener shopSellerClickListener, View view) {
        if (view != null) {
            String schema = ((StoreIdentityDTCData) shopSellerClickListener.data).schema;
            if (schema != null) {
                ((USSESSellerModuleV3VH) shopSellerClickListener.holder).trackBrandExplanationClick(schema, "c2857.d3673");
            }
        }
    }

    /**
     * Appends a JSON trackParams query parameter to the shop performance detail URL, opens it
     * through SmartRouter, then sends shop_badge_metrics; nothing happens if the URL is null.
     */
    public static final void openShopDetailPage(ShopSellerClickListener shopSellerClickListener, View view) {
        if (view != null) {
            String str = ((ShopPerformanceInfo) shopSellerClickListener.data).detailPageUrl;
            if (str != null) {
                android.net.Uri.Builder buildUpon = UriProtector.parse(str).buildUpon();
                USSESSellerModuleV3VH uSSESSellerModuleV3VH = (USSESSellerModuleV3VH) shopSellerClickListener.holder;
                // The VO comes from the holder's current item, not from the data field, which
                // holds ShopPerformanceInfo here.
                USSESSellerModuleVO uSSESSellerModuleVO = (USSESSellerModuleVO) uSSESSellerModuleV3VH.getItem();
                // A LinkedHashMap keeps the keys in insertion order.
                HashMap hashMap = new LinkedHashMap<>();
                IPdpStarter.PdpEnterParam pdpEnterParam = uSSESSellerModuleV3VH.getViewModel().delegatedProperties;
                Map<String, Object> trackParams;
                Object obj;
                // source_page_type is copied from the page's entry params; a missing param object,
                // missing map or missing key each yield "unknown", so {source_page_type=search}
                // gives "search" and an empty map gives "unknown".
                if (pdpEnterParam == null || (trackParams = pdpEnterParam.trackParams) == null
                        || (obj = trackParams.get("source_page_type")) == null) {
                    obj = "unknown";
                }
                hashMap.put("source_page_type", obj);
                // enter_from and product_id come straight from the view model, with no null
                // substitution.
                hashMap.put("enter_from", uSSESSellerModuleV3VH.getViewModel().getEnterFrom());
                String entranceInfo = uSSESSellerModuleV3VH.getViewModel().getEntranceInfo();
                // Null entrance info becomes an empty string rather than a null entry.
                hashMap.put("entrance_info", entranceInfo == null ? "" : entranceInfo);
                hashMap.put("product_id", uSSESSellerModuleV3VH.getViewModel().getProductId());
                hashMap.put("previous_page", "product_detail");
                String brandLabelText = uSSESSellerModuleV3VH.getBrandLabelText(uSSESSellerModuleVO.brandLabels);
                hashMap.put("entrance_selling_point", brandLabelText == null ? "" : brandLabelText);
                // buildUpon starts from the parsed URL, so its existing query is kept: a URL with
                // query a=1 ends up with a=1 followed by trackParams holding the encoded JSON.
                SmartRouter.buildRoute(((USSESSellerModuleV3VH) shopSellerClickListener.holder).itemView.getContext(), buildUpon.appendQueryParameter("trackParams", JsonUtils3.toJson(hashMap)).build().toString()).open();
                PdpTracker pdpTracker = ((USSESSellerModuleV3VH) shopSellerClickListener.holder).getViewModel().currentTag;
                if (pdpTracker != null) {
                    PdpTracker.sendEvent$default(pdpTracker, "shop_badge_metrics", null, ((USSESSellerModuleV3VH) shopSellerClickListener.holder).buildBadgeParams(), 2);
                }
            }
        }
    }

    /**
     * Same as openTopRatedSchema, including the fixed string; only the kind differs.
     */
    public static final void openTopRatedSchemaFromList(ShopSellerClickListener shopSellerClickListener, View view) {
        if (view != null) {
            String schema = ((TopRatedInfo) shopSellerClickListener.data).schema;
            if (schema != null) {
                ((USSESSellerModuleV3VH) shopSellerClickListener.holder).trackBrandExplanationClick(schema, "c2857.d24710");
            }
        }
    }

    public static final void openSizeGuide(ShopSellerClickListener shopSellerClickListener, View view) {
        // Unlike the other handlers, this one returns early on a null view. Data is a
        // SpecSelectionCallback and holder the SizeGuide, and nothing is shown when the callback
        // has no size guide listener.
        if(view==null) return;
        SizeGuideListener sizeGuideListener = ((SpecSelectionCallback) shopSellerClickListener.data).sizeGuideListener;
        if (sizeGuideListener != null) {
            sizeGuideListener.show((SizeGuide) shopSellerClickListener.holder);
        }
    }

    /**
     * Shows the shop card through the view model's PdpShopLogicAssem when the seller's about-shop
     * link is non-null and b0.LJJJJIZL returns false for it; otherwise it opens the shop directly.
     */
    public static final void openAboutShopPage(ShopSellerClickListener shopSellerClickListener, View view) {
        if (view != null) {
            String str2 = ((USSESSellerModuleVO) shopSellerClickListener.data).aboutShopLink;
            if (str2 != null && !b0.LJJJJIZL(str2)) {
                Float f = null;
                if (0 == 0) {
                    // The card needs the view model's PdpShopLogicAssem; if it is absent, control
                    // falls through to the shop-page fallback.
                    PdpShopLogicAssem pdpShopLogicAssem = ((USSESSellerModuleV3VH) shopSellerClickListener.holder).getViewModel().shopLogicAssem;
                    if (pdpShopLogicAssem != null) {
                        Context context = ((USSESSellerModuleV3VH) shopSellerClickListener.holder).itemView.getContext();
                        USSESSellerModuleVO uSSESSellerModuleVO = (USSESSellerModuleVO) shopSellerClickListener.data;
                        String str3 = uSSESSellerModuleVO.sellerId;
                        String str4 = uSSESSellerModuleVO.rating;
                        // A null rating is passed as a null Float; otherwise the string goes
                        // through FloatParser.parseFloat.
                        Float parseFloat = str4 != null ? FloatParser.parseFloat(str4) : f;
                        int shopAuthId = ((USSESSellerModuleV3VH) shopSellerClickListener.holder).getViewModel().getShopAuthId();
                        // The V3 path passes sellerId in the third position, whereas the V2 and VH
                        // paths pass sellerName there, and the label text comes from
                        // getBrandLabelText.
                        pdpShopLogicAssem.showShopCard(context, str2, str3, parseFloat, "showcase_detail", null, shopAuthId, null, null,
                                "showcase_detail", uSSESSellerModuleVO.shopDetailInfos, "shop_name",
                                ((USSESSellerModuleV3VH) shopSellerClickListener.holder).getBrandLabelText(uSSESSellerModuleVO.brandLabels), null,
                                ((USSESSellerModuleVO) shopSellerClickListener.data).shopPerformance, CardType6.SHOP_CARD, "c2857.d0", null, null,
                                null);
                        // Once the card is requested the method returns, so the shop-page fallback
                        // below runs only when the card branch was not taken.
                        if (Unit.INSTANCE != null) {
                            return;
                        }
                    }
                }
            }
            // No shop card could be shown, open the shop page instead.
            String enterMethod = "c2857.d0";
            ((USSESSellerModuleV3VH) shopSellerClickListener.holder).openShop("shop_name", enterMethod);
        }
    }

    /**
     * V2 counterpart of openShopDetailPage: same URL and parameter building, but via
     * getPdpViewModel, with entrance_selling_point from findStarShopLabelType and event parameters
     * from buildShopTrackParams.
     */
    public static final void openShopDetailPageV2(ShopSellerClickListener shopSellerClickListener, View view) {
        if (view != null) {
            String str2 = ((ShopPerformanceInfo) shopSellerClickListener.data).detailPageUrl;
            if (str2 != null) {
                android.net.Uri.Builder buildUpon = UriProtector.parse(str2).buildUpon();
                USSESSellerModuleV2VH uSSESSellerModuleV2VH = (USSESSellerModuleV2VH) shopSellerClickListener.holder;
                USSESSellerModuleVO uSSESSellerModuleVO = (USSESSellerModuleVO) uSSESSellerModuleV2VH.getItem();
                HashMap hashMap = new LinkedHashMap<>();
                IPdpStarter.PdpEnterParam pdpEnterParam = uSSESSellerModuleV2VH.getPdpViewModel().delegatedProperties;
                Map<String, Object> trackParams;
                Object obj;
                if (pdpEnterParam == null || (trackParams = pdpEnterParam.trackParams) == null
                        || (obj = trackParams.get("source_page_type")) == null) {
                    obj = "unknown";
                }
                hashMap.put("source_page_type", obj);
                hashMap.put("enter_from", uSSESSellerModuleV2VH.getPdpViewModel().getEnterFrom());
                String entranceInfo = uSSESSellerModuleV2VH.getPdpViewModel().getEntranceInfo();
                hashMap.put("entrance_info", entranceInfo == null ? "" : entranceInfo);
                hashMap.put("product_id", uSSESSellerModuleV2VH.getPdpViewModel().getProductId());
                hashMap.put("previous_page", "product_detail");

                String findStarShopLabelType = uSSESSellerModuleV2VH.findStarShopLabelType(uSSESSellerModuleVO.brandLabels);

                // A null star-shop label type is sent as an empty string.
                hashMap.put("entrance_selling_point", findStarShopLabelType != null ? findStarShopLabelType : "");
                // Navigation happens before the shop_badge_metrics event, and the event is dropped
                // when currentTag is null.
                SmartRouter.buildRoute(((USSESSellerModuleV2VH) shopSellerClickListener.holder).itemView.getContext(), buildUpon.appendQueryParameter("trackParams", JsonUtils3.toJson(hashMap)).build().toString()).open();
                PdpTracker pdpTracker = ((USSESSellerModuleV2VH) shopSellerClickListener.holder).getPdpViewModel().currentTag;
                if (pdpTracker != null) {
                    PdpTracker.sendEvent$default(pdpTracker, "shop_badge_metrics", null, ((USSESSellerModuleV2VH) shopSellerClickListener.holder).buildShopTrackParams(), 2);
                }
            }
        }
    }

    /**
     * V2 about-shop handler: the same decision as openAboutShopPage, passing sellerName and
     * findStarShopLabelType and falling back to the holder's openShop.
     */
    public static final void openAboutShopV2(ShopSellerClickListener shopSellerClickListener, View view) {
        if (view != null) {
            String str2 = ((USSESSellerModuleVO) shopSellerClickListener.data).aboutShopLink;
            if (str2 != null && !b0.LJJJJIZL(str2)) {
                Float f = null;
                if (0 == 0) {
                    PdpShopLogicAssem pdpShopLogicAssem = ((USSESSellerModuleV2VH) shopSellerClickListener.holder).getPdpViewModel().shopLogicAssem;
                    if (pdpShopLogicAssem != null) {
                        Context context = ((USSESSellerModuleV2VH) shopSellerClickListener.holder).itemView.getContext();
                        USSESSellerModuleVO uSSESSellerModuleVO = (USSESSellerModuleVO) shopSellerClickListener.data;
                        String str3 = uSSESSellerModuleVO.sellerName;
                        String str4 = uSSESSellerModuleVO.rating;
                        Float parseFloat = str4 != null ? FloatParser.parseFloat(str4) : f;
                        int shopAuthId = ((USSESSellerModuleV2VH) shopSellerClickListener.holder).getPdpViewModel().getShopAuthId();
                        pdpShopLogicAssem.showShopCard(context, str2, str3, parseFloat, "showcase_detail", null, shopAuthId, null, null,
                                "showcase_detail", uSSESSellerModuleVO.shopDetailInfos, "shop_name",
                                ((USSESSellerModuleV2VH) shopSellerClickListener.holder).findStarShopLabelType(uSSESSellerModuleVO.brandLabels), null,
                                ((USSESSellerModuleVO) shopSellerClickListener.data).shopPerformance, CardType6.SHOP_CARD, "c2857.d0", null, null,
                                null);
                        if (Unit.INSTANCE != null) {
                            return;
                        }
                    }
                }
            }
            // No shop card could be shown, open the shop page instead.
            USSESSellerModuleV2VH uSSESSellerModuleV2VH = (USSESSellerModuleV2VH) shopSellerClickListener.holder;
            List<String> statKeys = USSESSellerModuleV2VH.SELLER_STAT_KEYS;
            String enterMethod = "c2857.d0";
            // The string values match those passed to showShopCard in the card branch.
            uSSESSellerModuleV2VH.openShop("shop_name", enterMethod);
        }
    }

    /**
     * V2 label explanation: opens explanationSchema, then sends shop_badge with
     * buildShopTrackParams rather than buildBadgeParams.
     */
    public static final void openStoreLabelExplanationV2(ShopSellerClickListener shopSellerClickListener, View view) {
        if (view != null) {
            SmartRouter.buildRoute(((USSESSellerModuleV2VH) shopSellerClickListener.holder).itemView.getContext(), ((StoreIdentityLabelData) shopSellerClickListener.data).explanationSchema).open();
            PdpTracker pdpTracker = ((USSESSellerModuleV2VH) shopSellerClickListener.holder).getPdpViewModel().currentTag;
            if (pdpTracker != null) {
                PdpTracker.sendEvent$default(pdpTracker, "shop_badge", null, ((USSESSellerModuleV2VH) shopSellerClickListener.holder).buildShopTrackParams(), 2);
            }
        }
    }

    /**
     * Handler for USSESSellerModuleVH: like the V2 one, but the label text comes from
     * getStarShopLabelText and the fallback calls jumpToShop.
     */
    public static final void openAboutShopVH(ShopSellerClickListener shopSellerClickListener, View view) {
        if (view != null) {
            String str = ((USSESSellerModuleVO) shopSellerClickListener.data).aboutShopLink;
            if (str != null && !b0.LJJJJIZL(str)) {
                Float f = null;
                if (0 == 0) {
                    PdpShopLogicAssem pdpShopLogicAssem = ((USSESSellerModuleVH) shopSellerClickListener.holder).getPdpViewModel().shopLogicAssem;
                    if (pdpShopLogicAssem != null) {
                        Context context = ((USSESSellerModuleVH) shopSellerClickListener.holder).itemView.getContext();
                        USSESSellerModuleVO uSSESSellerModuleVO = (USSESSellerModuleVO) shopSellerClickListener.data;
                        String str2 = uSSESSellerModuleVO.sellerName;
                        String str3 = uSSESSellerModuleVO.rating;
                        Float parseFloat = str3 != null ? FloatParser.parseFloat(str3) : f;
                        int shopAuthId = ((USSESSellerModuleVH) shopSellerClickListener.holder).getPdpViewModel().getShopAuthId();
                        // Same argument layout as the V2 call, with sellerName in the third
                        // position.
                        pdpShopLogicAssem.showShopCard(context, str, str2, parseFloat, "showcase_detail", null, shopAuthId, null, null,
                                "showcase_detail", uSSESSellerModuleVO.shopDetailInfos, "shop_name",
                                ((USSESSellerModuleVH) shopSellerClickListener.holder).getStarShopLabelText(uSSESSellerModuleVO.brandLabels), null,
                                ((USSESSellerModuleVO) shopSellerClickListener.data).shopPerformance, CardType6.SHOP_CARD, "c2857.d0", null, null,
                                null);
                        if (Unit.INSTANCE != null) {
                            return;
                        }
                    }
                }
            }
            // No shop card could be shown, open the shop page instead.
            USSESSellerModuleVH uSSESSellerModuleVH = (USSESSellerModuleVH) shopSellerClickListener.holder;
            List<String> statKeys = USSESSellerModuleVH.SELLER_STAT_KEYS;
            String enterMethod = "c2857.d0";
            // This holder type names its navigation method jumpToShop rather than openShop.
            uSSESSellerModuleVH.jumpToShop("shop_name", enterMethod);
        }
    }

    /**
     * Same as the other label handlers, using the USSESSellerModuleVH view model and its
     * buildBadgeParams for the shop_badge event.
     */
    public static final void openStoreLabelExplanationVH(ShopSellerClickListener shopSellerClickListener, View view) {
        if (view != null) {
            SmartRouter.buildRoute(((USSESSellerModuleVH) shopSellerClickListener.holder).itemView.getContext(), ((StoreIdentityLabelData) shopSellerClickListener.data).explanationSchema).open();
            PdpTracker pdpTracker = ((USSESSellerModuleVH) shopSellerClickListener.holder).getPdpViewModel().currentTag;
            if (pdpTracker != null) {
                PdpTracker.sendEvent$default(pdpTracker, "shop_badge", null, ((USSESSellerModuleVH) shopSellerClickListener.holder).buildBadgeParams(), 2);
            }
        }
    }

    /**
     * Authorized-store badge: forwards the schema with its own fixed string to the V3 holder, and
     * does nothing for a null schema.
     */
    public static final void openAuthorizedSchema(ShopSellerClickListener shopSellerClickListener, View view) {
        if (view != null) {
            String schema = ((StoreIdentityAuthorizedData) shopSellerClickListener.data).schema;
            if (schema != null) {
                ((USSESSellerModuleV3VH) shopSellerClickListener.holder).trackBrandExplanationClick(schema, "c2857.d98326");
            }
        }
    }
}
