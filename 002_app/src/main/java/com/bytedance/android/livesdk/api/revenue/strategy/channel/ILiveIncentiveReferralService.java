/*
 * Declares one check of whether a route request can take an incentive referral.
 */
package com.bytedance.android.livesdk.api.revenue.strategy.channel;

import app.ui.IBaseService;
import app.ui.LiveRouteRequest;

public interface ILiveIncentiveReferralService extends IBaseService {
   boolean canReferIncentive(LiveRouteRequest request);
}
