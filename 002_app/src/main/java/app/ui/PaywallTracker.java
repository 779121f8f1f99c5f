/*
 * Turns collection, paywall and subscription models into org.json payloads, builds the paywall
 * page URL, and opens or preloads Spark pages. buildPaywallTrackerData assembles the collection,
 * paywall_info and purchase_options sections, handing each option to buildPurchaseOptions and each
 * price to buildPriceJson. appendSubscriptionTrackerData can then copy such a payload and replace
 * its paywall_info.subs_options with subscription plans. buildPurchaseSourceDataJson separately
 * describes where the paywall was entered from, using a PaywallState. Every method is static, no
 * field besides INSTANCE exists, and the JSON builders rethrow JSONException unchecked through
 * sneakyThrow.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;

import com.bytedance.forest.model.RequestParams;
import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.lynx.hybrid.service.IResourceServiceX;
import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.aweme.feed.model.SeriesCategory;
import com.ss.android.ugc.aweme.model.CollectionDetailModel;
import com.ss.android.ugc.aweme.model.PaywallInfoModel;
import com.ss.android.ugc.aweme.model.PriceInfo;
import com.ss.android.ugc.aweme.model.PurchaseOption;
import com.ss.android.ugc.aweme.model.UrlModel;
import com.ss.android.ugc.aweme.model.VipSubscriptionCycleType;
import com.ss.android.ugc.aweme.model.VipSubscriptionPrice;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.text.Regex;
import kotlin.text.b0;
import kotlin.text.v;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PaywallTracker {

    public static final PaywallTracker INSTANCE = new PaywallTracker();

    /**
     * Needs a non-null partialMedia, since its fields are read at once; options must be non-null,
     * and products too whenever options is non-empty. The result always has collection,
     * paywall_info and purchase_options keys, and paywall_info is an empty object when paywallInfo
     * is null.
     */
    public static JSONObject buildPaywallTrackerData(long collectionId, CollectionDetailModel partialMedia, List<PurchaseOption> options, List<PaywallProduct> products, PaywallInfoModel paywallInfo, PaywallProduct selectedProduct) {
        try {
            CollectionDetailModel m = partialMedia;
            JSONObject collectionJson = new JSONObject();
            collectionJson.put("collection_id", collectionId);
            // A null collection name is stored as an empty string so the name key is always
            // present.
            String str3 = m.collectionName;
            if (str3 == null) {
                str3 = "";
            }
            collectionJson.put("name", str3);
            collectionJson.put("num_watched", m.numWatched);
            collectionJson.put("num_videos", m.collectionVideoNum);
            collectionJson.put("has_user_purchased", m.hasPurchasedCollection);
            collectionJson.put("has_user_partial_purchased", m.hasUserPartialPurchased);
            collectionJson.put("enable_single_video_purchase", m.enableSingleVideoPurchase);
            // cover_url is written only when the cover, its URL list and the value
            // ListUtils2.firstOrNull takes from that list are all non-null; otherwise the key is
            // absent.
            UrlModel urlModel = m.collectionCover;
            if (urlModel != null) {
                List<String> urlList = urlModel.getUrlList();
                if (urlList != null) {
                    Object coverUrl = ListUtils2.firstOrNull(urlList);
                    if (coverUrl != null) {
                        collectionJson.put("cover_url", coverUrl);
                    }
                }
            }
            JSONObject root = new JSONObject();
            root.put("collection", collectionJson);
            JSONObject paywallInfoJson;
            if (paywallInfo == null) {
                paywallInfoJson = new JSONObject();
            } else {
                paywallInfoJson = new JSONObject();
                paywallInfoJson.put("paywall_expr_group", paywallInfo.paywallExpGroup);
                // Panel prices need a selected product: the local amount, currency and display
                // text come from it, while the ids and USD price come from paywallInfo's
                // PriceInfo. Without a selected product both panel price keys are left out.
                if (selectedProduct != null) {
                    PriceInfo panelOriPrice = paywallInfo.panelOriPrice;
                    if (panelOriPrice != null) {
                        paywallInfoJson.put("panel_ori_price", buildPriceJson(panelOriPrice, selectedProduct.oriPriceAmount, selectedProduct.currencyCode, selectedProduct.oriPriceDisplay));
                    }
                    PriceInfo panelShowPrice = paywallInfo.panelShowPrice;
                    if (panelShowPrice != null) {
                        paywallInfoJson.put("panel_show_price", buildPriceJson(panelShowPrice, selectedProduct.showPriceAmount, selectedProduct.currencyCode, selectedProduct.showPriceDisplay));
                    }
                }
                // These values are put as they are; org.json's put removes the key for a null
                // object value, so missing fields simply do not appear.
                paywallInfoJson.put("after_purchase_toast", paywallInfo.afterPurchaseToast);
                paywallInfoJson.put("after_purchase_redirect_url", paywallInfo.afterPurchaseRedirectUrl);
                paywallInfoJson.put("after_purchase_redirect_type", paywallInfo.afterPurchaseRedirectType);
                paywallInfoJson.put("after_purchase_popup_redirect_url", paywallInfo.afterPurchasePopupRedirectUrl);
                paywallInfoJson.put("subs_options", paywallInfo.subsOptions);
                paywallInfoJson.put("after_subs_toast", paywallInfo.afterSubsToast);
                paywallInfoJson.put("after_subs_redirect_url", paywallInfo.afterSubsRedirectUrl);
                paywallInfoJson.put("after_subs_popup_redirect_url", paywallInfo.afterSubsPopupRedirectUrl);
            }
            root.put("paywall_info", paywallInfoJson);
            // purchase_options is built from the full options and products lists, independent of
            // selectedProduct.
            root.put("purchase_options", buildPurchaseOptions(options, products));
            return root;
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Returns an empty object, not null, when collectionId or paywallExtend is null. model may be
     * null; model-derived fields then fall back, e.g. an empty creator id, series_category 0 and a
     * bundle discount flag of "0".
     */
    public static JSONObject buildPurchaseSourceDataJson(Long collectionId, CollectionDetailModel model, PaywallState paywallExtend, PaywallClickSource paywallTabSourceWay) {
        try {
            if (collectionId == null) {
                return new JSONObject();
            }
            long idLong = collectionId.longValue();
            if (paywallExtend == null) {
                return new JSONObject();
            }
            // str starts as the bundle-discount flag: "1" only when model exists, has a voucher
            // and allows single-video purchase, so hasVoucher true with single purchase off gives
            // "0". The same variable is reused below for source_way and source_video_id after this
            // value is written.
            String str = model != null && model.hasVoucher && model.enableSingleVideoPurchase ? "1" : "0";
            JSONObject json = new JSONObject();
            json.put("enter_from", paywallExtend.enterFrom);
            json.put("collection_id", idLong);
            User user = model != null ? model.collectionCreator : null;
            String uId = user != null ? user.getUid() : null;
            if (uId == null) {
                uId = "";
            }
            json.put("collection_user_id", uId);
            // These flags go through ProgressMath.booleanToInt and then String.valueOf, so they
            // are stored as strings, unlike is_auto_triggered_paywall, which is put as an int.
            json.put("if_can_unlock_single", String.valueOf(ProgressMath.booleanToInt(model != null ? Boolean.valueOf(model.enableSingleVideoPurchase) : null)));
            json.put("if_offer_bundle_discount", str);
            json.put("is_from_anchor", String.valueOf(ProgressMath.booleanToInt(Boolean.valueOf(paywallExtend.fromAnchor))));
            json.put("is_from_bottom_banner", String.valueOf(ProgressMath.booleanToInt(Boolean.valueOf(paywallExtend.fromBottomBanner))));
            json.put("is_from_hot_zone", String.valueOf(ProgressMath.booleanToInt(paywallExtend.isHotZone)));
            json.put("is_partial_purchased", String.valueOf(model != null ? Integer.valueOf(ProgressMath.booleanToInt(Boolean.valueOf(model.hasUserPartialPurchased))) : null));
            SeriesCategory category = model != null ? model.category : null;
            // Uses the category's ordinal, or 0 without a category; the A/B branch below can
            // overwrite this key.
            json.put("series_category", category != null ? category.ordinal() : 0);
            // A non-null key from paywallTabSourceWay wins; otherwise the source way recorded in
            // paywallExtend is used.
            if (paywallTabSourceWay == null || (str = paywallTabSourceWay.getKey()) == null) {
                str = paywallExtend.sourceWay.getKey();
            }
            json.put("source_way", str);
            json.put("group_id", paywallExtend.groupId);
            json.put("source_group_id", paywallExtend.sourceGroupId);
            PaywallStyle paywallStyle = paywallExtend.anchorInfo;
            // Source video id prefers the anchor's video id, then the sourceInfo's, else an empty
            // string; e.g. anchorInfo present with a null anchorVideoId falls through to
            // sourceInfo.
            if (paywallStyle == null || (str = paywallStyle.anchorVideoId) == null) {
                PaywallExtra paywallStatusInfo = paywallExtend.sourceInfo;
                str = paywallStatusInfo != null ? paywallStatusInfo.sourceVideoId : null;
                if (str == null) {
                    str = "";
                }
            }
            json.put("source_video_id", str);
            PaywallStyle paywallStyle2 = paywallExtend.anchorInfo;
            String authorId;
            // Author id follows the same anchor, then sourceInfo, then empty-string order as the
            // video id.
            if (paywallStyle2 == null || (authorId = paywallStyle2.anchorAuthorId) == null) {
                PaywallExtra paywallStatusInfo2 = paywallExtend.sourceInfo;
                authorId = paywallStatusInfo2 != null ? paywallStatusInfo2.sourceAuthorId : null;
                if (authorId == null) {
                    authorId = "";
                }
            }
            json.put("source_author_id", authorId);
            json.put("series_enter_entrance", paywallExtend.seriesEnterEntrance);
            // When ShortDramaAbTest.isEnabled() is true the auto-trigger flag is added as 1 or 0,
            // and series_category is overwritten with MINI_DRAMA's ordinal whatever the model's
            // category was.
            if (ShortDramaAbTest.isEnabled()) {
                json.put("is_auto_triggered_paywall", paywallExtend.isAutoTriggered ? 1 : 0);
                json.put("series_category", SeriesCategory.MINI_DRAMA.ordinal());
            }
            return json;
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Declares JSONException instead of catching it, so it relies on its callers' try blocks. Ids
     * and the USD price come from priceInfo while the three local fields come from the caller;
     * null local values leave those keys out.
     */
    public static JSONObject buildPriceJson(PriceInfo priceInfo, String localPriceAmount, String localCurrencyCode, String localPriceAmountDisplay) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("iap_id", priceInfo.iapId);
        json.put("diamond_id", priceInfo.diamondId);
        json.put("price_in_usd", priceInfo.priceInUsd);
        json.put("local_price_amount", localPriceAmount);
        json.put("local_currency_code", localCurrencyCode);
        json.put("local_price_amount_display", localPriceAmountDisplay);
        return json;
    }

    /**
     * Builds one JSON object per option in list order, so each array position equals the option's
     * position in options.
     */
    public static JSONArray buildPurchaseOptions(List<PurchaseOption> options, List<PaywallProduct> products) {
        try {
            PaywallProduct product;
            JSONArray optionsArray = new JSONArray();
            int index = 0;
            for (Object obj : options) {
                int i = index + 1;
                // index counts options from 0 and can only be negative after the int counter wraps
                // past Integer.MAX_VALUE; this guard stops before such a value is used for
                // matching.
                if (index < 0) {
                    ListFactory.throwIndexOverflow();
                    throw null;
                }
                PurchaseOption option = (PurchaseOption) obj;
                JSONObject json = new JSONObject();
                json.put("title", option.title);
                // bundle_title falls back to title, then to an empty string, so the key is always
                // written even when title itself is null and dropped.
                String str = option.bundleTitle;
                if (str == null) {
                    str = option.title;
                    if (str == null) {
                        str = "";
                    }
                }
                json.put("bundle_title", str);
                json.put("num_videos", option.numVideos);
                // purchaseCategory is dereferenced without a check, so each option must carry one.
                json.put("purchase_category", option.purchaseCategory.getValue());
                String discountedString = option.discountedString;
                json.put("discount_string", discountedString == null ? "" : discountedString);
                Long discountId = option.discountId;
                // A missing discount id or hot flag becomes 0 or false, so both keys are always
                // written.
                json.put("discount_id", discountId != null ? discountId.longValue() : 0L);
                Boolean isHot = option.isHot();
                json.put("is_hot", isHot != null ? isHot.booleanValue() : false);
                json.put("discount_percentage", option.discountPercentage);
                json.put("is_best", option.isBest());
                // Local store prices are matched to the option by its position in the list.
                Iterator<PaywallProduct> it = products.iterator();
                // Takes the first product whose index equals this option's position, e.g. the
                // option at position 1 pairs with the product whose index is 1. Later duplicates
                // are ignored, no match leaves product null, and the products list is rescanned
                // for every option.
                while (true) {
                    if (!it.hasNext()) {
                        product = null;
                        break;
                    }
                    product = it.next();
                    if (product.index == index) {
                        break;
                    }
                }
                PaywallProduct product2 = product;
                PriceInfo price = option.price;
                // With no matching product the local amount, currency and display passed on are
                // null, so the price object holds only priceInfo's fields. price pairs with the
                // oriPrice values and discountedPrice with the showPrice values.
                if (price != null) {
                    json.put("price", buildPriceJson(price, product2 != null ? product2.oriPriceAmount : null, product2 != null ? product2.currencyCode : null, product2 != null ? product2.oriPriceDisplay : null));
                }
                PriceInfo discountedPrice = option.discountedPrice;
                if (discountedPrice != null) {
                    json.put("discounted_price", buildPriceJson(discountedPrice, product2 != null ? product2.showPriceAmount : null, product2 != null ? product2.currencyCode : null, product2 != null ? product2.showPriceDisplay : null));
                }
                optionsArray.put(json);
                index = i;
            }
            return optionsArray;
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }


    /**
     * Accepts a null baseJson and starts from an empty object; planPriceItems must be non-null.
     * Creates paywall_info when missing and replaces any subs_options already there, such as the
     * one buildPaywallTrackerData copies from paywallInfo, with one entry per plan in list order.
     */
    public static JSONObject appendSubscriptionTrackerData(List<PlanPriceItem> planPriceItems, JSONObject baseJson) {
        try {
            // root is a new object parsed from ViewUtils.toJsonString(baseJson), and paywall_info
            // is read from that new tree, so the puts below do not touch baseJson.
            JSONObject root = baseJson != null ? new JSONObject(ViewUtils.toJsonString(baseJson)) : new JSONObject();
            JSONObject paywallInfoJson = root.optJSONObject("paywall_info");
            if (paywallInfoJson == null) {
                paywallInfoJson = new JSONObject();
                root.put("paywall_info", paywallInfoJson);
            }
            JSONObject paywallInfo = paywallInfoJson;
            JSONArray subsOptions = new JSONArray();
            for (PlanPriceItem item : planPriceItems) {
                VipSubscriptionPrice price = item.price;
                JSONObject option = new JSONObject();
                option.put("title", item.title);

                VipSubscriptionCycleType cycleType = item.cycleType;
                String s = cycleType != null ? cycleType.toCycleString() : null;
                // bundle_title prefers the cycle type's cycle string when it is non-empty, then
                // the item title, then ""; e.g. a null cycleType with title "Monthly" gives
                // "Monthly".
                String bundleTitle = (s != null && s.length() > 0) ? s : item.title;
                option.put("bundle_title", bundleTitle != null ? bundleTitle : "");
                option.put("desc", item.desc);
                option.put("discount_percentage", item.discountPercentage);
                option.put("is_best", item.isBest);
                option.put("is_auto_renew", item.isAutoRenew);
                VipSubscriptionCycleType cycleType2 = item.cycleType;
                option.put("cycle_type", cycleType2 != null ? Integer.valueOf(cycleType2.getValue()) : null);
                JSONObject priceJson = new JSONObject();
                // With a null price these keys are dropped, except the two local amounts, which
                // normalizePrice turns into "", and the two display fields, which come from the
                // item itself.
                priceJson.put("spu_id", price != null ? price.spuId : null);
                priceJson.put("sku_id", price != null ? price.skuId : null);
                priceJson.put("price_in_usd", price != null ? price.priceInUsd : null);
                priceJson.put("local_price_amount", normalizePrice(price != null ? price.localPriceAmount : null));
                priceJson.put("local_currency_code", price != null ? price.localCurrencyCode : null);
                priceJson.put("discount_price_in_usd", price != null ? price.discountPriceInUsd : null);
                priceJson.put("local_discount_price_amount", normalizePrice(price != null ? price.localDiscountPriceAmount : null));
                priceJson.put("local_price_amount_display", item.localPriceDisplay);
                priceJson.put("local_discount_price_amount_display", item.localDiscountPriceDisplay);
                priceJson.put("voucher_id", price != null ? price.voucherId : null);
                priceJson.put("mp_product_id", price != null ? price.mpProductId : null);
                priceJson.put("mp_price_point_id", price != null ? price.mpPricePointId : null);
                priceJson.put("promotion_flag", price != null ? price.promotionFlag : null);
                priceJson.put("promotion_offer_id", price != null ? price.promotionOfferId : null);
                option.put("price", priceJson);
                subsOptions.put(option);
            }
            paywallInfo.put("subs_options", subsOptions);
            return root;
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }


    /**
     * Uses paywallInfo.paywallUrl unless paywallInfo or that URL is null or b0.LJJJJIZL returns
     * true for it, in which case the fixed short_drama_iap_paywall_dynamic redirect page is used.
     * useDefaultUrl repeats the same test so the appended parameters follow the URL actually
     * chosen.
     */
    public static String buildPaywallUrl(PaywallScene scene, String productId, PaywallInfoModel paywallInfo) {
        // The price region and the web-payment switch are read from
        // PgcPaymentServiceProxy.INSTANCE on each call.
        PgcPaymentServiceProxy pgcPaymentServiceProxy = PgcPaymentServiceProxy.INSTANCE;
        String priceRegion = pgcPaymentServiceProxy.getPriceRegion();
        boolean enableWebPayment = pgcPaymentServiceProxy.isWebPaymentEnabled();
        boolean useDefaultUrl = paywallInfo == null || paywallInfo.paywallUrl == null || b0.LJJJJIZL(paywallInfo.paywallUrl);
        String paywallUrl = paywallInfo == null || paywallInfo.paywallUrl == null || b0.LJJJJIZL(paywallInfo.paywallUrl) ? "aweme://roma_redirect/?spark_page=short_drama_iap_paywall_dynamic" : paywallInfo.paywallUrl;
        Uri.Builder buildUpon = UriProtector.parse(paywallUrl).buildUpon();
        // Only the default paywall page gets the panel parameters appended.
        if (useDefaultUrl) {
            // business_line carries scene.getValue() and scene is fixed to purchase_panel; spu_id
            // is added only for a non-null productId for which b0.LJJJJIZL returns false, e.g.
            // productId "p1" adds spu_id=p1.
            buildUpon.appendQueryParameter("business_line", String.valueOf(scene.getValue()));
            buildUpon.appendQueryParameter("scene", "purchase_panel");
            if (productId != null && !b0.LJJJJIZL(productId)) {
                buildUpon.appendQueryParameter("spu_id", productId);
            }
        }
        // These two parameters are added for the default and server-given URL alike: price_region
        // only when b0.LJJJJIZL returns false for it, enable_web_payment always as "true" or
        // "false".
        if (!b0.LJJJJIZL(priceRegion)) {
            buildUpon.appendQueryParameter("price_region", priceRegion);
        }
        buildUpon.appendQueryParameter("enable_web_payment", String.valueOf(enableWebPayment));
        return buildUpon.build().toString();
    }

    /**
     * Returns "" for null input, so callers always get a non-null string to put into the JSON.
     */
    public static String normalizePrice(String localPriceAmount) {
        String localPriceAmount2;
        if (localPriceAmount == null) {
            return "";
        }
        // First strips every character except digits, commas and dots; e.g. "R$ 1.234,56" becomes
        // "1.234,56".
        String replace = new Regex("[^\\d,.]").replace(localPriceAmount, "");
        // A comma followed by exactly two digits is taken as the decimal separator.
        if (new Regex("\\d,\\d{2}(?!\\d)").containsMatchIn(replace)) {
            // E.g. "1.234,56" contains "4,56" and takes this branch, which passes dots and then
            // commas through v.LJJIII in that order; "1,234.50" has a comma before three digits,
            // so it takes the other branch, which passes only commas to v.LJJIII.
            localPriceAmount2 = v.LJJIII(v.LJJIII(replace, ".", "", false), ",", ".", false);
        } else {
            localPriceAmount2 = v.LJJIII(replace, ",", "", false);
        }
        if (localPriceAmount2.length() != 0) {
            return localPriceAmount2;
        }
        return "";
    }

    /**
     * Copies urlParams into an insertion-ordered LinkedHashMap before handing it to the
     * SparkContext, so later changes to the caller's map do not reach the launch. The context is
     * marked for preload and launched through SparkLauncher with false.
     */
    public static EventLogger5 openSparkPage(Context context, String url, Map<String, String> urlParams) {
        Map<String, String> map = new LinkedHashMap<>();
        map.putAll(urlParams);
        SparkContext sparkContext = new SparkContext();
        sparkContext.LJJLIIJ(url);
        sparkContext.usePreload = true;
        sparkContext.LJJLIIIJILLIZJL(map);
        return new SparkLauncher(context, sparkContext).launch(false);
    }

    /**
     * Same preload set-up as PgcIapPreloadTask.preload but for any URL, returning early when
     * b0.LJJJJIZL is true for it. The request asks for a LYNX_TEMPLATE with memory caching and
     * carries the new context's containerId as rl_container_uuid. If
     * ForestHelper.getResourceService returns null, nothing is preloaded and no error is raised.
     */
    public static void preloadLynxTemplate(String url) {
        if (b0.LJJJJIZL(url)) {
            return;
        }
        SparkContext context = new SparkContext();
        context.LJJLIIJ(url);
        context.usePreload = true;
        RequestParams requestParams = new RequestParams(ResourceType2.LYNX_TEMPLATE);
        requestParams.enableMemoryCache = Boolean.TRUE;
        requestParams.customParams.put("rl_container_uuid", context.containerId);
        String forestUrl = ForestHelper.resolveUrl(null, requestParams, context.LJIJI());
        IResourceServiceX resourceServiceX = ForestHelper.getResourceService(context, false);
        if (resourceServiceX != null) {
            resourceServiceX.preload(forestUrl, requestParams, null);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // Generic type T is erased, so the cast does no check and the same JSONException object
        // propagates; callers write throw sneakyThrow(e) so the compiler treats the path as
        // ending, though the method never returns.
        throw (T) throwable;
    }

}
