/*
 * Nested model for one product in the iapQueryProducts result list. It carries the product's
 * identity, type, text, country, an opaque client payload and a list of PriceInfo2 prices. The
 * optional keys basePlanId, offerId, offerToken and purchaseOptionId may be absent, and the rest
 * are required. Every getter has a setter that writes the same keyPath, so the bridge reads back
 * exactly what was set.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

import java.util.List;

public interface ProductDetails2 extends XBaseModel {
    @ModelField(isGetter = true, keyPath = "basePlanId", required = false)
    String getBasePlanId();

    /**
     * clientPayload is required and typed as a plain String, so the model does not look inside it.
     */
    @ModelField(isGetter = true, keyPath = "clientPayload", required = true)
    String getClientPayload();

    @ModelField(isGetter = true, keyPath = "countryCode", required = true)
    String getCountryCode();

    @ModelField(isGetter = true, keyPath = "description", required = true)
    String getDescription();

    /**
     * offerId and offerToken are both optional and independent, so either one may be present
     * without the other.
     */
    @ModelField(isGetter = true, keyPath = "offerId", required = false)
    String getOfferId();

    @ModelField(isGetter = true, keyPath = "offerToken", required = false)
    String getOfferToken();

    /**
     * prices holds nested PriceInfo2 objects, and each of them must carry all four of its own
     * required keys.
     */
    @ModelField(isGetter = true, keyPath = "prices", nestedClassType = PriceInfo2.class, required = true)
    List<PriceInfo2> getPrices();

    @ModelField(isGetter = true, keyPath = "productId", required = true)
    String getProductId();

    /**
     * productType is an enum limited to inapp or subs, the same set used by the query and precheck
     * params.
     */
    @ModelField(isEnum = true, isGetter = true, keyPath = "productType", required = true)
    @StringOptions(option = {"inapp", "subs"})
    String getProductType();

    @ModelField(isGetter = true, keyPath = "purchaseOptionId", required = false)
    String getPurchaseOptionId();

    @ModelField(isGetter = true, keyPath = "title", required = true)
    String getTitle();

    @ModelField(isGetter = false, keyPath = "basePlanId", required = false)
    void setBasePlanId(String basePlanId);

    @ModelField(isGetter = false, keyPath = "clientPayload", required = true)
    void setClientPayload(String clientPayload);

    @ModelField(isGetter = false, keyPath = "countryCode", required = true)
    void setCountryCode(String countryCode);

    @ModelField(isGetter = false, keyPath = "description", required = true)
    void setDescription(String description);

    @ModelField(isGetter = false, keyPath = "offerId", required = false)
    void setOfferId(String offerId);

    @ModelField(isGetter = false, keyPath = "offerToken", required = false)
    void setOfferToken(String offerToken);

    /**
     * The setter takes a list of any PriceInfo2 subtype and stores it under the same prices key
     * that the getter reads.
     */
    @ModelField(isGetter = false, keyPath = "prices", nestedClassType = PriceInfo2.class, required = true)
    void setPrices(List<? extends PriceInfo2> list);

    @ModelField(isGetter = false, keyPath = "productId", required = true)
    void setProductId(String productId);

    /**
     * The setter repeats the enum option list, so the same two values are enforced when writing.
     */
    @ModelField(isEnum = true, isGetter = false, keyPath = "productType", required = true)
    @StringOptions(option = {"inapp", "subs"})
    void setProductType(String productType);

    @ModelField(isGetter = false, keyPath = "purchaseOptionId", required = false)
    void setPurchaseOptionId(String purchaseOptionId);

    @ModelField(isGetter = false, keyPath = "title", required = true)
    void setTitle(String title);
}
