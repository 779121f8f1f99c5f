/*
 * Response extra whose JSON key custom_error maps onto a CustomErrorExtra; IExchangeApi uses it as
 * the extra type of the exchange KYC response.
 */
package com.bytedance.android.livesdk.impl.revenue.strategy.panel.common.util.wallet;

import app.ui.JsonName;

import com.bytedance.android.livesdk.model.Extra;
import com.bytedance.android.livesdk.wallet.CustomErrorExtra;

public final class BaseCustomErrorExtra extends Extra {
    public static final int $stable = 8;
    @JsonName("custom_error")
    public CustomErrorExtra customError;

    public final CustomErrorExtra getCustomError() {
        return this.customError;
    }
}
