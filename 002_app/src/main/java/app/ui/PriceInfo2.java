/*
 * Nested price model used in the prices list of ProductDetails2. All four keys are required, and
 * each has a getter and a setter bound to the same keyPath. price and priceCurrencyCode are
 * Strings, while priceAmountMicros and recurrenceMode are Numbers.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface PriceInfo2 extends XBaseModel {
    @ModelField(isGetter = true, keyPath = "price", required = true)
    String getPrice();

    /**
     * A required Number with no option list; the model itself puts no limit on its range.
     */
    @ModelField(isGetter = true, keyPath = "priceAmountMicros", required = true)
    Number getPriceAmountMicros();

    @ModelField(isGetter = true, keyPath = "priceCurrencyCode", required = true)
    String getPriceCurrencyCode();

    /**
     * recurrenceMode has no enum annotation, unlike the productType fields in the other models, so
     * any Number is accepted.
     */
    @ModelField(isGetter = true, keyPath = "recurrenceMode", required = true)
    Number getRecurrenceMode();

    @ModelField(isGetter = false, keyPath = "price", required = true)
    void setPrice(String price);

    @ModelField(isGetter = false, keyPath = "priceAmountMicros", required = true)
    void setPriceAmountMicros(Number number);

    @ModelField(isGetter = false, keyPath = "priceCurrencyCode", required = true)
    void setPriceCurrencyCode(String priceCurrencyCode);

    @ModelField(isGetter = false, keyPath = "recurrenceMode", required = true)
    void setRecurrenceMode(Number number);
}
