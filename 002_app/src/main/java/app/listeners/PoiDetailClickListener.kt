/*
 * Handles taps on several point-of-interest views, with the constructor's branchIndex choosing
 * which of four handlers runs. Each handler casts targetView, aweme and dialogHolder to the types
 * it expects, so what those fields mean depends on the branch. Branch 0 can open a place route
 * from a video tag when the feature flag is on, and it always reports an entrance-click event.
 * Branches 1 to 3 copy enterFrom to the clipboard, show a confirmation toast, log a long-press
 * copy with a value read from the header component passed as aweme, and then dismiss the bubble
 * held in dialogHolder.
 */
package app.listeners

import android.view.View
import androidx.fragment.app.Fragment
import app.ui.CertException
import app.ui.ClipboardHelper3
import app.ui.CoinBubbleState
import app.ui.EventParams3
import app.ui.EventParamsProvider
import app.ui.EventReporter4
import app.ui.FragmentResolver
import app.ui.FragmentUtils2
import app.ui.ObjectRef
import app.ui.PoiAnchorHelper
import app.ui.PoiEventHelper
import app.ui.PoiFeatureFlags
import app.ui.PoiRouteHelper
import app.ui.PoiTagHost
import app.ui.PoiTagTracker
import app.ui.PoiTracker
import app.ui.ToastBuilder
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.bpea.basics.findCert
import com.ss.android.ugc.aweme.IDetailFeedSafService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.PoiDetailContentHeaderBaseAssemV3
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.new_.PoiDetailContentHeaderNewRegionalAssem
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.new_.PoiDetailContentHeaderRegionalWithIntroAssemBase
import online.lihon.tiktok.R

/**
 * Every field is untyped and each handler casts it to what its branch needs, so a field that does
 * not match branchIndex fails with a ClassCastException when the view is tapped, not when the
 * listener is built.
 */
