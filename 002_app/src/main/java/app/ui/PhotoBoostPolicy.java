/*
 * Has two jobs. getBoostFlags reads three boolean settings and reports each as "1" or "0" under
 * its own setting name. hasPhotoBoostUrl decides whether a URL carries a photo-boost marker. It
 * checks the raw string, its decoded form, then the nested "url" query parameter raw and decoded,
 * stopping at the first match.
 */
package app.ui;

import android.net.Uri;

import com.bytedance.mt.protector.impl.UriProtector;

import java.util.Map;

import kotlin.Pair;
import kotlin.text.b0;

public final class PhotoBoostPolicy {

    public static final Map<String, String> getBoostFlags() {

        boolean enabled = false;

        try {
            // If the settings read throws, enabled stays false and the flag reports "0"; enabled
            // is reset to false before each of the three reads.
            enabled = (SettingsManager2.getInstance()).getBoolean(31744, "hqboost_photo_policy_change", true, false);
        } catch (Throwable e) {
        }

        boolean flag = enabled;
        String policyChange;
        if (flag) {
            policyChange = "1";
        } else {
            policyChange = "0";
        }

        enabled = false;

        try {
            enabled = (SettingsManager2.getInstance()).getBoolean(31744, "hqboost_deliver_share_and_search", true, false);
        } catch (Throwable e) {
        }

        flag = enabled;
        String deliverShareAndSearch;
        if (flag) {
            deliverShareAndSearch = "1";
        } else {
            deliverShareAndSearch = "0";
        }

        enabled = false;

        try {
            enabled = (SettingsManager2.getInstance()).getBoolean(31744, "hqboost_use_csi_inspiration", true, false);
        } catch (Throwable e) {
        }

        flag = enabled;
        String useCsiInspiration;
        if (flag) {
            useCsiInspiration = "1";
        } else {
            useCsiInspiration = "0";
        }

        // Keys repeat the setting names, giving for example {hqboost_photo_policy_change=1,
        // hqboost_deliver_share_and_search=0, hqboost_use_csi_inspiration=0}.
        return MapUtils2.mapOf(new Pair[]{new Pair<>("hqboost_photo_policy_change", policyChange), new Pair<>("hqboost_deliver_share_and_search", deliverShareAndSearch), new Pair<>("hqboost_use_csi_inspiration", useCsiInspiration)});
    }

    public static final boolean hasPhotoBoostUrl(String url) {
        // url must not be null, since length() throws on null; an empty string returns false
        // without any parsing.
        if (url.length() == 0) {
            return false;
        } else if (containsPhotoBoostMarker(url)) {
            return true;
        } else {
            // This catches percent-encoded markers: spark_page%3Dphoto-boost decodes to
            // spark_page=photo-boost.
            String decoded = Uri.decode(url);
            if (containsPhotoBoostMarker(decoded)) {
                return true;
            } else {
                // 读取嵌套的url参数，失败时视为不存在
                Object result;
                try {
                    result = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(UriProtector.parse(url),
                            "url");
                    Result.constructor_impl(result);
                } catch (Throwable e) {
                    result = new ResultFailure(e);
                    Result.constructor_impl(result);
                }

                String innerUrl = (String) (Result.isFailure_impl(result) ? null : result);
                if (innerUrl == null) {
                    return false;
                } else if (containsPhotoBoostMarker(innerUrl)) {
                    return true;
                } else {
                    // Only one level of nesting is examined; a "url" parameter inside innerUrl is
                    // not read.
                    String innerDecoded = Uri.decode(innerUrl);
                    return containsPhotoBoostMarker(innerDecoded);
                }
            }
        }
    }

    public static final boolean containsPhotoBoostMarker(String url) {
        // Returns true if either check succeeds; the two checks differ only in the marker text and
        // use the same options.
        return b0.LJJIJIIJI(url, "spark_page=photo-boost", true) || b0.LJJIJIIJI(url, "bdhm_bid=photo-boost", true);
    }
}
