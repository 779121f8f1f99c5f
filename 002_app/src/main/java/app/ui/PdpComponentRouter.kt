/*
 * Sends a product-page component or component card to the claimer, reporter or click binder that
 * matches its bizType and componentType. trackComponent picks at most one branch by bizType:
 * coupon, campaign or add-on entrance. It then checks the component type on its own, so one
 * component can reach both a bizType branch and the button binding. trackCouponCard acts only on
 * coupon cards that have a session.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.promotion.pcc.dto.PdpComponent
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.promotion.pcc.dto.PdpComponentCard
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpViewModel

object PdpComponentRouter {
    fun trackComponent(component: PdpComponent, viewModel: PdpViewModel?, bindingView: View?, source: String) {
        if (component.bizType == PdpBizType.BIZ_TYPE_COUPON.value) {
            if (bindingView != null) {
                ViewBinder.bind(bindingView, CouponClaimer()) {
                    CouponComponentParams(component, viewModel)
                }
            }
        } else if (component.bizType == PdpBizType.BIZ_TYPE_CAMPAIGN.value) {
            if (bindingView != null) {
                ViewBinder.bind(bindingView, CampaignClaimer()) {
                    CampaignClaimComponent(component)
                }
            }
        } else if (component.bizType == PdpBizType.BIZ_TYPE_ADD_ON_ENTRANCE.value && viewModel != null) {
            val tracker = viewModel.tracker
            if (tracker != null) {
                val params = component.daInfo.toParams()
                val session = tracker.session
                if (session != null) {
                    AddOnEntranceReporter().run(session, AddOnEntrancePVParams(tracker, params))
                }
            }
        }
        // This is not part of the else chain, so it runs after whichever bizType branch matched.
        if (component.componentType == PdpComponentType.COMPONENT_BUTTON.value) {
            if (bindingView != null) {
                ViewBinder.bind(bindingView, ButtonClickEvent()) {
                    source
                }
            }
        }
    }

    /**
     * eventType names the trigger; PopUpEventHandler passes values such as no_interaction or
     * click_coupon.
     */
    fun trackCouponCard(card: PdpComponentCard, viewModel: PdpViewModel, session: LaneContext?, eventType: String) {
        if (card.bizType == PdpBizType.BIZ_TYPE_COUPON.value) {
            if (session != null) {
                CouponRedeemer().run(session, CouponClaimComponent(card, viewModel, eventType))
            }
        }
    }
}
