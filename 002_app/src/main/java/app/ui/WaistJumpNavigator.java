/*
 * Navigation contract for a waist jump schema, with a fallback that takes only two strings.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.WaistJumpSchema;

public interface WaistJumpNavigator {
    void navigate(Context context, WaistJumpSchema waistJumpSchema, String str, String str2);

    void navigateFallback(String str, String str2);
}
