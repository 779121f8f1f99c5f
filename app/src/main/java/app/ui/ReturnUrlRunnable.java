/*
 * Leaves the scan screen after a session update by opening a rewritten return URL and finishing
 * the host activity. It acts only while the fragment is added, and it clears the fragment's
 * navigating flag before reading the return URL from the route argument. A non-empty URL is
 * rebuilt with its scheme, host and path segments; its query parameters are copied with three of
 * them treated specially, and fixed page flags are appended. With no route argument or no return
 * URL, nothing is opened, but the activity is still finished.
 */
package app.ui;

import android.app.Activity;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.aweme.veritas.veritas.fragment.idv.scan.VeritasIDVScanFragment;
import com.ss.android.ugc.aweme.veritas.veritas.utils.idv.VeritasIdvRouteArg;

import java.util.Iterator;

import kotlin.text.StringsKt;

public final class ReturnUrlRunnable implements Runnable {
    public final VeritasIDVScanFragment fragment;
    public ReturnUrlRunnable(VeritasIDVScanFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void run() {
        TraceLogger.beginSection("VeritasIDVScanFragment@17f6.doUpdateSession$1$1$onResponse$1$2");
        try {
            navigateToReturnUrl();
        } catch (java.lang.Throwable th) {
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("VeritasIDVScanFragment@17f6.doUpdateSession$1$1$onResponse$1$2");
    }

    public final void navigateToReturnUrl() {
        if (!((Fragment) this.fragment).isAdded()) {
            return;
        }
        VeritasIDVScanFragment fragment = this.fragment;
        // The navigating flag is cleared before any of the branches below, even when there is no
        // route argument.
        fragment.navigating = false;
        VeritasIdvRouteArg routeArg = fragment.routeArg;
        if (routeArg != null) {
            String returnUrl = routeArg.getReturnUrl();
            if (returnUrl != null) {
                Fragment fragment2 = this.fragment;
                VeritasRouter router = VeritasRouter.INSTANCE;
                FragmentActivity activity = fragment2.requireActivity();
                // An empty return URL skips the rewrite, and an empty string is opened instead.
                boolean isEmpty = returnUrl.length() == 0 ? true : false;
                String str = "";
                if (!isEmpty) {
                    // Rebuild the return URL with the same path and queries, then add the hybrid page flags
                    Uri parse = UriProtector.parse(returnUrl);
                    // In the nested url parameter, "vendor-result" is replaced with
                    // "confirm-info", case-sensitively. A missing parameter gives null.
                    String queryParameter = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(parse, "url");
                    String replacedUrl = queryParameter != null ? StringsKt.replace(queryParameter, "vendor-result", "confirm-info", false) : null;
                    Iterable pathSegments = parse.getPathSegments();
                    // Clearing the encoded path and appending each decoded segment re-encodes the
                    // path; for example, /a/b keeps the segments a and b.
                    Uri.Builder encodedPath = UriProtector.parse(returnUrl).buildUpon().encodedPath("");
                    Iterator it2 = ((Iterable) pathSegments).iterator();
                    while (it2.hasNext()) {
                        encodedPath.appendPath((String) it2.next());
                    }
                    // Queries are cleared, so only the loop below decides which parameters remain.
                    // Each name is copied once with its first value, so repeated parameters
                    // collapse to one.
                    encodedPath.clearQuery();
                    Iterator it3 = UriProtector.getQueryParameterNames(parse).iterator();
                    while (it3.hasNext()) {
                        String str2 = (String) it3.next();
                        if (str2.equals("url")) {
                            encodedPath.appendQueryParameter("url", replacedUrl);
                        } else if (str2.equals("previous_page_id")) {
                            encodedPath.appendQueryParameter(str2, "bnpl_activate_ocr_landing");
                        } else if (!str2.equals("trans_status_bar")) {
                            encodedPath.appendQueryParameter(str2, UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(parse, str2));
                        }
                    }
                    // The fixed flags are appended after all the copied parameters.
                    Uri build = encodedPath.appendQueryParameter("use_spark", "1").appendQueryParameter("use_forest", "1").appendQueryParameter("hide_nav_bar", "1").appendQueryParameter("bdhm_bid", "pipo_bnpl_spark").appendQueryParameter("scene", "BNPL").appendQueryParameter("target_handler", "pipo_hybrid").appendQueryParameter("disable_auto_append_crossplatform_plugin", "1").appendQueryParameter("disable_ttnet_proxy", "1").appendQueryParameter("proxy_enabled_runtime_type", "1").appendQueryParameter("pipo_global_props_space", "pipo_bnpl").appendQueryParameter("main_frame_offline_res_check", "1").appendQueryParameter("insert_loading_below_kitview", "1").appendQueryParameter("enable_screen_shot_event", "1").build();
                    str = build.toString();
                }
                // This is opened even when str is still empty.
                VeritasRouter.openUrl(router, activity, str);
            }
        }
        ((Activity) ((Fragment) this.fragment).requireActivity()).finish();
    }
}
