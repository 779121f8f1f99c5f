/*
 * Handles clicks for two behaviours chosen by `$id`. Case 0 copies a non-empty address to the
 * clipboard and shows a confirmation toast. It then reports the copy as a long-press copy or as a
 * name-copy click, depending on the `$view` flag. In every case it dismisses the popup held in
 * `$timestamp`. Case 1 reports a favourite-toast click with merged parameters, then opens one of
 * three routes. The route depends on the AbTest group and on FavoriteFeature2.
 */
package Y

import X.AbTest
import X.AbilityHost
import X.BtmTokenBuilder
import X.ClipboardHelper3
import X.EventCallback
import X.EventReporter
import X.FavoriteFeature2
import X.FragmentUtils2
import X.MapFiller
import X.ListType
import X.ObjectRef
import X.PoiTracker
import X.PopupDialog
import X.ToastBuilder
import android.view.View
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.bpea.basics.CertProviderManagerKt
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.favorite.NearbyFavoriteMobParams
import com.ss.android.ugc.aweme.favorite.NearbyFavoritePageParams
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.PoiDetailHeaderAssem
import java.util.HashMap
import java.util.LinkedHashMap
import online.lihon.tiktok.R

// Shared click listener class; `$id` selects which behaviour an instance runs.
open class ACListenerS0S2400000_25_I1(
    @JvmField var `$address`: String?,
    @JvmField var `$position`: Any?,
    @JvmField var `$obj`: Any?,
    @JvmField var `$view`: Any?,
    @JvmField var `$poiId`: String?,
    @JvmField var `$timestamp`: Any?,
    @JvmField val `$id`: Int,
) : View.OnClickListener {

    final override fun onClick(v: View) {
        when (`$id`) {
            0 -> {
                val r2 = `$address`
                // A null or empty address skips the toast, the copy and the tracking, but the
                // popup is still dismissed below.
                if (r2 != null && r2.length != 0) {
                    val toast = ToastBuilder(`$position` as View?)
                    toast.setIcon(R.raw.icon_tick_fill_small)
                    toast.setIconColorAttr(R.attr.a16)
                    toast.setMessage(R.string.g75)
                    toast.show()
                    // Copy failures are ignored
                    runCatching {
                        // `$address` is non-null here because of the check above, so `!!` cannot
                        // fail at this point.
                        ClipboardHelper3.copyText("label", `$address`!!, v.getContext(), CertProviderManagerKt.findCert("bpea-poi_detail_copy_address", 1476399105))
                    }
                    // A null or false `$view` falls through to the name-copy event; only true
                    // reports "long_press_copy".
                    if ((`$view` as Boolean?) == true) {
                        val poiDetailHeaderAssem = `$obj` as PoiDetailHeaderAssem?
                        PoiTracker.trackCopy(poiDetailHeaderAssem!!.getPageFinder(), poiDetailHeaderAssem.enterFrom, "long_press_copy", `$poiId`)
                    } else {
                        val poiDetailHeaderAssem2 = `$obj` as PoiDetailHeaderAssem?
                        val enterFrom = poiDetailHeaderAssem2!!.enterFrom
                        val poiId = `$poiId`
                        val pageFinder = poiDetailHeaderAssem2.getPageFinder()
                        val r3 = LinkedHashMap<String, String>()
                        // Null enterFrom or poiId becomes an empty string, so the map never holds
                        // null values.
                        r3.put("enter_from", enterFrom ?: "")
                        r3.put("poi_id", poiId ?: "")
                        EventReporter.reportEvent("ttls_poi_copy_name_click", r3, EventCallback(pageFinder))
                    }
                }
                // The ObjectRef itself must be non-null, but its element may be null, and then
                // nothing is dismissed.
                val popupDialog = (`$timestamp` as ObjectRef<PopupDialog>?)!!.element
                popupDialog?.dismiss()
            }

            1 -> {
                val r2 = `$position` as HashMap<String, String>?
                var aa: AbilityHost? = `$obj` as AbilityHost?
                if (aa == null) {
                    // Without an explicit host, one is looked up from the clicked view; the result
                    // may still be null when passed to fillParams.
                    aa = FragmentUtils2.findHost(`$view` as View?, null)
                }
                val r4 = `$timestamp` as PageFinder?
                val r1 = LinkedHashMap<String, String>()
                MapFiller.fillParams(r1, aa)
                if (r2 != null) {
                    // The caller's extra params are added after the filled ones, so for any shared
                    // key the caller's value wins.
                    r1.putAll(r2)
                }
                EventReporter.reportClickEvent("ttls_poi_favourite_toast_click", r1, EventCallback(r4))
                // For example, group 2 with FavoriteFeature2 enabled opens "//setting/favorite" on
                // the places tab; group 2 with it disabled opens the profile route; group 0 opens
                // the nearby collect list.
                if (AbTest.getGroup() >= 1) {
                    val view: View? = `$view` as View?
                    val str = `$poiId`
                    val useNewPage = FavoriteFeature2.isEnabled()
                    if (useNewPage) {
                        val t = SmartRouter.buildRoute(view!!.getContext(), "//setting/favorite")
                        t.withParam("from_scene", "1034").withParam("target_tab_name", "places").withParam("from_poi_id", str).open()
                    } else {
                        val t2 = SmartRouter.buildRoute(view!!.getContext(), "aweme://user/profile/")
                        t2.withParam("from_scene", "1034").withParam("from_poi_id", str).open()
                    }
                } else {
                    val view2: View? = `$view` as View?
                    val string = `$address`
                    val t3 = SmartRouter.buildRoute(view2!!.getContext(), "//nearby/collect/list")
                    // The source token is built from the page found via the clicked view, and
                    // `$address` is passed as the mob parameter for this route.
                    t3.withParam("nearby_favorite_params", NearbyFavoritePageParams(null, ListType.NORMAL_LIST))
                        .withParam("nearby_favorite_mob", NearbyFavoriteMobParams(string))
                        .withParam("source_btm_token", BtmTokenBuilder.createToken("c0256.d0", PageFinder.via(view2), null))
                        .open()
                }
            }
        }
    }
}
