/*
 * Handles a click on a POI anchor. It opens the POI detail through the maker's router, closes the
 * dialog when the maker is shown in one, and, with the experiment enabled, tells the view's tag
 * holder about the detail entry.
 */
package app.ui

import android.app.Dialog
import android.view.View
import com.ss.android.ugc.aweme.multi.maker.PoiAnchorMaker
import online.lihon.tiktok.R

class PoiAnchorClickListener(val maker: PoiAnchorMaker,
                             val view: View,
                             val eventContext: ParamBuilder,
                             val dialog: Dialog) :
    View.OnClickListener {
    override fun onClick(view: View) {
        // Passes the constructor's view rather than the clicked one, and an empty track info when
        // the comment anchor has none.
        maker.poiRouter.openPoiDetail(maker.anchorContext.getActivity(), this.view, maker.getAweme(), maker.enterFrom,
            maker.getEnterMethod(), eventContext, true, null,
            maker.getAweme().getPoiDataStruct()?.commentAnchor?.trackInfo ?: "", null, false, PoiOpenMode.DEFAULT,
            null, maker.anchorContext.getFragment(), false) {
            maker.onPoiDetailClosed()
        }
        if (maker.isShownInDialog()) {
            DialogHelper.dismissSafely(dialog)
        }

        if (ExperimentHelper.isEnabled()) {
            val holder = this@PoiAnchorClickListener.view.getTag(R.id.b3_) as? TagHolder
            val event = EventRegistry.get("event_enter_detail") as EventEvent?
            if (event != null) {
                event.enterMethod = "click_list"
                holder?.onEnterDetail(event, maker)
            }
        }
    }
}
