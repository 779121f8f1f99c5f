/*
 * Holds one CTAButton in useCouponCta, which is null by default.
 */
package alrelin.api.anchor;

import X._02u2;

public final class WeeklyRewardsInfo {

   @_02u2("use_coupon_cta")
   public CTAButton useCouponCta;

}
