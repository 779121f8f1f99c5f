/*
 * Handles touches for many shopping widgets, cells, fragments and adapters with one
 * View.OnTouchListener, choosing one of twelve behaviours by the integer type passed at
 * construction. Each branch casts target to the class it expects, so pairing a type with the wrong
 * target throws ClassCastException on the first touch. Most branches act only on a down event and
 * return false, so the view still gets its normal handling. A few return true to consume the touch
 * while a keyboard, popup, disabled state or host guard is active, and unknown types do nothing.
 */
package Y

import X.ButtonBar
import X.ButtonStyle
import X.ClickCallbackHolder
import X.HeaderPagerAdapter
import X.HostServiceManager
import X.ServiceLoadConfig
import X.ServiceLoadReporter
import X.SkuPanelUtils
import X.TouchGuardSettings
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.sea.bonus.SeaBonusCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.SeaOneStepOrderSubmitFragment
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpButton
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.widget.SeaPdpBottomNavBarWidgetNew
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.strategy.SeaSkuPanelFragment
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.widget.SkuPanelBottomWidgetNew
import com.ss.android.ugc.aweme.ecommerce.base.sku.seanew.counter.SeaSkuCounterCell
import com.ss.android.ugc.aweme.ecommerce.base.sku.seanew.spec.SeaSkuBaseCell
import com.ss.android.ugc.aweme.ecommerce.dependency.account.AccountDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.account.IAccountDependencyService
import kotlin.jvm.internal.AwS91S0110000_16_I1

/**
 * target is kept as Any? and only cast inside onTouch, and being a var it can be replaced later;
 * type never changes after construction and picks the branch.
 */
public class ATListenerS354S0100000_16_I1(public var target: Any?, public val type: Int) : View.OnTouchListener {

    // The style, button and position are not needed by the touch handling
    public constructor(buttonBar: ButtonBar, style: ButtonStyle, button: PdpButton, position: Int, type: Int) : this(buttonBar, type)

