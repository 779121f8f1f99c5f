/*
 * Function0 that, depending on kind, either opens the layout setting panel or handles a tap on a
 * subscription notification prompt. Kind 0 passes its position, context and lifecycle owner to
 * LayoutSettingContract, together with a task runner wrapping its three callbacks. Kind 1 reads
 * the prompt's shared purchasing flag and product detail. Without a loaded detail it shows a
 * toast, starts a preload and logs an event; with one it sets purchasing, starts the purchase and
 * logs. Each kind expects its own constructor, since the bodies cast the shared slots to the types
 * that constructor stored.
 */
package kotlin.jvm.internal;

import app.ui.ContextUtils;
import app.ui.Dismissable;
import app.ui.EventTracker2;
import ui.HostActivity;
import app.ui.IapProductLine;
import ui.LambdaBase;
import ui.MutableStateHolder;
import app.ui.ParamBuilder;
import ui.PromptScope;
import ui.PromptSignal;
import ui.PromptType;
import ui.StateHolder;
import ui.SubscriptionFlowCallback;
import ui.ToastBuilder;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.setting.LayoutSettingContract;
import com.bytedance.android.livesdk.iap.IapProductDetail;
import com.bytedance.ies.ugc.aweme.commercialize.compliance.model.AdFreeSubscription;
import com.bytedance.ies.ugc.aweme.commercialize.compliance.model.PickYourAdPlanPage;
import com.bytedance.ies.ugc.aweme.commercialize.compliance.model.ProductInfo;
import com.bytedance.ies.ugc.aweme.commercialize.compliance.subscription.SubscriptionNotificationPrompt;
import com.bytedance.ies.ugc.aweme.commercialize.compliance.subscription.SubscriptionVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class SubscriptionPromptAction extends LambdaBase implements Function0 {
    /**
     * 0 opens the layout setting and 1 handles the prompt click; any other value makes invoke
     * return null.
     */
    public final int kind;

    // Shared slots: their content depends on which constructor built the action.
    public Object info;
    public Object host;

    public Object onBuy;
    public Object owner;
    public Object onDismiss;
    public Object onShow;
    /**
     * Used by both forms: the layout position for kind 0 and the purchase position for kind 1.
     */
    public int position;

    /**
     * Kind 1 form: the activity goes to host, the product info to info, the prompt type to owner,
     * the scope to onBuy, the dismissable to onDismiss and the signal to onShow.
     */
    public SubscriptionPromptAction(Activity activity, ProductInfo productInfo, PromptType promptType,
                                    int position, PromptScope promptScope, Dismissable dismissable,
                                    PromptSignal promptSignal, int kind) {
        super(0);
        this.kind = kind;
        this.host = activity;
        this.info = productInfo;
        this.owner = promptType;
        this.position = position;
        this.onBuy = promptScope;
        this.onDismiss = dismissable;
        this.onShow = promptSignal;
    }

    /**
     * Kind 0 form: the contract goes to host, the context to info, the lifecycle owner to owner,
     * and the three callbacks to onBuy, onDismiss and onShow.
     */
    public SubscriptionPromptAction(LayoutSettingContract layoutSettingContract,
                                    int position,
                                    Context context, LifecycleOwner lifecycleOwner,
                                    Function0 function1,
                                    Function1 function12,
                                    Function0 function0, int kind) {
        super(0);
        this.kind = kind;
        this.host = layoutSettingContract;
        this.position = position;
        this.info = context;
        this.owner = lifecycleOwner;
        this.onBuy = function1;
        this.onDismiss = function12;
        this.onShow = function0;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return openLayoutSetting(this);
            case 1:
                return onPromptClick(this);
            default:
                return null;
        }
    }

    public static final Object openLayoutSetting(SubscriptionPromptAction subscriptionPromptAction) {
        LayoutSettingContract contract = (LayoutSettingContract) subscriptionPromptAction.host;
        int position = subscriptionPromptAction.position;
        // The task runner is built with the same contract and position as this call, plus the
        // three stored callbacks.
        contract.showLayoutSetting(position, (Context) subscriptionPromptAction.info,
                (LifecycleOwner) subscriptionPromptAction.owner,
                new LayoutSettingTaskRunner(contract, position, (Function0) subscriptionPromptAction.onBuy,
                        (Function1) subscriptionPromptAction.onDismiss, (Function0) subscriptionPromptAction.onShow, 2));
        return Unit.INSTANCE;
    }

    public static final Object onPromptClick(SubscriptionPromptAction subscriptionPromptAction) {
        StateHolder<Boolean> purchasing = SubscriptionNotificationPrompt.purchasing;
        MutableStateHolder<Boolean> purchasingState = (MutableStateHolder) purchasing;
        // A tap is ignored while the shared purchasing flag is true.
        if (!purchasingState.getValue().booleanValue()) {
            MutableLiveData<IapProductDetail> productDetail = SubscriptionNotificationPrompt.productDetail;
            Object detail = productDetail.getValue();
            Boolean continuePay = null;
            // When no product detail is loaded yet, a toast is shown if the activity resolves to a
            // host activity, and a preload is started for the product.
            if (detail == null) {
                HostActivity hostActivity = ContextUtils.hostOf((Activity) subscriptionPromptAction.host);
                if (hostActivity != null) {
                    ToastBuilder toastBuilder = new ToastBuilder(hostActivity);
                    toastBuilder.setText(2131844505);
                    toastBuilder.show();
                }
                ProductInfo productInfo = (ProductInfo) subscriptionPromptAction.info;
                // A null ProductInfo gives a null merchant id, and the null info itself is also
                // passed to preload.
                String merchantId = productInfo != null ? productInfo.merchantId : null;
                Integer enterFrom = 1;
                IapProductLine.preload(merchantId, productInfo, productDetail, enterFrom);
                ParamBuilder paramBuilder = new ParamBuilder();
                paramBuilder.put(1, "enter_from");
                paramBuilder.put(1, "button_status");
                // This path logs button_status 1 and the purchase path logs 0, so the two outcomes
                // can be told apart.
                EventTracker2.onEvent("tt_plus_click_buy", paramBuilder.values);
            } else {
                ParamBuilder paramBuilder = new ParamBuilder();
                paramBuilder.put(((PromptType) subscriptionPromptAction.owner).toMobType(), "prompt_type");
                paramBuilder.put(1, "click_value");
                EventTracker2.onEvent("click_subscription_prompt", paramBuilder.values);
                // purchasing is set to true before the purchase starts, so taps arriving in the
                // meantime hit the guard above; the same holder is also passed to purchase.
                purchasingState.setValue(Boolean.TRUE);
                IapProductDetail currentDetail = productDetail.getValue();
                ProductInfo productInfo = (ProductInfo) subscriptionPromptAction.info;
                String pricePointId = productInfo != null ? productInfo.pricePointId : null;
                SubscriptionVM subscriptionVM = SubscriptionNotificationPrompt.subscriptionVM;
                AdFreeSubscription adFreeSubscription = SubscriptionNotificationPrompt.adFreeSubscription;
                if (adFreeSubscription != null) {
                    PickYourAdPlanPage pickYourAdPlanPage = adFreeSubscription.pickYourAdPlanPage;
                    if (pickYourAdPlanPage != null) {
                        // continuePay stays null unless both the ad-free subscription and its plan
                        // page exist.
                        continuePay = pickYourAdPlanPage.isContinuePay();
                    }
                }
                // The flow callback receives the prompt scope, activity, dismissable and signal
                // stored by the kind 1 constructor.
                SubscriptionFlowCallback subscriptionFlowCallback = new SubscriptionFlowCallback(
                        (PromptScope) subscriptionPromptAction.onBuy, (Activity) subscriptionPromptAction.host,
                        (Dismissable) subscriptionPromptAction.onDismiss, (PromptSignal) subscriptionPromptAction.onShow);
                Integer position = subscriptionPromptAction.position;
                Activity activity = (Activity) subscriptionPromptAction.host;
                ProductInfo purchaseInfo = (ProductInfo) subscriptionPromptAction.info;
                // The product detail passed here is read again from productDetail, not taken from
                // the earlier read.
                IapProductLine.purchase(position, activity, purchaseInfo, currentDetail, pricePointId, subscriptionVM,
                        continuePay, subscriptionFlowCallback, null, null, 0, purchasing, null);
                ParamBuilder paramBuilder2 = new ParamBuilder();
                paramBuilder2.put(1, "enter_from");
                paramBuilder2.put(0, "button_status");
                // Logged after purchase has been called, with button_status 0.
                EventTracker2.onEvent("tt_plus_click_buy", paramBuilder2.values);
            }
        }
        return Unit.INSTANCE;
    }
}
