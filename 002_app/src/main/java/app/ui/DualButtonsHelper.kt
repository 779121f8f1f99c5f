/*
 * Holds the shared actions for DualButtonsComponent: navigation with click logging, parsing of the
 * button data, and click reporting. Navigation and reporting both work by dispatching an event to
 * the component's host, with the component as the source.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.model.router.AdUnifyJumpModel
import com.ss.android.ugc.aweme.component.dualbuttons.AnoleDualButtonData

object DualButtonsHelper {
    /**
     * The second JumpParams2 argument is false only when enterFrom equals "others_homepage". After
     * dispatching, it logs a click event in the same way onShow logs a show, with "otherclick" and
     * refer "playable_button", cached in clickEvent on the non-lazy path.
     */
    fun jump(component: DualButtonsComponent, jumpData: AdUnifyJumpModel) {
        component.host.dispatchEvent(
            ActionWrapper(
                JumpParams2(
                    jumpData,
                    component.activityDelegate.enterFrom != "others_homepage",
                    component.animTextStickerView.getTag(),
                    component.animTextStickerView.getRefer(),
                )
            ),
            component
        )
        val state = component.stateLazy.value
        state.logAd(
            if (state.flagValue < 0) state.clickEventLazy.value else {
                state.clickEvent ?: AdEventFactory.createEvent(
                    state.tag,
                    "otherclick",
                    "playable_button",
                    AdEventFactory3.factory.merge(
                        ReportParams6.BASE_PARAM,
                        ReportParams6.EXTRA_PARAM,
                    ),
                ).also { state.clickEvent = it }
            }
        )
    }

    fun parseData(component : DualButtonsComponent): AnoleDualButtonData? {
        // Converts the component data with toJs and then reads it as AnoleDualButtonData; any
        // exception in either step yields null.
        return runCatching {
            JsonParser2.fromJson(
                JsonParser2.toJs(component.animTextStickerView.data),
                AnoleDualButtonData::class.java
            )
        }.getOrNull()
    }

    /**
     * Sends a report with a fixed enter-from value of 2 and refer "button". The tag falls back to
     * "anole_ad" when the component has none.
     */
    fun reportClick(component : DualButtonsComponent) {
        component.host.dispatchEvent(
            ReportEvent(
                mapOf(
                    ReportKey2.ENTER_FROM.rName to 2,
                    ReportKey2.REFER.rName to "button",
                    ReportKey2.TAG.rName to (component.animTextStickerView.getTag() ?: "anole_ad"),
                    ReportKey2.REPORT_CLICK.rName to true
                )
            ),
            component
        )
    }
}
