/*
 * Flattens a map of products into one list of IAPProductDetail entries, one per in-app variant or
 * per subscription offer. For each map entry, the key becomes the product id, and the product's
 * title, description and icon are copied onto each detail. Each price becomes an IAPProductPrice
 * with a matched RecurrenceType. The region code comes from the PaymentChannel, and entries of any
 * other product type contribute nothing.
 */
package app.ui;

import com.bytedance.iap.core.model.IAPProductDetail;
import com.bytedance.iap.core.model.IAPProductPrice;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ChannelToIapProductDetailsMapper implements Action3 {
    /**
     * Supplies the region code stamped onto each detail; it is asked again for every variant or
     * offer rather than once per call.
     */
    public final PaymentChannel regionProvider;

    public ChannelToIapProductDetailsMapper(PaymentChannel regionProvider) {
        this.regionProvider = regionProvider;
    }

    @Override
    public final Object execute(Object input, Continuation continuation) {
        Map map = (Map) input;
        ArrayList result = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            // A null value matches neither instanceof test below and falls into the empty branch.
            ProductIdentifiable value = (ProductIdentifiable) entry.getValue();
            Iterable items;
            if (value instanceof InAppProduct) {
                String key = (String) entry.getKey();
                InAppProduct inAppProduct = (InAppProduct) value;
                List<InAppProductVariant> variants = inAppProduct.variants;
                ArrayList details = new ArrayList(CollectionUtils.listSizeHint(variants, 10));
                items = details;
                // An empty variants list adds nothing for this entry; otherwise each variant
                // shares the entry's key, title, description and icon.
                for (InAppProductVariant variant : variants) {
                    String title = inAppProduct.title;
                    ProductType productType = ProductType.INAPP;
                    String description = inAppProduct.description;
                    String iconUrl = inAppProduct.iconUrl;
                    String regionCode = regionProvider.getCurrentRegionCode();
                    List<InAppPrice> prices = variant.prices;
                    ArrayList<IAPProductPrice> iapPrices = new ArrayList(CollectionUtils.listSizeHint(prices, 10));
                    for (InAppPrice price : prices) {
                        String formattedPrice = price.formattedPrice;
                        long priceAmountMicros = price.priceAmountMicros;
                        String priceCurrencyCode = price.priceCurrencyCode;
                        // Match the price's recurrence mode, falling back to NON_RECURRING
                        RecurrenceType[] recurrenceTypes = RecurrenceType.values();
                        int length = recurrenceTypes.length;
                        int index = 0;
                        RecurrenceType keyIndex;
                        while (true) {
                            if (index < length) {
                                keyIndex = recurrenceTypes[index];
                                // Compares getMode() values, so the first constant in declaration
                                // order with the same mode wins. Example: if the price's mode
                                // equals the second constant's mode, the loop stops at index 1 and
                                // uses that constant. A null recurrenceMode throws
                                // NullPointerException here.
                                if (!(keyIndex.getMode() != price.recurrenceMode.getMode())) {
                                    break;
                                } else {
                                    index++;
                                }
                            } else {
                                keyIndex = RecurrenceType.NON_RECURRING;
                                break;
                            }
                        }
                        // Prices keep the order of the variant's price list.
                        iapPrices.add(new IAPProductPrice(formattedPrice, priceAmountMicros, priceCurrencyCode, keyIndex));
                    }
                    String summary = variant.summary;
                    String name = variant.name;
                    String imageUrl = variant.imageUrl;
                    // The last four arguments differ by product type: here imageUrl, null, summary
                    // and name, while the subscription branch passes null, basePlanId, offerId and
                    // offerToken in the same slots. Both branches pass an empty string in the
                    // seventh slot.
                    details.add(new IAPProductDetail(title, key, productType, description
                            , iconUrl, regionCode, "", iapPrices, imageUrl, null, summary, name));
                }
            } else if (value instanceof SubscriptionProduct) {
                String key = (String) entry.getKey();
                SubscriptionProduct subscriptionProduct = (SubscriptionProduct) value;
                List<SubscriptionOffer> offers = subscriptionProduct.offers;
                ArrayList details = new ArrayList(CollectionUtils.listSizeHint(offers, 10));
                items = details;
                // Each offer yields its own detail, repeating the subscription's title,
                // description and icon.
                for (SubscriptionOffer offer : offers) {
                    String title = subscriptionProduct.title;
                    ProductType productType = ProductType.SUBSCRIPTION;
                    String description = subscriptionProduct.description;
                    String iconUrl = subscriptionProduct.iconUrl;
                    String regionCode = regionProvider.getCurrentRegionCode();
                    List<SubscriptionPrice> prices = offer.prices;
                    ArrayList<IAPProductPrice> iapPrices = new ArrayList(CollectionUtils.listSizeHint(prices, 10));
                    // Uses the same recurrence matching as the in-app loop; a change to one loop
                    // needs the same change in the other.
                    for (SubscriptionPrice price : prices) {
                        String formattedPrice = price.formattedPrice;
                        long priceAmountMicros = price.priceAmountMicros;
                        String priceCurrencyCode = price.priceCurrencyCode;
                        // Match the price's recurrence mode, falling back to NON_RECURRING
                        RecurrenceType[] recurrenceTypes = RecurrenceType.values();
                        int length = recurrenceTypes.length;
                        int index = 0;
                        RecurrenceType keyIndex;
                        while (true) {
                            if (index < length) {
                                keyIndex = recurrenceTypes[index];
                                if (!(keyIndex.getMode() != price.recurrenceMode.getMode())) {
                                    break;
                                } else {
                                    index++;
                                }
                            } else {
                                keyIndex = RecurrenceType.NON_RECURRING;
                                break;
                            }
                        }
                        iapPrices.add(new IAPProductPrice(formattedPrice, priceAmountMicros, priceCurrencyCode, keyIndex));
                    }
                    String offerId = offer.offerId;
                    String offerToken = offer.offerToken;
                    String basePlanId = offer.basePlanId;
                    // No image URL for subscriptions; the offer id and token fill the slots the
                    // in-app branch uses for summary and name.
                    details.add(new IAPProductDetail(
                            title, key, productType, description, iconUrl, regionCode
                            , "", iapPrices, null, basePlanId, offerId, offerToken));
                }
            } else {
                // Any other ProductIdentifiable, or a null value, adds nothing instead of failing.
                items = EmptyList.INSTANCE;
            }
            // Appends this entry's details to the single result list, so all entries end up
            // flattened together.
            MutableCollectionUtils.addAll(result, items);
        }
        return result;
    }

    @Override
    public final String getName() {
        return "map_channel_to_iap_product_details";
    }
}
