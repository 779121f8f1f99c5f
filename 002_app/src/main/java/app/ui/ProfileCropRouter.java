/*
 * Opens the profile crop page at the router path "//profile/crop", from either an activity or a
 * fragment. Both entry points put the same named parameters on the route, add the extra bundle,
 * then open the route with the request code; the request code is used only for opening and is not
 * added as a parameter.
 */
package app.ui;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;

public final class ProfileCropRouter {
    /**
     * Activity variant; each key string is passed as written, and the fragment variant uses the
     * same keys, so a renamed key must change in both methods.
     */
    public static void openFromActivity(
            Activity activity,
            String original_url,
            boolean is_oval,
            float rect_ratio,
            int rect_margin,
            int requestCode,
            int extra_min_width,
            int extra_min_height,
            int extra_source_type,
            boolean extra_need_update_avatar,
            Bundle extraBundle,
            boolean extra_upload_avatar,
            boolean extra_show_post_to_story,
            boolean extra_use_new_ui
    ) {
        // The route is tied to the activity, so the crop page is started from it.
        SmartRoute smartRoute = SmartRouter.buildRoute(activity, "//profile/crop");
        smartRoute.withParam("original_url", original_url);
        smartRoute.withParam("is_oval", is_oval);
        smartRoute.withParam("rect_ratio", rect_ratio);
        smartRoute.withParam("rect_margin", rect_margin);
        smartRoute.withParam("extra_min_width", extra_min_width);
        smartRoute.withParam("extra_min_height", extra_min_height);
        smartRoute.withParam("extra_source_type", extra_source_type);
        smartRoute.withParam("extra_need_update_avatar", extra_need_update_avatar);
        smartRoute.withParam("extra_upload_avatar", extra_upload_avatar);
        smartRoute.withParam("extra_show_post_to_story", extra_show_post_to_story);
        smartRoute.withParam("extra_use_new_ui", extra_use_new_ui);
        // The extra bundle is added last, after all the named values.
        smartRoute.withParam(extraBundle);
        // Opens the route with requestCode, so the caller can tell this crop result apart from its
        // other requests.
        smartRoute.open(requestCode);
    }

    /**
     * Fragment variant with the same parameters, keys and order; only the route is built from the
     * fragment instead of an activity.
     */
    public static void openFromFragment(
            Fragment fragment,
            String original_url,
            boolean is_oval,
            float rect_ratio,
            int rect_margin,
            int requestCode,
            int extra_min_width,
            int extra_min_height,
            int extra_source_type,
            boolean extra_need_update_avatar,
            Bundle extraBundle,
            boolean extra_upload_avatar,
            boolean extra_show_post_to_story,
            boolean extra_use_new_ui
    ) {
        SmartRoute smartRoute = SmartRouter.buildFragmentRoute(fragment, "//profile/crop");
        smartRoute.withParam("original_url", original_url);
        smartRoute.withParam("is_oval", is_oval);
        smartRoute.withParam("rect_ratio", rect_ratio);
        smartRoute.withParam("rect_margin", rect_margin);
        smartRoute.withParam("extra_min_width", extra_min_width);
        smartRoute.withParam("extra_min_height", extra_min_height);
        smartRoute.withParam("extra_source_type", extra_source_type);
        smartRoute.withParam("extra_need_update_avatar", extra_need_update_avatar);
        smartRoute.withParam("extra_upload_avatar", extra_upload_avatar);
        smartRoute.withParam("extra_show_post_to_story", extra_show_post_to_story);
        smartRoute.withParam("extra_use_new_ui", extra_use_new_ui);
        smartRoute.withParam(extraBundle);
        smartRoute.open(requestCode);
    }
}
