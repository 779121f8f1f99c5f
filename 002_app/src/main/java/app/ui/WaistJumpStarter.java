/*
 * Starts a page from a waist jump schema, given the lane context, the Android context, entry
 * parameters and two strings.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.WaistJumpSchema;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.starter.IPdpStarter;

public interface WaistJumpStarter {
    void start(LaneContext laneContext, Context context, IPdpStarter.PdpEnterParam pdpEnterParam, WaistJumpSchema waistJumpSchema, String str, String str2);
}
