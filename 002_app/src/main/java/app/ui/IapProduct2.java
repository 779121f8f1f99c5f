/*
 * Read-only view of an in-app purchase product, consumed by IapParamsBuilder.buildIapParams.
 */
package app.ui;

public interface IapProduct2 {
    void checkCommonSku();

    void checkOffer();

    String getCurrencyCode();

    String getIapId();

    PaymentType2 getPaymentType();

    String getTemplateId();

    Long getUsdPriceMicros();
}