    /**
     * The result follows the Android contract: true consumes the event so the view's own touch and
     * click handling is skipped, while false lets it run.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (type) {
            0 -> {
                if (event.action == 0) {
                    val widget = target as SkuPanelBottomWidgetNew
                    // With the guard setting on, a missing or disabled primary button ends
                    // handling before any prefetch or login check, so a disabled button never
                    // causes a panel refresh.
                    if (TouchGuardSettings.isEnabled()) {
                        val buttonView = widget.primaryButtonView
                        if (buttonView == null || !buttonView.isEnabled) {
                            return false
                        }
                    }
                    // The account service is looked up and the panel refreshed only while no
                    // prefetch data exists; once data is present the touch passes straight
                    // through.
                    if (widget.getPanelViewModel().getPrefetchData() == null) {
                        val service: IECommerceHostService?
                        if (ServiceLoadConfig.useMonsterPlugin()) {
                            HostServiceManager.INSTANCE.ensureInitialized()
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            service = AccountDependencyService.createIAccountDependencyServicebyMonsterPlugin(false)
                            ServiceLoadReporter.report(
                                elapsedRealtime,
                                1,
                                IAccountDependencyService::class.java.name,
                                service?.javaClass?.name,
                                service != null
                            )
                        } else {
                            HostServiceManager.INSTANCE.ensureInitialized()
                            service = HostServiceManager.LOADER.getService(IAccountDependencyService::class.java)
                        }
                        // Only a logged-in user gets a refresh, which uses the selected SKU's
                        // buy-button extra order parameters, or null when any link in that chain
                        // is null.
                        if ((service as IAccountDependencyService).isLogin()) {
                            val model = (target as SkuPanelBottomWidgetNew).getPanelViewModel()
                            SkuPanelUtils.refreshSeaPanelState(
                                model,
                                model.selectedSkuItem?.buyButton?.actionBuy?.extraOrderRequestParams
                            )
                        }
                    }
                }
                return false
            }
            1 -> {
                if (event.action == 0) {
                    val model = (target as SkuPanelBottomWidgetNew).getPanelViewModel()
                    // Unlike branch 0 there is no guard, login or prefetch check; the refresh runs
                    // only when the selected SKU has a secondary button with a buy action.
                    model.selectedSkuItem?.secondaryButton?.actionBuy?.let { buy ->
                        SkuPanelUtils.refreshSeaPanelState(model, buy.extraOrderRequestParams)
                    }
                }
                return false
            }
            2 -> {
                // Without a quantity input view, every event is left unhandled.
                val inputView = (target as SeaSkuCounterCell).quantityInputView ?: return false
                if (event.action == 0) {
                    val controller = (target as SeaSkuCounterCell).getSkuCounterViewModel().counterController
                    // A host that ignores touch actions swallows the down event even before
                    // editability is checked.
                    if (controller != null && controller.host.ignoreTouchAction()) {
                        return true
                    }
                }
                if (!(target as SeaSkuCounterCell).isEditable) {
                    return false
                }
                // On the first tap on an unfocused editable field, the host is told the cell's
                // adapter position, a runnable is posted to the input view to run after this
                // event, and the tap is consumed. Later events, and taps on a field that already
                // has focus, fall through to the view.
                if (event.action == 0 && !inputView.isFocused) {
                    val controller = (target as SeaSkuCounterCell).getSkuCounterViewModel().counterController
                    if (controller != null) {
                        controller.host.onQuantityInputTouched((target as SeaSkuCounterCell).bindingAdapterPosition)
                    }
                    HandlerHook.viewPost(inputView, ARunnableS67S0200000_16_I1(inputView, target as SeaSkuCounterCell, 17))
                    return true
                }
                return false
            }
            3 -> {
                // A down touch while the spec popup is open only closes it and is consumed, so it
                // does not also act on the spec view.
                if (event.actionMasked == MotionEvent.ACTION_DOWN && (target as SeaSkuBaseCell).getSkuSpecViewModel().isPopWindowShowing) {
                    (target as SeaSkuBaseCell).getSkuSpecViewModel().dismissPopWindow(false)
                    return true
                }
                return false
            }
            4 -> {
                // onTouchDown is nullable and receives the holder itself.
                if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                    (target as ClickCallbackHolder).apply { onTouchDown?.invoke(this) }
                }
                return false
            }
            5 -> {
                // While the submit page is in keyboard mode, the touch only hides the keyboard
                val submitFragment = (target as SeaBonusCell).fragment as? SeaOneStepOrderSubmitFragment
                // Only a fragment of the one-step order submit type is checked for keyboard mode;
                // any other fragment leaves the touch unhandled.
                if (submitFragment != null && submitFragment.isKeyboardShowing) {
                    ((target as SeaBonusCell).fragment as? SeaOneStepOrderSubmitFragment)?.hideKeyboard()
                    return true
                }
                return false
            }
            6 -> {
                // Every event, not only down, is consumed while the keyboard is showing, which
                // blocks the view underneath.
                return (target as SeaOneStepOrderSubmitFragment).isKeyboardShowing
            }
            7 -> {
                // Here target is a no-argument function run on each down touch, and its result is
                // discarded.
                if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                    (target as Function0<*>).invoke()
                }
                return false
            }
            8 -> {
                // Events are consumed exactly while the adapter's touch flag is off.
                return !(target as HeaderPagerAdapter).touchEnabled
            }
            9 -> {
                // The bar's optional touch listener is told of each down touch; a null listener is
                // skipped.
                if (event.action == 0) {
                    (target as ButtonBar).touchListener?.onTouchDown()
                }
                return false
            }
            10 -> {
                if (event.action == 0) {
                    val model = (target as SeaSkuPanelFragment).getSkuPanelViewModel()
                    // Each down touch asks the panel view model to update its state, without
                    // consuming the touch.
                    model.updateState(AwS91S0110000_16_I1(model, false, 12))
                }
                return false
            }
            11 -> {
                if (event.action == 0) {
                    val view = (target as SeaPdpBottomNavBarWidgetNew).hostFragment.view
                    // The host fragment must have a view with a context; otherwise the touch is
                    // ignored.
                    if (view != null && view.context != null) {
                        val widget = target as SeaPdpBottomNavBarWidgetNew
                        // Nothing is prefetched while the page is loading or the widget declines
                        // bottom-bar touches, or, with the guard on, while the action button is
                        // missing or disabled.
                        if (!widget.getPdpViewModel().isLoading && widget.canHandleBottomBarTouch()) {
                            if (TouchGuardSettings.isEnabled()) {
                                val buttonView = widget.actionButtonView
                                if (buttonView == null || !buttonView.isEnabled) {
                                    return false
                                }
                            }
                            // An order is prefetched only once product data exists and prefetching
                            // is enabled.
                            if (widget.getPdpViewModel().getProductData() != null) {
                                if (SeaPdpViewModel.isPrefetchEnabled()) {
                                    (target as SeaPdpBottomNavBarWidgetNew).getPdpViewModel().prefetchOrder(null)
                                }
                            }
                        }
                    }
                }
                return false
            }
            else -> {
                // Types outside 0 to 11 do nothing and leave the touch unhandled.
                return false
            }
        }
    }
}
