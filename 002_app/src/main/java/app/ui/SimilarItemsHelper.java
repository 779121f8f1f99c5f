/*
 * Prepares and opens a similar-items page reached from a product detail page.
 * buildSimilarCacheData gathers ids, prices and tracking values from a product pack and a tracking
 * map into a SimilarCacheData. openSimilarItems caches such data when it is given, then routes to
 * the action with a cache key, tracking JSON, the source page, and the product and seller ids.
 * hasSlideEntrance checks that a header entrance has both a link and text. Null packs and tracking
 * maps fall back to null or empty-string values instead of being dereferenced.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.ecommerce.base.common.model.Price;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.HeaderSlideEntrance;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductBase;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPrice;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SellerInfo;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.utils.RecommendParams;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.utils.RelatedGidInfo;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.utils.SimilarCacheData;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.utils.SimilarProdInfo;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuItem;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuPrice;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class SimilarItemsHelper {
    public static final SimilarItemsHelper INSTANCE = new SimilarItemsHelper();

    public static void openSimilarItems(Context context, String action, String cacheKey, Map trackParams, ProductPackStruct productPack, SimilarCacheData similarCacheData) {
        Map<String, Object> linkedHashMap;
        String id;
        SellerInfo sellerInfo;
        String sellerId;
        Map<String, Object> linkedHashMap2;
        // LinkedHashMap keeps route parameters in insertion order: cache_key, track_params,
        // from_page, product_id, seller_id.
        linkedHashMap = new LinkedHashMap<String, Object>();
        linkedHashMap.put("cache_key", cacheKey);
        // Tracking values are copied into a new map, so adding previous_page leaves the caller's
        // map untouched. Any previous_page already in it is overwritten with product_detail.
        linkedHashMap2 = new HashMap<String, Object>();
        if (trackParams != null) {
            linkedHashMap2.putAll(trackParams);
        }
        linkedHashMap2.put("previous_page", "product_detail");
        // The merged tracking map goes into the route as a single JSON string, not as nested
        // entries.
        linkedHashMap.put("track_params", JsonUtils3.toJson(linkedHashMap2));
        linkedHashMap.put("from_page", PageSource2.PDP.getValue());
        String fallback = "";
        // A missing pack or product id gives an empty string, so product_id is always present in
        // the route.
        if (productPack == null || (id = productPack.productId) == null) {
            id = fallback;
        }
        linkedHashMap.put("product_id", id);
        if (productPack != null) {
            sellerInfo = productPack.sellerInfo;
        } else {
            sellerInfo = null;
        }
        // The same empty-string fallback applies when the pack, its seller info or the seller id
        // is missing.
        if (sellerInfo == null) {
            sellerId = fallback;
        } else {
            sellerId = sellerInfo.sellerId;
            if (sellerId == null) {
                sellerId = fallback;
            }
        }
        linkedHashMap.put("seller_id", sellerId);
        // The cache write happens before the route opens, under the fixed key
        // similar_items_recommendation_params. When similarCacheData is null, nothing is written
        // here.
        if (similarCacheData != null) {
            CacheStore3.getInstance(context).put(JsonUtils3.toJson(similarCacheData), "similar_items_recommendation_params");
        }
        SchemeRouter.build(context, action, linkedHashMap, false).open();
    }


    public static SimilarCacheData buildSimilarCacheData(String cacheKey, ProductPackStruct productPack, String skuId, Map trackParams) {
        String authorId;
        String roomId;
        String videoId;
        SellerInfo sellerInfo;
        String sellerId;
        ProductBase baseInfo;
        SkuItem skuItem;
        Price realPrice;
        SellerInfo sellerInfo2;
        String enterFromInfo;
        String firstSourcePage;
        Object firstSourceValue;
        Object enterFromValue;
        Object authorValue;
        Object roomValue;
        Object videoValue;
        Object lastAuthorValue;
        // Each tracking value is read with get and converted with toString, so non-string values
        // become their text (a Long 123 becomes "123"). A missing key or a null map gives null.
        if (trackParams != null) {
            firstSourceValue = trackParams.get("first_source_page");
            if (firstSourceValue != null) {
                firstSourcePage = firstSourceValue.toString();
            } else {
                firstSourcePage = null;
            }
            enterFromValue = trackParams.get("enter_from_info");
            if (enterFromValue != null) {
                enterFromInfo = enterFromValue.toString();
            } else {
                enterFromInfo = null;
            }
        } else {
            enterFromInfo = null;
            firstSourcePage = null;
        }
        if (trackParams != null) {
            authorValue = trackParams.get("author_id");
            if (authorValue != null) {
                authorId = authorValue.toString();
            } else {
                authorId = null;
            }
        } else {
            authorId = null;
        }
        // Unlike openSimilarItems, the seller id here has no empty-string fallback and stays null
        // when the pack or seller info is missing.
        if (productPack != null) {
            sellerInfo = productPack.sellerInfo;
        } else {
            sellerInfo = null;
        }
        if (sellerInfo != null) {
            sellerId = sellerInfo.sellerId;
        } else {
            sellerId = null;
        }
        if (trackParams != null) {
            roomValue = trackParams.get("room_id");
            if (roomValue != null) {
                roomId = roomValue.toString();
            } else {
                roomId = null;
            }
            videoValue = trackParams.get("video_id");
            if (videoValue != null) {
                videoId = videoValue.toString();
            } else {
                videoId = null;
            }
        } else {
            videoId = null;
            roomId = null;
        }
        RelatedGidInfo mRelatedGidInfo = new RelatedGidInfo(
            firstSourcePage, enterFromInfo, authorId, sellerId,
            roomId, videoId
        );
        // The product-level price, which supplies currency and the min and max SKU prices and is
        // also returned as SimilarCacheData's third argument.
        ProductPrice mProductPrice = productPack != null && (baseInfo = productPack.baseInfo) != null ? baseInfo.getProductPrice() : null;
        // Set only when skuId and the pack are both present and the pack has a SKU item with that
        // id; otherwise null.
        SkuPrice skuPrice = skuId != null && productPack != null ? ((skuItem = ProductPackHelper.findSkuItem(productPack, skuId))) != null ? skuItem.getSkuPrice() : null : null;
        // Real price comes from the selected SKU, while currency and the min and max prices come
        // from the product-level price. The seller id and author id are read straight from the
        // pack and the map, giving the same values as sellerId and authorId above. The last
        // argument is the value of SwipeEventType.LAST_PICTURE_SWIPE_LEFT.
        SimilarProdInfo similarProdInfo = new SimilarProdInfo(
            productPack != null ? productPack.productId : null,
            null,
            productPack != null ? productPack.saleProps : null,
            null,
            skuPrice != null && (realPrice = skuPrice.realPrice) != null ? realPrice.getPriceVal() : null,
            mProductPrice != null ? mProductPrice.currency : null,
            (productPack != null && (sellerInfo2 = productPack.sellerInfo) != null) ? sellerInfo2.sellerId : null,
            skuId,
            null,
            mProductPrice != null ? mProductPrice.minSkuPrice : null,
            mProductPrice != null ? mProductPrice.maxSkuPrice : null,
            (trackParams != null && (lastAuthorValue = trackParams.get("author_id")) != null) ? lastAuthorValue.toString() : null,
            SwipeEventType.LAST_PICTURE_SWIPE_LEFT.getValue()
        );
        return new SimilarCacheData(
            cacheKey,
            new RecommendParams(
                mRelatedGidInfo,
                similarProdInfo
            ),
            mProductPrice
        );
    }

    /**
     * True only for a non-null entrance whose schemaLink and schemaText both pass
     * StringUtils4.isNotEmpty.
     */
    public static boolean hasSlideEntrance(HeaderSlideEntrance entrance) {
        return entrance != null
            && StringUtils4.isNotEmpty(entrance.schemaLink)
            && StringUtils4.isNotEmpty(entrance.schemaText);
    }
}
