/*
 * Turns the lifecycle callbacks and clicks of a coupon reminder popup on the product page into
 * tracking events and coupon or campaign actions. Most handlers take the popup's first button and
 * go on only when its extra info carries voucher info. They then wrap that button in a
 * coupon-typed PdpComponentCard and pass it to PdpComponentRouter or to a claimer keyed on the
 * tracker's session. onCancelClick also stores, per user id, the time the reminder was dismissed
 * in PopupStorage's Keva store. A missing tracker or session silently skips tracking and claims.
 */
package app.ui

import android.os.SystemClock
import android.view.View
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BasicPopUp
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PopUpResponseData
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.promotion.pcc.dto.PdpComponentAction
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.promotion.pcc.dto.PdpComponentCard
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpViewModel
import com.ss.android.ugc.aweme.ecommerce.dependency.account.AccountDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.account.IAccountDependencyService
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PopUpEventHandler(val popUp: BasicPopUp, val viewModel: PdpViewModel, val responseData: PopUpResponseData) : DelayedActionController {
    override fun onExposure() {
        // The elvis return skips the exposure event when the view model has no tracker.
        PdpTracker.trackEvent(viewModel.tracker ?: return, "other", "coupon_remind", "existing_coupon_remind", popUp.daInfo, 8)
    }

    override fun onNoInteraction() {
        // Only the first button is used; a null button list or a missing first item ends the
        // handler.
        val button = popUp.buttons?.firstItem() ?: return
        val extraInfo = button.extraInfo
        if (extraInfo?.voucherInfo != null) {
            val pdpComponentAction = PdpComponentAction(button.action, button.schema, button.extraInfo)
            // The card is tagged with the coupon bizType, so trackCouponCard takes its coupon
            // path. The first two constructor arguments and the last one are left null.
            val pdpComponentCard = PdpComponentCard(null, null, pdpComponentAction, PdpBizType.BIZ_TYPE_COUPON.value, button.extraInfo?.daInfo, null)
            PdpComponentRouter.trackCouponCard(pdpComponentCard, viewModel, viewModel.tracker?.session, "no_interaction")
        }
    }

    override fun onDismiss() {
    }

    override fun onClaimClick(view: View) {
        // This handler reads its button from responseData.popUp, not from popUp.
        val button = responseData.popUp.buttons?.firstItem() ?: return
        // The action is dispatched before any tracking and without checking voucher info, so every
        // claim click that has a button triggers the button's action.
        viewModel.actionHandler.dispatch(PdpComponentAction(button.action, button.schema, button.extraInfo), view, false)
        viewModel.tracker?.let {
            PdpTracker.trackEvent(it, "claim", null, null, responseData.popUp.daInfo, 14)
        }
        val extraInfo = button.extraInfo
        if (extraInfo?.voucherInfo != null) {
            val pdpComponentAction = PdpComponentAction(button.action, button.schema, button.extraInfo)
            val pdpComponentCard = PdpComponentCard(null, null, pdpComponentAction, PdpBizType.BIZ_TYPE_COUPON.value, button.extraInfo?.daInfo, null)
            val session = viewModel.tracker?.session
            val bizType = pdpComponentCard.bizType
            if (bizType == PdpBizType.BIZ_TYPE_COUPON.value) {
                if (session != null) {
                    // The coupon is claimed only when the tracker has a session.
                    CouponClaimer().run(session, CouponClaimParams(pdpComponentCard, viewModel))
                }
            } else if (bizType == PdpBizType.BIZ_TYPE_CAMPAIGN.value && session != null) {
                CampaignClaimer().run(session, CampaignClaimCard(pdpComponentCard))
            }
        }
    }

    override fun onCancelClick() {
        // Formats the current time as year-month-day hour:minute:second, using the default locale
        // and time zone.
        val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())
        val keva: Keva = PopupStorage.keva
        val service: IECommerceHostService?
        if (MonsterPluginSwitch.isEnabled()) {
            ServiceRegistry.instance.ensureInitialized()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            service = AccountDependencyService.createIAccountDependencyServicebyMonsterPlugin(false)
            ServiceLoadMonitor.reportCreate(
                elapsedRealtime,
                1,
                IAccountDependencyService::class.java.name,
                service?.javaClass?.name,
                service != null
            )
        } else {
            ServiceRegistry.instance.ensureInitialized()
            service = ServiceRegistry.provider.getService(IAccountDependencyService::class.java)
        }
        // Remember when the current user dismissed the reminder
        keva.storeString((service as IAccountDependencyService).getUserId(), date)
        viewModel.tracker?.let {
            PdpTracker.trackEvent(it, "cancel", "coupon_remind", "existing_coupon_remind", popUp.daInfo, 8)
        }
        // The cancel event is tracked before this check, so it is sent even when the popup has no
        // buttons.
        val button = popUp.buttons?.firstItem() ?: return
        val extraInfo = button.extraInfo
        if (extraInfo?.voucherInfo != null) {
            val pdpComponentAction = PdpComponentAction(button.action, button.schema, button.extraInfo)
            val pdpComponentCard = PdpComponentCard(null, null, pdpComponentAction, PdpBizType.BIZ_TYPE_COUPON.value, button.extraInfo?.daInfo, null)
            PdpComponentRouter.trackCouponCard(pdpComponentCard, viewModel, viewModel.tracker?.session, "click_coupon")
        }
    }

    override fun onButtonClick() {
        val button = popUp.buttons?.firstItem() ?: return
        val extraInfo = button.extraInfo
        if (extraInfo?.voucherInfo != null) {
            val pdpComponentAction = PdpComponentAction(button.action, button.schema, button.extraInfo)
            val pdpComponentCard = PdpComponentCard(null, null, pdpComponentAction, PdpBizType.BIZ_TYPE_COUPON.value, button.extraInfo?.daInfo, null)
            val session = viewModel.tracker?.session
            if (session != null) {
                // Picks the action by the card's bizType; a value that matches no branch does
                // nothing.
                when (pdpComponentCard.bizType) {
                    PdpBizType.BIZ_TYPE_COUPON.value -> CouponVoucherAction().run(session, CouponVoucherParams(pdpComponentCard, viewModel))
                    PdpBizType.BIZ_TYPE_CAMPAIGN.value -> CampaignNavigator().run(session, CampaignNavigatorComponent(pdpComponentCard))
                    PdpBizType.BIZ_TYPE_TASK.value -> {
                        val tracker = viewModel.tracker
                        if (tracker != null) {
                            val taskSession = tracker.session
                            if (taskSession != null) {
                                TaskPopupAction().run(taskSession, TaskPopupParams(tracker, 1, pdpComponentCard.daInfo))
                            }
                        }
                    }
                }
            }
        }
    }
}
