/*
 * Handles a tap on an About Product drawer row: it logs an analytics click event, then flips that
 * drawer's expanded flag in the shared page state. The tracker and ad data come from the hosting
 * activity when it is a UcpPageHost. Otherwise they fall back to the model's identity or to values
 * built from passThrough. The event reports the state the drawer will have after the tap. The
 * state update toggles whatever value the stored drawer holds at that moment.
 */
package app.ui

import android.view.View
import kotlinx.coroutines.flow.update

class AboutProductDrawerClickListener(
    val drawer: AboutProductDrawer,
    val context: DrawerContext,
    val index: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val newExpanded = !drawer.isExpanded
        // If the host returns a tracker of another type, it is ignored and a fresh PdpEventTracker
        // is built instead.
        val tracker =
            (context.activity as? UcpPageHost)?.eventTracker() as? PdpEventTracker
                ?: PdpEventTracker(context.model.passThrough)
        val adData = (context.activity as? UcpPageHost)?.commonAdData()
            ?: context.model.identity?.rawAdData
            ?: PdpEventTracker.buildAdData(context.model.passThrough)
        // Encoded as a number for the event: a collapsed drawer (isExpanded false) logs 1, because
        // the tap will expand it.
        val expandedValue = if (newExpanded) 1L else 0L
        val indexValue = index.toLong()
        val params =
            EventParams.paramsOf(
                EventParams.param(PdpEventKeys.PRODUCT_ID, context.model.identity?.productId),
                EventParams.param(PdpEventKeys.DRAWER_ID, drawer.id),
                EventParams.param(PdpEventKeys.DRAWER_TITLE, drawer.title),
                EventParams.param(PdpEventKeys.DRAWER_INDEX, indexValue, stringValue = indexValue.toString()),
                EventParams.param(PdpEventKeys.IS_EXPANDED, expandedValue, stringValue = expandedValue.toString()),
            ).merge(mapOf("page_name" to "product_detail"))
        tracker.logEvent(
            eventName = "pdp_ucp_about_product_click",
            adData = adData,
            params = params,
            passThrough = context.model.passThrough,
            adSpec =
                AdSpecBuilder {
                    // Without ad data, the spec keeps the builder's defaults and no ad identifiers
                    // are attached.
                    if (adData == null) return@AdSpecBuilder
                    serviceType = AdCreativeServiceType.LABEL
                    adId = adData.critical?.adId
                    creativeId = adData.critical?.creativeId
                    labelName = adData.critical?.logExtra
                    extra(adData.critical?.logExtra ?: "")
                },
        )
        // Toggle the clicked drawer in the loaded page state.
        context.model.state.update { state ->
            if (state !is PdpLoadSuccess) return@update state
            // A page that has not loaded, or has no description info or AboutProductState, is
            // returned unchanged, so the tap only logs.
            val currentDescriptionInfo = state.pageData.descriptionInfo ?: return@update state

            val currentAboutProductState =
                currentDescriptionInfo.aboutProductState
                    as? AboutProductState ?: return@update state

            // Drawers are matched by id, so every drawer with the clicked id flips and the others
            // stay as they are.
            val updatedDrawers = currentAboutProductState.drawers.map { aboutProductDrawer ->
                if (aboutProductDrawer.id == drawer.id) {
                    aboutProductDrawer.copy(isExpanded = !aboutProductDrawer.isExpanded)
                } else {
                    aboutProductDrawer
                }
            }
            val newAboutProductState = AboutProductState(updatedDrawers)
            val newDescriptionInfo =
                currentDescriptionInfo.copy(
                    aboutProductState = newAboutProductState
                )

            // Each level is rebuilt through copy so the flow gets a new value. update may rerun
            // this lambda when writes race, so it must stay free of side effects.
            val loadSuccess =
                (state as PdpLoadSuccess).copy(
                    pageData =
                    state.pageData.copy(
                        descriptionInfo = newDescriptionInfo
                    )
                )
            loadSuccess
        }
    }
}