class PoiDetailClickListener(
    val targetView: Any,
    val aweme: Any,
    val enterFrom: String?,
    val entranceSubtype: String?,
    val dialogHolder: Any?,
    val branchIndex: Int,
) : View.OnClickListener {

    /**
     * Any branchIndex other than 0 to 3 makes the tap do nothing.
     */
    override fun onClick(view: View) {
        when (branchIndex) {
            0 -> onClick0(view)
            1 -> onClick1(view)
            2 -> onClick2(view)
            3 -> onClick3(view)
        }
    }

    private fun onClick0(view: View) {
        // With the flag off, navigation is skipped but the click event below is still reported.
        if (PoiFeatureFlags.ENABLE_DETAIL_FEED_SAF) {
            val safService = pluggableSpi(IDetailFeedSafService::class.java)
            val detailFragment = safService?.getDetailFragment(targetView as PoiTagHost)
            // The detail fragment's activity is preferred as the launch context, and the tag
            // view's own context is used when there is no fragment or activity.
            val context = detailFragment?.activity ?: (targetView as PoiTagHost).context
            val schema = (aweme as Aweme).poiDataStruct?.videoTag?.schema
            val style = aweme.poiDataStruct?.videoTag?.style
            val poiInfo = PoiAnchorHelper.buildPoiInfo(aweme, "poi_tag", enterFrom)
            // Missing place info stops navigation and only records a data_null tag event, sending
            // an empty string when the schema is null.
            if (poiInfo == null) {
                PoiTagTracker.sendTagEvent(
                    aweme,
                    "tag",
                    style,
                    schema ?: "",
                    "data_null",
                    enterFrom,
                    PageFinder.via(targetView as PoiTagHost)
                )
            } else {
                // An empty schema is recorded as schema_empty, but the route is still opened with
                // it, so both the event and the navigation happen.
                if (schema.isNullOrEmpty()) {
                    PoiTagTracker.sendTagEvent(
                        aweme,
                        "tag",
                        style,
                        "",
                        "schema_empty",
                        enterFrom,
                        PageFinder.via(targetView as PoiTagHost)
                    )
                }
                // The fragment argument is picked in this order: dialogHolder as a Fragment, then
                // the fragment holding the tag view, then the detail fragment from the service.
                PoiRouteHelper.openRoute(
                    context,
                    schema,
                    aweme,
                    poiInfo,
                    true,
                    PageFinder.via(targetView as PoiTagHost),
                    enterFrom,
                    entranceSubtype,
                    null, null, null, null, null, null,
                    false,
                    null,
                    false,
                    "c1480.d0",
                    dialogHolder as Fragment? ?: FragmentResolver.findHoldingFragment(targetView as PoiTagHost) ?: detailFragment
                )
            }
        }
        // This reporting runs on every branch-0 tap, whether or not the flag was on and whether or
        // not navigation happened.
        val pageFinder = PageFinder.via(targetView as PoiTagHost)
        val eventParams = EventParams3()
        eventParams.put("enter_from", enterFrom)
        eventParams.put("dist_poi_entrance_type", "tag")
        eventParams.put("dist_poi_entrance_subtype", entranceSubtype)
        FragmentUtils2.putOptional(eventParams, "poi_id", (aweme as Aweme).poiDataStruct?.poiId)
        PoiEventHelper.appendAwemeParams(eventParams, aweme)
        FragmentUtils2.appendCollectInfo(eventParams, aweme.poiDataStruct?.collectInfo)
        EventReporter4.report("ttls_dist_poi_entrance_click", eventParams.paramMap, EventParamsProvider(pageFinder))
    }

    private fun onClick1(view: View) {
        if (!enterFrom.isNullOrEmpty()) {
            // The toast sits inside the try, so it appears only when copying finishes without a
            // CertException; the tracking call after the catch runs either way.
            try {
                ClipboardHelper3.copyToClipboard(
                    "label",
                    enterFrom,
                    view.context,
                    findCert("bpea-poi_detail_copy_address", 1476399105)
                )
                val toastBuilder = ToastBuilder(targetView as View)
                toastBuilder.setIcon(R.raw.icon_tick_fill_small)
                toastBuilder.setIconTint(R.attr.a16)
                toastBuilder.setText(R.string.g75)
                toastBuilder.show()
            } catch (e: CertException) {
                // Copying is skipped when the clipboard permission is not granted.
            }
            // The value logged is the header component's DEFAULT_INDEX, and it is read whatever
            // the outcome of the copy attempt.
            val address = (aweme as PoiDetailContentHeaderBaseAssemV3).DEFAULT_INDEX
            PoiTracker.logLongPressCopy(
                aweme.getPageFinder(),
                address,
                "long_press_copy",
                entranceSubtype
            )
        }
        (dialogHolder as ObjectRef<CoinBubbleState?>).element?.dismiss()
    }

    /**
     * This follows the same copy, toast and dismiss flow as branch 1; only the header type and the
     * page finder differ.
     */
    private fun onClick2(view: View) {
        if (!enterFrom.isNullOrEmpty()) {
            try {
                ClipboardHelper3.copyToClipboard(
                    "label",
                    enterFrom,
                    view.context,
                    findCert("bpea-poi_detail_copy_address", 1476399105)
                )
                val toastBuilder = ToastBuilder(targetView as View)
                toastBuilder.setIcon(R.raw.icon_tick_fill_small)
                toastBuilder.setIconTint(R.attr.a16)
                toastBuilder.setText(R.string.g75)
                toastBuilder.show()
            } catch (e: CertException) {
                // Copying is skipped when the clipboard permission is not granted.
            }
            // The page finder here comes from the fragment found for the header component, not
            // from the component itself.
            val poiName = (aweme as PoiDetailContentHeaderNewRegionalAssem).name
            PoiTracker.logLongPressCopy(
                PageFinder.via(FragmentUtils2.findFragment(aweme)),
                poiName,
                "long_press_copy",
                entranceSubtype
            )
        }
        (dialogHolder as ObjectRef<CoinBubbleState?>).element?.dismiss()
    }

    /**
     * This is the same flow as branch 2, except that it reads poiName from the regional-with-intro
     * header instead of name.
     */
    private fun onClick3(view: View) {
        if (!enterFrom.isNullOrEmpty()) {
            try {
                ClipboardHelper3.copyToClipboard(
                    "label",
                    enterFrom,
                    view.context,
                    findCert("bpea-poi_detail_copy_address", 1476399105)
                )
                val toastBuilder = ToastBuilder(targetView as View)
                toastBuilder.setIcon(R.raw.icon_tick_fill_small)
                toastBuilder.setIconTint(R.attr.a16)
                toastBuilder.setText(R.string.g75)
                toastBuilder.show()
            } catch (e: CertException) {
                // Copying is skipped when the clipboard permission is not granted.
            }
            val poiName = (aweme as PoiDetailContentHeaderRegionalWithIntroAssemBase).poiName
            PoiTracker.logLongPressCopy(
                PageFinder.via(FragmentUtils2.findFragment(aweme)),
                poiName,
                "long_press_copy",
                entranceSubtype
            )
        }
        (dialogHolder as ObjectRef<CoinBubbleState?>).element?.dismiss()
    }
}
