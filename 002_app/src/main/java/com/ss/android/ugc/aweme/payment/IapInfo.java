/*
 * Carries three serialized strings, biz_id, iap_order_id and iap_payload, and the no-argument
 * constructor sets each one to an empty string rather than null.
 */
package com.ss.android.ugc.aweme.payment;

import app.ui.SerializedName;

public final class IapInfo {

    @SerializedName("biz_id")
    public final String bizId;

    @SerializedName("iap_order_id")
    public final String iapOrderId;

    @SerializedName("iap_payload")
    public final String iapPayload;

    public IapInfo()
    {
        this("", "", "");
    }

    public IapInfo(String bizId, String iapOrderId, String iapPayload) {
        this.bizId = bizId;
        this.iapOrderId = iapOrderId;
        this.iapPayload = iapPayload;
    }
}
