/*
 * Gson TypeToken subclass that keeps CouponClaimSuccessEvent as its type argument, so the full
 * type is available at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.ecommerce.base.coupon.CouponClaimSuccessEvent;

public final class CouponClaimSuccessEventToken extends TypeToken<CouponClaimSuccessEvent> {

    public CouponClaimSuccessEventToken() {}
}
